/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.appliance): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

/** A virtual address on a physical interface. */
public class VirtualInterface extends Interface {
    /** A virtual interface. */
    public VirtualInterface(String name, String description, boolean required) {
        super(name, description, required);
    }
}
