/*
 * Hands out JDBC connections from two JNDI DataSources: one for ordinary user work and one for
 * admin work. Their lookup names come from WSProperties, and the DataSources stay cached in static
 * fields until unloadDataSources clears them. The query helpers prepare a statement, bind every
 * parameter as a string in order, and either run an update or return a ResultSet. Convenience
 * overloads open an admin connection and close it in a finally block. Publishing a feature type
 * gathers primary-key columns, view base tables and XML descriptions, calls the stored procedure
 * text from WFSQueryRepository, then records the change for the cache and grants rights on the
 * same connection.
 */
package oracle.spatial.wfs.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.MessageFormat;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.util.Logger;
import oracle.spatial.wfs.console.FeatureHandler;
import oracle.spatial.wfs.console.PublishInfo;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.WSProperties;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.xdb.XMLType;

public class DBUtil {
    private static Logger logger = Logger.getLogger("oracle.spatial.wfs.db.DBUtil");
    /**
     * The values of these property keys are the JNDI names that loadDataSources looks up.
     */
    private static final String PROP_USER_CONNECTION_NAME = "WFS_CONSOLE_USER_CONN_NAME";
    private static final String PROP_ADMIN_CONNECTION_NAME = "WFS_CONSOLE_CONN_NAME";
    /**
     * Null means the DataSource has not been looked up yet or was cleared; each getter checks only
     * its own field, but loadDataSources always reassigns both.
     */
    private static DataSource adminDS, userDS;

    /**
     * Only static members exist, so no instance is ever created.
     */
    private DBUtil() {
    }

    /**
     * Reset the DataSources so that they are looked up again on the next connection request
     */
    public static void unloadDataSources() {
        // Clearing both makes the next getDBUserConnection or getDBAdminConnection call
        // loadDataSources again, so changed property values take effect.
        adminDS = null;
        userDS  = null;
    }

