/* Stand-in for the Swing widget kit's oracle.bali.ewt.scrolling.EWTScrollPane, written from its callers: a
   JScrollPane. */
package oracle.bali.ewt.scrolling;

import java.awt.Component;

import javax.swing.JScrollPane;

/** Stand-in: scroll pane. */
public class EWTScrollPane extends JScrollPane {
    /** An empty scroll pane. */
    public EWTScrollPane() {
    }

    /** A scroll pane over the view. */
    public EWTScrollPane(Component view) {
        super(view);
    }

    /** A scroll pane over the view with the scroll bar policies (JScrollPane constants). */
    public EWTScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
        super(view, vsbPolicy, hsbPolicy);
    }
}
