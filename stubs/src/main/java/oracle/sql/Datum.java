/* Stand-in for the database driver's oracle.sql.Datum, written from its callers: the base of every SQL value
   class, holding the value's byte form and converting it to Java values. */
package oracle.sql;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Arrays;

/** Stand-in: an SQL value held in its byte form. */
public abstract class Datum implements Serializable {
    private byte[] data;

    /** An empty value. */
    public Datum() {
    }

    /** A value over the given bytes (shared, not copied). */
    public Datum(byte[] bytes) {
        this.data = bytes;
    }

    /** The bytes themselves, shared. */
    public byte[] shareBytes() {
        return data;
    }

    /** Replaces the bytes, shared. */
    public void setShareBytes(byte[] bytes) {
        this.data = bytes;
    }

    /** A copy of the bytes. */
    public byte[] getBytes() {
        return data == null ? null : data.clone();
    }

    /** The value as the JDBC-standard Java object. */
    public abstract Object toJdbc() throws SQLException;

    /** The value as text. */
    public String stringValue() throws SQLException {
        Object o = toJdbc();
        return o == null ? null : o.toString();
    }

    /** The value as a double. */
    public double doubleValue() throws SQLException {
        return bigDecimalValue().doubleValue();
    }

    /** The value as a float. */
    public float floatValue() throws SQLException {
        return (float) doubleValue();
    }

    /** The value as a long. */
    public long longValue() throws SQLException {
        return bigDecimalValue().longValue();
    }

    /** The value as an int. */
    public int intValue() throws SQLException {
        return bigDecimalValue().intValue();
    }

    /** The value as a BigDecimal. */
    public BigDecimal bigDecimalValue() throws SQLException {
        Object o = toJdbc();
        if (o instanceof BigDecimal) {
            return (BigDecimal) o;
        }
        if (o instanceof Number || o instanceof String) {
            return new BigDecimal(o.toString().trim());
        }
        throw new SQLException("Conversion to number not supported for " + getClass().getSimpleName());
    }

    /** The value as a timestamp. */
    public java.sql.Timestamp timestampValue() throws SQLException {
        Object o = toJdbc();
        if (o instanceof java.sql.Timestamp) {
            return (java.sql.Timestamp) o;
        }
        throw new SQLException("Conversion to timestamp not supported for " + getClass().getSimpleName());
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.equals(data, ((Datum) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        try {
            return stringValue();
        } catch (SQLException e) {
            return super.toString();
        }
    }
}
