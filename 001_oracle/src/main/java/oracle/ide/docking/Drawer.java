/*
 * A drawer: a tool window that can be minimized into the drawer tray and restored from it.
 */
package oracle.ide.docking;

import javax.swing.JComponent;

/**
 * A minimizable tool window shown by DrawerWindowUI.
 */
public interface Drawer {
  /** The name shown on the drawer's tab and in the tray. */
  String tabName();

  /** The component showing the drawer's content. */
  JComponent drawerUI();
}
