/*
 * The model of a database of the package's maker (the provider family of this package); object
 * properties that only it knows are declared against it.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.Database;

/**
 * A database of this package's provider family.
 */
public interface OracleDatabase extends Database {
}
