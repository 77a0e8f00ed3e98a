/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.appliance): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

import java.util.ArrayList;
import java.util.List;

import oracle.as.assemblybuilder.introspector.metadata.PropertyHolder;

/** An endpoint an appliance offers (a listener). */
public class ApplianceInput extends PropertyHolder {
    private final String name;
    private final List<String> protocols = new ArrayList<>();
    private Integer port;
    private Interface networkInterface;

    /** An input. */
    public ApplianceInput(String name) {
        this.name = name;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** Adds a protocol. */
    public void addProtocol(String protocol) {
        protocols.add(protocol);
    }

    /** The protocols. */
    public List<String> getProtocols() {
        return protocols;
    }

    /** The port, or null. */
    public Integer getPort() {
        return port;
    }

    /** Sets the port. */
    public void setPort(int port) {
        this.port = port;
    }

    /** The interface it listens on. */
    public Interface getInterface() {
        return networkInterface;
    }

    /** Sets the interface it listens on. */
    public void setInterface(Interface networkInterface) {
        this.networkInterface = networkInterface;
    }
}
