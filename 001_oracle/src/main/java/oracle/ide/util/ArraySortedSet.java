/*
 * Subclasses the javatools sorted array set only to override its factory method. Any set the base
 * class creates through `newArraySortedSet` is therefore of this class. The constructors pass
 * their arguments straight to the matching base constructors.
 */
package oracle.ide.util;

import java.util.Collection;
import java.util.Comparator;

/**
 * ArraySortedSet
 * ---
 * IDE version of javatools's ArraySortedSet whose new sets are instances of this class.
 */
public class ArraySortedSet<E> extends oracle.javatools.util.ArraySortedSet<E> {

    public ArraySortedSet() {
        super();
    }

    public ArraySortedSet(final int initialSize) {
        super(initialSize);
    }

    public ArraySortedSet(final Comparator<? super E> comparator) {
        super(comparator);
    }

    public ArraySortedSet(final int initialSize, final Comparator<? super E> comparator) {
        super(initialSize, comparator);
    }

    public ArraySortedSet(final E[] initialContents,
                          final Comparator<? super E> comparator) {
        super(initialContents, comparator);
    }

    public ArraySortedSet(final Collection<? extends E> initialContents,
                          final Comparator<? super E> comparator) {
        super(initialContents, comparator);
    }

    /**
     * Creates a new set of this class with the given initial capacity and comparator.
     */
    @Override
    protected ArraySortedSet<E> newArraySortedSet(final int initialCapacity,
                                               final Comparator<? super E> comp) {
        // Keeps derived sets in this subclass, passing through the requested capacity and
        // comparator.
        return new ArraySortedSet<E>(initialCapacity, comp);
    }
}
