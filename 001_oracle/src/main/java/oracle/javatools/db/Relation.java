/*
 * Base of tables and views: a schema object with ordered columns and a set of constraints, both
 * held as owned children.
 */
package oracle.javatools.db;

/**
 * A table-like object with columns and constraints.
 */
public abstract class Relation extends AbstractSchemaObject {
  protected Relation() {
    super();
  }

  protected Relation(String name, Schema schema) {
    super(name, schema);
  }

  public Column[] getColumns() {
    return getChildSupport("columns").getChildArray(Column.class);
  }

  public void setColumns(Column[] columns) {
    getChildSupport("columns").setChildArray(columns);
  }

  public void addColumn(Column column) {
    getChildSupport("columns").addChild(column);
  }

  public void addColumn(int index, Column column) {
    getChildSupport("columns").addChild(index, column);
  }

  public boolean removeColumn(Column column) {
    return getChildSupport("columns").removeChild(column);
  }

  /** The column of that name, or null. */
  public Column getColumn(String name) {
    return (Column) getChildSupport("columns").findChild(name);
  }

  public Constraint[] getConstraints() {
    return getChildSupport("constraints").getChildArray(Constraint.class);
  }

  public void setConstraints(Constraint[] constraints) {
    getChildSupport("constraints").setChildArray(constraints);
  }

  public void addConstraint(Constraint constraint) {
    getChildSupport("constraints").addChild(constraint);
  }

  public boolean removeConstraint(Constraint constraint) {
    return getChildSupport("constraints").removeChild(constraint);
  }

  /** The constraint of that name, or null. */
  public Constraint getConstraint(String name) {
    return (Constraint) getChildSupport("constraints").findChild(name);
  }

  /** The primary key, or null. */
  public PKConstraint getPrimaryKey() {
    for (Constraint c : getConstraints()) {
      if (c instanceof PKConstraint) {
        return (PKConstraint) c;
      }
    }
    return null;
  }
}
