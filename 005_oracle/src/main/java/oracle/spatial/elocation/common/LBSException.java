/*
 * Error raised by the location dispatcher and its agents: a message, an optional numeric error
 * code (for example 10 for a dispatcher or configuration error, 3 for a bad route request) and an
 * optional cause.
 */
package oracle.spatial.elocation.common;

/**
 * Exception of the location services, with an error code.
 */
public class LBSException extends Exception
{
  private int errorCode = 0;

  public LBSException(String msg)
  {
    super(msg);
  }

  public LBSException(String msg, Throwable cause)
  {
    super(msg, cause);
  }

  public LBSException(int code, String msg)
  {
    super(msg);
    errorCode = code;
  }

  public LBSException(int code, String msg, Throwable cause)
  {
    super(msg, cause);
    errorCode = code;
  }

  /** The numeric error code; 0 when none was given. */
  public int getErrorCode()
  {
    return errorCode;
  }
}
