/*
 * A snapshot of a cluster file system: a copy of the file system's tree under
 * <mount point>/.ACFS/snaps/<name>, as the snapshot directory reads.
 */
package oracle.gridhome.impl.storage;

import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.gridhome.storage.ACFSSnapShot;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.SnapShotType;

/** A file-system snapshot. */
public class ACFSSnapShotImpl implements ACFSSnapShot
{
    private final AsmClusterFileSystem m_fs;
    private final String m_name;
    private final String m_parent;

    public ACFSSnapShotImpl(AsmClusterFileSystem fs, String name)
    {
        this(fs, name, null);
    }

    public ACFSSnapShotImpl(AsmClusterFileSystem fs, String name, String parent)
    {
        m_fs = fs;
        m_name = name;
        m_parent = parent;
    }

    public void create(SnapShotType type) throws GHStorageException, oracle.cluster.cmdtools.CmdToolUtilException
    {
        throw new GHStorageException("no cluster file-system driver on this machine: snapshot " + m_name + " not made");
    }

    public void delete() throws GHStorageException
    {
        throw new GHStorageException("no cluster file-system driver on this machine: snapshot " + m_name + " not deleted");
    }
}
