/*
 * Thrown when an object cannot be dropped or changed without also changing the objects that
 * depend on it.
 */
package oracle.javatools.db;

/**
 * A change needs a cascade.
 */
public class CascadeRequiredException extends DBException {
  public CascadeRequiredException(DBObject object, String message) {
    super(object, message);
  }
}
