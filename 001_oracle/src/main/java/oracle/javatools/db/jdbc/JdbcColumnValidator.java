/*
 * Validates the columns of the generic JDBC model by the common column rules (its data types are
 * the ones the database reports, registered as they are met).
 */
package oracle.javatools.db.jdbc;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.ColumnValidator;

/**
 * Validator of generic JDBC columns.
 */
public class JdbcColumnValidator extends ColumnValidator {
  public JdbcColumnValidator(DBObjectProvider pro) {
    super(pro);
  }
}
