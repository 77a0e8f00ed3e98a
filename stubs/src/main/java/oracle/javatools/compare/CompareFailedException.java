/*
 * Stand-in for the IDE platform's compare failure.
 */
package oracle.javatools.compare;

/**
 * A compare could not be made.
 */
public class CompareFailedException extends Exception {
  public CompareFailedException(String message) {
    super(message);
  }
}
