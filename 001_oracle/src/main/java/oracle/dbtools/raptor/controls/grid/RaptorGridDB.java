/*
 * The row store behind RaptorGridRows: rows are kept by row index in a temporary entity store in a
 * folder of its own under the system temporary folder, so a large result does not have to stay in
 * memory. Database values the store cannot keep itself (CHAR, NUMBER, BLOB, CLOB) go through their
 * proxies. close drops the store and its files.
 */
package oracle.dbtools.raptor.controls.grid;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.sleepycat.je.DatabaseException;
import com.sleepycat.je.Environment;
import com.sleepycat.je.EnvironmentConfig;
import com.sleepycat.persist.EntityCursor;
import com.sleepycat.persist.EntityStore;
import com.sleepycat.persist.PrimaryIndex;
import com.sleepycat.persist.StoreConfig;

/**
 * Disk-backed store of grid rows.
 */
class RaptorGridDB {
    static {
        PrimaryIndex.registerProxy(CHARProxy.class);
        PrimaryIndex.registerProxy(NUMBERProxy.class);
        PrimaryIndex.registerProxy(BLOBProxy.class);
        PrimaryIndex.registerProxy(CLOBProxy.class);
    }

    private File _home;
    private Environment _env;
    private EntityStore _store;
    private PrimaryIndex<Integer, RaptorGridRowModel> _rows;

    RaptorGridDB() {
    }

    private synchronized PrimaryIndex<Integer, RaptorGridRowModel> rows() {
        if (_rows == null) {
            try {
                _home = Files.createTempDirectory("raptorgrid").toFile();
            } catch (IOException e) {
                throw new DatabaseException("Cannot create the grid row store", e);
            }
            EnvironmentConfig envConfig = new EnvironmentConfig();
            envConfig.setAllowCreate(true);
            _env = new Environment(_home, envConfig);
            StoreConfig storeConfig = new StoreConfig();
            storeConfig.setAllowCreate(true);
            storeConfig.setTemporary(true);
            _store = new EntityStore(_env, "rows", storeConfig);
            _rows = _store.getPrimaryIndex(Integer.class, RaptorGridRowModel.class);
        }
        return _rows;
    }

    /** Stores the row under its row index, replacing an earlier one. */
    boolean addRow(RaptorGridRowModel row) {
        rows().put(row);
        return true;
    }

    /** @return the row stored with that row index, or null */
    RaptorGridRowModel getRowAt(int index) {
        return rows().get(index);
    }

    long getRowCount() {
        return _rows == null ? 0 : _rows.count();
    }

    /** @return the rows in row index order */
    EntityCursor<RaptorGridRowModel> getAllRows() {
        return rows().entities();
    }

    /** Drops every row and the store's files; the store starts empty on next use. */
    synchronized void close() {
        if (_store != null) {
            _store.close();
            _env.close();
            File[] files = _home.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            _home.delete();
        }
        _store = null;
        _env = null;
        _rows = null;
        _home = null;
    }
}
