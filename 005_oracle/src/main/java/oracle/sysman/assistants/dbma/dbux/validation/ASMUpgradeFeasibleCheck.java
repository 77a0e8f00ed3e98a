/*
 * Checks whether the database's ASM storage allows the upgrade: a database with no datafile in a
 * disk group passes (NOT_ASM_DB); otherwise the ASM instance must be reachable. A database that
 * cannot be reached fails with the error's text.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.util.DatabaseFactory;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.util.asm.ASMUtils;

/** Whether the database's ASM storage allows the upgrade. */
public class ASMUpgradeFeasibleCheck extends ValidationTask
{
  @Override
  public ValidationResultSet validate(ConfigContext ctx)
  {
    ResourceBundle msgBundle = DbuxResource.getDbuxResource().getMessageResource();
    ValidationResultSet rs = new ValidationResultSet(this);
    rs.setMessageBundle(msgBundle);
    rs.setValidationDescription(msgBundle.getString("ASM_UPG_FEASIBLE_CHK_SHORT"));
    DatabaseFactory factory = null;
    try
    {
      factory = new DatabaseFactory(ctx.getSourceDbInfo());
      if (!factory.getDatabase().usesASM())
      {
        rs.addValidationMsg("Info", "NOT_ASM_DB");
        return rs;
      }
      ASMUtils.getASMUtils().validateASMInstance();
      rs.addValidationMsg("Info", "ASM_UPG_FEASIBLE_CHK_SUCCEED");
    }
    catch (Exception e)
    {
      rs.setStatus("FAILED_ERROR");
      rs.setMessageBundle(null);
      rs.addValidationMsg("Error", String.valueOf(e.getMessage()));
    }
    finally
    {
      if (factory != null)
      {
        factory.destroy();
      }
    }
    return rs;
  }
}
