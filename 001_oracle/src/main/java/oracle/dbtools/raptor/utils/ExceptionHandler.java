/*
 * Routes errors to dialogs. SQL exceptions go to an SQL error dialog, optionally with statement
 * text and position. Cancellations are ignored, and everything else goes to a generic exception
 * dialog. Overloads taking a connection name first let registered SQL exception listeners consume
 * the error. Most paths store the latest throwable in one shared static field, which wasException
 * reads and reset clears.
 */
package oracle.dbtools.raptor.utils;

import java.sql.SQLException;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.UtilResources;
import oracle.dbtools.raptor.backgroundTask.TaskException;
import oracle.dbtools.raptor.dialogs.DialogResources;
import oracle.dbtools.raptor.dialogs.SQLErrorDialog;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.CanceledException;
import oracle.javatools.util.SwingUtils;

/**
 * Shows an exception dialog, consolidating the call with other code to simplify other code. Ensures
 * that the exception is thrown on the EventDispatchingThread and records some information about
 * it.
 *
 */
public class ExceptionHandler {

    /**
     * Holds only the most recent throwable. Any later call overwrites it.
     */
    private static Throwable hitException = null;

    private static final String DEFAULT_TITLE = DialogResources.getString("SQL_EXCEPTION_TITLE");

    public static Throwable wasException() {
        return hitException;
    }

    public static void reset() {
        hitException = null;
    }

    /**
     * Show the dialog with the given exception. This call will invoke the dialog on the
     * EventDispatchingThread if necessary, using "invokeLater". If the calling code needs the user
     * to acknowledge the error before continuing execution, then show the exception using a
     * separate call to SwingUtilities
     * 
     * @param e Exception to be handled.
     */
    public static void handleException(final Throwable e) {
        handleException(null, e);
    }

    /**
     * The field is set at once, but the dialog always waits for a later turn of the event thread,
     * even when called from that thread.
     */
    public static void handleException(final String connName, final Throwable e) {
        hitException = e;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Wrappers are unwrapped one level per pass. The cause goes back through the
                // one-argument overload, which posts again and drops connName.
                if ((e instanceof TaskException || e instanceof ExecutionException) && e.getCause() != null) {
                    handleException(e.getCause());
                } else if (e instanceof SQLException) {
                    SQLErrorDialog.showErrorDialog(connName, SwingUtils.getMainWindow(),
                                                   DEFAULT_TITLE, (SQLException) e);
                } else if (!isCancel(e)) {
                    ExceptionDialog.showExceptionDialog(SwingUtils.getMainWindow(), e);
                }
            }
        });
    }
    

    /**
     * Cancellation counts when a ConnectionCanceledException is the throwable or its direct cause,
     * or when the throwable is a CanceledException.
     */
    private static boolean isCancel(Throwable e) {
        return e instanceof ConnectionCanceledException
                       || e.getCause() instanceof ConnectionCanceledException
                       || e instanceof CanceledException;
    }

    /**
     * Consolidates dialog creation for exceptions into a single method call. Eliminates
     * duplication of code.
     * @param e the exception to report
     */
    public static void handleException(Exception e, String sql, int offset) {
        // Unlike the posting overloads, this one shows the dialog on the calling thread and does
        // not filter cancellations.
        hitException = e;
        if (e instanceof SQLException) {
            SQLErrorDialog.showErrorDialog(null, SwingUtils.getMainWindow(), DEFAULT_TITLE,
                                           (SQLException)e, sql, offset);
        } else {
            ExceptionDialog.showExceptionDialog(SwingUtils.getMainWindow(), e);
        }
    }

    public static void handleException(final Exception e, final String sql, final int offset,
                                       final int line, final int col) {
        hitException = e;
        // this needs to be run on the EDT 
        Runnable show = new Runnable() {
            public void run() {
                if (e instanceof SQLException) {
                    SQLErrorDialog.showErrorDialog(null, SwingUtils.getMainWindow(), DEFAULT_TITLE,
                                                   (SQLException)e, sql, offset, line, col);
                } else {
                    ExceptionDialog.showExceptionDialog(SwingUtils.getMainWindow(), e);
                }
            }
        };
        // On the event thread the dialog runs right away. From any other thread it is posted with
        // invokeLater.
        if (SwingUtilities.isEventDispatchThread()) {
            show.run();
        } else {
            SwingUtilities.invokeLater(show);
        }
    }
    
    public static boolean handleExceptionWithAction(final Exception e, final String title, String okText, String cancelText) {
        hitException = e;
        if (cancelText == null || cancelText.length() <= 0) {
            cancelText =
                UtilResources.getString("ExceptionHandler.0");
        }
        if (okText == null || okText.length() <= 0) {
            okText = UtilResources.getString("ExceptionHandler.1");
        }
        // The boolean the action dialog returns is passed back to the caller.
        return
              SQLErrorDialog.showErrorWithActionsDialog(null, Ide.getMainWindow(), title,
                                                        e instanceof SQLException ? (SQLException)e
                                                            : new SQLException(e.getMessage(), e),
                                                        okText, cancelText);
    }

    public static void handleException(Exception e, String connName, String sql, int offset,
                                       int line, int col) {
        hitException = e;
        // A listener that returns true consumes the error and no dialog appears, though the
        // throwable is still recorded.
        if (!SQLExceptionListenerRegistry.listenForError(connName, sql, e)) {
            // Non-empty SQL selects the overload that can show position details. Null or empty SQL
            // falls back to the plain dialog.
            if (sql != null && sql.length() > 0) {
                handleException(e, sql, offset, line, col);
            } else {
                handleException(e);
            }
        }

    }

    /**
     * This overload records nothing itself. Only the overloads it calls set the field.
     */
    public static void handleException(SQLException e, String connName, String sql, int offset) {
        if (!SQLExceptionListenerRegistry.listenForError(connName, sql, e)) {
            if (sql != null && sql.length() > 0) {
                handleException(e, sql, offset);
            } else {
                handleException(e);
            }
        }
    }

    public static void handleException(Exception e, String connName) {
        if (e instanceof SQLException) {
            handleException((SQLException)e, connName, null, 0);
        } else {
            handleException(e);
        }
    }

    public static void handleException(Exception e, String connName, boolean silent, boolean log) {

        // In silent mode, listeners still see the error, but no dialog is shown. Only the message,
        // without the stack trace, goes to the root logger.
        if (!silent) {
            handleException(e, connName);
        } else {

            SQLExceptionListenerRegistry.listenForError(connName, null, e);
            if (log) {
                Logger.getLogger("").log(Level.SEVERE, e.getMessage());
            }
        }
    }

}
