/* Stand-in for the configuration engine's failure (oracle.sysman.assistants.rconfig.engine): a setting is missing or wrong. */
package oracle.sysman.assistants.rconfig.engine;

/** A setting is missing or wrong. */
public class InvalidConfigurationException extends Exception {
    /** A failure with a message. */
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
