/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.job): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.job;

/** A parameter a plug-in asks for, and its value once the user gave one. */
public class JobParameter {
    /** Kinds of parameter values. */
    public enum ValueType { NAME, PATH, PASSWORD, BOOLEAN, NUMBER }

    private final String name;
    private final String description;
    private final boolean required;
    private final ValueType valueType;
    private final String defaultValue;
    private String value;
    private char[] passwordValue;

    /** A parameter; the long description is not kept (nothing reads it). */
    JobParameter(String name, String description, String longDescription, boolean required,
            ValueType valueType, String defaultValue) {
        this.name = name;
        this.description = description;
        this.required = required;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The short description. */
    public String getDescription() {
        return description;
    }

    /** Whether a value is required. */
    public boolean isRequired() {
        return required;
    }

    /** The default value. */
    public String getDefaultValue() {
        return defaultValue;
    }

    /** The value (null for passwords). */
    public String getValue() {
        return value;
    }

    /** The password characters, or null. */
    public char[] getPasswordValue() {
        return passwordValue == null ? null : passwordValue.clone();
    }

    /** Sets the value; a password goes to the password characters. */
    public void setValue(String value) {
        if (valueType == ValueType.PASSWORD) {
            this.passwordValue = value == null ? null : value.toCharArray();
            this.value = null;
        } else {
            this.value = value;
        }
    }
}
