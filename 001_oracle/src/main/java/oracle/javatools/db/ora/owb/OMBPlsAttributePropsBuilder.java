/*
 * The properties of an object type's attribute for OMBMDLGenerator: data type with its size,
 * precision and scale; nothing for any other object.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.PlSqlAttribute;

/**
 * Properties statement of an attribute.
 */
class OMBPlsAttributePropsBuilder extends OMBPropsBuilder {
  OMBPlsAttributePropsBuilder(Object object) {
    if (object instanceof PlSqlAttribute) {
      addDataType(((PlSqlAttribute) object).getDataTypeUsage());
    }
  }
}
