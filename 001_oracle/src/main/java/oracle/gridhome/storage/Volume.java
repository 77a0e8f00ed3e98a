/*
 * A volume of a disk group that the grid-home server keeps an image or working copy on.
 */
package oracle.gridhome.storage;

/** A disk-group volume. */
public interface Volume
{
    String getName();

    /** The volume's device path. */
    String getVolumeDevice() throws GHStorageException;

    /** Creates the volume with a size in megabytes. */
    void create(int sizeMB) throws GHStorageException, oracle.cluster.util.AlreadyExistsException;

    void delete() throws GHStorageException;
}
