/*
 * Describes the Sybase Adaptive Server Anywhere dialect. It pairs a JDBC database object for
 * Anywhere connections with a registerer that tells the shared DataTypeRegistry which native
 * column types Anywhere understands. The Registerer first builds each native type with its syntax
 * and its size, precision or range limits. It then registers each type against a provider class
 * and, where one is given, the ANSI type it corresponds to. Types that Anywhere shares with
 * Enterprise come from the common registerer in AdaptiveServerDatabaseImpl. Because the class
 * implements AdaptiveServerAnywhereDatabase, the factory gives it the single shared Anywhere
 * descriptor.
 */
package oracle.javatools.db.sybase;

import java.math.BigDecimal;
import java.sql.Connection;

import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.datatypes.BinaryDataType;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.NumericDataType;
import oracle.javatools.db.datatypes.PredefinedDataType;

/**
 * Implementation details for Sybase Adaptive Server Anywhere.
 *
 * @see AdaptiveServerDatabaseFactory
 */
public class AdaptiveServerAnywhereDatabaseImpl extends AdaptiveServerDatabaseImpl
    implements AdaptiveServerAnywhereDatabase {
    /**
     * Works in two blocks: every DataType is built first and registered afterwards. Adding a type
     * therefore needs both a definition and a registerDataType call, or the new local never
     * reaches the registry.
     */
    static class Registerer extends DataTypeRegistry.Registerer {

        @Override
        public void registerDataTypes( DataTypeRegistry dtr ) {
            // register the ASA native datatypes
            BigDecimal bd_ASA = new BigDecimal("0"); // discard
            // The integer types accept the UNSIGNED attribute, so each syntax string advertises an
            // optional unsigned prefix before the type name. The range constants come from
            // NumericDataType.
            DataType ASE_BIGINT = new NumericDataType(1,
                "BIGINT",
                "[<unsigned> ]BIGINT",
                new DataTypeAttribute[]{NumericDataType.UNSIGNED},
                NumericDataType.MIN_MAX_BIGINT
            );

            // INTEGER and INT are two separate types with the same MIN_MAX_INT range, so each
            // spelling gets its own registry entry and its own ANSI counterpart below.
            DataType ASE_INTEGER = new NumericDataType(1,
                "INTEGER",
                "[<unsigned> ]INTEGER",
                new DataTypeAttribute[]{NumericDataType.UNSIGNED},
                NumericDataType.MIN_MAX_INT
            );

            DataType ASE_INT = new NumericDataType(1,
                "INT",
                "[<unsigned> ]INT",
                new DataTypeAttribute[]{NumericDataType.UNSIGNED},
                NumericDataType.MIN_MAX_INT
            );

            DataType ASE_SMALLINT = new NumericDataType(1,
                "SMALLINT",
                "[<unsigned> ]SMALLINT",
                new DataTypeAttribute[]{NumericDataType.UNSIGNED},
                NumericDataType.MIN_MAX_SMALLINT
            );

            // Unlike the other integer types, TINYINT takes the unsigned tinyint range instead of
            // a signed one, while still listing the UNSIGNED attribute.
            DataType ASE_TINYINT = new NumericDataType(1,
                "TINYINT",
                "[<unsigned> ]TINYINT",
                new DataTypeAttribute[]{NumericDataType.UNSIGNED},
                NumericDataType.MIN_MAX_UNSIGNED_TINYINT
            );

            DataType ASA_DOUBLE = new NumericDataType(1,
                "DOUBLE",
                null
            );

            // Precision is bounded from 1 to 38 and scale starts at 0. The defaults passed are 30
            // and 6, the values used when DECIMAL is written without arguments.
            DataType ASA_DECIMAL = new NumericDataType(1,
                "DECIMAL",
                "DECIMAL[(<precision>[, <scale>])]",
                1L, // min precision
                38L, // max precision
                new Long(30L), // default precision
                false, // no fixed scale
                0L, // min scale
                null, // fixed scale
                new Long(6L), // default scale
                false, // no scale or precision
                null, // no fixed range
                null// default range (unconstrained decimal)
            );

            // Repeats the DECIMAL arguments exactly; keep the two in step when changing either,
            // since they back the parallel ANSI_DECIMAL and ANSI_NUMERIC mappings.
            DataType ASA_NUMERIC = new NumericDataType( 1,
                "NUMERIC",
                "NUMERIC[(<precision>[, <scale>])]",
                1L, // min precision
                38L, // max precision
                new Long(30L), // default precision
                false, // no fixed scale
                0L, // min scale
                null, // fixed scale
                new Long(6L), // default scale
                false, // no scale or precision
                null, // no fixed range
                null // default range (unconstrained decimal)
            );

            // CHAR, CHARACTER, CHARACTER VARYING and VARCHAR all share the same limits: a size
            // from 1 to 32767, falling back to 1 when no size is written.
            DataType ASA_CHAR = new CharacterDataType(65535,
                "CHAR",
                "CHAR[(<size>)]",
                1L,   // minimum size
                32767L, // maximum size
                1L,     // default size
                false, // no fixed size
                null   // no fixed value
            );

            DataType ASA_CHARACTER = new CharacterDataType(65535,
                "CHARACTER",
                "CHARACTER[(<size>)]",
                1L,   // minimum size
                32767L, // maximum size
                1L,     // default size
                false, // no fixed size
                null   // no fixed value
            );

            DataType ASA_CHARACTER_VARYING = new CharacterDataType(65535,
                "CHARACTER VARYING",
                "CHARACTER VARYING[(<size>)]",
                1L,   // minimum size
                32767L, // maximum size
                1L,     // default size
                false, // no fixed size
                null   // no fixed value
            );

            DataType ASA_VARCHAR = new CharacterDataType(65535,
                "VARCHAR",
                "VARCHAR[(<size>)]",
                1L,   // minimum size
                32767L, // maximum size
                1L,     // default size
                false, // no fixed size
                null   // no fixed value
            );

            // Uses the shorter constructor with only a length range and no syntax string, so
            // unlike VARCHAR no size pattern is supplied. XML below is built the same way.
            DataType ASA_LONG_VARCHAR = new CharacterDataType(65535,
                "LONG VARCHAR",
                1L,  // min length
                2147483647L // max length (2G = INT MAX, up to 2^31-1)
            );

            DataType ASA_XML = new CharacterDataType(65535,
                "XML",
                1L,  // min length
                2147483647L  // max length, up to 2^31-1
            );
            // A character form of the unique identifier, limited to 36. Like the binary
            // UNIQUEIDENTIFIER, it is registered without an ANSI type.
            DataType ASA_UNIQUEIDENTIFIERSTR = new CharacterDataType(65535,
                "UNIQUEIDENTIFIERSTR",
                1L,  // min length
                36L  // max length
            );

            // TIMESTAMP is a plain PredefinedDataType with no size or range arguments.
            DataType ASA_TIMESTAMP = new PredefinedDataType(65535,
                "TIMESTAMP"
            );
            // BINARY and VARBINARY mirror the character types' limits: 1 to 32767, with a default
            // of 1.
            DataType ASA_BINARY = new BinaryDataType(65535,
                "BINARY",
                "BINARY[(<size>)]",
                1L, // minimum size
                32767L, // max size
                1L, // default size
                false, // no fixed size
                null // no fixed value
            );

            DataType ASA_VARBINARY = new BinaryDataType(65535,
                "VARBINARY",
                "VARBINARY[(<size>)]",
                1L, // minimum size
                32767L, // max size
                1L, // default size
                false, // no fixed size
                null // no fixed value
            );
            // Like LONG VARCHAR, this has only a length range, reaching Integer.MAX_VALUE, and no
            // syntax string.
            DataType ASA_LONG_BINARY = new BinaryDataType(65535,
                "LONG BINARY",
                1L,   // minimum size
                2147483647L // maximum size (2G)
            );
            // Built from the name alone, so no size limits are given.
            DataType ASA_UNIQUEIDENTIFIER = new BinaryDataType(65535,
                "UNIQUEIDENTIFIER"
            );

            // register the types
            dtr.registerDataType(ASE_BIGINT,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_BIGINT
            );

            dtr.registerDataType(ASE_INTEGER,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_INTEGER
            );

            dtr.registerDataType(ASE_INT,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_INT
            );

            dtr.registerDataType(ASE_SMALLINT,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_SMALLINT
            );

            // TINYINT is registered against ANSI_SMALLINT, the same ANSI type as SMALLINT, so both
            // native types share one ANSI counterpart.
            dtr.registerDataType(ASE_TINYINT,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_SMALLINT
            );

            // DOUBLE, DECIMAL and NUMERIC pass the shared AdaptiveServerDatabaseImpl class as
            // provider, the same class the common registerer uses. The other types here pass
            // AdaptiveServerAnywhereDatabaseImpl.
            dtr.registerDataType(ASA_DOUBLE,
                 AdaptiveServerDatabaseImpl.class,
                 JdbcDatabase.ANSI_DOUBLE_PRECISION
            );

            dtr.registerDataType(ASA_DECIMAL,
                 AdaptiveServerDatabaseImpl.class,
                 JdbcDatabase.ANSI_DECIMAL
            );

            dtr.registerDataType(ASA_NUMERIC,
                 AdaptiveServerDatabaseImpl.class,
                 JdbcDatabase.ANSI_NUMERIC
            );

            dtr.registerDataType(ASA_CHAR,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_CHAR
            );

            dtr.registerDataType(ASA_CHARACTER,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_CHARACTER
            );
            dtr.registerDataType(ASA_CHARACTER_VARYING,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_CHARACTER_VARYING
            );
            dtr.registerDataType(ASA_VARCHAR,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_VARCHAR
            );
            // VARCHAR, LONG VARCHAR and XML all map to ANSI_VARCHAR, so one ANSI type has three
            // Anywhere counterparts.
            dtr.registerDataType(ASA_LONG_VARCHAR,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_VARCHAR
            );
            dtr.registerDataType(ASA_XML,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_VARCHAR
            );
            // BINARY and LONG BINARY map to ANSI_BIT, while VARBINARY maps to ANSI_BIT_VARYING.
            dtr.registerDataType(ASA_BINARY,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_BIT
            );
            dtr.registerDataType(ASA_LONG_BINARY,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_BIT
            );
            dtr.registerDataType(ASA_VARBINARY,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_BIT_VARYING
            );
            dtr.registerDataType(ASA_TIMESTAMP,
                 AdaptiveServerAnywhereDatabaseImpl.class,
                 JdbcDatabase.ANSI_TIMESTAMP
            );
            // The two-argument form registers a type with no ANSI counterpart. UNIQUEIDENTIFIERSTR
            // below is registered the same way, but under the shared AdaptiveServerDatabaseImpl
            // class.
            dtr.registerDataType(ASA_UNIQUEIDENTIFIER,
                 AdaptiveServerAnywhereDatabaseImpl.class
            );
            dtr.registerDataType(ASA_UNIQUEIDENTIFIERSTR,
                 AdaptiveServerDatabaseImpl.class
            );
        }
    }

    /**
     * Called by the factory's createDatabaseImpl when the driver name contains Sybase and the
     * product name contains Anywhere. All arguments go unchanged to the common base class.
     */
    protected AdaptiveServerAnywhereDatabaseImpl(String connStore,
                                       String connName, Connection conn) {
        super(connStore, connName,conn);
    }

}
