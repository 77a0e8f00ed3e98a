/* Stand-in for the database driver's oracle.sql.OPAQUE, written from its callers: a value of a named opaque SQL
   type (such as an XML document) held as its bytes. */
package oracle.sql;

import java.nio.charset.StandardCharsets;

/** Stand-in: database opaque-type value. */
public class OPAQUE extends Datum {
    private final String typeName;
    private final Object value;

    /** A value of the named type holding a Java value (text, bytes, a document). */
    public OPAQUE(String typeName, Object value) {
        super(value instanceof byte[] ? (byte[]) value
                : value == null ? null : value.toString().getBytes(StandardCharsets.UTF_8));
        this.typeName = typeName;
        this.value = value;
    }

    /** The SQL type name. */
    public String getSQLTypeName() {
        return typeName;
    }

    /** The value as held. */
    public Object getValue() {
        return value != null ? value : getBytes();
    }

    @Override
    public Object toJdbc() {
        return getValue();
    }

    @Override
    public String stringValue() {
        if (value instanceof String) {
            return (String) value;
        }
        byte[] b = shareBytes();
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }
}
