/* Stand-in for the database driver's oracle.sql.ArrayDescriptor, written from its callers: names a collection
   type; the stand-in keeps the name only (the database behind it has no collection types to look up). */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

/** Stand-in: description of a named collection type. */
public class ArrayDescriptor extends TypeDescriptor {
    /** The descriptor of the named type. */
    public ArrayDescriptor(String name, Connection conn) throws SQLException {
        super(name, conn);
    }

    /** The descriptor of the named type. */
    public static ArrayDescriptor createDescriptor(String name, Connection conn) throws SQLException {
        return new ArrayDescriptor(name, conn);
    }

    /** The type's element SQL type, unknown here. */
    public int getBaseType() {
        return java.sql.Types.OTHER;
    }
}
