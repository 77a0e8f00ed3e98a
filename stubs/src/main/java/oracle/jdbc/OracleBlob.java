/* Stand-in for the database driver's oracle.jdbc.OracleBlob, written from its callers: a Blob that is opened and
   closed explicitly. */
package oracle.jdbc;

import java.sql.SQLException;

/** Stand-in: the driver's Blob. */
public interface OracleBlob extends java.sql.Blob {
    /** Opens the BLOB in the given mode. */
    void open(LargeObjectAccessMode mode) throws SQLException;

    /** Closes the BLOB. */
    void close() throws SQLException;

    /** Whether the BLOB is open. */
    boolean isOpen() throws SQLException;
}
