/*
 * Thrown when the user cancels a running database operation.
 */
package oracle.javatools.db;

/**
 * A database operation was cancelled.
 */
public class CancelledException extends DBException {
  public CancelledException() {
    super(null, "Cancelled");
  }
}
