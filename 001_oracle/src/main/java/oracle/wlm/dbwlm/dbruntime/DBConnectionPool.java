/*
 * Holds the connections to the instances of one database, keyed by instance name, and runs the
 * per-cycle database work on them through its own cached thread pool. Each cycle, execDBTask
 * submits MetricsCycleTask jobs that depend on the current phase and records their futures.
 * getDBTaskResult must then be called: it blocks on those futures, merges their results into a
 * DbrDBInfo and may switch the phase. In INITIAL_SETUP one connection, picked in turn, loads the
 * classifiers. In COLLECT_METRICS every connection gets a task, and one-off operations such as
 * sending CGs go only to the first. Changes to the connection map are synchronized; the per-cycle
 * fields are read and written without locking.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.servicemgmt.DbInstConf;
import oracle.wlm.rulefacts.DbInstData;
import oracle.wlm.rulefacts.DbProblem;
import oracle.wlm.rulefacts.DbrDBInfo;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.servercommon.util.ExceptionHelper;

public class DBConnectionPool
{
    public enum DBPoolPhase {INITIAL_SETUP, COLLECT_METRICS}

    /**
     * The database key the manager used to create this pool, that is, the instances' slice name.
     */
    private final String m_DBID;

    private final DBRuntime m_DBRuntime;

    // dbInstanceID -> DBConnection mapping
    private final Map<String, DBConnection> m_DBConnections;

    /**
     * The last value read from getOCRPcToCgVersion. It is refreshed only after a metrics cycle and
     * is reported in DbrDBInfo.
     */
    private int m_DBRscSettingsVer = 0;

    /**
     * Starts as INITIAL_SETUP and is changed only by doTransition.
     */
    private DBPoolPhase m_PoolCurPhase;

    /**
     * Null until a task result first reports a capability. COLLECT_METRICS cannot run without it.
     */
    private DBCapability m_DBCap;

    /**
     * Set in the constructor and cleared only by destroyDBPoolTaskScheduler.
     */
    private ExecutorService m_DBTaskScheduler;

    // the pending result of the DB task issued on each connection
    private Map<DBConnection, Future<WLMInstInfo>> m_WlmInstResult;

    /**
     * Holds the most recent summary, replaced whole in each getDBTaskResult. It stays null until
     * the first result is gathered.
     */
    private AtomicReference<DbrDBInfo> m_DBInfo;

    private static final int SCHEDULER_AWAIT_TERMINATION_TIME = 20; // seconds
    /**
     * The metrics cycle counter wraps at this value, so RM checks and policy pushes run at least
     * once every 60 metrics cycles.
     */
    private static final int CHECKRM_MAX_CNT = 60;

    // DB Slice CPU information for PMs - server pool ID to number of CPUs mapping
    private Map<String, Integer> m_SliceCpus;

    /**
     * Starts below any non-negative policy version, so a capable database gets its first policy
     * info pushed.
     */
    private long m_PolicyInfoVer = -1;
    private int m_MetricsCycleCnt = 0;
    /**
     * Set when the chosen DbProblem asks for a database check. It forces an RM operation in the
     * next metrics cycle.
     */
    private boolean m_checkRMnow = false;

    /**
     * Starts at -1 so the first round-robin step selects index 0.
     */
    private int m_ConnUsed = -1;

    private final WLMLogger m_DBWLMLogger;

    DBConnectionPool(DBRuntime dbRuntime, String dbId)
    {
        m_DBRuntime = dbRuntime;
        m_DBID = dbId;
        m_DBConnections = new HashMap<String, DBConnection>();
        m_DBInfo = new AtomicReference<DbrDBInfo>();
        m_PoolCurPhase = DBPoolPhase.INITIAL_SETUP;
        m_WlmInstResult = new HashMap<DBConnection, Future<WLMInstInfo>>();
        m_SliceCpus = new HashMap<String, Integer>();
        m_DBWLMLogger = m_DBRuntime.getContext().getLogger();

        createDBPoolTaskScheduler();
    }

    String getDBID()
    {
        return m_DBID;
    }

    synchronized List<DBConnection> getAllDBConnections()
    {
        return new ArrayList<DBConnection>(m_DBConnections.values());
    }

    /**
     * deleteWlmPlan is tried on each connection until one reports success. Every connection is
     * terminated either way.
     */
    synchronized void removeAllDBConnections()
    {
        boolean planDeleted = false;
        for (String name : m_DBConnections.keySet()) {
            DBConnection dbConn = m_DBConnections.get(name);
            if (planDeleted != true) {
                planDeleted = dbConn.deleteWlmPlan();
            }
            dbConn.terminateConnection();
        }

        m_DBConnections.clear();
        m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINER,
                "All DB connections  removed from DB connection pool with DB ID " + m_DBID);
    }

    synchronized DBConnection getDBConnection(String dbInstanceID)
    {
        return m_DBConnections.get(dbInstanceID);
    }

    /**
     * Logs only when the version actually changes.
     */
    private void updateCGVer()
    {
        int ocrVer = m_DBRuntime.getOCRPcToCgVersion();

        if (m_DBRscSettingsVer != ocrVer) {
            m_DBRscSettingsVer = ocrVer;
            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINE, "The version of the CG mappings for the database " + m_DBID
                    + " is updated as " + ocrVer);
        }
    }

    void execDBTask(String cycleId,
                    TopologySnapshot topSnapshot,
                    PolicyInfo policyInfo,
                    WLMInstanceContext ctxt,
                    PCNegativePSMTimestamp pcNegPSMTimestamp,
                    String sliceCpuKnobSP,
                    Map<String, Integer> sliceCpuKnobCnts)
    {
        // Futures from an earlier cycle that were never collected are dropped here.
        m_WlmInstResult.clear();
        List<DBConnection> dbConns = getAllDBConnections();

        if (m_PoolCurPhase == DBPoolPhase.INITIAL_SETUP) {
            execLoadClassifiers(cycleId, dbConns, topSnapshot, policyInfo, ctxt);
        } else if (m_PoolCurPhase == DBPoolPhase.COLLECT_METRICS) {
            execCollectMetrics(cycleId, dbConns, topSnapshot, policyInfo, ctxt, pcNegPSMTimestamp, sliceCpuKnobSP,
                    sliceCpuKnobCnts);
        }
    }

    private void execLoadClassifiers(String cycleId,
                                     List<DBConnection> dbConns,
                                     TopologySnapshot topSnapshot,
                                     PolicyInfo policyInfo,
                                     WLMInstanceContext ctxt)
    {
        // Round-robin pick: with 3 connections, m_ConnUsed goes -1→0, 1, 2, 0. An empty pool makes
        // the modulo throw ArithmeticException.
        m_ConnUsed = (m_ConnUsed + 1) % dbConns.size();
        DBConnection conn = dbConns.get(m_ConnUsed);
        String instID = conn.getDBInstanceID();

        DBOperations operations = new DBOperations(cycleId);

        operations.loadClassifiers();
        // The RM check is always requested together with the classifier load, so both results
        // decide the move to COLLECT_METRICS.
        operations.initRMCheck().rmOperation(true).done();

        Future<WLMInstInfo> result = m_DBTaskScheduler.submit(new MetricsCycleTask(conn,
                                                                                   topSnapshot,
                                                                                   policyInfo,
                                                                                   ctxt,
                                                                                   operations));
        m_WlmInstResult.put(conn, result);

        m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Scheduled the classifier uploading task for database " + m_DBID +
                " through the instance " + instID);
    }


    private void execCollectMetrics(String cycleId,
                                    List<DBConnection> dbConns,
                                    TopologySnapshot topSnapshot,
                                    PolicyInfo policyInfo,
                                    WLMInstanceContext ctxt,
                                    PCNegativePSMTimestamp pcNegPSMTimestamp,
                                    String sliceCpuKnobSP,
                                    Map<String, Integer> sliceCpuKnobCnts)
    {
        // Reaching this phase requires a capability from an earlier result. Without one it is an
        // internal error.
        if (m_DBCap == null) {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        }

        if (m_DBCap.getPcPolicyInfo() && m_PolicyInfoVer < policyInfo.getVersion()) {
            // Newer policy info: restart the cycle count so it gets pushed in this cycle
            m_MetricsCycleCnt = 0;
        }

        // Counter example: at 0 the cycle pushes policy info (if supported), runs RM and posts the
        // alert interval; at 6, 12 and so on it only posts the alert; after 59 it wraps to 0.
        boolean compareCG = m_DBCap.getMonolithicRm();
        boolean pushPcPi = m_DBCap.getPcPolicyInfo() && m_MetricsCycleCnt == 0;
        boolean rmOper = m_checkRMnow || m_MetricsCycleCnt == 0;
        boolean emAlertOper = (m_MetricsCycleCnt % 6) == 0;
        m_MetricsCycleCnt = (m_MetricsCycleCnt + 1) % CHECKRM_MAX_CNT;

        // The connection at this index receives rmOperation(true); all others receive false, so
        // one instance is advanced in turn.
        m_ConnUsed = (m_ConnUsed + 1) % dbConns.size();

        for (int cnt = 0; cnt < dbConns.size(); cnt++)
        {
            DBConnection conn = dbConns.get(cnt);
            String instID = conn.getDBInstanceID();
            InstanceConfig instConf = topSnapshot.getDbInstConfFromInst(instID);
            String spId = instConf.getSpId();
            String sliceName = instConf.getSliceName();

            // Knob counts given for this server pool override the cached CPU count for the pool's
            // slice.
            if (spId.equals(sliceCpuKnobSP) && sliceCpuKnobCnts.get(sliceName) != null) {
                m_SliceCpus.put(spId, sliceCpuKnobCnts.get(sliceName));
            }

            Integer sliceCpu = m_SliceCpus.get(spId);

            DBOperations operations = new DBOperations(cycleId, m_DBCap);

            // The flags are cleared after first use, so CGs, policy info and the alert interval go
            // only to the first connection in the list.
            if (compareCG) {
                operations.sendCgs(m_DBRuntime.getCurrentResourcePlan());
                compareCG = false;
            }

            if (pushPcPi) {
                operations.pushPcPolicyInfo();
                pushPcPi = false;
            }

            if (emAlertOper) {
                operations.postPSMInfo(new PCNegativePSMInterval(pcNegPSMTimestamp, ctxt.getTimeSource()));
                emAlertOper = false;
            }

            // On RM cycles every connection gets an RM operation; only the designated one gets
            // true.
            if (rmOper) {
                operations.rmOperation(cnt == m_ConnUsed);
            }

            // With no cached CPU count the instance is asked for it. Otherwise the count is sent,
            // but only if the database supports instance caging.
            if (sliceCpu == null) {
                operations.fetchSliceCpus();
            } else if (m_DBCap.getInstCagingKnob()) {
                operations.sendSliceCpus(sliceCpu);
            }

            operations.fetchMetrics();
            operations.done();

            Future<WLMInstInfo> result = m_DBTaskScheduler.submit(new MetricsCycleTask(conn,
                                                                                       topSnapshot,
                                                                                       policyInfo,
                                                                                       ctxt,
                                                                                       operations));
            m_WlmInstResult.put(conn, result);

            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Scheduled the metrics collection task for database " +
                    m_DBID + "server pool " + instConf.getSpId() + " instance " + conn.getDBInstanceID());
        }
    }

    DBPoolPhase getDBPoolPhase()
    {
        return m_PoolCurPhase;
    }

    /**
     * Blocks on each pending future in turn, then folds the results into the pool state and the
     * returned metrics list, one entry per connection.
     */
    List<WLMPartialMetrics> getDBTaskResult(PolicyInfo policyInfo)
    {
        List<WLMPartialMetrics> metricsList = new ArrayList<WLMPartialMetrics>();
        Set<DbInstData> instCPUSet = new HashSet<DbInstData>();

        boolean classifiersLoaded = true; // logical &'ed over all instances
        boolean rmOperOK = true; // logical &'ed over all instances
        boolean pushPcPiOK = false; // logical |'ed over all instances
        boolean emAlertOperOK = false; // logical |'ed over all instances
        DbProblem dbProblem = null;
        String problemInst = null;

        for (DBConnection conn : m_WlmInstResult.keySet()) {
            try {
                Future<WLMInstInfo> out = m_WlmInstResult.get(conn);
                // The cast assumes every task yields a WLMDbInstInfo.
                WLMDbInstInfo wlmInstInfo = (WLMDbInstInfo) out.get();

                metricsList.add(wlmInstInfo.getWlmInstMetrics());

                instCPUSet.add(wlmInstInfo.getDbInstData());

                if (wlmInstInfo.getDbProblem() != null) {

                    String instID = conn.getDBInstanceID();
                    // When several instances report problems, the one with the lexicographically
                    // smallest instance ID wins, for example "inst1" over "inst2", so the choice
                    // does not depend on map order.
                    if (problemInst == null || problemInst.compareTo(instID) > 0) {
                        dbProblem = wlmInstInfo.getDbProblem();
                        problemInst = instID;
                    }
                }

                classifiersLoaded &= wlmInstInfo.getClassifiersLoaded();
                rmOperOK &= wlmInstInfo.getRmOperOK();
                pushPcPiOK |= wlmInstInfo.getPushPcPolicyInfo();
                emAlertOperOK |= wlmInstInfo.getEMAlertOperOK();

                // Only the first capability ever seen is kept; later results do not replace it.
                if (m_DBCap == null) { // Got the DBCap for the first time
                    m_DBCap = wlmInstInfo.getDBCap();
                }

                m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINER, "Finished the issued task for database " + m_DBID +
                        " instance " + conn.getDBInstanceID() + " in the phase " + m_PoolCurPhase);
            } catch (InterruptedException ie) {
                // Any failure aborts collection before the pool state, DbrDBInfo or phase is
                // updated; the ExecutionException's cause is rethrown through
                // ExceptionHelper.launderThrowable.
                throw new WLMUncheckedInternalErrorException("Wlmf-3016", ie);
            } catch (ExecutionException ee) {
                throw ExceptionHelper.launderThrowable(ee.getCause());
            }
        }

        if (m_PoolCurPhase == DBPoolPhase.COLLECT_METRICS) {
            updateCGVer();
        }

        if (pushPcPiOK) {
            // The version is recorded only if some instance confirmed the push, so a failed push
            // is retried next cycle.
            m_PolicyInfoVer = policyInfo.getVersion();
        }

        m_checkRMnow = (dbProblem != null && dbProblem.needCheckDB());

        DbrDBInfo dbInfo = new DbrDBInfo(m_DBID, m_PoolCurPhase, dbProblem, m_DBRscSettingsVer, m_DBCap, instCPUSet, emAlertOperOK);
        m_DBInfo.set(dbInfo);

        // The transition uses the ANDed flags, so one failing instance keeps or returns the pool
        // to INITIAL_SETUP.
        doTransition(m_DBCap, classifiersLoaded, rmOperOK);

        return metricsList;
    }

    /**
     * Moves forward only when a capability is known and every instance loaded classifiers and
     * passed RM. Moves back when either flag fails, resetting the counter so the next metrics
     * cycle runs the full set of operations again. Both tests cannot fire in the same call,
     * because the forward move needs both flags to be true.
     */
    private void doTransition(DBCapability dbCap, boolean classifiersLoaded, boolean rmOperOK)
    {
        boolean transition = false;

        if (m_PoolCurPhase == DBPoolPhase.INITIAL_SETUP && dbCap != null &&
                classifiersLoaded && rmOperOK) {
            m_PoolCurPhase = DBPoolPhase.COLLECT_METRICS;
            transition = true;
        }

        if (m_PoolCurPhase == DBPoolPhase.COLLECT_METRICS && (!classifiersLoaded || !rmOperOK)) {
            m_MetricsCycleCnt = 0;
            m_PoolCurPhase = DBPoolPhase.INITIAL_SETUP;
            transition = true;
        }

        if (transition) {
            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINE, "The current execution phase for the database " + m_DBID +
                    " is transformed to " + m_PoolCurPhase);
        }
    }

    DbrDBInfo getDbrDBInfo()
    {
        return m_DBInfo.get();
    }

    /**
     * Called from the constructor. The cached pool creates threads on demand.
     */
    void createDBPoolTaskScheduler()
    {
        m_DBTaskScheduler = Executors.newCachedThreadPool();
        m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINER,
                "Created the task scheduler for  the database with DB ID " + m_DBID);
    }

    void destroyDBPoolTaskScheduler()
    {
        // Already-submitted tasks still run to completion. If they take longer than 20 seconds an
        // error is thrown and the field keeps its reference.
        m_DBTaskScheduler.shutdown();
        try {
            if (!m_DBTaskScheduler.awaitTermination(SCHEDULER_AWAIT_TERMINATION_TIME, TimeUnit.SECONDS)) {
                throw new WLMUncheckedInternalErrorException("Wlmd-2018", "DB Task", null);
            }
        } catch (InterruptedException ie) {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", ie);
        }
        m_DBTaskScheduler = null;
        m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINER,
                "Destroyed the task scheduler for  the database with DB ID " + m_DBID);
    }

    /**
     * Terminates and removes the instance's connection; a down event for an unknown instance is an
     * internal error.
     */
    synchronized void handleInstanceDown(DbInstConf inst)
    {
        String instanceName = inst.getName();
        DBConnection dbConn = m_DBConnections.get(instanceName);
        if (dbConn != null) {
            dbConn.terminateConnection();
            m_DBConnections.remove(instanceName);
            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINEST,
                    "DB Instance ID " + instanceName + " removed from DB connection pool with DB ID " + m_DBID);
        } else {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        }
    }

    /**
     * The connection is created through the runtime's provider. A second up event for the same
     * instance name is an internal error.
     */
    synchronized void handleInstanceUp(DbInstConf inst)
    {
        String databaseName = inst.getSliceName();
        String instanceName = inst.getName();

        // Remember: per instance
        DBConnection dbConnection = m_DBConnections.get(instanceName);
        if (dbConnection == null) {
            dbConnection = m_DBRuntime.getDBConnProvider().createDBConnection(inst);
            m_DBConnections.put(instanceName, dbConnection);
            m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "DB Instance ID " + instanceName +
                    " added to DB connection pool with DB ID " + databaseName);
        } else {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        }
    }

    /**
     * Returns the live map, not a copy, so callers see later updates from execCollectMetrics.
     */
    Map<String, Integer> getDbSliceCpus()
    {
        return m_SliceCpus;
    }
}
