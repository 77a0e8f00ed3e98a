/*
 * Stand-in for the IDE framework's oracle.javatools.ui.Header: the title bar of a HeaderPanel
 * with a text, a level (top or sub header), controls at its right and an expand toggle.
 */
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Title bar of a collapsible panel.
 */
public class Header extends JPanel {
    /** Top headers are bold, sub headers plain. */
    public enum Level {
        TOP, SUB
    }

    private final JLabel _label = new JLabel();
    private final JPanel _controls = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
    private boolean _expanded = true;

    public Header() {
        super(new BorderLayout());
        _controls.setOpaque(false);
        add(_label, BorderLayout.CENTER);
        add(_controls, BorderLayout.EAST);
        _label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                setExpanded(!_expanded);
            }
        });
        updateLabel();
    }

    public void setText(String text) {
        _label.setText(text);
        updateLabel();
    }

    public String getText() {
        return _label.getText();
    }

    public void setLevel(Level level) {
        _label.setFont(_label.getFont().deriveFont(level == Level.TOP ? Font.BOLD : Font.PLAIN));
    }

    /** Adds a control at the right of the header. */
    public void addActionControl(Component c) {
        _controls.add(c);
    }

    /** Shows or hides the content of the panel the header belongs to. */
    public void setExpanded(boolean expanded) {
        boolean old = _expanded;
        _expanded = expanded;
        updateLabel();
        firePropertyChange("expanded", old, expanded);
    }

    private void updateLabel() {
        _label.setIcon(null);
        String t = _label.getText() == null ? "" : _label.getText().replaceFirst("^[\u25b8\u25be] ", "");
        _label.setText((_expanded ? "\u25be " : "\u25b8 ") + t);
    }
}
