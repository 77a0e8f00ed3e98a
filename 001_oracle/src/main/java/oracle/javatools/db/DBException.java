/*
 * Failure of a database model operation; it may carry the object concerned and its cause.
 */
package oracle.javatools.db;

/**
 * A database model error.
 */
public class DBException extends Exception {
  private final transient DBObject m_object;

  public DBException(Throwable cause) {
    this(null, cause == null ? null : cause.getMessage(), cause);
  }

  public DBException(DBObject object, String message) {
    this(object, message, null);
  }

  public DBException(DBObject object, String message, Throwable cause) {
    super(message, cause);
    m_object = object;
  }

  /** The object the error is about, or null. */
  public DBObject getObject() {
    return m_object;
  }
}
