package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.io.IOException;
import java.io.Reader;

/**
 * This class is a buffer that contains a sequence of chars
 * read from a <code>Reader</code>.
 * It can be viewed as infinite, although only <code>BUF_SIZE</code> chars are
 * concretely cached in a circular buffer, which is refilled from the reader
 * when more chars are needed.
 * <p>
 * It is thread-unsafe.
 */

public class CharBuffer
{

    /**
     * When the char buffer reaches the end of stream, a <code>EOF</code>
     * is returned.
     */
    public static final char EOF = (char) -1;

    /**
     * The default buffer size.
     */
    public static final int BUF_SIZE = 20480;

    /**
     * Construct an instance from a <code>Reader</code>.
     */
    public CharBuffer(Reader reader)
    {
        m_reader = reader;
    }

    /**
     * Return next char in the sequence.
     *
     * @return the next in the sequence, EOF if there is no char to return.
     */
    public char nextChar() throws ParserException
    {
        if (isEmpty() && !m_eof)
            fillBuffer();
        if (isEmpty())
            return EOF;
        char c = m_buf[m_curPos];
        m_curPos = mod(m_curPos + 1, BUF_SIZE);
        m_preLineNumber = m_curLineNumber;
        m_preColumnNumber = m_curColumnNumber;
        m_curColumnNumber++;
        if (c == '\n') {
            m_increaseLineNumber = true;
            return c;
        } else {
            if (m_increaseLineNumber == true) {
                m_curLineNumber++;
                m_curColumnNumber = 1;
                m_increaseLineNumber = false;
            }
            return c;
        }
    }

    /**
     * Advance the current position by <code>n</code> chars and return the
     * last char read.
     */
    public char advance(int n) throws ParserException
    {
        char result = EOF;
        for (int i = n;i > 0;i--) {
            result = nextChar();
        }
        return result;
    }

    /**
     * Get the char from the specified position, without moving the current
     * position.
     *
     * @param n relative position to the current position.  
     * <code>n>0</code> for the forward chars, <code>n<0</code> for the
     * backward ones.
     */
    public char getChar(int n) throws ParserException
    {
        int pos = mod((m_curPos + n - 1), BUF_SIZE);

        if (n <= 0)
            return m_buf[pos];

        while (!hasChar(pos) && !m_eof && !isFull())
            fillBuffer();

        if (hasChar(pos))
            return m_buf[pos];
        else 
            return EOF;
    }

    /**
     * Get the index of line which the last returned char is on.
     */
    public int getCurLineNumber()
    {
        return m_curLineNumber;
    }

    /**
     * Get the index of column which the last returned char is at.
     */
    public int getCurColumnNumber()
    {
        return m_curColumnNumber;
    }

    /**
     * Get the index of line which the char before the last returned one is on.
     */
    public int getPreLineNumber()
    {
        return m_preLineNumber;

    }

    /**
     * Get the index of column which the char before the last returned one
     * is at.
     */
    public int getPreColumnNumber()
    {
        return m_preColumnNumber;
    }

    /**
     * Wrapper to calculate modulus.
     */
    private int mod(int a, int b)
    {
        if (a < 0)
            return a + b;
        if (a >= b)
            return a - b;
        return a;
    }
    
    /**
     * Is the buffer position in the valid char range? If
     * <code>m_curPos < m_endPos</code>, the boundaries are
     * <code>m_curPos</code> and <code>m_endPos-1</code>. If
     * <code>m_curPos > m_endPos</code>, the boundaries are
     * <code>m_curPos</code> and <code>BUF_SIZE+m_endPos-1</code>.
     *
     * @param pos type should be int in order to be handy when the 
     * parameter is calculated. 
     */
    private boolean hasChar(int pos)
    {
        if (m_curPos < m_endPos && m_curPos <= pos && pos < m_endPos)
            return true;
        else if (m_curPos > m_endPos && 
                 (m_curPos <= pos || pos < m_endPos))
            return true;
        else
            return false;
    }

    private boolean isEmpty()
    {
        return (m_curPos == m_endPos) ? true : false;
    }

    private boolean isFull()
    {
        return (getUnusedBufferSize() == 0) ? true : false;
    }

    private int getUnusedBufferSize()
    {
        return mod(m_curPos - m_endPos - 1, BUF_SIZE);
    }

    private void fillBuffer() throws ParserException
    {
        int unusedSize = getUnusedBufferSize();
        if (unusedSize == 0 || m_eof)
            // unused size is zero. no more chars needed. 
            return;
        else {
            if (m_curPos <= m_endPos) {
                // fill the buffer from end pos to the end of buffer.
                if (m_endPos < BUF_SIZE) {
                    if (BUF_SIZE - m_endPos < unusedSize) {
                        readToBuffer(m_endPos, BUF_SIZE - m_endPos);
                    } else {
                        readToBuffer(m_endPos, unusedSize);
                    }
                } 
                // fill the buffer from 0 to current pos. 
                if (! m_eof && m_endPos == 0 && m_curPos > 0) {
                    readToBuffer(0, m_curPos - 1);
                }
            } else
                readToBuffer(m_endPos, unusedSize);
        }
    }

    /**
     * Read specified number of chars to buffer. If the reader reports the
     * end of stream, the reader is treated as exhausted.
     *
     * @return the real number being read, or <code>-1</code> at the end of
     * the reader.
     */
    private int readToBuffer(int startPos, int length) throws ParserException
    {
        int realLen = 0;

        try {
            realLen = m_reader.read(m_buf, startPos, length);
        } catch (IOException e) {
            throw new ParserException(e.getMessage());
        }
        if (realLen < 0)
            m_eof = true;
        // update the end pos. 
        if (realLen >= 0) {
            m_endPos = mod((m_endPos + realLen), BUF_SIZE);
        }

        return realLen;
    }

    private char m_buf[] = new char[BUF_SIZE];

    private Reader m_reader;

    private int m_curPos = 0;

    private int m_endPos = 0;

    private int m_curLineNumber = 1;

    private int m_curColumnNumber = 0;

    private int m_preLineNumber = 1;

    private int m_preColumnNumber = -1;

    private boolean  m_increaseLineNumber = false; 

    private boolean m_eof = false;

}
