/*
 * An SQL fragment naming a column by its ID; its text is the column's name as the provider writes
 * it in SQL.
 */
package oracle.javatools.db.sql;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBUtil;

/**
 * A reference to a column.
 */
public class ColumnUsage extends SQLFragment {
  private DBObjectID m_columnID;
  private transient DBObjectProvider m_provider;

  public ColumnUsage() {
  }

  public void setProvider(DBObjectProvider provider) {
    m_provider = provider;
  }

  /** The column's name as the model holds it, unquoted. */
  public String getColumnName() {
    return DBUtil.getDBObjectName(m_columnID);
  }

  /** The column's name, quoted by the provider when it needs to be. */
  @Override
  public String getSQLText() {
    String name = DBUtil.getDBObjectName(m_columnID);
    if (name == null) {
      try {
        DBObject col = m_columnID == null ? null : m_columnID.resolveID();
        name = col == null ? super.getSQLText() : col.getName();
      } catch (DBException e) {
        name = super.getSQLText();
      }
    }
    return m_provider == null || name == null ? name : m_provider.getExternalName(name);
  }

  @Override
  public Object copyTo(Object target) {
    ColumnUsage copy = target == null ? new ColumnUsage() : (ColumnUsage) target;
    super.copyTo(copy);
    copy.m_columnID = m_columnID;
    copy.m_provider = m_provider;
    return copy;
  }
}
