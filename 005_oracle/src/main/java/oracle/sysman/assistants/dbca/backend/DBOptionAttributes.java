/*
 * The database options of the database being made; here the custom scripts run after creation
 * and, per script, the errors it may raise without stopping the step.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/** Option settings of the database being made. */
public class DBOptionAttributes {
    private boolean runCustomScripts;
    private final Vector<String> customScripts = new Vector<>();
    private final Map<String, Vector<String>> ignorableErrors = new HashMap<>();

    /** Whether custom scripts run. */
    public boolean runCustomScripts() {
        return runCustomScripts;
    }

    /** Sets whether custom scripts run. */
    public void setRunCustomScripts(boolean run) {
        this.runCustomScripts = run;
    }

    /** The custom scripts, in order (paths may hold {VARIABLES}). */
    public Vector<String> getCustomScripts() {
        return customScripts;
    }

    /** Adds a custom script. */
    public void addCustomScript(String script) {
        customScripts.add(script);
    }

    /** The error codes a script may raise (ORA-nnnnn); empty when none. */
    public Vector<String> getIgnorableErrors(String script) {
        Vector<String> v = ignorableErrors.get(script);
        return v == null ? new Vector<String>() : v;
    }

    /** Sets the error codes a script may raise. */
    public void setIgnorableErrors(String script, Vector<String> errors) {
        ignorableErrors.put(script, errors);
    }
    private final Map<String, Boolean> selectedOptions = new HashMap<>();

    /** Forgets which options are selected. */
    public void clear() {
        selectedOptions.clear();
    }

    /** Selects or deselects an option by id. */
    public void setOptionSelected(boolean selected, String optionId) {
        selectedOptions.put(optionId, selected);
    }

    /** Whether an option is selected. */
    public boolean isOptionSelected(String optionId) {
        return Boolean.TRUE.equals(selectedOptions.get(optionId));
    }
    /** Selects or deselects a shared option. */
    public void setOptionSelected(boolean selected, oracle.sysman.assistants.util.step.StepID optionId) {
        setOptionSelected(selected, optionId.toString());
    }

    /** Whether a shared option is selected. */
    public boolean isOptionSelected(oracle.sysman.assistants.util.step.StepID optionId) {
        return isOptionSelected(optionId.toString());
    }

    /** Takes the database options a database may hold: each starts deselected. */
    public void initOptions(oracle.sysman.assistants.util.step.dboption.DatabaseOption[] options) {
        clear();
        for (oracle.sysman.assistants.util.step.dboption.DatabaseOption o : options) {
            setOptionSelected(false, o.getID());
        }
    }
}
