/*
 * A cluster file system made on a volume and mounted at a path.
 */
package oracle.gridhome.storage;

/** A cluster file system on a volume. */
public interface ACFS
{
    /** Makes the file system and mounts it at the path. */
    void create(String mountPath) throws GHStorageException;

    /** Grows the file system by a size in megabytes. */
    void increaseSize(int sizeMB, String mountPath) throws GHStorageException;
}
