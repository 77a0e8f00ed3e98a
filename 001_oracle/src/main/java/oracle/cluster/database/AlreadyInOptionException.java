/*
 * AlreadyInOptionException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** AlreadyInOptionException. */
public class AlreadyInOptionException extends RuntimeException
{
}
