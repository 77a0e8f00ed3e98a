/* Stand-in for the database driver's oracle.sql.CLOB, written from its callers: a character large object held in
   memory (read whole from the database's Clob, or written through its streams). */
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;

/** Stand-in: database CLOB value. */
public class CLOB extends Datum implements java.sql.NClob {
    /** Open for reading only. */
    public static final int MODE_READONLY = 0;
    /** Open for reading and writing. */
    public static final int MODE_READWRITE = 1;

    private transient Connection conn;
    private StringBuilder text;

    /** A CLOB holding the text of the given UTF-8 bytes. */
    public CLOB(Connection conn, byte[] bytes) throws SQLException {
        super(bytes);
        this.conn = conn;
        this.text = new StringBuilder(bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8));
    }

    /** A CLOB holding the given text. */
    public CLOB(Connection conn, String s) throws SQLException {
        this(conn, s.getBytes(StandardCharsets.UTF_8));
    }

    /** A CLOB read whole from the database's Clob. */
    CLOB(java.sql.Clob c, Connection conn) throws SQLException {
        this(conn, c.getSubString(1, (int) c.length()));
    }

    /** Opens the CLOB: nothing to open, the text is held in memory. */
    public void open(int mode) {
    }

    /** Closes the CLOB: nothing to close. */
    public void close() {
    }

    /** The connection the value belongs to. */
    public Connection getJavaSqlConnection() throws SQLException {
        return conn;
    }

    @Override
    public byte[] shareBytes() {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] getBytes() {
        return shareBytes();
    }

    @Override
    public long length() {
        return text.length();
    }

    @Override
    public String getSubString(long pos, int length) {
        int from = (int) pos - 1;
        return text.substring(from, Math.min(text.length(), from + length));
    }

    @Override
    public Reader getCharacterStream() {
        return new StringReader(text.toString());
    }

    @Override
    public Reader getCharacterStream(long pos, long length) {
        return new StringReader(getSubString(pos, (int) length));
    }

    @Override
    public InputStream getAsciiStream() throws SQLException {
        return new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    @Override
    public Writer setCharacterStream(long pos) {
        final int from = (int) pos - 1;
        return new StringWriter() {
            @Override
            public void flush() {
                setString(from + 1, toString());
            }

            @Override
            public void close() {
                flush();
            }
        };
    }

    @Override
    public OutputStream setAsciiStream(long pos) {
        final int from = (int) pos - 1;
        return new java.io.ByteArrayOutputStream() {
            @Override
            public void close() {
                setString(from + 1, new String(toByteArray(), StandardCharsets.ISO_8859_1));
            }
        };
    }

    @Override
    public int setString(long pos, String str) {
        int from = (int) pos - 1;
        while (text.length() < from) {
            text.append(' ');
        }
        text.replace(from, Math.min(text.length(), from + str.length()), str);
        return str.length();
    }

    @Override
    public int setString(long pos, String str, int offset, int len) {
        return setString(pos, str.substring(offset, offset + len));
    }

    @Override
    public long position(String search, long start) {
        int i = text.indexOf(search, (int) start - 1);
        return i < 0 ? -1 : i + 1;
    }

    @Override
    public long position(java.sql.Clob search, long start) throws SQLException {
        return position(search.getSubString(1, (int) search.length()), start);
    }

    @Override
    public void truncate(long len) {
        text.setLength((int) len);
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
        return text.toString();
    }
}
