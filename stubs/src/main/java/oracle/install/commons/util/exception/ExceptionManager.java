/* Stand-in for the installer framework's exception reporter (oracle.install.commons.util.exception). */
package oracle.install.commons.util.exception;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Reports exceptions the flow goes on after. */
public final class ExceptionManager {
    private static final Logger LOGGER = Logger.getLogger(ExceptionManager.class.getName());

    private ExceptionManager() {
    }

    /** Logs the exception as a warning. */
    public static void handle(Throwable t) {
        LOGGER.log(Level.WARNING, String.valueOf(t.getMessage()), t);
    }
}
