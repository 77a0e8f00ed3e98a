/*
 * A column value the grid can edit as a whole object: read as a byte or character stream and
 * copied. The kinds' saving, loading and NULL marking are not declared here: nothing calls them
 * through this type.
 */
package oracle.dbtools.raptor.extendedtype;

import java.io.InputStream;
import java.sql.SQLException;

/**
 * An editable large column value.
 */
public interface ExtendedType {
    InputStream getBinaryStream() throws SQLException;

    InputStream getCharStream() throws SQLException;

    /** Makes the value a copy of its own, no longer tied to the row it was read from. */
    void duplicate() throws SQLException;
}
