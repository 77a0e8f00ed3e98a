/*
 * Logger of the location services, handing every message on to the spatial library's logger of
 * the same name, and writing it to the global output streams the dispatcher configures.
 */
package oracle.spatial.elocation.util;

/**
 * Named logger of the location classes.
 */
public class Logger
{
  private final oracle.spatial.util.Logger delegate;
  private final String name;

  private Logger(String name)
  {
    this.name = name;
    delegate = oracle.spatial.util.Logger.getLogger(name);
  }

  public static Logger getLogger(String name)
  {
    return new Logger(name);
  }

  public void finest(Object msg) { delegate.finest(msg); write(1, "FINEST", msg); }
  public void debug(Object msg) { delegate.debug(msg); write(2, "DEBUG", msg); }
  public void info(Object msg) { delegate.info(msg); write(3, "INFO", msg); }
  public void warn(Object msg) { delegate.warn(msg); write(4, "WARN", msg); }
  public void error(Object msg) { delegate.error(msg); write(5, "ERROR", msg); }

  // Global output streams (the dispatcher's log_output settings) and their format.
  private static final java.util.List<java.io.PrintStream> outputs =
    new java.util.concurrent.CopyOnWriteArrayList<java.io.PrintStream>();
  private static volatile int globalLevel = 3;
  private static volatile boolean logTime = true, logThreadName = false;

  /** Makes ps the only global output stream. */
  public static void setGlobalOutputStream(java.io.PrintStream ps)
  {
    outputs.clear();
    outputs.add(ps);
  }

  /** Adds ps to the global output streams. */
  public static void addGlobalOutputStream(java.io.PrintStream ps)
  {
    outputs.add(ps);
  }

  /**
   * Reads log_level (finest, debug, info, warn, error or fatal), log_time and log_thread_name
   * (true/false) for the global output streams.
   */
  public static void readGlobalConfig(java.util.Properties props)
  {
    String lvl = props.getProperty("log_level");
    if (lvl != null)
    {
      int i = java.util.Arrays.asList("finest", "debug", "info", "warn", "error", "fatal")
                .indexOf(lvl.trim().toLowerCase());
      if (i >= 0)
        globalLevel = i + 1;
    }
    if (props.getProperty("log_time") != null)
      logTime = Boolean.parseBoolean(props.getProperty("log_time").trim());
    if (props.getProperty("log_thread_name") != null)
      logThreadName = Boolean.parseBoolean(props.getProperty("log_thread_name").trim());
  }

  private void write(int level, String label, Object msg)
  {
    if (level < globalLevel || outputs.isEmpty())
      return;
    StringBuilder line = new StringBuilder();
    if (logTime)
      line.append(new java.util.Date()).append(' ');
    if (logThreadName)
      line.append('[').append(Thread.currentThread().getName()).append("] ");
    line.append(label).append(' ').append(name).append(": ").append(msg);
    for (java.io.PrintStream ps : outputs)
    {
      ps.println(line);
      if (msg instanceof Throwable)
        ((Throwable) msg).printStackTrace(ps);
      ps.flush();
    }
  }
}
