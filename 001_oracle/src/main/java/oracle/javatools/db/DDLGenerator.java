/*
 * The older DDL generator interface: DDL for creating and dropping schemas and schema objects,
 * and for the updates found by a comparison, each as Ddl.
 */
package oracle.javatools.db;

import oracle.javatools.db.diff.ResultSet;

/**
 * Older DDL generator.
 */
@Deprecated
public interface DDLGenerator {
  Ddl getCreateDDL(Schema schema);

  Ddl getCreateDDL(SchemaObject object, boolean replace, boolean cascade);

  Ddl getDeleteDDL(Schema schema, boolean cascade);

  Ddl getDeleteDDL(SchemaObject object, boolean cascade);

  Ddl[] getUpdateDDL(ResultSet results, boolean replace, boolean cascade);
}
