/*
 * Stand-in for the IDE host's oracle.ide.AddinManager: holds the add-ins the core initialized and
 * the one manager the program uses.
 */
package oracle.ide;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The add-ins of the running core.
 */
public abstract class AddinManager {
  private static AddinManager s_manager;

  private final List<Addin> _addins = new CopyOnWriteArrayList<Addin>();

  public static synchronized void setAddinManager(AddinManager manager) {
    s_manager = manager;
  }

  public static synchronized AddinManager getAddinManager() {
    return s_manager;
  }

  /** Initializes the add-in and keeps it. */
  public void initializeAddin(Addin addin) {
    addin.initialize();
    _addins.add(addin);
  }

  /** The id of the extension an add-in class belongs to: its package name here. */
  public String getExtensionIDForAddin(Class<?> addinClass) {
    return addinClass.getPackage() == null ? addinClass.getName() : addinClass.getPackage().getName();
  }

  public List<Addin> getAddins() {
    return _addins;
  }
}
