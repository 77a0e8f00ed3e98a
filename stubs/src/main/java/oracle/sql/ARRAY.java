/* Stand-in for the database driver's oracle.sql.ARRAY, written from its callers: a collection value of a named
   type holding its elements; bound to a statement it goes to the database as an array of plain values. */
package oracle.sql;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/** Stand-in: database collection value. */
public class ARRAY extends Datum implements java.sql.Array {
    private final ArrayDescriptor descriptor;
    private final Object[] elements;
    private transient Connection conn;

    /** A collection of the given elements (an array of objects or of primitives). */
    public ARRAY(ArrayDescriptor descriptor, Connection conn, Object elements) throws SQLException {
        this.descriptor = descriptor;
        this.conn = conn;
        this.elements = box(elements);
    }

    /** A collection read from the database. */
    ARRAY(java.sql.Array a, Connection conn) throws SQLException {
        this(new ArrayDescriptor(a.getBaseTypeName(), conn), conn, a.getArray());
    }

    private static Object[] box(Object elements) {
        if (elements == null) {
            return new Object[0];
        }
        if (elements instanceof Object[]) {
            return ((Object[]) elements).clone();
        }
        int n = Array.getLength(elements);
        Object[] r = new Object[n];
        for (int i = 0; i < n; i++) {
            r[i] = Array.get(elements, i);
        }
        return r;
    }

    /** The descriptor of the collection type. */
    public ArrayDescriptor getDescriptor() {
        return descriptor;
    }

    /** Number of elements. */
    public int length() {
        return elements.length;
    }

    /** The elements as datum objects. */
    public Datum[] getOracleArray() throws SQLException {
        Datum[] r = new Datum[elements.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = DatumConverter.toDatum(elements[i], conn);
        }
        return r;
    }

    /** The elements as plain JDBC values. */
    @Override
    public Object getArray() throws SQLException {
        Object[] r = new Object[elements.length];
        boolean strings = true;
        for (int i = 0; i < r.length; i++) {
            r[i] = DatumConverter.toJdbc(elements[i]);
            strings &= r[i] == null || r[i] instanceof String;
        }
        // a collection of texts comes back as String[], as the driver gives it (005 oracle.spatial.rdf reads it so)
        return strings && r.length > 0 ? java.util.Arrays.copyOf(r, r.length, String[].class) : r;
    }

    /** The elements as doubles. */
    public double[] getDoubleArray() throws SQLException {
        double[] r = new double[elements.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = elements[i] == null ? 0 : DatumConverter.toBigDecimal(elements[i]).doubleValue();
        }
        return r;
    }

    /** The elements as floats. */
    public float[] getFloatArray() throws SQLException {
        double[] d = getDoubleArray();
        float[] r = new float[d.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = (float) d[i];
        }
        return r;
    }

    /** The elements as ints. */
    public int[] getIntArray() throws SQLException {
        int[] r = new int[elements.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = elements[i] == null ? 0 : DatumConverter.toBigDecimal(elements[i]).intValue();
        }
        return r;
    }

    /** The elements as longs. */
    public long[] getLongArray() throws SQLException {
        long[] r = new long[elements.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = elements[i] == null ? 0 : DatumConverter.toBigDecimal(elements[i]).longValue();
        }
        return r;
    }

    @Override
    public Object toJdbc() throws SQLException {
        return this;
    }

    @Override
    public String stringValue() throws SQLException {
        return java.util.Arrays.toString((Object[]) getArray());
    }

    @Override
    public String getBaseTypeName() {
        return descriptor == null ? null : descriptor.getName();
    }

    @Override
    public int getBaseType() {
        return descriptor == null ? java.sql.Types.OTHER : descriptor.getBaseType();
    }

    @Override
    public Object getArray(Map<String, Class<?>> map) throws SQLException {
        return getArray();
    }

    @Override
    public Object getArray(long index, int count) throws SQLException {
        return java.util.Arrays.copyOfRange((Object[]) getArray(), (int) index - 1, (int) index - 1 + count);
    }

    @Override
    public Object getArray(long index, int count, Map<String, Class<?>> map) throws SQLException {
        return getArray(index, count);
    }

    @Override
    public ResultSet getResultSet() throws SQLException {
        throw new java.sql.SQLFeatureNotSupportedException("ARRAY.getResultSet");
    }

    @Override
    public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException {
        return getResultSet();
    }

    @Override
    public ResultSet getResultSet(long index, int count) throws SQLException {
        return getResultSet();
    }

    @Override
    public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException {
        return getResultSet();
    }

    @Override
    public void free() {
    }
}
