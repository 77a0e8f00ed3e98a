/* Stand-in for the database driver's oracle.jdbc.OracleCallableStatement, written from its callers: out values
   are read back as datum objects; cursors and index tables go as result sets and arrays. */
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.DatumConverter;
import oracle.sql.NUMBER;

/** Stand-in: the driver's CallableStatement. */
public interface OracleCallableStatement extends OraclePreparedStatement, java.sql.CallableStatement {
    /** An out value as a datum. */
    default Datum getOracleObject(int index) throws SQLException {
        return DatumConverter.toDatum(getObject(index), getConnection());
    }

    default NUMBER getNUMBER(int index) throws SQLException {
        return (NUMBER) toNumber(getOracleObject(index));
    }

    private Datum toNumber(Datum d) throws SQLException {
        return d == null || d instanceof NUMBER ? d : new NUMBER(d.bigDecimalValue());
    }

    default ARRAY getARRAY(int index) throws SQLException {
        return (ARRAY) getOracleObject(index);
    }

    /** A cursor out value. */
    default ResultSet getCursor(int index) throws SQLException {
        return (ResultSet) getObject(index);
    }

    /** Binds a cursor (its rows are not sent: the database behind has no cursor binds). */
    default void setCursor(int index, ResultSet rs) throws SQLException {
        setObject(index, rs);
    }

    default void setCursorAtName(String name, ResultSet rs) throws SQLException {
        setObjectAtName(name, rs);
    }

    /** Binds the first {@code curLen} elements of an index table as an array. */
    default void setPlsqlIndexTable(int index, Object array, int maxLen, int curLen, int elemSqlType, int elemMaxLen)
            throws SQLException {
        Object[] a = (Object[]) array;
        setObject(index, java.util.Arrays.copyOf(a, Math.min(curLen, a.length)));
    }

    /** An index-table out value as an array of plain values. */
    default Object[] getPlsqlIndexTable(int index) throws SQLException {
        Object o = getObject(index);
        if (o instanceof java.sql.Array) {
            return (Object[]) ((java.sql.Array) o).getArray();
        }
        return (Object[]) o;
    }

    /** Registers an index-table out parameter. */
    default void registerIndexTableOutParameter(int index, int maxLen, int elemSqlType, int elemMaxLen)
            throws SQLException {
        registerOutParameter(index, java.sql.Types.ARRAY);
    }

    default void setARRAY(int index, ARRAY v) throws SQLException {
        setOracleObject(index, v);
    }

    /** A binary out value as a stream. */
    default java.io.InputStream getBinaryStream(int index) throws SQLException {
        byte[] b = getBytes(index);
        return b == null ? null : new java.io.ByteArrayInputStream(b);
    }
}
