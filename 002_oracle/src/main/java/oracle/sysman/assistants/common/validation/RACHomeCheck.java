/*
 * Checks that the target Oracle home of a cluster database upgrade is installed on this node:
 * the home and its bin folder exist.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/** Whether the target home is installed. */
public class RACHomeCheck extends ValidationTask
{
  @Override
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = new ValidationResultSet(this);
    rs.setValidationDescription(getMessageBundle().getString("RAC_HOME_CHECK_SHORT"));
    String home = context.getTargetHome();
    if (home != null && new File(home, "bin").isDirectory())
    {
      rs.addValidationMsg("Info", "RAC_HOME_FOUND", new String[] {home});
    }
    else
    {
      rs.setStatus("FAILED_ERROR");
      rs.addValidationMsg("Error", "RAC_HOME_NOT_FOUND", new String[] {String.valueOf(home)});
    }
    return rs;
  }
}
