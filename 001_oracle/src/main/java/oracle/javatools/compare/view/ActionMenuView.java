/*
 * A compare view offering edit actions for the current difference (null entries separate groups).
 */
package oracle.javatools.compare.view;

import javax.swing.Action;

/**
 * A compare view offering edit actions for the current difference (null entries separate groups).
 */
public interface ActionMenuView {
  Action[] getEditActions();
}
