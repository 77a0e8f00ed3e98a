/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.progress): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.progress;

/** Receives progress messages. */
public interface ProgressListener {
    /** A progress message, already formatted. */
    void onProgress(String message);
}
