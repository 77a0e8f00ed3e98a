/*
 * A view: a relation defined by a query; its columns are those the query selects.
 */
package oracle.javatools.db;

import oracle.javatools.db.sql.SQLQuery;
import oracle.javatools.db.sql.SQLQueryOwner;

/**
 * A database view.
 */
public class View extends Relation implements SQLQueryOwner {
  public static final String TYPE = "VIEW";

  public View() {
    super();
  }

  public View(String name, Schema schema) {
    super(name, schema);
  }

  public String getType() {
    return TYPE;
  }

  /** The query text of the view. */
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
}
