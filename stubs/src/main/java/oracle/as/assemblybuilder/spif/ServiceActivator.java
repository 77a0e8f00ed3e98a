/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.spif): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.spif;

/** Entry point of a plug-in bundle. */
public interface ServiceActivator {
    /** Registers the bundle's services. */
    void start(ServiceContext context) throws Exception;

    /** Withdraws them. */
    void stop(ServiceContext context) throws Exception;
}
