/*
 * Base of the dockable windows: an id and a title; the component is made on first use. By
 * default it is hidden in layouts.
 */
package oracle.ide.docking;

import java.awt.Component;

import oracle.ide.layout.Layout;

/**
 * A dockable window with an id.
 */
public abstract class DockableWindow implements Dockable {
  private final String _id;

  protected DockableWindow(String id) {
    _id = id;
  }

  public String getId() {
    return _id;
  }

  public String getTabName() {
    return getTitleName();
  }

  public int getDefaultVisibility(Layout layout) {
    return 0;
  }

  /** The component shown in the dock (the GUI). */
  public Component getHostedComponent() {
    return getGUI();
  }

  @Override
  public String toString() {
    return getTitleName();
  }
}
