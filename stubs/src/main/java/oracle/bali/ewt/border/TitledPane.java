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
            add(title, place(true));
        }
        revalidate();
    }

    /** Sets the content. */
    public void setContent(Component content) {
        if (this.content != null) {
            remove(this.content);
        }
        this.content = content;
        if (content != null) {
            add(content, place(false));
        }
        revalidate();
    }

    /** Where the title (above) or the content goes in the pane's layout (a caller may set a grid-bag layout). */
    private Object place(boolean isTitle) {
        if (getLayout() instanceof java.awt.GridBagLayout) {
            java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
            c.gridx = 0;
            c.gridy = isTitle ? 0 : 1;
            c.weightx = 1.0;
            c.weighty = isTitle ? 0.0 : 1.0;
            c.anchor = java.awt.GridBagConstraints.NORTHWEST;
            c.fill = isTitle ? java.awt.GridBagConstraints.HORIZONTAL : java.awt.GridBagConstraints.BOTH;
            return c;
        }
        return isTitle ? BorderLayout.NORTH : BorderLayout.CENTER;
    }

    /** The content. */
    public Component getContent() {
        return content;
    }
}
