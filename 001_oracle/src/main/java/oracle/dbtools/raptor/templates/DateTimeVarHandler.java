/*
 * Computes the #date# and #time# variables from the current moment using the default locale's
 * DateFormat, with the short style for the date and the default style for the time. Any other
 * registered name is echoed back unchanged. The data argument is never used.
 */
package oracle.dbtools.raptor.templates;

import java.text.DateFormat;
import java.util.Date;

import oracle.dbtools.raptor.dialogs.DialogResources;

public class DateTimeVarHandler extends TemplateVariableHandler {
    
    static final String DATE_VAR = TemplateVariableHandler.VARIABLE_MARKER+"date"+TemplateVariableHandler.VARIABLE_MARKER;

    static final String TIME_VAR= TemplateVariableHandler.VARIABLE_MARKER+"time"+TemplateVariableHandler.VARIABLE_MARKER;
    
    public DateTimeVarHandler() {
        super();
    }

    @Override
    protected String computeVariable(Object data) {
        // One timestamp serves whichever variable this instance was created for.
        Date now = new Date();
        if (getContextVariable().equals(DATE_VAR)) {
            DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
            return df.format(now);
        } else if (getContextVariable().equals(TIME_VAR)) {
            return DateFormat.getTimeInstance().format(now);
        } else {
            return getContextVariable();
        }    
    }

    @Override
    public String getDescription() {
        return DialogResources.getString("CODE_TEMPLATE_DATE_TIME_DESCR");
    }
}
