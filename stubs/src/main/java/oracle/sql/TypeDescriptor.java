/* Stand-in for the database driver's oracle.sql.TypeDescriptor, the common part of ArrayDescriptor and
   StructDescriptor: a named SQL type (name kept in upper case) and the connection it was described on. */
package oracle.sql;

import java.sql.Connection;

/** Stand-in: description of a named SQL type. */
public abstract class TypeDescriptor {
    private final String name;
    private transient Connection conn;

    /** The descriptor of the named type. */
    protected TypeDescriptor(String name, Connection conn) {
        this.name = name == null ? null : name.toUpperCase();
        this.conn = conn;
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
