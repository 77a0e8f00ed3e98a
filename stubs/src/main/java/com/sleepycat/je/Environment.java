/*
 * Stand-in for the maker's embedded store library (com.sleepycat.je.Environment): the folder a store keeps its files in.
 */
package com.sleepycat.je;

import java.io.File;

/** The home folder of one or more stores. */
public class Environment {
    private final File _home;

    public Environment(File home, EnvironmentConfig config) {
        if (config != null && config.getAllowCreate()) {
            home.mkdirs();
        }
        if (!home.isDirectory()) {
            throw new DatabaseException("No environment folder " + home, null);
        }
        _home = home;
    }

    public File getHome() {
        return _home;
    }

    public void close() {
    }
}
