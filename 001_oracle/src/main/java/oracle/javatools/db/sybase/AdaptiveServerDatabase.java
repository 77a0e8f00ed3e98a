/*
 * The model of a Sybase Adaptive Server database (Enterprise or Anywhere).
 */
package oracle.javatools.db.sybase;

import oracle.javatools.db.JdbcDatabase;

/**
 * The model of a Sybase Adaptive Server database (Enterprise or Anywhere).
 */
public interface AdaptiveServerDatabase extends JdbcDatabase {
}
