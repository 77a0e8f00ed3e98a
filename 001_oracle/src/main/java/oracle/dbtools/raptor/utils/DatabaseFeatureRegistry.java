/*
 * Decides which optional database features a JDBC connection supports. Feature definitions are
 * read once, on first use, from XML descriptor files listed under an extension hook. Each feature
 * is backed either by a probe query or by a class implementing DatabaseFeature. initializeFeatures
 * must run for a connection before isFeatureEnabled can return true, because it tests every known
 * feature against that connection and caches the booleans. cleanupFeatures drops that cache, and
 * the weak map also drops it once the connection is no longer reachable.
 */
package oracle.dbtools.raptor.utils;

import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.ide.extension.ElementName;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.query.ObjectQueries;
import oracle.dbtools.raptor.query.Query;
import oracle.dbtools.util.Logger;
import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;
import oracle.javatools.data.HashStructure;
import oracle.javatools.util.ModelUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class DatabaseFeatureRegistry {
    private static final String NS = "http://xmlns.oracle.com/sqldeveloper/sqldev-feature";
    /**
     * The hook is looked up by this element name qualified by the namespace above.
     */
    private static final ElementName ELEMENT_NAME = new ElementName(NS, "sqldev-feature-hook");

    /**
     * One shared instance serves every query-backed feature, keyed by feature id.
     */
    private static class QueryFeatures implements DatabaseFeature {
        private QueryFeatures() {
            super();
        }

        @Override
        public boolean isFeatureEnabled(Connection conn, String id) {
            ObjectQueries oq = m_queries.get(id);
            if (oq != null) {
                Query q = oq.getQuery(conn);
                if (q != null) {
                    String sql = q.getSql();
                    DBUtil util = DBUtil.getInstance(conn);
                    return util.executeReturnOneCol(sql) != null;
                }
            }
            return false;
        }

        /**
         * Registering the same id again replaces its earlier queries.
         */
        void registerFeature(String id, XMLNode elem) {
            ObjectQueries queries = new ObjectQueries(elem);
            m_queries.put(id, queries);
        }

        private Map<String, ObjectQueries> m_queries = new HashMap<String, ObjectQueries>();
    }

    /**
     * Weak keys let a closed, unreferenced connection's cache be collected even when
     * cleanupFeatures is never called.
     */
    private static Map<Connection, Map<String, Boolean>> s_features = new WeakHashMap<Connection, Map<String, Boolean>>();
    private static Map<String, DatabaseFeature> s_knownFeatures;

    /**
     * An uninitialized connection or an unknown id gives false, never an error.
     */
    public static boolean isFeatureEnabled(Connection conn, String id) {
        Map<String, Boolean> features = s_features.get(conn);
        if (features == null) {
            return false;
        }
        Boolean enabled = features.get(id);
        return (enabled != null && enabled);
    }

    private static Map<String, DatabaseFeature> getFeatures() {
        // loadFeatures always returns a map, possibly empty, so loading happens once. Descriptors
        // registered later are not seen.
        if (s_knownFeatures == null) {
            s_knownFeatures = loadFeatures();
        }
        // Callers get a read-only view, so the cached definitions can only change here.
        return Collections.unmodifiableMap(s_knownFeatures);
    }

    private static Map<String, DatabaseFeature> loadFeatures() {
        Map<String, DatabaseFeature> features = new HashMap<String, DatabaseFeature>();
        HashStructureHook hook =
            (HashStructureHook)ExtensionRegistry.getExtensionRegistry().getHook(ELEMENT_NAME);
        // Without the hook, no features exist and the empty map is returned.
        if (hook != null) {
            // Ids that name the same class share one instance, so each class is constructed once.
            Map<String, DatabaseFeature> classnameMap = new HashMap<String, DatabaseFeature>();
            QueryFeatures queryFeature = null;
            @SuppressWarnings("unchecked")
            List descriptors = hook.getHashStructure().getAsList("feature-descriptor");
            if (descriptors != null) {
                for (Object o: descriptors) {
                    HashStructure hs = (HashStructure)o;
                    String path = HashStructureHook.getText(hs);
                    // The descriptor text is resolved as a classpath resource. A path that does
                    // not resolve is skipped without a log entry.
                    URL url = DatabaseFeatureRegistry.class.getResource(path);
                    if (url != null) {
                        InputStream in = null;
                        try {
                            DOMParser parser = new DOMParser();
                            // Dropping whitespace-only text nodes keeps stray blank text from
                            // being taken as the root's first child.
                            parser.setPreserveWhitespace(false);
                            in = url.openStream();
                            parser.parse(in);
                            XMLDocument doc = parser.getDocument();
                            Node root = doc.getFirstChild();
                            XMLNode[] featureNodes = XMLHelper.getChildNodes(root, "feature");
                            for (XMLNode node: featureNodes) {
                                String id = XMLHelper.getAttributeNode(node, "id");
                                Node child = XMLHelper.getChildNode(node, "queries");
                                // When a feature has both a queries child and a classname child,
                                // the queries child wins.
                                if (child != null) {
                                    if (child instanceof XMLNode) {
                                        if (queryFeature == null) {
                                            queryFeature = new QueryFeatures();
                                        }
                                        queryFeature.registerFeature(id, (XMLNode)child);
                                        features.put(id, queryFeature);
                                    }
                                } else {
                                    child = XMLHelper.getChildNode(node, "classname");
                                    if (child != null) {
                                        String clsName = null;
                                        Node txt = child.getFirstChild();
                                        if (txt instanceof Text) {
                                            clsName = txt.getTextContent();
                                        }
                                        // A missing or empty class name adds no entry for this id.
                                        if (ModelUtil.hasLength(clsName)) {
                                            DatabaseFeature feature = classnameMap.get(clsName);
                                            if (feature == null) {
                                                // A class that does not implement DatabaseFeature
                                                // makes asSubclass throw. The catch below handles
                                                // it.
                                                Class<? extends DatabaseFeature> cls =
                                                    Class.forName(clsName).asSubclass(DatabaseFeature.class);
                                                feature = cls.newInstance();
                                                classnameMap.put(clsName, feature);
                                            }
                                            features.put(id, feature);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.severe(DatabaseFeatureRegistry.class, 
                                          "Error parsing file " + url.toString(), 
                                          e);
                            e.printStackTrace();
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                }
            }
        }
        return features;
    }

    /**
     * Runs every feature check against conn synchronously and then replaces any cache held for it.
     */
    public static void initializeFeatures(Connection conn) {
        Map<String, Boolean> features = new HashMap<String, Boolean>();
        for (Map.Entry<String, DatabaseFeature> entry: getFeatures().entrySet()) {
            String id = entry.getKey();
            DatabaseFeature df = entry.getValue();
            // If a check throws, the loop ends before the put, so any earlier cache for conn is
            // kept.
            features.put(id, df.isFeatureEnabled(conn, id));
        }
        s_features.put(conn, features);
    }

    public static void cleanupFeatures(Connection conn) {
        s_features.remove(conn);
    }
}
