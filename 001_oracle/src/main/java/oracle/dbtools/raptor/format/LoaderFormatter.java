/*
 * Writes a loader control file holding its own data: the LOAD DATA header naming the table and
 * its columns, then BEGINDATA and one line per row with the values separated by '|' and enclosed
 * in double quotes.
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;

/**
 * Results formatter for loader control files.
 */
public class LoaderFormatter extends ResultsFormatter {
    public static final String TYPE = "LOADER";
    public static final String EXT = "ctl";
    public static final String KEY_REC_TERM = "EXPORT_LOADER_REC_TERM";

    /**
     * Kept when setTableName gets null or an empty name.
     */
    private String _tableName = "EXPORT_TABLE";

    public LoaderFormatter() {
        super(TYPE, Messages.getString("LoaderFormatter.0"), EXT);
        // Setting the field directly makes getDelimiter return "|" and not the "," default, so the
        // header written by start and the data rows use the same separator.
        _delimiter = "|";
        // Enclosures are switched on with a double quote on each side, and enclosureRightDouble
        // doubles that quote inside values.
        setEnclosures(true, "\"", "\"", true);
    }

    @Override
    public void setTableName(String tName) {
        if (tName != null && tName.length() > 0) {
            _tableName = tName;
        }
    }

    @Override
    public void start() throws IOException {
        String eol = getLineTerminator();
        write("LOAD DATA" + eol + "INFILE *" + eol + "APPEND" + eol + "INTO TABLE " + _tableName + eol);
        // The FIELDS clause reads the delimiter and enclosures through the same getters that
        // printColumn uses, so the control part always describes the data that follows.
        write("FIELDS TERMINATED BY '" + getDelimiter() + "' OPTIONALLY ENCLOSED BY '" + getEnclosureLeft()
                + "' AND '" + getEnclosureRight() + "'" + eol + "TRAILING NULLCOLS" + eol + "(" + eol);
        for (int i = 0; i < getColumnCount(); i++) {
            // One column name per line, with a comma after every name but the last.
            write(getColumnName(i) + (i < getColumnCount() - 1 ? "," : "") + eol);
        }
        write(")" + eol + "BEGINDATA" + eol);
    }

    @Override
    public void startRow() throws IOException {
    }

    @Override
    public void printColumn(Object col, int viewIndex, int modelIndex) throws IOException {
        // The delimiter goes before every value but the first, so a row of three values gives two
        // delimiters.
        if (viewIndex > 0) {
            write(getDelimiter());
        }
        // A null value writes nothing at all, so its field is empty between delimiters and not an
        // empty quoted string.
        if (col != null) {
            // Line breaks and tabs become spaces so the row stays on one data line; then each
            // inner quote is doubled, so a"b is written as "a""b".
            write(getEnclosureLeft() + enclosureRightDouble(cleanString(getValue(col).toString())) + getEnclosureRight());
        }
    }

    @Override
    public void endRow() throws IOException {
        // Only the terminator marks the end of a row, since startRow writes nothing.
        write(getLineTerminator());
    }

    @Override
    public void end() throws IOException {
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
