/*
 * Stand-in for the assistants' wizard log (oracle.sysman.assistants.util.wizard): sends the root
 * logger's records to a log file as well (its folder made when missing).
 */
package oracle.sysman.assistants.util.wizard;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/** The wizard's log file. */
public final class ConfigLogHandler {
    private static FileHandler handler;

    private ConfigLogHandler() {
    }

    /** Logs to the given file from now on (replacing an earlier file); a file that cannot be made is reported. */
    public static synchronized void setLogFileName(String fileName) {
        Logger root = Logger.getLogger("");
        if (handler != null) {
            root.removeHandler(handler);
            handler.close();
            handler = null;
        }
        try {
            File f = new File(fileName);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            handler = new FileHandler(f.getPath(), true);
            handler.setFormatter(new SimpleFormatter());
            root.addHandler(handler);
        } catch (IOException e) {
            System.err.println("cannot log to " + fileName + ": " + e.getMessage());
        }
    }
}
