/*
 * Stand-in for the cluster software's database factory (oracle.cluster.impl.database): the
 * management database lives in the resource registry of this machine (ResourceRegistry); PQ pools
 * are not supported; the other members answer null or record the values they are given only.
 */
package oracle.cluster.impl.database;

import oracle.cluster.impl.crs.ResourceRegistry;

/** DatabaseFactoryImpl. */
public class DatabaseFactoryImpl
{
    private static final DatabaseFactoryImpl s_instance = new DatabaseFactoryImpl();

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    /** The factory. */
    public static DatabaseFactoryImpl getInstance()
    {
        return s_instance;
    }

    /** Registers the management database (OFFLINE) with its server parameter file. */
    public oracle.cluster.database.Database createMgmtDatabase(oracle.cluster.database.DatabaseOptionalArgs optArgs, oracle.ops.mgmt.cluster.Version version)
    {
        String name = oracle.cluster.deployment.ClusterwareInfo.MGMTDB_RESOURCE;
        if (ResourceRegistry.exists(name)) {
            throw new oracle.cluster.util.AlreadyExistsException("database " + name + " already exists");
        }
        ResourceRegistry.add(name, "ora.mgmtdb.type");
        ResourceRegistry.set(name, "NODE", localNode());
        ResourceRegistry.set(name, "VERSION", String.valueOf(version));
        if (optArgs != null && optArgs.getSPFile() != null) {
            ResourceRegistry.set(name, "SPFILE", String.valueOf(optArgs.getSPFile()));
        }
        return ResourceRegistry.proxy(oracle.cluster.database.MgmtDatabase.class, name);
    }

    /** Registers a database (OFFLINE) of a home, cluster-wide or single-instance. */
    public oracle.cluster.database.Database createDatabase(String name, oracle.cluster.server.ServerGroup group, boolean clusterDB, String oracleHome, Object optArgs, oracle.ops.mgmt.cluster.Version version)
    {
        String res = "ora." + name.toLowerCase() + ".db";
        if (ResourceRegistry.exists(res)) {
            throw new oracle.cluster.util.AlreadyExistsException("database " + name + " already exists");
        }
        ResourceRegistry.add(res, "ora.database.type");
        ResourceRegistry.set(res, "HOME", oracleHome);
        ResourceRegistry.set(res, "ClusterDatabase", String.valueOf(clusterDB));
        ResourceRegistry.set(res, "Version", String.valueOf(version));
        ResourceRegistry.set(res, "NODE", localNode());
        return ResourceRegistry.proxy(oracle.cluster.database.Database.class, res);
    }

    /** Registers a database with optional arguments. */
    public oracle.cluster.database.Database createDatabase(String name, oracle.cluster.server.ServerGroup group, boolean clusterDB, String oracleHome, oracle.cluster.database.DatabaseOptionalArgs optArgs, oracle.ops.mgmt.cluster.Version version)
    {
        oracle.cluster.database.Database db = createDatabase(name, group, clusterDB, oracleHome, (Object) optArgs, version);
        if (optArgs != null && optArgs.getSPFile() != null) {
            ResourceRegistry.set("ora." + name.toLowerCase() + ".db", "SPFILE", optArgs.getSPFile());
        }
        return db;
    }

    // generated-member
    public <T> T createDatabase(String a0, oracle.cluster.database.DatabaseType a1, oracle.cluster.server.ServerPool a2, String a3, oracle.cluster.database.DatabaseOptionalArgs a4, oracle.ops.mgmt.cluster.Version a5)
    {
        return (T) m_values.get("createDatabase");
    }

    // generated-member
    public <T> T createDatabase(String a0, oracle.cluster.database.DatabaseType a1, oracle.cluster.server.Server[] a2, String a3, oracle.cluster.database.DatabaseOptionalArgs a4, oracle.ops.mgmt.cluster.Version a5)
    {
        return (T) m_values.get("createDatabase");
    }

    // generated-member
    public <T> T createDatabase(String a0, String a1, String a2, boolean a3, oracle.cluster.database.DatabaseOptionalArgs a4)
    {
        return (T) m_values.get("createDatabase");
    }

    // generated-member
    public <T> T getDatabaseVersion(String a0)
    {
        return (T) m_values.get("DatabaseVersion");
    }

