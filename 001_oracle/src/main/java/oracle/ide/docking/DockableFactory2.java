/*
 * Makes the dockables of one view type and docks them when the IDE installs it.
 */
package oracle.ide.docking;

import oracle.ide.layout.ViewId;

/**
 * Factory of dockables for a view type.
 */
public interface DockableFactory2 {
  Dockable getDockable(ViewId viewId);

  /** Docks the factory's windows. */
  void install();

  /** True when install may run again after a layout change. */
  boolean canReinstall();
}
