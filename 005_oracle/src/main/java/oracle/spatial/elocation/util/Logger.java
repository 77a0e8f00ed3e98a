/*
 * Logger of the location services, handing every message on to the spatial library's logger of
 * the same name.
 */
package oracle.spatial.elocation.util;

/**
 * Named logger of the location classes.
 */
public class Logger
{
  private final oracle.spatial.util.Logger delegate;

  private Logger(String name)
  {
    delegate = oracle.spatial.util.Logger.getLogger(name);
  }

  public static Logger getLogger(String name)
  {
    return new Logger(name);
  }

  public int getLevel() { return delegate.getLevel(); }
  public void finest(Object msg) { delegate.finest(msg); }
  public void debug(Object msg) { delegate.debug(msg); }
  public void info(Object msg) { delegate.info(msg); }
  public void warn(Object msg) { delegate.warn(msg); }
  public void error(Object msg) { delegate.error(msg); }
  public void fatal(Object msg) { delegate.fatal(msg); }
}