    /** A registered database by name. */
    public oracle.cluster.database.Database getDatabase(String name)
    {
        String res = "ora." + name.toLowerCase() + ".db";
        if (!ResourceRegistry.exists(res)) {
            throw new oracle.cluster.util.NotExistsException("database " + name + " does not exist");
        }
        return ResourceRegistry.proxy(oracle.cluster.database.Database.class, res);
    }

    // generated-member
    public <T> T getDatabase(String a0, oracle.ops.mgmt.cluster.Version a1)
    {
        return (T) m_values.get("Database");
    }

    // generated-member
    public <T> T getDatabase(oracle.ops.mgmt.cluster.Version a0, String a1)
    {
        return (T) m_values.get("Database");
    }

    /** The databases of the resource registry (type ora.database.type). */
    public java.util.List<oracle.cluster.database.Database> getDatabases()
    {
        java.util.List<oracle.cluster.database.Database> dbs = new java.util.ArrayList<>();
        for (String res : ResourceRegistry.names("ora.database.type")) {
            dbs.add(ResourceRegistry.proxy(oracle.cluster.database.Database.class, res));
        }
        return dbs;
    }

    // generated-member
    public <T> T getDatabases(String a0)
    {
        return (T) m_values.get("Databases");
    }

    // generated-member
    public <T> T getDatabases(oracle.ops.mgmt.cluster.Version a0)
    {
        return (T) m_values.get("Databases");
    }

    // generated-member
    public <T> T getDatabaseNames()
    {
        return (T) m_values.get("DatabaseNames");
    }

    // generated-member
    public <T> T getDatabaseInfos()
    {
        return (T) m_values.get("DatabaseInfos");
    }

    // generated-member
    public <T> T getSingleInstanceDatabase(String a0)
    {
        return (T) m_values.get("SingleInstanceDatabase");
    }

    // generated-member
    public <T> T getSingleInstanceDatabase(String a0, oracle.ops.mgmt.cluster.Version a1)
    {
        return (T) m_values.get("SingleInstanceDatabase");
    }

    // generated-member
    public <T> T getCardinalDatabase(String a0)
    {
        return (T) m_values.get("CardinalDatabase");
    }

    // generated-member
    public <T> T getCardinalDatabase(String a0, oracle.ops.mgmt.cluster.Version a1)
    {
        return (T) m_values.get("CardinalDatabase");
    }

    // generated-member
    public <T> T getRACOneNodeDatabase(String a0)
    {
        return (T) m_values.get("RACOneNodeDatabase");
    }


    // generated-member
    public <T> T convertDatabase(oracle.cluster.database.RACOneNodeDatabase a0, oracle.cluster.database.DatabaseOptionalArgs a1)
    {
        return (T) m_values.get("convertDatabase");
    }

    // generated-member
    public <T> T convertDatabase(oracle.cluster.database.CardinalDatabase a0, oracle.cluster.database.DatabaseOptionalArgs a1)
    {
        return (T) m_values.get("convertDatabase");
    }

    // generated-member
    public <T> T createService(String a0, oracle.cluster.database.Database a1, oracle.cluster.database.ServiceTAF a2, oracle.ops.mgmt.cluster.Version a3)
    {
        return (T) m_values.get("createService");
    }

    // generated-member
    public <T> T createService(String a0, oracle.cluster.database.Database a1, oracle.cluster.database.ServiceTAF a2, oracle.cluster.database.ServiceArgs a3, oracle.ops.mgmt.cluster.Version a4)
    {
        return (T) m_values.get("createService");
    }

    // generated-member
    public <T> T createService(String a0, oracle.cluster.database.Database a1, oracle.cluster.database.ServiceTAF a2, oracle.cluster.database.ServiceArgs a3, oracle.ops.mgmt.cluster.Version a4, boolean a5)
    {
        return (T) m_values.get("createService");
    }

    // generated-member
    public <T> T createPQService(String a0, String a1, oracle.cluster.database.Service a2, oracle.ops.mgmt.cluster.Version a3)
    {
        return (T) m_values.get("createPQService");
    }

    // generated-member
    public <T> T createPQService(String a0, String a1, String a2, oracle.cluster.database.Database a3, oracle.cluster.database.ServiceTAF a4, oracle.cluster.database.ServiceArgs a5, oracle.ops.mgmt.cluster.Version a6)
    {
        return (T) m_values.get("createPQService");
    }

