/*
 * Database helper for non-Oracle connections, built on DBUtil. For these connections, DBMS output
 * is always empty and the liveness check always reports false. Action, module, error-offset and
 * transaction queries still come from the shared XML query file, looked up by key for this
 * connection. Locked work is wrapped in an OperImpl and run through lockForOperation with a
 * fallback value.
 */
package oracle.dbtools.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;

import oracle.dbtools.raptor.query.Query;
import oracle.dbtools.raptor.query.QueryXMLSupport;
import oracle.javatools.util.ModelUtil;

public class ThirdPartyUtil extends DBUtil {
	/**
	 * Loaded lazily on first use and shared by all instances in this class.
	 */
	private static QueryXMLSupport s_xml;

	/**
	 * Synchronized so concurrent first calls load the query file only once.
	 */
	private static synchronized QueryXMLSupport getXMLQueries() {
		if (s_xml == null) {
			s_xml = QueryXMLSupport
					.getQueryXMLSupport("/oracle/dbtools/db/dbutilsql.xml");
		}
		return s_xml;
	}

	/**
	 * @param cName Connection name of the connection
	 * @param conn Connection to work with
	 */
	protected ThirdPartyUtil(String cName, Connection conn) {
		super(cName, conn);
	}

	@Override
	public void setDBAction(String action) {
		Query q = getXMLQueries().getQuery("ACTION", m_conn);
		execute(q.getSql(),
				Collections.singletonList(action == null ? "" : action));
	}

	@Override
	public void setDBModuleAction(String action) {
		Query q = getXMLQueries().getQuery("MODULE", m_conn);
		// The product name is bound before the action, and a null action becomes an empty string.
		execute(q.getSql(), Arrays.asList(new String[] {s_prodName, action==null?"":action}));
	}

	// Always empty for third party connections.
	@Override
	public String getDBMSOUTPUT() {
		return "";
	}

	/**
	 * Find out the error offset of a SQL statement
	 * 
	 * @param sql the statement to check
	 * @return The offset
	 */
	@Override
	public int getErrorOffset(final String sql) {
		LockableOperation<Integer> oper = new OperImpl<Integer>() {

			@Override
			public Integer call() throws SQLException{
				CallableStatement stmt = null;
				if (s_conns.lock(m_conn)) {
					try {
						Query q = getXMLQueries().getQuery("ERR_SQL", m_conn);
						stmt = m_conn.prepareCall(q.getSql());
						LOGGER.info(Messages.getString("DBUtil.55") + q.getSql());
						// The same statement text fills parameters 1 and 2, and out parameter 3
						// carries the offset.
						stmt.setString(1, sql);
						stmt.setString(2, sql);
						stmt.registerOutParameter(3, Types.INTEGER);
						stmt.execute();
						return stmt.getInt(3);
					} finally {
						if (stmt != null) {
							try {
								stmt.close();
							} catch (SQLException e) {
								// NOP
							}
						}
						s_conns.unlock(m_conn);
					}
				}
				// Returned when s_conns.lock refuses the connection.
				return 0;
			}
		};
		return lockForOperation(oper, 0);
	}

	@Override
	protected boolean hasTransaction() {
		LockableOperation<Boolean> oper = new OperImpl<Boolean>() {

			@Override
			public Boolean call() throws SQLException{
				// A null or closed connection reports no transaction without running a query.
				if (m_conn != null && !m_conn.isClosed()) {
					Query q = getXMLQueries().getQuery("TRANSACTION", m_conn);
					String ret = executeOracleReturnOneCol(q.getSql(),
							Collections.EMPTY_MAP);
					// A non-empty first column means a transaction is open.
					return ModelUtil.hasLength(ret);
				}
				return false;
			}
		};

		return lockForOperation(oper, Boolean.FALSE);
	}

	/*
	 * Always false for third party connections.
	 */
	@Override
	protected boolean isOracleConnectionAlive() {
		return false;
	}
}
