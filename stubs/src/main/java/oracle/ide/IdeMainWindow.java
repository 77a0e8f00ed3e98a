/*
 * Stand-in for the IDE's main window class oracle.ide.IdeMainWindow: a frame that hosts the
 * program; updateVisibleActions asks every visible window to repaint so actions show their state.
 */
package oracle.ide;

import java.awt.Window;

import javax.swing.JFrame;

/**
 * The host's main window.
 */
public class IdeMainWindow extends JFrame {
    public IdeMainWindow(String title) {
        super(title);
    }

    /** Refreshes the enabled state shown by the visible windows. */
    public static void updateVisibleActions() {
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                w.repaint();
            }
        }
    }
}
