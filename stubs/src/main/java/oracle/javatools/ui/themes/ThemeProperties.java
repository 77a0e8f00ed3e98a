/*
 * Stand-in for the IDE platform's theme properties: the painters and colours of one component
 * state, looked up by name (nothing here sets any, as no theme is active; see Themes).
 */
package oracle.javatools.ui.themes;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * Named painters and colours of one state of a themed component.
 */
public class ThemeProperties {
  private final Map<String, Painter> _painters = new HashMap<String, Painter>();
  private final Map<String, Color> _colors = new HashMap<String, Color>();

  /** The painter of that name; a plain fill with the "bg" colour (or none) when unset. */
  public Painter getPainter(String name) {
    Painter p = _painters.get(name);
    if (p == null) {
      final Color c = _colors.get(name);
      p = new Painter() {
        public void paint(java.awt.Graphics g, int x, int y, int w, int h) {
          if (c != null) {
            g.setColor(c);
            g.fillRect(x, y, w, h);
          }
        }
      };
    }
    return p;
  }

  public Color getColor(String name) {
    return _colors.get(name);
  }
}
