/*
 * Oracle-specific database helper built on DBUtil for one named connection. Most statements come
 * from a shared XML query file keyed by names such as ACTION, MODULE, GET_DBMSOUTPUT, ERR_SQL and
 * TRANSACTION. Statements are prepared as callable statements so PL/SQL blocks with out parameters
 * work. Work that needs exclusive use of the connection is wrapped in an OperImpl and passed to
 * lockForOperation with a fallback value. Name resolution searches all_objects and all_synonyms,
 * optionally across a database link, and falls back to a schema lookup.
 */
package oracle.dbtools.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.dbtools.raptor.query.Query;
import oracle.dbtools.raptor.query.QueryXMLSupport;
import oracle.javatools.util.ModelUtil;
import oracle.javatools.util.Version;

final class OracleUtil extends DBUtil {
	/**
	 * Loaded once and shared by every instance. Access goes only through the synchronized getter.
	 */
	private static QueryXMLSupport s_xml;

	/**
	 * Synchronized lazy load, so concurrent first calls cannot both parse the query file.
	 */
	protected static synchronized QueryXMLSupport getXMLQueries() {
		if (s_xml == null) {
			s_xml = QueryXMLSupport
					.getQueryXMLSupport("/oracle/dbtools/db/dbutilsql.xml");
		}
		return s_xml;
	}

	OracleUtil(String cname, Connection conn) {
		super(cname, conn);
	}

	@Override
	public ResultSetWrapper executeQuery(String query, Map<String, ?> binds) {
		return executeOracleQuery(query, binds);
	}

	@Override
	protected PreparedStatement prepareQuery( final String query )
			throws SQLException {
		// Uses prepareCall rather than prepareStatement, so plain queries and anonymous blocks
		// share one path.
		return m_conn.prepareCall( query );
	}


	
	@Override
	protected String fetchDbVersionImpl() throws SQLException
	{
		// Fallback returned when no banner token looks like a version.
		String result = "10.1";
		String banner = executeReturnOneCol("select * from v$version where banner like '%Oracle%'");
		String[] first = banner.split(" ");
		// Needs digit, dots, digit, dots. A token such as 11.2.0.4.0 matches, but a bare 10.2 does
		// not, so a two-part token leaves the fallback in place.
		String regex = ".*[0-9]\\.+[0-9]\\.+.*"; 
		for (String s : first) {
			if (Pattern.matches(regex, s)) {
				result = s;
				break;
			}
		}
		return result;
	}
	@Override
	public void setDBAction(String action) {
		Query q = getXMLQueries().getQuery("ACTION", m_conn);
		// A null action is bound as an empty string, so the statement always receives exactly one
		// bind value.
		execute(q.getSql(),
				Collections.singletonList(action == null ? "" : action));
	}

	@Override
	public void setDBModuleAction(String action) {
		Query q = getXMLQueries().getQuery("MODULE", m_conn);
		// Binds the product name first and then the action, which must match the bind order in the
		// MODULE statement.
		execute(q.getSql(), Arrays.asList(new String[] {s_prodName, action==null?"":action}));
	}

