/*
 * A snapshot of a cluster file system.
 */
package oracle.gridhome.storage;

/** A file-system snapshot. */
public interface ACFSSnapShot
{
    void create(SnapShotType type) throws GHStorageException, oracle.cluster.cmdtools.CmdToolUtilException;

    void delete() throws GHStorageException;
}
