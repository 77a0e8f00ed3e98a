/*
 * FailedOmotionNotExistException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** FailedOmotionNotExistException. */
public class FailedOmotionNotExistException extends RuntimeException
{
}
