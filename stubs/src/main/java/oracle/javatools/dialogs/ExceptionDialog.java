/*
 * Stand-in for the IDE framework's oracle.javatools.dialogs.ExceptionDialog: shows an exception's
 * message (and, for the long form, a caller's text) in an error dialog and logs the stack trace.
 */
package oracle.javatools.dialogs;

import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Error dialog for an exception.
 */
public final class ExceptionDialog {
    private ExceptionDialog() {
    }

    public static void showExceptionDialog(Component parent, Throwable t) {
        showExceptionDialog(parent, t, "Error", null, null);
    }

    public static void showExceptionDialog(Component parent, Throwable t, String title, String message,
                                           String helpTopic) {
        Logger.getLogger(ExceptionDialog.class.getName()).log(Level.WARNING, title, t);
        String text = message != null ? message : (t == null ? "" : String.valueOf(t.getMessage() != null ? t.getMessage() : t));
        MessageDialog.error(parent, text, title, helpTopic);
    }
}