	private static final Version LG_BUFFER_REQ_VERSION = new Version("10.2");// 10.02.00.00 or above
	private boolean largeBuffer(Connection conn){
		// True when the server version is 10.2 or higher, because compareTo against the threshold
		// is zero or negative then. This choice sets which out parameters are registered and read
		// in getDBMSOUTPUT.
		return LG_BUFFER_REQ_VERSION.compareTo(getDbVersion(conn))<=0;
	}
	@Override
	public String getDBMSOUTPUT() {
		LockableOperation<String> callable = new OperImpl<String>() {

			@Override
			public String call() throws SQLException{
				StringBuilder sb = new StringBuilder();
				CallableStatement stmt = null;
				try {
					Query q = getXMLQueries().getQuery("GET_DBMSOUTPUT",
							m_conn);
					stmt = m_conn.prepareCall(q.getSql());
					// The two branches register different out parameters, and the read loop below
					// must use the same branch to read them.
					if (largeBuffer(m_conn)) {
						stmt.registerOutParameter(2, Types.INTEGER);
						stmt.registerOutParameter(3, Types.VARCHAR);
						stmt.registerOutParameter(4, Types.VARCHAR);
					} else {
						stmt.registerOutParameter(2, Types.INTEGER);
						stmt.registerOutParameter(3, Types.VARCHAR);
					}
					do {
						// Parameter 1 is set to 1000 on each call. The loop keeps calling until
						// out parameter 2 comes back as 1.
						stmt.setInt(1, 1000);
						stmt.executeUpdate();
						if (largeBuffer(m_conn)) {
							String got = stmt.getString(3);
							if (got != null) {
								sb.append(got);
							}
							got = stmt.getString(4);
							if (got != null) {
								// In the newer layout, parameter 3 is appended as is. Parameter 4
								// is always followed by a newline, and a lone newline is still
								// added when parameter 4 is null.
								sb.append(got + "\n");
							} else {
								sb.append("\n");
							}
						} else {
							sb.append(stmt.getString(3));
						}
					} while (stmt.getInt(2) != 1);
				} finally {
					try {
						if (stmt != null) {
							stmt.close();
						}
					} catch (SQLException e) {
						// NOP
					}
				}
				return sb.toString();
			}
		};

		// An empty string is the fallback value given to lockForOperation.
		return lockForOperation(callable, "");
	}

