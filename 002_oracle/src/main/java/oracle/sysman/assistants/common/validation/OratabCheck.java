/*
 * Checks that the user may write the oratab file (the setting oracle.oratab, default
 * /etc/oratab): the upgrade moves the database's entry to the new home there.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/** Whether the oratab file can be updated. */
public class OratabCheck extends ValidationTask
{
  @Override
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = new ValidationResultSet(this);
    rs.setValidationDescription(getMessageBundle().getString("ORATAB_CHECK_SHORT"));
    File oratab = new File(System.getProperty("oracle.oratab", "/etc/oratab"));
    if (oratab.isFile() && oratab.canWrite())
    {
      rs.addValidationMsg("Info", "ORATAB_WRITABLE", new String[] {oratab.getPath()});
    }
    else
    {
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error", "ORATAB_NOT_WRITABLE", new String[] {oratab.getPath()});
    }
    return rs;
  }
}
