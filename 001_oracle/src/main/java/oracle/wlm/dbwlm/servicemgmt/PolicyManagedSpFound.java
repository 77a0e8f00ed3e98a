/*
 * Marks a discovered server pool as policy managed, passing every argument through to
 * ServerPoolFoundImpl unchanged. CRSCluster.getDisplayPools keeps such pools as they are and does
 * not merge them as it does GenericSpFound. Their policy id is their own id.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.Map;

import oracle.wlm.rulefacts.NewConnectionsKnobSensor;
import oracle.wlm.rulefacts.ServerPoolFoundImpl;
import oracle.wlm.rulefacts.StopWorkKnobSensor;
import oracle.wlm.servercommon.topology.PhysDomain;

public class PolicyManagedSpFound extends ServerPoolFoundImpl {

	private static final long serialVersionUID = 1L;

	public PolicyManagedSpFound(PhysDomain physDomain,
			 final String spName, 
			 final int max, 
			 final int min,
			 final int currentSize, 
			 final int importance, 
			 final Map<String, Boolean> servicesSupported, 
			 final NewConnectionsKnobSensor newConnKnobInfo,
			 final StopWorkKnobSensor totalStopWorkKnobInfo) {
		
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
	 * Copy constructor taking a version number and the pool to copy.
	 */
	public PolicyManagedSpFound(int versionNumber, PolicyManagedSpFound oldCopy) {
		super(versionNumber, oldCopy);
	}

}
