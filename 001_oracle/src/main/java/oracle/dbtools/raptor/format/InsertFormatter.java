/*
 * Writes each row as an INSERT statement into the table set by setTableName, with the values as
 * SQL literals from the connection's NLS provider (strings quoted with inner quotes doubled,
 * numbers bare, NULL for a missing value).
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;
import java.sql.Types;

/**
 * Results formatter for SQL INSERT statements.
 */
public class InsertFormatter extends ResultsFormatter {
    public static final String TYPE = "INSERT";
    public static final String EXT = "sql";
    public static final String KEY_REC_TERM = "EXPORT_INSERT_REC_TERM";

    /**
     * Kept when setTableName gets null or an empty name; a non-empty name is written into each
     * statement as given, without quoting.
     */
    private String _tableName = "EXPORT_TABLE";
    /**
     * The value list of the current row: startRow replaces it, printColumn appends to it and
     * endRow reads it, so printColumn must not run before the first startRow.
     */
    private StringBuilder _values;

    public InsertFormatter() {
        super(TYPE, Messages.getString("InsertFormatter.0"), EXT);
    }

    @Override
    public void setTableName(String tName) {
        if (tName != null && tName.length() > 0) {
            _tableName = tName;
        }
    }

    /**
     * Writes nothing before or after the statements, since each row becomes a complete statement
     * of its own.
     */
    @Override
    public void start() throws IOException {
    }

    @Override
    public void startRow() throws IOException {
        _values = new StringBuilder();
    }

    @Override
    public void printColumn(Object col, int viewIndex, int modelIndex) throws IOException {
        // A comma goes before every value but the first; print calls columns in index order from
        // 0, so three columns give 1,'x',null.
        if (viewIndex > 0) {
            _values.append(',');
        }
        _values.append(toLiteral(col, getDataType(viewIndex)));
    }

    private String toLiteral(Object col, int type) {
        // null gives the bare keyword, not the quoted string 'null'.
        if (col == null) {
            return "null";
        }
        switch (type) {
            case Types.BIGINT:
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.TINYINT:
            case Types.FLOAT:
            case Types.REAL:
            case Types.DOUBLE:
                // Numeric types skip getValue and use the raw value's toString, so they get
                // neither quotes nor NLS formatting.
                return col.toString();
            default:
                // Other types take the NLS form and have each quote doubled, so O'Brien is written
                // as 'O''Brien'.
                String s = getValue(col).toString();
                return "'" + s.replace("'", "''") + "'";
        }
    }

    @Override
    public void endRow() throws IOException {
        // The column list is rebuilt from the provider's names on every row and written without
        // quoting.
        StringBuilder cols = new StringBuilder();
        for (int i = 0; i < getColumnCount(); i++) {
            if (i > 0) {
                cols.append(',');
            }
            cols.append(getColumnName(i));
        }
        // For example: Insert into EXPORT_TABLE (ID,NAME) values (1,'x'); followed by the line
        // terminator.
        write("Insert into " + _tableName + " (" + cols + ") values (" + _values + ");" + getLineTerminator());
    }

    @Override
    public void end() throws IOException {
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
