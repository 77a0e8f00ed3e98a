/*
 * Stand-in for the cluster software's GridHomeServerException (oracle.cluster.gridhome): a grid home server failure,
 * which callers catch.
 */
package oracle.cluster.gridhome;

/** A grid home server failure. */
public class GridHomeServerException extends RuntimeException
{
}
