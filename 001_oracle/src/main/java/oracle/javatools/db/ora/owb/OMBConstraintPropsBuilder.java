/*
 * The properties of a constraint for OMBMDLGenerator: the columns of a key, the key and table a
 * foreign key references with its delete rule, the condition of a check constraint.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.BaseObjectID;
import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.ColumnConstraint;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.FKConstraint;

/**
 * Properties statement of a constraint.
 */
class OMBConstraintPropsBuilder extends OMBPropsBuilder {
  OMBConstraintPropsBuilder(Object object) {
    if (object instanceof CheckConstraint) {
      CheckConstraint ck = (CheckConstraint) object;
      addProperty("CHECK_CONDITION",
                  ck.getCheckConditionFragment() == null ? null : ck.getCheckConditionFragment().getSQLText());
    }
    if (object instanceof ColumnConstraint) {
      DBObjectID[] ids = ((ColumnConstraint) object).getColumnIDs();
      addClause("SET REF COLUMNS " + nameList(ids));
    }
    if (object instanceof FKConstraint) {
      FKConstraint fk = (FKConstraint) object;
      if (fk.getDeleteMode() == FKConstraint.DELETE_CASCADE) {
        addProperty("DELETE_RULE", "CASCADE");
      } else if (fk.getDeleteMode() == FKConstraint.DELETE_SET_NULL) {
        addProperty("DELETE_RULE", "SET NULL");
      }
      DBObjectID ref = fk.getReferenceID();
      if (ref != null) {
        DBObjectID table = ref.getParent();
        addClause("SET REFERENCE KEY " + quote(String.valueOf(DBUtil.getDBObjectName(ref))) +
                  (table instanceof BaseObjectID ? " OF TABLE " + quote(((BaseObjectID) table).getName()) : ""));
      }
    }
  }
}
