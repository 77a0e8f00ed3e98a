/*
 * Stand-in for the IDE host's add-in manager implementation oracle.ideimpl.extension.AddinManagerImpl.
 */
package oracle.ideimpl.extension;

import oracle.ide.AddinManager;

/**
 * The add-in manager the core uses.
 */
public class AddinManagerImpl extends AddinManager {
  public static AddinManager createInstance() {
    return new AddinManagerImpl();
  }
}
