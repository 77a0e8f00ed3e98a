/*
 * The query of a view or materialized view: its SQL text and its select list items.
 */
package oracle.javatools.db.sql;

import oracle.javatools.db.AbstractDBObject;
import oracle.javatools.db.DBObject;

/**
 * A query.
 */
public class SQLQuery extends AbstractDBObject {
  public static final String TYPE = "SQL QUERY";

  public SQLQuery() {
    super();
  }

  public String getType() {
    return TYPE;
  }

  public DBObject getParent() {
    return m_owner instanceof DBObject ? (DBObject) m_owner : null;
  }

  /** The object whose query this is (a view, a materialized view). */
  public void setParent(SQLQueryOwner owner) {
    m_owner = owner;
  }

  private transient SQLQueryOwner m_owner;

  public String getSQLText() {
    return (String) getProperty("sqlText");
  }

  public void setSQLText(String text) {
    setProperty("sqlText", text);
  }

  public SelectObject[] getSelectObjects() {
    return getChildSupport("selectObjects").getChildArray(SelectObject.class);
  }
}
