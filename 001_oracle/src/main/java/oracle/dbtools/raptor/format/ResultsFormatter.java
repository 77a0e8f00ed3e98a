/*
 * Base of every export format. It holds the data provider, the output (a character writer or a
 * byte stream in the chosen encoding), the delimiter, enclosure and line-terminator settings, and
 * print, which walks the provider's rows through start, startRow, printColumn, endRow and end.
 * Values go through the connection's NLS provider before they are written.
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;

import oracle.dbtools.raptor.utils.NLSUtils;

/**
 * Shared behaviour of the export formats.
 */
public abstract class ResultsFormatter implements IResultFormatter {
    public static final String DEFAULT_ENCODING = "UTF-8";

    protected String _delimiter;
    protected boolean _isEnclosed;
    protected String _enclosureLeft = "";
    protected String _enclosureRight = "";
    protected boolean _isEnclosureRightDoubled;
    protected String _EOLChars;

    private final String _type;
    private ResultsFormatterWrapper _wrapper;
    private Writer _out;
    private OutputStream _stream;
    private String _encode = DEFAULT_ENCODING;
    private String _fileName;
    private String _validationMessage;

    protected ResultsFormatter(String type, String filter, String ext) {
        _type = type;
    }

    public String getType() {
        return _type;
    }

    public void setDataProvider(ResultsFormatterWrapper provider) {
        _wrapper = provider;
    }

    /** @return the data provider being written */
    public ResultsFormatterWrapper getWrapper() {
        return _wrapper;
    }

    public void setOutWriter(Writer out) {
        _out = out;
    }

    /** Output to a byte stream; text formats write to it in {@link #getEncode()}. */
    public void setOutputStream(OutputStream out) {
        _stream = out;
        _out = null;
    }

    public OutputStream getOutputStream() {
        return _stream;
    }

    public String getEncode() {
        return _encode;
    }

    public void setFileName(String fileName) {
        _fileName = fileName;
    }

    public String getFileName() {
        return _fileName;
    }

    /** @return the connection the rows came from, or null */
    public Connection getConnection() {
        return _wrapper == null ? null : _wrapper.getConnection();
    }

    /** Writes text to the output. */
    public void write(String s) throws IOException {
        if (_out == null) {
            if (_stream == null) {
                throw new IOException("No output set for " + getType());
            }
            _out = new OutputStreamWriter(_stream, _encode);
        }
        _out.write(s);
    }

    /** Writes every row of the data provider, then flushes the output. */
    public void print() throws IOException {
        if (_wrapper == null) {
            throw new IOException("No data provider set for " + getType());
        }
        start();
        int count = getColumnCount();
        while (_wrapper.next()) {
            startRow();
            for (int i = 0; i < count; i++) {
                printColumn(_wrapper.getValue(i), i, i);
            }
            endRow();
        }
        end();
        if (_out != null) {
            _out.flush();
        } else if (_stream != null) {
            _stream.flush();
        }
    }

    public int getColumnCount() {
        return _wrapper.getColumnCount();
    }

    public String getColumnName(int idx) {
        return _wrapper.getColumnName(idx);
    }

    /** @return the java.sql.Types code of the column at idx */
    public int getDataType(int idx) {
        return _wrapper.getColumnType(idx);
    }

    /** @return the value as the connection's NLS settings show it */
    public Object getValue(Object col) {
        Connection conn = getConnection();
        if (col == null || conn == null) {
            return col;
        }
        return NLSUtils.getValue(conn, col);
    }

    /** Turns line breaks and tabs into spaces so a value stays on one line. */
    protected String cleanString(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ').replace('\t', ' ');
    }

    /** Doubles every right enclosure inside a value. */
    protected String enclosureRightDouble(String s) {
        if (s == null || _enclosureRight == null || _enclosureRight.length() == 0) {
            return s;
        }
        return s.replace(_enclosureRight, _enclosureRight + _enclosureRight);
    }

    public void setLineTerminator(String eol) {
        _EOLChars = eol;
    }

    public String getLineTerminator() {
        if (_EOLChars == null) {
            _EOLChars = System.getProperty("line.separator");
        }
        return _EOLChars;
    }

    public void setDelimiter(String delimiter) {
        _delimiter = delimiter;
    }

    public String getDelimiter() {
        return _delimiter == null ? getDefaultDelimiter() : _delimiter;
    }

    public String getDefaultDelimiter() {
        return ",";
    }

    public void setEnclosures(boolean enclosed, String left, String right, boolean rightDoubled) {
        _isEnclosed = enclosed;
        _enclosureLeft = left == null ? "" : left;
        _enclosureRight = right == null ? "" : right;
        _isEnclosureRightDoubled = rightDoubled;
    }

    public String getEnclosureLeft() {
        return _isEnclosed ? _enclosureLeft : "";
    }

    public String getEnclosureRight() {
        return _isEnclosed ? _enclosureRight : "";
    }

    public void setValidationMessage(String msg) {
        _validationMessage = msg;
    }

    public String getValidationMessage() {
        return _validationMessage;
    }

    public int validateOptions() {
        return 0;
    }

    public boolean allowsLobs() {
        return false;
    }

    public boolean isTextEditorReadable() {
        return true;
    }

    public boolean isStreamHandler() {
        return false;
    }

    public void closeStream() {
    }

    public boolean isHeaderOptionSupported() {
        return false;
    }

    public void isHeader(boolean isHeader) {
    }

    public boolean isHeader() {
        return false;
    }

    public boolean isLineTerminatorSupported() {
        return false;
    }

    public boolean isDelimiterSupported() {
        return false;
    }

    public boolean isDelimiterConfigurable() {
        return false;
    }

    public boolean isEnclosuresSupported() {
        return false;
    }

    public boolean isDataNameSupported() {
        return false;
    }

    public String getDataName() {
        return null;
    }

    public void setDataName(String name) {
    }

    public boolean isQuerySupported() {
        return false;
    }

    public boolean isQuerySaved() {
        return false;
    }

    public void isQuerySaved(boolean value) {
    }

    public String getQueryName() {
        return null;
    }

    public void setQueryName(String name) {
    }

    public String getHeaderConfigKey() {
        return null;
    }

    public String getLineTerminatorConfigKey() {
        return null;
    }

    public String getDelimiterConfigKey() {
        return null;
    }

    public String getEnclosuresConfigKey() {
        return null;
    }

    public String getEnclosureLeftConfigKey() {
        return null;
    }

    public String getEnclosureRightConfigKey() {
        return null;
    }

    public String getEnclosureRightDoubleConfigKey() {
        return null;
    }

    public String getDataNameConfigKey() {
        return null;
    }

    public String getQueryConfigKey() {
        return null;
    }

    public String getQueryNameConfigKey() {
        return null;
    }
}
