/*
 * The PL/SQL-only types of an Oracle connection: BOOLEAN (passed as the number 1 or 0), records
 * (passed field by field) and index-by tables, and the PL/SQL integer types.
 */
package oracle.dbtools.raptor.datatypes.oracle.plsql;

import java.sql.Types;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.CallableBinding;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataTypeContext;
import oracle.dbtools.raptor.datatypes.DataTypeProvider;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.TypeMetadata;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.dbtools.raptor.datatypes.impl.AbstractDataTypeFactoryImpl;
import oracle.dbtools.raptor.datatypes.impl.DataTypeImpl;
import oracle.dbtools.raptor.datatypes.impl.DataTypeImpl.Binding;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingBOOLEAN;
import oracle.dbtools.raptor.datatypes.values.DataValueMapped;
import oracle.jdbc.OracleTypes;

/**
 * Both BOOLEAN names give a BooleanDataType. Every other row gives a plain DataTypeImpl with that
 * row's code and binding.
 */
public class OraclePLSQLDataTypeFactory extends AbstractDataTypeFactoryImpl {

    /** PL/SQL BOOLEAN: a value is a Boolean and is bound as the NUMBER 1, 0 or NULL. */
    public static class BooleanDataType extends DataTypeImpl {
        public BooleanDataType(DataTypeContext context, TypeMetadata typeMetadata) {
            // Binding.DATUM is never used to pick a strategy, because getBind is overridden; it
            // does make isSupported true.
            super(context, typeMetadata, Types.BOOLEAN, Binding.DATUM);
        }

        private DataType numberType() {
            // Looked up again through the context's factory on every call, so the NUMBER type used
            // is whatever that factory returns for the name.
            return getDataTypeFactory().getDataType(context, metadata("NUMBER", OracleTypes.NUMBER));
        }

        @Override
        protected DataValue customDataValue(Object value) {
            if (value instanceof DataValue) {
                value = ((DataValue) value).getTypedValue(context.getDataTypeConnectionProvider(), ValueType.DEFAULT);
            }
            Boolean b = toBoolean(value);
            // The Boolean is kept as the shown value and the number as the value that is bound:
            // true gives 1, false gives 0 and null gives a NULL number. super.customDataValue is
            // not called, so the LONG stream reading does not apply here.
            DataValue binding = numberType().getDataValue(b == null ? null : Integer.valueOf(b ? 1 : 0));
            return new DataValueMapped(this, b, binding);
        }

        static Boolean toBoolean(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            if (value instanceof Number) {
                Number n = (Number) value;
                // Any non-zero number is true. The double check catches fractions, so 0.5 has a
                // longValue of 0 but is still true.
                return n.longValue() != 0 || Math.abs(n.doubleValue()) > 0;
            }
            // Text is trimmed, then read as true or false in any case. Otherwise it is parsed as a
            // decimal, so " 2 " is true, "0.00" is false, and text such as yes throws
            // NumberFormatException.
            String s = value.toString().trim();
            if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
                return Boolean.valueOf(s);
            }
            return new java.math.BigDecimal(s).signum() != 0;
        }

        @Override
        public <P extends DataBinding> CallableBinding<P> getBind(BindContext bindContext, P param) {
            // The strategy is given the NUMBER type along with the parameter.
            return new CallableBindingBOOLEAN<P>(bindContext, param, numberType());
        }
    }

    /**
     * Each row holds a name, a JDBC type code and a Binding; a null Binding marks the BOOLEAN
     * rows. The same table goes to the base class through metadata and is searched again by
     * customDataType.
     */
    private static final Object[][] TYPES = {
        { "BOOLEAN", Types.BOOLEAN, null },
        { "PL/SQL BOOLEAN", Types.BOOLEAN, null },
        { "PL/SQL RECORD", OracleTypes.STRUCT, Binding.RECORD },
        { "PL/SQL TABLE", OracleTypes.PLSQL_INDEX_TABLE, Binding.INDEX_TABLE },
        { "BINARY_INTEGER", OracleTypes.INTEGER, Binding.DATUM },
        { "PLS_INTEGER", OracleTypes.INTEGER, Binding.DATUM },
    };

    public OraclePLSQLDataTypeFactory(DataTypeProvider next) {
        super(next, metadata(TYPES));
    }

    @Override
    protected DataType customDataType(DataTypeContext context, TypeMetadata typeMetadata, String name) {
        for (Object[] t : TYPES) {
            // Names must match exactly, including case. The first matching row wins, and a name
            // not in the table gives null.
            if (t[0].equals(name)) {
                if (t[2] == null) {
                    return new BooleanDataType(context, typeMetadata);
                }
                return new DataTypeImpl(context, typeMetadata, (Integer) t[1], (Binding) t[2]);
            }
        }
        return null;
    }
}
