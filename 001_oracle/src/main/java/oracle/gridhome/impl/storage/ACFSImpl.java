/*
 * A cluster file system on a volume. This machine has no cluster file-system driver, so making or
 * growing one is refused.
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
        throw new GHStorageException("no cluster file-system driver on this machine: " + m_volume + " not mounted at " + mountPath);
    }

    public void increaseSize(int sizeMB, String mountPath) throws GHStorageException
    {
        throw new GHStorageException("no cluster file-system driver on this machine: " + mountPath + " not resized");
    }
}
