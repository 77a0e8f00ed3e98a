/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.progress): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.progress;

/** Makes progress managers. */
public interface ProgressManagerFactory {
    /** A manager reporting to the listener. */
    ProgressManager createManager(ProgressListener listener);
}
