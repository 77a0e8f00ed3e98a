/* Stand-in for the database driver's oracle.sql.TypeDescriptor, the common part of ArrayDescriptor and
   StructDescriptor: a named SQL type (name kept in upper case; the connection it was described on is not kept). */
package oracle.sql;

import java.sql.Connection;

/** Stand-in: description of a named SQL type. */
public abstract class TypeDescriptor {
    private final String name;

    /** The descriptor of the named type. */
    protected TypeDescriptor(String name, Connection conn) {
        this.name = name == null ? null : name.toUpperCase();
    }

    /** Full name of the type. */
    public String getName() {
        return name;
    }
}
