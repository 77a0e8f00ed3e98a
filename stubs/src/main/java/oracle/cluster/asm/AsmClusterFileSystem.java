/*
 * Stand-in for the cluster software's ASM cluster file system (oracle.cluster.asm): a file system
 * made on a volume device and mounted at a directory. It is a resource of the cluster stand-in's
 * registry (type "ora.acfs.type", attributes DEVICE, MOUNTPOINT, DISKGROUP, VOLUME, STATE); the
 * mount point is a plain directory of this machine.
 */
package oracle.cluster.asm;

import java.io.File;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.util.AlreadyRunningException;

/** A cluster file system. */
public class AsmClusterFileSystem
{
    /** Registry type of the file-system resources. */
    public static final String TYPE = "ora.acfs.type";

    private final String m_name;

    /** The file system of a registry resource. */
    public AsmClusterFileSystem(String resourceName)
    {
        m_name = resourceName;
    }

    /** Registers a file system made on a volume device and mounted at a directory. */
    public static AsmClusterFileSystem create(String device, String mountPoint, String diskGroup, String volume)
    {
        String name = "ora." + diskGroup.toLowerCase() + "." + volume.toLowerCase() + ".acfs";
        ResourceRegistry.add(name, TYPE);
        ResourceRegistry.set(name, "DEVICE", device);
        ResourceRegistry.set(name, "MOUNTPOINT", mountPoint);
        ResourceRegistry.set(name, "DISKGROUP", diskGroup);
        ResourceRegistry.set(name, "VOLUME", volume);
        new File(mountPoint).mkdirs();
        return new AsmClusterFileSystem(name);
    }

    /** Mounts the file system. */
    public void start() throws AlreadyRunningException
    {
        if (isRunning())
            throw new AlreadyRunningException("file system " + m_name + " is already mounted");
        new File(getMountPoint()).mkdirs();
        ResourceRegistry.set(m_name, "STATE", "ONLINE");
    }

    public void stop(boolean force)
    {
        ResourceRegistry.set(m_name, "STATE", "OFFLINE");
    }

    public boolean isRunning()
    {
        return "ONLINE".equals(ResourceRegistry.get(m_name, "STATE"));
    }

    public String getName()
    {
        return m_name;
    }

    public String getVolumeDevice()
    {
        return ResourceRegistry.get(m_name, "DEVICE");
    }

    public String getMountPoint()
    {
        return ResourceRegistry.get(m_name, "MOUNTPOINT");
    }

    public String getVolumeName()
    {
        return ResourceRegistry.get(m_name, "VOLUME");
    }

    public String getDiskGroup()
    {
        return ResourceRegistry.get(m_name, "DISKGROUP");
    }
}
