/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.progress): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.progress;

/** Reports progress by message id. */
public interface ProgressProxy {
    /** Reports the message of an id. */
    void onProgress(String messageId);

    /** Reports the message of an id formatted with arguments. */
    void onProgress(String messageId, Object[] args);
}
