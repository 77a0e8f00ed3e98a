/*
 * Holds one JDBC connection, opened as APPQOSSYS, to a single database instance and runs every
 * workload-management operation for that instance over it. executeMetricsCycle is the per-cycle
 * entry point: it asks a DBOperations object which steps to run and gathers each result in a
 * WLMDbInstInfoBuilder. Each operation first calls ensureOpenConnection, which reopens the
 * connection when needed and refreshes the classifier state. Failures go through
 * handleWLMDatabaseException, which rolls back, logs at a throttled rate and rethrows a classified
 * exception. Callers share the connection and flags through synchronized methods, and
 * terminateConnection disables the object for good.
 */
package oracle.wlm.dbwlm.dbruntime;

import static oracle.wlm.common.log.WLMLogger.WLMLogLevel.CONFIG;
import static oracle.wlm.common.log.WLMLogger.WLMLogLevel.FINE;
import static oracle.wlm.common.log.WLMLogger.WLMLogLevel.FINER;
import static oracle.wlm.common.log.WLMLogger.WLMLogLevel.FINEST;
import static oracle.wlm.common.log.WLMLogger.WLMLogLevel.WARNING;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.cluster.wlm.container.persistence.PasswdFetcher;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.pool.OracleDataSource;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.dbwlm.persistence.DBWLMNoWalletException;
import oracle.wlm.dbwlm.persistence.DBWLMPersistenceMgrException;
import oracle.wlm.dbwlm.servicemgmt.AdminDbInstConf;
import oracle.wlm.dbwlm.servicemgmt.DbInstConf;
import oracle.wlm.rulefacts.DbInstData;
import oracle.wlm.rulefacts.DbProblem;
import oracle.wlm.rulefacts.ManagementDbProblem;
import oracle.wlm.rulefacts.MeasurementDbProblem;
import oracle.wlm.rulefacts.MsgPart;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMRuntimeException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.log.LogHelper;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.servercommon.util.TestHookLocation;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSource;

/**
 *  An instance of this class represents the connection to one instance of a database. Besides holding the
 *  connection it offers the operations performed through it, such as terminating the connection, pushing
 *  QoS intervals to the DB and several others. DB Connections are specific to the DBID and the instance.
 */
public class DBConnection
{

  /**
   * Joined with an error number by getOraErrorString to build the error parameter of problem
   * messages, e.g. 942 becomes "ORA-942" with no padding.
   */
  private static final String ORA_ERR_PREFIX = "ORA-";

  /**
   * Asked for the password of m_DBID each time ensureOpenConnection opens a new connection; the
   * password is not kept in any field.
   */
  private final PasswdFetcher             m_passwdFetcher;
  /**
   * Not final: when it is null, executeMetricsCycle creates a DBCapabilityFetcherImpl bound to
   * this object the first time the capability is unknown, and reuses it afterwards.
   */
  private DBCapabilityFetcher             m_dbcFetcher;

  /**
   * Identifies the database; used for the password lookup and added as a parameter to every
   * problem message built here.
   */
  private final String m_DBID;
  /**
   * Selects this instance's configuration and services from the topology snapshot, and is passed
   * as the argument of the RM plan checksum call.
   */
  private final String m_DBInstanceID;
  private final String m_SQLConnectionURL;
  private final String m_UserName;


  /**
   * Each DBConnection instance has only one DB connection to handle the different kinds of jobs on the DB
   */
  private Connection      m_SQLConnection;

  /**
   * Last exception seen by logException, paired with m_instExcepCnt; logThisOccurence compares
   * each new failure with it to decide whether a repeat is logged.
   */
  private Exception m_instException;
  private int       m_instExcepCnt              = 0;
  private final WLMLogger m_DBWLMLogger;
  private final Map<String, String> m_configMap;

  /**
   * With the value 100, a failure that repeats without change is logged on its 1st, 100th, 200th
   * and later hundredth occurrences.
   */
  private final int         EXCEPTION_LOG_RATE          = 100;
  /**
   * Set only by terminateConnection and never cleared; afterwards ensureOpenConnection throws
   * NotOpenException, so every DB operation on this object fails.
   */
  private boolean           m_DBConnIsTerminated        = false;
  /**
   * Accepted RM plan checksums: verifyRMplanCheckSum accepts either constant, while checkQosplan
   * accepts only APPQOSPLAN_CHECKSUM_11R202ABOVE.
   */
  private static final long APPQOSPLAN_CHECKSUM_11R201  = 1122895314L;
  private static final long APPQOSPLAN_CHECKSUM_11R202ABOVE  = 2279419690L;
  /**
   * Counts retrieveRawMetrics calls since the last reset, capped at NOROWS_CNT; while it is below
   * the cap an empty metrics view is reported as missing metrics instead of failing the cycle.
   */
  private int m_tolerateNoRowsCnt = 0;
  private static final int NOROWS_CNT               = 2;

  /**
   * Whether the DB holds classifier data. Written by queryWLMClassifiers on each new connection,
   * by executeMetricsCycle and by uploadClassifier; when false, metrics are reported as missing
   * and pushPcPolicyInfo does nothing.
   */
  private boolean           m_classifiersLoaded;

  /**
   * Base value in ms for the login timeout (set in seconds) and the oracle.jdbc.ReadTimeout property;
   * ensureOpenConnection multiplies it by getWlmMultiplier, so a multiplier of 3 gives 12000.
   */
  private static final int  CONN_TIMEOUT            = 4000;
  /**
   * Error code that checkQosplan turns into a false result and verifyRMplanCheckSum into an
   * Activate_RMPlan problem; both log it as the appqos plan not being active.
   */
  private static final int  RM_ACTIVE_ORAERR        = 44823;
  /**
   * Milliseconds, as measured by m_timeSource, above which logCallDuration tags a call as LONG
   * CALL.
   */
  private static final int  LONG_CALL_THRESHOLD     = 4000;

  /**
   * Consumer groups managed here carry this prefix in the DB: updateDBResourceSettings adds it to
   * bound group names and queryDBCurRscSettings strips it, so ResourceSettings hold only the bare
   * names.
   */
  private static final String CG_PREFIX             = "ORA$APPQOS_";


  // For server side info
  private long    m_ServerSID;
  /**
   * These session and process fields are filled by getServerSideInfo and read only by
   * dumpServerSideInfo.
   */
  private long    m_ServerClientPID;
  private Date    m_ServerLogonTime;
  private long    m_ServerFGOraclePID;
  private long    m_ServerFGPID;

  /**
   * Clock used only to time the calls made by uploadClassifier and deleteWlmPlan for
   * logCallDuration.
   */
  private final TimeSource m_timeSource;
  /**
   * Test hook that uploadClassifier invokes right after connecting, passing the connection and the
   * policy.
   */
  private final TestHookDispatcher m_testHookDispatcher;

  /**
   * Receives each per-class metrics row that passes the checks in retrieveRawMetrics, before the
   * row is wrapped into PCMetrics.
   */
  private final SensorValueWriter<RawDBInstMetrics> m_sensorValueWriter;


  /**
   * Constants for all the SQL statements needed.
   */
  private enum DBOperationSQLStatement {
    // DatabaseWLMStatsPersistenceMgr table related statements
    DELETE_EXISTING_DATA            ("DELETE FROM WLM_METRICS_STREAM"),
    /**
     * The three parameters are the timestamp, the performance class name and its negative PSM
     * interval, bound in that order by pushWLMAlertMetrics after DELETE_EXISTING_DATA has emptied
     * the table.
     */
    INSERT_NEW_DATA                 ("INSERT INTO WLM_METRICS_STREAM VALUES (?, ?, ?)"),

    // query the Oracle version running in the DB
    QUERY_DB_VERSION                ("call dbms_utility.db_version(?, ?)"),

    // query the WLM Capabilities in the DB
    QUERY_DB_CAPABILITY             ("begin ? := dbms_wlm.get_capabilities(?); end;"),

    // Server side APIs
    SET_RM_PLAN                     ("call dbms_wlm.set_rm_plan()"),
    /**
     * The function result is out parameter 1; checkRMenabledPLSQL treats 0 as disabled and any
     * other value as enabled.
     */
    CHECK_RM_ENABLED_PLSQL          ("begin ? := dbms_wlm.check_rm_enable(); end;"),
    /**
     * Query alternative to CHECK_RM_ENABLED_PLSQL; checkRMenabledSQL reads the first row and
     * treats the value "OFF" as disabled.
     */
    CHECK_RM_ENABLED_SQL            ("select cpu_managed from v$rsrc_plan where is_top_plan='TRUE'"),
    /**
     * Parameters are the number of performance class names in the policy and the policy's PcInfo
     * string.
     */
    PUSH_PC_INFO                    ("call dbms_wlm.submit_wlmpcinfo (?, ?)"),

    // per Performance Class raw metrics, metrics view version 1
    SELECT_CPU_METRICS_VIEW1        ("SELECT PC_NAME,CALLSPERSEC, ERRCALLSPERSEC, RESPONSETIMEPERCALL, " +
                                            "CPUPERCALL, CPUWAITPERCALL, IOPERCALL, IOWAITPERCALL, " +
                                            "GCPERCALL, GCWAITPERCALL FROM v$wlm_pcmetric"),

    // per Performance Class raw metrics, metrics view version 3
    SELECT_CPU_METRICS_VIEW3        ("SELECT PC_NAME, REQUESTSPERSEC, ERRREQUESTSPERSEC, RESPONSETIMEPERREQUEST, " +
                                            "CPUPERREQUEST, CPUWAITPERREQUEST, IOPERREQUEST, IOWAITPERREQUEST, " +
                                            "GCPERREQUEST, GCWAITPERREQUEST FROM v$wlm_pcmetric"),


    /**
     * A count above zero means classifiers are loaded; queryWLMClassifiers runs it on every new
     * connection.
     */
    SELECT_WLM_CLASSIFIER           ("SELECT count(*) FROM wlm_classifier_plan"),

    /**
     * Statements to upload classification rules to databases:
     */
    CREATE_WLMPLAN                      ("{call dbms_wlm.create_wlmplan(?)}"),
    /**
     * Called once per entry of PolicyInfo.getPcWRCs, each time with the total number of
     * performance classes.
     */
    SUBMIT_WLMPCS                       ("{call dbms_wlm.submit_wlmpcs(?,?)}"),
    /**
     * Parameters are a constant 1, one classifier string and the integer the policy maps it to.
     */
    ADD_WLMCLASSIFIERS                  ("{call dbms_wlm.add_wlmclassifiers(?, ?, ?)}"),
    /**
     * Last step of the upload sequence; when any step fails with a SQLException, ABORT_WLMPLAN
     * runs instead.
     */
    SUBMIT_WLMPLAN                      ("{call dbms_wlm.submit_wlmplan()}"),

    // to clean up classification rules in databases:
    DELETE_WLMPLAN                      ("{call dbms_wlm.delete_wlmplan()}"),
    ABORT_WLMPLAN                       ("{call dbms_wlm.abort_wlmplan()}"),

    /**
     * These two queries serve queryInstCPU when instance caging is not used: one reads the
     * physical CPU count, the other the current configured CPU count.
     */
    SELECT_PHYSICAL_CPU                 ("SELECT VALUE FROM v$osstat WHERE stat_name='NUM_CPUS'"),
    SELECT_AVAILABLE_CPU                ("SELECT cpu_count_current FROM v$license"),

