/*
 * The first-in-first-out queue of the network searches: nodes are taken in the order they were
 * reached. DepthFirstSearch's last-in-first-out queue builds on it.
 */
package oracle.spatial.network.lod;

import java.util.Iterator;

/**
 * Holder of the breadth first queue.
 */
class BreadthFirstSearch extends NetworkSearch
{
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
