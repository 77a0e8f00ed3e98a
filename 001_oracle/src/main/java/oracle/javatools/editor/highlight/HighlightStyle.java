/*
 * A named highlight style made by the highlight registry: its kind id, display name and colours
 * (the priority it is made with is not kept: nothing reads it).
 * Highlights added with the style paint in the background colour the registry keeps for its id.
 */
package oracle.javatools.editor.highlight;

import java.awt.Color;

/**
 * A highlight style.
 */
public class HighlightStyle {
  private final String _id;
  private final String _name;
  private final Color _foreground;
  private final Color _background;

  HighlightStyle(String id, String name, int priority, Color foreground, Color background) {
    _id = id;
    _name = name;
    _foreground = foreground;
    _background = background;
  }

  /** The highlight kind the style's highlights carry. */
  public String getId() {
    return _id;
  }

  public String getName() {
    return _name;
  }

  public Color getForeground() {
    return _foreground;
  }

  public Color getBackground() {
    return _background;
  }
}
