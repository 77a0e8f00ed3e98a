/*
 * Runs a query on a named connection while holding that connection's lock, then hands the result
 * set to the parent wrapper for formatting. The query runs once, in the constructor. getConnection
 * looks the connection up again by name on each call, and close releases the query result. If the
 * lock can't be taken, no query runs and the parent never gets a result set.
 */
package oracle.dbtools.raptor.format;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import oracle.dbtools.db.ConnectionResolver;
import oracle.dbtools.db.DBUtil;
import oracle.dbtools.db.ResultSetWrapper;
import oracle.javatools.db.DBException;

/**
 * Executes a SQL statement and wraps the results in a wrapped {@link java.sql.ResultSet}. It can be used
 * whenever the {@link ResultSetFormatterWrapper} requires a sql based wrapper.
 * 
 * 
 */
public class SQLFormatterWrapper extends ResultSetFormatterWrapper {
    private String m_connName;
    private String m_sql;
    private ResultSetWrapper m_rs;

    /**
     * Creates a new wrapper
     * 
     * @param conn             A database connection name
     * @param sql              A query to execute
     */
    public SQLFormatterWrapper(String conn, String sql) {
        this(conn, sql, null);
    }

    /**
     * Creates a new wrapper
     * 
     * @param conn             A database connection name
     * @param sql              A query to execute
     * @param bindMap          Values to substitue in the sql statement
     */
    public SQLFormatterWrapper(String conn, String sql, Map<String, ?> bindMap) {
        m_connName = conn;
        m_sql = sql;
        ConnectionResolver prov = DBUtil.getConnectionResolver();
        // The lock is released in the finally block even when the query throws, and the exception
        // still reaches the caller.
        if (prov.lock(conn)) {
            try {
                // A null bind map runs the query with a null positional list instead of named
                // binds.
                if (bindMap == null) {
                    m_rs = DBUtil.getInstance(conn).executeQuery(sql, (List) null);
                } else {
                    m_rs = DBUtil.getInstance(conn).executeQuery(sql, bindMap);
                }
                this.setResultSet(m_rs.getResultSet());
            } finally {
                prov.unlock(conn);
            }
        } else {
            // The constructor returns normally here with m_rs still null; close checks for that.
            System.out.println("Unable to get lock for connection");
        }
    }

    /**
     * Gets the connection for this wrapper.
     * 
     * @return  The connection. May be null.
     */
    public Connection getConnection() {
        Connection conn = null;
        try {
            ConnectionResolver res = DBUtil.getConnectionResolver();
            // A DBException is swallowed, so a name that cannot be resolved yields null.
            conn = res.getConnection(m_connName);           
        } catch (DBException ex) {
        }
        return conn;
    }

    /**
     * Gets the SQL executed in this wrapper
     * 
     * @return  The SQL executed
     */
    public String getSQL() {
        return m_sql;
    }

    /* (non-Javadoc)
     * @see oracle.dbtools.raptor.format.ResultSetFormatterWrapper#close()
     */
    @Override
    public void close() {
        if (m_rs != null) {
            m_rs.close();            
        }
    }
}
