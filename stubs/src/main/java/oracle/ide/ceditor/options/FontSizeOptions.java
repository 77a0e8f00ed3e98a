/*
 * Stand-in for the IDE editor's oracle.ide.ceditor.options.FontSizeOptions: the editor font family
 * and size the user chose.
 */
package oracle.ide.ceditor.options;

/**
 * Editor font settings.
 */
public class FontSizeOptions {
    private String _fontFamily = "Monospaced";
    private int _fontSize = 12;

    public String getFontFamily() {
        return _fontFamily;
    }

    public int getFontSize() {
        return _fontSize;
    }

    public void setFontSize(int fontSize) {
        _fontSize = fontSize;
    }
}
