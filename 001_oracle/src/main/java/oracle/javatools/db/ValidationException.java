/*
 * Thrown when a database object or one of its properties is not valid; it may carry a hint on
 * how to make it valid.
 */
package oracle.javatools.db;

/**
 * An object failed validation.
 */
public class ValidationException extends DBException {
  private final String m_suggestion;

  public ValidationException(DBObject object, String message) {
    this(object, message, null);
  }

  public ValidationException(DBObject object, String message, String suggestion) {
    super(object, message);
    m_suggestion = suggestion;
  }

  /** How the user can fix the problem, or null. */
  public String getSuggestion() {
    return m_suggestion;
  }
}
