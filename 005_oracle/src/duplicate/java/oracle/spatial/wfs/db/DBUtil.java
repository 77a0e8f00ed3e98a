package oracle.spatial.wfs.db;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;

public class DBUtil {

    private static Logger logger = Logger.getLogger(DBUtil.class.getName());

    private DBUtil() {
    }

    public static OracleConnection getDBUserConnection() {
        final String CACHE_ID = "WFS_CONSOLE_USER_CACHE_ID1";
        String connectionName = WSProperties.getProperty("WFS_CONSOLE_USER_CONN_NAME");
        OracleConnection result = null;

        try {
            // if the connection is not saved in cache yet
            if (CacheLoader.getCache(CACHE_ID) == null) {
                // look up the datasource via JNDI, get a connection and save it in cache
                InitialContext ic = new InitialContext();
                DataSource dataSource = (DataSource)ic.lookup(connectionName);
                result = (OracleConnection) dataSource.getConnection();
                CacheLoader.load(CACHE_ID,result);
            } else {
                // if the connection is already in the cache then use it
                result = (OracleConnection) CacheLoader.getCacheConnection(CACHE_ID);
            }
        } catch (Exception e) {
            logger.severe("Error retrieving datasource for " +connectionName +": "+e.getMessage());
            throw new RuntimeException("Error retrieving datasource.",e);
        }
        return result;
    }

    public static OracleConnection getDBAdminConnection() {
        final String CACHE_ID = "WFS_CONSOLE_CACHE_ID1";
        String connectionName = WSProperties.getProperty("WFS_CONSOLE_CONN_NAME");
        OracleConnection result = null;

        try {
            // if the connection is not saved in cache yet
            if (CacheLoader.getCache(CACHE_ID) == null) {
                // look up the datasource via JNDI, get a connection and save it in cache
                InitialContext ic = new InitialContext();
                DataSource dataSource = (DataSource)ic.lookup(connectionName);
                result = (OracleConnection) dataSource.getConnection();
                CacheLoader.load(CACHE_ID,result);
            } else {
                // if the connection is already in the cache then use it
                result = (OracleConnection) CacheLoader.getCacheConnection(CACHE_ID);
            }
        } catch (Exception e) {
            logger.severe("Error retrieving datasource for " +connectionName +": "+e.getMessage());
            throw new RuntimeException("Error retrieving datasource.",e);
        }
        return result;
    }

    public static ResultSet executeQuery(String query) throws SQLException {
        return executeQuery(DBUtil.getDBAdminConnection(),query,null);
    }

    public static ResultSet executeQuery(String query, String[] params) throws SQLException {
        return executeQuery(DBUtil.getDBAdminConnection(),query,params);
    }

    public static ResultSet executeQuery(OracleConnection conn, String query, String[] params) throws SQLException {
        return executeQuery(conn,query,params,false);
    }

    public static ResultSet executeQuery(OracleConnection conn, String query, String[] params, boolean update) throws SQLException {
        OraclePreparedStatement preparedStatement;
        ResultSet result = null;

        preparedStatement = (OraclePreparedStatement)conn.prepareStatement(query);
        if (params != null && params.length > 0) {
            for (int j = 0; j < params.length; j++) {
                preparedStatement.setString(j + 1, params[j]);
            }
        }
        if (update) {
            preparedStatement.executeUpdate();
            preparedStatement.close();
        } else {
            result = preparedStatement.executeQuery();
            preparedStatement.closeOnCompletion();
        }

        logger.finest("Executing query: "+query);

        return result;
    }

    public static boolean publishFeature(String[] params) throws SQLException {
        return publishFeature(DBUtil.getDBAdminConnection(),params);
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
            cs.close();
        }
    }

    // Unpublishes a feature type
    public static boolean unpublishFeature(String[] params) throws SQLException {
        return unpublishFeature(DBUtil.getDBAdminConnection(),params);
    }

    public static boolean unpublishFeature(OracleConnection conn, String[] params) throws SQLException {
        if (params.length < 4) {
            logger.severe("Not enough parameters for publishing feature!");
            throw new RuntimeException("Not enough parameters for publishing feature!");
        }

        CallableStatement cs = null;
        int j = 0;

        cs = conn.prepareCall("{CALL mdsys.SDO_WFS_PROCESS.DropFeatureType(?,?)}");
        try {
            cs.setString(1, params[j++]);
            cs.setString(2, params[j++]);

            return cs.execute();
        } finally {
            cs.close();
        }
    }

    // Gets the primary key for a specified table
    public static String getFeatureColumns(String tableName, String tableOwner) throws SQLException {
        return getFeatureColumns(DBUtil.getDBAdminConnection(),tableName,tableOwner);
    }

    public static String getFeatureColumns(OracleConnection conn, String tableName, String tableOwner) throws SQLException {
        ResultSet result = DBUtil.executeQuery(conn, WFSQueryRepository.PKEY_QUERY, new String[] { tableName, tableOwner });
        StringBuffer buffer = new StringBuffer("");

        if (result != null) {
            try {
                while (result.next()) {
                    buffer.append(result.getString(1) + ";");
                }
            } finally {
                result.close();
            }
            if (buffer.length() > 0) {
                buffer = buffer.deleteCharAt(buffer.length() - 1);
            }
        }
        return buffer.toString();
    }

    // Gets a list of the the tables that a view references
    public static String getReferencedColumns(OracleConnection conn, String tableName) throws SQLException {
        ResultSet result = DBUtil.executeQuery(conn, WFSQueryRepository.VIEW_REFERENCED_TABLE_QUERY, new String[] { tableName });
        StringBuffer buffer = new StringBuffer("");

        if (result != null) {
            try {
                while (result.next()) {
                    buffer.append(result.getString(1) + "." + result.getString(2) + ";");
                }
            } finally {
                result.close();
            }
            if (buffer.length() > 0) {
                buffer = buffer.deleteCharAt(buffer.length() - 1);
            }
        }
        return buffer.toString();
    }

    public static ResultSetMetaData getMetaData(OracleConnection conn, String table) throws SQLException {
        ResultSetMetaData result = null;
        ResultSet temp = null;

        temp = DBUtil.executeQuery(conn, MessageFormat.format(WFSQueryRepository.SELECT_ALL_QUERY, checkedObjectName(table)), null);
        try {
            // A copy of the metadata stays readable once the result set and its statement are closed
            CachedRowSet copy = RowSetProvider.newFactory().createCachedRowSet();
            copy.populate(temp);
            result = copy.getMetaData();
        } catch (SQLException ex) {
            logger.severe("Couldn't retrieve table metadata: " + table);
            throw ex;
        } finally {
            temp.close();
        }

        return result;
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
