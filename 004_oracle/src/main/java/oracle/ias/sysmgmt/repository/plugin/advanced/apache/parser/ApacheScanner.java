package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

/**
 * Scanner for Apache configuration files.
 */
public class ApacheScanner {
    private final static int STATE_START = 0;
    private final static int STATE_ACCEPT = 1;
    private final static int STATE_COMMENT = 2;
    private final static int STATE_IDENTIFIER = 3;
    private final static int STATE_LITERAL_STRING = 4;
    private final static int STATE_NON_LITERAL_STRING = 5;
    private final static int STATE_PERL_SECTION = 6;

    private final static int TEMPBUF_SIZE = 1024;

    /**
     *
     * Constructor
     *
     * @param in
     * @exception ParserException
     */
    public ApacheScanner(Reader in) throws ParserException {
        m_charBuffer = new CharBuffer(in);
        nextChar();
    }

    public ApacheScanner(InputStream is) throws ParserException {
        m_charBuffer = new CharBuffer(new InputStreamReader(is));
        nextChar();

    }

    private void init() {
        m_state = STATE_START;
        m_tempBufIndex = 0;
        m_tokenValue = new String();
    }

    /**
     *
     * @return the next token, taken from the queued tokens first
     * @exception ParserException
     */
    public Token nextToken() throws ParserException {
        if (m_queuedTokenList.size() > 0) {
            Token token = (Token) m_queuedTokenList.elementAt(0);
            m_queuedTokenList.removeElementAt(0);
            return token;
        } else {
            return makeToken();
        }
    }

