/*
 * A value with a name, such as one field (name and type) of a record type.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * A named value.
 */
public class NamedValue<T> {
    private final String _name;
    private final T _value;

    public NamedValue(String name, T value) {
        _name = name;
        _value = value;
    }

    public String getName() {
        return _name;
    }

    public T getValue() {
        return _value;
    }
}
