/*
 * A column value the grid can edit as a whole object: read as a byte or character stream, loaded
 * from a URL, written to disk or back to its table row, copied, and marked as NULL.
 */
package oracle.dbtools.raptor.extendedtype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * An editable large column value.
 */
public interface ExtendedType {
    /**
     * Writes the value to its row (found by rowId, checked against rowScn when dataIntegrity is on);
     * messages go to log. @return true when saved
     */
    boolean saveToDb(Connection conn, String tableName, String columnName, String rowId, String rowScn,
                     boolean dataIntegrity, List<String> log) throws SQLException, IOException;

    /** Writes the value to the stream set by setToDiskStream; @return true when written */
    boolean saveToDisk(String tableName, String columnName, String rowId, String rowScn, boolean dataIntegrity)
        throws SQLException, IOException;

    /** The URL the next save reads the new value from. */
    void setLoadFromURL(URL url);

    URL getLoadFromURL();

    /** The stream saveToDisk writes to. */
    void setToDiskStream(OutputStream out);

    InputStream getBinaryStream() throws SQLException;

    InputStream getCharStream() throws SQLException;

    /** Makes the value a copy of its own, no longer tied to the row it was read from. */
    void duplicate() throws SQLException;

    void setNULL(boolean isNULL);

    boolean isSetNULL();
}
