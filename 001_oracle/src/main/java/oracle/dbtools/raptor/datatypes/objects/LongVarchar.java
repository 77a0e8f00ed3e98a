/*
 * A LONG value held in memory.
 */
package oracle.dbtools.raptor.datatypes.objects;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

public class LongVarchar {
    /**
     * Null marks a SQL NULL, which differs from the empty string; both read back as an empty
     * reader.
     */
    private final String text;

    public LongVarchar(String text) {
        this.text = text;
    }

    /** Reads the whole reader; null gives a null value. */
    public static LongVarchar read(Reader in) throws IOException {
        if (in == null) {
            return new LongVarchar(null);
        }
        StringWriter out = new StringWriter();
        // Reader.transferTo copies every character and does not close the reader, so the caller
        // still owns it.
        in.transferTo(out);
        return new LongVarchar(out.toString());
    }

    public boolean isNull() {
        return text == null;
    }

    public long getLength() {
        // Counts UTF-16 chars, not bytes.
        return text == null ? 0 : text.length();
    }

    public Reader getReader() throws IOException {
        return new StringReader(text == null ? "" : text);
    }

    @Override
    public String toString() {
        // Returns null for a NULL value rather than any text.
        return text;
    }
}
