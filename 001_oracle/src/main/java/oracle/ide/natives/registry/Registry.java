/*
 * Access to the system registry, handed out by NativeHandler.getRegistry only while the native
 * library is loaded.
 */
package oracle.ide.natives.registry;

/**
 * The system registry.
 */
public class Registry {
  public Registry() {
  }
}
