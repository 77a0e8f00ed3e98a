/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.spif): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.spif;

/** A registration, undone with unregister. */
public interface ServiceRegistration {
    /** Removes the service. */
    void unregister();
}
