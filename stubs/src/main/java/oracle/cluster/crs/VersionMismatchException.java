/*
 * Stand-in for the cluster software's VersionMismatchException (oracle.cluster.crs): generated-type, members from what the callers use.
 */
package oracle.cluster.crs;

/** VersionMismatchException. */
public class VersionMismatchException extends RuntimeException
{
}
