/*
 * Stand-in for the cluster software's NetworkException (oracle.cluster.nodeapps): generated-type, members from what the callers use.
 */
package oracle.cluster.nodeapps;

/** NetworkException. */
public class NetworkException extends RuntimeException
{
}
