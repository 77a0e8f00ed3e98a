/*
 * Validates tables: the relation rules (columns, constraints) apply.
 */
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Table;

/**
 * Validator of tables.
 */
public class TableValidator extends RelationValidator<Table> {
  public TableValidator(DBObjectProvider pro) {
    super(pro);
  }
}
