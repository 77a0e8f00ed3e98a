/*
 * A constraint of a table: owned by its relation; its constraint type is the simple name of its
 * class ("PKConstraint", "FKConstraint", ...). It can be disabled.
 */
package oracle.javatools.db;

/**
 * A constraint.
 */
public abstract class Constraint extends AbstractChildDBObject {
  public static final String TYPE = "CONSTRAINT";

  protected Constraint() {
    super();
  }

  protected Constraint(String name, Relation relation) {
    super(name, relation);
  }

  public String getType() {
    return TYPE;
  }

  /** The kind of constraint: the simple class name. */
  public String getConstraintType() {
    return getClass().getSimpleName();
  }

  public Relation getRelation() {
    return (Relation) getParent();
  }

  public void setRelation(Relation relation) {
    setParent(relation);
  }

  /** Constraints are enabled unless set otherwise. */
  public boolean isEnabled() {
    return !Boolean.FALSE.equals(getProperty("enabled"));
  }

  public void setEnabled(boolean enabled) {
    setProperty("enabled", enabled ? null : Boolean.FALSE);
  }
}
