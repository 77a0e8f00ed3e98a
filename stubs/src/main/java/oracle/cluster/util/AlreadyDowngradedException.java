/*
 * Stand-in for the cluster software's AlreadyDowngradedException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyDowngradedException. */
public class AlreadyDowngradedException extends RuntimeException
{
}
