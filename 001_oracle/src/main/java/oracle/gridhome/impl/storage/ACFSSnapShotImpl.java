/*
 * A snapshot of a cluster file system: a copy of the file system's tree (or of a parent snapshot)
 * under <mount point>/.ACFS/snaps/<name>, where the snapshot directory reads.
 */
package oracle.gridhome.impl.storage;

import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.gridhome.storage.ACFSSnapShot;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.SnapShotType;

/** A file-system snapshot. */
public class ACFSSnapShotImpl implements ACFSSnapShot
{
    /**
     * The file system whose mount point is both the source of a snapshot without a parent and the
     * root of the .ACFS/snaps directory that holds every snapshot.
     */
    private final AsmClusterFileSystem m_fs;
    private final String m_name;
    /**
     * Name of the snapshot to copy from; null (the two-argument constructor) means copy the live
     * file system instead.
     */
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

    /**
     * Builds <mount point>/.ACFS/snaps/<name>; dir("") gives the snaps directory itself, which
     * create uses to skip existing snapshots.
     */
    private java.nio.file.Path dir(String name)
    {
        return new java.io.File(m_fs.getMountPoint(), ".ACFS" + java.io.File.separator + "snaps" + java.io.File.separator + name).toPath();
    }

    /** Copies the file system (or the parent snapshot) into the snapshot directory. */
    public void create(SnapShotType type) throws GHStorageException, oracle.cluster.cmdtools.CmdToolUtilException
    {
        // With a parent the copy starts from that snapshot's directory, so snapshots can be
        // chained; otherwise it starts from the whole mount point.
        java.nio.file.Path src = m_parent == null ? new java.io.File(m_fs.getMountPoint()).toPath() : dir(m_parent);
        java.nio.file.Path dst = dir(m_name);
        // The name is checked before anything is copied, so an existing snapshot is never written
        // over.
        if (java.nio.file.Files.exists(dst))
            throw new oracle.cluster.util.AlreadyExistsException("snapshot " + m_name + " already exists");
        try (java.util.stream.Stream<java.nio.file.Path> s = java.nio.file.Files.walk(src))
        {
            for (java.nio.file.Path q : (Iterable<java.nio.file.Path>) s::iterator)
            {
                // Walking the live tree would enter .ACFS/snaps, including dst while it is being
                // filled; skipping paths under it keeps earlier snapshots and the new one out of
                // the copy.
                if (q.startsWith(dir("")) && m_parent == null)
                    continue;
                java.nio.file.Path t = dst.resolve(src.relativize(q).toString());
                // The walk yields each directory before its contents, so a file's target directory
                // always exists before the file is copied into it.
                if (java.nio.file.Files.isDirectory(q)) java.nio.file.Files.createDirectories(t);
                else java.nio.file.Files.copy(q, t, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        catch (java.io.IOException e)
        {
            throw new GHStorageException("snapshot " + m_name + ": " + e.getMessage());
        }
    }

    public void delete() throws GHStorageException
    {
        try (java.util.stream.Stream<java.nio.file.Path> s = java.nio.file.Files.walk(dir(m_name)))
        {
            // Reverse ordering puts every child path before its parent, so each directory is
            // already empty when deleted; a missing snapshot makes the walk throw an IOException,
            // reported like any other.
            for (java.nio.file.Path q : (Iterable<java.nio.file.Path>) s.sorted(java.util.Comparator.reverseOrder())::iterator)
                java.nio.file.Files.delete(q);
        }
        catch (java.io.IOException e)
        {
            throw new GHStorageException("snapshot " + m_name + ": " + e.getMessage());
        }
    }
}
