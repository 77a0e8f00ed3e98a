/* Stand-in for the database driver's oracle.sql.BLOB, written from its callers: a binary large object held in
   memory (read whole from the database's Blob, or written through its streams). */
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.jdbc.LargeObjectAccessMode;

/** Stand-in: database BLOB value. */
public class BLOB extends Datum implements oracle.jdbc.OracleBlob {
    /** Open for reading only. */
    public static final int MODE_READONLY = 0;
    /** Open for reading and writing. */
    public static final int MODE_READWRITE = 1;

    private transient Connection conn;
    private boolean open;

    /** A BLOB holding the given bytes. */
    public BLOB(Connection conn, byte[] bytes) throws SQLException {
        super(bytes == null ? new byte[0] : bytes);
        this.conn = conn;
    }

    /** A BLOB read whole from the database's Blob. */
    BLOB(java.sql.Blob b, Connection conn) throws SQLException {
        this(conn, b.getBytes(1, (int) b.length()));
    }

    @Override
    public void open(LargeObjectAccessMode mode) {
        // Only sets a flag in this stub, and the mode is ignored; the driver's open also opens the
        // LOB in the database.
        open = true;
    }

    @Override
    public void close() {
        open = false;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    /** The connection the value belongs to. */
    public Connection getJavaSqlConnection() throws SQLException {
        return conn;
    }

    @Override
    public long length() {
        return shareBytes().length;
    }

    @Override
    public byte[] getBytes(long pos, int length) {
        byte[] b = shareBytes();
        int from = (int) pos - 1;
        return Arrays.copyOfRange(b, from, Math.min(b.length, from + length));
    }

    @Override
    public InputStream getBinaryStream() {
        return new ByteArrayInputStream(shareBytes());
    }

    @Override
    public InputStream getBinaryStream(long pos, long length) {
        return new ByteArrayInputStream(shareBytes(), (int) pos - 1, (int) length);
    }

    /** A stream that writes the BLOB from its start. */
    public OutputStream getBinaryOutputStream() {
        return setBinaryStream(1);
    }

    @Override
    public OutputStream setBinaryStream(long pos) {
        final int from = (int) pos - 1;
        // Written bytes reach the value only on flush or close, and only the copy held in memory
        // changes; the driver's stream writes into the LOB in the database.
        return new ByteArrayOutputStream() {
            @Override
            public void flush() {
                byte[] old = shareBytes();
                byte[] add = toByteArray();
                byte[] n = Arrays.copyOf(old, Math.max(old.length, from + add.length));
                System.arraycopy(add, 0, n, from, add.length);
                setShareBytes(n);
            }

            @Override
            public void close() {
                flush();
            }
        };
    }

    @Override
    public long position(byte[] pattern, long start) {
        byte[] b = shareBytes();
        outer:
        for (int i = (int) start - 1; i <= b.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (b[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i + 1;
        }
        return -1;
    }

    @Override
    public long position(java.sql.Blob pattern, long start) throws SQLException {
        return position(pattern.getBytes(1, (int) pattern.length()), start);
    }

    @Override
    public int setBytes(long pos, byte[] bytes) {
        return setBytes(pos, bytes, 0, bytes.length);
    }

    @Override
    public int setBytes(long pos, byte[] bytes, int offset, int len) {
        byte[] old = shareBytes();
        int from = (int) pos - 1;
        byte[] n = Arrays.copyOf(old, Math.max(old.length, from + len));
        System.arraycopy(bytes, offset, n, from, len);
        setShareBytes(n);
        return len;
    }

    @Override
    public void truncate(long len) {
        setShareBytes(Arrays.copyOf(shareBytes(), (int) len));
    }

    @Override
    public void free() {
    }

    @Override
    public Object toJdbc() {
        return this;
    }

    @Override
    public String stringValue() {
        return new RAW(shareBytes()).stringValue();
    }
}
