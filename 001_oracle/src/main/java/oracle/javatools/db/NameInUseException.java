/*
 * Thrown when another object already has the name of the given object.
 */
package oracle.javatools.db;

/**
 * A name is already taken.
 */
public class NameInUseException extends InvalidNameException {
  public NameInUseException(DBObject object) {
    super(object, DBArb.format(76, object == null ? null : object.getName(),
                               object == null ? null : object.getType()));
  }
}
