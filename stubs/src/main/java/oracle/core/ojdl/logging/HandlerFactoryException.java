/* Stand-in for the diagnostic logging framework's oracle.core.ojdl.logging.HandlerFactoryException, written from
   its callers: a handler could not be made from its properties. */
package oracle.core.ojdl.logging;

/** Stand-in: handler creation error. */
public class HandlerFactoryException extends Exception {
    /** An error with the given message. */
    public HandlerFactoryException(String message) {
        super(message);
    }
}
