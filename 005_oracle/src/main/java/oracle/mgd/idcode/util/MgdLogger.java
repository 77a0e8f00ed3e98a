/*
 * Logger of the ID code classes, on java.util.logging.
 */
package oracle.mgd.idcode.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

/**
 * A named java.util.logging logger plus a stack trace formatter.
 */
public class MgdLogger extends Logger
{
  protected MgdLogger(String name)
  {
    super(name, null);
    setParent(Logger.getLogger(""));
  }

  public static MgdLogger getMgdLogger(String name)
  {
    return new MgdLogger(name);
  }

  /** The exception's printed stack trace as a string. */
  public static String getStackTraceString(Throwable t)
  {
    StringWriter sw = new StringWriter();
    t.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }
}
