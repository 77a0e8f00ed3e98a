/*
 * Stand-in for the assistants' message output (oracle.sysman.assistants.util): the interactive one
 * shows messages in a dialog over the given window (printed when there is no display); progress
 * goes to the log.
 */
package oracle.sysman.assistants.util;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/** Shows an assistant's messages in dialogs. */
public class InteractiveMessageHandler implements MessageHandler {
    private final Component parent;
    private final String title;

    /** A handler showing dialogs over a window (null: none) with a title. */
    public InteractiveMessageHandler(Component parent, String title) {
        this.parent = parent;
        this.title = title;
    }

    @Override
    public void showMessage(String message) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(title + ": " + message);
        } else {
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    @Override
    public void showProgress(int percent, String stepName) {
        Logger.getLogger(InteractiveMessageHandler.class.getName()).info(stepName + ": " + percent + "%");
    }
}
