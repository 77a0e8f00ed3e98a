/*
 * Stand-in for the cluster software's ServerGroupException (oracle.cluster.server): generated-type, members from what the callers use.
 */
package oracle.cluster.server;

/** ServerGroupException. */
public class ServerGroupException extends RuntimeException
{
}
