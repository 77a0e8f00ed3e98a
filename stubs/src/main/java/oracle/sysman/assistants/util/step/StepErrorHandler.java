/*
 * Stand-in for the assistants' step framework (oracle.sysman.assistants.util.step): decides for
 * each SQL error whether the step goes on. An error is ignorable when its code (ORA-nnnnn, or the
 * SQL state) is in the ignorable list; every error is told to the listener.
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
        boolean ok = ignorable.contains(code) || ignorable.contains(e.getSQLState());
        if (listener != null) {
            listener.onSqlError(code + ": " + e.getMessage(), ok);
        }
        return ok;
    }
    /** Forgets the ignorable error codes added so far. */
    public void clearErrors() {
        ignorable.clear();
    }
    /** Sets the error codes that end the step (every error not ignorable ends it here too). */
    public void setFatalErrors(Vector<?> errors) {
    }
}
