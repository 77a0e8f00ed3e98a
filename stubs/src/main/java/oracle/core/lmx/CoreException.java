/*
 * Stand-in for the database driver's core number-library exception (oracle.core.lmx), written from
 * its callers in 001_oracle/oracle/hadoop: getMessage(code) gives the fixed text of a core error,
 * which the loader compares with the message of the SQLException oracle.sql.NUMBER throws.
 */
package oracle.core.lmx;

/**
 * Core library error; its fixed messages are keyed by a one-byte code.
 */
public class CoreException extends Exception
{
  private static final String[] MESSAGES = {
    "Unknown error", "Overflow Exception", "Underflow Exception", "Invalid number format"
  };

  /** Returns the fixed message of a core error code. */
  public static String getMessage(byte code)
  {
    return (code > 0 && code < MESSAGES.length) ? MESSAGES[code] : MESSAGES[0];
  }
}
