/*
 * Checks that a cluster database's release can be upgraded: from 10.2.0.5 on it passes
 * (RAC_UPGRADE_CHECK_VER_SUCCEED), below it fails (RAC_UPGRADE_CHECK_NOT_SUPPORTED_VER). A
 * database that cannot be reached fails with the error's text.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.util.InstallUtils;

/** Whether the cluster database can be upgraded. */
public class RACUpgradeCheck extends SourceDatabaseCheck
{
  @Override
  public ValidationResultSet validate(ConfigContext ctx)
  {
    ResourceBundle msgBundle = DbuxResource.getDbuxResource().getMessageResource();
    ValidationResultSet rs = newResult(msgBundle, "RAC_UPGRADE_CHECK_SHORT");
    return onSourceDatabase(ctx, rs, db -> {
      String version = db.getVersion();
      if (InstallUtils.compareVersion(version, "10.2.0.5") >= 0)
      {
        rs.addValidationMsg("Info", "RAC_UPGRADE_CHECK_VER_SUCCEED");
      }
      else
      {
        fail(rs, MessageFormat.format(msgBundle.getString("RAC_UPGRADE_CHECK_NOT_SUPPORTED_VER"), version));
      }
    });
  }
}
