/* Stand-in for the assistants' wait-dialog contract (oracle.sysman.assistants.util): work run while a wait dialog shows. */
package oracle.sysman.assistants.util;

/** Work done behind a wait dialog. */
public interface WaitDialogProcess {
    /** Does the work. */
    void doProcessing();
}
