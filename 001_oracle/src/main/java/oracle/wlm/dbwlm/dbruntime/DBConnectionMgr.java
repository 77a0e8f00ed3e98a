/*
 * Keeps one DBConnectionPool per database, keyed by the slice name of its instances, and creates
 * or removes pools as the topology changes. handleInstUpDown builds, for the previous and the
 * current snapshot, the instances whose performance classes are not all in the set returned by
 * getZeroARPcs. It then calls handleInstanceUp for instances found only in the current set and
 * handleInstanceDown for those found only in the previous one. A pool is created on its first
 * instance up, and it is dropped, with its task scheduler shut down, once its last connection is
 * gone. Every access to the pool map goes through a synchronized method of this manager.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.servicemgmt.DbInstConf;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.topology.InstanceConfig;

public class DBConnectionMgr
{
    //DBID -> DBConnectionPool mapping
    private Map<String, DBConnectionPool> m_ConnectionPools;

    private final DBRuntime m_DBRuntime;
    private final WLMLogger m_DBWLMLogger;

    DBConnectionMgr(DBRuntime dbRuntime)
    {
        m_ConnectionPools = new HashMap<String, DBConnectionPool>();
        m_DBRuntime = dbRuntime;
        m_DBWLMLogger = m_DBRuntime.getContext().getLogger();
    }

    /**
     * Returns null when no instance of dbID has come up yet, or after its pool was removed.
     */
    synchronized DBConnectionPool getDBConnectionPool(String dbID)
    {
        return m_ConnectionPools.get(dbID);
    }

    /**
     * Each pool terminates its own connections before the map is emptied, so no pool stays
     * reachable afterwards.
     */
    synchronized void removeAllDBConnections()
    {
        Iterator<DBConnectionPool> iter =  m_ConnectionPools.values().iterator();
        while (iter.hasNext()) {
            DBConnectionPool dbConnectionPool = iter.next();
            dbConnectionPool.removeAllDBConnections();
        }
        m_ConnectionPools.clear();
    }

    /**
     * Builds a new flat list on each call, so the caller can change it without touching any pool.
     */
    synchronized List<DBConnection> getAllDBConnections()
    {
        List<DBConnection> dbConns = new ArrayList<DBConnection>();

        for (DBConnectionPool pool : m_ConnectionPools.values()) {
            dbConns.addAll(pool.getAllDBConnections());
        }

        return dbConns;
    }

    synchronized Set<DBConnectionPool> getAllDBConnectionPools()
    {
        // Returns a copy so callers can iterate without holding this manager's lock while pools
        // change.
        return new HashSet<DBConnectionPool>(m_ConnectionPools.values());
    }

    synchronized void handleInstanceUp(DbInstConf inst)
    {
        String databaseName = inst.getSliceName();

        // A null slice name is rejected before any pool is created, so no pool is ever keyed by
        // null.
        if (databaseName == null) {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        }

        // The pool is created lazily on the first instance of a database; later instances reuse
        // it.
        DBConnectionPool dbConnPool = m_ConnectionPools.get(databaseName);
        if (dbConnPool == null) {
            dbConnPool = new DBConnectionPool(m_DBRuntime, databaseName);
            m_ConnectionPools.put(databaseName, dbConnPool);
            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Created connection pool for database " + databaseName);
        }

        // The pool throws if this instance already has a connection, so a duplicate up event fails
        // here.
        dbConnPool.handleInstanceUp(inst);
    }

    synchronized void handleInstanceDown(DbInstConf inst)
    {
        String databaseName = inst.getSliceName();

        DBConnectionPool dbConnPool = m_ConnectionPools.get(databaseName);

        // A down event for a database with no pool is an internal error.
        if (dbConnPool == null) {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        }

        dbConnPool.handleInstanceDown(inst);

        // The pool is removed only once it is empty. Its scheduler is shut down first, which can
        // block for up to 20 seconds while this lock is held.
        if (dbConnPool.getAllDBConnections().size() == 0) {
            dbConnPool.destroyDBPoolTaskScheduler();
            m_ConnectionPools.remove(databaseName);
            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Removed connection pool for database " + databaseName +
                                                            " since it has no db connection");
        }
    }

    /**
     * Handles DB instance up/down
     */
    public void handleInstUpDown(Map<String, Set<String>> pcServsMap,
                                 Set<String> spPolicyIds,
                                 TopologySnapshot prevTopSnapshot,
                                 TopologySnapshot curTopSnapshot)
    {
        try {
            // Only server pools that getSpDisplayIdMap returns for spPolicyIds are considered, in
            // both snapshots.
            Set<String> curSpIds = curTopSnapshot.getSpDisplayIdMap(spPolicyIds).keySet();
            Map<String, InstanceConfig> curDbInsts = curTopSnapshot.getInstConfMap(curSpIds);

            Map<String, InstanceConfig> prevDbInsts;
            // With no previous snapshot, every qualifying current instance counts as newly up.
            if (prevTopSnapshot == null) {
                prevDbInsts = new HashMap<String, InstanceConfig>();
            } else {
                Set<String> prevSpIds = prevTopSnapshot.getSpDisplayIdMap(spPolicyIds).keySet();
                prevDbInsts = prevTopSnapshot.getInstConfMap(prevSpIds);
            }

            Map<String, DbInstConf> prevUpInstsConf = getConnInstConfs(prevTopSnapshot, prevDbInsts, pcServsMap);
            Map<String, DbInstConf> curUpInstsConf = getConnInstConfs(curTopSnapshot, curDbInsts, pcServsMap);

            // Ups are handled before downs. For example, previous {A,B} and current {B,C} give up
            // {C} and down {A}.
            Set<DbInstConf> upInstConfs = getDiffInstConfs(curUpInstsConf, prevUpInstsConf);
            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "The newly coming up DB instances with PCs configured are -- "+upInstConfs);
            for (DbInstConf inst : upInstConfs) {
                handleInstanceUp(inst);
            }
            Set<DbInstConf> downInstConfs = getDiffInstConfs(prevUpInstsConf, curUpInstsConf);
            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "The newly going down DB instances with PCs configured are -- "+downInstConfs);
            for (DbInstConf inst : downInstConfs) {
                handleInstanceDown(inst);
            }
        } catch (WLMUncheckedInternalErrorException wie) {
            // Before rethrowing, both snapshots and every live connection are logged at SEVERE so
            // the failing state can be seen.
            StringBuilder excpMesg = new StringBuilder();
            excpMesg.append("The current TopologySnapshot is -- "+curTopSnapshot+"\n");
            excpMesg.append("The previous TopologySnapshot is -- "+prevTopSnapshot+"\n");
            excpMesg.append("The current database connection(s) -- ");
            // getAllDBConnectionPools is synchronized on this same manager, and Java monitors are
            // reentrant, so this call cannot block on its own lock.
            for (DBConnectionPool pool : getAllDBConnectionPools()) {
                for (DBConnection conn : pool.getAllDBConnections()) {
                    excpMesg.append("Connection with Database ID = "+conn.getDBID()+" Instance ID = "+conn.getDBInstanceID()+" ;");
                }
            }
            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.SEVERE, excpMesg.toString());
            throw wie;
        }
    }

    private Map<String, DbInstConf> getConnInstConfs(TopologySnapshot topSnapshot,
                                                     Map<String, InstanceConfig> insts,
                                                     Map<String, Set<String>> pcServsMap)
    {
        Map<String, DbInstConf> instConfs =  new HashMap<String, DbInstConf>();

        for (String inst : insts.keySet()) {
            // Each value is cast to DbInstConf, so a snapshot holding any other InstanceConfig
            // fails with ClassCastException.
            DbInstConf instConf = (DbInstConf)insts.get(inst);

            Set<String> zeroARPcs = instConf.getZeroARPcs(topSnapshot.getAllServiceNames(inst), pcServsMap);

            // Every class reported by getZeroARPcs must be a key of pcServsMap; otherwise an
            // internal error is raised.
            if (!pcServsMap.keySet().containsAll(zeroARPcs)) {
                throw new WLMUncheckedInternalErrorException("Wlmf-3016");
            }

            // The instance is kept only if some performance class is outside the zero set. With 3
            // classes in pcServsMap and 3 in the zero set it is skipped; with 2 in the zero set it
            // is kept.
            if (pcServsMap.keySet().size() > zeroARPcs.size()) {
                instConfs.put(inst, instConf);
            }
        }
        return instConfs;
    }

    /**
     * Returns the configs in instConfBase whose instance names are missing from instConfNew,
     * taking the values from instConfBase. Base {A,B} and new {B} give {A's config}.
     */
    Set<DbInstConf> getDiffInstConfs(Map<String, DbInstConf> instConfBase, Map<String, DbInstConf> instConfNew)
    {
        Set<String> diffInsts = new HashSet<String>(instConfBase.keySet());
        diffInsts.removeAll(instConfNew.keySet());

        Set<DbInstConf> instConfs = new HashSet<DbInstConf>();
        for (String inst : diffInsts) {
            instConfs.add(instConfBase.get(inst));
        }

        return instConfs;
    }
}
