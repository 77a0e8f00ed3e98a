/*
 * The model of a MySQL database (or a server speaking its protocol, such as MariaDB).
 */
package oracle.javatools.db.mysql;

import oracle.javatools.db.JdbcDatabase;

/**
 * A MySQL database model.
 */
public interface MySQLDatabase extends JdbcDatabase {
  /** The quote MySQL puts around identifiers. */
  char QUOTE_IDENTIFIER = '`';

  /** The longest name of a table, column or other object. */
  int MAX_NAME_LENGTH = 64;
}
