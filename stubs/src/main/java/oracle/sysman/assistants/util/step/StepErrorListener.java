/* Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): hears of SQL errors a step's engine meets. */
package oracle.sysman.assistants.util.step;

/** Told of each SQL error during a step. */
public interface StepErrorListener {
    /** An error; ignorable says whether the step goes on. */
    void onSqlError(String message, boolean ignorable);
}