    /**
     * Statements for Instance Caging operations
     */
    QUERY_INST_CPU                      ("{call dbms_wlm.get_cpu_count(?, ?)}"),
    /**
     * Out parameters 1 and 2 return the physical and configured CPU counts after the change;
     * parameter 3 carries the requested count.
     */
    SET_INST_CPU                        ("{call dbms_wlm.set_cpu_count(?, ?, ?)}"),


    /**
     * Statements for RM plan operations
     */
    QUERY_RMPLAN_CHECKSUM               ("{call ? := dbms_wlm.check_rm_plan(?)}"),

    /**
     * For consumer group operations
     */
    SELECT_CG_MAPPINGS                  ("SELECT VALUE, CONSUMER_GROUP FROM " +
                                             "DBA_RSRC_GROUP_MAPPINGS " +
                                               "WHERE ATTRIBUTE = 'PERFORMANCE_CLASS' AND STATUS is null AND VALUE <> ':Sys'"),

    DELETE_CG_MAPPINGS                  ("begin dbms_rmin.rm$_up_consumer_group_mappings(dbms_rmin.upcgm_table_type(" +
                                             "dbms_resource_manager.performance_class)," +
                                             "dbms_rmin.upcgm_table_type(NULL)," +
                                             "dbms_rmin.upcgm_table_type(NULL));" +
                                             " end;"),

    SELECT_ALL_CGS                      ("SELECT CONSUMER_GROUP FROM DBA_RSRC_CONSUMER_GROUPS WHERE " +
                                             "CONSUMER_GROUP like " + "'"),


    /**
     * Statements Testing
     */
    ADD_EVENT_TRACE                     ("alter session set events '10046 trace name context forever, level 12'"),

    /**
     * Joins the session with its server process and picks this connection's own session by
     * comparing audsid with the session id of the caller.
     */
    GET_SERVER_SIDE_CONN_INFO           ("select vs.sid, vs.process, vs.logon_time, vp.pid, vp.spid from v$session vs, v$process vp " +
                                            "where vs.paddr = vp.addr and audsid = sys_context('userenv','sessionid')")

    ;

    private final String  m_SQLStatement;


    DBOperationSQLStatement(String sql) {
      m_SQLStatement = sql;
    }

    String sql() {
      return m_SQLStatement;
    }

  }  // enum DBOperationSQLStatement


  /**
   * Rejects any null argument with an unchecked internal error. The capability fetcher stays null
   * until executeMetricsCycle first needs it, and the config map is copied, so later changes to
   * the caller's map do not affect timeouts or tracing.
   */
  DBConnection(PasswdFetcher passwdFetcher,
               String dbId, String dbInstanceId, String dbConnectionURL, WLMLogger logger,
               Map<String, String> configMap,
               TimeSource timeSource, TestHookDispatcher testHook,
               SensorValueWriter<RawDBInstMetrics> sensorValueWriter)
  {
    if (passwdFetcher == null || dbId == null || dbInstanceId == null || dbConnectionURL == null || logger == null || configMap == null ||
        timeSource == null || testHook == null || sensorValueWriter == null)
      throw new WLMUncheckedInternalErrorException("Wlmf-3016");

    m_passwdFetcher   = passwdFetcher;
    m_DBInstanceID    = dbInstanceId;
    m_SQLConnectionURL= dbConnectionURL;
    m_DBID            = dbId;
    // connections are made as the APPQOSSYS user
    m_UserName        = "APPQOSSYS";

    m_DBWLMLogger   = logger;
    m_timeSource = timeSource;
    m_configMap = new HashMap<> (configMap);
    m_testHookDispatcher = testHook;
    m_sensorValueWriter = sensorValueWriter;
  }


  /**
   * Same as the first constructor but takes a preset capability fetcher, which may be null; in
   * that case one is created on demand in executeMetricsCycle.
   */
  DBConnection(PasswdFetcher passwdFetcher, DBCapabilityFetcher dbcFetcher,
      String dbId, String dbInstanceId, String dbConnectionURL, WLMLogger logger,
      Map<String, String> configMap, TimeSource timeSource, TestHookDispatcher testHook,
      SensorValueWriter<RawDBInstMetrics> sensorValueWriter)
  {
    if (passwdFetcher == null || dbId == null || dbInstanceId == null || dbConnectionURL == null || logger == null || configMap == null ||
        timeSource == null || sensorValueWriter == null)
      throw new WLMUncheckedInternalErrorException("Wlmf-3016");

    m_passwdFetcher   = passwdFetcher;
    m_dbcFetcher      = dbcFetcher;

    m_DBInstanceID    = dbInstanceId;
    m_SQLConnectionURL= dbConnectionURL;
    m_DBID            = dbId;
    // connections are made as the APPQOSSYS user
    m_UserName        = "APPQOSSYS";

    m_DBWLMLogger   = logger;
    m_timeSource = timeSource;
    m_configMap = new HashMap<> (configMap);
    m_testHookDispatcher = testHook;
    m_sensorValueWriter = sensorValueWriter;
  }

  /**
   * This is the main API of the DBConnection to execute a metrics cycle.
   * @param topoSnapshot
   * @param policyInfo
   * @param operations
   * @return the information collected from the instance in this cycle
   */
  synchronized public WLMInstInfo executeMetricsCycle
                      (TopologySnapshot topoSnapshot, PolicyInfo policyInfo, DBOperations operations)
  {
    // The cast is outside the try, so the snapshot must hold a DbInstConf for this instance or a
    // ClassCastException leaves the method.
    DbInstConf instConf = (DbInstConf) topoSnapshot.getDbInstConfFromInst (m_DBInstanceID);

    Set<String> runningServs = topoSnapshot.getAllServiceNames (m_DBInstanceID);

    Map<String, Set<String>> pcServsMap = policyInfo.getPcServiceMap();

    // Collects the outcome of each step; it is emitted even when one of the three DB exceptions
    // stops the remaining steps.
    WLMDbInstInfoBuilder  instInfoBuilder
               = new WLMDbInstInfoBuilder (instConf, runningServs, pcServsMap, m_DBWLMLogger);

    try
    {
      // An init RM check starts over: the classifier state is false until a load or a new
      // connection proves otherwise, and the no-rows tolerance is restored. Any other cycle
      // assumes the classifiers are present.
      if (operations.doInitRMCheck ()) {
        // reset the status of the classifiers and the tolerated no-rows count
        m_classifiersLoaded = false;
        m_tolerateNoRowsCnt = 0;
      } else {
        m_classifiersLoaded = true;
      }

      // uploadClassifier either returns true or throws, so on failure m_classifiersLoaded is not
      // assigned here and the exception is recorded by a catch below.
      if (operations.doLoadClassifiers ()) {
        m_classifiersLoaded = uploadClassifier (policyInfo);
      }

      DBCapability dbCap = null;

      // get the DB capability
      if (!operations.dbCapKnown()) {
        // the DB capability is not known yet, so query it from the DB
        if (m_dbcFetcher == null)
          m_dbcFetcher = new DBCapabilityFetcherImpl (this);
        dbCap = m_dbcFetcher.queryDBCap ();
      } else {
        dbCap = operations.getDBCap();
      }

      if (dbCap == null)
        throw new WLMUncheckedInternalErrorException("Wlmf-3016");

      // DB capability data is now available to check the DB version later on
      instInfoBuilder.dbCapability(dbCap);


      // The metrics view version is taken from dbCap; retrieveRawMetrics accepts
      // only versions 1 and 3.
      if (operations.doFetchMetrics ()) {
        instInfoBuilder.instMetrics
                      (retrieveRawMetrics (operations.getCycleId(), instConf.getSpId(), instConf.getSliceName(),
                                           policyInfo.getPcServiceMap().keySet(), dbCap.getMetricViewVersion()));
      }


      // processing CPU count fetch
      if (operations.doFetchSliceCpus() && operations.doSendSliceCpus()) {
        // Fetching and sending CPU counts in the same cycle is an internal error, so at most one
        // of the two CPU steps below runs.
        throw new WLMUncheckedInternalErrorException("Wlmf-3016");
      }

      if (operations.doFetchSliceCpus()) {
        // The false argument makes queryInstCPU use the two plain queries rather than the caging
        // procedure.
        DbInstData instData = new DbInstData (queryInstCPU(false), instConf);
        instInfoBuilder.instData(instData);
      }

      else if (operations.doSendSliceCpus()) {  // setting
        DbInstData instData = new DbInstData (setInstCpu(operations.getSliceCpus()), instConf);
        instInfoBuilder.instData(instData);
      }

      // Stays true when no RM step runs or the step raises no problem; among the steps only
      // ENSURE_QOSPLAN can make it false without an exception.
      boolean  rmPlanOK = true;

      if (operations.doRmOperation()) {
        // MO checks are asked for on admin-managed instances, or when every performance class is
        // zero-arrival-rate or in the policy's MO set, as decided by onlyMoPCs.
        boolean checkMOs = instConf instanceof AdminDbInstConf;

        checkMOs |= onlyMoPCs(policyInfo.getMoPcs(), instConf.getZeroARPcs (runningServs, pcServsMap),
                              pcServsMap.keySet());

        DBCapability.CheckRMOpers checkRMOpers = dbCap.getRMOpers(checkMOs, operations.doInitRMCheck());

        // doRmOperCurThread decides, from whether the operation is per database, if this call runs
        // it; when it does not, rmPlanOK stays true.
        if (operations.doRmOperCurThread(checkRMOpers.isPerDBOper()))
          rmPlanOK = doRMOperation (checkRMOpers, dbCap);
      }
      instInfoBuilder.rmOper(rmPlanOK);


      if (operations.doPushPcPolicyInfo()) {
        // Returns false without a DB call when no classifiers are loaded.
        boolean pushPcPiOK = pushPcPolicyInfo (policyInfo);
        instInfoBuilder.pushPcPolicyInfo(pushPcPiOK);
      }

      if (operations.doPostPSMInfo()) {
        // pushWLMAlertMetrics reports DB failures as false instead of throwing the checked DB
        // exceptions.
        boolean emAlertOperOK = pushWLMAlertMetrics (operations.getNegPSMIntls());
        instInfoBuilder.emAlertOper (emAlertOperOK);
      }

      if (operations.doSendCgs()) {
        // Consumer-group updates add nothing to the builder; a failure shows up only through the
        // catch blocks below.
        updateCGs (operations.getCgs());
      }
    }
    catch (DatabaseException dbe) {
      // Each checked DB exception ends the remaining steps and is stored in the builder; unchecked
      // internal errors skip emit and reach the caller.
      instInfoBuilder.dbExcep (dbe);
    }
    catch (NotOpenException ne) {
      instInfoBuilder.dbExcep (ne);
    }
    catch (InstanceException ie) {
      instInfoBuilder.dbExcep (ie);
    }
    finally {
      // Runs on every path, so the emitted result carries the classifier state as it stood when
      // the cycle stopped, also after a failure.
      instInfoBuilder.classifiersLoad(m_classifiersLoaded);
    }

    return instInfoBuilder.emit();
  }


  /**
   * True when every class is zero-arrival-rate, in moPcs, or both; works on a copy so allPcs is
   * unchanged. E.g. all {A,B,C}, zero {A}, mo {B,C} leaves nothing and returns true; mo {B} leaves
   * {C} and returns false; an empty allPcs returns true.
   */
  private boolean onlyMoPCs(Set<String> moPcs, Set<String> zeroArPcs, Set<String> allPcs)
  {
    Set<String> allPcs1 = new HashSet<String> (allPcs);
    allPcs1.removeAll (zeroArPcs);
    allPcs1.removeAll (moPcs);

    return allPcs1.size() == 0;
  }