    /**
     * Load information for connections to the database: for both regular users as well as ADMIN privilege
     * connections
     */
    private static void loadDataSources() {
        String userConnectionName = WSProperties.getProperty(PROP_USER_CONNECTION_NAME);
        String adminConnectionName = WSProperties.getProperty(PROP_ADMIN_CONNECTION_NAME);

        Context    ctx = null;

        try {
            ctx = new InitialContext();
            // The user DataSource is looked up first; if that lookup throws, the admin lookup
            // never runs and adminDS keeps its previous value. The NamingException is logged and
            // swallowed, so this method returns normally even when a field is still null.
            userDS = (DataSource) ctx.lookup(userConnectionName);
            adminDS = (DataSource) ctx.lookup(adminConnectionName);
        } catch (NamingException ne) {
            logger.error("Error on " + PROP_USER_CONNECTION_NAME + " DataSource");
            logger.error(ne);
        } finally {
            // The context is closed even after a failed lookup; a failure while closing is only
            // logged.
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException ne) {
                    logger.error("Error closing InitialContext");
                    logger.error(ne);
                }
            }
        }
    }

    /**
     * Get a connection to the database with regular user privileges
     *
     * @return an active connection
     */
    public static OracleConnection getDBUserConnection() {
        try {
            // The lookup is lazy and happens only while userDS is null.
            if (userDS == null) {
                loadDataSources();
            }
            // The connection obtained through CacheLoader from the cached DataSource is passed to
            // JDBCAdapter to get the Oracle-specific connection type this method returns.
            return JDBCAdapter.getOracleConnection(CacheLoader.getConnection(userDS));
        } catch (Exception e) {
            logger.error("Error retrieving datasource for " + PROP_USER_CONNECTION_NAME + ": ");
            logger.error(e);
            throw new RuntimeException("Error retrieving datasource.", e);
        }
    }

    /**
     * Null-tolerant, and a SQLException on close is logged instead of thrown, so calls in finally
     * blocks do not replace the exception that is already propagating.
     */
    public static void close(Connection conn) {
        if (conn == null) {
            return;
        }
        try {
            conn.close();
        } catch (SQLException e) {
            logger.error("Error closing DB connection");
            logger.error(e);
        }
    }

    /**
     * Get a connection to the database with ADMIN privileges
     *
     * @return an active connection
     */
    public static OracleConnection getDBAdminConnection() {
        try {
            if (adminDS == null) {
                loadDataSources();
            }
            return JDBCAdapter.getOracleConnection(CacheLoader.getConnection(adminDS));
        } catch (Exception e) {
            logger.error("Error retrieving datasource for " + PROP_ADMIN_CONNECTION_NAME + ": ");
            logger.error(e);
            throw new RuntimeException("Error retrieving datasource.", e);
        }
    }

    /**
     * Execute a query using ADMIN privileges connection
     *
     * @throws SQLException
     */
    public static ResultSet executeQuery(String sqlQuery) throws SQLException {
        OracleConnection conn = null;
        try {
            // Delegates with null parameters, so nothing is bound; the rows are copied into a
            // CachedRowSet before the finally block closes the connection.
            conn = getDBAdminConnection();
            CachedRowSet rowSet = RowSetProvider.newFactory().createCachedRowSet();
            rowSet.populate(executeQuery(conn, sqlQuery, null));
            return rowSet;

        } finally {
            close(conn);
        }
    }

    /**
     * Execute a query using ADMIN privileges connection
     *
     * @throws SQLException
     */
    public static ResultSet executeQuery(String sqlQuery, String[] sqlParams) throws SQLException {
        OracleConnection conn = null;
        try {
            conn = getDBAdminConnection();
            CachedRowSet rowSet = RowSetProvider.newFactory().createCachedRowSet();
            rowSet.populate(executeQuery(conn, sqlQuery, sqlParams));
            return rowSet;
        } finally {
            close(conn);
        }
    }

    /**
     * Execute a query with a given connection and statement parameters
     *
     * @param conn an active connection
     * @throws SQLException
     */
    public static ResultSet executeQuery(OracleConnection conn,
                                         String sqlQuery,
                                         String[] sqlParams) throws SQLException {
        // Passing false selects the executeQuery path, so a ResultSet is returned.
        return executeQuery(conn, sqlQuery, sqlParams, false);
    }

    /**
     * Execute a query with a given connection and statement parameters
     *
     * @param conn an active connection
     * @param executeUpdate executeUpdate or executeQuery
     * @return the result set, or null when executeUpdate is used
     * @throws SQLException
     */
    public static ResultSet executeQuery(OracleConnection conn,
                                         String sqlQuery,
                                         String[] params,
                                         boolean executeUpdate) throws SQLException {
        OraclePreparedStatement statement = null;
        ResultSet results = null;

        statement = (OraclePreparedStatement) conn.prepareStatement(sqlQuery);

        // JDBC positions are 1-based, so params[i] goes to placeholder i+1. For example,
        // {"ROADS","SCOTT"} against PKEY_QUERY binds table_name=ROADS and owner=SCOTT. A null or
        // empty array binds nothing, and the array length must match the number of placeholders.
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                statement.setString(i + 1, params[i]);
            }
        }
        // On the update path the update count is discarded, results stays null and the statement
        // is closed; on the query path the statement closes with the returned result set.
        if (executeUpdate) {
            statement.executeUpdate();
            statement.close();
        } else {
            results = statement.executeQuery();
            statement.closeOnCompletion();
        }
        // Logging happens only after execution succeeds; a failing statement throws before
        // reaching this line.
        logger.finest("Executing query: " + sqlQuery);
        return results;
    }

    /**
     * Notify the cache of a published feature type and grant rights afterwards.
     *
     * @param datasrcName namespace URL of the feature type
     * @param ftName
     */
    private static void notifyCache(OracleConnection conn, String datasrcName, String ftName)
            throws SQLException {
        // Two calls run in sequence on the caller's connection; the grant runs only if the
        // notification succeeded, because an exception from the first block propagates.
        CallableStatement stmt = null;
        try {
            // Binds the namespace URL and the feature type name; the timestamp argument is
            // supplied as sysdate in the SQL text.
            stmt = conn.prepareCall(WFSQueryRepository.NOTIFY_PUBLISH_TO_CACHE_THREAD);
            stmt.setString(1, datasrcName);
            stmt.setString(2, ftName);
            stmt.execute();
        } finally {
            Util.close(stmt);
        }
        try {
            // The grant call has no placeholders, so nothing is bound before execute.
            stmt = conn.prepareCall(WFSQueryRepository.GRANT_RIGHTS);
            stmt.execute();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Publish a feature
     *
     * @param feature contains all required information for publishing a feature
     * @throws SQLException
     */
    public static boolean publishFeature(PublishInfo feature) throws SQLException {
        OracleConnection conn = null;
        CallableStatement stmt = null;
        try {
            conn = getDBAdminConnection();
            String tmpDescriptionXSDFile = feature.getDescriptionXSDFile();

            //populate with parameters for publishing the feature type
            stmt = conn.prepareCall(WFSQueryRepository.PUBLISH_FEATURES_CALL);

            // dataSrc is OWNER.TABLE; owner SCOTT with table ROADS gives "SCOTT.ROADS".
            stmt.setString(1, feature.getOwner() + "." + feature.getTableName());
            stmt.setString(2, feature.getNamespaceURL());
            stmt.setString(3, feature.getFeatureName());
            stmt.setString(4, feature.getNamespaceAlias());
            XMLType descriptionFileInstance = null;
            String fileName = null;
            // Only the exact, case-sensitive string "TRUE" selects the generated default
            // description; any other value, including null, uses the supplied description.
            if ("TRUE".equals(feature.getIsFeatureConstructor())) {
                fileName = FeatureHandler.getDefaultTableDescriptionFile(feature);
            } else {
                fileName = feature.getDescriptionFile();
            }

            // The chosen string becomes the featureDesc argument through XMLType.createXML on this
            // connection.
            descriptionFileInstance = XMLType.createXML(conn, fileName);
            stmt.setObject(5, descriptionFileInstance);
            // This overload opens and closes its own admin connection rather than reusing conn.
            // The result is semicolon-joined, e.g. "ID;SEQ", and it is bound both as pkeyCol here
            // and as viewTablepkeyCol for views.
            String columnNames = getFeatureColumns(feature.getTableName(), feature.getOwner());
            stmt.setString(6, columnNames);

            // One descriptor for the MDSYS.STRINGLIST collection type serves both array arguments,
            // positions 7 and 12.
            ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("MDSYS.STRINGLIST", conn);
            // The comma-separated string becomes array elements: "a,b" gives two. String.split
            // drops trailing empty strings, so "a,b," also gives two.
            stmt.setArray(7, new ARRAY(arrayDescriptor, conn, feature.getCmStr().split(",")));

            stmt.setString(8, feature.getSpatialColumnName());

            // isGML3 is "Y" only for the exact version "1.1.0"; any other version, including null,
            // gives "N".
            stmt.setString(9, "1.1.0".equals(feature.getVersion()) ? "Y" : "N");

            // For a view (matched case-insensitively), viewTableName receives the base tables as
            // OWNER.TABLE joined by ';', and viewTablepkeyCol repeats the key list. Any other
            // object type gets empty strings for both.
            if ("VIEW".equalsIgnoreCase(feature.getObjectType())) {
                String referencedTableName = getReferencedColumns(conn, feature.getTableName());
                stmt.setString(10, referencedTableName);
                stmt.setString(11, columnNames);
            } else {
                stmt.setString(10, "");
                stmt.setString(11, "");
            }
            stmt.setArray(12, new ARRAY(arrayDescriptor, conn, feature.getMandatoryColumnInfo().split(",")));
            stmt.setString(13, feature.getVersion());

            // The XSD argument is optional: a null or empty value binds a typed SQL NULL of
            // SYS.XMLTYPE, and anything else is turned into an XMLType.
            if (tmpDescriptionXSDFile == null || tmpDescriptionXSDFile.isEmpty()) {
                // 2007: Oracle OPAQUE type code
                stmt.setNull(14, 2007, "SYS.XMLTYPE");
            } else {
                descriptionFileInstance = XMLType.createXML(conn, feature.getDescriptionXSDFile());
                stmt.setObject(14, descriptionFileInstance);
            }
            stmt.setString(15, feature.getCustomSrsNamePrefixes());
            // JDBC execute returns true only when the first result is a ResultSet, so this value
            // does not report success; failure arrives as a SQLException.
            boolean res = stmt.execute();
            // The cache is notified only after the publish call has executed; if notification or
            // the grant throws, this method throws even though publishing already ran.
            notifyCache(conn, feature.getNamespaceURL(), feature.getFeatureName());

            return res;

        } finally {
            // The statement is closed before the connection, on success and on failure alike.
            Util.close(stmt);
            close(conn);
        }
    }

    /**
     * Unpublishes/removes a feature
     *
     * @param params contains necessary parameters for unpublishing a feature
     * @throws SQLException
     */
    public static boolean unpublishFeature(String[] params) throws SQLException {
        OracleConnection conn = null;
        try {
            conn = getDBAdminConnection();
            return unpublishFeature(conn, params);
        } finally {
            close(conn);
        }
    }

    /**
     * Unpublishes/removes a feature
     *
     * @param params contains necessary parameters for unpublishing a feature
     * @throws SQLException
     */
    public static boolean unpublishFeature(OracleConnection conn, String[] params)
            throws SQLException {
        // An array with fewer than four entries is rejected with an unchecked RuntimeException
        // before any database call; only params[0] and params[1] are bound.
        if (params.length < 4) {
            String message = "Not enough parameters for unpublishing feature!";
            logger.error(message);
            throw new RuntimeException(message);
        }
        CallableStatement stmt = null;
        int i = 0;

        String procStr = "{CALL mdsys.SDO_WFS_PROCESS.DropFeatureType(?,?)}";
        StringBuffer param = null;

        stmt = conn.prepareCall(procStr);
        try {
            // The first two array entries fill the procedure's two positional arguments in order.
            stmt.setString(1, params[0]);
            stmt.setString(2, params[1]);
            return stmt.execute();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Return a string of all the primary key columns for a table
     *
     * @param tableName
     * @param owner of the table
     * @return the string of the primary key columns of a given table
     * @throws SQLException
     */
    public static String getFeatureColumns(String tableName, String owner) throws SQLException {
        // Opens its own admin connection and closes it once the key list is built.
        OracleConnection conn = null;
        try {
            conn = getDBAdminConnection();
            return getFeatureColumns(conn, tableName, owner);
        } finally {
            close(conn);
        }
    }

    public static String getFeatureColumns(OracleConnection conn, String tableName, String owner)
            throws SQLException {
        // The placeholders take table name first, then owner. The dictionary comparison is exact,
        // so "roads" does not match a table stored as ROADS.
        ResultSet rs = executeQuery(conn,
                WFSQueryRepository.PKEY_QUERY,
                new String[]{tableName, owner});
        StringBuffer columns = new StringBuffer("");
        if (rs != null) {
            try {
                while (rs.next()) {
                    // Rows come in constraint position order, so a composite key keeps its order:
                    // "ID;" then "SEQ;" becomes "ID;SEQ" once the final ';' is removed.
                    columns.append(rs.getString(1) + ";");
                }
            } finally {
                rs.close();
            }
            if (columns.length() > 0) {
                columns.deleteCharAt(columns.length() - 1);
            }
        }
        return columns.toString();
    }

    /**
     * Get the table(s) referenced in the view using user dependencies table
     *
     * @throws SQLException
     */
    public static String getReferencedColumns(OracleConnection conn, String viewName)
            throws SQLException {
        // user_dependencies covers only objects in the connected user's schema, so the view is
        // matched within that schema.
        ResultSet rs = executeQuery(conn,
                WFSQueryRepository.VIEW_REFERENCED_TABLE_QUERY,
                new String[]{viewName});
        StringBuffer refTablesStr = new StringBuffer("");
        if (rs != null) {
            try {
                while (rs.next()) {
                    // Each row adds OWNER.NAME followed by ';', e.g. "SCOTT.ROADS;SCOTT.CITIES" after
                    // the trailing separator is removed; with no rows the result is an empty string.
                    refTablesStr.append(rs.getString(1) + "." + rs.getString(2) + ";");
                }
            } finally {
                rs.close();
            }
            if (refTablesStr.length() > 0) {
                refTablesStr.deleteCharAt(refTablesStr.length() - 1);
            }
        }
        return refTablesStr.toString();
    }

    /**
     * Return the Result Set meta data of a given table
     *
     * @throws SQLException
     */
    public static ResultSetMetaData getMetaData(OracleConnection conn, String tableName) throws SQLException {
        // A table name cannot be a bind parameter, so it is first checked by qualifiedSqlName and
        // then substituted into SELECT_ALL_QUERY with MessageFormat. The query matches no rows and
        // is used only for its column metadata.
        ResultSet rs = executeQuery(conn,
                MessageFormat.format(WFSQueryRepository.SELECT_ALL_QUERY, qualifiedSqlName(conn, tableName)), null);
        ResultSetMetaData rsmd = null;
        try {
            // A failure reading metadata is logged and passed on to the caller, like errors from
            // running the query itself. A copy of the metadata stays readable once the result set
            // and its statement are closed.
            CachedRowSet copy = RowSetProvider.newFactory().createCachedRowSet();
            copy.populate(rs);
            rsmd = copy.getMetaData();
        } catch (SQLException e) {
            logger.error("Couldn't retrieve table metadata: " + tableName);
            throw e;
        } finally {
            rs.close();
        }
        return rsmd;
    }

    /**
     * Verify with the database that the given name is a valid (optionally qualified) SQL name
     *
     * @return the name as returned by DBMS_ASSERT
     * @throws SQLException if the name is not a valid qualified SQL name
     */
    private static String qualifiedSqlName(OracleConnection conn, String name) throws SQLException {
        // DBMS_ASSERT.QUALIFIED_SQL_NAME raises a database error for an invalid name, which
        // reaches the caller as a SQLException from executeQuery; a valid name is returned.
        PreparedStatement stmt = conn.prepareStatement("select sys.dbms_assert.qualified_sql_name(?) from dual");
        try {
            stmt.setString(1, name);
            ResultSet rs = stmt.executeQuery();
            try {
                if (!rs.next()) {
                    throw new SQLException("Invalid table name: " + name);
                }
                return rs.getString(1);
            } finally {
                // Nested finally blocks close the result set before its statement, even when the
                // name is rejected.
                rs.close();
            }
        } finally {
            stmt.close();
        }
    }

    public static boolean publishFeature(String[] params) throws SQLException {
        OracleConnection conn = null;
        try {
            conn = DBUtil.getDBAdminConnection();
            return publishFeature(conn, params);
        } finally {
            close(conn);
        }
    }

    public static boolean publishFeature(OracleConnection conn, String[] params) throws SQLException {
        if (params.length < 10) {
            logger.severe("Not enough parameters for publishing feature!");
            throw new RuntimeException("Not enough parameters for publishing feature!");
        }

        CallableStatement cs = null;
        int j = 0;

        cs = conn.prepareCall(WFSQueryRepository.PUBLISH_FEATURES_CALL);
        try {
            cs.setString(1, params[j++]);
            cs.setString(2, params[j++]);
            cs.setString(3, params[j++]);
            cs.setString(4, params[j++]);
            cs.setString(5, params[j++]);
            cs.setString(6, params[j++]);
            cs.setString(7, params[j++]);
            cs.setString(8, params[j++]);
            cs.setString(9, params[j++]);
            cs.setString(10, params[j++]);

            return cs.execute();
        } finally {
            Util.close(cs);
        }
    }

    // Accepts [schema.]object names made of plain or double-quoted Oracle identifiers
    private static String checkedObjectName(String name) throws SQLException {
        if (name == null) {
            throw new SQLException("Invalid object name: null");
        }
        for (String part : name.split("\\.", -1)) {
            if (!part.matches("[A-Za-z][A-Za-z0-9_$#]*") && !part.matches("\"[^\"\\u0000]+\"")) {
                throw new SQLException("Invalid object name: " + name);
            }
        }
        return name;
    }
}
