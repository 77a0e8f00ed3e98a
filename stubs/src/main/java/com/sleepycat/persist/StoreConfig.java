/*
 * Stand-in for the maker's embedded store library (com.sleepycat.persist.StoreConfig): settings of a store.
 */
package com.sleepycat.persist;

/** Settings of a store. */
public class StoreConfig {
    private boolean _allowCreate;
    private boolean _temporary;

    public void setAllowCreate(boolean allowCreate) {
        _allowCreate = allowCreate;
    }

    public boolean getAllowCreate() {
        return _allowCreate;
    }

    /** A temporary store's file is deleted when it is closed. */
    public void setTemporary(boolean temporary) {
        _temporary = temporary;
    }

    public boolean getTemporary() {
        return _temporary;
    }
}
