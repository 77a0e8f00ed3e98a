/*
 * A data type made from its TypeMetadata: its name with and without constraints, the JDBC type
 * code it is bound with, the strategy used to bind it in a call block, and the components of a
 * record or collection. Subclasses change the conversion of values through customTypedValue and
 * customDataValue.
 */
package oracle.dbtools.raptor.datatypes.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.CallableBinding;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataTypeConnectionProvider;
import oracle.dbtools.raptor.datatypes.DataTypeContext;
import oracle.dbtools.raptor.datatypes.DataTypeException;
import oracle.dbtools.raptor.datatypes.DataTypeFactory;
import oracle.dbtools.raptor.datatypes.DataTypeIOException;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.dbtools.raptor.datatypes.NamedValue;
import oracle.dbtools.raptor.datatypes.TypeMetadata;
import oracle.dbtools.raptor.datatypes.ValueType;
import oracle.dbtools.raptor.datatypes.objects.LongBinary;
import oracle.dbtools.raptor.datatypes.objects.LongVarchar;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingCHAR;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingCURSOR;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingDatum;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingIndexTABLE;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingLONGBINARY;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingLONGVARCHAR;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingRECORD;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingUnsupported;
import oracle.dbtools.raptor.datatypes.strategies.callablestatement.CallableBindingVARCHAR;
import oracle.sql.Datum;

/**
 * Each instance fixes its JDBC type code and Binding at construction. getBind turns the Binding
 * into a strategy object for each bound parameter. The conversion hooks customDataValue and
 * customTypedValue are reached through getDataValue and DataValueImpl.getTypedValue.
 */
public class DataTypeImpl implements DataType {
    /** How values of the type are bound in a call block. */
    public enum Binding {
        /**
         * DATUM has no case of its own in getBind and reaches CallableBindingDatum through the
         * default branch.
         */
        DATUM, VARCHAR, CHAR, CURSOR, INDEX_TABLE, LONG_BINARY, LONG_VARCHAR, RECORD, UNSUPPORTED
    }

    protected final DataTypeContext context;
    protected final TypeMetadata typeMetadata;
    protected final int sqlType;
    protected final Binding binding;
    /**
     * Built on the first call to getTypeComponents and reused afterwards, under that method's
     * lock.
     */
    private List<NamedValue<DataType>> components;

    public DataTypeImpl(DataTypeContext context, TypeMetadata typeMetadata, int sqlType, Binding binding) {
        this.context = context;
        this.typeMetadata = typeMetadata;
        this.sqlType = sqlType;
        this.binding = binding;
    }

    /** An unsupported type. */
    public DataTypeImpl(DataTypeContext context, TypeMetadata typeMetadata) {
        // Types.OTHER with UNSUPPORTED makes isSupported false and makes getBind return
        // CallableBindingUnsupported.
        this(context, typeMetadata, Types.OTHER, Binding.UNSUPPORTED);
    }

    public String getDataTypeString() {
        // Falls back to the type name when the metadata has no data type.
        String s = typeMetadata.get_data_type();
        return s != null ? s : typeMetadata.get_type_name();
    }

    public String getConstrainedDataTypeString() {
        // A user-defined name, when there is one, is used in place of the plain data type.
        String base = getUserDataTypeString() != null ? getUserDataTypeString() : getDataTypeString();
        Integer precision = typeMetadata.get_data_precision();
        Integer scale = typeMetadata.get_data_scale();
        Integer length = typeMetadata.get_data_length();
        // Precision comes before length: precision 10 and scale 2 give NUMBER(10,2), and precision
        // 5 with no scale gives NUMBER(5).
        if (precision != null) {
            return base + "(" + precision + (scale != null ? "," + scale : "") + ")";
        }
        // A length such as 30 gives VARCHAR2(30), but only for VARCHAR and CHAR bindings and only
        // when it is above zero. A DATUM type with a length but no precision shows the bare name.
        if (length != null && length > 0 && (binding == Binding.VARCHAR || binding == Binding.CHAR)) {
            return base + "(" + length + ")";
        }
        return base;
    }

    public String getUserDataTypeString() {
        String name = typeMetadata.get_type_name();
        if (name == null) {
            // Without a type name the result is null, and getConstrainedDataTypeString falls back
            // to the data type string.
            return null;
        }
        Object owner = typeMetadata.get(TypeMetadata.Attribute.TYPE_OWNER);
        Object sub = typeMetadata.get(TypeMetadata.Attribute.TYPE_SUBNAME);
        // Owner and subname are optional: owner OWNER, name PKG and subname REC give
        // OWNER.PKG.REC. With neither set, the bare name is returned.
        return (owner != null ? owner + "." : "") + name + (sub != null ? "." + sub : "");
    }

