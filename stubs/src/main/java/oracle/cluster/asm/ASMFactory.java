/*
 * Stand-in for the cluster software's ASM factory (oracle.cluster.asm): disk groups, and the
 * volumes and cluster file systems registered in the resource registry of this machine.
 */
package oracle.cluster.asm;

import oracle.cluster.util.NotExistsException;

/** ASMFactory. */
public class ASMFactory
{

    // generated-member
    private static ASMFactory s_instance;

    /** The single instance. */
    public static synchronized ASMFactory getInstance()
    {
        if (s_instance == null) s_instance = new ASMFactory();
        return s_instance;
    }

    /**
     * The volumes registered in the resource registry of this machine (resources of type
     * "ora.volume.type" with attributes DEVICE, DISKGROUP and VOLUME) that have the device, the
     * volume name and the disk group given (null for any); none found is NotExistsException.
     */
    public java.util.List<Volume> getVolumes(String device, String volName, String diskGroup)
    {
        java.util.List<Volume> out = new java.util.ArrayList<>();
        for (String r : oracle.cluster.impl.crs.ResourceRegistry.names("ora.volume.type")) {
            String dg = oracle.cluster.impl.crs.ResourceRegistry.get(r, "DISKGROUP");
            String vol = oracle.cluster.impl.crs.ResourceRegistry.get(r, "VOLUME");
            String dev = oracle.cluster.impl.crs.ResourceRegistry.get(r, "DEVICE");
            if ((device == null || device.equals(dev)) && (volName == null || volName.equalsIgnoreCase(vol))
                && (diskGroup == null || diskGroup.equalsIgnoreCase(dg))) {
                out.add(new Volume(vol, dg));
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

    /** The cluster file system made on a volume device (a resource of type "ora.acfs.type"). */
    public AsmClusterFileSystem getAsmClusterFileSystem(String volumeDevice) throws NotExistsException, ASMException
    {
        for (String r : oracle.cluster.impl.crs.ResourceRegistry.names(AsmClusterFileSystem.TYPE))
            if (volumeDevice.equals(oracle.cluster.impl.crs.ResourceRegistry.get(r, "DEVICE")))
                return new AsmClusterFileSystem(r);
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
