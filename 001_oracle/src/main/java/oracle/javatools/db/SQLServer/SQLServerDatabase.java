/*
 * The model of a Microsoft SQL Server database.
 */
package oracle.javatools.db.SQLServer;

import oracle.javatools.db.JdbcDatabase;

/**
 * A SQL Server database model.
 */
public interface SQLServerDatabase extends JdbcDatabase {
}
