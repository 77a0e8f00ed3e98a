/*
 * Runs the shared NetworkSearch traversal with a binary heap, so the smallest element by compareTo
 * is always expanded next.
 */
package oracle.spatial.network.lod;

import oracle.spatial.util.Logger;

/**
 * A shortest path algorithm proposed by Dijkstra.
 * @see ShortestPath
 */

public class Dijkstra extends NetworkSearch implements ShortestPath, XMLConfigurable
{
    private static final Logger logger = Logger.getLogger(Dijkstra.class.getName());
    private static final int initialCapacity = 1024;

    public Dijkstra()
    {
    }

    public Dijkstra(NetworkExplorer mne, LinkCostCalculator[] lccs
                    , NodeCostCalculator[] nccs, LinkLevelSelector linkLevelSelector)
    {
        super(mne, lccs, nccs, linkLevelSelector, new IdentifiableBinaryHeap(initialCapacity));
    }

    public void init(org.w3c.dom.Element element)
    {
        // The no-argument constructor supplies no queue, so a fresh heap is installed after the
        // inherited configuration.
        super.init(element);
        super.setPriorityQueue(new IdentifiableBinaryHeap(initialCapacity));
    }
}
