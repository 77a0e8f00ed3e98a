/*
 * The text styles (colours and font style) of an editor by name; "plain" is the editor's own
 * foreground and background.
 */
package oracle.javatools.editor.language;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * Named text styles.
 */
public class StyleRegistry {
  private final Map<String, Style> _styles = new HashMap<String, Style>();

  /**
   * Colours and font style of a kind of text.
   */
  public static class Style {
    private final Color _foreground;
    private final Color _background;

    public Style(Color foreground, Color background, int fontStyle) {
      _foreground = foreground;
      _background = background;
    }

    public Color getForegroundColor() {
      return _foreground;
    }

    public Color getBackgroundColor() {
      return _background;
    }

  }

  public StyleRegistry() {
    _styles.put(BuiltInStyles.PLAIN_STYLE, new Style(Color.BLACK, Color.WHITE, Font.PLAIN));
  }

  /** The style of that name, else the plain style. */
  public Style getStyle(String name) {
    Style s = _styles.get(name);
    return s != null ? s : _styles.get(BuiltInStyles.PLAIN_STYLE);
  }
}
