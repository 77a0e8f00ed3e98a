/*
 * Stand-in for the IDE platform's exception thrown when a text buffer was used after it expired.
 */
package oracle.javatools.buffer;

/**
 * A text buffer was used after it was released.
 */
public class ExpiredTextBufferException extends RuntimeException {
  public ExpiredTextBufferException() {
    super("The text buffer has expired");
  }
}
