/*
 * Stand-in for the IDE host's oracle.ide.AddinManager: initializes the core's add-ins and holds
 * the one manager the program uses.
 */
package oracle.ide;

/**
 * The add-ins of the running core.
 */
public abstract class AddinManager {
  private static AddinManager s_manager;

  public static synchronized void setAddinManager(AddinManager manager) {
    s_manager = manager;
  }

  public static synchronized AddinManager getAddinManager() {
    return s_manager;
  }

  /** Initializes the add-in. */
  public void initializeAddin(Addin addin) {
    addin.initialize();
  }

  /** The id of the extension an add-in class belongs to: its package name here. */
  public String getExtensionIDForAddin(Class<?> addinClass) {
    return addinClass.getPackage() == null ? addinClass.getName() : addinClass.getPackage().getName();
  }
}
