/*
 * Writes the rows as an HTML page with one table: a header row of column names and one row per
 * result row, with markup characters in names and values escaped.
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;

/**
 * Results formatter for HTML output.
 */
public class HTMLFormatter extends ResultsFormatter {
    public static final String TYPE = "HTML";
    public static final String EXT = "html";
    public static final String KEY_REC_TERM = "EXPORT_HTML_REC_TERM";

    /**
     * Starts empty, so the page title escapes to empty text when no name was set; setTableName
     * also maps null back to "" so escape never gets null.
     */
    private String _tableName = "";

    public HTMLFormatter() {
        super(TYPE, Messages.getString("HTMLFormatter.0"), EXT);
    }

    @Override
    public void setTableName(String tName) {
        _tableName = tName == null ? "" : tName;
    }

    /**
     * "&" is replaced first, so the "&" in the "&lt;", "&gt;" and "&quot;" produced by the later
     * replacements is not escaped again; for example a<b&c becomes a&lt;b&amp;c.
     */
    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public void start() throws IOException {
        String eol = getLineTerminator();
        // When the output is a byte stream, write encodes with getEncode(), the same charset this
        // meta tag declares, so a browser reads the bytes in the encoding they were written in.
        write("<html>" + eol + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + getEncode()
                + "\"><title>" + escape(_tableName) + "</title></head>" + eol + "<body>" + eol + "<table border=\"1\">" + eol);
        write("<tr>");
        // One th per column in provider order, the same order and count as the td cells print
        // writes for each row.
        for (int i = 0; i < getColumnCount(); i++) {
            write("<th>" + escape(getColumnName(i)) + "</th>");
        }
        write("</tr>" + eol);
    }

    @Override
    public void startRow() throws IOException {
        write("<tr>");
    }

    @Override
    public void printColumn(Object col, int viewIndex, int modelIndex) throws IOException {
        // A null value gives an empty cell; any other value first goes through getValue, so it
        // shows as the connection's NLS settings format it, and is then escaped.
        write("<td>" + (col == null ? "" : escape(getValue(col).toString())) + "</td>");
    }

    @Override
    public void endRow() throws IOException {
        write("</tr>" + getLineTerminator());
    }

    @Override
    public void end() throws IOException {
        String eol = getLineTerminator();
        write("</table>" + eol + "</body>" + eol + "</html>" + eol);
    }

    @Override
    public boolean allowsLobs() {
        return true;
    }

    @Override
    public boolean isLineTerminatorSupported() {
        return true;
    }

    @Override
    public String getLineTerminatorConfigKey() {
        return KEY_REC_TERM;
    }
}
