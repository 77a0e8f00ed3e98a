/*
 * Graphics helpers of the IDE: where to show a pop-up menu for a mouse event so that it stays on
 * the screen; loading an image that lies beside a class, and wrapping an image in an icon.
 */
package oracle.ide.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Static graphics helpers.
 */
public final class GraphicsUtils {
  private GraphicsUtils() {
  }

  /**
   * The point, in the event component's coordinates, at which to show the menu: the mouse point,
   * moved left or up when the menu would leave the screen.
   */
  public static Point getPopupMenuShowPoint(JPopupMenu popup, MouseEvent e) {
    Point p = e.getPoint();
    Component c = e.getComponent();
    if (c == null || GraphicsEnvironment.isHeadless() || !c.isShowing()) {
      return p;
    }
    Dimension size = popup.getPreferredSize();
    Point onScreen = new Point(p);
    SwingUtilities.convertPointToScreen(onScreen, c);
    Rectangle screen = c.getGraphicsConfiguration().getBounds();
    if (onScreen.x + size.width > screen.x + screen.width) {
      p.x -= onScreen.x + size.width - (screen.x + screen.width);
    }
    if (onScreen.y + size.height > screen.y + screen.height) {
      p.y -= onScreen.y + size.height - (screen.y + screen.height);
    }
    return p;
  }

  /** Loads resource <code>name</code> of class <code>cls</code> as an image; null where it is missing. */
  public static java.awt.Image loadFromResource(String name, Class cls) {
    java.net.URL url = cls.getResource(name);
    return url == null ? null : new javax.swing.ImageIcon(url).getImage();
  }

  /** An icon of <code>image</code>; an icon without image where it is null. */
  public static javax.swing.ImageIcon createImageIcon(java.awt.Image image) {
    return image == null ? new javax.swing.ImageIcon() : new javax.swing.ImageIcon(image);
  }
}
