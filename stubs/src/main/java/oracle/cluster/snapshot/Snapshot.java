/*
 * Stand-in for the cluster software's Snapshot (oracle.cluster.snapshot): generated-type, members from what the callers use.
 */
package oracle.cluster.snapshot;

/** Snapshot. */
public class Snapshot
{

    /** The server pools of the resource registry, as they stand now. */
    public java.util.List<oracle.cluster.server.ServerPool> serverPools()
    {
        return oracle.cluster.impl.server.RegistryServerPool.all();
    }

    /** A database of the resource registry. */
    public oracle.cluster.database.Database database(String name) throws oracle.cluster.util.NotExistsException
    {
        return oracle.cluster.impl.database.DatabaseFactoryImpl.getInstance().getDatabase(name);
    }

    /** The databases of the resource registry. */
    public java.util.List<oracle.cluster.database.Database> databases()
    {
        return oracle.cluster.impl.database.DatabaseFactoryImpl.getInstance().getDatabases();
    }
}
