/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.appliance): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

/** A network interface of an appliance. */
public class Interface {
    private final String name;
    private final String description;
    private final boolean required;

    /** An interface. */
    public Interface(String name, String description, boolean required) {
        this.name = name;
        this.description = description;
        this.required = required;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The description. */
    public String getDescription() {
        return description;
    }

    /** Whether the deployer must wire it. */
    public boolean isRequired() {
        return required;
    }
}
