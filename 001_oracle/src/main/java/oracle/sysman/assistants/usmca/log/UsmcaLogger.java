/*
 * The storage assistant's log: entries, exits, information and failures of each class go to
 * LOG_FILE under LOG_DIRECTORY (<ORACLE_BASE>/cfgtoollogs/asmca, or the temporary folder when no
 * Oracle base is set), through java.util.logging.
 */
package oracle.sysman.assistants.usmca.log;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/** Log of one class. */
public class UsmcaLogger {
    /** The folder of the log. */
    public static final String LOG_DIRECTORY = logDirectory();
    /** The log file. */
    public static final String LOG_FILE = LOG_DIRECTORY + File.separator + "asmca.log";

    private static final Logger ROOT = Logger.getLogger("oracle.sysman.assistants.usmca");
    private static boolean s_fileOpen;

    private final Logger logger;

    private static String logDirectory() {
        String base = System.getProperty("ORACLE_BASE", System.getenv("ORACLE_BASE"));
        File dir = base == null ? new File(System.getProperty("java.io.tmpdir"), "asmca")
            : new File(base, "cfgtoollogs" + File.separator + "asmca");
        dir.mkdirs();
        return dir.getPath();
    }

    private static synchronized void openFile() {
        if (s_fileOpen) {
            return;
        }
        s_fileOpen = true;
        try {
            FileHandler h = new FileHandler(LOG_FILE, true);
            h.setFormatter(new SimpleFormatter());
            h.setLevel(Level.ALL);
            ROOT.addHandler(h);
            ROOT.setUseParentHandlers(false);
            ROOT.setLevel(Level.ALL);
        } catch (IOException e) {
            ROOT.log(Level.WARNING, "cannot open " + LOG_FILE, e);
        }
    }

    /** The log of a class. */
    public UsmcaLogger(String className) {
        openFile();
        logger = Logger.getLogger(className.startsWith(ROOT.getName()) ? className
            : ROOT.getName() + "." + className);
    }

    /** A method starts. */
    public void logEntry(String method) {
        logger.finer("entering " + method);
    }

    /** A method ends. */
    public void logExit(String method) {
        logger.finer("leaving " + method);
    }

    /** Information. */
    public void logInfo(String message) {
        logger.info(message);
    }

    /** A warning about a failure caught in a method. */
    public void logWarning(String method, String message, Throwable t) {
        logger.log(Level.WARNING, method + ": " + message, t);
    }

    /** A failure caught in a method. */
    public void logException(String method, String message, Throwable t) {
        logger.log(Level.SEVERE, method + ": " + message, t);
    }

    /** A failure thrown from a method. */
    public void logThrow(String method, Throwable t) {
        logger.log(Level.SEVERE, method + " throws", t);
    }
}
