/*
 * Stand-in for the IDE framework's oracle.javatools.util.CanceledException: thrown when the user
 * cancels an operation.
 */
package oracle.javatools.util;

/**
 * The operation was cancelled.
 */
public class CanceledException extends Exception {
    public CanceledException() {
        super();
    }

    public CanceledException(String message) {
        super(message);
    }
}
