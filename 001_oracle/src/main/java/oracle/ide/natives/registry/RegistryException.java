/*
 * Thrown when a key or value of the system registry can not be opened or read.
 */
package oracle.ide.natives.registry;

/**
 * A registry operation failed.
 */
public class RegistryException extends Exception {
  public RegistryException(String message) {
    super(message);
  }
}