    public int getSqlDataType(ValueType valueType) {
        // The value type asked for does not change the code; every value binds with the code given
        // at construction.
        return sqlType;
    }

    public DataValue getDataValue(Object value) {
        return customDataValue(value);
    }

    protected DataValue customDataValue(Object value) {
        if (value instanceof DataValue) {
            // Another DataValue is first unwrapped to its default typed value, so a value of one
            // type can be rewrapped as a value of this type.
            value = ((DataValue) value).getTypedValue(context.getDataTypeConnectionProvider(), ValueType.DEFAULT);
        }
        // a LONG RAW stream or LONG reader is read whole into the value its binding takes
        try {
            if (binding == Binding.LONG_BINARY && value instanceof InputStream) {
                value = LongBinary.read((InputStream) value);
            } else if (binding == Binding.LONG_VARCHAR && value instanceof Reader) {
                value = LongVarchar.read((Reader) value);
            }
        } catch (IOException e) {
            // The exception is thrown from a method with no throws clause, so it must be
            // unchecked.
            throw new DataTypeIOException(e);
        }
        // Any other value, including null, is stored as given and is not checked against the type.
        return new DataValueImpl(this, value);
    }

    /** @return value in the form asked for; the base returns it unchanged, JDBC text as String */
    protected Object customTypedValue(DataTypeConnectionProvider provider, ValueType valueType, Object value) {
        if (value instanceof Datum && valueType != ValueType.DATUM) {
            // a value read from the driver is given to callers as its plain Java value
            try {
                value = ((Datum) value).toJdbc();
            } catch (SQLException e) {
                // A driver failure during conversion is rethrown as DataTypeException with the
                // driver's message.
                throw new DataTypeException(e.getMessage(), e);
            }
        }
        // For VARCHAR and CHAR, a JDBC request yields toString, so a number held for a VARCHAR2
        // comes back as a String; null stays null.
        if (value != null && valueType == ValueType.JDBC
                && (binding == Binding.VARCHAR || binding == Binding.CHAR)) {
            return value.toString();
        }
        return value;
    }

    public synchronized List<NamedValue<DataType>> getTypeComponents() {
        // The method is synchronized, so the list is built only once. Each component's metadata is
        // resolved through the context's factory, so nested records and collections get their own
        // DataType.
        if (components == null) {
            List<NamedValue<DataType>> list = new ArrayList<NamedValue<DataType>>();
            for (NamedValue<TypeMetadata> c : typeMetadata.get_components()) {
                list.add(new NamedValue<DataType>(c.getName(), getDataTypeFactory().getDataType(context, c.getValue())));
            }
            // Unmodifiable, so callers cannot change the cached list.
            components = Collections.unmodifiableList(list);
        }
        return components;
    }

    public TypeMetadata getTypeMetadata() {
        return typeMetadata;
    }

    public DataTypeFactory getDataTypeFactory() {
        return context.getDataTypeFactory();
    }

    public <P extends DataBinding> CallableBinding<P> getBind(BindContext bindContext, P param) {
        // A new strategy object is made on every call; nothing is cached on the type.
        switch (binding) {
        case VARCHAR:
            return new CallableBindingVARCHAR<P>(bindContext, param);
        case CHAR:
            return new CallableBindingCHAR<P>(bindContext, param);
        case CURSOR:
            return new CallableBindingCURSOR<P>(bindContext, param);
        case INDEX_TABLE:
            return new CallableBindingIndexTABLE<P>(bindContext, param);
        case LONG_BINARY:
            return new CallableBindingLONGBINARY<P>(bindContext, param);
        case LONG_VARCHAR:
            return new CallableBindingLONGVARCHAR<P>(bindContext, param);
        case RECORD:
            return new CallableBindingRECORD<P>(bindContext, param);
        case UNSUPPORTED:
            return new CallableBindingUnsupported<P>(bindContext, param);
        default:
            return new CallableBindingDatum<P>(bindContext, param);
        }
    }

    public boolean isSupported() {
        // Only types built with UNSUPPORTED report false.
        return binding != Binding.UNSUPPORTED;
    }

    @Override
    public String toString() {
        // Shows the constrained form, e.g. VARCHAR2(30).
        return getConstrainedDataTypeString();
    }
}
