/*
 * Stand-in for the cluster software's NodeRole: Roles of a cluster node.
 */
package oracle.cluster.common;

/** Roles of a cluster node. */
public enum NodeRole
{
    HUB
}
