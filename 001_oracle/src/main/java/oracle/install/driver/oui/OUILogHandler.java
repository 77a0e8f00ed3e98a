/* Sends the setup driver's log records straight to the install log in the prerequisite log location. */
package oracle.install.driver.oui;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/** The install log. */
public final class OUILogHandler {
    private static Handler handler;

    private OUILogHandler() {
    }

    /**
     * Turns direct logging on (records of the driver's logger go to installActions.log in
     * oracle.installer.prereqLogLoc, when set) or off.
     */
    public static synchronized void setDirectLoggingEnabled(boolean enabled) {
        Logger logger = Logger.getLogger(OUISetupDriver.class.getName());
        if (handler != null) {
            logger.removeHandler(handler);
            handler.close();
            handler = null;
        }
        String dir = System.getProperty("oracle.installer.prereqLogLoc");
        if (enabled && dir != null) {
            try {
                handler = new FileHandler(new File(dir, "installActions.log").getPath(), true);
            } catch (IOException e) {
                return;
            }
            handler.setFormatter(new SimpleFormatter());
            logger.addHandler(handler);
        }
    }
}
