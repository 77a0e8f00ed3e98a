/*
 * Checks that the source home of a cluster database has a listener configured
 * (network/admin/listener.ora); without one the upgraded database registers with no listener,
 * which is a warning.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/** Whether the source home has a listener configured. */
public class RACListenerCheck extends ValidationTask
{
  @Override
  public ValidationResultSet validate(ConfigContext context)
  {
    ValidationResultSet rs = new ValidationResultSet(this);
    rs.setValidationDescription(getMessageBundle().getString("RAC_LISTENER_CHECK_SHORT"));
    File listenerOra = new File(new File(String.valueOf(context.getSourceHome()), "network/admin"), "listener.ora");
    if (listenerOra.isFile())
    {
      rs.addValidationMsg("Info", "RAC_LISTENER_FOUND", new String[] {listenerOra.getPath()});
    }
    else
    {
      rs.setStatus("FAILED_WARNING");
      rs.addValidationMsg("Warning", "RAC_LISTENER_NOT_FOUND", new String[] {listenerOra.getPath()});
    }
    return rs;
  }
}
