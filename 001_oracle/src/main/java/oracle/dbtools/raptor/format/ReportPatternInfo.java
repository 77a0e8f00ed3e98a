/*
 * Holds one header or footer pattern entry, made of a position, the pattern string and its text,
 * all set by the constructor and replaceable through setters.
 */
package oracle.dbtools.raptor.format;

/**
 * Stores the patterns in the header/footer
 * 
 * 
 */
public class ReportPatternInfo {

    /**
     * The field defaults are overwritten by the only constructor, which stores each argument as
     * given, nulls included.
     */
    private int _position = 0;
    private String _pattern = null;
    private String _text = null;

    public ReportPatternInfo(int position, String pattern, String text) {
        this._position = position;
        this._pattern = pattern;
        this._text = text;
    }

    public void setPosition(int position) {
        this._position = position;
    }

    public int getPosition() {
        return _position;
    }

    public void setPattern(String pattern) {
        this._pattern = pattern;
    }

    public String getPattern() {
        return _pattern;
    }

    public void setText(String text) {
        this._text = text;
    }

    public String getText() {
        return _text;
    }
}
