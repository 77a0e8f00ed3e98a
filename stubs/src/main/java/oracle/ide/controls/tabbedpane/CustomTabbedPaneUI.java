/*
 * Stand-in for the IDE's oracle.ide.controls.tabbedpane.CustomTabbedPaneUI: the flat look of the
 * IDE's tabbed panes, tabs without raised borders.
 */
package oracle.ide.controls.tabbedpane;

import java.awt.Graphics;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Flat tabbed pane look.
 */
public class CustomTabbedPaneUI extends BasicTabbedPaneUI {
    @Override
    protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
    }

    @Override
    protected void paintFocusIndicator(Graphics g, int tabPlacement, java.awt.Rectangle[] rects, int tabIndex,
                                       java.awt.Rectangle iconRect, java.awt.Rectangle textRect, boolean isSelected) {
    }
}
