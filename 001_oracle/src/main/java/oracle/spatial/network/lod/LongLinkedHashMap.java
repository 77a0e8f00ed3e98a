/*
 * A map keyed by long ids that remembers the order of insertion; putting an existing key moves
 * it to the end. The search queues read it from either end.
 */
package oracle.spatial.network.lod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Insertion-ordered map with long keys.
 */
public class LongLinkedHashMap
{
    private final LinkedHashMap<Long, Object> map = new LinkedHashMap<Long, Object>();

    public Object put(long key, Object value)
    {
        Object old = map.remove(key);
        map.put(key, value);
        return old;
    }

    public Object get(long key) { return map.get(key); }
    public Object remove(long key) { return map.remove(key); }
    public boolean isEmpty() { return map.isEmpty(); }
    public void clear() { map.clear(); }

    /** Values oldest first. */
    public Iterator valuesIterator()
    {
        return new ArrayList<Object>(map.values()).iterator();
    }

    /** Values newest first. */
    public Iterator valuesReverseIterator()
    {
        ArrayList<Object> l = new ArrayList<Object>(map.values());
        Collections.reverse(l);
        return l.iterator();
    }
}
