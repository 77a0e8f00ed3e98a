/* Stand-in for the database driver's oracle.sql.RAW, written from its callers: raw bytes, shown as hex. */
package oracle.sql;

/** Stand-in: database RAW value. */
public class RAW extends Datum {
    /** A value over the bytes. */
    public RAW(byte[] bytes) {
        super(bytes);
    }

    /** From bytes, or hex text. */
    public RAW(Object o) {
        super(o instanceof byte[] ? (byte[]) o : hexToBytes(o.toString()));
    }

    /** Bytes of hex text. */
    public static byte[] hexToBytes(String hex) {
        hex = hex.trim();
        if ((hex.length() & 1) != 0) {
            hex = "0" + hex;
        }
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** The bytes as a stream of ASCII characters. */
    public java.io.InputStream asciiStreamValue() {
        return new java.io.ByteArrayInputStream(getBytes());
    }

    @Override
    public Object toJdbc() {
        return getBytes();
    }

    @Override
    public String stringValue() {
        StringBuilder sb = new StringBuilder();
        for (byte x : shareBytes()) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }
}