  /**
   * Runs the RM step chosen by DBCapability. INIT_NULL makes no DB call, only ENSURE_QOSPLAN can
   * return false, and every other problem is thrown.
   */
  private boolean doRMOperation (DBCapability.CheckRMOpers opers, DBCapability dbCap)
          throws DatabaseException, NotOpenException, InstanceException
  {
    boolean result = true;

    switch (opers) {
      case INIT_NULL:
        break;

      case VERIFY_CKSUM:
        verifyRMplanCheckSum ();
        break;

      case CHECK_ENABLED_PLSQL:
        checkRMenabledPLSQL(dbCap);
        break;

      case CHECK_ENABLED_SQL:
        checkRMenabledSQL (dbCap);
        break;

      case SET_QOSPLAN:
        setRMplan();
        break;

      case ENSURE_QOSPLAN:
        result = checkQosplan();
        break;

      default:
        throw new WLMUncheckedInternalErrorException("Wlmf-3016");
    }

    return result;
  }


  /**
   * Sets the RM plan through this instance.
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  synchronized void setRMplan()
          throws DatabaseException, NotOpenException, InstanceException
  {
    CallableStatement csRMplan  = null;

    try
    {
      ensureOpenConnection();

      // The procedure takes no arguments; its update count is not used.
      csRMplan = m_SQLConnection.prepareCall (DBOperationSQLStatement.SET_RM_PLAN.sql());

      csRMplan.executeUpdate ();
    }
    catch (Exception e)
    {
      // handleWLMDatabaseException always ends by throwing, so the log line below is reached only
      // when the call succeeded.
      handleWLMDatabaseException (e);
    }
    finally
    {
      close (csRMplan);
    }

    m_DBWLMLogger.log (FINEST, "Set the RM plan through the instance " + m_DBInstanceID + ".");
  }


  /**
   * Checks through a PL/SQL call whether RM is enabled with a RM plan.
   * @param dbCap
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  private synchronized void checkRMenabledPLSQL (DBCapability dbCap)
      throws DatabaseException, NotOpenException, InstanceException
  {
    CallableStatement csRMplan  = null;

    try
    {
      ensureOpenConnection();

      csRMplan = m_SQLConnection.prepareCall(DBOperationSQLStatement.CHECK_RM_ENABLED_PLSQL.sql());

      // The function result is bound as out parameter 1 before execution, which the JDBC call
      // syntax requires.
      csRMplan.registerOutParameter(1, Types.INTEGER);

      csRMplan.execute();

      int rmEnabled = csRMplan.getInt(1);

      if (rmEnabled == 0)
      {
        m_DBWLMLogger.log(FINEST, "RM is not enabled with a RM plan through " + m_DBInstanceID + ".");
        MsgPart cause = new MsgPart("RM_NotOn");
        cause.addParam ("None");
        cause.addParam (m_DBID);
        // The suggested action depends on whether this database can set the RM plan itself.
        MsgPart action = dbCap.canSetRMPlan() ? new MsgPart("Enable_RM") : new MsgPart ("Enable_DB");
        // Thrown inside the try, so it passes through handleWLMDatabaseException, which rolls
        // back, logs and rethrows it unchanged through exceptionClassify.
        throw new DatabaseException (new ManagementDbProblem (cause, action, true));
      }
    }
    catch (Exception e)
    {
      handleWLMDatabaseException (e);
    }
    finally
    {
      close (csRMplan);
    }

    m_DBWLMLogger.log(FINEST,
        "Called checkRMenabledPLSQL() to check the RM plan through the instance " + m_DBInstanceID + ".");
  }

  /**
   * Checks through a SQL query whether RM is enabled with a RM plan.
   * @param dbCap
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  private synchronized void checkRMenabledSQL (DBCapability dbCap)
      throws DatabaseException, NotOpenException, InstanceException
  {
    PreparedStatement psRMplan  = null;
    ResultSet         rsRMplan  = null;

    try
    {
      ensureOpenConnection();

      // prepareCall returns a CallableStatement, which is also a PreparedStatement, so the plain
      // query can run through it.
      psRMplan = m_SQLConnection.prepareCall (DBOperationSQLStatement.CHECK_RM_ENABLED_SQL.sql());

      rsRMplan = psRMplan.executeQuery();

      // Only the first row is examined.
      rsRMplan.next();

      String rmEnabled = rsRMplan.getString(1);

      // Any other value, including a SQL NULL read as null, counts as enabled.
      if ( "OFF".equals(rmEnabled) )
      {
        m_DBWLMLogger.log(FINEST, "RM is not enabled with a RM plan through " + m_DBInstanceID + ".");
        MsgPart cause = new MsgPart("RM_NotOn");
        cause.addParam ("None");
        cause.addParam (m_DBID);
        MsgPart action = dbCap.canSetRMPlan() ? new MsgPart("Enable_RM") : new MsgPart ("Enable_DB");
        throw new DatabaseException (new ManagementDbProblem (cause, action, true));
      }
    }
    catch (Exception e)
    {
      handleWLMDatabaseException (e);
    }
    finally
    {
      close (psRMplan);
      close (rsRMplan);
    }

    m_DBWLMLogger.log(FINEST,
        "Called checkRMenabledSQL() to check the RM plan through the instance " + m_DBInstanceID + ".");

  }


  /**
   * Requires the RM plan checksum to equal APPQOSPLAN_CHECKSUM_11R202ABOVE. Returns false when the
   * query fails with RM_ACTIVE_ORAERR, throws an Incorrect_RMplan management problem for any other
   * checksum, and returns true otherwise.
   */
  private synchronized boolean checkQosplan()
          throws DatabaseException, NotOpenException, InstanceException
  {
    long checkSum = 0;

    try
    {
      ensureOpenConnection();

      checkSum = queryRMplanCheckSum();

      if (checkSum != APPQOSPLAN_CHECKSUM_11R202ABOVE)
      {
        m_DBWLMLogger.log(WARNING, "Called checkQosplan() through the instance " + m_DBInstanceID + ". " +
                                   "The RM plan checksum is " + checkSum + ", not expected " +
                                   APPQOSPLAN_CHECKSUM_11R202ABOVE + " .");
        MsgPart cause = new MsgPart("Incorrect_RMplan");
        cause.addParam (m_DBID);
        MsgPart action = new MsgPart("Call_Support");
        throw new DatabaseException (new ManagementDbProblem (cause, action, true));
      }
    }
    catch (Exception e)
    {
      // The inactive-plan error returns false directly, skipping the rollback and throttled
      // logging done by handleWLMDatabaseException.
      if (e instanceof SQLException && ((SQLException) e).getErrorCode() == RM_ACTIVE_ORAERR)
      {
        m_DBWLMLogger.log(FINEST,
            "Called checkQosplan() through the instance " + m_DBInstanceID +
            ". The appqos plan is not the active plan.");
        return false;
      }

      handleWLMDatabaseException (e);
    }

    m_DBWLMLogger.log(FINEST, "Called checkQosplan() through the instance " + m_DBInstanceID +
                              ". The Qos plan is OK.");
    return true;
  }


  /**
   * Sends the desired mappings only when they differ from the DB's, adding a NULL mapping for each
   * class the DB has but ocrCGs lacks. E.g. DB {A→g1, B→g2} and desired {A→g3} send A→g3 and
   * B→NULL, which updateDBResourceSettings writes as a SQL NULL.
   */
  private void updateCGs (ResourceSettings ocrCGs)
                  throws DatabaseException, NotOpenException, InstanceException
  {
    ResourceSettings      currCGs = queryDBCurRscSettings();

    // Check whether the consumer group mapping for the DB needs to be updated
    if (!currCGs.equals(ocrCGs))
    {
      m_DBWLMLogger.log(WLMLogger.WLMLogLevel.FINER,
                            "Going to update the CG mappings for " + m_DBID + "\n" +
                            "CG mappings in " + m_DBID + " is " + currCGs + "\n" +
                            "CG mappings in OCR is " + ocrCGs);

      //work with clone copy
      ResourceSettings ocrCGsTmp = new ResourceSettings(ocrCGs);

      // map the performance classes that are not in the OCR to NULL to delete them
      List<String> dbCGNames = currCGs.getPerformanceClasses();
      List<String> ocrCGNames = ocrCGsTmp.getPerformanceClasses();

      // Figure out what PerformanceClasses are not in the OCR
      dbCGNames.removeAll (ocrCGNames);

      for (String cgName : dbCGNames)
      {
        ocrCGsTmp.addMapping(cgName, "NULL");
      }

      updateDBResourceSettings(ocrCGsTmp);
    }

    // Logged whether or not an update was needed.
    m_DBWLMLogger.log(CONFIG, "The current CG mappings for the database " + m_DBID + " is " + ocrCGs);

  }


  /**
   *
   * @return m_DBInstanceID
   */
  String getDBInstanceID() {
    return m_DBInstanceID;
  }

  /**
   * This method ensures that there is an open connection with the database instance associated with the client;
   * if the connection is missing or has been closed then a new connection is created for the instance.
   * @throws DBWLMPersistenceMgrException
   * @throws SQLException
   * @throws NotOpenException
   */
  private void ensureOpenConnection() throws DBWLMPersistenceMgrException, SQLException, NotOpenException
  {
    // Checked before anything else, so a terminated object never reconnects.
    if (m_DBConnIsTerminated) {
      throw new NotOpenException();
    }

    // The connection is reopened when there is none or the driver reports it closed, e.g. after
    // handleWLMDatabaseException dropped it because a rollback failed.
    if (m_SQLConnection == null || m_SQLConnection.isClosed())
    {
      m_DBWLMLogger.log(FINE, "Trying to connect to database: " + m_SQLConnectionURL);

      // Cleared first so that a failed attempt below leaves no stale connection and the next call
      // tries again.
      m_SQLConnection = null;

      // A DBWLMPersistenceMgrException from here leaves m_SQLConnection null;
      // createDatabaseException turns it into a DB_NotEnabled problem.
      String passwd = m_passwdFetcher.getPasswd (m_DBID);

      // We need to connect to the database
      OracleDataSource ods = new OracleDataSource();

      ods.setUser(m_UserName);

      ods.setPassword(passwd);

      ods.setURL(m_SQLConnectionURL);

      // Short connection timeout, scaled by the configured multiplier.
      int connTimeout = CONN_TIMEOUT * getWlmMultiplier();

      m_DBWLMLogger.log(CONFIG, "Using connection timeout of " + connTimeout + " ms.");

      // The same scaled value goes to the login timeout, in seconds, and to the read timeout
      // property below, in milliseconds; e.g. a multiplier of 2 gives 8 s and 8000 ms.
      ods.setLoginTimeout(connTimeout / 1000);

      // Also set read timeout.
      Properties prop = new Properties();
      prop.put("oracle.jdbc.ReadTimeout", String.valueOf(connTimeout));
      ods.setConnectionProperties(prop);

      m_SQLConnection = ods.getConnection();

      // Logon warnings are logged; a warning with error code 28002 is then cleared, other warnings
      // stay on the connection.
      if (m_SQLConnection.getWarnings() != null) {
        m_DBWLMLogger.log(WARNING, m_SQLConnection.getWarnings().getLocalizedMessage());
        if (28002 == m_SQLConnection.getWarnings().getErrorCode()) {
          m_SQLConnection.clearWarnings();
        }
      }
      // With auto-commit off, work is made durable only by an explicit commit, as in
      // pushWLMAlertMetrics, and handleWLMDatabaseException can roll back a failed step.
      m_SQLConnection.setAutoCommit(false);

      // Tracing and the classifier query run on the newly opened connection; if either throws, the
      // new connection stays in m_SQLConnection and the error reaches the caller's catch.
      m_DBWLMLogger.log(FINE, "Connected to database: " + m_SQLConnectionURL);

      // enable DB tracing level 12 if configured to do so
      if (Boolean.parseBoolean(m_configMap.get("dbruntime.dbsession_trace"))) {
        // Reached only when the setting parses as true; parseBoolean is case-insensitive and gives
        // false for a missing key.
        m_DBWLMLogger.log(FINEST, "Trying to add database traces for DB " + m_DBID + " DB instance " + m_DBInstanceID);
        addDBtraces();
      }


       // find out the status of classifiers in the DB
      queryWLMClassifiers();
    }
  }


