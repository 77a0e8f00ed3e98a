/*
 * Loads an XML resource of query definitions once per resource path and keeps the parsed result in
 * a static map. The /source element holds queryType children, and each one's id attribute maps to
 * an ObjectQueries built from its queries child. Callers then pick a Query by type and by either a
 * connection name or a live Connection, and the choice is delegated to ObjectQueries. A missing
 * resource, a document without /source or a parse failure yields null and is not cached, so later
 * calls try to load it again.
 */
package oracle.dbtools.raptor.query;

import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.utils.XMLHelper;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class QueryXMLSupport {
    
    /**
     * Cache keyed by resource path; only fully parsed documents are stored here.
     */
    private static Map<String, QueryXMLSupport> s_sql = new HashMap<String, QueryXMLSupport>();
    
    private Map<String, ObjectQueries> m_queryMap;
    
    public static QueryXMLSupport getQueryXMLSupport(String path) {
        QueryXMLSupport support = s_sql.get(path);
        if (support == null) {
            // Class.getResource resolves a path without a leading '/' relative to this class's
            // package.
            URL u = QueryXMLSupport.class.getResource(path);
            if (u != null) {
                DOMParser parser = new DOMParser();
                // Drops whitespace-only text nodes so child lookups see only elements.
                parser.setPreserveWhitespace(false);
                InputStream in = null;
                try {
                    in = u.openStream();
                    parser.parse(in);
                    XMLDocument doc = parser.getDocument();
                    Node srcNode = XMLHelper.getChildNode(doc, "/source");
                    if (srcNode != null) {
                        Map<String, ObjectQueries> queryMap = new HashMap<String, ObjectQueries>();
                        XMLNode[] typeNodes = XMLHelper.getChildNodes(srcNode, "queryType");
                        for (int i = 0, count = typeNodes.length; i < count; i++) {
                            XMLNode typeNode = typeNodes[i];
                            String typeName = XMLHelper.getAttributeNode(typeNode, "id");
                            ObjectQueries q = new ObjectQueries((XMLNode)XMLHelper.getChildNode(typeNode, "queries"));
                            queryMap.put(typeName, q);
                        }
                        support = new QueryXMLSupport(queryMap);
                        s_sql.put(path, support);
                    }
                } catch (Exception e) {
                    // Any parse or I/O failure is logged with the first stack frame as its
                    // message, and support stays null.
                    Logger.getLogger(QueryXMLSupport.class.getName()).log(Level.WARNING,e.getStackTrace()[0].toString(), e);

                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                }
            }
        }
        return support;
    }


    private QueryXMLSupport(Map<String, ObjectQueries> queries) {
        m_queryMap = queries;
    }

    public Query getQuery(String type, String connName) { 
        ObjectQueries queries = m_queryMap.get(type);
        // An unknown type gives null rather than an exception.
        return (queries != null) ? queries.getQuery(connName) : null;
    }
    
    public Query getQuery(String type, Connection conn) { 
        ObjectQueries queries = m_queryMap.get(type);
        return (queries != null) ? queries.getQuery(conn) : null;
    }
}
