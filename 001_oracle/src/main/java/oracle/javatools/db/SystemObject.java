/*
 * A database object that exists on its own in the database (a schema or a schema object), as
 * opposed to a child of one.
 */
package oracle.javatools.db;

/**
 * A top-level database object.
 */
public interface SystemObject extends DBObject {
}
