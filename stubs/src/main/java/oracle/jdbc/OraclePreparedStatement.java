/* Stand-in for the database driver's oracle.jdbc.OraclePreparedStatement, written from its callers: the datum
   setters bind the values' plain JDBC forms; ":name" binds in the statement text are bound by name. */
package oracle.jdbc;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BINARY_DOUBLE;
import oracle.sql.BINARY_FLOAT;
import oracle.sql.CHAR;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.INTERVALDS;
import oracle.sql.INTERVALYM;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.ROWID;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

/** Stand-in: the driver's PreparedStatement. */
public interface OraclePreparedStatement extends OracleStatement, java.sql.PreparedStatement {
    /** Form of use: the national character set. */
    short FORM_NCHAR = 2;

    /** Binds a value (a datum goes in its plain JDBC form) to every ":name" bind of that name. */
    void setObjectAtName(String name, Object value) throws SQLException;

    /** Binds a value to a parameter; a datum goes in its plain JDBC form. */
    default void setOracleObject(int index, Datum value) throws SQLException {
        setObject(index, value == null ? null : value.toJdbc());
    }

    /** Sets the character set form of a parameter (NCHAR binds need nothing more here). */
    default void setFormOfUse(int index, short form) {
    }

    default void setNUMBER(int index, NUMBER v) throws SQLException {
        setOracleObject(index, v);
    }

    default void setCHAR(int index, CHAR v) throws SQLException {
        setString(index, v == null ? null : v.stringValue());
    }

    default void setDATE(int index, DATE v) throws SQLException {
        setTimestamp(index, v == null ? null : v.timestampValue());
    }

    default void setTIMESTAMP(int index, TIMESTAMP v) throws SQLException {
        setTimestamp(index, v == null ? null : v.timestampValue());
    }

    default void setTIMESTAMPTZ(int index, TIMESTAMPTZ v) throws SQLException {
        setObject(index, v == null ? null : v.offsetDateTimeValue());
    }

    default void setTIMESTAMPLTZ(int index, TIMESTAMPLTZ v) throws SQLException {
        setTimestamp(index, v == null ? null : v.timestampValue());
    }

    default void setINTERVALDS(int index, INTERVALDS v) throws SQLException {
        setString(index, v == null ? null : v.stringValue());
    }

    default void setINTERVALYM(int index, INTERVALYM v) throws SQLException {
        setString(index, v == null ? null : v.stringValue());
    }

    default void setRAW(int index, RAW v) throws SQLException {
        setBytes(index, v == null ? null : v.getBytes());
    }

    default void setROWID(int index, ROWID v) throws SQLException {
        setString(index, v == null ? null : v.stringValue());
    }

    default void setBinaryFloat(int index, BINARY_FLOAT v) throws SQLException {
        if (v == null) {
            setNull(index, java.sql.Types.REAL);
        } else {
            setFloat(index, v.floatValue());
        }
    }

    default void setBinaryDouble(int index, BINARY_DOUBLE v) throws SQLException {
        if (v == null) {
            setNull(index, java.sql.Types.DOUBLE);
        } else {
            setDouble(index, v.doubleValue());
        }
    }

    default void setARRAY(int index, ARRAY v) throws SQLException {
        setOracleObject(index, v);
    }

    default void setStringAtName(String name, String v) throws SQLException {
        setObjectAtName(name, v);
    }

    default void setBigDecimalAtName(String name, BigDecimal v) throws SQLException {
        setObjectAtName(name, v);
    }

    default void setObjectAtName(String name, Object v, int sqlType) throws SQLException {
        setObjectAtName(name, v);
    }

    default void setBinaryStreamAtName(String name, java.io.InputStream v, int length) throws SQLException {
        setObjectAtName(name, v);
    }

    default void setNullAtName(String name, int sqlType) throws SQLException {
        setObjectAtName(name, null);
    }
}
