/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.progress): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.progress;

/** Turns progress ids into messages for one listener. */
public interface ProgressManager {
    /** Adds a bundle of message texts. */
    void registerBundle(ProgressResourceBundle bundle);

    /** A proxy that reports through this manager. */
    ProgressProxy generateProxy();
}
