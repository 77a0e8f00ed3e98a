/* Stand-in for the database driver's oracle.jdbc.OracleResultSet, written from its callers: column values read as
   datum objects. */
package oracle.jdbc;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.DatumConverter;
import oracle.sql.NUMBER;
import oracle.sql.OPAQUE;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

/** Stand-in: the driver's ResultSet. */
public interface OracleResultSet extends java.sql.ResultSet {
    /** A column as a datum. */
    default Datum getOracleObject(int index) throws SQLException {
        return DatumConverter.toDatum(getObject(index), getStatement() == null ? null : getStatement().getConnection());
    }

    default Datum getOracleObject(String column) throws SQLException {
        return getOracleObject(findColumn(column));
    }

    default NUMBER getNUMBER(int index) throws SQLException {
        java.math.BigDecimal v = getBigDecimal(index);
        return v == null ? null : new NUMBER(v);
    }

    default BLOB getBLOB(int index) throws SQLException {
        return (BLOB) DatumConverter.toDatum(getBlob(index), getStatement().getConnection());
    }

    default BLOB getBLOB(String column) throws SQLException {
        return getBLOB(findColumn(column));
    }

    default CLOB getCLOB(int index) throws SQLException {
        return (CLOB) DatumConverter.toDatum(getClob(index), getStatement().getConnection());
    }

    default CLOB getCLOB(String column) throws SQLException {
        return getCLOB(findColumn(column));
    }

    default ARRAY getARRAY(int index) throws SQLException {
        return (ARRAY) DatumConverter.toDatum(getArray(index), getStatement().getConnection());
    }

    default ARRAY getARRAY(String column) throws SQLException {
        return getARRAY(findColumn(column));
    }

    default STRUCT getSTRUCT(int index) throws SQLException {
        return (STRUCT) getOracleObject(index);
    }

    /** A row address column as a ROWID. */
    default ROWID getROWID(int index) throws SQLException {
        String v = getString(index);
        return v == null ? null : new ROWID(v);
    }

    default ROWID getROWID(String column) throws SQLException {
        return getROWID(findColumn(column));
    }

    /** A column of an opaque type (an XML document, say) with its type name and text. */
    default OPAQUE getOPAQUE(int index) throws SQLException {
        Object v = getObject(index);
        if (v == null) {
            return null;
        }
        if (v instanceof java.sql.Clob) {
            java.sql.Clob c = (java.sql.Clob) v;
            v = c.getSubString(1, (int) c.length());
        } else if (v instanceof java.sql.SQLXML) {
            v = ((java.sql.SQLXML) v).getString();
        }
        return new OPAQUE(getMetaData().getColumnTypeName(index), v);
    }

    default OPAQUE getOPAQUE(String column) throws SQLException {
        return getOPAQUE(findColumn(column));
    }
}