	/**
	 * Check if the connection is alive by executing a simple query.
	 * 
	 * @return True if it the connection is alive
	 */
	@Override
	protected boolean isOracleConnectionAlive() {
		Query q = getXMLQueries().getQuery("IS_ALIVE", m_conn);
		// True only when the IS_ALIVE statement runs through execute without failing.
		return execute(q.getSql(), Collections.EMPTY_LIST);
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
						// The statement text is bound to both input parameters 1 and 2, and the
						// offset is read back from out parameter 3.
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
							}
						}
						s_conns.unlock(m_conn);
					}
				}
				// Reached only when s_conns.lock refuses, so the result is then 0.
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
				if (m_conn != null && !m_conn.isClosed()) {
					Query q = getXMLQueries().getQuery("TRANSACTION", m_conn);
					String ret = executeOracleReturnOneCol(q.getSql(),
							Collections.EMPTY_MAP);
					// A non-empty first column from the TRANSACTION query means a transaction is
					// open. A null or empty value means none is open.
					return ModelUtil.hasLength(ret);
				}
				return false;
			}
		};

		return lockForOperation(oper, Boolean.FALSE);
	}
	@Override
	public Map<String, String> resolveName(String descr) {
		// The split decides owner and name. "SCOTT.EMP" becomes owner SCOTT and name EMP, and
		// "EMP" gives only a name. Three or more parts, such as "A.B.C", leave the whole string as
		// the name with no owner.
		String[] s = descr.split("\\.");
		String objName  = null;
		String ownerName  = null;
		if (s.length==2) {
			objName = s[1];
			ownerName = s[0];
		} else if (s.length==1){
			objName = s[0];
		} else {
			objName = descr;
		}
		String sql= null;
		objName = scrubObjectName(objName);
		if (ownerName!=null) {
			ownerName = scrubObjectName(ownerName);
		}
		// When resolveDBLink returns an array, element 0 is bound as the remote name and element 1
		// is placed into the FROM clause after '@'.
		String[] dbLink = resolveDBLink(objName);
		Map<String, String> binds = new HashMap<String, String>();
		if(dbLink!=null) {		
		// Rank orders the matches. Direct objects get 0. Synonyms owned by the given owner, or by
		// the current schema when no owner is given, get 10, and all other synonyms get 20.
		// Because the rows are sorted by rank, row 0 is the best match.
		sql = "select object_type,owner,object_name,rank from (" + "    select object_type,owner,object_name,0 rank "
					+ "   from all_objects@"+dbLink[1]+" "
					+ " where object_name = :NAME " + " " 
					+ "  and UPPER(owner) = nvl(:OWNER,UPPER(sys_context('USERENV', 'CURRENT_SCHEMA'))) "	+ " " 
					+ "  and object_type not in ( 'SYNONYM' )   " + " "  + " union all " + " "
					+ "  select ao.object_type,ao.owner,ao.object_name,decode(UPPER(syn.owner), "
					+ "nvl(:OWNER,UPPER(sys_context('USERENV', 'CURRENT_SCHEMA'))),10,20) "+ " " 
					+ "  from all_objects@"+dbLink[1]+" ao,all_synonyms syn " + " " 
					+ "  where ao.owner = syn.table_owner " + " " 
					+ "  and   ao.object_name = syn.table_name " + " " 
					+ "  and   syn.synonym_name = :NAME "+ " "
					+ " ) where object_type not in ('PACKAGE BODY') order by rank";
			binds.put("NAME", dbLink[0]);
			binds.put("OWNER", ownerName);
		} else {
			// no dblink so treat as a local name
		sql = "select object_type,owner,object_name,rank from (" + 
				"    select object_type,owner,object_name,0 rank " + 
				"   from all_objects " + 
				"   where object_name = :NAME " + 
				"   and UPPER(owner) = nvl(:OWNER,UPPER(sys_context('USERENV', 'CURRENT_SCHEMA'))) " +
				"   and object_type not in ( 'SYNONYM' )  " + 
				
				"   union all " + 
				
				"   select ao.object_type,ao.owner,ao.object_name,decode(UPPER(syn.owner), " + 
				"nvl(:OWNER,UPPER(sys_context('USERENV', 'CURRENT_SCHEMA'))),10,20) " +
				"   from all_objects ao,all_synonyms syn " + 
				"   where ao.owner = syn.table_owner " + 
				"   and   ao.object_name = syn.table_name " + 
				"   and   syn.synonym_name = :NAME " + 
				"   and ( UPPER(syn.owner) = nvl(:OWNER,UPPER(sys_context('USERENV', 'CURRENT_SCHEMA'))) \n" +
				"        OR UPPER(syn.owner) = nvl(:OWNER,'PUBLIC') ) " +
				")" + 
				" where object_type not in ('PACKAGE BODY') order by rank";
		binds.put("NAME", objName);
		binds.put("OWNER", ownerName);
		}
		List<Map<String, ?>> ret = executeReturnList(sql, binds);
		// nothing found for an unqualified name: check whether it names a schema
		if (ret.size()==0 && objName!=null && ownerName==null) {
			// Reuses the binds map. OWNER is replaced by the unqualified name, so for example "HR"
			// resolves as a SCHEMA row when HR is in all_users.
			sql = "select 'SCHEMA' object_type , :OWNER owner , :OWNER object_name from all_users where username = :OWNER";
			binds.put("OWNER",objName);
			ret = executeReturnList(sql, binds);
		}
		Map result = null;
		if (ret.size()>0) {
			result = ret.get(0);
		}
		// if you resolve to a table partition then treat that as if it is just the table
		Object o;
		if (result!=null && (o = result.get("OBJECT_TYPE"))!=null) {
			// Any object type containing "TABLE PARTITION" is reported as TABLE in the returned
			// map.
			if (((String)o).indexOf("TABLE PARTITION")!=-1) {
				result.put("OBJECT_TYPE", "TABLE");
			}
		}
		return result;
	}

	@Override
	public String executeReturnOneCol(String query, Map<String, ? extends Object> binds) {
		return executeOracleReturnOneCol(query, binds);
	}
	
	@Override
	public String executeReturnOneCol(String query) {
		// Passes null binds, which prepareExecuteImpl skips binding for.
		return executeOracleReturnOneCol(query, null);
	}

	@Override
	protected PreparedStatement prepareExecuteImpl(String sql, Map<String, ?> binds) throws SQLException {
		PreparedStatement stmt = m_conn.prepareCall(sql);
		LOGGER.info(Messages.getString("DBUtil.17") + sql); //$NON-NLS-1$ //$NON-NLS-2$

		if (binds != null) {
			bind( stmt, binds );
		}
		return stmt;
	}

}
