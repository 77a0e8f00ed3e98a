/*
 * Stand-in for the database driver's core number-library exception (oracle.core.lmx), written from
 * its callers in 001_oracle/oracle/hadoop: getMessage(code) gives the fixed text of a core error,
 * which the loader compares with the message of the SQLException oracle.sql.NUMBER throws.
 */
package oracle.core.lmx;

/**
 * Core library error with a one-byte code.
 */
public class CoreException extends Exception
{
  /** Code of the "value too large" error. */
  public static final byte OVERFLOW = 1;
  /** Code of the "value too small" error. */
  public static final byte UNDERFLOW = 2;

  private static final String[] MESSAGES = {
    "Unknown error", "Overflow Exception", "Underflow Exception", "Invalid number format"
  };

  private final byte code;

  public CoreException(byte code)
  {
    super(getMessage(code));
    this.code = code;
  }

  /** Returns the code of this error. */
  public byte getErrorCode()
  {
    return code;
  }

  /** Returns the fixed message of a core error code. */
  public static String getMessage(byte code)
  {
    return (code > 0 && code < MESSAGES.length) ? MESSAGES[code] : MESSAGES[0];
  }
}
