/*
 * Builds the query of a view or materialized view from its SQL text against a provider and a
 * default schema: the text is checked (quotes, parentheses) and kept as the owner's query.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.javatools.db.sql.ParserUtils;
import oracle.javatools.db.sql.SQLQuery;
import oracle.javatools.db.sql.SQLQueryException;
import oracle.javatools.db.sql.SQLQueryOwner;

/**
 * Builds SQL queries for query owners.
 */
public class OracleSQLQueryBuilder {
  private SQLQuery m_query;

  /** A builder for queries of the provider, unqualified names being in the default schema. */
  public OracleSQLQueryBuilder(DBObjectProvider pro, Schema defaultSchema) {
  }

  /**
   * Builds the query of the owner from the SQL text.
   * @throws SQLQueryException when the text is empty or does not check out
   */
  public void buildQuery(String sql, SQLQueryOwner owner) throws SQLQueryException {
    if (sql == null || sql.trim().length() == 0) {
      throw new SQLQueryException("No query text");
    }
    ParserUtils.getColumnNames(sql, ParserUtils.ExpressionType.VALUE);
    SQLQuery query = new NonDeclarativeSQLQuery(sql.trim());
    query.setParent(owner);
    m_query = query;
  }

  /** The query last built, or null. */
  public SQLQuery getSQLQuery() {
    return m_query;
  }
}
