/*
 * Stand-in for the maker's embedded store library (com.sleepycat.je.EnvironmentConfig): settings of an environment.
 */
package com.sleepycat.je;

/** Settings of an environment. */
public class EnvironmentConfig {
    private boolean _allowCreate;

    public void setAllowCreate(boolean allowCreate) {
        _allowCreate = allowCreate;
    }

    public boolean getAllowCreate() {
        return _allowCreate;
    }
}
