/*
 * One shared query in the shared-query store: its primary key and its SQL text.
 */
package oracle.dbtools.raptor.query.db;

/**
 * A stored shared query.
 */
public class QueryItem {
    private final String m_pk;
    private final String m_sql;

    public QueryItem(String pk, String sql) {
        m_pk = pk;
        m_sql = sql;
    }

    public String getPk() {
        return m_pk;
    }

    public String getSql() {
        return m_sql;
    }
}
