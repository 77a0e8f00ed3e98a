/*
 * The store of shared queries, one per program, keyed by primary key. Queries are put in by the
 * code that defines them and found again by QueryCache.
 */
package oracle.dbtools.raptor.query.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared queries by primary key.
 */
public class QueryDB {
    private static final QueryDB s_db = new QueryDB();

    private final Map<String, QueryItem> m_items = new ConcurrentHashMap<String, QueryItem>();

    public static QueryDB getDatabase() {
        return s_db;
    }

    /** Stores a shared query, replacing one with the same key. */
    public void putSharedQuery(QueryItem item) {
        m_items.put(item.getPk(), item);
    }

    /** @return the shared query with that key, or null */
    public QueryItem findSharedQuery(String pk) {
        return m_items.get(pk);
    }
}
