/*
 * Validates schemas: their names follow the provider's naming rules.
 */
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;

/**
 * Validator of schemas.
 */
public class SchemaValidator extends AbstractValidator<Schema> {
  public SchemaValidator(DBObjectProvider pro) {
    super(pro);
  }
}