    /**
     *
     * Token are seperated by <SP>, <TAB> or <EOL> and so on.
     *
     * @return Token Returns the next token in the source stream.
     *
     * @exception ParserException
     */
    private Token makeToken() throws ParserException {
        Token token = null;
        int beginLineNum, beginColNum;
        int endLineNum, endColNum;
        boolean isDone = false;
        while (!isDone) {
            init();
            beginLineNum = 0;
            beginColNum = 0;
            do {
                if (m_state == STATE_ACCEPT) {
                    endLineNum = m_charBuffer.getPreLineNumber();
                    endColNum = m_charBuffer.getPreColumnNumber();
                    token.setLocation(beginLineNum, beginColNum, endLineNum, endColNum);
                    if (m_specialToken != null) {
                        token.setSpecialToken(m_specialToken);
                        m_specialToken = null;
                    }
                    if (token.isSpecial()) {
                        m_specialToken = token;
                    } else {
                        isDone = true;
                    }
                    break;
                }
                switch (m_state) {
                case STATE_START:
                    beginLineNum = m_charBuffer.getCurLineNumber();
                    beginColNum = m_charBuffer.getCurColumnNumber();

                    if (m_nextChar == '\uffff') { // end of file
                        token = new Token(0, "");
                        switchTo(STATE_ACCEPT);

                    } else if (isWhiteSpace(m_nextChar)) {
                        while (isWhiteSpace(m_nextChar)) {
                            nextChar();
                        }

                    } else if (m_nextChar == '\\') {

                        int offset = lookAheadNewLine();
                        if (offset > 0) {
                            advance(offset + 1); // discard '\' and advance to start of next line
                        } else {
                            switchTo(STATE_NON_LITERAL_STRING); // reserved word "\"
                        }

                    } else if (m_nextChar == '<') {

                        int offset = lookAheadString("Perl>");
                        if (offset > 0) {
                            switchTo(STATE_PERL_SECTION); // a Perl section begins, accumulates
                                                             // all the Perl sources in a STRING
                                                             // token
                        } else if (getChar(1) == '/') {
                            nextChar();
                            token = new Token(4, "</");
                            nextChar();
                            switchTo(STATE_ACCEPT);
                        } else {
                            token = new Token(2, "<");
                            nextChar();
                            switchTo(STATE_ACCEPT);
                        }

                    } else if (m_nextChar == '>') {
                        token = new Token(3, ">");
                        nextChar();
                        switchTo(STATE_ACCEPT);

                    } else if (m_nextChar == '\n') {
                        token = new Token(1, "\n");
                        nextChar();
                        switchTo(STATE_ACCEPT);

                    } else if (isIdentifierChar(m_nextChar)) {
                        storeChar(m_nextChar); // don't miss the first letter
                        nextChar();
                        switchTo(STATE_IDENTIFIER);

                    } else if (m_nextChar == '"') {
                        storeChar(m_nextChar); // don't miss the left quote
                        nextChar();
                        switchTo(STATE_LITERAL_STRING);

                    } else if (m_nextChar == '#') {
                        storeChar(m_nextChar); // don't miss the '#'
                        nextChar();
                        switchTo(STATE_COMMENT);

                    } else { // other character

                        storeChar(m_nextChar); // don't miss the first character
                        nextChar();
                        switchTo(STATE_NON_LITERAL_STRING);
                    }
                    break;

                case STATE_COMMENT:
                    /**
                     * - Always start with #
                     * - Read until EOL.
                     * - Read all WhiteSpace till the next Token.
                     * - If the Next Token is #. Then, this comment is continued to next line.
                     */

                    // reads all the comment
                    while (m_nextChar != '\n' && m_nextChar != '\uffff') {
                        storeChar(m_nextChar);
                        nextChar();
                    }

                    // read NL if there is any whitespaces before '\n'
                    // and any comment after '\n'
                    while (isWhiteSpace(m_nextChar) || m_nextChar == '\n') {
                        storeChar(m_nextChar);
                        nextChar();
                    }

                    if (m_nextChar != '#') {
                        // set the special token
                        token = new Token(8, getTokenValue());
                        token.setSpecial(true);
                        switchTo(STATE_ACCEPT);
                    } else {
                        // don't miss '#'
                        storeChar(m_nextChar);
                        nextChar(); // read '#' for continuing
                    }
                    break;

                case STATE_IDENTIFIER:
                    while (isIdentifierChar(m_nextChar)) {
                        storeChar(m_nextChar);
                        nextChar();
                    }
                    if (!isNonLiteralStringChar(m_nextChar)) {
                        token = new Token(5, getTokenValue());
                        switchTo(STATE_ACCEPT);
                    } else {
                        switchTo(STATE_NON_LITERAL_STRING);
                    }
                    break;

                case STATE_LITERAL_STRING:
                    // Rules:
                    // A literal string starts with " and ends with ".

                    while (m_nextChar != '"' && m_nextChar != '\\' && m_nextChar != '\uffff') {
                        storeChar(m_nextChar);
                        nextChar();
                    }

                    if (m_nextChar == '"') { // found the end of the string
                        storeChar(m_nextChar); // don't miss the closing quote
                        nextChar();

                        token = new Token(6, getTokenValue());
                        switchTo(STATE_ACCEPT);

                    } else if (m_nextChar == '\\') { // to see if \ is followed by a quote
                        storeChar(m_nextChar); // don't miss the backslash
                        nextChar();

                        if (m_nextChar == '"') { // ends the string if only a newline follows
                            storeChar(m_nextChar); // don't miss the closing quote
                            int offset = lookAheadNewLine();
                            if (offset > 0) {
                                advance(offset); // advance to the newline
                                token = new Token(6, getTokenValue());
                                switchTo(STATE_ACCEPT);
                            } else {
                                nextChar();
                            }
                        }
                    } else {
                        throw new ParserException("\" expected, but encounter the end of file EOF");
                    }
                    break;

                case STATE_NON_LITERAL_STRING:
                    while (isNonLiteralStringChar(m_nextChar)) {
                        storeChar(m_nextChar);
                        nextChar();
                    }
                    token = new Token(7, getTokenValue());
                    switchTo(STATE_ACCEPT);
                    break;
                case STATE_PERL_SECTION:
                    storeChar("<Perl>"); // store the '<Perl>'
                    advance(6);
                    // continue until found </Perl>
                    while (m_state != STATE_ACCEPT && m_nextChar != '\uffff') {
                        if (m_nextChar == '<') {
                            int offset = lookAheadString("/Perl>");
                            if (offset > 0) {
                                storeChar("</Perl>"); // store the '</Perl>'
                                advance(7);
                                token = new Token(9, getTokenValue());
                                switchTo(STATE_ACCEPT);
                                break;
                            }
                        }
                        storeChar(m_nextChar);
                        nextChar();
                    }
                    if (m_state != STATE_ACCEPT) {
                        throw new ParserException("</Perl> is expected");
                    }
                }
            } while (true);
        }
        return token;
    }

    /**
     * Get the token without advancing the current pointer, the token is returned. Repeat calling this
     * method will just provide the token. To advance to next token, must be followed by a
     * NextToken().
     *
     *
     * @return the token.
     * @exception ParserException
     *                    If there is a syntax error in the input stream.
     */
    public Token getToken(int index) throws ParserException {
        int size = m_queuedTokenList.size();
        for (int remaining = index; (remaining - size) > 0; remaining--) {
            m_queuedTokenList.addElement(makeToken());
        }
        return (Token) m_queuedTokenList.elementAt(index - 1);
    }

