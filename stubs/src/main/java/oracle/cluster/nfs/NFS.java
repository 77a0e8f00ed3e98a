/*
 * Stand-in for the cluster software's network file-system mount resource (oracle.cluster.nfs): a
 * resource of the cluster stand-in's registry (ora.<name>.nfs, type ora.nfs.type, attributes
 * MOUNT_PATH, EXPORT_SERVER, EXPORT_PATH, MOUNT_OPTIONS, USER, GH_CREATED, STATE). This one machine
 * is both the export's server and its client, so mounting makes the mount path a symbolic link to
 * the exported folder, and unmounting removes the link.
 */
package oracle.cluster.nfs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;

/** A mount of an exported folder. */
public class NFS
{
    /** Registry type of the mount resources. */
    static final String TYPE = "ora.nfs.type";

    private final String m_resource;

    NFS(String resource)
    {
        m_resource = resource;
    }

    /** Marks the resource as made by a grid-home operation. */
    public void setGHCreated(boolean created)
    {
        ResourceRegistry.set(m_resource, "GH_CREATED", String.valueOf(created));
    }

    /** The path the export is mounted at. */
    public String getMountPointPath()
    {
        return ResourceRegistry.get(m_resource, "MOUNT_PATH");
    }

    /** Mounts the export at the mount path (an empty directory there gives way to the mount). */
    public void start()
    {
        if ("ONLINE".equals(ResourceRegistry.get(m_resource, "STATE")))
            throw new AlreadyRunningException(m_resource + " is already mounted");
        Path export = new File(ResourceRegistry.get(m_resource, "EXPORT_PATH")).toPath();
        Path mount = new File(getMountPointPath()).toPath();
        if (!Files.isDirectory(export))
            throw new NFSException("export " + export + " of " + ResourceRegistry.get(m_resource, "EXPORT_SERVER")
                                   + " is not available");
        try
        {
            if (Files.isDirectory(mount, java.nio.file.LinkOption.NOFOLLOW_LINKS))
                Files.delete(mount);
            else if (mount.getParent() != null)
                Files.createDirectories(mount.getParent());
            Files.createSymbolicLink(mount, export);
        }
        catch (IOException e)
        {
            throw new NFSException("cannot mount " + export + " at " + mount + ": " + e);
        }
        ResourceRegistry.set(m_resource, "STATE", "ONLINE");
    }

    /** Unmounts the export. */
    public void stop(boolean force)
    {
        if (!"ONLINE".equals(ResourceRegistry.get(m_resource, "STATE")))
            throw new AlreadyStoppedException(m_resource + " is not mounted");
        Path mount = new File(getMountPointPath()).toPath();
        try
        {
            if (Files.isSymbolicLink(mount))
                Files.delete(mount);
        }
        catch (IOException e)
        {
            throw new NFSException("cannot unmount " + mount + ": " + e);
        }
        ResourceRegistry.set(m_resource, "STATE", "OFFLINE");
    }

    /** Removes the resource; a mounted one only when forced (it is unmounted first). */
    public void remove(boolean force)
    {
        if ("ONLINE".equals(ResourceRegistry.get(m_resource, "STATE")))
        {
            if (!force)
                throw new NFSException(m_resource + " is mounted");
            stop(true);
        }
        ResourceRegistry.remove(m_resource);
    }
}
