/* Stand-in for the database driver's oracle.jdbc.OracleTypes, written from its callers: SQL type codes, the
   standard ones equal to java.sql.Types and the database's own ones beside them. */
package oracle.jdbc;

import java.sql.Types;

/** Stand-in: SQL type codes. */
public class OracleTypes {
    public static final int BIT = Types.BIT;
    public static final int TINYINT = Types.TINYINT;
    public static final int SMALLINT = Types.SMALLINT;
    public static final int INTEGER = Types.INTEGER;
    public static final int BIGINT = Types.BIGINT;
    public static final int FLOAT = Types.FLOAT;
    public static final int REAL = Types.REAL;
    public static final int DOUBLE = Types.DOUBLE;
    public static final int NUMERIC = Types.NUMERIC;
    public static final int DECIMAL = Types.DECIMAL;
    public static final int CHAR = Types.CHAR;
    public static final int VARCHAR = Types.VARCHAR;
    public static final int LONGVARCHAR = Types.LONGVARCHAR;
    public static final int NCHAR = Types.NCHAR;
    public static final int NVARCHAR = Types.NVARCHAR;
    public static final int DATE = Types.DATE;
    public static final int TIME = Types.TIME;
    public static final int TIMESTAMP = Types.TIMESTAMP;
    public static final int BINARY = Types.BINARY;
    public static final int VARBINARY = Types.VARBINARY;
    public static final int LONGVARBINARY = Types.LONGVARBINARY;
    public static final int NULL = Types.NULL;
    public static final int OTHER = Types.OTHER;
    public static final int STRUCT = Types.STRUCT;
    public static final int ARRAY = Types.ARRAY;
    public static final int BLOB = Types.BLOB;
    public static final int CLOB = Types.CLOB;
    public static final int NCLOB = Types.NCLOB;
    public static final int REF = Types.REF;
    public static final int ROWID = Types.ROWID;
    public static final int BOOLEAN = Types.BOOLEAN;
    public static final int SQLXML = Types.SQLXML;
    /** The database's NUMBER: a decimal. */
    public static final int NUMBER = Types.NUMERIC;
    /** A cursor handed back by a procedure. */
    public static final int CURSOR = Types.REF_CURSOR;
    /**
     * This stub gives TIMESTAMPTZ the JDBC code Types.TIMESTAMP_WITH_TIMEZONE, unlike the real
     * driver's OracleTypes, where it is -101.
     */
    public static final int TIMESTAMPTZ = Types.TIMESTAMP_WITH_TIMEZONE;
    public static final int TIMESTAMPLTZ = -102;
    public static final int INTERVALYM = -103;
    public static final int INTERVALDS = -104;
    /**
     * This stub makes RAW equal to VARBINARY, unlike the real driver's OracleTypes, where RAW is
     * -2, the value of BINARY.
     */
    public static final int RAW = Types.VARBINARY;
    public static final int BINARY_FLOAT = 100;
    public static final int BINARY_DOUBLE = 101;
    public static final int OPAQUE = 2007;
    public static final int PLSQL_INDEX_TABLE = -14;

    protected OracleTypes() {
    }
}
