/* Stand-in for the assistants' helpers (oracle.sysman.assistants.util): an instance (e.g. the ASM instance) that cannot be used as asked. */
package oracle.sysman.assistants.util;

/** An instance that cannot be used. */
public class InstanceAccessException extends Exception {
    /** The reason. */
    public InstanceAccessException(String message) {
        super(message);
    }
}