  /**
   * figure out the timeout multiplier
   * @return the configured multiplier, or 1 if it is missing, invalid or not positive
   */
  private int getWlmMultiplier() {
    // Starts at 1; a missing key or a non-numeric value makes parseInt throw
    // NumberFormatException, which leaves 1, and zero or negative values are reset to 1. E.g. "3"
    // gives 3, "0" or "x" give 1.
    int mult=1;

    try {
      mult = Integer.parseInt(m_configMap.get("wlm_timeout_multiplier"));
      if (mult <= 0)
        mult = 1;
    } catch (NumberFormatException nfe) {
    }

    m_DBWLMLogger.log(FINEST, "The connection timeout value is " + mult + " for DB " + m_DBID + " DB instance " + m_DBInstanceID);
    return mult;
  }


  /**
   * Closes the connection once and marks the object terminated even if close fails; later calls
   * return at once, and every DB operation afterwards throws NotOpenException.
   */
  synchronized public void terminateConnection() {
    if (m_DBConnIsTerminated)  // make it idempotent
      return;

    try {
      if (m_SQLConnection != null) {
        m_SQLConnection.close();
      }
    } catch (SQLException sqle) {
      logException(sqle);
    } finally {
      m_SQLConnection = null;
      m_DBConnIsTerminated = true;
    }
    m_DBWLMLogger.log(FINE, "Connection to database " + m_DBID + " instance " + m_DBInstanceID + " is closed");
  }





  /**
   * This method pushes the performance class policy information to the database
   * @param policyInfo          the policy providing the PC count and the PcInfo string
   * @return boolean value indicating if the push was successful
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  @SuppressWarnings("resource")
  synchronized boolean pushPcPolicyInfo(PolicyInfo policyInfo)
                    throws DatabaseException, NotOpenException, InstanceException
  {
    // The skip is reported as false, which executeMetricsCycle records as an unsuccessful push.
    if (!m_classifiersLoaded) {  // do nothing when there is no classifiers loaded
      return false;
    }

    int     pcNum       = policyInfo.getPCNames().size();
    String  pcInfoStr   = policyInfo.getPcInfoStr();

    CallableStatement csPcInfo   = null;
    boolean success = false;

    m_DBWLMLogger.log (FINER, "Trying to push the PcInfo string (" + pcInfoStr + ") for the DBID " + m_DBID +
                         " through the instance " + m_DBInstanceID);

    try
    {
      ensureOpenConnection();

      csPcInfo = m_SQLConnection.prepareCall (DBOperationSQLStatement.PUSH_PC_INFO.sql());

      csPcInfo.setInt (1, pcNum);
      csPcInfo.setString (2, pcInfoStr);

      csPcInfo.executeUpdate();
      success = true;
    }
    catch (Exception e)
    {
      // For a SQLException this call and the one inside handleWLMDatabaseException see the same
      // error code, so the second counts as a repeat for the throttling in logThisOccurence.
      logException(e);

      if (e instanceof SQLException) {
        SQLException sqle = (SQLException) e;
        int errorNum = sqle.getErrorCode();

        // These three error codes become an unchecked internal error carrying the SQLException
        // instead of being classified; all other failures reach handleWLMDatabaseException, which
        // always throws.
        if (errorNum == 44802 || errorNum == 44816 || errorNum == 44826) {
          throw new WLMUncheckedInternalErrorException("Wlmf-3016", sqle);
        }
      }
      handleWLMDatabaseException (e);
    }
    finally
    {
      close (csPcInfo);
    }

    m_DBWLMLogger.log (FINER, "The operation to push the PcInfo was " + (success ? "successful." : "not sucessful."));

    // Only true can be returned here, since every failure leaves through an exception.
    return success;
  }

  /**
   * Queries the DB version and compatibility.
   * @return a map with the entries DB_VERSION and DB_COMPATIBILITY
   * @throws DatabaseException
   * @throws InstanceException
   * @throws NotOpenException
   */
  synchronized Map<String, String> queryDBVersion ()
                  throws DatabaseException, InstanceException, NotOpenException
  {
    CallableStatement csDBVer       = null;
    Map<String, String> dbVerMap    = new HashMap<>();

    try
    {
      ensureOpenConnection();

      // Both out parameters are read as strings and stored under DB_VERSION and DB_COMPATIBILITY,
      // the keys queryDBCapability reads when it falls back to this method.
      csDBVer = m_SQLConnection.prepareCall(DBOperationSQLStatement.QUERY_DB_VERSION.sql());
      csDBVer.registerOutParameter(1, Types.VARCHAR);
      csDBVer.registerOutParameter(2, Types.VARCHAR);

      csDBVer.executeUpdate();

      dbVerMap.put("DB_VERSION", csDBVer.getString(1));
      dbVerMap.put("DB_COMPATIBILITY", csDBVer.getString(2));

    }
     catch (Exception e)
     {
       handleWLMDatabaseException (e);
     }
     finally
     {
        close (csDBVer);
     }

    m_DBWLMLogger.log (FINER, "Queried the DB version data " + dbVerMap + " for the DBID " + m_DBID +
                         " through the instance " + m_DBInstanceID);

    return dbVerMap;
  }

  /**
   * This method queries the DB Capability
   * @return
   * @throws DatabaseException
   * @throws InstanceException
   * @throws NotOpenException
   */
  @SuppressWarnings("resource")
  synchronized DBCapability queryDBCapability ()
                  throws DatabaseException, InstanceException, NotOpenException
  {
    CallableStatement csDBCap     = null;
    Map<String, String> dbCapMap  = new HashMap<>();

    try
    {
      ensureOpenConnection();

      // The inner try covers only the call itself, so a failure in ensureOpenConnection goes
      // straight to the outer catch.
      try {

        csDBCap = m_SQLConnection.prepareCall(DBOperationSQLStatement.QUERY_DB_CAPABILITY.sql());

        csDBCap.registerOutParameter (1, Types.ARRAY, "WLM_CAPABILITY_ARRAY");
        csDBCap.registerOutParameter (2, Types.INTEGER);

        csDBCap.executeUpdate();

      } catch (SQLException sqle) {

        // ORA-17074: fall back to building the capability from the DB version
        if (sqle.getErrorCode() == 17074) {
            if (m_DBWLMLogger.isLoggable(FINER)) {
              m_DBWLMLogger.log(FINER,
                  "The query for the DB capability data got a SQLException returned.\n" +
                  "getMessage returns: " + sqle.getMessage() + "\n" +
                  "getErrorCode returns: " + sqle.getErrorCode() + "\n" +
                  "getSQLState returns: " + sqle.getSQLState());

              m_DBWLMLogger.log(FINER, "Trying to query the DB version.");
            }
          // queryDBVersion synchronizes on this same object, which the current thread already
          // holds, so the nested call does not block; its failures arrive already classified and
          // are rethrown unchanged.
          Map<String,String> dbVerMap = queryDBVersion ();
          DBCapability dbCap = new DBCapability(m_DBID, dbVerMap.get("DB_VERSION"), dbVerMap.get("DB_COMPATIBILITY"));
          // Returns from inside the outer try; the finally block still closes the failed
          // statement.
          return dbCap;
        }
        // Any other SQL error reaches the outer catch and is classified there.
        throw sqle;
      }

      // Out parameter 2 gives the format version of the capability array; only version 1 is
      // parsed.
      int capDataVer = csDBCap.getInt(2);

      m_DBWLMLogger.log (FINER,
                     "The version of the DB Capability Data is: " + capDataVer + " for the DBID " +
                     m_DBID + " through the instance " + m_DBInstanceID);

      if (capDataVer != 1) {
        MsgPart cause = new MsgPart("Version_NotSupported");
        cause.addParam(capDataVer);
        cause.addParam(m_DBID);
        MsgPart action = new MsgPart("Call_Support");

        throw new DatabaseException(new MeasurementDbProblem(cause, action));
      }

      // The statement is cast to the Oracle type to read out parameter 1 as an ARRAY of STRUCT
      // elements.
      ARRAY array = ((OracleCallableStatement) csDBCap).getARRAY(1);

      Datum arrayElements[] = array.getOracleArray();

      for (Datum arrayElement : arrayElements)
      {
        STRUCT s = (STRUCT) arrayElement;
        Object[] o = s.getAttributes();

        // The first two attributes of each element are taken as key and value, both cast to
        // String; a repeated key overwrites the earlier value.
        dbCapMap.put ((String)o[0], (String)o[1]);
      }

      m_DBWLMLogger.log (FINER,
                         "Queried the DB capability data " + dbCapMap + " for the DBID " +
                         m_DBID + " through the instance " + m_DBInstanceID);

    }
    catch (Exception e) {
      handleWLMDatabaseException (e);
    } finally
    {
      close (csDBCap);
    }

    // Reached only on success, since the catch always throws; the map is empty when the array had
    // no elements.
    return new DBCapability (m_DBID, dbCapMap);
  }


