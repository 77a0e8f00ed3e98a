/*
 * Stand-in for the older Swing widget kit's button bar (oracle.ewt.button): the row of a dialog's
 * buttons, right-aligned.
 */
package oracle.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/** A right-aligned row of buttons. */
public class ButtonBar extends JPanel {
    /** An empty bar; buttons are added with add. */
    public ButtonBar() {
        super(new FlowLayout(FlowLayout.RIGHT));
    }
}
