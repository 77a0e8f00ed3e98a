/*
 * A LONG RAW value held in memory.
 */
package oracle.dbtools.raptor.datatypes.objects;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A null array marks a SQL NULL, which differs from an empty array; both read back as an empty
 * stream.
 */
public class LongBinary {
    private final byte[] bytes;

    public LongBinary(byte[] bytes) {
        // The array is held as given, not copied.
        this.bytes = bytes;
    }

    /** Reads the whole stream; null gives a null value. */
    public static LongBinary read(InputStream in) throws IOException {
        if (in == null) {
            return new LongBinary(null);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole stream is buffered in memory. InputStream.transferTo leaves the source open,
        // so closing it stays with the caller.
        in.transferTo(out);
        return new LongBinary(out.toByteArray());
    }

    public boolean isNull() {
        return bytes == null;
    }

    public long getLength() {
        return bytes == null ? 0 : bytes.length;
    }

    public InputStream getInputStream() throws IOException {
        return new ByteArrayInputStream(bytes == null ? new byte[0] : bytes);
    }
}
