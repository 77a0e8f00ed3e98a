/*
 * Stand-in for the cluster software's DowngradeException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** DowngradeException. */
public class DowngradeException extends RuntimeException
{
}
