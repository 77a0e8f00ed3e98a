/*
 * Thrown when no validator is known for a property that is to be validated.
 */
package oracle.javatools.db;

/**
 * No validator for a property.
 */
public class MissingValidatorException extends ValidationException {
  public MissingValidatorException(DBObject object, String property) {
    super(object, "No validator for property " + property + " of " +
                  (object == null ? null : object.getType()));
  }
}
