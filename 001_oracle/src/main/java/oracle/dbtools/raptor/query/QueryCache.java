/*
 * Offers two separate lookups: getQuery finds a shared query in the QueryDB database and wraps its
 * primary key in a new Query, while putQuery and getQueries store and read query lists in a static
 * map keyed by id.
 */
package oracle.dbtools.raptor.query;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.dbtools.raptor.query.db.QueryDB;
import oracle.dbtools.raptor.query.db.QueryItem;

public class QueryCache {
    private static Map<String,List<Query>> _queries = new HashMap<String,List<Query>>();
    
    public static Query getQuery(String id) {
        QueryItem qi = QueryDB.getDatabase().findSharedQuery(id);
        if(qi!=null)
        {
            return new Query(qi.getPk());
        }
        return null;
    }
    
    public static synchronized void putQuery(String id, List<Query> qList) {
        _queries.put(id, qList);
    }
    
    public static synchronized List<Query> getQueries(String id) {
        return _queries.get(id);
    }
}
