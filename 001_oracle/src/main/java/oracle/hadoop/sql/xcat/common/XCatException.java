/*
 * Error of the external catalog (reading table descriptions from Hive or from HDFS access
 * parameters). Its kind is given too and not kept: nothing reads it.
 */
package oracle.hadoop.sql.xcat.common;

/**
 * External catalog error.
 */
public class XCatException extends Exception
{
  private static final long serialVersionUID = 1L;

  public XCatException(String message)
  {
    this(ErrorType.ERROR_GENERAL, message);
  }

  public XCatException(ErrorType errorType, String message)
  {
    super(message);
  }

}
