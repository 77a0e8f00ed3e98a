/*
 * Leaves the connection's configured user in place, ignoring the users argument, and only logs
 * that fact before switching to the requested workspace.
 */
package oracle.spatial.ws.connectionpool;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.spatial.util.Logger;

public class ConnectionPoolFixedAppUserImpl extends ConnectionPoolImpl  implements ConnectionPoolFixedAppUser 
{
	private static Logger logger = Logger.getLogger("ConnectionPoolFixedAppUserImpl");

	public ConnectionPoolFixedAppUserImpl(String jndiName) 
	{
		super(jndiName);
	}
	
	@Override
	public void setUsersForConnection(OracleConnection conn,String[] users,String workspaceid) throws SQLException 
	{	
		logger.info("Fixed app user remains in use for this connection (as configured).");
		// A null workspaceid leaves the session's workspace unchanged.
		setWorkspaceId(conn,workspaceid);		
	}
}
