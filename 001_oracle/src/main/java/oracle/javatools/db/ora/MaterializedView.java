/*
 * A materialized view: a table whose rows are the stored result of a query.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.sql.SQLQuery;
import oracle.javatools.db.sql.SQLQueryOwner;

/**
 * A materialized view.
 */
public class MaterializedView extends Table implements SQLQueryOwner {
  public static final String TYPE = "MATERIALIZED VIEW";

  public MaterializedView() {
    super();
  }

  public MaterializedView(String name, Schema schema) {
    super(name, schema);
  }

  @Override
  public String getType() {
    return TYPE;
  }

  public String getQueryText() {
    return (String) getProperty("queryText");
  }

  public void setQueryText(String text) {
    setProperty("queryText", text);
  }

  /** The defining query. */
  public SQLQuery getSQLQuery() {
    return (SQLQuery) getProperty("SQLQuery");
  }

  public void setSQLQuery(SQLQuery query) {
    setProperty("SQLQuery", query);
  }

  /** How the view is refreshed. */
  public enum RefreshMethod {
    FAST, COMPLETE, FORCE, NEVER
  }

  public RefreshMethod getRefreshMethod() {
    return (RefreshMethod) getProperty("refreshMethod");
  }

  public void setRefreshMethod(RefreshMethod refreshMethod) {
    setProperty("refreshMethod", refreshMethod);
  }

  /** When the view was last refreshed. */
  public java.util.Date getLastRefreshDate() {
    return (java.util.Date) getProperty("lastRefreshDate");
  }
}
