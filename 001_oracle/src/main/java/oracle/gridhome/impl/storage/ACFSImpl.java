/*
 * A cluster file system on a volume: making it prepares its mount point (the root action
 * GH_CreateFS then registers and mounts it); growing it records the new volume size.
 */
package oracle.gridhome.impl.storage;

import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.GHStorageException;

/** A cluster file system on a volume. */
public class ACFSImpl implements ACFS
{
    private final oracle.cluster.asm.Volume m_volume;

    public ACFSImpl(oracle.cluster.asm.Volume vol)
    {
        m_volume = vol;
    }

    public void create(String mountPath) throws GHStorageException
    {
        if (!new java.io.File(mountPath).mkdirs() && !new java.io.File(mountPath).isDirectory())
            throw new GHStorageException("cannot make mount point " + mountPath + " for " + m_volume.getVolumeDevice());
    }

    public void increaseSize(int sizeMB, String mountPath) throws GHStorageException
    {
        for (String r : oracle.cluster.impl.crs.ResourceRegistry.names("ora.volume.type"))
            if (m_volume.getVolumeDevice().equals(oracle.cluster.impl.crs.ResourceRegistry.get(r, "DEVICE")))
            {
                String s = oracle.cluster.impl.crs.ResourceRegistry.get(r, "SIZE");
                oracle.cluster.impl.crs.ResourceRegistry.set(r, "SIZE", Integer.toString((s == null ? 0 : Integer.parseInt(s)) + sizeMB));
            }
    }
}
