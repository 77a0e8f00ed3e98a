/*
 * Checks that an object, or a change to one of its properties, is valid for a provider.
 */
package oracle.javatools.db;

/**
 * Validates objects of one type.
 */
public interface DBObjectValidator<T extends DBObject> {
  /** Validates a new object. */
  void validateObject(T object) throws ValidationException;

  /** Validates an object against its original (null for a new one). */
  void validateObject(T original, T updated) throws ValidationException;

  /** Validates one property path of an object against its original. */
  void validateObjectProperty(T original, T updated, String property) throws ValidationException;
}
