/*
 * The window area that holds drawers. Open drawers sit side by side in a split of the area;
 * minimizing one moves it into a DrawerWindowTray. Nothing here opens the tray, so its entries are
 * not shown to be picked; a pick the tray reports puts the drawer back into the area.
 */
package oracle.ide.docking;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Shows open drawers and keeps minimized ones in a tray.
 */
public class DrawerWindowUI extends JPanel {
  private final List<Drawer> _open = new ArrayList<Drawer>();
  private DrawerWindowTray _tray;

  public DrawerWindowUI() {
    super(new GridLayout(1, 0));
  }

  /** Adds a drawer to the open ones. */
  public void addDrawer(Drawer drawer) {
    _open.add(drawer);
    add(drawer.drawerUI());
    revalidate();
  }

  /** Moves an open drawer into the tray; the panel must already sit in a window. */
  public void minimize(Drawer drawer) {
    if (_open.remove(drawer)) {
      remove(drawer.drawerUI());
      tray().addEntry(drawer);
      revalidate();
      repaint();
    }
  }

  /**
   * Called by the tray when the user picks a drawer: it shows again in the area. When it was the
   * last one in the tray, the tray is dropped.
   */
  void restoreFromMinimizedTray(Drawer drawer, boolean trayEmpty) {
    addDrawer(drawer);
    if (trayEmpty) {
      _tray.clear();
    }
    validate();
  }

  private DrawerWindowTray tray() {
    if (_tray == null) {
      _tray = new DrawerWindowTray(this);
    }
    return _tray;
  }
}
