/*
 * Stand-in for the cluster software's ServerCategoryException (oracle.cluster.server): generated-type, members from what the callers use.
 */
package oracle.cluster.server;

/** ServerCategoryException. */
public class ServerCategoryException extends RuntimeException
{
}
