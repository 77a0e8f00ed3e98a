/*
 * Stand-in for the IDE's oracle.ide.log.LogManager: hands out the IDE's log window, which here
 * writes each message to java.util.logging.
 */
package oracle.ide.log;

import java.util.logging.Logger;

/**
 * Access to the host's log window.
 */
public final class LogManager {
    /** The log window: messages go to the logger named oracle.ide.log. */
    public static final class LogWindow {
        private final Logger _logger = Logger.getLogger("oracle.ide.log");

        public void log(String message) {
            _logger.info(message);
        }
    }

    private static final LogWindow WINDOW = new LogWindow();

    private LogManager() {
    }

    public static LogWindow getIdeLogWindow() {
        return WINDOW;
    }

    private static final LogManager MANAGER = new LogManager();

    public static LogManager getLogManager() {
        return MANAGER;
    }

    /** The messages page of the log window. */
    public LogWindow getMsgPage() {
        return WINDOW;
    }
}
