/* Stand-in for the database driver's oracle.sql.StructDescriptor, written from its callers: names an object type;
   the stand-in keeps the name only (the database behind it has no object types to look up). */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

/** Stand-in: description of a named object type. */
public class StructDescriptor extends TypeDescriptor {
    /** The descriptor of the named type. */
    public StructDescriptor(String name, Connection conn) throws SQLException {
        super(name, conn);
    }

    /** The descriptor of the named type. */
    public static StructDescriptor createDescriptor(String name, Connection conn) throws SQLException {
        return new StructDescriptor(name, conn);
    }
}
