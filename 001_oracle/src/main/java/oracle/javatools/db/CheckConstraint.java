/*
 * A check constraint: a condition each row must meet.
 */
package oracle.javatools.db;

import oracle.javatools.db.sql.SQLFragment;

/**
 * A check constraint.
 */
public class CheckConstraint extends Constraint {
  public CheckConstraint() {
    super();
  }

  public CheckConstraint(String name, Relation relation) {
    super(name, relation);
  }

  public SQLFragment getCheckConditionFragment() {
    return (SQLFragment) getProperty("checkCondition");
  }

  public void setCheckConditionFragment(SQLFragment condition) {
    setProperty("checkCondition", condition);
  }
}
