/* The migration framework's translation failure, written from its callers. */
package oracle.dbtools.migration.translation.api.exceptions;

/** A source text that cannot be translated. */
public class TranslationException extends Exception {
    public TranslationException(String message) {
        super(message);
    }

    public TranslationException(String message, Throwable cause) {
        super(message, cause);
    }
}
