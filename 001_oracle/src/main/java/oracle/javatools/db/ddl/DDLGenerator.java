/*
 * Makes the DDL (CREATE, ALTER, DROP statements) of a database type for model objects and their
 * differences; a descriptor gives the generator of its database type.
 */
package oracle.javatools.db.ddl;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.diff.Difference;
import oracle.javatools.db.property.PropertyAction;

/**
 * A DDL generator of one database type.
 */
public interface DDLGenerator {
  /** Statements creating the objects. */
  DDL getCreateDDL(DDLOptions options, DBObject... objects);

  /** Statements dropping the objects. */
  DDL getDeleteDDL(DDLOptions options, DBObject... objects);

  /** Statements turning the original objects of the difference into the updated ones. */
  DDL getUpdateDDL(DDLOptions options, Difference difference);

  /** Statements bringing dropped objects back, or null when not possible. */
  DDL getUndeleteDDL(DDLOptions options, DBObject... objects);

  /** True when the generator can make that action for objects of the type. */
  boolean supportsAction(String type, PropertyAction.Type action);
}
