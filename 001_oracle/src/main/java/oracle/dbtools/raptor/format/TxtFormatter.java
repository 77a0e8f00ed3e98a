/*
 * Writes result rows as delimited text, tab-separated by default, with an optional header line of
 * column names. The caller drives it through start, then startRow, printColumn for each column and
 * endRow for each row, then end; only start, printColumn and endRow write anything. Enclosure,
 * delimiter and line terminator strings come from the parent class, and the config key getters
 * name the settings those values are read from.
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;
import java.sql.Types;

public class TxtFormatter extends ResultsFormatter {
    public static final String TYPE = "TEXT";
    public static final String EXT = "tsv";
    public static final String DEFAULT_DELIMITER = "\t";

    public static final String KEY_HEADER = "EXPORT_TXT_HEADER";
    public static final String KEY_DELIMITER = "EXPORT_TXT_DELIMITER";
    public static final String KEY_REC_TERM = "EXPORT_TXT_REC_TERM";
    public static final String KEY_ENCLOSURES = "EXPORT_TXT_ENCLOSURES";
    public static final String KEY_ENCL_LEFT = "EXPORT_TXT_ENCL_LEFT";
    public static final String KEY_ENCL_RIGHT = "EXPORT_TXT_ENCL_RIGHT";
    public static final String KEY_ENCL_RIGHT_DOUBLE = "EXPORT_TXT_ENCL_RIGHT_DOUBLE";

    /**
     * Set through the isHeader(boolean) overload and false by default, so no header line is
     * written unless it is turned on before start.
     */
    private boolean _isHeader;

    public TxtFormatter() {
        super(TYPE, Messages.getString("TxtFormatter.0"), EXT);
    }

    public void start() throws IOException {
        if (isHeader()) {
            int size = getColumnCount();
            for (int i = 0; i < size; i++) {
                String name = getColumnName(i);
                // Every name except the last is followed by the delimiter, and names are always
                // wrapped in enclosures whatever the column type. Example with three columns A, B
                // and C, quote enclosures and a tab delimiter: "A", tab, "B", tab, "C", then the
                // line terminator.
                if (i < (size - 1)) {
                    write(getEnclosureLeft() + name + getEnclosureRight() + getDelimiter());
                } else {
                    write(getEnclosureLeft() + name + getEnclosureRight());
                }
            }
            write(getLineTerminator()); //header ends the line
        }
    }

    public void startRow() throws IOException {
    }

    /**
     * 
     * @param col            The column data
     * @param viewIndex      The column index in the view
     * @param modelIndex     The column index in the model
     */
    public void printColumn(Object col, int viewIndex, int modelIndex) throws IOException {
        String colm = "";
        String lEncl = null;
        String rEncl = null;
        //Add enclosures for string like columns
        int type = this.getDataType(viewIndex);
        // Only character and CLOB columns get enclosures; numbers, dates and other types are
        // written without them.
        if (type == Types.NVARCHAR || type == Types.VARCHAR || type == Types.CHAR ||
            type == Types.NCHAR || type == Types.LONGVARCHAR || type == Types.LONGNVARCHAR ||
            type == Types.CLOB) {
            lEncl = getEnclosureLeft();
            rEncl = getEnclosureRight();
        } else {
            //set both to empty
            lEncl = "";
            rEncl = "";
        }
        // The delimiter goes before every column except view index 0, so a row never ends in a
        // trailing delimiter. A null value writes only the enclosures: two quotes for a null
        // VARCHAR, nothing at all for a null NUMBER. A negative view index matches no branch and
        // writes an empty string.
        if (col != null && viewIndex == 0) { //first column, don't prepend delimiter
            colm = lEncl + cleanString(getValue(col).toString()) + rEncl;            
        } else if (col == null && viewIndex == 0) { //first column, don't prepend delimiter
            colm = lEncl + rEncl;
        } else if (col != null && viewIndex > 0) {
            colm = getDelimiter() + lEncl + cleanString(getValue(col).toString()) + rEncl;
        } else if (col == null && viewIndex > 0) {
            colm = getDelimiter() + lEncl + rEncl;
        }
        write(colm);
    }
    
    public void endRow() throws IOException {
        write(getLineTerminator());
    }

    public void end() throws IOException {
    }

    public void setTableName(String tName) {

    }

    @Override
    public boolean allowsLobs() {
        return true;
    }

    public boolean isHeaderOptionSupported() {
        return true;
    }

    public void isHeader(boolean isHeader) {
        _isHeader = isHeader;

    }

    public boolean isHeader() {
        return _isHeader;
    }

    public boolean isLineTerminatorSupported() {
        return true;
    }

    public boolean isDelimiterSupported() {
        return true;
    }

    /**
     * The delimiter is reported as supported but not configurable, with tab as the default.
     */
    public boolean isDelimiterConfigurable() {
        return false;
    }

    public String getDefaultDelimiter() {
        return DEFAULT_DELIMITER;
    }

    public boolean isEnclosuresSupported() {
        return true;
    }

    public String getHeaderConfigKey() {
        return KEY_HEADER;
    }

    public String getLineTerminatorConfigKey() {
        return KEY_REC_TERM;
    }

    public String getDelimiterConfigKey() {
        return KEY_DELIMITER;
    }

    public String getEnclosuresConfigKey() {
        return KEY_ENCLOSURES;
    }

    public String getEnclosureLeftConfigKey() {
        return KEY_ENCL_LEFT;
    }

    public String getEnclosureRightConfigKey() {
        return KEY_ENCL_RIGHT;
    }

    public String getEnclosureRightDoubleConfigKey() {
        return KEY_ENCL_RIGHT_DOUBLE;
    }

}
