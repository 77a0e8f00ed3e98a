/*
 * The network search with a first-in-first-out queue: nodes are expanded in the order they were
 * reached, so the path found has the fewest links among those the search meets first.
 */
package oracle.spatial.network.lod;

import java.util.Iterator;

/**
 * Breadth first traversal.
 */
class BreadthFirstSearch extends NetworkSearch
{
    BreadthFirstSearch(NetworkExplorer mne, LinkCostCalculator[] lccs, NodeCostCalculator[] nccs,
                       LinkLevelSelector linkLevelSelector)
    {
        super(mne, lccs, nccs, linkLevelSelector, new FIFOQueue());
    }

    /**
     * Queue in insertion order; a label for a node already queued takes that node's place.
     */
    static class FIFOQueue implements IdentifiablePriorityQueue
    {
        LongLinkedHashMap map = new LongLinkedHashMap();

        FIFOQueue()
        {
        }

        public void insert(Comparable c)
        {
            map.put(((Identifiable) c).getId(), c);
        }

        public Comparable findMin()
        {
            if (map.isEmpty())
                return null;
            return (Comparable) map.valuesIterator().next();
        }

        public Comparable deleteMin()
        {
            Identifiable e = (Identifiable) findMin();
            if (e != null)
                map.remove(e.getId());
            return e;
        }

        /** Asks findMin, so subclasses that keep their own order answer for themselves. */
        public boolean isEmpty()
        {
            return findMin() == null;
        }

        public void clear()
        {
            map.clear();
        }

        public Identifiable getElement(long id)
        {
            return (Identifiable) map.get(id);
        }

        public Identifiable replaceElement(long id, Identifiable e)
        {
            return (Identifiable) map.put(id, e);
        }
    }
}
