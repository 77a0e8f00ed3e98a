/*
 * Decides, for each link a route search is about to cross, whether a vehicle of the configured
 * length may use it. It does so by comparing the vehicle length with the length limit in the
 * link's trucking record. The search calls isSatisfied per candidate link. The other interface
 * methods declare that only category 1 with a single object is needed and that nodes are never
 * partially expanded. The length is set once in the constructor and not changed afterwards.
 */
package oracle.spatial.router.ndm;

import oracle.spatial.network.lod.LODAnalysisInfo;
import oracle.spatial.network.lod.LODNetworkConstraint;
import oracle.spatial.network.lod.NetworkAnalyst;
import oracle.spatial.network.lod.UserData;
import oracle.spatial.util.Logger;

/**
 * LOD network constraint to deny route links which do not satisfy the vehicle
 * length restriction.
 *
 * TruckLengthConstraint is used when trucking options are configured on the
 * server. This constraint disallows links with max truck length lower than the
 * truck length specified.
 */
public class TruckLengthConstraint implements LODNetworkConstraint
{
	private static Logger log = Logger.getLogger("oracle.spatial.router.ndm.TruckLengthConstraint");

	/**
	 * Category 1 must match the array index where TruckingUserDataIO stores trucking records.
	 */
	private static final int USER_DATA_CATEGORY_TRUCKING=1;
	private static final int[] userDataCategories = new int[]{USER_DATA_CATEGORY_TRUCKING};
	/**
	 * Compared with a strict greater-than, so a vehicle exactly at the limit is allowed.
	 */
	private float vehicleLength=0;

	/**
	 * Constructor.
	 * 
	 * @param vehicleLength vehicle length
	 */
	public TruckLengthConstraint(float vehicleLength)
	{
		this.vehicleLength = vehicleLength;
	}

	/**
	 * Checks if the specified link satisfies the restrictions.<br><br> This
	 * method disallows the link if the length of the vehicle to be routed is
	 * greater than the max truck length of the link.
	 *
	 * @param info <code>LODAnalysisInfo</code> of the current analysis
	 * @return true if the link satisfies the trucking restrictions
	 */
	public boolean isSatisfied(LODAnalysisInfo info)
	{
		boolean satisfied=true;

		TruckingUserData truckingUserData = null;

		// No next link, or no trucking record on it, leaves the link allowed.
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
			// An unrestricted link holds Float.MAX_VALUE from the reader and admits any finite
			// length; e.g. vehicle 18.5 against limit 16.5 is denied, while 16.5 against 16.5 is
			// allowed.
			if(vehicleLength > truckingUserData.getLength())
			{
				satisfied = false;
			}

			log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" LENGTH("+satisfied+")");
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
