/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata;

import java.util.LinkedHashMap;
import java.util.Map;

/** Something that carries user and system properties (appliances, inputs, outputs, assemblies). */
public class PropertyHolder {
    private final Map<String, TypedValue> userProperties = new LinkedHashMap<>();
    private final Map<String, TypedValue> systemProperties = new LinkedHashMap<>();
    private String description;

    /** The user properties (the deployer may set them). */
    public Map<String, TypedValue> getUserProperties() {
        return userProperties;
    }

    /** The system properties (set by the plug-in). */
    public Map<String, TypedValue> getSystemProperties() {
        return systemProperties;
    }

    /** Sets a user property; whether the deployer must give it is not kept (nothing reads it). */
    public void setUserProperty(String name, boolean required, String value) {
        userProperties.put(name, TypedValue.of(value));
    }

    /** Sets a user password property. */
    public void setUserPasswordProperty(String name, boolean required, String value) {
        userProperties.put(name, new TypedValue(TypedValue.Type.PASSWORD, value));
    }

    /** Sets a system property. */
    public void setSystemProperty(String name, boolean required, String value) {
        systemProperties.put(name, TypedValue.of(value));
    }

    /** Sets a system property of any type. */
    public void setSystemProperty(String name, boolean required, Object value) {
        systemProperties.put(name, TypedValue.of(value));
    }

    /** The description. */
    public String getDescription() {
        return description;
    }

    /** Sets the description. */
    public void setDescription(String description) {
        this.description = description;
    }
}
