/*
 * Stand-in for the IDE framework's oracle.javatools.ui.TransparentPanel: a panel that paints no
 * background, so what lies under it shows through.
 */
package oracle.javatools.ui;

import javax.swing.JPanel;

/**
 * Panel without a background.
 */
public class TransparentPanel extends JPanel {
    public TransparentPanel() {
        setOpaque(false);
    }
}
