/*
 * A unique key: no two rows may share values in its columns.
 */
package oracle.javatools.db;

/**
 * A unique constraint.
 */
public class UniqueConstraint extends ColumnConstraint {
  public UniqueConstraint() {
    super();
  }

  public UniqueConstraint(String name, Relation relation) {
    super(name, relation);
  }
}