    // generated-member
    /** A service of a database: the registry resource ora.<db>.<service>.svc. */
    public oracle.cluster.database.Service getService(String db, String svc)
    {
        String res = "ora." + db.toLowerCase() + "." + svc.toLowerCase() + ".svc";
        if (!ResourceRegistry.exists(res)) {
            throw new oracle.cluster.util.NotExistsException("service " + svc + " of database " + db + " does not exist");
        }
        return ResourceRegistry.proxy(oracle.cluster.database.Service.class, res);
    }

    // generated-member
    public <T> T getPQService(oracle.cluster.database.Service a0)
    {
        return (T) m_values.get("PQService");
    }

    // generated-member
    public <T> T getCardinalService(String a0, String a1)
    {
        return (T) m_values.get("CardinalService");
    }

    // generated-member
    public <T> T getSingleInstanceService(String a0, String a1)
    {
        return (T) m_values.get("SingleInstanceService");
    }

    // generated-member
    public <T> T getHAService(String a0, String a1)
    {
        return (T) m_values.get("HAService");
    }

    // generated-member
    public <T> T getHAService(oracle.cluster.database.Service a0)
    {
        return (T) m_values.get("HAService");
    }

    // generated-member
    public <T> T getRACOneNodeService(String a0, String a1)
    {
        return (T) m_values.get("RACOneNodeService");
    }

    // generated-member
    public <T> T createLocalService(String a0, oracle.cluster.database.Database a1)
    {
        return (T) m_values.get("createLocalService");
    }

    // generated-member
    public <T> T createLocalService(String a0, oracle.cluster.database.Database a1, oracle.cluster.database.ServiceArgs a2)
    {
        return (T) m_values.get("createLocalService");
    }

    // generated-member
    public <T> T createDatabaseInstance(oracle.cluster.database.Database a0, String a1, String a2)
    {
        return (T) m_values.get("createDatabaseInstance");
    }

    // generated-member
    public <T> T createDatabaseInstance(oracle.cluster.database.Database a0, String a1)
    {
        return (T) m_values.get("createDatabaseInstance");
    }

    // generated-member
    public <T> T getArgs(oracle.cluster.database.Service a0)
    {
        return (T) m_values.get("Args");
    }

    // generated-member
    public <T> T modify(oracle.cluster.database.Service a0, oracle.cluster.database.ServiceArgs a1, boolean a2, boolean a3)
    {
        return (T) m_values.get("modify");
    }

    // generated-member
    public <T> T modify(oracle.cluster.database.Service a0, oracle.cluster.database.ServiceArgs a1, boolean a2)
    {
        return (T) m_values.get("modify");
    }

    // generated-member
    public <T> T modifyMgmtDatabase(oracle.cluster.database.MgmtDatabase a0, oracle.cluster.database.DatabaseOptionalArgs a1)
    {
        return (T) m_values.get("modifyMgmtDatabase");
    }

    // generated-member
    public <T> T modifyDatabase(oracle.cluster.database.Database a0, oracle.cluster.server.ServerPool a1)
    {
        return (T) m_values.get("modifyDatabase");
    }

    // generated-member
    public <T> T modifyDatabase(oracle.cluster.database.Database a0, oracle.cluster.server.ServerPool a1, boolean a2)
    {
        return (T) m_values.get("modifyDatabase");
    }

    // generated-member
    public <T> T modifyDatabase(oracle.cluster.database.Database a0, oracle.cluster.database.DatabaseOptionalArgs a1)
    {
        return (T) m_values.get("modifyDatabase");
    }

    // generated-member
    public <T> T modifyDatabase(oracle.cluster.database.Database a0, oracle.cluster.database.DatabaseOptionalArgs a1, String a2)
    {
        return (T) m_values.get("modifyDatabase");
    }

    // generated-member
    public <T> T omotionDatabase(oracle.cluster.database.RACOneNodeDatabase a0)
    {
        return (T) m_values.get("omotionDatabase");
    }

    // generated-member
    public <T> T omotionDatabase(oracle.cluster.database.RACOneNodeDatabase a0, oracle.cluster.database.OmotionArgs a1)
    {
        return (T) m_values.get("omotionDatabase");
    }

    // generated-member
    public <T> T getOmotionStatus(oracle.cluster.database.RACOneNodeDatabase a0)
    {
        return (T) m_values.get("OmotionStatus");
    }

