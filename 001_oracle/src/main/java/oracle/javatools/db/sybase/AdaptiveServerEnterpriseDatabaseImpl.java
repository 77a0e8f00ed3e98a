/*
 * Registers the Adaptive Server Enterprise column types with the shared data type registry, and
 * binds a database object to a JDBC connection. Every type and synonym is registered under this
 * class, so it applies to this database type only. Most types are also mapped to an ANSI type from
 * JdbcDatabase. Synonyms point at the same instances, so an alternative spelling such as INTEGER
 * resolves to the INT object. Delete failures are turned into a CascadeRequiredException when the
 * underlying SQL error code is 3712; any other failure is rethrown unchanged.
 */
package oracle.javatools.db.sybase;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.javatools.db.CascadeRequiredException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.SystemObject;
import oracle.javatools.db.datatypes.BinaryDataType;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.NumericDataType;
import oracle.javatools.db.datatypes.PredefinedDataType;

/**
 * Implementation of the AdaptiveServerEnterpriseDatabase (ASE) interface for
 * DBObject support.
 */
public class AdaptiveServerEnterpriseDatabaseImpl extends AdaptiveServerDatabaseImpl
        implements AdaptiveServerEnterpriseDatabase {
    /**
     * Builds each type once as a local and passes that same instance to both registerDataType and
     * registerSynonym.
     */
    static class Registerer extends DataTypeRegistry.Registerer {
        @Override
        public void registerDataTypes(DataTypeRegistry dtr) {
            // All six character types share the same numeric bounds and a format with an optional
            // size. Only the name and format string differ between them.
            final DataType ASE_CHAR = new CharacterDataType(65535, "CHAR",
                    "CHAR[(<size>)]", 1L, 2147483647L, 1L, false, null);
            final DataType ASE_VARCHAR = new CharacterDataType(65535, "VARCHAR",
                    "VARCHAR[(<size>)]", 1L, 2147483647L, 1L, false, null);
            final DataType ASE_NCHAR = new CharacterDataType(65535, "NCHAR",
                    "NCHAR[(<size>)]", 1L, 2147483647L, 1L, false, null);
            final DataType ASE_NVARCHAR = new CharacterDataType(65535, "NVARCHAR",
                    "NVARCHAR[(<size>)]", 1L, 2147483647L, 1L, false, null);
            final DataType ASE_UNICHAR = new CharacterDataType(65535, "UNICHAR",
                    "UNICHAR[(<size>)]", 1L, 2147483647L, 1L, false, null);
            final DataType ASE_UNIVARCHAR = new CharacterDataType(65535, "UNIVARCHAR",
                    "UNIVARCHAR[(<size>)]", 1L, 2147483647L, 1L, false, null);

            // The integer types take their ranges from the predefined NumericDataType constants.
            // TINYINT uses the unsigned tiny range.
            final DataType ASE_INT = new NumericDataType(65535, "INT",
                    NumericDataType.MIN_MAX_INT);
            final DataType ASE_SMALLINT = new NumericDataType(65535, "SMALLINT",
                    NumericDataType.MIN_MAX_SMALLINT);
            final DataType ASE_TINYINT = new NumericDataType(65535, "TINYINT",
                    NumericDataType.MIN_MAX_UNSIGNED_TINYINT);
            // DECIMAL and NUMERIC are built from identical arguments and differ only in name and
            // format template.
            final DataType ASE_DECIMAL = new NumericDataType(65535, "DECIMAL",
                    "DECIMAL[(<precision>[, <scale>])]", 1L, 38L, Long.valueOf(18L), false, 0L, null, Long.valueOf(
                            0L), false, null, null);
            final DataType ASE_NUMERIC = new NumericDataType(65535, "NUMERIC",
                    "NUMERIC[(<precision>[, <scale>])]", 1L, 38L, Long.valueOf(18L), false, 0L, null, Long.valueOf(
                            0L), false, null, null);

            final DataType ASE_BINARY = new BinaryDataType(65535, "BINARY",
                    "BINARY[(<size>)]", 1L, 2147483647L, 1L, false, null);
            final DataType ASE_VARBINARY = new BinaryDataType(65535, "VARBINARY",
                    "VARBINARY[(<size>)]", 1L, 2147483647L, 1L, false, null);

            // These two types get a name only, with no format template. TIMESTAMP is built as a
            // BinaryDataType here, not as a date type.
            final DataType ASE_SYSNAME = new PredefinedDataType(65535, "SYSNAME");
            final DataType ASE_TIMESTAMP = new BinaryDataType(65535, "TIMESTAMP");

            dtr.registerDataType(ASE_INT, AdaptiveServerEnterpriseDatabaseImpl.class, JdbcDatabase.ANSI_INT);
            dtr.registerDataType(ASE_SMALLINT, AdaptiveServerEnterpriseDatabaseImpl.class, JdbcDatabase.ANSI_SMALLINT);
            // TINYINT has no ANSI type of its own in this mapping, so it maps to ANSI_SMALLINT,
            // like SMALLINT.
            dtr.registerDataType(ASE_TINYINT, AdaptiveServerEnterpriseDatabaseImpl.class, JdbcDatabase.ANSI_SMALLINT);
            dtr.registerDataType(ASE_DECIMAL, AdaptiveServerEnterpriseDatabaseImpl.class, JdbcDatabase.ANSI_DECIMAL);
            dtr.registerDataType(ASE_NUMERIC, AdaptiveServerEnterpriseDatabaseImpl.class, JdbcDatabase.ANSI_NUMERIC);

            dtr.registerDataType(ASE_CHAR, AdaptiveServerEnterpriseDatabaseImpl.class, JdbcDatabase.ANSI_CHAR);
            dtr.registerDataType(ASE_VARCHAR, AdaptiveServerEnterpriseDatabaseImpl.class, JdbcDatabase.ANSI_VARCHAR);
            dtr.registerDataType(ASE_NCHAR, AdaptiveServerEnterpriseDatabaseImpl.class, JdbcDatabase.ANSI_NCHAR);
            dtr.registerDataType(ASE_NVARCHAR, AdaptiveServerEnterpriseDatabaseImpl.class,
                    JdbcDatabase.ANSI_NATIONAL_CHAR_VARYING);
            // UNICHAR and UNIVARCHAR are registered without an ANSI mapping, as are SYSNAME and
            // TIMESTAMP below.
            dtr.registerDataType(ASE_UNICHAR, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerDataType(ASE_UNIVARCHAR, AdaptiveServerEnterpriseDatabaseImpl.class);

            // The fixed and varying binary types map to the ANSI bit and bit-varying types.
            dtr.registerDataType(ASE_BINARY, AdaptiveServerEnterpriseDatabaseImpl.class, JdbcDatabase.ANSI_BIT);
            dtr.registerDataType(ASE_VARBINARY, AdaptiveServerEnterpriseDatabaseImpl.class,
                    JdbcDatabase.ANSI_BIT_VARYING);

            dtr.registerDataType(ASE_SYSNAME, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerDataType(ASE_TIMESTAMP, AdaptiveServerEnterpriseDatabaseImpl.class);

            // Each synonym resolves to an instance registered above. For example, "DEC" yields the
            // same DECIMAL object, with its precision range of 1 to 38.
            dtr.registerSynonym("DEC", ASE_DECIMAL, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerSynonym("INTEGER", ASE_INT, AdaptiveServerEnterpriseDatabaseImpl.class);

            dtr.registerSynonym("CHAR VARYING", ASE_VARCHAR, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerSynonym("CHARACTER", ASE_CHAR, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerSynonym("CHARACTER VARYING", ASE_VARCHAR, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerSynonym("NATIONAL CHAR", ASE_NCHAR, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerSynonym("NATIONAL CHARACTER", ASE_NCHAR, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerSynonym("NATIONAL CHAR VARYING", ASE_NVARCHAR, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerSynonym("NATIONAL CHARACTER VARYING", ASE_NVARCHAR, AdaptiveServerEnterpriseDatabaseImpl.class);
            dtr.registerSynonym("NCHAR VARYING", ASE_NVARCHAR, AdaptiveServerEnterpriseDatabaseImpl.class);
        }
    }

    /**
     * Passes the connection details unchanged to the Adaptive Server base class.
     */
    protected AdaptiveServerEnterpriseDatabaseImpl(String connStore, String connName, Connection conn) {
        super(connStore, connName, conn);
    }

    /**
     * Never returns normally: it either throws a CascadeRequiredException or rethrows the original
     * exception. For example, a DBException whose cause is an SQLException with code 3712 becomes
     * a CascadeRequiredException that carries obj and the driver's message.
     */
    @Override
    protected void processDeleteException(DBException dbe, SystemObject obj) throws DBException {
        Throwable cause = dbe.getCause();
        if (cause instanceof SQLException) {
            // dependent objects exist
            int code = ( (SQLException) cause).getErrorCode();
            if (code == 3712) {
                throw new CascadeRequiredException(obj, ( (SQLException) cause).getMessage());
            }
        }
        // Reached when the cause is null, is not an SQLException, or carries any other error code.
        throw dbe;
    }
}
