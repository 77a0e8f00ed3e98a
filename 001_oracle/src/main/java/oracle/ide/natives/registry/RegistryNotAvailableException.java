/*
 * Thrown when the system registry can not be reached, as when the native library is not loaded.
 */
package oracle.ide.natives.registry;

/**
 * The registry is not available on this system.
 */
public class RegistryNotAvailableException extends Exception {
  public RegistryNotAvailableException() {
    super("The system registry is not available");
  }
}
