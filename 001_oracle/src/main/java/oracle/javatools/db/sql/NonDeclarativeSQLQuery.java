/*
 * A query kept only as SQL text, without a parsed select list.
 */
package oracle.javatools.db.sql;

/**
 * A raw-text query.
 */
public class NonDeclarativeSQLQuery extends SQLQuery {
  public NonDeclarativeSQLQuery() {
    super();
  }

  public NonDeclarativeSQLQuery(String sqlText) {
    super();
    setSQLText(sqlText);
  }
}