    // generated-member
    public <T> T abortOmotion(oracle.cluster.database.RACOneNodeDatabase a0, oracle.cluster.database.OmotionArgs a1)
    {
        return (T) m_values.get("abortOmotion");
    }

    // generated-member
    public <T> T upgradeDatabase(String a0, String a1)
    {
        return (T) m_values.get("upgradeDatabase");
    }

    // generated-member
    public <T> T downgradeDatabase(String a0, String a1, String a2)
    {
        return (T) m_values.get("downgradeDatabase");
    }

    // generated-member
    public static <T> T getPolicyDatabaseInstancePrefix(String a0)
    {
        return (T) s_values.get("PolicyDatabaseInstancePrefix");
    }

    // generated-member
    public static <T> T validateUniqueness(String a0)
    {
        return (T) s_values.get("validateUniqueness");
    }

    // generated-member
    public <T> T updateDatabaseStartOption(String a0, oracle.cluster.database.StartOptions[] a1)
    {
        return (T) m_values.get("updateDatabaseStartOption");
    }

    // generated-member
    public <T> T updateDatabaseStartOption(String a0, String a1, oracle.cluster.database.StartOptions[] a2)
    {
        return (T) m_values.get("updateDatabaseStartOption");
    }

    // generated-member
    public <T> T updateDatabaseInstanceStartOption(String a0, String a1, oracle.cluster.database.StartOptions[] a2)
    {
        return (T) m_values.get("updateDatabaseInstanceStartOption");
    }

    // generated-member
    public <T> T moveDatabases(String a0, String a1)
    {
        return (T) m_values.get("moveDatabases");
    }

    // generated-member
    public <T> T moveDatabases(String a0, String a1, boolean a2)
    {
        return (T) m_values.get("moveDatabases");
    }

    /** PQ pools are not supported: this one-machine cluster is never a big cluster. */
    public static boolean isPQPoolSupported()
    {
        return false;
    }

    // generated-member
    public <T> T updateServiceAttrsForPatch18697602()
    {
        return (T) m_values.get("updateServiceAttrsForPatch18697602");
    }

    // generated-member
    public <T> T createDatabase(String a0, boolean a1, java.util.List<oracle.cluster.server.ServerGroup> a2, String a3, oracle.ops.mgmt.cluster.Version a4)
    {
        return (T) m_values.get("createDatabase");
    }

    // generated-member
    public <T> T createDatabase(String a0, boolean a1, java.util.List<oracle.cluster.server.ServerGroup> a2, String a3, oracle.cluster.database.DatabaseOptionalArgs a4, oracle.ops.mgmt.cluster.Version a5)
    {
        return (T) m_values.get("createDatabase");
    }

    // generated-member
    public <T> T createLocalDatabase(String a0, oracle.cluster.database.DatabaseType a1, java.util.List<oracle.cluster.server.ServerGroup> a2)
    {
        return (T) m_values.get("createLocalDatabase");
    }

    // generated-member
    public <T> T createLocalDatabase(String a0, oracle.cluster.database.DatabaseType a1, java.util.List<oracle.cluster.server.ServerGroup> a2, oracle.cluster.database.DatabaseOptionalArgs a3)
    {
        return (T) m_values.get("createLocalDatabase");
    }

    // generated-member
    public void modifyDatabase(oracle.cluster.database.RACOneNodeDatabase a0, java.util.List<oracle.cluster.server.Server> a1)
    {
        m_values.put("modifyDatabase", new Object[] {a0, a1});
    }

    /** The management database, its instance answering from the registry entry. */
    public oracle.cluster.database.MgmtDatabase getMgmtDatabase()
    {
        final String name = oracle.cluster.deployment.ClusterwareInfo.MGMTDB_RESOURCE;
        if (!ResourceRegistry.exists(name)) {
            throw new oracle.cluster.util.NotExistsException("resource " + name + " does not exist");
        }
        final oracle.cluster.database.MgmtDatabase db = ResourceRegistry.proxy(oracle.cluster.database.MgmtDatabase.class, name);
        return (oracle.cluster.database.MgmtDatabase) java.lang.reflect.Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {oracle.cluster.database.MgmtDatabase.class},
            (px, m, args) -> m.getName().equals("getDBInstance")
                ? ResourceRegistry.proxy(oracle.cluster.database.MgmtDBInstance.class, name)
                : m.invoke(db, args));
    }

    private static String localNode()
    {
        return new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName();
    }
}
