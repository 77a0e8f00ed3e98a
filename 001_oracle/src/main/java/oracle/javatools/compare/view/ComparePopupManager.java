/*
 * Supplies extra pop-up menu entries of a compare view.
 */
package oracle.javatools.compare.view;

import javax.swing.JPopupMenu;

/**
 * Adds to a compare view's pop-up menu.
 */
public interface ComparePopupManager {
  void addMenuItems(BaseCompareView view, JPopupMenu menu);
}
