/* Stand-in for the database driver's oracle.sql.TIMESTAMP, written from its callers: a date-time in the 11-byte
   form (the 7 DATE bytes, then the nanoseconds as a big-endian int). */
package oracle.sql;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;

/** Stand-in: database TIMESTAMP value. */
public class TIMESTAMP extends Datum {
    /** The epoch. */
    public TIMESTAMP() {
        super(toBytes(LocalDateTime.of(1970, 1, 1, 0, 0)));
    }

    /** A timestamp over its 7 or 11 bytes. */
    public TIMESTAMP(byte[] bytes) {
        super(bytes);
    }

    /** From a JDBC timestamp. */
    public TIMESTAMP(Timestamp t) {
        super(toBytes(t.toLocalDateTime()));
    }

    /** The 11-byte form of a date-time. */
    public static byte[] toBytes(LocalDateTime t) {
        byte[] d = DATE.toBytes(t);
        byte[] b = java.util.Arrays.copyOf(d, 11);
        putInt(b, 7, t.getNano());
        return b;
    }

    static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >> 24);
        b[off + 1] = (byte) (v >> 16);
        b[off + 2] = (byte) (v >> 8);
        b[off + 3] = (byte) v;
    }

    static int getInt(byte[] b, int off) {
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }

    /** The date-time of a 7- or 11-byte form. */
    public static LocalDateTime toLocalDateTime(byte[] b) {
        LocalDateTime t = DATE.toLocalDateTime(b);
        return b.length >= 11 ? t.withNano(getInt(b, 7)) : t;
    }

    /** The timestamp of a 7- or 11-byte form. */
    public static Timestamp toTimestamp(byte[] b) {
        return Timestamp.valueOf(toLocalDateTime(b));
    }

    @Override
    public Object toJdbc() {
        return timestampValue();
    }

    @Override
    public Timestamp timestampValue() {
        return toTimestamp(shareBytes());
    }

    @Override
    public String stringValue() {
        return timestampValue().toString();
    }
}
