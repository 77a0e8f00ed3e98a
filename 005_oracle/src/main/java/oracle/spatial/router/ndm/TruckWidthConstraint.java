/*
 * Decides, for each link a route search is about to cross, whether a vehicle of the configured
 * width may use it. It does so by comparing the vehicle width with the width limit in the link's
 * trucking record. The search calls isSatisfied per candidate link. The other interface methods
 * report that only category 1 with one object is needed and that partial node expansion is never
 * used. The width is fixed at construction.
 */
package oracle.spatial.router.ndm;

import oracle.spatial.network.lod.LODAnalysisInfo;
import oracle.spatial.network.lod.LODNetworkConstraint;
import oracle.spatial.network.lod.NetworkAnalyst;
import oracle.spatial.network.lod.UserData;
import oracle.spatial.util.Logger;

/**
 * LOD network constraint to deny route links which do not satisfy the vehicle
 * width restriction.
 *
 * TruckWidthConstraint is used when trucking options are configured on the
 * server. This constraint disallows links with max truck width lower than the
 * truck width specified.
 */
public class TruckWidthConstraint implements LODNetworkConstraint
{
	private static Logger log = Logger.getLogger("oracle.spatial.router.ndm.TruckWidthConstraint");

	/**
	 * Category 1 is the array slot TruckingUserDataIO fills with trucking records, so both must
	 * agree.
	 */
	private static final int USER_DATA_CATEGORY_TRUCKING=1;
	private static final int[] userDataCategories = new int[]{USER_DATA_CATEGORY_TRUCKING};
	/**
	 * Compared with a strict greater-than, so a vehicle exactly at the limit passes.
	 */
	private float vehicleWidth=0;

	/**
	 * Constructor.
	 * 
	 * @param vehicleWidth vehicle width
	 */
	public TruckWidthConstraint(float vehicleWidth)
	{
		this.vehicleWidth = vehicleWidth;
	}

	/**
	 * Checks if the specified link satisfies the restrictions.<br><br> This
	 * method disallows the link if the width of the vehicle to be routed is
	 * greater than the max truck width of the link.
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
			// Links read without a width record hold Float.MAX_VALUE and admit any finite width;
			// e.g. vehicle 2.6 against limit 2.5 is denied, while 2.5 against 2.5 passes.
			if(vehicleWidth > truckingUserData.getWidth())
			{
				satisfied = false;
			}

			log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" WIDTH("+satisfied+")");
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
