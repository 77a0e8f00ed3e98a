/*
 * Stand-in for the cluster software's Relocatable (oracle.cluster.crs): a resource whose running
 * instances can move from one node to another.
 */
package oracle.cluster.crs;

import oracle.cluster.server.Node;

/** Something that moves between nodes. */
public interface Relocatable
{
    /** Moves what runs on the source node to the destination (null: a node the cluster picks). */
    void relocate(Node src, Node dest) throws RelocateException, CRSException;

    /** Moves what runs on the source node to a node the cluster picks. */
    default void relocate(Node src) throws RelocateException, CRSException
    {
        relocate(src, null);
    }
}
