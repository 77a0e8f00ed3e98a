/*
 * A binary min-heap over Comparable values, kept in an array from index 1; subclasses may hook
 * setElementAtIndex to track where each value sits.
 */
package oracle.spatial.network.lod;

/**
 * Array-backed binary heap: insert and deleteMin in O(log n).
 */
public class BinaryHeap implements PriorityQueue
{
    /**
     * Slot 0 is never used: the root sits at index 1, the children of index i at 2i and 2i+1, and
     * its parent at i/2.
     */
    protected Comparable[] heap;
    protected int currentSize = 0;

    public BinaryHeap(int initialCapacity)
    {
        // One extra slot for the unused index 0, and at least two so the root fits; a capacity of
        // 0 still gives length 2.
        heap = new Comparable[Math.max(2, initialCapacity + 1)];
    }

    public void insert(Comparable value)
    {
        // Grows when index currentSize+1 would fall off the array; for example, length 4 holds
        // three values at 1..3, so the fourth insert doubles it to 8.
        if (currentSize + 1 >= heap.length)
        {
            Comparable[] bigger = new Comparable[heap.length * 2];
            System.arraycopy(heap, 0, bigger, 0, heap.length);
            heap = bigger;
        }
        currentSize++;
        // Every placement goes through setElementAtIndex so a subclass sees each move, including
        // the sift steps.
        setElementAtIndex(currentSize, value);
        percolateUp(currentSize);
    }

    public Comparable findMin()
    {
        return isEmpty() ? null : heap[1];
    }

    public Comparable deleteMin()
    {
        return isEmpty() ? null : deleteElementAt(1);
    }

    /** Removes the element at the heap index (1..size) and restores the heap order. */
    public Comparable deleteElementAt(int index)
    {
        if (index < 1 || index > currentSize)
            return null;
        Comparable removed = heap[index];
        Comparable last = heap[currentSize];
        heap[currentSize--] = null;
        // When the removed slot was the last one, there is nothing to move into the hole.
        if (index <= currentSize)
        {
            setElementAtIndex(index, last);
            // The moved value came from another subtree, so it may be smaller than its new parent
            // and must climb; otherwise it can only sink.
            if (index > 1 && last.compareTo(heap[index / 2]) < 0)
                percolateUp(index);
            else
                percolateDown(index);
        }
        return removed;
    }

    public boolean isEmpty()
    {
        return currentSize == 0;
    }

    public void clear()
    {
        for (int i = 1; i <= currentSize; i++)
            heap[i] = null;
        currentSize = 0;
    }

    protected void setElementAtIndex(int index, Comparable element)
    {
        heap[index] = element;
    }

    protected void percolateUp(int index)
    {
        Comparable value = heap[index];
        while (index > 1 && value.compareTo(heap[index / 2]) < 0)
        {
            setElementAtIndex(index, heap[index / 2]);
            index /= 2;
        }
        setElementAtIndex(index, value);
    }

    protected void percolateDown(int index)
    {
        Comparable value = heap[index];
        int child;
        while (index * 2 <= currentSize)
        {
            child = index * 2;
            // Checking child != currentSize makes sure the right child exists before it is
            // compared; the smaller child is chosen.
            if (child != currentSize && heap[child + 1].compareTo(heap[child]) < 0)
                child++;
            // Strict comparison: an equal child stays below, so ties end the sift.
            if (heap[child].compareTo(value) < 0)
            {
                setElementAtIndex(index, heap[child]);
                index = child;
            }
            else
                break;
        }
        setElementAtIndex(index, value);
    }
}
