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

  /**
   * The local machine root key. Only the native library can open it; without it the registry
   * has no keys.
   */
  public RegistryKey getLocalMachineKey() throws RegistryException {
    throw new RegistryException("The system registry has no keys without the native library");
  }
}
