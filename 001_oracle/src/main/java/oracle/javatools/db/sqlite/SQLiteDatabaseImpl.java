/*
 * Describes a SQLite database on top of the generic JDBC DDL database. It derives the default
 * schema from the file name in the connection URL, caches it, and uses it for the catalog and the
 * user name too. It matches names case-insensitively unless they are quoted. It builds tables with
 * SQLiteTableBuilder. Its Registerer adds a set of Oracle-style type names, with their synonyms,
 * to the DataTypeRegistry under this class.
 */
package oracle.javatools.db.sqlite;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

import oracle.javatools.db.DBException;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SystemObject;
import oracle.javatools.db.datatypes.BinaryDataType;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.DateDataType;
import oracle.javatools.db.datatypes.NumericDataType;
import oracle.javatools.db.datatypes.PredefinedDataType;
import oracle.javatools.db.datatypes.TimeStampTZDataType;
import oracle.javatools.db.jdbc.JdbcDDLDatabase;
import oracle.javatools.db.ora.OracleNumberDataType;
import oracle.javatools.util.ModelUtil;

/**
 * Partial implementation of SQLiteDatabase interface.
 * This class can be extended in order to provide a full implementation of the
 * SQLiteDatabase interface.
 */
public class SQLiteDatabaseImpl extends JdbcDDLDatabase implements SQLiteDatabase {

    /**
     * Attribute named "scale" with the values 0, 9 and 6. The TIMESTAMP type below uses it, and
     * its template TIMESTAMP[(<scale>)] refers to it by that name.
     */
    private static final DataTypeAttribute fractionalPrecision =
        new DataTypeAttribute("scale", 161, 0L, Long.valueOf(9L),
                              Long.valueOf(6L), false);

	/**
	 * Type names used by Registerer, either as registered base types or as synonym names that
	 * resolve to one of them.
	 */
	private static final String SQLITE_BLOB = "BLOB";
	private static final String SQLITE_BFILE = "BFILE";
	private static final String SQLITE_BINARY_DOUBLE = "BINARY_DOUBLE";
	private static final String SQLITE_BINARY_FLOAT = "BINARY_FLOAT";
	private static final String SQLITE_CHAR = "CHAR";
	private static final String SQLITE_CHAR_VARYING = "CHAR VARYING";
	private static final String SQLITE_CHARACTER = "CHARACTER";
	private static final String SQLITE_CHARACTER_VARYING = "CHARACTER VARYING";
	private static final String SQLITE_CLOB = "CLOB";
	private static final String SQLITE_DATE = "DATE";
	private static final String SQLITE_DEC = "DEC";
	private static final String SQLITE_DECIMAL = "DECIMAL";
	private static final String SQLITE_DOUBLE_PRECISION = "DOUBLE PRECISION";
	private static final String SQLITE_FLOAT = "FLOAT";
	private static final String SQLITE_INT = "INT";
	private static final String SQLITE_INTEGER = "INTEGER";
	private static final String SQLITE_LONG = "LONG";
	private static final String SQLITE_LONG_RAW = "LONG RAW";
	private static final String SQLITE_LONG_VARCHAR = "LONG VARCHAR";
	private static final String SQLITE_NATIONAL_CHAR = "NATIONAL CHAR";
	private static final String SQLITE_NATIONAL_CHAR_VARYING = "NATIONAL CHAR VARYING";
	private static final String SQLITE_NATIONAL_CHARACTER = "NATIONAL CHARACTER";
	private static final String SQLITE_NATIONAL_CHARACTER_VARYING = "NATIONAL CHARACTER VARYING";
	private static final String SQLITE_NCHAR = "NCHAR";
	private static final String SQLITE_NCHAR_VARYING = "NCHAR VARYING";
	private static final String SQLITE_NCLOB = "NCLOB";
	private static final String SQLITE_NUMBER = "NUMBER";
	private static final String SQLITE_NUMERIC = "NUMERIC";
	private static final String SQLITE_NVARCHAR2 = "NVARCHAR2";
	private static final String SQLITE_RAW = "RAW";
	private static final String SQLITE_REAL = "REAL";
	private static final String SQLITE_ROWID = "ROWID";
	private static final String SQLITE_SMALLINT = "SMALLINT";
	private static final String SQLITE_TIMESTAMP = "TIMESTAMP";
	private static final String SQLITE_UROWID = "UROWID";
	private static final String SQLITE_VARCHAR = "VARCHAR";
	private static final String SQLITE_VARCHAR2 = "VARCHAR2";
    /**
     * Set only on the first call to getDefaultSchemaName and never reset, so later calls skip the
     * metadata round trip and never see a changed URL.
     */
    private String m_defaultSchemaName;

