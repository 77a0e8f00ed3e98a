/*
 * Stand-in for the maker's embedded store library (com.sleepycat.persist.EntityCursor): walks the entities of an index in key order.
 */
package com.sleepycat.persist;

/** The entities of an index in key order; close it when done. */
public interface EntityCursor<V> extends Iterable<V>, AutoCloseable {
    void close();
}
