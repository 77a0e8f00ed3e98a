/*
 * Error of the external catalog (reading table descriptions from Hive or from HDFS access
 * parameters), with its kind.
 */
package oracle.hadoop.sql.xcat.common;

/**
 * External catalog error.
 */
public class XCatException extends Exception
{
  private static final long serialVersionUID = 1L;

  private final ErrorType errorType;

  public XCatException(String message)
  {
    this(ErrorType.ERROR_GENERAL, message);
  }

  public XCatException(ErrorType errorType, String message)
  {
    super(message);
    this.errorType = errorType;
  }

  public ErrorType getErrorType()
  {
    return errorType;
  }
}
