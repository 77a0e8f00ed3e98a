/*
 * The colours of named highlight kinds (such as "search-result"), shared by the editors.
 */
package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * Highlight colours by highlight kind.
 */
public class HighlightRegistry {
  private final Map<String, Color> _colors = new HashMap<String, Color>();

  public HighlightRegistry() {
    _colors.put("default", new Color(255, 255, 150));
  }

  public void setColor(String kind, Color color) {
    _colors.put(kind, color);
  }

  /** A style for the kind id; its highlights paint in the background colour. */
  public HighlightStyle createStyle(String id, String name, int priority, Color foreground, Color background) {
    setColor(id, background);
    return new HighlightStyle(id, name, priority, foreground, background);
  }

  /** The colour of the kind, else the default one. */
  public Color getColor(String kind) {
    Color c = _colors.get(kind);
    return c != null ? c : _colors.get("default");
  }
}
