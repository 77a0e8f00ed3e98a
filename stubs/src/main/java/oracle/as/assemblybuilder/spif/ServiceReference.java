/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.spif): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.spif;

/** A handle on a registered service. */
public interface ServiceReference {
    /** The name the service is registered under. */
    String getName();
}
