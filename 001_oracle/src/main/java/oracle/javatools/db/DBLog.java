/*
 * Logging of the database model: one java.util.logging logger, "oracle.javatools.db", or one per
 * class asking for it, plus the levels used for tracing and timing.
 */
package oracle.javatools.db;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The database model's logs.
 */
public final class DBLog {
  private static final Logger LOGGER = Logger.getLogger("oracle.javatools.db");

  private DBLog() {
  }

  public static Logger getLogger() {
    return LOGGER;
  }

  /** The logger of the object's class. */
  public static Logger getLogger(Object source) {
    if (source == null) {
      return LOGGER;
    }
    Class c = source instanceof Class ? (Class) source : source.getClass();
    return Logger.getLogger(c.getName());
  }

  /** Logs a trace message. */
  public static void log(String message) {
    LOGGER.log(getTraceLogLevel(), message);
  }

  /** Logs a trace message whose {0}, {1}... placeholders take the arguments. */
  public static void log(String pattern, Object... args) {
    LOGGER.log(getTraceLogLevel(), java.text.MessageFormat.format(pattern, args));
  }

  /** Logs an exception with its stack trace at warning level. */
  public static void logStackTrace(Throwable t) {
    LOGGER.log(Level.WARNING, t.getMessage(), t);
  }

  public static Level getTraceLogLevel() {
    return Level.FINE;
  }

  public static Level getTimingLogLevel() {
    return Level.FINER;
  }
}
