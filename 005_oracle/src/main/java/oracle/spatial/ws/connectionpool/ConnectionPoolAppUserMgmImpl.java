/*
 * Logs a list of users into a pooled connection through database procedure calls: listUsers builds
 * the quoted array argument, and setUsersForConnection runs the login call, then the role call,
 * then sets the workspace.
 */
package oracle.spatial.ws.connectionpool;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleStatement;

public class ConnectionPoolAppUserMgmImpl extends ConnectionPoolImpl implements ConnectionPoolAppUserMgm
{
	public ConnectionPoolAppUserMgmImpl(String jndiName) 
	{
		super(jndiName);
	}
	
	protected String listUsers(String[] users)
	{	
		String list = "";
		for(int i = 0 ; i < users.length; i++)
		{
			// double embedded quotes so a user name cannot end the SQL literal
			String user = users[i] == null ? null : users[i].replace("'", "''");
			list += ", '" + user + "'";
		}
		// For {"a","o'b"} the loop builds ", 'a', 'o''b'" and substring(2) strips the leading
		// separator; an empty array makes substring(2) throw.
		return list.substring(2);
	}
	
	@Override
	public void setUsersForConnection(OracleConnection conn,String [] users,String workspaceid) throws SQLException 
	{
		OracleStatement mdsys_session_flag = (OracleStatement)conn.createStatement();
		try
		{
			mdsys_session_flag.execute("call login_users_without_pwd(mdsys_security_user.array_of_varchar2(" + listUsers(users)
					+ "))");
	
			mdsys_session_flag.execute("call set_user_role()");
		}
		finally
		{
			mdsys_session_flag.close();
		}
		setWorkspaceId(conn, workspaceid);
	}
}
