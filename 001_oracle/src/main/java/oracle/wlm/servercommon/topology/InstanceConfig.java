/*
 * Read-only view of one instance's configuration: its identifiers, machine, slice, server pool and
 * connection info, plus a time value, a time-stamped copy and a change comparison against another
 * instance.
 */
package oracle.wlm.servercommon.topology;

/**
 * Interface for representing an instance configuration
 */
public interface InstanceConfig {
    public PhysDomain getPhysDomain();

    public String getId();
    
    public String getType();
    
    public String getName();

    public String getMachineId();

    public String getSliceName();

    public String getSliceId(); 

    public String getSpId(); 

    public String getConnectionInfo();

    public InstanceConfig getTimeStampedCopy(int time);

    public int getTime();

    public boolean hasChanged(InstanceConfig instance);

    public java.util.Set<String> getZeroARPcs(java.util.Set<String> pcsToBeIgnored, java.util.Map<String, java.util.Set<String>> servicePcMap);
}
