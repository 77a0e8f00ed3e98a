/*
 * Stand-in for the assistants' layout helper (oracle.sysman.assistants.util): adds a component to
 * a container laid out by a GridBagLayout with the given constraints.
 */
package oracle.sysman.assistants.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/** Grid-bag layout helper. */
public final class Layout {
    private Layout() {
    }

    /**
     * Adds the component with fill, anchor, cell (gridx, gridy; -1 for RELATIVE), span (0 for
     * REMAINDER), weights and insets.
     */
    public static void AddComponent(Component comp, Container container, GridBagLayout gridbag,
            GridBagConstraints c, int fill, int anchor, int gridx, int gridy, int gridwidth, int gridheight,
            double weightx, double weighty, Insets insets) {
        c.fill = fill;
        c.anchor = anchor;
        c.gridx = gridx;
        c.gridy = gridy;
        c.gridwidth = gridwidth;
        c.gridheight = gridheight;
        c.weightx = weightx;
        c.weighty = weighty;
        c.insets = insets;
        gridbag.setConstraints(comp, c);
        container.add(comp);
    }

    /** As the other form, with internal padding (ipadx, ipady). */
    public static void AddComponent(Component comp, Container container, GridBagLayout gridbag,
            GridBagConstraints c, int fill, int anchor, int gridx, int gridy, int gridwidth, int gridheight,
            double weightx, double weighty, int ipadx, int ipady, Insets insets) {
        c.ipadx = ipadx;
        c.ipady = ipady;
        AddComponent(comp, container, gridbag, c, fill, anchor, gridx, gridy, gridwidth, gridheight, weightx, weighty, insets);
        c.ipadx = 0;
        c.ipady = 0;
    }
}
