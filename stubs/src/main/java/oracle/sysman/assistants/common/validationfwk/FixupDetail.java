/* Stand-in for the assistants' validation framework (oracle.sysman.assistants.common.validationfwk): the record of one fix run for a finding. */
package oracle.sysman.assistants.common.validationfwk;

/** One fix: what it does, its status (SUCCESS, FAILED_WARNING, FAILED_ERROR) and its output. */
public class FixupDetail {
    private String fixupDescription;
    private String fixupStatus;
    private String fixupOutput;

    /** What the fix does. */
    public String getFixupDescription() {
        return fixupDescription;
    }

    /** The fix's status. */
    public String getFixupStatus() {
        return fixupStatus;
    }

    /** What the fix printed. */
    public String getFixupOutput() {
        return fixupOutput;
    }
}
