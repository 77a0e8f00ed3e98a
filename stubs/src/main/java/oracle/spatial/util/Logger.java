/*
 * Stand-in for the spatial library's logger (package oracle.spatial.util): named loggers with
 * numeric levels that hand every message on to java.util.logging.
 */
package oracle.spatial.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

/**
 * Named logger. Levels: 1 finest, 2 debug, 3 info, 4 warn, 5 error, 6 fatal; a message is written
 * when its level is at least the logger's level. Callers test getLevel() &lt;= 3 before building
 * costly messages. The start level comes from the system property spatial.log.level (default 4).
 */
public class Logger
{
  public static final int FINEST = 1, DEBUG = 2, INFO = 3, WARN = 4, ERROR = 5, FATAL = 6;
  private static final ConcurrentHashMap<String, Logger> loggers = new ConcurrentHashMap<String, Logger>();
  private static final int startLevel = Integer.getInteger("spatial.log.level", WARN);

  private final java.util.logging.Logger jul;
  private int level = startLevel;

  private Logger(String name)
  {
    jul = java.util.logging.Logger.getLogger(name);
  }

  public static Logger getLogger(String name)
  {
    return loggers.computeIfAbsent(name, Logger::new);
  }

  public int getLevel() { return level; }
  public void setLevel(int level) { this.level = level; }

  private void log(int lvl, Level jl, Object msg)
  {
    if (lvl < level)
      return;
    if (msg instanceof Throwable)
      jul.log(jl, ((Throwable) msg).toString(), (Throwable) msg);
    else
      jul.log(jl, String.valueOf(msg));
  }

  public void finest(Object msg) { log(FINEST, Level.FINEST, msg); }
  public void debug(Object msg) { log(DEBUG, Level.FINE, msg); }
  public void info(Object msg) { log(INFO, Level.INFO, msg); }
  public void warn(Object msg) { log(WARN, Level.WARNING, msg); }
  public void error(Object msg) { log(ERROR, Level.SEVERE, msg); }
  public void fatal(Object msg) { log(FATAL, Level.SEVERE, msg); }

  /** A message at a java.util.logging level (SEVERE as error, WARNING as warn, INFO as info, lower as debug). */
  public void log(Level l, String msg)
  {
    log(l, msg, null);
  }

  /** As log(Level, String), with the exception written after the message. */
  public void log(Level l, String msg, Throwable t)
  {
    int lvl = l.intValue() >= Level.SEVERE.intValue() ? ERROR : l.intValue() >= Level.WARNING.intValue() ? WARN
      : l.intValue() >= Level.INFO.intValue() ? INFO : l.intValue() >= Level.FINE.intValue() ? DEBUG : FINEST;
    if (lvl < level)
      return;
    if (t == null)
      jul.log(l, msg);
    else
      jul.log(l, msg, t);
  }

  public void severe(Object msg) { error(msg); }

  /** Message with the class and method it comes from (written after the message). */
  public void debug(Object msg, String cls, String method) { debug(msg + " [" + cls + "." + method + "]"); }
  public void info(Object msg, String cls, String method) { info(msg + " [" + cls + "." + method + "]"); }
  public void warn(Object msg, String cls, String method) { warn(msg + " [" + cls + "." + method + "]"); }
  public void error(Object msg, String cls, String method) { error(msg + " [" + cls + "." + method + "]"); }
}
