/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.plugin.util): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.plugin.util;

/** A failure of the introspection helpers. */
public class IntrospectorException extends Exception {
    /** A failure with a message. */
    public IntrospectorException(String message) {
        super(message);
    }

    /** A failure with a message and cause. */
    public IntrospectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
