/*
 * Stand-in for the IDE framework's oracle.javatools.data.HashStructure: a tree of named values
 * (texts, lists and nested structures) as read from a manifest or settings file.
 */
package oracle.javatools.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named values, lists and nested structures.
 */
public class HashStructure {
    private final Map<String, Object> _values = new LinkedHashMap<String, Object>();

    public static HashStructure newInstance() {
        return new HashStructure();
    }

    public void putString(String name, String value) {
        _values.put(name, value);
    }

    public String getString(String name) {
        Object v = _values.get(name);
        return v == null ? null : v.toString();
    }

    /** Appends value to the list under name, making the list on first use. */
    @SuppressWarnings("unchecked")
    public void addToList(String name, Object value) {
        Object v = _values.get(name);
        if (!(v instanceof List)) {
            v = new ArrayList<Object>();
            _values.put(name, v);
        }
        ((List<Object>) v).add(value);
    }

    /** @return the list under name, or null */
    public List getAsList(String name) {
        Object v = _values.get(name);
        return v instanceof List ? (List) v : null;
    }
}
