/*
 * One SQL statement from a query definition, with the database version range it is meant for. A
 * query made from the primary key of a shared query reads its SQL from the shared-query store when
 * first asked.
 */
package oracle.dbtools.raptor.query;

import oracle.dbtools.raptor.query.db.QueryDB;
import oracle.dbtools.raptor.query.db.QueryItem;

/**
 * A SQL statement chosen by database version.
 */
public class Query {
    private String m_pk;
    private String m_sql;
    private String m_minVersion;
    private String m_maxVersion;

    /** A query read from a query definition file. */
    Query(String sql, String minVersion, String maxVersion) {
        m_sql = sql;
        m_minVersion = minVersion;
        m_maxVersion = maxVersion;
    }

    /** A shared query, known by its primary key in the shared-query store. */
    public Query(String pk) {
        m_pk = pk;
    }

    /** @return the SQL text, or null when a shared query is no longer stored */
    public String getSql() {
        if (m_sql == null && m_pk != null) {
            QueryItem qi = QueryDB.getDatabase().findSharedQuery(m_pk);
            m_sql = (qi != null) ? qi.getSql() : null;
        }
        return m_sql;
    }

    /** @return the lowest database version this query is for, or null for any */
    public String getMinVersion() {
        return m_minVersion;
    }

    /** @return the highest database version this query is for, or null for any */
    public String getMaxVersion() {
        return m_maxVersion;
    }
}
