/*
 * Stand-in for the cluster software's UpgradeException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** UpgradeException. */
public class UpgradeException extends RuntimeException
{
}
