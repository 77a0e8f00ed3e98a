/* Stand-in for the assistants' validation framework (oracle.sysman.assistants.common.validationfwk): the outcome of a group of checks. */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.List;

/** The results of a group's checks and the group's status (the worst of them). */
public class ValidationTaskGroupResult {
    private String status = "SUCCESS";
    private final List<ValidationResultSet> taskResults = new ArrayList<>();

    /** The group's status. */
    public String getStatus() {
        return status;
    }

    /** Sets the group's status. */
    public void setStatus(String status) {
        this.status = status;
    }

    /** The checks' results, in order. */
    public List<ValidationResultSet> getTaskResults() {
        return taskResults;
    }
}
