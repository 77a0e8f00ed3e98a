/*
 * Read-only view of a server pool found in the topology: its sizes, importance, service maps, and
 * two knob sensors. hasChanged compares it against another instance.
 */
package oracle.wlm.rulefacts;

import java.util.Map;

import oracle.wlm.servercommon.topology.PhysDomain;

public interface ServerPoolFound extends Jts {

   public PhysDomain getPhysDomain();
   public String getSpName();
   public String getSpPolicyId();
   public String getId();
   public int getMaxSize();
   public int getMinSize();
   /**
    * ProposedConfig.verifyServerPoolsUnchanged compares this value with the size stored in the
    * current config.
    */
   public int getCurrSize();
   public int getImportance();
   public Map<String, Boolean> getServices();
   public Map<String, Boolean> getServices(String physd);

    boolean hasChanged (ServerPoolFound other);
    NewConnectionsKnobSensor getNewConnSensor ();
    StopWorkKnobSensor getStopWorkSensor ();

}
