/*
 * Shared pooling and session setup for the connection pool variants. getUserConnection takes the
 * oldest idle connection from m_proxyConnections, fetching one by JNDI name when none is idle, and
 * lets the subclass's setUsersForConnection bind users and workspace. relinquishUserConnection
 * ends the proxy session and either keeps the connection for reuse or closes it back to the
 * container. setWorkspaceId and getConnectionSessionId are session helpers for subclasses.
 */
package oracle.spatial.ws.connectionpool;

import java.sql.SQLException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.spatial.util.Logger;
import oracle.spatial.wfs.WFSUtil;

public abstract class ConnectionPoolImpl implements ConnectionPool 
{
	private static Logger logger = 
						Logger.getLogger(ConnectionPoolImpl.class.getName());

	/**
	 * Idle connections; removal takes index 0 and returns append at the end, so reuse is first in,
	 * first out.
	 */
	protected Vector<OracleConnection> m_proxyConnections = new Vector<OracleConnection>();  
	protected final String m_jndiName;
	
	public ConnectionPoolImpl(String jndiName)
	{
		m_jndiName = jndiName;
	}
	
	protected boolean performOwnPooling( OracleConnection conn )
	{
		// True only for the driver's own connection class, meaning no container wrapper owns it,
		// so this pool keeps it.
		return conn instanceof oracle.jdbc.driver.OracleConnection ? true : false;
	}
	
	@Override
	public void relinquishUserConnection(OracleConnection conn) throws SQLException 
	{
		// close the proxy session
		conn.close(1);
		
		if (performOwnPooling(conn))
		{
			logger.info("Return connection to SpatialWs pool");
			m_proxyConnections.add(conn);
		}
		else
		{
			logger.info("Return connection to web container's connection pool");
			conn.close();
			conn = null;
		}
	}
	
	@Override
	public OracleConnection getUserConnection(String[] users, String workspaceid) 
						throws SQLException  
	{
		/*** Create the proxy connection if it doesn't exist yet. ***/
		try 
		{
			OracleConnection proxy;
			synchronized (this.m_proxyConnections)
			{
				if (this.m_proxyConnections.size() == 0 ) 
				{
					this.m_proxyConnections.add
						(ConnectionPoolFactory.getPoolConnection(m_jndiName));
				}	
				
				proxy = this.m_proxyConnections.remove(0);
			}
			
			// The subclass binds users and workspace before the connection is handed out.
			try
			{
				setUsersForConnection(proxy, users, workspaceid);
			}
			catch (SQLException setupEx)
			{
				try
				{
					proxy.close();
				}
				catch (SQLException closeEx)
				{
				}
				throw setupEx;
			}
			
			return proxy;
		} 
		catch (SQLException e) 
		{
			e.printStackTrace(System.err);
			throw e;
		}
	} 

	public void resetWorkspaceId(OracleConnection conn) throws SQLException
	{	
		setWorkspaceId(conn, "LIVE");
	}
	
	public void setWorkspaceId(OracleConnection conn,String workspaceid) throws SQLException
	{	
		// Null means keep the session's current workspace; no statement runs.
		if ( workspaceid == null ) return;

		final String selectStEx0 = "call DBMS_WM.GotoWorkspace(?)";
		OraclePreparedStatement selectStm = null;

		selectStm = (OraclePreparedStatement)conn.prepareStatement(selectStEx0);
		
		try
		{
			selectStm.setString(1, workspaceid);
			selectStm.execute();
		}
		finally
		{
			selectStm.close();
		}

		// drop the container's cached statements for this call
		WFSUtil.clearPreparedCallableStatementsfromWLS(conn, selectStEx0, true);
		
		System.out.println("Setting workspace " + workspaceid + ".");
	}
	
	protected String getConnectionSessionId(OracleConnection conn) 
	{
		String sId = null;
		OracleResultSet resultSet = null;
		OracleStatement statement = null;
		try 
		{
			statement = (OracleStatement)conn.createStatement();
			resultSet = 
					(OracleResultSet)statement.executeQuery
										("select dbms_session.unique_session_id from dual");
			if (resultSet.next()) 
			{
				sId = resultSet.getString(1);
			}
			resultSet.close();
			statement.close();
		} 
		catch (SQLException e) 
		{
			e.printStackTrace(System.err);
		}
		// Null when the query returns no row or a SQLException is caught.
		return sId;
	}
}
