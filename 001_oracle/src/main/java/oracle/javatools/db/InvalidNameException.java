/*
 * Thrown when a name is not valid for an object (empty, too long, badly quoted, duplicated).
 */
package oracle.javatools.db;

/**
 * An invalid object name.
 */
public class InvalidNameException extends ValidationException {
  public InvalidNameException(DBObject object, String message) {
    super(object, message);
  }
}
