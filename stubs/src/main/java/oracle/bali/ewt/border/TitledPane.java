/* Stand-in for the Swing widget kit's oracle.bali.ewt.border.TitledPane, written from its callers: a panel with a
   title component (a label or check box) above its content, framed by a line. */
package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** Stand-in: titled panel. */
public class TitledPane extends JPanel {
    private Component title;
    private Component content;

    /** An empty titled panel. */
    public TitledPane() {
        super(new BorderLayout(0, 4));
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(4, 6, 6, 6)));
    }

    /** A panel with the title component above the content. */
    public TitledPane(JComponent title, Component content) {
        this();
        setTitle(title);
        setContent(content);
    }

    /** Sets the title component. */
    public void setTitle(JComponent title) {
        if (this.title != null) {
            remove(this.title);
        }
        this.title = title;
        if (title != null) {
            add(title, BorderLayout.NORTH);
        }
        revalidate();
    }

    /** The title component. */
    public Component getTitle() {
        return title;
    }

    /** Sets the content. */
    public void setContent(Component content) {
        if (this.content != null) {
            remove(this.content);
        }
        this.content = content;
        if (content != null) {
            add(content, BorderLayout.CENTER);
        }
        revalidate();
    }

    /** The content. */
    public Component getContent() {
        return content;
    }
}
