/*
 * The data a formatter writes: column names and JDBC types, a cursor over the rows and the value
 * of each column in the current row, plus the SQL and connection the rows came from when known.
 */
package oracle.dbtools.raptor.format;

import java.sql.Connection;

/**
 * Source of rows for a {@link ResultsFormatter}.
 */
public abstract class ResultsFormatterWrapper {

    /** @return the number of columns */
    public abstract int getColumnCount();

    /** @return the name of column idx (0-based) */
    public abstract String getColumnName(int idx);

    /** @return the java.sql.Types code of column idx (0-based) */
    public abstract int getColumnType(int idx);

    /** Moves to the next row; false when there is none. */
    public abstract boolean next();

    /** @return the value of column idx (0-based) in the current row */
    public abstract Object getValue(int idx);

    /** @return the SQL the rows came from, or null */
    public String getSQL() {
        return null;
    }

    /** @return the connection the rows came from, or null */
    public Connection getConnection() {
        return null;
    }

    /** Releases what the rows hold. */
    public void close() {
    }
}