  /**
   * The API to fetch the physical and configured CPU counts of the DB
   * @param instanceCagingAvail
   * @return the fetched DB instance CPU count data
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  synchronized DbInstData queryInstCPU (boolean instanceCagingAvail)
      throws DatabaseException, NotOpenException, InstanceException
  {
    PreparedStatement   psInstCpu = null;
    CallableStatement   csInstCpu = null;
    ResultSet           rs        = null;

    int                 physicalCPUs = 0;
    int                 availCPUs = 0;

    try
    {
      ensureOpenConnection();

      // get the physical and configured CPU counts
      if (! instanceCagingAvail)
      {
        // Without caging the two queries run in turn; the first statement and result set are
        // closed before the variables are reused, so finally only has to close the second pair.
        psInstCpu = m_SQLConnection.prepareStatement (DBOperationSQLStatement.SELECT_PHYSICAL_CPU.sql());

        rs = psInstCpu.executeQuery();

        // only expect at most one row to be returned
        rs.next();

        physicalCPUs = rs.getInt ("value");

        psInstCpu.close();
        rs.close();

        psInstCpu = m_SQLConnection.prepareStatement (DBOperationSQLStatement.SELECT_AVAILABLE_CPU.sql());

        rs = psInstCpu.executeQuery();

        rs.next();

        availCPUs = rs.getInt("cpu_count_current");
      }
      else
      {
        // With caging one procedure call returns both counts as numeric out parameters.
        csInstCpu = m_SQLConnection.prepareCall (DBOperationSQLStatement.QUERY_INST_CPU.sql());

        csInstCpu.registerOutParameter (1, Types.NUMERIC);
        csInstCpu.registerOutParameter (2, Types.NUMERIC);

        csInstCpu.execute();

        physicalCPUs = csInstCpu.getInt (1);
        availCPUs    = csInstCpu.getInt(2);
      }

      // A count below 1 raises an Invalid_CPUs problem, so a returned DbInstData always has both
      // counts at 1 or more.
      checkCpuCnt ("physical CPU", physicalCPUs);
      checkCpuCnt ("configured CPU", availCPUs);
    }
    catch (Exception e)
    {
      handleWLMDatabaseException (e);
    }
    finally
    {
      close (psInstCpu);
      close (csInstCpu);
      close (rs);
    }

    DbInstData instData = new DbInstData (m_DBInstanceID, true, physicalCPUs, availCPUs);

    m_DBWLMLogger.log(FINEST, "Queried the configured CPU " + instData + " through " +
                      m_DBInstanceID + " for the slice " + m_DBID);

    return instData;
  }


  /**
   * This sends the 'configCPUCnt' number of configured CPUs to the DB server. After the API call is
   * completed, the new configured CPU count in the DB is checked and the physical CPU and
   * configured CPU counts fetched from the DB server are returned.
   * @param configCPUCnt  The number CPUs to be set in the DB server.
   * @return  The physical and configured CPU counts of the instance
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  synchronized DbInstData setInstCpu (int configCPUCnt)
      throws DatabaseException, NotOpenException, InstanceException
  {
    CallableStatement   csInstCpu = null;
    int physicalCPUs = 0;
    int availCPUs = 0;

    // The requested count is checked before connecting, so e.g. 0 fails without any DB call.
    checkCpuCnt ("configured CPU", configCPUCnt);

    try
    {
      ensureOpenConnection();

      m_DBWLMLogger.log(FINEST, "Updating the configured CPU to be " + configCPUCnt +
                        " through the instance " + m_DBInstanceID);

      // set the CPU count
      csInstCpu = m_SQLConnection.prepareCall (DBOperationSQLStatement.SET_INST_CPU.sql());

      csInstCpu.registerOutParameter (1, Types.NUMERIC);
      csInstCpu.registerOutParameter (2, Types.NUMERIC);
      csInstCpu.setInt (3, configCPUCnt);

      csInstCpu.execute();

      physicalCPUs = csInstCpu.getInt (1);
      availCPUs = csInstCpu.getInt (2);

      checkCpuCnt("physical CPU", physicalCPUs);
      checkCpuCnt("configured CPU", availCPUs);

      // The DB must report exactly the requested configured count; e.g. asking for 4 and reading
      // back 2 raises an Invalid_CPUs problem, which the catch rolls back and rethrows.
      if (configCPUCnt != availCPUs) {
        m_DBWLMLogger.log(WARNING, "The current configured CPU count is " + availCPUs +
                          ", but it is not what the instance caging knob expects " + "to set as "
                          + configCPUCnt);

        MsgPart cause = new MsgPart("Invalid_CPUs");
        cause.addParam (m_DBInstanceID);
        cause.addParam(m_DBID);
        MsgPart action = new MsgPart("Call_Support");

        throw new DatabaseException(new ManagementDbProblem(cause, action));
      }
    }
    catch (Exception e)
    {
      handleWLMDatabaseException (e);
    }
    finally
    {
      close (csInstCpu);
    }

    DbInstData instData = new DbInstData (m_DBInstanceID, true, physicalCPUs, availCPUs);

    m_DBWLMLogger.log(FINEST, "Updated the configured CPU " + instData + " through " +
                      m_DBInstanceID + " for the slice " + m_DBID);

    return instData;
  }


  /**
   * Finds out whether WLM classifiers are loaded in the DB.
   * @throws SQLException
   */
  private void queryWLMClassifiers () throws SQLException
  {
    PreparedStatement psRetData = null;
    ResultSet         rs        = null;

    try
    {
      // Uses m_SQLConnection without ensureOpenConnection because its only caller is
      // ensureOpenConnection, right after opening the connection.
      psRetData = m_SQLConnection.prepareStatement (DBOperationSQLStatement.SELECT_WLM_CLASSIFIER.sql());

      rs = psRetData.executeQuery();

      // Can be only one row be returned
      rs.next();

      m_classifiersLoaded = rs.getInt(1) > 0;           // true if there are classifier data
    }
    catch (SQLException sqle)
    {
      // On a SQL failure the DB is treated as having no classifiers before the error is passed on.
      m_classifiersLoaded = false;
      throw sqle;
    }
    finally
    {
      close (psRetData);
      close (rs);
    }
  }


  /**
   * to setup DB traces at level 12
   * @throws SQLException
   */
  private void addDBtraces() throws SQLException {

    PreparedStatement psRetData = null;


    String mesg = "Started logging the database event traces for DB " + m_DBID + " DB instance " + m_DBInstanceID;

    try
    {
      // The statement enables event tracing at level 12 for this session only; errors reach
      // ensureOpenConnection's caller.
      psRetData = m_SQLConnection.prepareStatement (DBOperationSQLStatement.ADD_EVENT_TRACE.sql());

      psRetData.executeUpdate();

      m_DBWLMLogger.log (FINEST, mesg);
    }
    finally
    {
      close (psRetData);
    }
  }


  /**
   * Accepts either known checksum. Unlike checkQosplan, it turns RM_ACTIVE_ORAERR into a
   * DB_Wide_Problem with the Activate_RMPlan action instead of returning false; DatabaseExceptions
   * thrown in the try are caught below and rethrown by handleWLMDatabaseException.
   */
  private void verifyRMplanCheckSum()
                throws DatabaseException, NotOpenException, InstanceException
  {
    long checkSum = 0;

    try
    {
      ensureOpenConnection();

      checkSum = queryRMplanCheckSum();

      if (checkSum != APPQOSPLAN_CHECKSUM_11R201 && checkSum != APPQOSPLAN_CHECKSUM_11R202ABOVE)
      {
        m_DBWLMLogger.log(WARNING, "The RM plan checksum " + checkSum +
                                " is not as expected ( " + APPQOSPLAN_CHECKSUM_11R201 +
                                  (" or " + APPQOSPLAN_CHECKSUM_11R202ABOVE + " )") +
                                  "through the instance " + m_DBInstanceID + ".");
        MsgPart cause = new MsgPart("Incorrect_RMplan");
        cause.addParam(m_DBID);
        MsgPart action = new MsgPart("Call_Support");
        throw new DatabaseException(new ManagementDbProblem(cause, action, true));
      }
    }
    catch (Exception e)
    {
      if ((e instanceof SQLException) && (((SQLException) e).getErrorCode() == RM_ACTIVE_ORAERR)) {
        m_DBWLMLogger.log(WARNING, "The appqos plan is not the active plan through the instance "+
                                                              m_DBInstanceID + ".");
        MsgPart cause = new MsgPart("DB_Wide_Problem");
        cause.addParam(RM_ACTIVE_ORAERR);
        cause.addParam(m_DBID);
        MsgPart action = new MsgPart("Activate_RMPlan");
        throw new DatabaseException(new ManagementDbProblem(cause, action, true));
      } else {
        handleWLMDatabaseException(e);
      }
    }

    m_DBWLMLogger.log (FINEST, "Verified the RM plan checksum for " + m_DBInstanceID);
  }


  /**
   * Return the APPQOS plan checksum
   * @return
   * @throws SQLException
   */
  long queryRMplanCheckSum()
      throws SQLException
  {
    CallableStatement   csRMplan = null;
    long checkSum = 0;

    try
    {
      // Expects an open connection and classifies nothing; both callers open the connection first
      // and handle any SQLException.
      csRMplan = m_SQLConnection.prepareCall(DBOperationSQLStatement.QUERY_RMPLAN_CHECKSUM.sql());

      csRMplan.registerOutParameter(1, Types.NUMERIC);
      csRMplan.setString (2, m_DBInstanceID);
      csRMplan.execute();

      // getLong reads a SQL NULL as 0, which matches neither known checksum.
      checkSum = csRMplan.getLong(1);
    }
    finally
    {
      close (csRMplan);
    }

    m_DBWLMLogger.log (FINEST, "Queried the current RM plan checksum is " + checkSum + " through " + m_DBInstanceID);

    return checkSum;
  }






