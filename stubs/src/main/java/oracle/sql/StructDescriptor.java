/* Stand-in for the database driver's oracle.sql.StructDescriptor, written from its callers: names an object type;
   the stand-in keeps the name only (the database behind it has no object types to look up). */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

/** Stand-in: description of a named object type. */
public class StructDescriptor {
    private final String name;
    private transient Connection conn;

    /** The descriptor of the named type. */
    public StructDescriptor(String name, Connection conn) throws SQLException {
        this.name = name == null ? null : name.toUpperCase();
        this.conn = conn;
    }

    /** The descriptor of the named type. */
    public static StructDescriptor createDescriptor(String name, Connection conn) throws SQLException {
        return new StructDescriptor(name, conn);
    }

    /** Full name of the type. */
    public String getName() {
        return name;
    }

    /** Name of the type. */
    public String getSQLName() {
        return name;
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
