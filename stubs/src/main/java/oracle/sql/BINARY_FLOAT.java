/* Stand-in for the database driver's oracle.sql.BINARY_FLOAT, written from its callers: a float in the 4-byte
   sortable form (IEEE bits big-endian; sign bit flipped for positives, all bits flipped for negatives). */
package oracle.sql;

/** Stand-in: database BINARY_FLOAT value. */
public class BINARY_FLOAT extends Datum {
    /** Zero. */
    public BINARY_FLOAT() {
        super(toBytes(0f));
    }

    /** A value over its 4 bytes. */
    public BINARY_FLOAT(byte[] bytes) {
        super(bytes);
    }

    /** From a float. */
    public BINARY_FLOAT(float v) {
        super(toBytes(v));
    }

    /** From a Float. */
    public BINARY_FLOAT(Float v) {
        super(toBytes(v.floatValue()));
    }

    /** The 4-byte form. */
    public static byte[] toBytes(float v) {
        int bits = Float.floatToIntBits(v);
        bits = bits < 0 ? ~bits : bits | 0x80000000;
        byte[] b = new byte[4];
        TIMESTAMP.putInt(b, 0, bits);
        return b;
    }

    @Override
    public float floatValue() {
        int bits = TIMESTAMP.getInt(shareBytes(), 0);
        bits = bits < 0 ? bits & 0x7FFFFFFF : ~bits;
        return Float.intBitsToFloat(bits);
    }

    @Override
    public double doubleValue() {
        return floatValue();
    }

    @Override
    public Object toJdbc() {
        return floatValue();
    }

    @Override
    public String stringValue() {
        return Float.toString(floatValue());
    }
}
