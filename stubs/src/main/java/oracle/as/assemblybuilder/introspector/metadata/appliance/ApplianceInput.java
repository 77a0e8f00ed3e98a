/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.appliance): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

import oracle.as.assemblybuilder.introspector.metadata.PropertyHolder;

/** An endpoint an appliance offers (a listener). */
public class ApplianceInput extends PropertyHolder {
    private final String name;
    private Integer port;

    /** An input. */
    public ApplianceInput(String name) {
        this.name = name;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** Adds a protocol (not kept: nothing reads it). */
    public void addProtocol(String protocol) {
    }

    /** The port, or null. */
    public Integer getPort() {
        return port;
    }

    /** Sets the port. */
    public void setPort(int port) {
        this.port = port;
    }

    /** Sets the interface it listens on (not kept: nothing reads it). */
    public void setInterface(Interface networkInterface) {
    }
}
