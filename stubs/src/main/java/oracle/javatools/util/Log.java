/*
 * Stand-in for the IDE platform's named trace log: messages go to java.util.logging under
 * "oracle.javatools.<name>" at FINEST, formatted with MessageFormat.
 */
package oracle.javatools.util;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A trace channel.
 */
public class Log {
  private final Logger _logger;

  public Log(String name) {
    _logger = Logger.getLogger("oracle.javatools." + name);
  }

  /** Logs the message; always true, so it can sit in an assert statement. */
  public boolean trace(String pattern, Object... args) {
    if (_logger.isLoggable(Level.FINEST)) {
      _logger.finest(MessageFormat.format(pattern, args));
    }
    return true;
  }

  /** Logs an error message (MessageFormat pattern) under "oracle.javatools". */
  public static void error(String pattern, Object... args) {
    Logger.getLogger("oracle.javatools").severe(MessageFormat.format(pattern, args));
  }
}
