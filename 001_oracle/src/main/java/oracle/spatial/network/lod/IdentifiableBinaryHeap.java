/*
 * Adds lookup and replacement by id to BinaryHeap. Every inserted value is wrapped in an Element
 * that records its current heap slot, and a map from id to Element finds that slot directly.
 * insert, replaceElement and deleteElementAt keep the map in step with the heap, and clear empties
 * both.
 */
package oracle.spatial.network.lod;

class IdentifiableBinaryHeap extends BinaryHeap
        implements IdentifiablePriorityQueue
{
    private LongHashMap<Element> idToElementMap;

    public IdentifiableBinaryHeap()
        throws LODNetworkException
    {
        this(10000);
    }
    
    public IdentifiableBinaryHeap(int initialCapacity)
    {
        super(initialCapacity);
        // The map is sized at twice the heap capacity with load factor 0.5; for example, a
        // capacity of 1024 gives 2048.
        idToElementMap = new LongHashMap((int)Math.ceil(initialCapacity / 0.5), 0.5f);
    }
    
    public void clear()
    {
        super.clear();
        idToElementMap.clear();
    }
    
    public Identifiable getElement(long id)
    {
        Element element = idToElementMap.get(id);
        if (element != null)
        {
            return element.value;
        }
        return null;
    }
    
    public void insert(Comparable value)
    {
        Element element = new Element((Identifiable)value);
        super.insert(element);
        idToElementMap.put(element.getId(), element);
    }
    
    public Identifiable replaceElement(long id, Identifiable newValue)
    {
        Element oldElement = idToElementMap.get(id);
        if (oldElement == null)
        {
            insert(newValue);
            return null;
        }
        // The old mapping is dropped and the new element is mapped under the new value's id.
        // Callers are expected to make that id equal to the old one.
        idToElementMap.remove(id);
        Element element = new Element(newValue);
        int index = oldElement.index;
        setElementAtIndex(index, element);
        idToElementMap.put(element.getId(), element);
        // The new value takes the old slot, so it moves up if it is smaller than the value it
        // replaced and down otherwise.
        if (newValue.compareTo(oldElement.value) < 0)
        {
            percolateUp(index);
        }
        else
        {
            percolateDown(index);
        }
        return oldElement.value;
    }

    protected void setElementAtIndex(int index, Comparable element)
    {
        // Recording the slot here keeps Element.index current for every placement made through
        // this method. replaceElement and findElementIndex rely on that index.
        heap[index] = element;
        ((Element)heap[index]).index = index;
    }
    
    public int findElementIndex(Identifiable value)
    {
        // Returns 0 for a null value, an empty heap, or an id not in the heap.
        if (value == null || isEmpty())
            return 0;
        Element element = idToElementMap.get(value.getId());
        if (element != null)
            return element.index;
        return 0;
    }
    
    public Identifiable deleteElementAt(int index)
    {
        Identifiable value = null;
        Element element = (Element)super.deleteElementAt(index);
        if (element != null)
        {
            value = element.value;
            idToElementMap.remove(value.getId());
        }
        return value;
    }

    static class Element implements Comparable
    {
        Identifiable value;
        int index;

        Element(Identifiable value)
        {
            this.value = value;
        }

        public long getId()
        {
            return value.getId();
        }

        public int compareTo(Object o)
        {
            return value.compareTo(((Element)o).value);
        }
    }
}
