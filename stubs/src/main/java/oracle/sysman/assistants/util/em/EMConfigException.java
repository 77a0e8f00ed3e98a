/* Stand-in for the assistants' management console set-up (oracle.sysman.assistants.util.em): a failed set-up. */
package oracle.sysman.assistants.util.em;

/** A failed console set-up. */
public class EMConfigException extends Exception {
    /** The reason. */
    public EMConfigException(String message) {
        super(message);
    }
}
