/*
 * Thrown when a property path names a property an object does not have.
 */
package oracle.javatools.db.property;

import oracle.javatools.db.DBException;

/**
 * A property path step that does not exist.
 */
public class MissingPropertyException extends DBException {
  /** @param path the property path */
  public MissingPropertyException(String path) {
    super(null, "No property " + path);
  }
}
