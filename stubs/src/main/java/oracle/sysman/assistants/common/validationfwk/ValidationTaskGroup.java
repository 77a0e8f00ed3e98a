/*
 * Stand-in for the assistants' validation framework (oracle.sysman.assistants.common.validationfwk):
 * checks run together, giving one result per finding (rows of the validation page). Before a
 * second run the page names the findings to fix (setFixupTaskIds) and to check again
 * (setValidationTasks) by message id; the group runs all its checks again, so the names are not kept.
 */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

/** A group of checks. */
public abstract class ValidationTaskGroup {

    /** Runs the group's checks. */
    public abstract ValidationTaskGroupResult validate(ConfigContext context);

    /** Runs the fixes named by setFixupTaskIds, then the checks (a group without fixes only checks). */
    public ValidationTaskGroupResult fixAndValidate(ConfigContext context) {
        return validate(context);
    }

    /** Names the findings to fix, by message id (not kept: nothing reads it). */
    public void setFixupTaskIds(ArrayList ids) {
    }

    /** Names the findings to check again, by message id (not kept: nothing reads it). */
    public void setValidationTasks(ArrayList ids) {
    }

}
