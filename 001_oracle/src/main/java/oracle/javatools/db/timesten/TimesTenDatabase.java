/*
 * The model of an Oracle TimesTen in-memory database, with boxed numbers its data type
 * definitions share.
 */
package oracle.javatools.db.timesten;

import oracle.javatools.db.JdbcDatabase;

/**
 * A TimesTen database model.
 */
public interface TimesTenDatabase extends JdbcDatabase {
  Long LONG_0 = Long.valueOf(0L);
  Long LONG_6 = Long.valueOf(6L);
  Long LONG_9 = Long.valueOf(9L);
}