    /**
     * Get the next character from the buffer, a private method.
     *
     * @exception ParserException
     */
    private void nextChar() throws ParserException {
        m_nextChar = m_charBuffer.nextChar();
    }

    /**
     * Get the character at a position from the buffer, but not skip any character. A private method.
     *
     * @param offset
     *            is the character position from the buffer.
     * @exception ParserException
     */
    private char getChar(int offset) throws ParserException {
        return m_charBuffer.getChar(offset);
    }

    /**
     * Advance the charBuffer with given characters, there is no return value for this method. It will set the m_nextChar to
     * next m_nextChar and the state remain.
     *
     * @param offset
     *            the number of characters to advance.
     * @exception ParserException
     */
    private void advance(int offset) throws ParserException {
        m_nextChar = m_charBuffer.advance(offset);
    }

    /**
     * Determine the m_nextChar currently in the m_charBuffer is a WhiteSpace.
     *
     * @returns a boolean value<br>
     *          <IF>
     *          <LI>if the m_nextChar is a WhiteSpace ,return true.
     *          <LI>if not a WhiteSpace ,return false.
     */
    private boolean isWhiteSpace(char c) {
        return (c == '\040' || c == '\014' || c == '\015' || c == '\t');
    }

    /**
     * Defines an identifier readExp=[a-z|A-Z|0-9|_]
     *
     * @returns true if a ture identifier, false otherwise
     */
    private boolean isIdentifierChar(char c) {
        return ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_');
    }

    /**
     *
     * Every m_nextChar should be accepted may be inside a part of Quoted_String token up to Quoted_String_Closed token or
     * inside a NonQuotedString token. So, this method should ignore every characters inside a Quoted_String
     * token before its close_quote, and treat every characters as a part of Not_Quoted_String up to a NOT_Quoted_String_Stop
     * character.
     *
     * @returns boolean
     */
    private boolean isNonLiteralStringChar(char c) { // check to see if c is a white space, newline, '>' or end of file
        return (!isWhiteSpace(c) && c != '\n' && c != '>' && c != '\uffff');
    }

    /**
     * In some cases, we need to look ahead to see if the current character is a white space between the
     * backslash and a newline character. This method looks ahead only on the current line.
     *
     * @return character offset from the start position to the newline, or 0 if other text comes first.
     * @exception ParserException
     */
    private int lookAheadNewLine() throws ParserException {
        int offset = 1;
        char c = getChar(offset);
        while (isWhiteSpace(c)) {
            offset++;
            c = getChar(offset);
        }
        return (c == '\n' ? offset : 0);
    }

    /**
     * A simple look ahead for comparing the string.
     *
     * @return length of the comparison string
     * @exception ParserException
     */
    private int lookAheadString(String stopString) throws ParserException {
        int stringLength = stopString.length();
        for (int i = 0; i < stringLength; i++) {
            if (stopString.charAt(i) != getChar(i + 1)) { // start at position 1 from the current position in char buffer
                return 0;
            }
        }
        return stringLength;
    }

    private void storeChar(char c) {
        if (m_tempBufIndex >= TEMPBUF_SIZE) {
            m_tokenValue = m_tokenValue + new String(m_tempBuf, 0, TEMPBUF_SIZE);
            m_tempBufIndex = 0;
        }
        m_tempBuf[m_tempBufIndex++] = c;
    }

    private void storeChar(String s) {
        for (int i = 0; i < s.length(); ++i) {
            storeChar(s.charAt(i));
        }
    }

    private String getTokenValue() {
        return m_tokenValue.concat(new String(m_tempBuf, 0, m_tempBufIndex));
    }

    /**
     *
     * As the scanner is a finite automaton, we change internal state in this method. Some state may not use
     * the lookAhead and getTokenValue function.
     *
     * @param state
     */
    private void switchTo(int state) {
        m_state = state;
    }

    private char m_nextChar;
    private CharBuffer m_charBuffer;
    private Vector m_queuedTokenList = new Vector();
    private int m_state = STATE_START;
    private String m_tokenValue = new String();
    private char[] m_tempBuf = new char[TEMPBUF_SIZE];
    private int m_tempBufIndex;
    private Token m_specialToken;
}
