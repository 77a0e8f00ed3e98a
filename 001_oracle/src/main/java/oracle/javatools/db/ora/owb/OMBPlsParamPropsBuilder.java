/*
 * The properties of a subprogram parameter for OMBMDLGenerator: data type, mode (IN, OUT, INOUT)
 * and default value; nothing for any other object.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.DBUtil;
import oracle.javatools.db.PlSqlParameter;

/**
 * Properties statement of a parameter.
 */
class OMBPlsParamPropsBuilder extends OMBPropsBuilder {
  OMBPlsParamPropsBuilder(Object object) {
    if (object instanceof PlSqlParameter) {
      PlSqlParameter p = (PlSqlParameter) object;
      addProperty("DATATYPE", DBUtil.getDBObjectName(p.getDataTypeID()));
      addProperty("IN_OUT", p.getMode());
      addProperty("DEFAULT_VALUE", p.getDefaultValue());
    }
  }
}
