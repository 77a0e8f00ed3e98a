/*
 * Stand-in for the cluster software's AlreadyUpgradedException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyUpgradedException. */
public class AlreadyUpgradedException extends RuntimeException
{
}
