/*
 * Decides, per link, whether a vehicle of the configured maximum weight may cross it. It reads the
 * link's trucking record and compares the record's weight limit with the vehicle weight. The route
 * search calls isSatisfied for every candidate link. The remaining interface methods state that a
 * single object in category 1 is needed and that no partial node expansion occurs. The weight is
 * set once in the constructor.
 */
package oracle.spatial.router.ndm;

import oracle.spatial.network.lod.LODAnalysisInfo;
import oracle.spatial.network.lod.LODNetworkConstraint;
import oracle.spatial.network.lod.NetworkAnalyst;
import oracle.spatial.network.lod.UserData;
import oracle.spatial.util.Logger;

/**
 * LOD network constraint to deny route links which do not satisfy the max
 * vehicle weight restriction.
 *
 * TruckWeightConstraint is used when trucking options are configured on the
 * server. This constraint disallows links with max truck weight lower than the
 * truck weight specified.
 */
public class TruckWeightConstraint implements LODNetworkConstraint
{
	private static Logger log = Logger.getLogger("oracle.spatial.router.ndm.TruckWeightConstraint");

	/**
	 * Category 1 must equal the index TruckingUserDataIO uses when attaching trucking records.
	 */
	private static final int USER_DATA_CATEGORY_TRUCKING=1;
	private static final int[] userDataCategories = new int[]{USER_DATA_CATEGORY_TRUCKING};
	/**
	 * Compared with a strict greater-than, so a vehicle exactly at the limit is allowed.
	 */
	private float vehicleWeight=0;

	/**
	 * Constructor.
	 * 
	 * @param vehicleWeight vehicle weight
	 */
	public TruckWeightConstraint(float vehicleWeight)
	{
		this.vehicleWeight = vehicleWeight;
	}

	/**
	 * Checks if the specified link satisfies the restrictions.<br><br> This
	 * method disallows the link if the weight of the vehicle to be routed is
	 * greater than the max truck weight of the link.
	 *
	 * @param info <code>LODAnalysisInfo</code> of the current analysis
	 * @return true if the link satisfies the trucking restrictions
	 */
	public boolean isSatisfied(LODAnalysisInfo info)
	{
		boolean satisfied=true;

		TruckingUserData truckingUserData = null;

		// With no next link or no trucking record on it, the method returns true and the link
		// stays usable.
		if (info.getNextLink()!= null)
		{
			UserData userData = info.getNextLink().getCategorizedUserData().getUserData(USER_DATA_CATEGORY_TRUCKING);
			if(userData != null)
			{
				// Only the first object of the category is read, consistent with
				// getNumberOfUserObjects returning 1.
				truckingUserData = (TruckingUserData) userData.get(0);	
			}
		}

		if(truckingUserData != null)
		{
			// The weight limit comes from records with code 20 and defaults to Float.MAX_VALUE
			// when absent; e.g. vehicle 40 against limit 36 is denied, while 36 against 36 is
			// allowed.
			if(vehicleWeight > truckingUserData.getWeight())
			{
				satisfied = false;
			}

			log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" WEIGHT("+satisfied+")");
		}

		return satisfied;
	}

	public int[] getUserDataCategories()
	{
		return userDataCategories;
	}
	
	public int getNumberOfUserObjects(){
		return 1;
	}

	/**
	 * @param info the <code>LODAnalysisInfo</code> of the current analysis
	 * @return this implementation always returns false
	 */
	public boolean isCurrentNodePartiallyExpanded(LODAnalysisInfo info)
	{
		return false;
	}

	/**
	 * @param info the LODAnalysisInfo of the current analysis
	 * @return false this implementation always returns false
	 */
	public boolean isNextNodePartiallyExpanded(LODAnalysisInfo info)
	{
		return false;
	}

	public void reset(){
	}

	public void setNetworkAnalyst(NetworkAnalyst networkAnalyst){
	}
	
}
