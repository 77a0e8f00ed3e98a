/* Stand-in for the installer framework's wrapping label (oracle.install.commons.swing). */
package oracle.install.commons.swing;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/** A read-only text that wraps at word boundaries. */
public class MultilineLabel extends JTextArea {
    /** An empty label. */
    public MultilineLabel() {
        this("");
    }

    /** A label showing the given text. */
    public MultilineLabel(String text) {
        super(text);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setFont(UIManager.getFont("Label.font"));
        setBorder(null);
    }
}
