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

    /** Sets what the fix does. */
    public void setFixupDescription(String fixupDescription) {
        this.fixupDescription = fixupDescription;
    }

    /** The fix's status. */
    public String getFixupStatus() {
        return fixupStatus;
    }

    /** Sets the fix's status. */
    public void setFixupStatus(String fixupStatus) {
        this.fixupStatus = fixupStatus;
    }

    /** What the fix printed. */
    public String getFixupOutput() {
        return fixupOutput;
    }

    /** Sets what the fix printed. */
    public void setFixupOutput(String fixupOutput) {
        this.fixupOutput = fixupOutput;
    }
}
