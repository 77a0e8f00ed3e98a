/*
 * Runs the pre-upgrade tool on the source database and turns its findings (the checks of its
 * upgrade.xml, read by PreUpgradeLoader) into one result per failed check: ERROR gives
 * FAILED_ERROR, WARNING gives FAILED_WARNING, other statuses ALERT; an AUTO fixup makes the row
 * fixable, in the stage PRE_UPGRADE (PRE_CONFIG) or POST_UPGRADE (POST_CONFIG). With no failed
 * check there is one passing row. A tool that cannot run or whose output cannot be read gives one
 * FAILED_FATAL row and a FAILED_FATAL group, with no findings loaded.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroupResult;
import oracle.sysman.assistants.dbma.backend.preupgrade.PreUpgradeCheckDO;
import oracle.sysman.assistants.dbma.backend.preupgrade.PreUpgradeLoader;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.dbma.dbux.DbuxUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.step.StepSQLPlusEngine;

/** The pre-upgrade tool's checks, as one group of the validation page. */
public class PreUpgradeToolGroup extends ValidationTaskGroup
{
  private PreUpgradeLoader m_preUpgLoader = new PreUpgradeLoader();
  private boolean m_enableDebugLog;

  /** Whether the tool's run is traced in detail. */
  public void setEnableDebugLog(boolean enable)
  {
    m_enableDebugLog = enable;
  }

  /** The findings of the last run (none before it or when it failed). */
  public PreUpgradeLoader getPreUpgLoader()
  {
    return m_preUpgLoader;
  }

  @Override
  public ValidationTaskGroupResult validate(ConfigContext context)
  {
    ResourceBundle msgBundle = DbuxResource.getDbuxResource().getMessageResource();
    ValidationTaskGroupResult result = new ValidationTaskGroupResult();
    m_preUpgLoader = new PreUpgradeLoader();
    try
    {
      StepSQLPlusEngine engine = new StepSQLPlusEngine(new OracleHome(context.getSourceDbInfo().getHome()),
        context.getSourceDbInfo().getDbSid());
      PreUpgradeLoader loader = DbuxUtils.getPreUpgradeLoader(engine);
      if (loader != null)
      {
        m_preUpgLoader = loader;
      }
    }
    catch (Exception e)
    {
      Trace.out("pre-upgrade tool failed: " + e.getMessage());
      ValidationResultSet rs = row(msgBundle, msgBundle.getString("RDBMS_UTILITY_CHECK_SHORT"));
      rs.setStatus("FAILED_FATAL");
      rs.addValidationMsg("Error", "RDBMS_UTILITY_RUN_ERROR");
      rs.setMessageBundle(null);
      rs.addValidationMsg("Error", e.getMessage());
      result.getTaskResults().add(rs);
      result.setStatus("FAILED_FATAL");
      return result;
    }
    for (PreUpgradeCheckDO check : m_preUpgLoader.getPreUpgradeCheckDOs())
    {
      if (m_enableDebugLog)
      {
        Trace.out("pre-upgrade check " + check.getId() + ": " + check.getStatus());
      }
      String status = check.getStatus() == null ? "" : check.getStatus().toUpperCase();
      if (status.isEmpty() || status.equals("SUCCESS") || status.equals("PASSED"))
      {
        continue;
      }
      ValidationResultSet rs = row(msgBundle, check.getId());
      rs.setTaskID(check.getId());
      if (status.equals("ERROR"))
      {
        rs.setStatus("FAILED_ERROR");
        rs.addValidationMsg("Error", check.getId());
      }
      else if (status.equals("WARNING"))
      {
        rs.setStatus("FAILED_WARNING");
        rs.addValidationMsg("Warning", check.getId());
      }
      else
      {
        rs.setStatus("ALERT");
        rs.addValidationMsg("Info", check.getId());
      }
      rs.setFixable("AUTO".equalsIgnoreCase(check.getFixupType()));
      if ("PRE_UPGRADE".equalsIgnoreCase(check.getFixupStage()))
      {
        rs.setFixupStage("PRE_CONFIG");
      }
      else if ("POST_UPGRADE".equalsIgnoreCase(check.getFixupStage()))
      {
        rs.setFixupStage("POST_CONFIG");
      }
      result.getTaskResults().add(rs);
      result.setStatus(worse(result.getStatus(), rs.getStatus()));
    }
    if (result.getTaskResults().isEmpty())
    {
      ValidationResultSet rs = row(msgBundle, msgBundle.getString("RDBMS_UTILITY_CHECK_SHORT"));
      rs.addValidationMsg("Info", "RDBMS_UTILITY_CHECK_SUCCESS");
      result.getTaskResults().add(rs);
    }
    return result;
  }

  private static ValidationResultSet row(ResourceBundle msgBundle, String description)
  {
    ValidationResultSet rs = new ValidationResultSet();
    rs.setMessageBundle(msgBundle);
    rs.setValidationDescription(description);
    return rs;
  }

  /** The worse of two statuses (SUCCESS, ALERT, FAILED_WARNING, FAILED_ERROR). */
  private static String worse(String a, String b)
  {
    String order = "SUCCESS ALERT FAILED_WARNING FAILED_ERROR FAILED_FATAL";
    return order.indexOf(b) > order.indexOf(a) ? b : a;
  }
}
