/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.appliance): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

import oracle.as.assemblybuilder.introspector.metadata.PropertyHolder;

/** A connection an appliance makes to another appliance's input. */
public class ApplianceOutput extends PropertyHolder {
    private final String name;

    /** An output. */
    public ApplianceOutput(String name) {
        this.name = name;
    }

    /** The name. */
    public String getName() {
        return name;
    }
}
