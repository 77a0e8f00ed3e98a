/*
 * The SQL types of an Oracle connection: character, number, date and time, raw and long types,
 * large objects and cursors, each with the JDBC type code and bind strategy it uses.
 */
package oracle.dbtools.raptor.datatypes.oracle.sql;

import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataTypeContext;
import oracle.dbtools.raptor.datatypes.DataTypeProvider;
import oracle.dbtools.raptor.datatypes.TypeMetadata;
import oracle.dbtools.raptor.datatypes.impl.AbstractDataTypeFactoryImpl;
import oracle.dbtools.raptor.datatypes.impl.DataTypeImpl;
import oracle.dbtools.raptor.datatypes.impl.DataTypeImpl.Binding;
import oracle.jdbc.OracleTypes;

public class OracleSQLDataTypeFactory extends AbstractDataTypeFactoryImpl {
    /**
     * Each row holds a name, a JDBC type code and a Binding. Several names share a code: VARCHAR2
     * and VARCHAR both map to VARCHAR, and REF CURSOR and SYS_REFCURSOR both map to CURSOR. Only
     * the VARCHAR and CHAR bindings get a length in the constrained type string. The LONG and LONG
     * RAW bindings make DataTypeImpl read a Reader or an InputStream whole.
     */
    private static final Object[][] TYPES = {
        { "VARCHAR2", OracleTypes.VARCHAR, Binding.VARCHAR },
        { "VARCHAR", OracleTypes.VARCHAR, Binding.VARCHAR },
        { "NVARCHAR2", OracleTypes.NVARCHAR, Binding.VARCHAR },
        { "CHAR", OracleTypes.CHAR, Binding.CHAR },
        { "NCHAR", OracleTypes.NCHAR, Binding.CHAR },
        { "NUMBER", OracleTypes.NUMBER, Binding.DATUM },
        { "INTEGER", OracleTypes.INTEGER, Binding.DATUM },
        { "FLOAT", OracleTypes.FLOAT, Binding.DATUM },
        { "BINARY_FLOAT", OracleTypes.BINARY_FLOAT, Binding.DATUM },
        { "BINARY_DOUBLE", OracleTypes.BINARY_DOUBLE, Binding.DATUM },
        { "DATE", OracleTypes.DATE, Binding.DATUM },
        { "TIMESTAMP", OracleTypes.TIMESTAMP, Binding.DATUM },
        { "RAW", OracleTypes.RAW, Binding.DATUM },
        { "LONG", OracleTypes.LONGVARCHAR, Binding.LONG_VARCHAR },
        { "LONG RAW", OracleTypes.LONGVARBINARY, Binding.LONG_BINARY },
        { "CLOB", OracleTypes.CLOB, Binding.DATUM },
        { "BLOB", OracleTypes.BLOB, Binding.DATUM },
        { "REF CURSOR", OracleTypes.CURSOR, Binding.CURSOR },
        { "SYS_REFCURSOR", OracleTypes.CURSOR, Binding.CURSOR },
    };

    public OracleSQLDataTypeFactory(DataTypeProvider next) {
        // The table goes to the base class through metadata and is also searched by
        // customDataType, so a row added here reaches both.
        super(next, metadata(TYPES));
    }

    @Override
    protected DataType customDataType(DataTypeContext context, TypeMetadata typeMetadata, String name) {
        for (Object[] t : TYPES) {
            // An exact, case-sensitive match on the name. Every listed type becomes a plain
            // DataTypeImpl, and a name not in the table gives null.
            if (t[0].equals(name)) {
                return new DataTypeImpl(context, typeMetadata, (Integer) t[1], (Binding) t[2]);
            }
        }
        return null;
    }
}
