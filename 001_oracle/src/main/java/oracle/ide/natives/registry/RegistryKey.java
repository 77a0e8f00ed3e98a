/*
 * A key of the system registry: opens sub-keys by path, lists the names of its sub-keys and reads
 * string values. The native registry supplies the implementation.
 */
package oracle.ide.natives.registry;

import java.util.Iterator;

/**
 * A registry key.
 */
public abstract class RegistryKey {
  /** Opens the key at path below this one with the given access rights. */
  public abstract RegistryKey openKey(String path, long access) throws RegistryException;

  /** The names of the sub-keys. */
  public abstract Iterator<String> iterateSubKeys() throws RegistryException;

  /** The string value of that name. */
  public abstract String getStringValue(String name) throws RegistryException;
}
