/*
 * Stand-in created by the dbtools-programs part (oracle.dbtools.db needs the type); the
 * javatools-ide part owns this package and extends it: a database model reached through a
 * connection.
 */
package oracle.javatools.db;

/**
 * A database model.
 */
public interface Database {
}
