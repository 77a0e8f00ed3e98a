/*
 * Identifies a database object so that it can be found again: by type, optional parent ID and the
 * subclass's own key (name, internal identifier, or the object itself for temporary IDs).
 */
package oracle.javatools.db;

import oracle.javatools.util.Copyable;

/**
 * The identity of a DBObject.
 */
public interface DBObjectID extends Copyable {
  /** The type of the identified object, e.g. "TABLE". */
  String getType();

  /** The ID of the owning object, or null. */
  DBObjectID getParent();

  /** Finds the identified object. */
  DBObject resolveID() throws DBException;

  /** Strict equality. */
  boolean equals(DBObjectID id);

  /** For an ID of a copy, the object copied from; otherwise the identified object. */
  DBObject resolveOriginalID() throws DBException;

  /** Equality; strict false also accepts IDs naming the same object in looser ways. */
  boolean equals(DBObjectID id, boolean strict);
}