	public SQLiteDatabaseImpl(String connStore, String connName, Connection conn) {
        super(connStore, connName, conn);
	}

    /**
     * Assume the Default Schema will match the DB name from the connection's
     * URL. (Uppercase since all resultSet names will be uppercase.) Cache
     * the result, to avoid repeating this non-trivial roundtrip.
     * @return Schema name derived from DB Name in connection URL 
     */
    @Override
    protected String getDefaultSchemaName() {
        // The cache check; once a value is stored, the connection is not consulted again.
        if (m_defaultSchemaName == null) {
            String defaultSchemaName = null;
            Connection c = getConnection();
            try {
                if (c != null && c.getMetaData() != null) {
                    String url = c.getMetaData().getURL();
                    if (url != null) {
                        // Splits on backslash, slash and colon and keeps the last piece. For
                        // example "jdbc:sqlite:/data/hr.db" gives [jdbc, sqlite, "", data, hr.db],
                        // so the name is hr.db. Trailing empty pieces are dropped by split, so a
                        // URL ending in a slash yields the folder name.
                        String[] bits = url.split("[\\\\/:]");
                        defaultSchemaName = bits[bits.length - 1];
                        // the schema name may be followed by settings, so only use
                        // the first bit.  e.g. hr.db will be hr, not hr.db
                        if (defaultSchemaName.contains(".")) {
                            // Cuts at the first dot, so "hr.db" becomes "hr" and "a.b.db" becomes
                            // "a".
                            defaultSchemaName =
                                defaultSchemaName.substring(0, defaultSchemaName.indexOf("."));
                        }
                        // Uppercased so it compares equal to the uppercase names the result sets
                        // return: "hr" is stored as "HR".
                        defaultSchemaName = defaultSchemaName.toUpperCase();
                    }
                }
            } catch (SQLException e) {
                // do nothing: the fallback below takes care of this
            }
            // Covers a missing connection or metadata, a null URL, a SQLException, and a file name
            // that is empty or starts with a dot; all of them fall back to "SQLITE".
            if (defaultSchemaName == null || defaultSchemaName.length() == 0) {
                defaultSchemaName = "SQLite".toUpperCase();
            }
            m_defaultSchemaName = defaultSchemaName;
        }
        return m_defaultSchemaName;
    }

    /**
     * For SQLite, the catalog is not used.  So use the default schema name
     * for the catalog.  When retrieving objects we will need to make sure that
     * the schema and catalog are the same, since ownerCatalog is ignored.
     * @return the default schema name
     */
    @Override
    protected String getCatalog() {
        // Catalog and schema are always the same string, so lookups that pass both agree even
        // though the catalog is otherwise ignored.
        return getDefaultSchemaName();
    }

    @Override
    public String getUserName() throws DBException {
        // The user name is the derived schema name, not a database account, so objects are treated
        // as owned by that one schema.
        return getDefaultSchemaName();
    }

    @Override
    protected void registerBuilders(Collection<String> types, String catalog) {
        // Registers only a TABLE builder, whatever types are requested, so other object kinds get
        // no builder from this class; the catalog is passed on unchanged.
        registerBuilder("TABLE", new SQLiteTableBuilder<>(this, catalog));
    }


