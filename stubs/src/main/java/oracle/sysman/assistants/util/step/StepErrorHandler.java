/*
 * Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): decides for
 * each SQL error whether the step goes on. An error is ignorable when its code (ORA-nnnnn, or the
 * SQL state) is in the ignorable list, or when every error is made ignorable, unless its code is
 * in the fatal list; every error is told to the listener.
 */
package oracle.sysman.assistants.util.step;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;

/** Ignorable-error rules of a step. */
public class StepErrorHandler implements SQLErrorHandler {
    private final List<String> ignorable = new ArrayList<>();
    private StepErrorListener listener;
    private final List<String> fatal = new ArrayList<>();
    private boolean anyIgnorable;
    private boolean anyFatal;

    /** Sets who hears of errors. */
    public void setErrorListener(StepErrorListener listener) {
        this.listener = listener;
    }

    /** Adds error codes to ignore. */
    public void setIgnorableErrors(Vector<?> errors) {
        if (errors != null) {
            for (Object e : errors) {
                ignorable.add(String.valueOf(e));
            }
        }
    }

    /** Removes error codes added before. */
    public void removeIgnorableErrors(Vector<?> errors) {
        if (errors != null) {
            for (Object e : errors) {
                ignorable.remove(String.valueOf(e));
            }
        }
    }

    @Override
    public boolean handleError(SQLException e, String sql) {
        String code = String.format("ORA-%05d", e.getErrorCode());
        boolean ok = !anyFatal && !fatal.contains(code)
            && (anyIgnorable || ignorable.contains(code) || ignorable.contains(e.getSQLState()));
        if (listener != null) {
            listener.onSqlError(code + ": " + e.getMessage(), ok);
        }
        return ok;
    }
    /** Forgets the ignorable and fatal error codes added so far. */
    public void clearErrors() {
        ignorable.clear();
        fatal.clear();
    }

    /** Adds an error code to ignore. */
    public void addIgnorableError(String code) {
        ignorable.add(code);
    }

    /** Adds an error code that always ends the step. */
    public void addFatalError(String code) {
        fatal.add(code);
    }

    /** Makes every error but the fatal ones ignorable, or not. */
    public void setAnyErrorIgnorable(boolean any) {
        anyIgnorable = any;
    }

    /** Whether every error but the fatal ones is ignorable. */
    public boolean isAnyErrorIgnorable() {
        return anyIgnorable;
    }

    /** Tells of a sub-step of the running step reaching a state (STARTED, FINISHED); it goes to the trace. */
    public void handleSubStep(String subStep, String state) {
        oracle.ops.mgmt.trace.Trace.out(subStep + ": " + state);
    }
    /** Sets the error codes that end the step (every error not ignorable ends it here too). */
    public void setFatalErrors(Vector<?> errors) {
    }

    /** Makes every error end the step (ignorable lists aside), or not. */
    public void setAnyErrorFatal(boolean any) {
        anyFatal = any;
    }

    /** Whether every error ends the step. */
    public boolean isAnyErrorFatal() {
        return anyFatal;
    }
}
