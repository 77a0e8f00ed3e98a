/* Stand-in for the installer flow framework's unchecked validation failure (oracle.install.commons.flow.validation). */
package oracle.install.commons.flow.validation;

/** A refusal thrown where no checked exception is declared. */
public class UncheckedValidationException extends RuntimeException {
    /** A refusal with a message. */
    public UncheckedValidationException(String message) {
        super(message);
    }
}
