/*
 * A user-defined type of a schema (an object type with attributes and methods), declared in
 * PL/SQL with a specification and an optional body; columns can be of such a type.
 */
package oracle.javatools.db.datatypes;

import oracle.javatools.db.Schema;
import oracle.javatools.db.SpecPlSql;

/**
 * A user-defined type.
 */
public class ComplexType extends SpecPlSql {
  public static final String TYPE = "TYPE";

  public ComplexType() {
    super();
  }

  public ComplexType(String name, Schema schema) {
    super(name, schema);
  }

  public String getType() {
    return TYPE;
  }
}
