/*
 * A database data type as the tools see it: its names, its JDBC type code in each value form, the
 * values it makes from Java objects, its components (fields of a record, element of a table) and
 * the binding strategy that passes its values to and from a call.
 */
package oracle.dbtools.raptor.datatypes;

import java.util.List;

/**
 * A data type.
 */
public interface DataType {
    /** @return the type name, e.g. VARCHAR2 */
    String getDataTypeString();

    /** @return the name with its constraint, e.g. VARCHAR2(20) */
    String getConstrainedDataTypeString();

    /** @return the user-defined type name for out parameters, or null for built-in types */
    String getUserDataTypeString();

    /** @return the java.sql.Types (or driver) type code for the value form */
    int getSqlDataType(ValueType valueType);

    /** @return a value of this type holding value (null gives a NULL value) */
    DataValue getDataValue(Object value);

    /** @return the components of a composite type, empty for a scalar */
    List<NamedValue<DataType>> getTypeComponents();

    TypeMetadata getTypeMetadata();

    DataTypeFactory getDataTypeFactory();

    /** @return the strategy binding param of this type in a call */
    <P extends DataBinding> CallableBinding<P> getBind(BindContext context, P param);

    /** @return true when values of this type can be shown and bound */
    boolean isSupported();
}