  /**
   * This returns one metrics data sample collected from the Database instance.
   * The rows are parsed by the RawDBInstMetrics class.
   * @param cycleId The id of the metrics cycle
   * @param spId    Service pool affected
   * @param sliceName   Slice affected
   * @param pcNames The performance classes for which the metrics are needed
   * @param version  The version number of the metrics view
   * @return One sample of the metrics data for the instance.
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  @SuppressWarnings("resource")
  private WLMPartialMetrics retrieveRawMetrics (String cycleId, String spId, String sliceName, Set<String> pcNames, int version)
                            throws DatabaseException, NotOpenException, InstanceException
  {
    // The tag includes hashCode so log lines from different DBConnection objects for the same
    // instance can be told apart.
    String            dbMetricsTaskName   = getDBMetricsTaskName();
    PreparedStatement psRetData           = null;
    ResultSet         rs                  = null;
    List<PCMetrics>   pcMetricsList       = new ArrayList<>();

    try {
      ensureOpenConnection();

      // check whether wlm classifiers are defined, if not returns missing metrics for
      // all performance classes

      if (! m_classifiersLoaded) {
        // Without classifiers every requested class is reported as zero-arrival-rate missing
        // metrics and the view is not queried; this early return still passes through finally and
        // counts toward m_tolerateNoRowsCnt.
        m_DBWLMLogger.log(FINER, dbMetricsTaskName + "The current WLM classifiers plan table is empty");
        WLMPartialMetrics wlmMetrics = getMissingMetrics (spId, sliceName, pcNames);

        if (m_DBWLMLogger.isLoggable (FINE))
        {
          m_DBWLMLogger.log (FINE, dbMetricsTaskName + " Generated the metrics data for server pool = " + spId +
                                 " slice = " + sliceName +
                                 " instance = " + m_DBInstanceID +
                                 "\n" + LogHelper.logObj(wlmMetrics));
        }

        return wlmMetrics;
      }

      // proceed with retrieving metrics
      if (version == 1) {
        // The version only changes the column names; both queries return the class name and nine
        // further columns in the same order, parsed by RawDBInstMetrics.
        psRetData = m_SQLConnection.prepareStatement (DBOperationSQLStatement.SELECT_CPU_METRICS_VIEW1.sql());
      } else if (version == 3){
        psRetData = m_SQLConnection.prepareStatement (DBOperationSQLStatement.SELECT_CPU_METRICS_VIEW3.sql());
      } else {
        // Caught below and ends as an unchecked exception from exceptionClassify.
        throw new WLMUncheckedInternalErrorException("Wlmf-3016");
      }

      rs = psRetData.executeQuery();

      // tolerate up to NOROWS_CNT successive cycles returning no rows
      if (m_tolerateNoRowsCnt < NOROWS_CNT && !rs.isBeforeFirst()) {
        // isBeforeFirst is false for an empty result. With NOROWS_CNT 2, the first two calls after
        // a reset return missing metrics for an empty view; from the third call an empty view
        // falls through and fails the subset check below.
        m_DBWLMLogger.log(FINER, dbMetricsTaskName + "In this first metrics collection cycle, " +
                                  "it returns no_rows result.");
        WLMPartialMetrics wlmMetrics = getMissingMetrics (spId, sliceName, pcNames);

        if (m_DBWLMLogger.isLoggable (FINE))
        {
          m_DBWLMLogger.log (FINE, dbMetricsTaskName + " Generated the metrics data for server pool = " + spId +
                                 " slice = " + sliceName +
                                 " instance = " + m_DBInstanceID +
                                 "\n" + LogHelper.logObj(wlmMetrics));
        }

        return wlmMetrics;
      }

      while (rs.next()) {

        // collect one row of raw metrics for a specific performance class and
        // convert it to the internal format
        RawDBInstMetrics metrics = new RawDBInstMetrics (cycleId, m_DBInstanceID, rs);

        // Rows of the ":Unknown" class are skipped, so they are neither written to the sensor nor
        // counted.
        String pcName = metrics.getPcName();

        if (m_DBWLMLogger.isLoggable (FINE))
          m_DBWLMLogger.log(FINE, dbMetricsTaskName + " collected data: " + metrics.toString());

        if (pcName.equals(":Unknown")) {
          continue;
        }

        // A class outside the policy fails the whole cycle with Invalid_Metrics; rows already
        // written to the sensor stay written.
        if (!pcNames.contains(pcName))
        {
          m_DBWLMLogger.log(WARNING, dbMetricsTaskName + "In this metrics collection cycle, " +
                                   "there were metrics from PC " + pcName +
                                   ", which is not in the current policy");
          MsgPart cause = new MsgPart("Invalid_Metrics");
          cause.addParam(m_DBInstanceID);
          cause.addParam(m_DBID);
          MsgPart action = new MsgPart("Call_Support");
          throw new DatabaseException(new MeasurementDbProblem(cause, action));
        }

        // write out the metrics for DB rule engine sensor
        m_sensorValueWriter.write (metrics);

        PCMetrics pcMetrics = new PCMetrics(metrics.getPcName(), new SPSliceMetrics(spId, sliceName, metrics));

        pcMetricsList.add(pcMetrics);
      }

      // Compares counts only: e.g. three policy classes with rows for two raises Invalid_Metrics,
      // while a repeated row for one class counts twice. With no policy classes and no rows it
      // passes with an empty list.
      if (pcMetricsList.size() < pcNames.size()) {
        m_DBWLMLogger.log(WARNING, dbMetricsTaskName + "In this metrics collection cycle, " +
                                 "there were metrics from only a subset of all PCs " +
                                 "of the current policy");
        MsgPart cause = new MsgPart("Invalid_Metrics");
        cause.addParam(m_DBInstanceID);
        cause.addParam(m_DBID);
        MsgPart action = new MsgPart("Call_Support");
        throw new DatabaseException(new MeasurementDbProblem(cause, action));
      }
    }
    catch (Exception e) {
      handleWLMDatabaseException (e);
    }
    finally {
      // Incremented on every call until it reaches NOROWS_CNT, whether the call succeeded,
      // returned early or failed, so the tolerance covers the first calls after a reset rather
      // than the first empty results.
      if (m_tolerateNoRowsCnt < NOROWS_CNT)
        m_tolerateNoRowsCnt++;
      close (psRetData);
      close (rs);
    }

    WLMPartialMetrics wlmMetrics = new WLMPartialMetrics(pcMetricsList);

    if (m_DBWLMLogger.isLoggable (FINE))
    {
      m_DBWLMLogger.log (FINE, dbMetricsTaskName + " collected metrics for server pool = " + spId +
                             " slice = " + sliceName +
                             " instance = " + m_DBInstanceID +
                             "\n" + LogHelper.logObj(wlmMetrics));
    }

    return wlmMetrics;
  }


  /**
   * Every requested class is marked as having zero arrival rate.
   */
  private WLMPartialMetrics getMissingMetrics (String spId, String sliceName, Set<String> pcNames) {
    // mark all the performance classes as zero arrival rate
    Map<String, Boolean> pcZeroARMap = new HashMap<> ();

    for (String perfClassName : pcNames)
    {
        pcZeroARMap.put(perfClassName, true);
    }

    return WLMPartialMetrics.genMissingMetrics (spId, sliceName, pcZeroARMap);
  }


  /**
   * This method updates the resource settings mapping between performance classes and consumer groups to the database
   * @param diffSettings
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  @SuppressWarnings("resource")
  synchronized void updateDBResourceSettings (ResourceSettings diffSettings)
          throws DatabaseException, NotOpenException, InstanceException
  {
    List<String>         perfClasses       = diffSettings.getPerformanceClasses();
    List<String>         cGroups           = diffSettings.getConsumerGroups();
    StringBuilder        upcgmStr          = new StringBuilder ("begin dbms_rmin.rm$_up_consumer_group_mappings(" +
                                                               "dbms_rmin.upcgm_table_type(" +
                                                               "dbms_resource_manager.performance_class)," );
    List<String>         bindValues        = new ArrayList<>();
    PreparedStatement    psUpdate          = null;

    // Returns without a DB call when either list is empty; the two lists are passed to the
    // procedure in the order diffSettings gives them.
    if (perfClasses.size() == 0 || cGroups.size() == 0)
      return;

    try
    {
      ensureOpenConnection();

      upcgmStr.append("dbms_rmin.upcgm_table_type("); // appending upcgmAttribute1
      for (String pc : perfClasses) {
        upcgmStr.append("?");
        bindValues.add(pc);
        upcgmStr.append(",");
      }

      // Each class adds a "?" and a comma; the trailing comma then becomes the closing
      // parenthesis, so two classes give upcgm_table_type(?,?).
      upcgmStr.setCharAt(upcgmStr.lastIndexOf(","), ')');      // replace the last character , with )

      upcgmStr.append(",dbms_rmin.upcgm_table_type(");   // appending upcgmAttribute2
      for (String cg : cGroups) {
        // The text NULL becomes a SQL NULL literal instead of a bound value, which is how
        // updateCGs removes a mapping; other groups are bound with CG_PREFIX added.
        if (cg.equals("NULL"))
        {
          upcgmStr.append("NULL");
        }
        else
        {
          upcgmStr.append("?");
          bindValues.add(CG_PREFIX + cg);
        }
        upcgmStr.append(",");
      }

      upcgmStr.setCharAt(upcgmStr.lastIndexOf(","), ')');

      // For A→g1 and B→NULL the text ends in
      // upcgm_table_type(?,?),dbms_rmin.upcgm_table_type(?,NULL)); end; with the binds A, B and
      // ORA$APPQOS_g1 in that order.
      upcgmStr.append("); end;");

      psUpdate = m_SQLConnection.prepareStatement(upcgmStr.toString());

      // bind the performance class and consumer group names instead of inlining them
      for (int i = 0; i < bindValues.size(); i++) {
        psUpdate.setString(i + 1, bindValues.get(i));
      }

      psUpdate.execute();
    }
    catch (Exception e)
    {
      handleWLMDatabaseException (e);
    }
    finally
    {
      close (psUpdate);
    }

    m_DBWLMLogger.log (FINE, "Updated the consumer group settings " + diffSettings + " to database " +
                          m_DBID + " through instance " + m_DBInstanceID);
  }



  /**
   * Uploads the classification rules plan of the policy to the database
   * @param policyInfo
   * @return true if the classifiers were uploaded
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  @SuppressWarnings("resource")
  synchronized boolean uploadClassifier (PolicyInfo policyInfo)
      throws DatabaseException, NotOpenException, InstanceException
  {
    CallableStatement csCreate    = null;
    CallableStatement csAdd       = null;
    CallableStatement csSubmitWlmPcs    = null;
    CallableStatement csSubmit    = null;

    Map<String, Integer> allClassifiers;

    boolean  success = false;

    long tsS = 0;
    long tsE = 0;

    try {
      ensureOpenConnection();

      // Test hook point between connecting and the first upload call; it receives the connection
      // and the policy.
      m_testHookDispatcher.invoke(TestHookLocation.UploadClassifiersExcep, this, new Object[] {m_SQLConnection, policyInfo});

      m_DBWLMLogger.log(FINEST, "CREATE_WLMPLAN : prepare call - start numclassifiers = " + policyInfo.getNumClassifiers());

      // Each prepare and execute in the upload is timed with m_timeSource and reported through
      // logCallDuration.
      tsS = m_timeSource.getTimeInMillis();

      csCreate = m_SQLConnection.prepareCall (DBOperationSQLStatement.CREATE_WLMPLAN.sql());

      tsE = m_timeSource.getTimeInMillis();

      m_DBWLMLogger.log(FINEST, "CREATE_WLMPLAN : prepare call - end");

      logCallDuration (tsS, tsE);

      // The plan is created for the policy's total classifier count before any classifier is
      // added.
      csCreate.setInt(1, policyInfo.getNumClassifiers());

      m_DBWLMLogger.log(FINEST, "CREATE_WLMPLAN : execute update - start");

      tsS = m_timeSource.getTimeInMillis();

      csCreate.executeUpdate();

      tsE = m_timeSource.getTimeInMillis();

      m_DBWLMLogger.log(FINEST, "CREATE_WLMPLAN : execute update - end" );

      logCallDuration (tsS, tsE);

      m_DBWLMLogger.log(FINEST, "ADD_WLMCLASSIFIERS : prepare call - start" );

      tsS = m_timeSource.getTimeInMillis();

      csAdd = m_SQLConnection.prepareCall (DBOperationSQLStatement.ADD_WLMCLASSIFIERS.sql());

      tsE = m_timeSource.getTimeInMillis();

      m_DBWLMLogger.log(FINEST, "ADD_WLMCLASSIFIERS : prepare call - end" );

      logCallDuration (tsS, tsE);

      allClassifiers  = policyInfo.getClassifiers();

      for (String classifierString: allClassifiers.keySet())
      {
        // One executeUpdate per classifier, in the map's iteration order; the statement is reused
        // with new parameters each time.
        csAdd.setInt(1, 1);
        csAdd.setString(2, classifierString);
        csAdd.setInt(3, allClassifiers.get(classifierString));

        m_DBWLMLogger.log(FINEST, "ADD_WLMCLASSIFIERS : execute update - start" + "Classifier string = <" + classifierString + ">");

        tsS = m_timeSource.getTimeInMillis();

        csAdd.executeUpdate();

        tsE = m_timeSource.getTimeInMillis();

        m_DBWLMLogger.log(FINEST, "ADD_WLMCLASSIFIERS : execute update - end" );

        logCallDuration (tsS, tsE);
      }

      m_DBWLMLogger.log(FINEST, "SUBMIT_WLMPCS : prepare call - start" );

      csSubmitWlmPcs = m_SQLConnection.prepareCall (DBOperationSQLStatement.SUBMIT_WLMPCS.sql());

      m_DBWLMLogger.log(FINEST, "SUBMIT_WLMPCS : prepare call - end" );

      // One call per workload string, each with the total number of performance classes.
      for (String wlmPcWrcs: policyInfo.getPcWRCs()) {
        csSubmitWlmPcs.setInt (1, policyInfo.getNumPerfClasses());
        csSubmitWlmPcs.setString(2, wlmPcWrcs);

        m_DBWLMLogger.log(FINEST, "SUBMIT_WLMPCS : execute update - start WRC="+wlmPcWrcs);
        tsS = m_timeSource.getTimeInMillis();

        csSubmitWlmPcs.executeUpdate();

        tsE = m_timeSource.getTimeInMillis();
        m_DBWLMLogger.log(FINEST, "SUBMIT_WLMPCS : execute update - end" );
        logCallDuration (tsS, tsE);
      }

      m_DBWLMLogger.log(FINEST, "SUBMIT_WLMPLAN : prepare call - start" );

      tsS = m_timeSource.getTimeInMillis();

      csSubmit = m_SQLConnection.prepareCall (DBOperationSQLStatement.SUBMIT_WLMPLAN.sql());

      tsE = m_timeSource.getTimeInMillis();

      m_DBWLMLogger.log(FINEST, "SUBMIT_WLMPLAN : prepare call - end" );

      logCallDuration (tsS, tsE);

      m_DBWLMLogger.log( FINEST, "SUBMIT_WLMPLAN : execute update - start" );

      tsS = m_timeSource.getTimeInMillis();

      csSubmit.executeUpdate();

      tsE = m_timeSource.getTimeInMillis();

      m_DBWLMLogger.log(FINEST, "SUBMIT_WLMPLAN : execute update - end" );

      logCallDuration (tsS, tsE);

      // Set only after SUBMIT_WLMPLAN completes; every failure throws from the catch block
      // instead.
      success = true;
    }
    catch (Exception e)
    {
      // On a SQL failure the server-side plan is aborted before the rollback; an abort error is
      // chained onto the original SQLException so logException reports both. Other failures, such
      // as one from the test hook, skip the abort.
      if ((e instanceof SQLException) && (m_SQLConnection != null)) {
        SQLException sqle = (SQLException) e;

        try {
          abortWlmPlan();
        } catch (SQLException abortE) {
          sqle.setNextException(abortE);
        }
      }
      handleWLMDatabaseException (e);
    }
    finally {
      close (csCreate);
      close (csAdd);
      close (csSubmitWlmPcs);
      close (csSubmit);
    }

    // Reached only after success, since handleWLMDatabaseException always throws; the method
    // therefore returns true or throws.
    m_DBWLMLogger.log(FINE, "Classifiers successfully uploaded for the database " + m_DBID + " through the instance " +
                           m_DBInstanceID);
    return success;
  }


  /**
   * This method returns the current resource settings from the database
   * @return current resource settings
   * @throws DatabaseException
   * @throws NotOpenException
   * @throws InstanceException
   */
  synchronized ResourceSettings queryDBCurRscSettings()
          throws  DatabaseException, NotOpenException, InstanceException
  {
    PreparedStatement psCurCG   = null;
    String            pcString  = null;
    String            cgString  = null;
    ResultSet         rs        = null;

    ResourceSettings    curSettings = new ResourceSettings();

    try {
      ensureOpenConnection();

      // The query skips mappings with a non-null STATUS and the ":Sys" value, so neither appears
      // in the returned settings.
      psCurCG = m_SQLConnection.prepareStatement (DBOperationSQLStatement.SELECT_CG_MAPPINGS.sql());

      rs = psCurCG.executeQuery();

      while (rs.next()) {
        m_DBWLMLogger.log(FINEST,"QueryDBCurRscSettings CG : " + rs.getString("CONSUMER_GROUP")
                                  + " Val : "+ rs.getString ("VALUE"));

        pcString = rs.getString ("VALUE");
        // Strips the first CG_PREFIX.length() characters, e.g. ORA$APPQOS_gold becomes gold.
        cgString = rs.getString ("CONSUMER_GROUP").substring (CG_PREFIX.length()); // return just the customer consumer group name, strip off prefix

        curSettings.addMapping (pcString, cgString);
      }
    }
    catch (Exception e)
    {
      handleWLMDatabaseException (e);
    }
    finally
    {
      close (rs);
      close (psCurCG);
    }

    m_DBWLMLogger.log (FINE, "Got the current CG mapping " + curSettings + "for the database " + m_DBID +
                           " through the instance " + m_DBInstanceID);

    return curSettings;
  }


