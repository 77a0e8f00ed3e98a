/*
 * A map keyed by long ids (node, link and partition ids) for the network analysis classes.
 */
package oracle.spatial.network.lod;

import java.util.Collection;
import java.util.HashMap;

/**
 * HashMap with long keys.
 */
public class LongHashMap<V>
{
    private final HashMap<Long, V> map;

    public LongHashMap()
    {
        map = new HashMap<Long, V>();
    }

    public LongHashMap(int initialCapacity)
    {
        map = new HashMap<Long, V>(initialCapacity);
    }

    public LongHashMap(int initialCapacity, float loadFactor)
    {
        map = new HashMap<Long, V>(initialCapacity, Math.min(loadFactor, 1.0f));
    }

    public V get(long key) { return map.get(key); }
    public V put(long key, V value) { return map.put(key, value); }
    public V remove(long key) { return map.remove(key); }
    public boolean containsKey(long key) { return map.containsKey(key); }
    public int size() { return map.size(); }
    public void clear() { map.clear(); }
    public Collection<V> values() { return map.values(); }
}
