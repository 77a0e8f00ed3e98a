/*
 * Stand-in for the Bali EWT menu helper: shows a pop-up menu at a point of its invoker.
 */
package oracle.bali.ewt.util;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * Pop-up menu helpers.
 */
public final class MenuUtils {
  private MenuUtils() {
  }

  /** Shows the menu at (x, y) in the invoker's coordinates. */
  public static void showPopupMenu(JPopupMenu menu, Component invoker, int x, int y) {
    menu.show(invoker, x, y);
  }
}
