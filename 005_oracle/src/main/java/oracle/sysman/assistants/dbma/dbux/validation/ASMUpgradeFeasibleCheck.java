/*
 * Checks whether the database's ASM storage allows the upgrade: a database with no datafile in a
 * disk group passes (NOT_ASM_DB); otherwise the ASM instance must be reachable. A database that
 * cannot be reached fails with the error's text.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.util.asm.ASMUtils;

/** Whether the database's ASM storage allows the upgrade. */
public class ASMUpgradeFeasibleCheck extends SourceDatabaseCheck
{
  @Override
  public ValidationResultSet validate(ConfigContext ctx)
  {
    ResourceBundle msgBundle = DbuxResource.getDbuxResource().getMessageResource();
    ValidationResultSet rs = newResult(msgBundle, "ASM_UPG_FEASIBLE_CHK_SHORT");
    return onSourceDatabase(ctx, rs, db -> {
      if (!db.usesASM())
      {
        rs.addValidationMsg("Info", "NOT_ASM_DB");
        return;
      }
      ASMUtils.getASMUtils().validateASMInstance();
      rs.addValidationMsg("Info", "ASM_UPG_FEASIBLE_CHK_SUCCEED");
    });
  }
}
