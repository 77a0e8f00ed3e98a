/*
 * Opens an Oracle proxy session on the pooled connection for the first listed user, then switches
 * that session to the requested workspace.
 */
package oracle.spatial.ws.connectionpool;

import java.sql.SQLException;
import java.util.Properties;

import oracle.jdbc.OracleConnection;

public class ConnectionPoolProxyAuthImpl extends ConnectionPoolImpl implements ConnectionPoolProxyAuth 
{			
	public ConnectionPoolProxyAuthImpl(String jndiName) 
	{
		super(jndiName);
	}
	
	@Override
	public void setUsersForConnection(OracleConnection conn,String[] users,String workspaceid) throws SQLException 
	{	
		try 
		{
			Properties props = new Properties();
			// Only users[0] is used; an empty array throws ArrayIndexOutOfBoundsException before
			// any session opens.
			props.setProperty(OracleConnection.PROXY_USER_NAME,users[0]);
			conn.openProxySession(OracleConnection.PROXYTYPE_USER_NAME, props);
		} 
		catch (SQLException e) 
		{
			e.printStackTrace(System.err);
			throw e;
		}
		
		setWorkspaceId(conn,workspaceid);
	}
}
