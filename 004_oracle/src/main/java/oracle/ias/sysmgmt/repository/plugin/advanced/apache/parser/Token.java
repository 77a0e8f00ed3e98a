package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

// Lexical token
/**
 * Encapsulates a lexical token of an Apache config file.
 */
public class Token {

    // Token IDs
    /** The EOF token id. */
    public static final int EOF = 0;
    
    /** The EOL token id. */
    public static final int EOL = 1;

    /** The LEFT_ANGLE token id. */
    public static final int LEFT_ANGLE = 2;

    /** The RIGHT_ANGLE token id. */
    public static final int RIGHT_ANGLE = 3;

    /** The LEFT_ANGLE_SLASH token id. */
    public static final int LEFT_ANGLE_SLASH = 4;

    /** The IDENTIFIER token id. */
    public static final int IDENTIFIER = 5;

    /** The LITERAL_STRING token id. */
    public static final int LITERAL_STRING = 6;

    /** The NON_LITERAL_STRING token id. */
    public static final int NON_LITERAL_STRING = 7;

    /** The COMMENT token id. */
    public static final int COMMENT = 8;

    /** The PERL_SECTION token id. */
    public static final int PERL_SECTION = 9;

    /**
     * Constructs a Token.
     * @param id the Token's ID
     * @param value the Token's value
     */
    public Token(int id, String value) {
        m_id = id;
        m_value = value;
    }

    /**
     * Returns the ID of this Token.
     * @return the ID of this Token
     */
    public int getID() {
        return m_id;
    }

    /**
     * Returns the value of this Token.
     * @return the Token's value
     */
    public String getValue() {
        return m_value;
    }

    /**
     * Associate a special token (such as, a comment) with this token.
     * @param specialToken the token to be associated.
     */
    public void setSpecialToken(Token specialToken) {
        m_specialToken = specialToken;
    }

    /**
     * Return the special token associated with this token.
     * @return the associated token or null.
     */
    public Token getSpecialToken() {
        return m_specialToken;
    }

    /**
     * Set the special flag for this token.
     * Indicates whether this token is a special token.
     * @param flag boolean value for special flag
     */
    public void setSpecial(boolean flag) {
        m_special = flag;
    }

    /**
     * Get the special flag.
     * Indicates whether this token is a special token.
     * @return true if this token is special or false otherwise
     */
    public boolean isSpecial() {
        return m_special;
    }

    /**
     * Sets source code location of this token.
     * @param startLineNumber start line number
     * @param startColumnNumber start column number
     * @param endLineNumber end line number
     * @param endColumnNumber end column number
     */
    public void setLocation(int startLineNumber, int startColumnNumber, int endLineNumber, int endColumnNumber) {
        m_startLineNumber = startLineNumber;
        m_startColumnNumber = startColumnNumber;
        m_endLineNumber = endLineNumber;
        m_endColumnNumber = endColumnNumber;
    }

    /**
     * Get the start line number.
     * @return the start line number
     */
    public int getStartLineNumber() {
        return m_startLineNumber;
    }

    /**
     * Get the start column number.
     * @return the start column number
     */
    public int getStartColumnNumber() {
        return m_startColumnNumber;
    }

    /**
     * Get the end line number.
     * @return the end line number
     */
    public int getEndLineNumber() {
        return m_endLineNumber;
    }

    /**
     * Get the end column number.
     * @return the end column number
     */
    public int getEndColumnNumber() {
        return m_endColumnNumber;
    }

    private int m_id = -1;
    private String m_value;
    private int m_startLineNumber;
    private int m_startColumnNumber;
    private int m_endLineNumber;
    private int m_endColumnNumber;
    private boolean m_special = false;
    private Token m_specialToken;
    
}
