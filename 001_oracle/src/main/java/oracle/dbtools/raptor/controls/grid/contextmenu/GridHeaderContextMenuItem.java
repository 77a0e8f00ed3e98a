/*
 * A grid context menu item that also belongs to the column header's menu: besides adding itself
 * to a context menu it hands its menu items to the header menu, which gathers them into one
 * submenu.
 */
package oracle.dbtools.raptor.controls.grid.contextmenu;

import javax.swing.JMenuItem;

import oracle.ide.controller.ContextMenu;

/**
 * Item of the grid header menu.
 */
public abstract class GridHeaderContextMenuItem extends GridContextMenuItem {
    /** @return the items to show in the header menu, or null when the item adds them itself */
    public abstract JMenuItem[] getJMenuItems(ContextMenu contextMenu);
}
