/*
 * A constraint over a list of columns of its relation, kept as column IDs in order and resolved
 * to the relation's columns when read.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

/**
 * A constraint on columns.
 */
public abstract class ColumnConstraint extends Constraint {
  protected ColumnConstraint() {
    super();
  }

  protected ColumnConstraint(String name, Relation relation) {
    super(name, relation);
  }

  @SuppressWarnings("unchecked")
  private List<DBObjectID> ids(boolean create) {
    List<DBObjectID> ids = (List<DBObjectID>) getProperty("columnIDs");
    if (ids == null && create) {
      ids = new ArrayList<DBObjectID>();
      setProperty("columnIDs", ids);
    }
    return ids;
  }

  /** The IDs of the columns, in order. */
  public DBObjectID[] getColumnIDs() {
    List<DBObjectID> ids = ids(false);
    return ids == null ? new DBObjectID[0] : ids.toArray(new DBObjectID[0]);
  }

  public void setColumnIDs(DBObjectID[] ids) {
    List<DBObjectID> list = new ArrayList<DBObjectID>();
    for (DBObjectID id : ids) {
      list.add(id);
    }
    setProperty("columnIDs", list);
  }

  /** The columns of the relation the IDs name, in order; IDs not found are skipped. */
  public Column[] getColumns() {
    List<Column> cols = new ArrayList<Column>();
    Relation rel = getRelation();
    for (DBObjectID id : getColumnIDs()) {
      DBObject col = rel == null ? null : rel.findOwnedObject(id);
      if (col == null) {
        try {
          col = id.resolveID();
        } catch (DBException e) {
          col = null;
        }
      }
      if (col instanceof Column) {
        cols.add((Column) col);
      }
    }
    return cols.toArray(new Column[0]);
  }

  public void setColumns(Column[] columns) {
    List<DBObjectID> list = new ArrayList<DBObjectID>();
    for (Column c : columns) {
      if (c != null) {
        list.add(idOf(c));
      }
    }
    setProperty("columnIDs", list);
  }

  public void addColumn(Column column) {
    ids(true).add(idOf(column));
  }

  private static DBObjectID idOf(Column c) {
    if (c.getID() == null) {
      TemporaryObjectID.setID(c, false);
    }
    return c.getID();
  }
}
