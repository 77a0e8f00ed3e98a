/*
 * A window of the IDE that can be docked at the edges of the main window: it has a title, a tab
 * name, a component, and says whether layouts show it by default.
 */
package oracle.ide.docking;

import java.awt.Component;

import oracle.ide.layout.Layout;

/**
 * A dockable window.
 */
public interface Dockable {
  /** Visibility flag: shown by default. */
  int VISIBLE = 1;

  String getId();

  String getTitleName();

  String getTabName();

  Component getGUI();

  /** The default visibility flags in a layout. */
  int getDefaultVisibility(Layout layout);
}
