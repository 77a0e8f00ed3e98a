/*
 * The properties of a column for OMBMDLGenerator: data type with its size, precision and scale,
 * NOT NULL and default value.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.Column;

/**
 * Properties statement of a column.
 */
class OMBColumnPropsBuilder extends OMBPropsBuilder {
  OMBColumnPropsBuilder(Column column) {
    addDataType(column.getDataTypeUsage());
    if (column.isNotNull()) {
      addProperty("NOT_NULL", "true");
    }
    addProperty("DEFAULT_VALUE", column.getDefault());
  }
}