  /**
   * Cleans up the classification rules in the database
   * @return true if the plan was deleted
   */
  @SuppressWarnings("resource")
  synchronized boolean deleteWlmPlan()
  {
    // Never throws the checked DB exceptions and does no rollback: SQL, not-open and password
    // failures return false, and only SQL failures are logged.
    CallableStatement csDelete  = null;

    long tsS = 0;
    long tsE = 0;

    try {
      ensureOpenConnection();

      m_DBWLMLogger.log (FINEST, "DELETE_WLMPLAN : prepare call - start" );

      csDelete = m_SQLConnection.prepareCall (DBOperationSQLStatement.DELETE_WLMPLAN.sql());

      m_DBWLMLogger.log (FINEST, "DELETE_WLMPLAN : prepare call - end" );

      m_DBWLMLogger.log (FINEST, "DELETE_WLMPLAN : execute update - start" );

      tsS = m_timeSource.getTimeInMillis();

      csDelete.executeUpdate();

      tsE = m_timeSource.getTimeInMillis();

      m_DBWLMLogger.log(FINE, "Deleted DBWLM plan for connection to database " + m_DBID + " through instance " + m_DBInstanceID);

      logCallDuration (tsS, tsE);

      return true;
    }
    catch (SQLException sqle)
    {
      logException(sqle);
      return false;
    }
    catch (NotOpenException noe)
    {
      return false;
    }
    catch (DBWLMPersistenceMgrException pme)
    {
      return false;
    }
    finally
    {
      close (csDelete);
    }
  }

  /**
   *  Aborts the WLM plan after a failed classifier upload
   * @throws SQLException
   */
  private void abortWlmPlan() throws SQLException {

    // Called only from uploadClassifier's error path; it uses the existing connection without
    // reopening it and lets its own SQLException propagate so the caller can chain it.
    CallableStatement csAbort = null;

    try
    {
      m_DBWLMLogger.log (FINEST, "Trying to abort RM plan for connection to database " + m_DBID +
                             " through instance " + m_DBInstanceID);

      csAbort = m_SQLConnection.prepareCall (DBOperationSQLStatement.ABORT_WLMPLAN.sql());

      csAbort.executeUpdate();

      m_DBWLMLogger.log (FINE, "Aborted RM plan for connection to database " + m_DBID +
                             " through instance " + m_DBInstanceID);
    }
    finally
    {
      close (csAbort);
    }
  }

  /**
   * This method replaces the negative PSM interval data of the performance classes in the database
   * @param negPSMIntls the negative PSM intervals to push
   * @return true if the data was pushed
   */
  @SuppressWarnings("resource")
  synchronized boolean pushWLMAlertMetrics (PCNegativePSMInterval negPSMIntls)
  {
    PreparedStatement pStmt = null;

    Map<String, Long> negPSMIntlMap = negPSMIntls.getNegativePSMs();
    // A null map means nothing to push and returns false without touching the DB.
    if (negPSMIntlMap == null)
      return false;

    try
    {
      ensureOpenConnection();

      // The table is emptied and refilled in one transaction committed only after the batch, so a
      // failure rolls back to the previous rows.
      pStmt = m_SQLConnection.prepareStatement (DBOperationSQLStatement.DELETE_EXISTING_DATA.sql());

      boolean result = pStmt.execute();

      m_DBWLMLogger.log(FINEST, "EMAM: delete result is " + result);

      // Closed before the variable is reused for the insert; finally closes only the insert
      // statement.
      close (pStmt);

      // All rows share one timestamp taken from the interval data.
      Timestamp psmTS = new Timestamp(negPSMIntls.getTimestamp().getTime());

      pStmt = m_SQLConnection.prepareStatement (DBOperationSQLStatement.INSERT_NEW_DATA.sql());

      for (String pc : negPSMIntlMap.keySet())
      {
        pStmt.setTimestamp(1, psmTS);
        pStmt.setString(2, pc);
        pStmt.setLong(3, negPSMIntlMap.get(pc));
        // One batched row per performance class, all sent by a single executeBatch.
        pStmt.addBatch();

        m_DBWLMLogger.log(FINEST, "EMAM: psmData PC="+pc+" neg PSM interval ="+ negPSMIntlMap.get(pc));
      }

      int [] resultArray = pStmt.executeBatch();

      // Used only for logging; two update counts of 1 give "[1, 1, ]".
      String resultStr = "[";

      for (int rslt : resultArray)
        resultStr = resultStr.concat(rslt+", ");

      resultStr = resultStr.concat("]");

      m_DBWLMLogger.log(FINEST, "EMAM: insert result is " + resultStr);

      m_DBWLMLogger.log(FINEST,"Pushed the PC, PSM data to database " + m_DBID + " through instance "+m_DBInstanceID);

      m_SQLConnection.commit();

      return true;
    }
    catch (Exception e)
    {
      // a failure here is reported through the return value, not as an exception
      try
      {
        // handleWLMDatabaseException always throws, so the outcome comes from the clauses below:
        // DatabaseException and NotOpenException give false, InstanceException falls through to
        // the final false, and unchecked exceptions still propagate.
        handleWLMDatabaseException(e);
        return true;
      }
      catch (DatabaseException dbe)
      {
        return false;
      }
      catch (NotOpenException noe)
      {
        return false;
      }
      catch (InstanceException ie) {
        // do nothing
      }
    }
    finally
    {
      close (pStmt);
    }

    return false;
  }


  /*
   * Helper methods for exception handling
   */

  private void handleWLMDatabaseException (Exception e)
                   throws DatabaseException, InstanceException, NotOpenException
  {
    // Logs at a throttled rate, rolls back the open transaction and rethrows through
    // exceptionClassify; it never returns normally. If the rollback fails, the connection is
    // closed and dropped so the next ensureOpenConnection opens a new one.
    logException (e);
    if (m_SQLConnection != null)
    {
      try
      {
        m_SQLConnection.rollback();
      }
      catch (SQLException newSQLException)
      {
        logException(newSQLException);
        close (m_SQLConnection);
        m_SQLConnection = null;
      }
    }
    exceptionClassify (e);
  }

  /**
   * Close a connection
   * @param conn {@link Connection}
   */
  private void close (Connection conn)
  {
    // The close helpers ignore null and log close errors at FINE instead of throwing, so they can
    // run in finally blocks without hiding the first failure.
    try
    {
      if (conn != null)
      {
        conn.close();
      }
    }
    catch (SQLException sqle)
    {
      m_DBWLMLogger.log (FINE, sqle.getMessage(), sqle);
    }
  }

  /**
   * Also serves PreparedStatement and CallableStatement, since both extend Statement.
   */
  private void close (Statement stmt)
  {
    try
    {
      if (stmt != null)
      {
        stmt.close();
      }
    }
    catch (SQLException sqle)
    {
      m_DBWLMLogger.log (FINE, sqle.getMessage(), sqle);
    }
  }

  /**
   * Close a result set
   * @param rs {@link ResultSet}
   */
  private void close (ResultSet rs)
  {
    try
    {
      if (rs != null)
      {
        rs.close();
      }
    }
    catch (SQLException sqle)
    {
      m_DBWLMLogger.log (FINE, sqle.getMessage(), sqle);
    }
  }


  /**
   * This method returns the database id for this service pool
   * @return database id
   */
  String getDBID()
  {
    return m_DBID;
  }

  /**
   * Adds the SQL message, error code and state, plus one level of chained exception, and logs at
   * WARNING only when logThisOccurence allows it.
   */
  private void logException(Exception cause) {
    StringBuilder logMesg = new StringBuilder();
    if (logThisOccurence(cause)) {
      logMesg.append(
          "There is an error while accessing database " + m_DBID + " through instance " +
          m_DBInstanceID);
      if (cause instanceof SQLException) {
        SQLException sqle = (SQLException) cause;
        logMesg.append(
            "\ngetMessage returns: " + sqle.getMessage() + "\ngetErrorCode returns: " +
            sqle.getErrorCode() + "\ngetSQLState returns: " + sqle.getSQLState());
        if (sqle.getNextException() != null) {
          SQLException nsqle = sqle.getNextException();
          logMesg.append(
              "\nIt has a chained SQLException [" + "\ngetMessage returns: " + nsqle.getMessage() +
              "\ngetErrorCode returns: " + nsqle.getErrorCode() + "\ngetSQLState returns: " +
              nsqle.getSQLState() + " ]");
        }
      }
      m_DBWLMLogger.log(WLMLogger.WLMLogLevel.WARNING, logMesg.toString(), cause);
    }
  }

