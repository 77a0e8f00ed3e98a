/*
 * Stand-in for the IDE host's oracle.ide.IdeCore: the core Ide.startup brings up. It makes the
 * add-in manager, initializes the product and user add-ins (those named, comma-separated, in
 * property ide.addins) and then runs the runner class named in its arguments.
 */
package oracle.ide;

import java.util.logging.Logger;

/**
 * The IDE core.
 */
public class IdeCore {
  private final IdeArgs _args;
  private AddinManager _addinManager;
  private int _exitStatus;

  public IdeCore(IdeArgs args) {
    _args = args;
  }

  public IdeArgs getIdeArgs() {
    return _args;
  }

  public String getProductID() {
    return "oracle.ide";
  }

  /** The exit status of the runner, 0 when none ran. */
  public int getExitStatus() {
    return _exitStatus;
  }

  protected AddinManager getAddinManager() {
    AddinManager manager = AddinManager.getAddinManager();
    if (manager == null) {
      manager = new AddinManager() {
      };
      AddinManager.setAddinManager(manager);
    }
    return manager;
  }

  /** Initializes the add-ins named in property ide.addins. */
  protected void initProductAndUserAddins() {
    String names = System.getProperty("ide.addins", "");
    for (String name : names.split(",")) {
      if (name.trim().length() > 0) {
        try {
          _addinManager.initializeAddin((Addin) Class.forName(name.trim()).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Cannot start add-in " + name, e);
        }
      }
    }
  }

  /** Starts the core and runs the runner with args. */
  void start(String[] args) throws Exception {
    _addinManager = getAddinManager();
    initProductAndUserAddins();
    Logger.getLogger(IdeCore.class.getName()).info(getProductID() + " started" + (_args.getCreateUI() ? "" : " without UI"));
    if (_args.getRunnerClass() != null) {
      IdeRunner runner = (IdeRunner) Class.forName(_args.getRunnerClass()).getDeclaredConstructor().newInstance();
      _exitStatus = runner.run(args);
    }
  }
}
