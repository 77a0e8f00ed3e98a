/* Stand-in for the installer framework's Swing helpers (oracle.install.commons.swing). */
package oracle.install.commons.swing;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Label texts with mnemonics and window look-ups. */
public final class SwingUtils {
    private SwingUtils() {
    }

    /** Sets a label's text; an '&amp;' marks the next letter as its mnemonic and is dropped. */
    public static void setText(JLabel label, String text) {
        int at = mnemonicIndex(text);
        label.setText(stripMnemonic(text));
        if (at >= 0) {
            label.setDisplayedMnemonic(text.charAt(at + 1));
            label.setDisplayedMnemonicIndex(at);
        }
    }

    /** Sets a button's text; an '&amp;' marks the next letter as its mnemonic and is dropped. */
    public static void setText(AbstractButton button, String text) {
        int at = mnemonicIndex(text);
        button.setText(stripMnemonic(text));
        if (at >= 0) {
            button.setMnemonic(text.charAt(at + 1));
            button.setDisplayedMnemonicIndex(at);
        }
    }

    private static int mnemonicIndex(String text) {
        int at = text == null ? -1 : text.indexOf('&');
        return at >= 0 && at < text.length() - 1 ? at : -1;
    }

    private static String stripMnemonic(String text) {
        int at = mnemonicIndex(text);
        return at < 0 ? text : text.substring(0, at) + text.substring(at + 1);
    }

    /** The dialog holding a component, or null. */
    public static Dialog getAncestorDialog(Component component) {
        return (Dialog) SwingUtilities.getAncestorOfClass(Dialog.class, component);
    }

    /** The frame holding a component, or null. */
    public static Frame getAncestorFrame(Component component) {
        return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, component);
    }

    /** The application's main window: the first visible frame, or null. */
    public static Window getMainWindow() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isVisible()) {
                return frame;
            }
        }
        return null;
    }
}
