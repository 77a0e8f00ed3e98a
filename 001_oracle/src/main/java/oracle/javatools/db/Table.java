/*
 * A table: a relation that also owns its indexes.
 */
package oracle.javatools.db;

/**
 * A database table.
 */
public class Table extends Relation {
  public static final String TYPE = "TABLE";

  /**
   * The kinds of table: a heap table, an index-organized table, a temporary table whose rows last
   * for the session or the transaction, or an external table read from files.
   */
  public enum TableType {
    NORMAL, INDEX_ORGANIZED, SESSION_TEMP, TRANSACTION_TEMP, EXTERNAL
  }

  public Table() {
    super();
  }

  public Table(String name, Schema schema) {
    super(name, schema);
  }

  public String getType() {
    return TYPE;
  }

  public Index[] getIndexes() {
    return getChildSupport("indexes").getChildArray(Index.class);
  }

  public void setIndexes(Index[] indexes) {
    getChildSupport("indexes").setChildArray(indexes);
    for (Index i : indexes) {
      if (i != null) {
        i.setTable(this);
      }
    }
  }

  public void addIndex(Index index) {
    getChildSupport("indexes").addChild(index);
    index.setTable(this);
  }

  /** The index of that name, or null. */
  public Index getIndex(String name) {
    return (Index) getChildSupport("indexes").findChild(name);
  }

  public boolean removeIndex(Index index) {
    return getChildSupport("indexes").removeChild(index);
  }
}
