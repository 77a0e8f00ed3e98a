/*
 * Stand-in for the IDE framework's oracle.javatools.controls.HyperlinkButton: a button drawn as an
 * underlined link.
 */
package oracle.javatools.controls;

import java.awt.Cursor;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * Link-style button.
 */
public class HyperlinkButton extends JButton {
    public HyperlinkButton(String text) {
        super("<html><u>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</u></html>");
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setForeground(UIManager.getColor("Component.linkColor") != null ? UIManager.getColor("Component.linkColor")
                      : java.awt.Color.BLUE);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
}
