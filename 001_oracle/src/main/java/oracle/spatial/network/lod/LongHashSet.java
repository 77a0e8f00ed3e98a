/*
 * A set of long ids for the network analysis classes.
 */
package oracle.spatial.network.lod;

import java.util.HashSet;

/**
 * HashSet of long values.
 */
public class LongHashSet
{
    private final HashSet<Long> set;

    public LongHashSet()
    {
        set = new HashSet<Long>();
    }

    public LongHashSet(int initialCapacity)
    {
        set = new HashSet<Long>(initialCapacity);
    }

    public boolean add(long v) { return set.add(v); }
    public boolean contains(long v) { return set.contains(v); }
    public boolean remove(long v) { return set.remove(v); }
    public int size() { return set.size(); }
    public boolean isEmpty() { return set.isEmpty(); }
    public void clear() { set.clear(); }
}