    @Override
    public String normaliseDataTypeName(String name) {
        // Drops any size or precision suffix: "VARCHAR2(20)" becomes "VARCHAR2". idx > 0 leaves a
        // name without "(", or one starting with it, unchanged.
        int idx = name.indexOf("(");
        if (idx > 0) {
            return name.substring(0, idx);
        }
        return name;
    }


    @Override
    protected boolean tableMatches(String ref, String rsName) {
        // Uppercases both sides before the base comparison unless they are quoted, so "emp"
        // matches "EMP".
        return super.tableMatches(getUpperName(ref), getUpperName(rsName));
    }

    @Override
    protected boolean isRequestedObject(SystemObject object, String type,
                                        Schema schema, String name) {
        // The schema argument is ignored, since there is one schema per database. Types must be
        // equal as given, while names compare through getUpperName, so "Emp" and "EMP" match but
        // "\"Emp\"" and "EMP" do not.
        return ModelUtil.areEqual(object.getType(), type) &&
               ModelUtil.areEqual(getUpperName(object.getName()),getUpperName(name));
    }

    private String getUpperName(String name) {
        // Only a leading double quote is checked; a quoted name keeps its case and quotes, and
        // null passes through as null.
        if (name != null && !name.startsWith("\"")) {
            return name.toUpperCase();
        }
        return name;
    }

    /**
     * Fills the DataTypeRegistry for SQLiteDatabaseImpl with base types, some linked to
     * JdbcDatabase ANSI type constants, plus synonyms. Synonyms are given either as a plain name
     * or as their own DataType, and each resolves to one base type.
     */
    static class Registerer extends DataTypeRegistry.Registerer {

