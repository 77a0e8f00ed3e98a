/*
 * Stand-in for the maker's embedded store library (com.sleepycat.persist.EntityStore): a store of entities in one file of an environment folder. Entities are written with Java serialization, objects of a class with a registered proxy (a @Persistent(proxyFor=...) class) through their proxy, and read back from the file on each get.
 */
package com.sleepycat.persist;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import com.sleepycat.je.DatabaseException;
import com.sleepycat.je.Environment;

/** Entities kept in a file. */
public class EntityStore {
    private final File _file;
    private final RandomAccessFile _data;
    private final boolean _temporary;

    public EntityStore(Environment env, String storeName, StoreConfig config) {
        _file = new File(env.getHome(), storeName.replaceAll("[^A-Za-z0-9._-]", "_") + ".store");
        _temporary = config != null && config.getTemporary();
        try {
            if (_temporary) {
                _file.delete();
            }
            _data = new RandomAccessFile(_file, "rw");
        } catch (IOException e) {
            throw new DatabaseException("Cannot open store " + _file, e);
        }
    }

    /** The index of the entity class by its @PrimaryKey field. */
    public <PK, E> PrimaryIndex<PK, E> getPrimaryIndex(Class<PK> keyClass, Class<E> entityClass) {
        return new PrimaryIndex<PK, E>(this, entityClass);
    }

    RandomAccessFile data() {
        return _data;
    }

    public void close() {
        try {
            _data.close();
        } catch (IOException e) {
            throw new DatabaseException("Cannot close store " + _file, e);
        } finally {
            if (_temporary) {
                _file.delete();
            }
        }
    }
}
