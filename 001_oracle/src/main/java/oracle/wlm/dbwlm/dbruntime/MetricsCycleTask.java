/*
 * Runs one metrics cycle against a single database connection as a Callable, so an executor can
 * run it and hand back the resulting WLMInstInfo. The topology snapshot, policy info and
 * operations given at construction are passed unchanged to the connection. A test hook fires after
 * the cycle and before the completion log.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.concurrent.Callable;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.util.TestHookLocation;

public class MetricsCycleTask implements Callable<WLMInstInfo> {
  private final DBConnection m_DBConnection;
  private final WLMInstanceContext m_DBWLMInstanceContext;
  private final WLMLogger m_DBWLMLogger;
  private final TopologySnapshot m_topoSnapshot;
  private final PolicyInfo m_policyInfo;
  private final DBOperations m_dbOperations;

  public MetricsCycleTask(DBConnection dbConn, TopologySnapshot topoSnapshot , PolicyInfo policyInfo ,WLMInstanceContext ctxt , DBOperations operations) {
    m_DBConnection = dbConn;
    m_DBWLMLogger = ctxt.getLogger();
    m_DBWLMInstanceContext = ctxt;
    m_topoSnapshot = topoSnapshot;
    m_policyInfo = policyInfo;
    m_dbOperations = operations;
  }

  @Override
  public WLMInstInfo call() {
    m_DBWLMLogger.log(WLMLogLevel.FINER, "Attempting to execute metrics cycle task by " + m_DBConnection.getDBInstanceID());
    m_DBWLMLogger.log(WLMLogLevel.FINEST, "The group of DBOperations are " + m_dbOperations );
    // call() declares no checked exceptions, so only unchecked failures from the cycle reach
    // whoever runs the task, and the hook below is then skipped.
    WLMInstInfo wlmInstInfo = m_DBConnection.executeMetricsCycle(m_topoSnapshot, m_policyInfo , m_dbOperations);
    // The hook receives this task, so it can read the target instance through
    // getMetricsCycleTaskInstance.
    m_DBWLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.DBTask_1, this);
    m_DBWLMLogger.log(WLMLogLevel.FINER, "Finished executing metrics cycle task by " + m_DBConnection.getDBInstanceID());
    return wlmInstInfo;
  }

  public String getMetricsCycleTaskInstance() {
    return m_DBConnection.getDBInstanceID();
  }
}
