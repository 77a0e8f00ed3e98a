/* Stand-in for the database driver's oracle.sql.CHAR, written from its callers: text held as bytes in a database
   character set. */
package oracle.sql;

import java.sql.SQLException;

/** Stand-in: database CHAR/VARCHAR2 value. */
public class CHAR extends Datum {
    /** The set used when a caller gives none: UTF-8. */
    public static final CharacterSet DEFAULT_CHARSET = CharacterSet.make(CharacterSet.AL32UTF8_CHARSET);

    private final CharacterSet charSet;

    /** A value over bytes in the given set. */
    public CHAR(byte[] bytes, CharacterSet charSet) {
        super(bytes);
        this.charSet = charSet == null ? DEFAULT_CHARSET : charSet;
    }

    /** Text in the given set. */
    public CHAR(String s, CharacterSet charSet) throws SQLException {
        this((byte[]) null, charSet);
        setShareBytes(s == null ? null : this.charSet.convert(s));
    }

    /** The character set of the bytes. */
    public CharacterSet getCharacterSet() {
        return charSet;
    }

    /** The text. */
    public String getString() throws SQLException {
        byte[] b = shareBytes();
        return b == null ? null : charSet.toString(b, 0, b.length);
    }

    @Override
    public String stringValue() {
        byte[] b = shareBytes();
        return b == null ? null : charSet.toStringWithReplacement(b, 0, b.length);
    }

    @Override
    public Object toJdbc() {
        return stringValue();
    }

    @Override
    public String toString() {
        return stringValue();
    }
}
