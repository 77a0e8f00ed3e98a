/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.external.common.exception): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.external.common.exception;

/** A host failure with a message and the action to take; the cause text given is not kept (nothing reads it). */
public class AbCheckedException extends Exception {
    private final String action;

    /** A failure with message, cause text and action. */
    public AbCheckedException(String message, String causeText, String action) {
        super(message);
        this.action = action;
    }

    /** A failure with message, cause text, action and the failure behind it. */
    public AbCheckedException(String message, String causeText, String action, Throwable t) {
        super(message, t);
        this.action = action;
    }

    /** What to do. */
    public String getAction() {
        return action;
    }
}
