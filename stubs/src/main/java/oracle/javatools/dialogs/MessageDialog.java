/*
 * Stand-in for the IDE framework's oracle.javatools.dialogs.MessageDialog: static helpers that show
 * an information, error or confirmation dialog (a BaseMessageDialog) owned by the window of a
 * parent component. In a headless run the message goes to the log instead.
 */
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * Standard message dialogs.
 */
public final class MessageDialog {
    public static final int INFORMATION = 0;
    public static final int ERROR = 1;
    public static final int WARNING = 2;
    public static final int QUESTION = 3;

    private MessageDialog() {
    }

    static BaseMessageDialog create(Component parent, String title, int buttonMask) {
        Window w = parent == null ? null
            : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
        if (w instanceof Dialog) {
            return new BaseMessageDialog((Dialog) w, title, buttonMask);
        }
        return new BaseMessageDialog(w instanceof Frame ? (Frame) w : null, title, buttonMask);
    }

    private static boolean show(Component parent, Object message, String title, String helpTopic, int type,
                                int buttonMask, String okText, String cancelText) {
        if (GraphicsEnvironment.isHeadless()) {
            Logger.getLogger(MessageDialog.class.getName()).info(title + ": " + message);
            return false;
        }
        BaseMessageDialog d = create(parent, title, buttonMask | (helpTopic != null ? BaseMessageDialog.HELP : 0));
        d.setMessageType(type);
        d.getContent().setMessage(message);
        d.setHelpTopic(helpTopic);
        if (okText != null) {
            d.setOKButtonText(okText);
        }
        if (cancelText != null) {
            d.setCancelButtonText(cancelText);
        }
        return d.runDialog();
    }

    public static void information(Component parent, Object message, String title, String helpTopic) {
        show(parent, message, title, helpTopic, INFORMATION, BaseMessageDialog.OK, null, null);
    }

    public static void error(Component parent, Object message, String title, String helpTopic) {
        show(parent, message, title, helpTopic, ERROR, BaseMessageDialog.OK, null, null);
    }

    /**
     * Asks a question; @return true when answered with OK. cancelDefault is kept for the callers;
     * OK stays the default button.
     */
    /** Asks a question with OK and Cancel; @return true when answered with OK. */
    public static boolean confirm(Component parent, Object message, String title, String helpTopic) {
        return confirm(parent, message, title, helpTopic, false, null, null);
    }

    public static boolean confirm(Component parent, Object message, String title, String helpTopic,
                                  boolean cancelDefault, String okText, String cancelText) {
        return show(parent, message, title, helpTopic, QUESTION, BaseMessageDialog.OK | BaseMessageDialog.CANCEL,
                    okText, cancelText);
    }
}
