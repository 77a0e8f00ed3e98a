/*
 * Logs through java.util.logging under the name of the class the message is about.
 */
package oracle.dbtools.util;

import java.util.logging.Level;

/**
 * Logging by class.
 */
public final class Logger {
    private Logger() {
    }

    /** Logs a severe message about cls with its cause. */
    public static void severe(Class<?> cls, String message, Throwable t) {
        java.util.logging.Logger.getLogger(cls.getName()).log(Level.SEVERE, message, t);
    }
}
