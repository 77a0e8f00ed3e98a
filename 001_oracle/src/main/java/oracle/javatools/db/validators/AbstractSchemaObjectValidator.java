/*
 * Base of the validators of schema objects: a new object must be given a schema the provider
 * knows, when the provider lists schemas.
 */
package oracle.javatools.db.validators;

import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.ValidationException;

/**
 * Validator of schema objects.
 */
public abstract class AbstractSchemaObjectValidator<T extends SchemaObject> extends AbstractValidator<T> {
  protected AbstractSchemaObjectValidator(DBObjectProvider pro) {
    super(pro);
  }

  /** The schema, when set, must be one of the provider's schemas. */
  @AbstractValidator.PropertyValidator("schema")
  public void validateSchema(T original, T updated) throws ValidationException {
    Schema schema = updated.getSchema();
    if (schema == null || getProvider() == null) {
      return;
    }
    try {
      if (getProvider().getSchema(schema.getName()) == null) {
        throw new ValidationException(updated, DBArb.format(71, schema.getName(), "unknown schema"));
      }
    } catch (ValidationException e) {
      throw e;
    } catch (DBException e) {
      // schemas cannot be read: not checked
    }
  }
}
