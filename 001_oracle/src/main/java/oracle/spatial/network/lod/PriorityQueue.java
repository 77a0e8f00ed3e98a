/*
 * The queue a network search takes its next node from; the order it hands nodes out in decides
 * the search (smallest cost first, first in first out, last in first out).
 */
package oracle.spatial.network.lod;

/**
 * Queue of Comparable search labels.
 */
public interface PriorityQueue
{
    public void insert(Comparable value);
    /** The next element, left in the queue; null when empty. */
    public Comparable findMin();
    /** Takes out and returns the next element; null when empty. */
    public Comparable deleteMin();
    public boolean isEmpty();
    public void clear();
}
