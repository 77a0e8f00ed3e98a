/*
 * One link of a chain of data type providers: the types named in its own map are made by
 * customDataType, every other request goes to the next link, and the last link makes unsupported
 * types.
 */
package oracle.dbtools.raptor.datatypes.impl;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oracle.dbtools.raptor.datatypes.DataType;
import oracle.dbtools.raptor.datatypes.DataTypeContext;
import oracle.dbtools.raptor.datatypes.DataTypeProvider;
import oracle.dbtools.raptor.datatypes.TypeMetadata;

public abstract class AbstractDataTypeFactoryImpl implements DataTypeProvider {
    protected final DataTypeProvider next;
    /** the types this link makes, by upper-case name */
    protected final Map<String, TypeMetadata> supported;

    protected AbstractDataTypeFactoryImpl(DataTypeProvider next, Map<String, TypeMetadata> supported) {
        this.next = next;
        this.supported = supported;
    }

    public Set<String> getSupportedTypes() {
        Set<String> s = new HashSet<String>(supported.keySet());
        if (next != null) {
            s.addAll(next.getSupportedTypes());
        }
        return s;
    }

    public Set<Integer> getSupportedSQLTypes() {
        Set<Integer> s = new HashSet<Integer>();
        for (TypeMetadata m : supported.values()) {
            Object code = m.get(TypeMetadata.Attribute.TYPE_CODE);
            if (code instanceof Integer) {
                s.add((Integer) code);
            }
        }
        if (next != null) {
            s.addAll(next.getSupportedSQLTypes());
        }
        return s;
    }

    public Map<String, TypeMetadata> getSupportedTypeMetadata() {
        Map<String, TypeMetadata> m = new LinkedHashMap<String, TypeMetadata>();
        if (next != null) {
            m.putAll(next.getSupportedTypeMetadata());
        }
        m.putAll(supported);
        return m;
    }

    public TypeMetadata getTypeMetadata(Integer typeCode) {
        for (TypeMetadata m : supported.values()) {
            if (typeCode != null && typeCode.equals(m.get(TypeMetadata.Attribute.TYPE_CODE))) {
                return m;
            }
        }
        return next != null ? next.getTypeMetadata(typeCode) : null;
    }

    public TypeMetadata getTypeMetadata(DataTypeContext context, Integer typeCode, Object descriptor) {
        return getTypeMetadata(typeCode);
    }

    public TypeMetadata getTypeMetadata(String typeName) {
        TypeMetadata m = typeName == null ? null : supported.get(typeName.toUpperCase());
        if (m != null) {
            return m;
        }
        return next != null ? next.getTypeMetadata(typeName) : null;
    }

    public DataType getDataType(DataTypeContext context, TypeMetadata typeMetadata) {
        String name = typeMetadata.get_data_type();
        if (name != null && supported.containsKey(name.toUpperCase())) {
            DataType t = customDataType(context, typeMetadata, name.toUpperCase());
            if (t != null) {
                return t;
            }
        }
        if (next != null) {
            return next.getDataType(context, typeMetadata);
        }
        return new DataTypeImpl(context, typeMetadata);
    }

    /** @return the type named name (upper case) of this link, or null to ask the next link */
    protected DataType customDataType(DataTypeContext context, TypeMetadata typeMetadata, String name) {
        return null;
    }

    protected static TypeMetadata metadata(String name, int typeCode) {
        Map<TypeMetadata.Attribute, Object> m = new LinkedHashMap<TypeMetadata.Attribute, Object>();
        m.put(TypeMetadata.Attribute.DATA_TYPE, name);
        m.put(TypeMetadata.Attribute.TYPE_CODE, typeCode);
        return new TypeMetadata(m);
    }

    /** @return the metadata of a type table's rows ({name, type code, ...}) by name, in the table's order */
    protected static Map<String, TypeMetadata> metadata(Object[][] types) {
        Map<String, TypeMetadata> m = new LinkedHashMap<String, TypeMetadata>();
        for (Object[] t : types) {
            m.put((String) t[0], metadata((String) t[0], (Integer) t[1]));
        }
        return m;
    }
}
