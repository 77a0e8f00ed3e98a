/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata;

/** A property value with its type. */
public class TypedValue {
    /** Value types. */
    public enum Type { STRING, INTEGER, BOOLEAN, PASSWORD, OBJECT }

    private final Type type;
    private final Object value;

    /** A value of a type. */
    public TypedValue(Type type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** A value typed from its Java class. */
    public static TypedValue of(Object value) {
        Type t = value instanceof Integer ? Type.INTEGER
            : value instanceof Boolean ? Type.BOOLEAN
            : value == null || value instanceof String ? Type.STRING : Type.OBJECT;
        return new TypedValue(t, value);
    }

    /** The type. */
    public Type getType() {
        return type;
    }

    /** The value. */
    public Object getValue() {
        return value;
    }

    /** The value if it is a string, else its text; null stays null. */
    public String getStringValue() {
        return value == null ? null : value.toString();
    }

    /** The value of a password property. */
    public PasswordValue getPasswordValue() {
        return value == null ? null : new PasswordValue(value.toString().toCharArray());
    }

    /** The value as text; null gives an empty text. */
    public String getValueAsString() {
        return value == null ? "" : value.toString();
    }

    @Override
    public String toString() {
        return type == Type.PASSWORD ? "****" : String.valueOf(value);
    }
}
