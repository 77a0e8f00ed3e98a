/* Stand-in for the installer framework's HTML text pane (oracle.install.commons.swing): an editor pane showing HTML. */
package oracle.install.commons.swing;

import javax.swing.JEditorPane;

/** A pane showing HTML text. */
public class HtmlPane extends JEditorPane {
    /** An empty HTML pane. */
    public HtmlPane() {
        super("text/html", "");
    }
}
