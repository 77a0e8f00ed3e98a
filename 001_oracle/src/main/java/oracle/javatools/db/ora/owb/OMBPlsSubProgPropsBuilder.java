/*
 * The properties of a subprogram for OMBMDLGenerator: of a stored function or procedure its return
 * type and its source as the implementation; of an object type's method its kind and return type.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.DBUtil;
import oracle.javatools.db.Function;
import oracle.javatools.db.PlSql;
import oracle.javatools.db.PlSqlMethod;

/**
 * Properties statement of a subprogram.
 */
class OMBPlsSubProgPropsBuilder extends OMBPropsBuilder {
  OMBPlsSubProgPropsBuilder(Object object) {
    if (object instanceof Function) {
      addProperty("RETURN_TYPE", DBUtil.getDBObjectName(((Function) object).getReturnTypeID()));
    }
    if (object instanceof PlSql) {
      addProperty("IMPLEMENTATION", ((PlSql) object).getSource());
    }
    if (object instanceof PlSqlMethod) {
      PlSqlMethod m = (PlSqlMethod) object;
      addProperty("METHOD_TYPE", m.getMethodType());
      addProperty("RETURN_TYPE", DBUtil.getDBObjectName(m.getReturnTypeID()));
    }
  }
}
