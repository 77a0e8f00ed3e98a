/*
 * Stand-in for the IDE framework's oracle.javatools.ui.plaf.IconicButtonUI: the look of a button
 * showing only its icon, with a border only while the mouse is over it.
 */
package oracle.javatools.ui.plaf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * Icon-only button look.
 */
public final class IconicButtonUI {
    private IconicButtonUI() {
    }

    public static void install(final AbstractButton button) {
        button.setBorderPainted(false);
        button.setFocusPainted(false);
        button.setRolloverEnabled(true);
        button.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                button.setBorderPainted(true);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                button.setBorderPainted(false);
            }
        });
    }
}
