/*
 * The properties of a table for OMBMDLGenerator: its kind when it is not a plain table (temporary,
 * index-organized, external), compression, degree of parallelism and tablespace.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.Table;

/**
 * Properties statement of a table.
 */
class OMBTablePropsBuilder extends OMBPropsBuilder {
  OMBTablePropsBuilder(Table table) {
    Object type = table.getProperty("TableType");
    if (type != null && type != Table.TableType.NORMAL) {
      addProperty("TABLE_TYPE", type);
    }
    addProperty("COMPRESSION", table.getProperty("compression"));
    addProperty("PARALLEL", table.getProperty("parallel"));
    addStorage(table.getProperty("OracleStorageProperties"));
  }
}
