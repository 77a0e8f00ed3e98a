/*
 * A priority queue whose elements carry a long id, so an element can be fetched or replaced by its
 * id rather than by its position.
 */
package oracle.spatial.network.lod;

public interface IdentifiablePriorityQueue extends PriorityQueue
{
    /**
     * Gets the element specified by the element id. 
     * @param id The id of an element id in the priority queue.
     * @return The corresponding element or null is the id can not be found.
     */ 
    public Identifiable getElement(long id);
    
    /**
     * Replaces the element specified by the element id, with a new element.
     * @param id The id of an element in the priority queue. If the id is not found in the queue,
     *           the new element is inserted into the pririoty queue.
     * @param newElement The new element which should have the same id as the element being replaced.
     * @return The element which has been replaced.
     */ 
    public Identifiable replaceElement(long id, Identifiable newElement);
    
    /**
     * Element type for the queue: compareTo sets the priority, and getId gives the key the queue
     * indexes elements by.
     */
    interface Identifiable extends Comparable
    {
        public long getId();
    }
}