        @Override
        public void registerDataTypes(DataTypeRegistry dtr) {
            // Shared value range for FLOAT and its REAL and DOUBLE PRECISION synonyms; MIN_MAX_INT
            // below covers 38-digit integers for the integer synonyms.
            final NumericDataType.MinMaxValue MIN_MAX_FLOAT =
                new NumericDataType.MinMaxValue("1.0e-130", "9.9999999999999999999999999999999999999e+125",
                                                2);


            final NumericDataType.MinMaxValue MIN_MAX_INT =
                new NumericDataType.MinMaxValue("-99999999999999999999999999999999999999",
                                                "99999999999999999999999999999999999999", 0);


            final DataType DATATYPE_NUMBER =
                new OracleNumberDataType(1);

            // The bracketed template makes precision optional; the bounds are given as 1 and 126,
            // with 126 also passed as the third value.
            final DataType DATATYPE_FLOAT =
                new NumericDataType(1, SQLITE_FLOAT, "FLOAT[(<precision>)]", 1L, 126L,
                                    Long.valueOf(126L), false, (String)null, MIN_MAX_FLOAT);

            // VARCHAR2 and NVARCHAR2 templates need a size, while CHAR and NCHAR put the size in
            // brackets, making it optional.
            final DataType DATATYPE_VARCHAR2 =
                new CharacterDataType(1, SQLITE_VARCHAR2, "VARCHAR2(<size>)", 1L, 4000L,
                                      20L, true, (String)null);

            final DataType DATATYPE_CHAR =
                new CharacterDataType(1, SQLITE_CHAR, "CHAR[(<size>)]", 1L, 2000L, 1L, false,
                                      (String)null);

            final DataType DATATYPE_LONG =
                new CharacterDataType(1, SQLITE_LONG, 1L, (long)Integer.MAX_VALUE);

            final DataType DATATYPE_RAW =
                new BinaryDataType(1, SQLITE_RAW, "RAW(<size>)", 1L, 2000L, 20L, true,
                                   (String)null);

            final DataType DATATYPE_LONG_RAW =
                new BinaryDataType(1, SQLITE_LONG_RAW, 1L, (long)Integer.MAX_VALUE);

            final DataType DATATYPE_ROWID =
                new PredefinedDataType(1, SQLITE_ROWID);

            final DataType DATATYPE_DATE =
                new DateDataType(1, SQLITE_DATE);

            // The third argument links a base type to an ANSI type. CHAR, LONG and CLOB all link
            // to ANSI_CHARACTER, and RAW, LONG RAW and the types without one get no ANSI link.
            dtr.registerDataType(DATATYPE_CHAR,SQLiteDatabaseImpl.class,JdbcDatabase.ANSI_CHARACTER);
            dtr.registerDataType(DATATYPE_DATE,SQLiteDatabaseImpl.class,JdbcDatabase.ANSI_DATE);
            dtr.registerDataType(DATATYPE_FLOAT,SQLiteDatabaseImpl.class,JdbcDatabase.ANSI_FLOAT);
            dtr.registerDataType(DATATYPE_LONG,SQLiteDatabaseImpl.class,JdbcDatabase.ANSI_CHARACTER);
            dtr.registerDataType(DATATYPE_LONG_RAW,SQLiteDatabaseImpl.class);
            dtr.registerDataType(DATATYPE_NUMBER,SQLiteDatabaseImpl.class,JdbcDatabase.ANSI_NUMERIC);
            dtr.registerDataType(DATATYPE_RAW,SQLiteDatabaseImpl.class);
            dtr.registerDataType(DATATYPE_ROWID,SQLiteDatabaseImpl.class);
            dtr.registerDataType(DATATYPE_VARCHAR2,SQLiteDatabaseImpl.class,JdbcDatabase.ANSI_CHARACTER_VARYING);
            // Name-only synonyms: for example CHARACTER VARYING and VARCHAR both resolve to
            // VARCHAR2, and DEC, DECIMAL and NUMERIC to NUMBER.
            dtr.registerSynonym(SQLITE_CHARACTER,DATATYPE_CHAR,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_CHAR_VARYING,DATATYPE_VARCHAR2,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_CHARACTER_VARYING,DATATYPE_VARCHAR2,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_LONG_VARCHAR,DATATYPE_LONG,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_VARCHAR,DATATYPE_VARCHAR2,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_DEC,DATATYPE_NUMBER,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_DECIMAL,DATATYPE_NUMBER,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_NUMERIC,DATATYPE_NUMBER,SQLiteDatabaseImpl.class);


            // These synonyms are full DataTypes with their own value ranges, so INT, INTEGER and
            // SMALLINT keep the 38-digit integer range while resolving to NUMBER, and REAL and
            // DOUBLE PRECISION resolve to FLOAT.
            final DataType SYNONYM_INT =
                new NumericDataType(1, SQLITE_INT, MIN_MAX_INT);

            final DataType SYNONYM_INTEGER =
                new NumericDataType(1, SQLITE_INTEGER, MIN_MAX_INT);

            final DataType SYNONYM_SMALLINT =
                new NumericDataType(1, SQLITE_SMALLINT, MIN_MAX_INT);

            final DataType SYNONYM_REAL =
                new NumericDataType(1, SQLITE_REAL, MIN_MAX_FLOAT);

            final DataType SYNONYM_DOUBLE_PRECISION =
                new NumericDataType(1, SQLITE_DOUBLE_PRECISION, MIN_MAX_FLOAT);

            dtr.registerSynonym(SYNONYM_INT,DATATYPE_NUMBER,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SYNONYM_INTEGER,DATATYPE_NUMBER,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SYNONYM_SMALLINT,DATATYPE_NUMBER,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SYNONYM_REAL,DATATYPE_FLOAT,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SYNONYM_DOUBLE_PRECISION,DATATYPE_FLOAT,SQLiteDatabaseImpl.class);

            // The LOB-style types BLOB, BFILE, CLOB and NCLOB share the upper bound 4294967296,
            // which is 2^32.
            final DataType DATATYPE_BLOB =
                new BinaryDataType(1, SQLITE_BLOB, 1L, 4294967296L);

            final DataType DATATYPE_BFILE =
                new BinaryDataType(1, SQLITE_BFILE, 1L, 4294967296L);

            final DataType DATATYPE_NCHAR =
                new CharacterDataType(1, SQLITE_NCHAR, "NCHAR[(<size>)]", 1L, 2000L, 1L, false,
                                      (String)null);

            final DataType DATATYPE_CLOB =
                new CharacterDataType(1, SQLITE_CLOB, 1L, 4294967296L);

            final DataType DATATYPE_NCLOB =
                new CharacterDataType(1, SQLITE_NCLOB, 1L, 4294967296L);

            final DataType DATATYPE_NVARCHAR2 =
                new CharacterDataType(1, SQLITE_NVARCHAR2, "NVARCHAR2(<size>)", 1L, 4000L,
                                      20L, true, (String)null);


            dtr.registerDataType(DATATYPE_BFILE,SQLiteDatabaseImpl.class);
            dtr.registerDataType(DATATYPE_BLOB,SQLiteDatabaseImpl.class);
            dtr.registerDataType(DATATYPE_CLOB,SQLiteDatabaseImpl.class,JdbcDatabase.ANSI_CHARACTER);
            dtr.registerDataType(DATATYPE_NCHAR,SQLiteDatabaseImpl.class);
            dtr.registerDataType(DATATYPE_NCLOB,SQLiteDatabaseImpl.class);
            dtr.registerDataType(DATATYPE_NVARCHAR2,SQLiteDatabaseImpl.class);


            // National-character names resolve to NCHAR, or to NVARCHAR2 for the VARYING forms.
            dtr.registerSynonym(SQLITE_NATIONAL_CHAR,DATATYPE_NCHAR,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_NATIONAL_CHAR_VARYING,DATATYPE_NVARCHAR2,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_NATIONAL_CHARACTER,DATATYPE_NCHAR,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_NATIONAL_CHARACTER_VARYING,DATATYPE_NVARCHAR2,SQLiteDatabaseImpl.class);
            dtr.registerSynonym(SQLITE_NCHAR_VARYING,DATATYPE_NVARCHAR2,SQLiteDatabaseImpl.class);


            final DataType DATATYPE_UROWID =
                new PredefinedDataType(1, SQLITE_UROWID, "UROWID[(<size>)]", 1L, 4000L,
                                       4000L, false, (String)null);

            dtr.registerDataType(DATATYPE_UROWID,SQLiteDatabaseImpl.class);


            // Registered under the name TIMESTAMP but built as a TimeStampTZDataType, with scale
            // as its only attribute.
            final DataType DATATYPE_TIMESTAMP =
                new TimeStampTZDataType(1, SQLITE_TIMESTAMP, "TIMESTAMP[(<scale>)]",
		                                      new DataTypeAttribute[]{SQLiteDatabaseImpl.fractionalPrecision});
            dtr.registerDataType(DATATYPE_TIMESTAMP,SQLiteDatabaseImpl.class);

            // BINARY_DOUBLE and BINARY_FLOAT are registered inline with their own ranges, without
            // an ANSI link or synonyms.
            dtr.registerDataType(new NumericDataType(1, SQLITE_BINARY_DOUBLE,
                                                   new NumericDataType.MinMaxValue("2.3e-308",
                                                                                   "1.79e+308",
                                                                                   2)),
                                 SQLiteDatabaseImpl.class);
            dtr.registerDataType(new NumericDataType(1, SQLITE_BINARY_FLOAT,
                                                   new NumericDataType.MinMaxValue("1.2e-38",
                                                                                   "3.4e+38", 2)),
                                 SQLiteDatabaseImpl.class);

        }

    }

}
