/*
 * A disk-group volume. Making it registers the volume with the cluster stack (a resource of type
 * "ora.volume.type" with its DEVICE, DISKGROUP, VOLUME and SIZE in megabytes); deleting it removes
 * the registration.
 */
package oracle.gridhome.impl.storage;

import oracle.cluster.asm.DiskGroup;
import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.Volume;

/** A volume of a disk group. */
public class VolumeImpl implements Volume
{
    private final DiskGroup m_dg;
    private final String m_name;

    public VolumeImpl(DiskGroup dg, String name)
    {
        m_dg = dg;
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /** The device path of the volume: /dev/asm/<volume>-<diskgroup>. */
    public String getVolumeDevice() throws GHStorageException
    {
        return "/dev/asm/" + m_name.toLowerCase() + "-" + m_dg.getUserAssignedName().toLowerCase();
    }

    private String resource()
    {
        return "ora." + m_dg.getUserAssignedName() + "." + m_name.toUpperCase() + ".advm";
    }

    public void create(int sizeMB) throws GHStorageException, oracle.cluster.util.AlreadyExistsException
    {
        if (ResourceRegistry.exists(resource()))
            throw new oracle.cluster.util.AlreadyExistsException("volume " + m_name + " already exists");
        ResourceRegistry.add(resource(), "ora.volume.type");
        ResourceRegistry.set(resource(), "DEVICE", getVolumeDevice());
        ResourceRegistry.set(resource(), "DISKGROUP", m_dg.getUserAssignedName());
        ResourceRegistry.set(resource(), "VOLUME", m_name);
        ResourceRegistry.set(resource(), "SIZE", Integer.toString(sizeMB));
    }

    public void delete() throws GHStorageException
    {
        if (!ResourceRegistry.exists(resource()))
            throw new GHStorageException("volume " + m_name + " does not exist");
        ResourceRegistry.remove(resource());
    }
}
