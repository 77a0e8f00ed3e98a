/*
 * An object defined by a query (a view, a materialized view).
 */
package oracle.javatools.db.sql;

/**
 * Owner of a query.
 */
public interface SQLQueryOwner {
  SQLQuery getSQLQuery();

  void setSQLQuery(SQLQuery query);
}
