/* Stand-in for the database driver's oracle.sql.STRUCT, written from its callers: an object-type value holding its
   attributes. */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/** Stand-in: database object value. */
public class STRUCT extends Datum implements java.sql.Struct {
    private final StructDescriptor descriptor;
    private final Object[] attributes;
    private transient Connection conn;

    /** An object of the given type with the given attributes. */
    public STRUCT(StructDescriptor descriptor, Connection conn, Object[] attributes) throws SQLException {
        this.descriptor = descriptor;
        this.conn = conn;
        this.attributes = attributes == null ? new Object[0] : attributes.clone();
    }

    /** The descriptor of the object type. */
    public StructDescriptor getDescriptor() {
        return descriptor;
    }

    /** The attributes as datum objects. */
    public Datum[] getOracleAttributes() throws SQLException {
        Datum[] r = new Datum[attributes.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = DatumConverter.toDatum(attributes[i], conn);
        }
        return r;
    }

    /** The attributes as plain JDBC values. */
    @Override
    public Object[] getAttributes() throws SQLException {
        Object[] r = new Object[attributes.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = DatumConverter.toJdbc(attributes[i]);
        }
        return r;
    }

    @Override
    public Object[] getAttributes(Map<String, Class<?>> map) throws SQLException {
        return getAttributes();
    }

    @Override
    public String getSQLTypeName() {
        return descriptor == null ? null : descriptor.getName();
    }

    /** The connection the value belongs to. */
    public Connection getJavaSqlConnection() {
        return conn;
    }

    @Override
    public Object toJdbc() {
        return this;
    }

    @Override
    public String stringValue() throws SQLException {
        return getSQLTypeName() + java.util.Arrays.toString(getAttributes());
    }
}
