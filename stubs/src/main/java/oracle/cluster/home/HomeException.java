/*
 * Stand-in for the cluster software's HomeException (oracle.cluster.home): generated-type, members from what the callers use.
 */
package oracle.cluster.home;

/** HomeException. */
public class HomeException extends RuntimeException
{
}
