/*
 * Stand-in for the assistants' wizard data (oracle.sysman.assistants.util.wizard): a flow bean the
 * pages share; initNeeded tells, by page class ("class <name>"), which pages must set themselves
 * up again.
 */
package oracle.sysman.assistants.util.wizard;

import java.util.HashMap;
import java.util.Map;

/** Shared page data. */
public class CommonDO {
    /** Pages to set up again, by "class <name>". */
    public Map<String, Boolean> initNeeded = new HashMap<>();

    private String customDBName;
    private oracle.sysman.assistants.util.step.StepContext stepContext;

    /** Sets the database name the pages show. */
    public void setCustomDBName(String name) {
        customDBName = name;
    }

    /** The database name the pages show. */
    public String getCustomDBName() {
        return customDBName;
    }

    /** Sets the assistant's host the pages' checks reach. */
    public void setStepContext(oracle.sysman.assistants.util.step.StepContext context) {
        stepContext = context;
    }

    /** The assistant's host the pages' checks reach, or null. */
    public oracle.sysman.assistants.util.step.StepContext getStepContext() {
        return stepContext;
    }
}
