/*
 * A column of a view, naming the select item of the view's query it comes from.
 */
package oracle.javatools.db;

/**
 * A view column.
 */
public class ViewColumn extends Column {
  public ViewColumn() {
    super();
  }

  /** True when the column stands for the "*" of the view's query. */
  public boolean isAsterisk() {
    return Boolean.TRUE.equals(getProperty("asterisk"));
  }

  /** The ID of the select item the column shows, or null. */
  public DBObjectID getSelectObjectID() {
    return (DBObjectID) getProperty("selectObjectID");
  }
}
