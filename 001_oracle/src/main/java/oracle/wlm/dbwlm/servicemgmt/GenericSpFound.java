/*
 * Marks a server pool as generic without adding any state or behavior to ServerPoolFoundImpl.
 * CRSCluster recognizes such pools with instanceof. All of them share the policy id
 * clusterId/Pool/Generic, and getDisplayPools merges them into one aggregated GenericSpFound. The
 * second constructor builds a versioned copy of an existing pool through the superclass.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.Map;

import oracle.wlm.rulefacts.NewConnectionsKnobSensor;
import oracle.wlm.rulefacts.ServerPoolFoundImpl;
import oracle.wlm.rulefacts.StopWorkKnobSensor;
import oracle.wlm.servercommon.topology.PhysDomain;

public class GenericSpFound extends ServerPoolFoundImpl 
{
    private static final long serialVersionUID = 1L;

    public GenericSpFound(PhysDomain  physDomain,
                          final String   spName,
                          final int      max,
                          final int      min,
                          final int      currentSize,
                          final int      importance,
                          final Map<String, Boolean> servicesSupported,
                          final NewConnectionsKnobSensor newConnKnobInfo,
                          final StopWorkKnobSensor totalStopWorkKnobInfo
                    ) 
    {
        super( physDomain,
               spName,
               max,
               min,
               currentSize,
               importance,
               servicesSupported,
               newConnKnobInfo,
               totalStopWorkKnobInfo
           );
    }

    /**
     * Copy constructor taking the new version number and the pool to copy.
     */
    public GenericSpFound(int versionNumber, GenericSpFound oldCopy) 
    {
        super(versionNumber, oldCopy);
    }
}
