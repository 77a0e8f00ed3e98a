/*
 * IncompatibleOptionException of package oracle.cluster.database: generated-type, members from what the callers use.
 */
package oracle.cluster.database;

/** IncompatibleOptionException. */
public class IncompatibleOptionException extends RuntimeException
{
}
