/*
 * The variants of one query type read from a queries element: each query child holds a sql child
 * and may carry minversion and maxversion attributes. getQuery picks the first variant whose range
 * holds the database version of the connection; a variant without a range fits every version.
 */
package oracle.dbtools.raptor.query;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.db.DBUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Queries of one type, chosen by database version.
 */
public class ObjectQueries {
    private final List<Query> m_queries = new ArrayList<Query>();

    /**
     * @param queriesNode the queries element; null gives no queries
     */
    public ObjectQueries(Node queriesNode) {
        if (queriesNode == null) {
            return;
        }
        for (Node n = queriesNode.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "query".equals(n.getNodeName())) {
                Element q = (Element) n;
                String sql = null;
                for (Node c = q.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element && "sql".equals(c.getNodeName())) {
                        sql = c.getTextContent().trim();
                    }
                }
                if (sql != null) {
                    m_queries.add(new Query(sql, attr(q, "minversion"), attr(q, "maxversion")));
                }
            }
        }
    }

    private static String attr(Element e, String name) {
        String v = e.getAttribute(name);
        return (v == null || v.length() == 0) ? null : v;
    }

    /** @return the query for the connection of that name (its version looked up through DBUtil) */
    public Query getQuery(String connName) {
        Connection conn = null;
        try {
            conn = DBUtil.getConnectionResolver().getConnection(connName);
        } catch (Exception e) {
            Logger.getLogger(ObjectQueries.class.getName()).log(Level.FINE, e.getMessage(), e);
        }
        return getQuery(conn);
    }

    /** @return the first query whose version range holds the connection's database version */
    public Query getQuery(Connection conn) {
        int[] version = version(conn);
        for (Query q : m_queries) {
            if (fits(version, q.getMinVersion(), q.getMaxVersion())) {
                return q;
            }
        }
        return null;
    }

    private static int[] version(Connection conn) {
        if (conn == null) {
            return null;
        }
        try {
            DatabaseMetaData md = conn.getMetaData();
            return new int[] { md.getDatabaseMajorVersion(), md.getDatabaseMinorVersion() };
        } catch (Exception e) {
            return null;
        }
    }

    /** With no known version only a variant without a range fits. */
    private static boolean fits(int[] version, String min, String max) {
        if (min == null && max == null) {
            return true;
        }
        if (version == null) {
            return false;
        }
        return (min == null || compare(version, min) >= 0) && (max == null || compare(version, max) <= 0);
    }

    private static int compare(int[] version, String bound) {
        String[] parts = bound.trim().split("\\.");
        for (int i = 0; i < 2; i++) {
            int b = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            if (version[i] != b) {
                return version[i] < b ? -1 : 1;
            }
        }
        return 0;
    }
}
