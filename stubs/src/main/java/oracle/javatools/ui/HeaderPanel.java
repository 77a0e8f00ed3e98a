/*
 * Stand-in for the IDE framework's oracle.javatools.ui.HeaderPanel: a content component below a
 * Header; a collapsible panel hides its content while the header is collapsed.
 */
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * Content with a header.
 */
public class HeaderPanel<T extends Component> extends JPanel {
    private final Header _header = new Header();
    private final T _content;

    /** A collapsible panel. */
    public HeaderPanel(T content) {
        this(content, true);
    }

    public HeaderPanel(T content, boolean collapsible) {
        super(new BorderLayout());
        _content = content;
        add(_header, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
        if (collapsible) {
            _header.addPropertyChangeListener("expanded", new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    _content.setVisible(Boolean.TRUE.equals(evt.getNewValue()));
                    revalidate();
                }
            });
        }
    }

    public Header getHeader() {
        return _header;
    }

    public T getContent() {
        return _content;
    }
}
