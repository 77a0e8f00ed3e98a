/*
 * Decides whether a link may be crossed given a truck type and a gross weight, choosing which of
 * the link's weight values to test. For the delivery, public, resident and trailer types, the
 * type-specific value is tried first; when that value is set, it decides alone and the method
 * returns at once. Otherwise, and for a null or unknown type, the general truck value decides. The
 * values come from the TruckingUserData that TruckingUserDataIO attaches at category 1. In that
 * data the delivery, public and resident fields start at -1, and truck and trailer start at
 * Float.MAX_VALUE. The remaining interface methods report one object in category 1 and no partial
 * expansion.
 */
package oracle.spatial.router.ndm;

import oracle.spatial.network.lod.LODAnalysisInfo;
import oracle.spatial.network.lod.LODNetworkConstraint;
import oracle.spatial.network.lod.NetworkAnalyst;
import oracle.spatial.network.lod.UserData;
import oracle.spatial.util.Logger;

/**
 * LOD network constraint to deny route links which do not satisfy the vehicle
 * weight restriction(regular truck and vehicle types).
 *
 * TruckLegalConstraint is used when trucking options are configured on the
 * server. This constraint looks at both truck type and truck weight to
 * determine which weight restriction value is to be used. The supported
 * truck types are:
 * <ul>
 *      <li>resident</li>
 *      <li>delivery</li>
 *      <li>public</li>
 *      <li>trailer</li>
 * </ul>
 * The restriction value for the vehicle type being routed for will be used
 * to evaluate against the routing preferences truck weight of the trip.
 * If a link has no restriction value for the vehicle type, then the truck
 * value is used. This constraint disallows links with defined
 * max weight lower than routing preferences truck weight.
 */
public class TruckLegalConstraint implements LODNetworkConstraint
{
 	private static Logger log = Logger.getLogger("oracle.spatial.router.ndm.TruckLegalConstraint");

	private static final int USER_DATA_CATEGORY_TRUCKING=1;
	private static final int[] userDataCategories = new int[]{USER_DATA_CATEGORY_TRUCKING};
	/**
	 * Matched case-insensitively below; any other string, or null, goes straight to the general
	 * truck-weight check.
	 */
	private String truckType=null;
	private float truckWeight=0;

	/**
	 * Constructor.
	 * 
	 * @param truckType  truck type
	 * @param truckWeight  truck weight
	 */
	public TruckLegalConstraint(String truckType, float truckWeight)
	{
		this.truckType = truckType;
		// Float.MAX_VALUE from the caller leaves the weight at 0, which passes every positive link
		// limit.
		if (truckWeight != Float.MAX_VALUE)
			this.truckWeight = truckWeight;
	}

  	/**
	 * Checks if a link has the lowest restriction useful for specified
     * truck type and is not restricted against the truck weight specified.
	 *
	 * @param info <code>LODAnalysisInfo</code> of the current analysis
	 * @return true if the link satisfies the trucking restrictions
	 */
	public boolean isSatisfied(LODAnalysisInfo info)
	{
		boolean satisfied=true;
        float maxTruckWeight = 0;
		TruckingUserData truckingUserData = null;

		// A missing next link or missing trucking record leaves satisfied true, so the link is
		// allowed and "Truck user data is null." is logged.
		if (info.getNextLink()!= null)
		{
			UserData userData = info.getNextLink().getCategorizedUserData().getUserData(USER_DATA_CATEGORY_TRUCKING);
			if(userData != null)
			{
				truckingUserData = (TruckingUserData) userData.get(0);
			}
		}

		if(truckingUserData != null)
		{
            if (truckType != null)
            {
                // this is a vehicle type oriented restriction
                if (truckType.equalsIgnoreCase("delivery"))
                {
                    maxTruckWeight =  truckingUserData.getDelivery();
                    // does the restriction specified by this user conflict with link maximum weight restriction?
                    if (maxTruckWeight >= 0)
                    {
                        // A delivery value of -1 means the link had no delivery exception, so this
                        // block is skipped and the truck value below decides. A value of 0 allows
                        // any weight; otherwise the truck must not exceed it. E.g. limit 10 denies
                        // weight 12 and allows weight 10.
                        satisfied = ((maxTruckWeight == 0) || (this.truckWeight <= maxTruckWeight))?true:false;
                        log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" DELIVERY("+satisfied+")");
                        return satisfied;
                    }
                } else if (truckType.equalsIgnoreCase("public"))
                {
                    maxTruckWeight =  truckingUserData.getPublicTruck();
                    // does the restriction specified by this user conflict with link maximum weight restriction?
                    if (maxTruckWeight >= 0)
                    {
                        // Same rule as delivery, applied to the public exception value.
                        satisfied = ((maxTruckWeight == 0) || (this.truckWeight <= maxTruckWeight))?true:false;
                        log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" PUBLIC("+satisfied+")");
                        return satisfied;
                    }
                } else if (truckType.equalsIgnoreCase("resident"))
                {
                    maxTruckWeight = truckingUserData.getResident();
                    // does the restriction specified by this user conflict with link maximum weight restriction?
                    if (maxTruckWeight >= 0)
                    {
                        // Same rule as delivery, applied to the resident exception value.
                        satisfied = ((maxTruckWeight == 0) || (this.truckWeight <= maxTruckWeight))?true:false;
                        log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" RESIDENT("+satisfied+")");
                        return satisfied;
                    }
                } else if (truckType.equalsIgnoreCase("trailer"))
                {
                    maxTruckWeight = truckingUserData.getTrailer();
                    // does the restriction specified by this user conflict with link maximum weight restriction?
                    if (maxTruckWeight < Float.MAX_VALUE)
                    {
                        // Trailer uses Float.MAX_VALUE as its unset marker, so only links without
                        // a trailer record fall through. Unlike the exception types, a zero limit
                        // here denies the link. E.g. limit 20 allows weight 18, and limit 0 denies
                        // every weight.
                        satisfied = ((maxTruckWeight != 0) && !(this.truckWeight > maxTruckWeight))?true:false;
                        log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" TRAILER("+satisfied+")");
                        return satisfied;
                    }
                }
            }

            // verify truck weight type restriction.
            maxTruckWeight = truckingUserData.getTruck();
            // The reader starts truck at Float.MAX_VALUE, so an unrestricted link passes any
            // finite weight, and a zero value denies. Because the reader also overwrites truck
            // with trailer and exception values, this fallback may hold one of those.
            if (maxTruckWeight >= 0)
                satisfied = ((maxTruckWeight != 0) && !(this.truckWeight > maxTruckWeight))?true:false;
            log.finest("Max truck weight "+maxTruckWeight);
            log.finest("Truck Constraint: edge ID "+info.getNextLink().getId()+" TRUCK("+satisfied+")");
		} else {
            log.finest("Truck user data is null.");
        }

		// Reached only when no type-specific branch returned early.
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
