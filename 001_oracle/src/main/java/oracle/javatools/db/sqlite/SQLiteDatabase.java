/*
 * The model of an SQLite database.
 */
package oracle.javatools.db.sqlite;

import oracle.javatools.db.JdbcDatabase;

/**
 * An SQLite database model.
 */
public interface SQLiteDatabase extends JdbcDatabase {
}
