/*
 * Colours of the compare views: changed, added, removed and conflicting blocks. Creating it puts
 * the defaults in the UI defaults under "compare.*" keys, where a look and feel may change them.
 */
package oracle.javatools.compare.view;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Compare colours.
 */
public final class ColorConstants {
  public static final String CHANGE = "compare.changeColor";
  public static final String ADD = "compare.addColor";
  public static final String REMOVE = "compare.removeColor";
  public static final String CONFLICT = "compare.conflictColor";
  public static final String RESOLVED = "compare.resolvedColor";

  ColorConstants() {
    put(CHANGE, new Color(200, 215, 255));
    put(ADD, new Color(200, 255, 200));
    put(REMOVE, new Color(230, 230, 230));
    put(CONFLICT, new Color(255, 200, 200));
    put(RESOLVED, new Color(220, 255, 220));
  }

  private static void put(String key, Color c) {
    if (UIManager.getColor(key) == null) {
      UIManager.put(key, c);
    }
  }

  /** The colour of the key. */
  public static Color get(String key) {
    Color c = UIManager.getColor(key);
    return c != null ? c : Color.LIGHT_GRAY;
  }
}
