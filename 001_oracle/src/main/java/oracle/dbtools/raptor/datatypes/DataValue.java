/*
 * A value of a data type, with an optional name (of the parameter or variable it belongs to).
 */
package oracle.dbtools.raptor.datatypes;

import java.util.List;

/**
 * A typed value.
 */
public interface DataValue {
    DataType getDataType();

    /** @return the name the value belongs to, or null */
    String getName();

    /** @return the value in the form asked for (null for a NULL value) */
    Object getTypedValue(DataTypeConnectionProvider provider, ValueType valueType);

    /** @return the text shown for the value */
    CharSequence getStringValue();

    /** @return the component values of a composite value, in type order */
    List<DataValue> getComponents();

    /** @return the value actually bound (for mapped values, the value of the binding type) */
    DataValue getBindingDataValue();
}
