/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.appliance): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

import java.util.LinkedHashMap;
import java.util.Map;

/** A network card of an appliance, with its virtual interfaces. */
public class PhysicalInterface extends Interface {
    private final Map<String, VirtualInterface> virtualInterfaces = new LinkedHashMap<>();

    /** A physical interface. */
    public PhysicalInterface(String name, String description, boolean required) {
        super(name, description, required);
    }

    /** Adds a virtual interface. */
    public VirtualInterface createVirtualInterface(String name, String description, boolean required) {
        VirtualInterface v = new VirtualInterface(name, description, required);
        virtualInterfaces.put(name, v);
        return v;
    }

    /** The virtual interfaces by name. */
    public Map<String, VirtualInterface> getVirtualInterfaces() {
        return virtualInterfaces;
    }
}
