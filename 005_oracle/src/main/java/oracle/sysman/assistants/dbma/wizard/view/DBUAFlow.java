/*
 * Starts the database upgrade assistant wizard. launch gets the application instance, names it
 * with the given title and starts it with the bundled application config, the caller's flow config
 * and the command-line arguments. The framework then calls run, which sets the wizard and process
 * names on the title bar from the string bundle and sets logging to INFO before handing control to
 * the superclass.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.flow.FlowApplication;
import oracle.install.commons.util.Application;

/**
 * Class which extends FlowApplication. gateway to DBUA
 *
 */
public class DBUAFlow extends FlowApplication
{
  /**
   * Run the DB Upgrade Assistant
   * 
   */
  @Override
  protected void run()
  {
    // getBundle and getString throw MissingResourceException if the bundle or a key is absent, so
    // run fails before the wizard starts.
    ResourceBundle resourceBundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.ui.StringList");

    getDefaultResource().setProperty("wizard.titleBar.wizardName", resourceBundle.getString("DBMA_TITLE"));

    // Need to register default welcome messages
    getDefaultResource().setProperty("wizard.titleBar.processName", resourceBundle.getString("WELCOME_TITLE"));

    // The empty name selects the root logger, so every logger without its own level inherits INFO;
    // it is set before super.run so the whole flow logs at that level.
    Logger.getLogger("").setLevel(Level.INFO);
    super.run();
  }

  /**
   * Function to launch the wizard
   * 
   * @param title
   * @param flowConfig
   * @param args
   */
  public static void launch(final String title, final URL flowConfig, String... args)
  {
    URL appConfig = DBUAFlow.class.getResource("/oracle/sysman/assistants/dbma/wizard/resource/application-config.xml");
    // OperationsPage fetches the application through the same call to rename the title bar
    // process.
    DBUAFlow app = Application.getInstance(DBUAFlow.class);
    app.setName(title);

    app.startup(appConfig, flowConfig, null, null, args);

  }
}
