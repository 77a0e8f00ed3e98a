/*
 * Stand-in for the IDE framework's oracle.javatools.ui.ghost.ComponentConverter: gives a component
 * and all its children the ghost look, not opaque, so the palette background shows through, with
 * the text colour of the look.
 */
package oracle.javatools.ui.ghost;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Turns components into their ghost look.
 */
public final class ComponentConverter {
    private ComponentConverter() {
    }

    public static void convertToGhost(Component c, UIConstants.Look look) {
        if (c instanceof JComponent && !(c instanceof JTextComponent)) {
            ((JComponent) c).setOpaque(false);
            c.setForeground(look == UIConstants.Look.DARK ? Color.WHITE : Color.BLACK);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                convertToGhost(child, look);
            }
        }
    }
}
