/*
 * Stand-in for the cluster software's ASMFactory (oracle.cluster.asm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.asm;

import oracle.cluster.util.NotExistsException;

/** ASMFactory. */
public class ASMFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static ASMFactory s_instance;

    /** The single instance. */
    public static synchronized ASMFactory getInstance()
    {
        if (s_instance == null) s_instance = new ASMFactory();
        return s_instance;
    }

    /**
     * The volumes of a disk group (null for any) with a name (null for any) registered in the
     * resource registry of this machine (resources of type "ora.volume.type" with attributes
     * DISKGROUP and VOLUME); none found is NotExistsException.
     */
    public java.util.List<Volume> getVolumes(String diskGroup, String volName, String node)
    {
        java.util.List<Volume> out = new java.util.ArrayList<>();
        for (String r : oracle.cluster.impl.crs.ResourceRegistry.names("ora.volume.type")) {
            String dg = oracle.cluster.impl.crs.ResourceRegistry.get(r, "DISKGROUP");
            String vol = oracle.cluster.impl.crs.ResourceRegistry.get(r, "VOLUME");
            if ((diskGroup == null || diskGroup.equalsIgnoreCase(dg)) && (volName == null || volName.equalsIgnoreCase(vol))) {
                out.add(new Volume());
            }
        }
        if (out.isEmpty()) {
            throw new oracle.cluster.util.NotExistsException("volume " + volName + " of disk group " + diskGroup + " does not exist");
        }
        return out;
    }

    /** The disk group resource of a name (the registry entry ora.NAME.dg, made when missing). */
    public DiskGroup getDiskGroup(String name) throws ASMException
    {
        return new DiskGroup(name);
    }

    /** Starts the disk group resource on the node. */
    public void startDiskGroupByName(String name, oracle.cluster.server.Node node) throws ASMException
    {
        oracle.cluster.impl.crs.ResourceRegistry.set(new DiskGroup(name).resourceName(), "STATE", "ONLINE");
    }

    /** The cluster file system on a volume device: none is mounted on this machine. */
    public AsmClusterFileSystem getAsmClusterFileSystem(String volumeDevice) throws NotExistsException, ASMException
    {
        throw new NotExistsException("no cluster file system on " + volumeDevice);
    }

    /** A volume of a disk group. */
    public Volume getVolume(String volName, String diskGroup) throws NotExistsException, ASMException
    {
        return new Volume(volName, diskGroup);
    }

    /** Whether this cluster reaches ASM through a server cluster: no. */
    public boolean isClientASMMode() throws ASMException
    {
        return false;
    }
}
