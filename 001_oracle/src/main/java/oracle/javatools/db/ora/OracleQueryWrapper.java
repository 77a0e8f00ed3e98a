/*
 * A query wrapper for the databases of this package: the query text passes through the database's
 * dictionary queries (getQuery), which may point it at other dictionary views, before it runs.
 */
package oracle.javatools.db.ora;

import java.util.List;

import oracle.javatools.db.execute.QueryWrapper;

/**
 * Wraps a dictionary query of a BaseOracleDatabase.
 */
public class OracleQueryWrapper extends QueryWrapper {
  /**
   * @param db the database the query runs on
   * @param query the query text
   * @param params its bind values, in order
   */
  public OracleQueryWrapper(BaseOracleDatabase db, String query, Object... params) {
    super(db, db.getOracleQueries().getQuery(query), params);
  }

  /**
   * @param db the database the query runs on
   * @param query the query text
   * @param params its bind values, in order
   */
  public OracleQueryWrapper(BaseOracleDatabase db, String query, List params) {
    super(db, db.getOracleQueries().getQuery(query), params);
  }
}
