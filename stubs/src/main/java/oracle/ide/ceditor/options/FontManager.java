/*
 * Stand-in for the IDE editor's oracle.ide.ceditor.options.FontManager: the font families the
 * editor can offer, as the graphics environment lists them.
 */
package oracle.ide.ceditor.options;

import java.awt.GraphicsEnvironment;

/**
 * Fonts available to the editor.
 */
public class FontManager {
    private static final FontManager INSTANCE = new FontManager();

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public String[] getAllFontFamilies() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }
}
