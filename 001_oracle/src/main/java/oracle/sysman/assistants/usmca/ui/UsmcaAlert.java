/*
 * The storage assistant's message dialogs. Confirmations answer 3 for yes and 4 for no; without a
 * display they are asked on the console (y/n) and messages are printed.
 */
package oracle.sysman.assistants.usmca.ui;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JOptionPane;

/** Message dialogs. */
public final class UsmcaAlert {
    /** Answer: yes. */
    public static final int YES = 3;
    /** Answer: no. */
    public static final int NO = 4;
    private static final UsmcaAlert INSTANCE = new UsmcaAlert();
    private final BufferedReader console = new BufferedReader(new InputStreamReader(System.in));

    private UsmcaAlert() {
    }

    /** The alert helper. */
    public static UsmcaAlert getInstance() {
        return INSTANCE;
    }

    /** Asks a yes/no question. */
    public int showConfirmDialog(Component parent, String title, String message) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(title + ": " + message + " (y/n)");
            try {
                String line = console.readLine();
                return line != null && line.trim().toLowerCase().startsWith("y") ? YES : NO;
            } catch (IOException e) {
                return NO;
            }
        }
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION)
            == JOptionPane.YES_OPTION ? YES : NO;
    }

    /** Shows an error. */
    public void showErrorMessage(Component parent, String title, String message) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(title + ": " + message);
        } else {
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Shows a message after which the assistant ends. */
    public void showExitMessage(Component parent, String title, String message) {
        showErrorMessage(parent, title, message);
    }

    /** Shows a warning. */
    public void showWarningMessage(Component parent, String title, String message) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(title + ": " + message);
        } else {
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
        }
    }

    /** Shows that an operation succeeded. */
    public void showSuccessMessage(Component parent, String title, String message) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(title + ": " + message);
        } else {
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /** Shows a plain message (e.g. commands to copy). */
    public void showPlainMessage(Component parent, String title, String message) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(title + ": " + message);
        } else {
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.PLAIN_MESSAGE);
        }
    }
}
