/*
 * A value of a DataTypeImpl. The type converts it to the form a caller asks for; a record value
 * (PLSQLRecord) gives one component value per component of its type.
 */
package oracle.dbtools.raptor.datatypes.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataTypeConnectionProvider;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.NamedValue;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.dbtools.raptor.datatypes.objects.PLSQLRecord;
import oracle.dbtools.raptor.datatypes.util.StringValue;

/**
 * The value is kept as given. The type converts it on every getTypedValue call, so repeated calls
 * convert again.
 */
public class DataValueImpl implements DataValue {
    protected final DataTypeImpl dataType;
    protected final Object value;
    /**
     * Null unless it is given to the three-argument constructor.
     */
    private final String name;

    public DataValueImpl(DataTypeImpl datatype) {
        this(datatype, null);
    }

    public DataValueImpl(DataTypeImpl datatype, Object value) {
        this(datatype, value, null);
    }

    public DataValueImpl(DataTypeImpl datatype, Object value, String name) {
        this.dataType = datatype;
        this.value = value;
        this.name = name;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getName() {
        return name;
    }

    public Object getTypedValue(DataTypeConnectionProvider provider, ValueType valueType) {
        // Delegates to the type's customTypedValue, so each DataTypeImpl subclass decides the
        // conversion.
        return dataType.customTypedValue(provider, valueType, value);
    }

    public CharSequence getStringValue() {
        // Uses no connection provider and the default value type. A null value gives a StringValue
        // holding null rather than the text "null".
        Object v = getTypedValue(null, ValueType.DEFAULT);
        return new StringValue(v == null ? null : v.toString());
    }

    public List<DataValue> getComponents() {
        if (!(value instanceof PLSQLRecord)) {
            // Any value that is not a PLSQLRecord, including null, has no components.
            return Collections.emptyList();
        }
        PLSQLRecord record = (PLSQLRecord) value;
        List<DataValue> list = new ArrayList<DataValue>();
        int i = 0;
        for (NamedValue<DataType> c : dataType.getTypeComponents()) {
            // Fields are matched to the type's components by position. A record shorter than its
            // type gives null for the missing fields, and fields past the last component are
            // ignored.
            list.add(c.getValue().getDataValue(i < record.size() ? record.get(i) : null));
            i++;
        }
        return list;
    }

    public DataValue getBindingDataValue() {
        // DataValueMapped returns its separate binding value here instead.
        return this;
    }

    public boolean isSupported() {
        return dataType.isSupported();
    }

    @Override
    public String toString() {
        // A null value prints as the text "null".
        return String.valueOf(value);
    }
}
