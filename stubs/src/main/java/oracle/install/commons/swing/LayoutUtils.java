/* Stand-in for the installer framework's grid-bag helper (oracle.install.commons.swing). */
package oracle.install.commons.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/** Adds components to grid-bag containers. */
public final class LayoutUtils {
    private static final Insets DEFAULT_INSETS = new Insets(2, 5, 2, 5);

    private LayoutUtils() {
    }

    /** Adds a component at a cell with default insets. */
    public static void addComponent(Component component, Container container, int x, int y,
            int width, int height, int fill, int anchor, double weightX, double weightY) {
        addComponent(component, container, x, y, width, height, fill, anchor, weightX, weightY,
                DEFAULT_INSETS);
    }

    /** Adds a component at a cell. */
    public static void addComponent(Component component, Container container, int x, int y,
            int width, int height, int fill, int anchor, double weightX, double weightY,
            Insets insets) {
        if (!(container.getLayout() instanceof GridBagLayout)) {
            container.setLayout(new GridBagLayout());
        }
        GridBagConstraints c = new GridBagConstraints(x, y, width, height, weightX, weightY,
                anchor, fill, insets == null ? DEFAULT_INSETS : insets, 0, 0);
        container.add(component, c);
    }
}
