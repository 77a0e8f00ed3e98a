/* Stand-in for the database driver's oracle.sql.BINARY_DOUBLE, written from its callers: a double in the 8-byte
   sortable form (IEEE bits big-endian; sign bit flipped for positives, all bits flipped for negatives). */
package oracle.sql;

/** Stand-in: database BINARY_DOUBLE value. */
public class BINARY_DOUBLE extends Datum {
    /** Zero. */
    public BINARY_DOUBLE() {
        super(toBytes(0d));
    }

    /** A value over its 8 bytes. */
    public BINARY_DOUBLE(byte[] bytes) {
        super(bytes);
    }

    /** From a double. */
    public BINARY_DOUBLE(double v) {
        super(toBytes(v));
    }

    /** From a Double. */
    public BINARY_DOUBLE(Double v) {
        super(toBytes(v.doubleValue()));
    }

    /** The 8-byte form. */
    public static byte[] toBytes(double v) {
        long bits = Double.doubleToLongBits(v);
        bits = bits < 0 ? ~bits : bits | Long.MIN_VALUE;
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            b[i] = (byte) bits;
            bits >>>= 8;
        }
        return b;
    }

    @Override
    public double doubleValue() {
        long bits = 0;
        for (byte x : shareBytes()) {
            bits = (bits << 8) | (x & 0xFF);
        }
        bits = bits < 0 ? bits & Long.MAX_VALUE : ~bits;
        return Double.longBitsToDouble(bits);
    }

    @Override
    public Object toJdbc() {
        return doubleValue();
    }

    @Override
    public String stringValue() {
        return Double.toString(doubleValue());
    }
}
