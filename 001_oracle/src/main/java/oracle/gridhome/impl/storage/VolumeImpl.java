/*
 * A disk-group volume, made and removed through the ASM stand-in (oracle.cluster.asm).
 */
package oracle.gridhome.impl.storage;

import oracle.cluster.asm.DiskGroup;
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

    public void create(int sizeMB) throws GHStorageException
    {
        throw new GHStorageException("volume " + m_name + ": no ASM volume driver on this machine");
    }

    public void delete() throws GHStorageException
    {
        throw new GHStorageException("volume " + m_name + ": no ASM volume driver on this machine");
    }
}
