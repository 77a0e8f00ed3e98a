/* Stand-in for the database driver's oracle.sql.ROWID, written from its callers: a row address held as its text. */
package oracle.sql;

import java.nio.charset.StandardCharsets;

/** Stand-in: database ROWID value. */
public class ROWID extends Datum implements java.sql.RowId {
    /** A value over the bytes of its text. */
    public ROWID(byte[] bytes) {
        super(bytes);
    }

    /** From its text. */
    public ROWID(String s) {
        super(s.getBytes(StandardCharsets.US_ASCII));
    }

    @Override
    public Object toJdbc() {
        return this;
    }

    @Override
    public String stringValue() {
        return new String(shareBytes(), StandardCharsets.US_ASCII);
    }

    @Override
    public String toString() {
        return stringValue();
    }
}
