/*
 * Decides, for each link a route search is about to cross, whether a vehicle of the configured
 * height may use it. It does so by reading the trucking record attached to the link and comparing
 * that record's height limit with the vehicle height. The search calls isSatisfied once per
 * candidate link. The other interface methods report that only category 1, holding one object, is
 * needed and that no partial node expansion applies. The height is fixed at construction, so one
 * instance can serve repeated checks.
 */
package oracle.spatial.router.ndm;

import oracle.spatial.network.lod.LODAnalysisInfo;
import oracle.spatial.network.lod.LODNetworkConstraint;
import oracle.spatial.network.lod.NetworkAnalyst;
import oracle.spatial.network.lod.UserData;
import oracle.spatial.util.Logger;

/**
 * LOD network constraint to deny route links which do not satisfy the vehicle
 * height restriction.
 *
 * TruckHeightConstraint is used when trucking options are configured on the
 * server. This constraint disallows links with max truck height lower than the
 * truck height specified.
 */
public class TruckHeightConstraint implements LODNetworkConstraint
{
	private static Logger log = Logger.getLogger("oracle.spatial.router.ndm.TruckHeightConstraint");

	/**
	 * Category 1 is the slot that TruckingUserDataIO fills, index 1 of the categorized user data
	 * array, so both must stay equal.
	 */
	private static final int USER_DATA_CATEGORY_TRUCKING=1;
	private static final int[] userDataCategories = new int[]{USER_DATA_CATEGORY_TRUCKING};
	/**
	 * Compared with a strict greater-than below, so a vehicle exactly at the link limit passes.
	 */
	private float vehicleHeight=0;

	/**
	 * Constructor.
	 * 
	 * @param vehicleHeight vehicle height
	 */
	public TruckHeightConstraint(float vehicleHeight)
	{
		this.vehicleHeight = vehicleHeight;
	}

	/**
	 * Checks if the specified link satisfies the restrictions.<br><br> This
	 * method disallows the link if the height of the vehicle to be routed is
	 * greater than the max truck height of the link.
	 *
	 * @param info <code>LODAnalysisInfo</code> of the current analysis
	 * @return true if the link satisfies the trucking restrictions
	 */
	public boolean isSatisfied(LODAnalysisInfo info)
	{
		boolean satisfied=true;

		TruckingUserData truckingUserData = null;

		// With no next link, or no trucking record on it, satisfied stays true, so missing data
		// never blocks a route.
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
			// Links read without a height record carry Float.MAX_VALUE, so any finite height
			// passes; e.g. vehicle 4.2 against limit 4.0 is denied, while 4.0 against 4.0 is
			// allowed.
			if(vehicleHeight > truckingUserData.getHeight())
			{
				satisfied = false;
			}

			log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" HEIGHT("+satisfied+")");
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
