/* Stand-in for the database driver's oracle.sql.ArrayDescriptor, written from its callers: names a collection
   type; the stand-in keeps the name only (the database behind it has no collection types to look up). */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

/** Stand-in: description of a named collection type. */
public class ArrayDescriptor {
    private final String name;
    private transient Connection conn;

    /** The descriptor of the named type. */
    public ArrayDescriptor(String name, Connection conn) throws SQLException {
        this.name = name == null ? null : name.toUpperCase();
        this.conn = conn;
    }

    /** The descriptor of the named type. */
    public static ArrayDescriptor createDescriptor(String name, Connection conn) throws SQLException {
        return new ArrayDescriptor(name, conn);
    }

    /** Full name of the type. */
    public String getName() {
        return name;
    }

    /** Name of the type without its schema. */
    public String getSQLName() {
        return name;
    }

    /** The type's element SQL type, unknown here. */
    public int getBaseType() {
        return java.sql.Types.OTHER;
    }

    /** The connection the descriptor was made on. */
    public Connection getConnection() {
        return conn;
    }

    /** Sets the connection. */
    public void setConnection(Connection conn) {
        this.conn = conn;
    }
}
