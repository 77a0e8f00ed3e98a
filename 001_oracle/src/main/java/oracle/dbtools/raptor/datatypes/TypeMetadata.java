/*
 * What describes a data type: its name and, where they apply, length, precision, scale, owner and
 * type name of a user-defined type, the driver's type code, and the component types of a record
 * or table. Two metadata with the same attributes are equal. A syntax synonym (e.g. INTEGER for
 * NUMBER(38)) keeps the name it was written with.
 */
package oracle.dbtools.raptor.datatypes;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Attributes of a data type.
 */
public class TypeMetadata {
    /** The attributes a type can have. */
    public enum Attribute {
        DATA_TYPE, DATA_LENGTH, DATA_PRECISION, DATA_SCALE, TYPE_OWNER, TYPE_NAME, TYPE_SUBNAME, TYPE_CODE, COMPONENTS
    }

    private final Map<Attribute, Object> _attributes;
    private final boolean _syntaxSynonym;

    public TypeMetadata(Map<Attribute, Object> attributes) {
        this(attributes, false);
    }

    public TypeMetadata(Map<Attribute, Object> attributes, boolean syntaxSynonym) {
        _attributes = new EnumMap<Attribute, Object>(Attribute.class);
        if (attributes != null) {
            _attributes.putAll(attributes);
        }
        _syntaxSynonym = syntaxSynonym;
    }

    /** @return source with the given attributes set over its own */
    public static TypeMetadata overideTypeMetadata(TypeMetadata source, Map<Attribute, Object> attributes) {
        Map<Attribute, Object> m = new EnumMap<Attribute, Object>(Attribute.class);
        m.putAll(source._attributes);
        if (attributes != null) {
            m.putAll(attributes);
        }
        return new TypeMetadata(m, source._syntaxSynonym);
    }

    /** @return source with the attributes of source2 set over its own */
    public static TypeMetadata overideTypeMetadata(TypeMetadata source, TypeMetadata source2) {
        return overideTypeMetadata(source, source2._attributes);
    }

    public Object get(Attribute a) {
        return _attributes.get(a);
    }

    public String get_data_type() {
        return (String) _attributes.get(Attribute.DATA_TYPE);
    }

    public Integer get_data_length() {
        return (Integer) _attributes.get(Attribute.DATA_LENGTH);
    }

    public Integer get_data_precision() {
        return (Integer) _attributes.get(Attribute.DATA_PRECISION);
    }

    public Integer get_data_scale() {
        return (Integer) _attributes.get(Attribute.DATA_SCALE);
    }

    public String get_type_name() {
        return (String) _attributes.get(Attribute.TYPE_NAME);
    }

    @SuppressWarnings("unchecked")
    public List<NamedValue<TypeMetadata>> get_components() {
        Object c = _attributes.get(Attribute.COMPONENTS);
        return c == null ? Collections.<NamedValue<TypeMetadata>>emptyList() : (List<NamedValue<TypeMetadata>>) c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeMetadata && _attributes.equals(((TypeMetadata) o)._attributes);
    }

    @Override
    public int hashCode() {
        return _attributes.hashCode();
    }

    @Override
    public String toString() {
        return _attributes.toString();
    }
}
