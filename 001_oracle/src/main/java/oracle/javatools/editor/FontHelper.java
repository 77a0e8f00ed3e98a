/*
 * Gives an editor its base font from a font family name and a size adjustment (points added to
 * the look-and-feel's text size). An unknown family falls back to a monospaced font.
 */
package oracle.javatools.editor;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;

import javax.swing.UIManager;

/**
 * The base font of an editor.
 */
public class FontHelper {
  private final Font _baseFont;

  public FontHelper(String name, int sizeAdjust) {
    Font uiFont = UIManager.getFont("TextArea.font");
    int size = (uiFont != null ? uiFont.getSize() : 12) + sizeAdjust;
    String family = name;
    if (family == null || !isAvailable(family)) {
      family = Font.MONOSPACED;
    }
    _baseFont = new Font(family, Font.PLAIN, Math.max(size, 1));
  }

  public Font getBaseFont() {
    return _baseFont;
  }

  private static boolean isAvailable(String family) {
    if (GraphicsEnvironment.isHeadless()) {
      return Font.MONOSPACED.equals(family) || Font.SANS_SERIF.equals(family) || Font.SERIF.equals(family);
    }
    return Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment()
                         .getAvailableFontFamilyNames()).contains(family);
  }
}
