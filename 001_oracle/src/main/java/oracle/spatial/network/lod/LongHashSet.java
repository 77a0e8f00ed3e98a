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

    public LongHashSet(int initialCapacity)
    {
        set = new HashSet<Long>(initialCapacity);
    }

    public boolean add(long v) { return set.add(v); }
    public boolean contains(long v) { return set.contains(v); }
    public int size() { return set.size(); }
    public void clear() { set.clear(); }
}
