/*
 * Registry of template variables that maps each marker-wrapped name to a handler class. getHandler
 * creates a fresh handler for every lookup and records the name it was asked for, so one class can
 * serve several variables, as DateTimeVarHandler does for date and time. Subclasses compute a
 * variable's text from caller data, usually the editor pane.
 */
package oracle.dbtools.raptor.templates;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TemplateVariableHandler {
    
    public final static char VARIABLE_MARKER = '#';
    
    /**
     * The LinkedHashMap keeps registration order: time, date, then for. Both getVariablesMap and
     * getHandlers return this same live map.
     */
    static Map<String, Class<? extends TemplateVariableHandler>> s_variablesMap =
        new LinkedHashMap<String, Class<? extends TemplateVariableHandler>>();

    static {
        s_variablesMap.put(DateTimeVarHandler.TIME_VAR, DateTimeVarHandler.class);
        s_variablesMap.put(DateTimeVarHandler.DATE_VAR, DateTimeVarHandler.class);
        s_variablesMap.put(LoopVarHandler.FOR_VAR, LoopVarHandler.class);
    }

    private String _variableName;

    /**
     * An IllegalArgumentException thrown here is shown to the user by CodeTemplateUtil; other
     * failures are only logged there.
     */
    protected abstract String computeVariable(Object data) throws IllegalArgumentException;
    
    public static Map<String, Class<? extends TemplateVariableHandler>> getVariablesMap() {
        return s_variablesMap;
    }
    
    public static Map<String, Class<? extends TemplateVariableHandler>> getHandlers() {
        return s_variablesMap;
    }

    public static TemplateVariableHandler getHandler(String name) {
        try {
            Class<? extends TemplateVariableHandler> handlerClass = s_variablesMap.get(name);
            if (handlerClass == null) {
                return null;
            }
            // Needs a public no-argument constructor; any failure to instantiate is logged and
            // gives null.
            TemplateVariableHandler instance = handlerClass.newInstance();
            instance.setContextVariable(name);
            return instance;
        } catch (Exception e) {
            Logger.getLogger(TemplateVariableHandler.class.getName()).log(Level.WARNING,e.getStackTrace()[0].toString(), e);
        }
        return null;
    }

    /**
     * Set only by getHandler, just after the instance is created.
     */
    private void setContextVariable(String name) {
        _variableName = name;
    }

    public String getContextVariable() {
        return _variableName;
    }
    
    public String getDescription() {
        return Messages.getString("TemplateVariableHandler.0");
    }
}
