/*
 * Stand-in for the cluster software's GridHomeClientException (oracle.cluster.gridhome): a grid home client failure,
 * which callers catch.
 */
package oracle.cluster.gridhome;

/** A grid home client failure. */
public class GridHomeClientException extends RuntimeException
{
}