  /**
   * Two SQLExceptions match when their error codes are equal, two DBWLMPersistenceMgrExceptions
   * when their messages are equal; anything else restarts the count. With rate 100, occurrence 1
   * logs, 2 to 99 stay silent, occurrence 100 wraps the count to 0 and logs, then 200, and so on.
   */
  private boolean logThisOccurence(Exception excep) {
    boolean sameExcep = false;

    if (excep instanceof SQLException && m_instException instanceof SQLException) {
      int instError = ((SQLException) m_instException).getErrorCode();
      int causeError = ((SQLException) excep).getErrorCode();
      sameExcep = instError == causeError;
    } else if (excep instanceof DBWLMPersistenceMgrException &&
               m_instException instanceof DBWLMPersistenceMgrException) {
      sameExcep = excep.getMessage().equals(m_instException.getMessage());
    }

    if (sameExcep) {
      m_instExcepCnt = (m_instExcepCnt + 1) % EXCEPTION_LOG_RATE;
      return m_instExcepCnt == 0;
    } else {
      m_instException = excep;
      m_instExcepCnt = 1;
      return true;
    }
  }


  /**
   * Opens the connection if needed and runs a one-row query; an empty result is an internal error,
   * and other failures are classified like any operation.
   */
  synchronized void testConnection() throws DatabaseException, NotOpenException, InstanceException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      ensureOpenConnection();

      // Just run a simple test query
      stmt = m_SQLConnection.prepareStatement("SELECT USERNAME FROM ALL_USERS WHERE ROWNUM <= 1");
      rs = stmt.executeQuery();

      if (!rs.next()) {
        throw new WLMUncheckedInternalErrorException("Wlmf-3016");
      }
    } catch (Exception e) {
      handleWLMDatabaseException(e);
    } finally {
      close(rs);
      close(stmt);
    }
  }

  /**
   * Maps the exception to the matching DB exception and throws it.
   * @param excep
   * @throws DatabaseException
   * @throws InstanceException
   * @throws NotOpenException
   */
  void exceptionClassify(Exception excep) throws DatabaseException, InstanceException,
                                                 NotOpenException
  {
    // rethrow already classified exceptions first
    if (excep instanceof DatabaseException) {
      // Exceptions already classified, including those thrown inside the operations' try blocks,
      // are rethrown unchanged so they are never wrapped twice.
      throw (DatabaseException) excep;
    }

    if (excep instanceof InstanceException) {
      throw (InstanceException) excep;
    }

    if (excep instanceof NotOpenException) {
      throw (NotOpenException) excep;
    }

    // Order matters: the not-open codes are tested first, then createDatabaseException, and any
    // remaining SQLException becomes an InstanceException. E.g. 1034 gives NotOpenException, 942 a
    // DatabaseException, an unlisted code an InstanceException.
    if (isNotOpenException(excep)) {
      throw new NotOpenException(excep);
    }

    DatabaseException dbe = createDatabaseException(excep);

    if (dbe != null) {
      throw dbe;
    }

    if (excep instanceof SQLException) {
      throw new InstanceException(excep);
    }

    // WLM runtime exceptions are passed on unchanged
    if (excep instanceof WLMRuntimeException) {
      // Any other exception, e.g. a ClassCastException, ends as an unchecked internal error that
      // carries the original.
      throw (WLMRuntimeException) excep;
    }

    // for all unexpected errors
    throw new WLMUncheckedInternalErrorException("Wlmf-3016", excep);
  }


  /**
   * Returns null when the exception is neither a listed SQL error code nor a password or wallet
   * failure, leaving exceptionClassify to fall back. The listed codes are grouped by the cause and
   * action they produce, and the DbProblem subtype marks each as a measurement or management
   * problem.
   */
  private DatabaseException createDatabaseException(Exception excep)
  {
    DatabaseException dbe           = null;
    MsgPart           cause         = null;
    MsgPart           action        = null;
    boolean           isClassified  = true;
    DbProblem         dbProblem     = null;

    if (excep instanceof SQLException)
    {
      SQLException sqle     = (SQLException) excep;
      int          errorNum = sqle.getErrorCode();

      switch (errorNum) {
        case 904:
        case 942:
        case 980:
        case 1578:
        case 17006:
        case 17011:
        case 17289:
          cause   = new MsgPart("DB_Wide_Problem");
          cause.addParam(getOraErrorString(errorNum));
          cause.addParam(m_DBID);
          action  = new MsgPart("Call_Support");
          dbProblem = new MeasurementDbProblem (cause, action);
          break;

        case 28000:
        case 28001:
        case 1017:
          cause   = new MsgPart("DB_NotEnabled");
          cause.addParam(m_DBID);
          action  = new MsgPart("DisableEnable_DB");
          dbProblem = new MeasurementDbProblem (cause, action);
          break;

        case 44818:
          cause   = new MsgPart("DB_Wide_Problem");
          cause.addParam(getOraErrorString(errorNum));
          cause.addParam(m_DBID);
          action  = new MsgPart ("Call_Support");
          // Returns at once with a ManagementDbProblem built without the true argument given in
          // the other management cases.
          return new DatabaseException (new ManagementDbProblem (cause, action));

        case 44822:
        case 6550:
          cause   = new MsgPart("DB_Wide_Problem");
          cause.addParam(getOraErrorString(errorNum));
          cause.addParam(m_DBID);
          action  = new MsgPart ("Run_Scripts");
          // Both codes share the cause and the Run_Scripts action; only the problem type differs.
          if (errorNum == 44822)
            dbProblem = new ManagementDbProblem (cause, action, true);
          else        // 6550 case
            dbProblem = new MeasurementDbProblem (cause, action);
          break;

        case 44824:
          cause   = new MsgPart("RM_NotOn");
          cause.addParam(getOraErrorString(errorNum));
          cause.addParam(m_DBID);
          action = new MsgPart("Call_Support");
          dbProblem = new ManagementDbProblem (cause, action, true);
          break;

        default:
          isClassified = false;
          break;
      }
    }
    else if (excep instanceof DBWLMNoWalletException) {
      // Checked before DBWLMPersistenceMgrException, so a wallet failure gets the Enable_DB action
      // even if it is also of that type.
      cause   = new MsgPart("DB_NotEnabled");
      cause.addParam(m_DBID);
      action  = new MsgPart ("Enable_DB");
      dbProblem = new MeasurementDbProblem (cause, action);
    }
    else if (excep instanceof DBWLMPersistenceMgrException) {
      cause   = new MsgPart("DB_NotEnabled");
      cause.addParam(m_DBID);
      action  = new MsgPart ("DisableEnable_DB");
      dbProblem = new MeasurementDbProblem (cause, action);
    }
    else {
      isClassified = false;
    }

    if (isClassified) {
      dbe = new DatabaseException (dbProblem);
    }

    return dbe;
  }


  /**
   * Builds the ORA- error string for an error number.
   * @param errorNum
   * @return
   */
  private String getOraErrorString (int errorNum) {
    return ORA_ERR_PREFIX + errorNum;
  }


  /**
   * This returns true if the Exception is a result of a closed connection with the instance
   * @param excep
   * @return
   */
  private boolean isNotOpenException(Exception excep)
  {
    if (excep instanceof SQLException) {

      SQLException sqle = (SQLException) excep;
      int          errorNum = sqle.getErrorCode();

      // Only these four codes mark the instance as not open; other errors go to
      // createDatabaseException or become an InstanceException.
      if (errorNum == 1033 || errorNum == 1034 || errorNum == 1089 || errorNum == 1090)
        return true;
    }

    return false;
  }


  /**
   * get the server side info about session and processes
   * @throws SQLException
   */
  private void getServerSideInfo() throws SQLException {
    PreparedStatement pStmt = null;
    ResultSet         rs    = null;

    try {
      pStmt = m_SQLConnection.prepareStatement(DBOperationSQLStatement.GET_SERVER_SIDE_CONN_INFO.sql());
      rs = pStmt.executeQuery();

      // If several rows come back the last one wins; with no row the fields keep their previous
      // values before being dumped.
      while (rs.next()) {
        m_ServerSID           = rs.getLong("SID");
        m_ServerClientPID     = rs.getLong("PROCESS");
        m_ServerLogonTime     = rs.getDate("LOGON_TIME");
        m_ServerFGOraclePID   = rs.getLong("PID");
        m_ServerFGPID         = rs.getLong("SPID");
      }

      dumpServerSideInfo (FINE);
    } finally {
      close(rs);
      close(pStmt);
    }
  }


  /**
   * log the server side info about the session and processes of the connection.
   * @param level
   */
  public void dumpServerSideInfo(WLMLogLevel level) {
    // The default date-time formatter is cast to SimpleDateFormat so a pattern with milliseconds
    // and time zone can be applied; a new one is built per call.
    SimpleDateFormat tsf =
      (SimpleDateFormat) DateFormat.getDateTimeInstance();
    tsf.applyPattern("EEE MMM dd HH:mm:ss.SSS z yyyy");

    m_DBWLMLogger.log(level,
                       "Server side information for connection to " + m_DBInstanceID + "\n" +
                       "\tSession ID            : " + m_ServerSID +        "\n" +
                       "\tClient PID            : " + m_ServerClientPID +  "\n" +
                       "\tLogon time            : " + tsf.format(m_ServerLogonTime) + "\n" +
                       "\tForeground Oracle PID : " + m_ServerFGOraclePID + "\n" +
                       "\tForeground OS PID     : " + m_ServerFGPID);

  }

  private void logCallDuration (long startTime, long endTime) {
    StringBuilder buf = new StringBuilder ("Call duration ");
    // E.g. start 1000 and end 5500 logs "Call duration (LONG CALL) : 4500 ms.", while end 5000 is
    // exactly at the threshold and is not tagged.
    if (endTime > startTime + LONG_CALL_THRESHOLD) {
      buf.append("(LONG CALL) ");
    }
    buf.append(": " + (endTime - startTime) + " ms.");
    m_DBWLMLogger.log(FINEST, buf.toString());
  }

  private void checkCpuCnt(String cpuType, int cpuCnt) throws DatabaseException
  {
    // Any count below 1, e.g. 0 or -1, becomes an Invalid_CPUs management problem naming the
    // instance and the database; 1 passes.
    if (cpuCnt < 1) {

      m_DBWLMLogger.log(WARNING, "The current " + cpuType + " count is less than 1. " +
                        "Its value is " + cpuCnt);

      MsgPart cause = new MsgPart("Invalid_CPUs");
      cause.addParam(m_DBInstanceID);
      cause.addParam(m_DBID);
      MsgPart action = new MsgPart("Call_Support");

      throw new DatabaseException(new ManagementDbProblem(cause, action));
    }
  }

  private String getDBMetricsTaskName() {
    // E.g. database db1 and instance inst1 give "[DBMetricsTask-db1.inst1, " followed by the hash
    // code and "]"; some log lines append text to it with no space.
    return "[DBMetricsTask-" + m_DBID + "." + m_DBInstanceID +
        ", " + hashCode() + "]";
  }
}
