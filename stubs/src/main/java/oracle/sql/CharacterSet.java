/* Stand-in for the database driver's oracle.sql.CharacterSet, written from its callers: a database character set
   known by its numeric ID, converting text to and from bytes through the matching java.nio charset. */
package oracle.sql;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** Stand-in: database character set. */
public class CharacterSet {
    /** ID of the 7-bit ASCII set. */
    public static final int US7ASCII_CHARSET = 1;
    /** ID of the 8-bit DEC multinational set. */
    public static final int WE8DEC_CHARSET = 2;
    /** ID of the ISO 8859-1 set. */
    public static final int WE8ISO8859P1_CHARSET = 31;
    /** ID of the Windows 1252 set. */
    public static final int WE8MSWIN1252_CHARSET = 178;
    /** ID of the older UTF-8 set. */
    public static final int UTF8_CHARSET = 871;
    /** ID of the UTF-8 set. */
    public static final int AL32UTF8_CHARSET = 873;
    /** ID of the UTF-16 set. */
    public static final int AL16UTF16_CHARSET = 2000;

    private static final Map<Integer, String> JAVA_NAMES = new HashMap<>();

    static {
        JAVA_NAMES.put(US7ASCII_CHARSET, "US-ASCII");
        JAVA_NAMES.put(WE8DEC_CHARSET, "ISO-8859-1");
        JAVA_NAMES.put(WE8ISO8859P1_CHARSET, "ISO-8859-1");
        JAVA_NAMES.put(46, "ISO-8859-15");
        JAVA_NAMES.put(170, "windows-1250");
        JAVA_NAMES.put(171, "windows-1251");
        JAVA_NAMES.put(WE8MSWIN1252_CHARSET, "windows-1252");
        JAVA_NAMES.put(832, "EUC-JP");
        JAVA_NAMES.put(852, "GBK");
        JAVA_NAMES.put(UTF8_CHARSET, "UTF-8");
        JAVA_NAMES.put(AL32UTF8_CHARSET, "UTF-8");
        JAVA_NAMES.put(AL16UTF16_CHARSET, "UTF-16BE");
        JAVA_NAMES.put(2002, "UTF-16LE");
    }

    private final int id;
    private final Charset charset;

    private CharacterSet(int id, Charset charset) {
        this.id = id;
        this.charset = charset;
    }

    /** The set with the given ID; an ID not known here gives the ASCII set (whose ID then differs). */
    public static CharacterSet make(int id) {
        String name = JAVA_NAMES.get(id);
        if (name == null || !Charset.isSupported(name)) {
            return new CharacterSet(US7ASCII_CHARSET, StandardCharsets.US_ASCII);
        }
        return new CharacterSet(id, Charset.forName(name));
    }

    /** The database ID of the set. */
    public int getOracleId() {
        return id;
    }

    /** Bytes of the text; a character the set lacks is an error. */
    public byte[] convert(String s) throws SQLException {
        try {
            ByteBuffer bb = charset.newEncoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).encode(CharBuffer.wrap(s));
            byte[] b = new byte[bb.remaining()];
            bb.get(b);
            return b;
        } catch (CharacterCodingException e) {
            throw new SQLException("Character set conversion failed: " + e, e);
        }
    }

    /** Bytes of the text; a character the set lacks becomes the replacement character. */
    public byte[] convertWithReplacement(String s) {
        return s.getBytes(charset);
    }

    /** Text of bytes; malformed bytes are an error. */
    public String toString(byte[] b, int off, int len) throws SQLException {
        try {
            return charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(b, off, len)).toString();
        } catch (CharacterCodingException e) {
            throw new SQLException("Character set conversion failed: " + e, e);
        }
    }

    /** Text of bytes; malformed bytes become the replacement character. */
    public String toStringWithReplacement(byte[] b, int off, int len) {
        return new String(b, off, len, charset);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CharacterSet && ((CharacterSet) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "CharacterSet(" + id + ", " + charset.name() + ")";
    }
}
