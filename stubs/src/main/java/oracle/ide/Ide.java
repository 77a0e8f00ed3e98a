/*
 * Stand-in for the IDE host's static facade (oracle.ide.Ide): directories, the main window, command
 * ids and the registries the add-ins ask for. Directories come from system properties
 * (ide.oracle.home, ide.user.dir), else the working directory.
 */
package oracle.ide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Host facade the add-ins call; a plain stand-in letting the project's code run without the IDE.
 */
public final class Ide {
  private static final Map<String, Integer> _cmdIds = new HashMap<String, Integer>();
  private static final Map<Integer, String> _cmdNames = new HashMap<Integer, String>();

  private Ide() {
  }

  /** The installation directory: property ide.oracle.home, else the working directory. */
  public static String getOracleHomeDirectory() {
    return System.getProperty("ide.oracle.home", System.getProperty("user.dir"));
  }

  /** The user's settings directory: property ide.user.dir, else ~/.ide-standin. */
  public static String getUserSettingsDirectory() {
    String dir = System.getProperty("ide.user.dir",
                                     System.getProperty("user.home") + File.separator + ".ide-standin");
    return dir.endsWith(File.separator) ? dir : dir + File.separator;
  }

  /** The user's real home directory (system property user.home). */
  public static String getTrueUserHomeDirectory() {
    return System.getProperty("user.home");
  }

  /** The default directory for new work: property ide.work.dir, else the working directory. */
  public static String getWorkDirectory() {
    return System.getProperty("ide.work.dir", System.getProperty("user.dir"));
  }

  /** The product's home directory: the installation directory. */
  public static String getProductHomeDirectory() {
    return getOracleHomeDirectory();
  }

  private static oracle.ide.layout.Layout _ideProperties;
  private static oracle.ide.controller.Menubar _menubar;

  /** The IDE's own settings layout, ide.properties in the user settings directory. */
  public static synchronized oracle.ide.layout.Layout getIdeProperties() {
    if (_ideProperties == null) {
      _ideProperties = new oracle.ide.layout.SimpleLayout(
        oracle.ide.net.URLFactory.newFileURL(new File(getUserSettingsDirectory(), "ide.properties")));
    }
    return _ideProperties;
  }

  /** The main window's menu bar. */
  public static synchronized oracle.ide.controller.Menubar getMenubar() {
    if (_menubar == null) {
      _menubar = new oracle.ide.controller.Menubar();
    }
    return _menubar;
  }

  private static oracle.ide.config.IdeSettings _settings;
  private static oracle.ide.keyboard.KeyStrokeContextRegistry _kscr;

  /** The IDE's settings. */
  public static synchronized oracle.ide.config.IdeSettings getSettings() {
    if (_settings == null) {
      _settings = new oracle.ide.config.IdeSettings();
    }
    return _settings;
  }

  /** The registry of keyboard contexts. */
  public static synchronized oracle.ide.keyboard.KeyStrokeContextRegistry getKeyStrokeContextRegistry() {
    if (_kscr == null) {
      _kscr = new oracle.ide.keyboard.KeyStrokeContextRegistry();
    }
    return _kscr;
  }

  /** The product id, the name of the product's system directory (property ide.product.id). */
  public static String getProductID() {
    return System.getProperty("ide.product.id", "oracle.ide");
  }

  /** Returns the id of the named command, making a new one on first use. */
  public static synchronized int findOrCreateCmdID(String name) {
    Integer id = _cmdIds.get(name);
    if (id == null) {
      id = _cmdIds.size() + 1;
      _cmdIds.put(name, id);
      _cmdNames.put(id, name);
    }
    return id;
  }

  /** The name a command id was made for, or null. */
  public static synchronized String findCmdName(int id) {
    return _cmdNames.get(id);
  }

  private static final StatusBar _statusBar = new StatusBar();
  private static IdeMainWindow _mainWindow;

  /** The status bar (a stand-in keeping text and a progress tracker). */
  public static StatusBar getStatusBar() {
    return _statusBar;
  }

  /** The main window, made hidden on first use; null when there is no display. */
  public static synchronized IdeMainWindow getMainWindow() {
    if (_mainWindow == null && !java.awt.GraphicsEnvironment.isHeadless()) {
      _mainWindow = new IdeMainWindow("IDE");
    }
    return _mainWindow;
  }

  private static oracle.jdeveloper.model.JProject _activeProject;

  /** The project the user works on (set by the host), or null. */
  public static oracle.jdeveloper.model.JProject getActiveProject() {
    return _activeProject;
  }

  /** Makes a project the active one (the host's part). */
  public static void setActiveProject(oracle.jdeveloper.model.JProject project) {
    _activeProject = project;
  }

  private static String[] _arguments = new String[0];

  /** The command-line arguments the host passes on to the core's runner. */
  public static void setArguments(String[] args) {
    _arguments = args == null ? new String[0] : args.clone();
  }

  /** Starts the core: its add-ins, then its runner; a failure to start is thrown as IllegalStateException. */
  public static synchronized void startup(IdeCore core) {
    try {
      core.start(_arguments);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static final javax.swing.ActionMap _ideActionMap = new javax.swing.ActionMap();

  /** The action map holding the IDE's commands by command name. */
  public static javax.swing.ActionMap getIdeActionMap() {
    return _ideActionMap;
  }
}
