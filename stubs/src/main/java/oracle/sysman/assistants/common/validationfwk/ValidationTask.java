/*
 * Stand-in for the assistants' validation framework (oracle.sysman.assistants.common.validationfwk):
 * a prerequisite check run on a configuration context. Its messages come from the framework's own
 * ValidationMessages bundle.
 */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

/** A prerequisite check. */
public abstract class ValidationTask {
    private static final String BUNDLE_NAME = "oracle.sysman.assistants.common.validationfwk.ValidationMessages";

    /** Runs the check. */
    public abstract ValidationResultSet validate(ConfigContext context);

    /** Fixes what the check can fix, then checks again (a check without fixes only checks). */
    public ValidationResultSet fixAndValidate(ConfigContext context) {
        return validate(context);
    }

    /** What the check checks. */
    public String getTaskDescription() {
        return getClass().getSimpleName();
    }

    /** The check's id: its class name. */
    public String getTaskID() {
        return getClass().getName();
    }

    /** The bundle the check's messages come from. */
    public ResourceBundle getMessageBundle() {
        return ResourceBundle.getBundle(BUNDLE_NAME);
    }
}
