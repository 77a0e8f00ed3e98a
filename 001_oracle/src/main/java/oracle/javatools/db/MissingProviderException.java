/*
 * Thrown when an object ID has to be resolved but no provider is known for it.
 */
package oracle.javatools.db;

/**
 * No provider to resolve an ID.
 */
public class MissingProviderException extends DBException {
  public MissingProviderException() {
    super(null, "No provider available");
  }
}
