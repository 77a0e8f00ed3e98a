/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.spif): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.spif;

/** The host's service registry as a plug-in sees it. */
public interface ServiceContext {
    /** A reference to the service registered under the name, or null. */
    ServiceReference getServiceReference(String name);

    /** The service a reference points at. */
    Object getService(ServiceReference reference);

    /** Registers a service under a name. */
    ServiceRegistration registerService(String name, Object service);
}
