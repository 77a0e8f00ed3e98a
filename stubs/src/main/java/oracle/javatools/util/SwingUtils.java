/*
 * Stand-in for the IDE framework's oracle.javatools.util.SwingUtils: finds the main window and the
 * dialog or frame a component sits in.
 */
package oracle.javatools.util;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Swing helpers.
 */
public final class SwingUtils {
    private SwingUtils() {
    }

    /** @return the host's main window, or null when there is none */
    public static Window getMainWindow() {
        return oracle.ide.Ide.getMainWindow();
    }

    /** @return the nearest dialog holding c (c itself when it is one), or null */
    public static Dialog getAncestorDialog(Component c) {
        for (Component p = c; p != null; p = p.getParent()) {
            if (p instanceof Dialog) {
                return (Dialog) p;
            }
        }
        return null;
    }

    /** @return the nearest frame holding c (c itself when it is one), or null */
    public static Frame getAncestorFrame(Component c) {
        if (c instanceof Frame) {
            return (Frame) c;
        }
        Window w = c == null ? null : SwingUtilities.getWindowAncestor(c);
        while (w != null && !(w instanceof Frame)) {
            w = w.getOwner();
        }
        return (Frame) w;
    }
}
