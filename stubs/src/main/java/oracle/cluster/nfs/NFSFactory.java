/*
 * Stand-in for the cluster software's factory of network file-system mounts (oracle.cluster.nfs):
 * the mounts are resources of the cluster stand-in's registry (see NFS).
 */
package oracle.cluster.nfs;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;

/** Finds and registers mounts. */
public class NFSFactory
{
    private static NFSFactory s_instance;

    /** The single instance. */
    public static synchronized NFSFactory getInstance()
    {
        if (s_instance == null) s_instance = new NFSFactory();
        return s_instance;
    }

    /** Registers (unmounted) the mount of a server's export at a mount path. */
    public NFS createNFS(String mountPath, String name, String server, String exportPath, String options, String user)
    {
        String res = "ora." + name + ".nfs";
        if (ResourceRegistry.exists(res))
            throw new AlreadyExistsException("NFS resource " + name + " already exists");
        for (String r : ResourceRegistry.names(NFS.TYPE))
            if (mountPath.equals(ResourceRegistry.get(r, "MOUNT_PATH")))
                throw new AlreadyExistsException("an NFS resource is already mounted at " + mountPath);
        ResourceRegistry.add(res, NFS.TYPE);
        ResourceRegistry.set(res, "MOUNT_PATH", mountPath);
        ResourceRegistry.set(res, "EXPORT_SERVER", server);
        ResourceRegistry.set(res, "EXPORT_PATH", exportPath);
        ResourceRegistry.set(res, "MOUNT_OPTIONS", options);
        ResourceRegistry.set(res, "USER", user);
        return new NFS(res);
    }

    /** The mount at a mount path. */
    public NFS getNFS(String mountPath)
    {
        for (String r : ResourceRegistry.names(NFS.TYPE))
            if (mountPath.equals(ResourceRegistry.get(r, "MOUNT_PATH")))
                return new NFS(r);
        throw new NotExistsException("no NFS resource is mounted at " + mountPath);
    }

    /** The mount of a name. */
    public NFS getNFSbyName(String name)
    {
        String res = "ora." + name + ".nfs";
        if (!ResourceRegistry.exists(res))
            throw new NotExistsException("NFS resource " + name + " does not exist");
        return new NFS(res);
    }
}
