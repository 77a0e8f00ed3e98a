/*
 * The docking area of the IDE main window: dockables are docked into a tabbed pane (one tab each
 * while visible), and dockable factories are kept by view type so their windows can be installed.
 */
package oracle.ide.docking;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTabbedPane;

/**
 * The host's docking area.
 */
public class DockStation {
  private static final DockStation INSTANCE = new DockStation();

  private final Map<String, DockableFactory2> _factories = new LinkedHashMap<String, DockableFactory2>();
  private final List<Dockable> _docked = new ArrayList<Dockable>();
  private final JTabbedPane _area = new JTabbedPane();

  public static DockStation getDockStation() {
    return INSTANCE;
  }

  public synchronized void registerDockableFactory(String viewType, DockableFactory2 factory) {
    _factories.put(viewType, factory);
  }

  public synchronized DockableFactory2 getDockableFactory(String viewType) {
    return _factories.get(viewType);
  }

  /** Docks the window at the position the param gives; it shows if its layout default says so. */
  public synchronized void dock(Dockable dockable, DockingParam param) {
    if (_docked.contains(dockable)) {
      return;
    }
    int pos = param == null || param.getPosition() < 0 || param.getPosition() > _docked.size()
              ? _docked.size() : param.getPosition();
    _docked.add(pos, dockable);
    if ((dockable.getDefaultVisibility(null) & Dockable.VISIBLE) != 0) {
      setDockableVisible(dockable, true);
    }
  }

  /** Shows or hides the window's tab. */
  public synchronized void setDockableVisible(Dockable dockable, boolean visible) {
    int tab = _area.indexOfComponent(dockable.getGUI());
    if (visible && tab < 0) {
      int own = _docked.indexOf(dockable);
      int at = own < 0 ? _area.getTabCount() : 0;
      for (int i = 0; i < own; i++) {
        if (_area.indexOfComponent(_docked.get(i).getGUI()) >= 0) {
          at++;
        }
      }
      _area.insertTab(dockable.getTabName(), null, dockable.getGUI(), null, at);
      _area.setSelectedComponent(dockable.getGUI());
    } else if (!visible && tab >= 0) {
      _area.removeTabAt(tab);
    }
  }

  public synchronized boolean isDockableVisible(Dockable dockable) {
    return _area.indexOfComponent(dockable.getGUI()) >= 0;
  }
}
