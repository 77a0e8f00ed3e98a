/*
 * Decides, per link, whether a vehicle with the configured weight per axle may cross it. It reads
 * the link's trucking record and compares its per-axle limit with the vehicle value. The route
 * search calls isSatisfied for each candidate link. The other interface methods announce that only
 * category 1 with one object is needed and that partial node expansion is never used. The per-axle
 * weight is fixed at construction.
 */
package oracle.spatial.router.ndm;

import oracle.spatial.network.lod.LODAnalysisInfo;
import oracle.spatial.network.lod.LODNetworkConstraint;
import oracle.spatial.network.lod.NetworkAnalyst;
import oracle.spatial.network.lod.UserData;
import oracle.spatial.util.Logger;

/**
 * LOD network constraint to deny route links which do not satisfy the
 * vehicle per axle weight restriction.
 *
 * TruckPerAxleWeightConstraint is used when trucking options are configured on the
 * server. This constraint disallows links with max truck per axle weight lower than the
 * truck per axle weight specified.
 */
public class TruckPerAxleWeightConstraint implements LODNetworkConstraint
{
	private static Logger log = Logger.getLogger("oracle.spatial.router.ndm.TruckPerAxleWeightConstraint");

	/**
	 * Category 1 is where TruckingUserDataIO places trucking records, so these must stay equal.
	 */
	private static final int USER_DATA_CATEGORY_TRUCKING=1;
	private static final int[] userDataCategories = new int[]{USER_DATA_CATEGORY_TRUCKING};
	/**
	 * Compared with a strict greater-than, so a value equal to the link limit passes.
	 */
	private float vehiclePerAxleWeight=0;

	/**
	 * Constructor.
	 * 
	 * @param vehiclePerAxleWeight vehicle per axle weight
	 */
	public TruckPerAxleWeightConstraint(float vehiclePerAxleWeight)
	{
		this.vehiclePerAxleWeight = vehiclePerAxleWeight;
	}

	/**
	 * Checks if the specified link satisfies the restrictions.<br><br> This
	 * method disallows the link if the per axle weight of the vehicle to be routed is
	 * greater than the max truck per axle weight of the link.
	 *
	 * @param info <code>LODAnalysisInfo</code> of the current analysis
	 * @return true if the link satisfies the trucking restrictions
	 */
	public boolean isSatisfied(LODAnalysisInfo info)
	{
		boolean satisfied=true;

		TruckingUserData truckingUserData = null;

		// Without a next link or a trucking record on it, satisfied stays true and the link is
		// allowed.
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
			// The per-axle limit is filled from records with code 21 and defaults to
			// Float.MAX_VALUE when none exist, so such links accept any finite value; e.g. 11.0
			// against limit 10.0 is denied, while 10.0 passes.
			if(vehiclePerAxleWeight > truckingUserData.getPerAxleWeight())
			{
				satisfied = false;
			}

			log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" PerAxleWeight("+satisfied+")");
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
