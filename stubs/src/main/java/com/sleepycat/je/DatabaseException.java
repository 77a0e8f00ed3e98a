/*
 * Stand-in for the maker's embedded store library (com.sleepycat.je.DatabaseException): a failure of the store.
 */
package com.sleepycat.je;

/** The store failed. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
