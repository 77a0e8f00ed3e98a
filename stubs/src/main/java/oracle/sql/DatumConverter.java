/* Helper of the oracle.sql stand-ins (no counterpart in the driver): turns Java values read through JDBC into the
   matching datum objects, and datum objects back into plain JDBC values. */
package oracle.sql;

import java.math.BigDecimal;
import java.sql.SQLException;

/** Conversions between JDBC values and datum objects. */
public final class DatumConverter {
    private DatumConverter() {
    }

    /** The datum for a JDBC value (null stays null; a datum stays as it is). */
    public static Datum toDatum(Object o, java.sql.Connection conn) throws SQLException {
        if (o == null || o instanceof Datum) {
            return (Datum) o;
        }
        if (o instanceof Double) {
            return new BINARY_DOUBLE((Double) o);
        }
        if (o instanceof Float) {
            return new BINARY_FLOAT((Float) o);
        }
        if (o instanceof Number || o instanceof Boolean) {
            return new NUMBER(o);
        }
        if (o instanceof String) {
            return new CHAR((String) o, CHAR.DEFAULT_CHARSET);
        }
        if (o instanceof java.sql.Timestamp) {
            return new TIMESTAMP((java.sql.Timestamp) o);
        }
        if (o instanceof java.sql.Date || o instanceof java.sql.Time || o instanceof java.time.LocalDate) {
            return new DATE(o);
        }
        if (o instanceof java.time.LocalDateTime) {
            return new TIMESTAMP(java.sql.Timestamp.valueOf((java.time.LocalDateTime) o));
        }
        if (o instanceof java.time.OffsetDateTime) {
            return new TIMESTAMPTZ(((java.time.OffsetDateTime) o).toZonedDateTime());
        }
        if (o instanceof java.time.ZonedDateTime) {
            return new TIMESTAMPTZ((java.time.ZonedDateTime) o);
        }
        if (o instanceof byte[]) {
            return new RAW((byte[]) o);
        }
        if (o instanceof java.sql.Blob) {
            return new BLOB((java.sql.Blob) o, conn);
        }
        if (o instanceof java.sql.Clob) {
            return new CLOB((java.sql.Clob) o, conn);
        }
        if (o instanceof java.sql.Array) {
            return new ARRAY((java.sql.Array) o, conn);
        }
        if (o instanceof Object[]) {
            return new ARRAY(new ArrayDescriptor("ARRAY", conn), conn, o);
        }
        if (o instanceof java.sql.RowId) {
            return new ROWID(((java.sql.RowId) o).getBytes());
        }
        if (o instanceof java.sql.Struct) {
            java.sql.Struct s = (java.sql.Struct) o;
            return new STRUCT(new StructDescriptor(s.getSQLTypeName(), conn), conn, s.getAttributes());
        }
        return new OPAQUE(o.getClass().getSimpleName(), o);
    }

    /** The plain JDBC value of a datum, or the value itself when it is not one. */
    public static Object toJdbc(Object o) throws SQLException {
        if (o instanceof Datum) {
            return ((Datum) o).toJdbc();
        }
        return o;
    }

    /** A number of any JDBC form as a BigDecimal. */
    static BigDecimal toBigDecimal(Object o) throws SQLException {
        Object v = toJdbc(o);
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        return new BigDecimal(v.toString().trim());
    }
}
