/*
 * An index of a table: a schema object over column expressions of its table, of a type (NORMAL,
 * UNIQUE, BITMAP or DOMAIN). The table is held by ID.
 */
package oracle.javatools.db;

import oracle.javatools.db.sql.IndexObject;

/**
 * An index.
 */
public class Index extends AbstractSchemaObject {
  public static final String TYPE = "INDEX";

  /** The table holding the index in memory, if any. */
  private transient Table m_table;

  public Index() {
    super();
  }

  public Index(String name, Schema schema) {
    super(name, schema);
  }

  public String getType() {
    return TYPE;
  }

  /** The index type, "NORMAL" when unset. */
  /** The kinds of index: a b-tree, a unique b-tree, a bitmap index, or an index of an index type. */
  public enum IndexType {
    NORMAL, UNIQUE, BITMAP, DOMAIN
  }

  public IndexType getIndexType() {
    IndexType t = (IndexType) getProperty("indexType");
    return t == null ? IndexType.NORMAL : t;
  }

  public void setIndexType(IndexType type) {
    setProperty("indexType", type);
  }

  public IndexObject[] getColumnExpressions() {
    return getChildSupport("columnExpressions").getChildArray(IndexObject.class);
  }

  public void setColumnExpressions(IndexObject[] expressions) {
    getChildSupport("columnExpressions").setChildArray(expressions);
  }

  public DBObjectID getTableID() {
    return (DBObjectID) getProperty("tableID");
  }

  public void setTableID(DBObjectID id) {
    setProperty("tableID", id);
  }

  /** The indexed table: the one it is held by, else the one its table ID names. */
  public Table getTable() {
    Table t = m_table;
    if (t == null && getTableID() != null) {
      try {
        t = (Table) getTableID().resolveID();
      } catch (DBException e) {
        t = null;
      }
    }
    return t;
  }

  void setTable(Table table) {
    m_table = table;
    if (table.getID() != null) {
      setTableID(table.getID());
    }
  }
}
