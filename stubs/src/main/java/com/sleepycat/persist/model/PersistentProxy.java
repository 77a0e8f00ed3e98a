/*
 * Stand-in for the maker's embedded store library (com.sleepycat.persist.model.PersistentProxy): stores an object of a class the store cannot store itself, and makes it again.
 */
package com.sleepycat.persist.model;

/** Stores a T in its own fields and makes the T again. */
public interface PersistentProxy<T> {
    void initializeProxy(T object);

    T convertProxy();
}
