/*
 * A primary key: the unique key identifying the rows of a table.
 */
package oracle.javatools.db;

/**
 * A primary key constraint.
 */
public class PKConstraint extends UniqueConstraint {
  public PKConstraint() {
    super();
  }

  public PKConstraint(String name, Relation relation) {
    super(name, relation);
  }
}
