/*
 * Runs the shared NetworkSearch traversal with a last-in-first-out queue. The most recently
 * inserted element is always expanded next, so the search goes deep before it goes wide.
 */
package oracle.spatial.network.lod;

import oracle.spatial.util.Logger;

class DepthFirstSearch extends NetworkSearch
{
    private static final Logger logger = Logger.getLogger(DepthFirstSearch.class.getName());

    DepthFirstSearch(NetworkExplorer mne
                     , LinkCostCalculator[] lccs
                     , NodeCostCalculator[] nccs
                     , LinkLevelSelector linkLevelSelector)
    {
        super(mne, lccs, nccs, linkLevelSelector, new LIFOQueue());
    }

    /**
     * Keeps elements in insertion order keyed by id and takes them from the tail. The elements'
     * compareTo ordering is never used.
     */
    static class LIFOQueue extends BreadthFirstSearch.FIFOQueue implements IdentifiablePriorityQueue
    {
        LongLinkedHashMap map = null;

        LIFOQueue()
        {
            map = new LongLinkedHashMap();
        }

        public void insert(Comparable c)
        {
            IdentifiablePriorityQueue.Identifiable e = (IdentifiablePriorityQueue.Identifiable)c;
            long id = e.getId();
            map.put(id, c);
        }

        public Comparable findMin()
        {
            if (map.isEmpty())
                return null;
            // findMin only looks at the newest entry, while deleteMin below also removes it by id.
            // Both return null when the map is empty.
            return (Comparable)map.valuesReverseIterator().next();
        }

        public Comparable deleteMin()
        {
            if (map.isEmpty())
                return null;
            IdentifiablePriorityQueue.Identifiable e = (IdentifiablePriorityQueue.Identifiable)map.valuesReverseIterator().next();
            map.remove(e.getId());
            return e;
        }
    }
}
