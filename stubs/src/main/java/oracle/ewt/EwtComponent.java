/*
 * Stand-in for the older Swing widget kit's base component (oracle.ewt): a plain light-weight
 * container that callers lay out and fill like a panel.
 */
package oracle.ewt;

import javax.swing.JPanel;

/** A container of the older widget kit. */
public class EwtComponent extends JPanel {
}
