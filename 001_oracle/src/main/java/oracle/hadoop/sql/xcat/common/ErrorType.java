/*
 * The kind of external catalog error an XCatException is made with.
 */
package oracle.hadoop.sql.xcat.common;

/**
 * Error kinds of the external catalog.
 */
public enum ErrorType
{
  /** Any error without a kind of its own. */
  ERROR_GENERAL,
  /** The table has more partitions than xcat.maxpartitions allows. */
  ERROR_EXCEED_MAXPART
}
