/*
 * Stand-in for the IDE's oracle.ide.controls.customtab.CustomTabPage: one tab of a CustomTab
 * strip: label, icon, tooltip, the object it stands for and whether it can be closed.
 */
package oracle.ide.controls.customtab;

import javax.swing.Icon;

/**
 * A tab of a custom tab strip.
 */
public interface CustomTabPage {
    String getLabel();

    Icon getIcon();

    String getTooltip();

    Object getUserObject();

    boolean isCloseable();
}
