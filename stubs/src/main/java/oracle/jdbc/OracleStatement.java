/* Stand-in for the database driver's oracle.jdbc.OracleStatement, written from its callers; statements are
   handed on to H2 (see oracle.jdbc.driver.OracleDriver). */
package oracle.jdbc;

import java.sql.SQLException;

/** Stand-in: the driver's Statement. */
public interface OracleStatement extends java.sql.Statement {
    /** Sets how many rows a fetch brings (a hint, as for setFetchSize). */
    default void setRowPrefetch(int rows) throws SQLException {
        setFetchSize(rows);
    }

    /** How many rows a fetch brings. */
    default int getRowPrefetch() throws SQLException {
        return getFetchSize();
    }
}
