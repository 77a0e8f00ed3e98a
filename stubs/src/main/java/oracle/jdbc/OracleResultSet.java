/* Stand-in for the database driver's oracle.jdbc.OracleResultSet, written from its callers: column values read as
   datum objects. */
package oracle.jdbc;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.DatumConverter;
import oracle.sql.OPAQUE;
import oracle.sql.ROWID;

/** Stand-in: the driver's ResultSet. */
public interface OracleResultSet extends java.sql.ResultSet {
    /** A column as a datum. */
    default Datum getOracleObject(int index) throws SQLException {
        return DatumConverter.toDatum(getObject(index), getStatement() == null ? null : getStatement().getConnection());
    }

    default BLOB getBLOB(int index) throws SQLException {
        return (BLOB) DatumConverter.toDatum(getBlob(index), getStatement().getConnection());
    }

    default CLOB getCLOB(int index) throws SQLException {
        return (CLOB) DatumConverter.toDatum(getClob(index), getStatement().getConnection());
    }

    default ARRAY getARRAY(int index) throws SQLException {
        return (ARRAY) DatumConverter.toDatum(getArray(index), getStatement().getConnection());
    }

    /** A row address column as a ROWID. */
    default ROWID getROWID(int index) throws SQLException {
        String v = getString(index);
        return v == null ? null : new ROWID(v);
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
}
