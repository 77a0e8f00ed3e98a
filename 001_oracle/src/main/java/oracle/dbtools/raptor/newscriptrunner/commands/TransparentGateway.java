/*
 * Creates temporary database links for one script statement and drops them after it runs.
 * beginEvent resets the link set. Only for G_C_SQL statements that contain '@', it tokenizes the
 * SQL and checks the token right after each '@'. When that token equals a resolver connection's
 * ConnName, it runs CREATE DATABASE LINK built from that connection's user, password, hostname,
 * port and sid, and records the name. endEvent then drops every recorded name on the connection it
 * is given.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class TransparentGateway extends CommandListener {
	
	private Connection _conn;
	/**
	 * Holds the links created by the latest beginEvent; endEvent reads this same set, so the two
	 * calls must pair up for one command.
	 */
	private Set<String> links;

	@Override
	public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {		
		_conn = conn;
		// Reset before the early returns, so a command that creates no links leaves an empty set
		// and endEvent drops nothing left over from an earlier command.
		links = new HashSet<String>();
		if(cmd.getStmtType()!=SQLCommand.StmtType.G_C_SQL)
			return;
		String sql = cmd.getSql();
		if (sql.indexOf('@')<0)
			return;
		String operation = "(){}[]^-|!*+./><='\",;:%@?";
		String ws = " \n\r\t";
		// Delimiters are returned as tokens, so '@' arrives on its own: "select * from t@prod"
		// yields "t", "@", "prod", and prod becomes the candidate link name.
		StringTokenizer st = new StringTokenizer(sql,operation+ws,true);
		boolean isDBLink = false;
		while (st.hasMoreTokens()){
			String token = st.nextToken();
			if("@".equals(token)){
				// the token after '@' names the link
				isDBLink = true;
				continue;
			} else if(isDBLink){
				// Every known connection is scanned, and a link is created for each one whose
				// ConnName equals the token.
				for(String name : DBUtil.getConnectionResolver().getConnNames()){
					Properties connectionInfo = DBUtil.getConnectionResolver().getConnectionInfo(name);
					if(token.equals(connectionInfo.get("ConnName"))){
						try(Statement stmt = conn.createStatement()){
							String cs = new StringBuilder()
								.append("CREATE DATABASE LINK ").append(token).append(" \n")
								.append("CONNECT TO ").append(connectionInfo.get("user")).append(" IDENTIFIED BY ").append(connectionInfo.get("password")).append(" \n")
								.append("USING '(DESCRIPTION =")
								.append("(ADDRESS_LIST =")
								.append("(ADDRESS = (PROTOCOL = TCP)")
								.append("(HOST = ").append(connectionInfo.get("hostname")).append(")")
								.append("(PORT = ").append(connectionInfo.get("port")).append(")))")
								.append("(CONNECT_DATA =")
								.append("(SERVICE_NAME = ").append(connectionInfo.get("sid") ).append(")))")
								.append(" '").toString();
							stmt.execute(cs);
							// Only a link whose CREATE succeeded is recorded, so endEvent never
							// drops a link this class failed to create.
							links.add(token);
							// echo the statement without the password
							System.out.println(cs.replace(" IDENTIFIED BY " + connectionInfo.get("password") + " \n", " IDENTIFIED BY **** \n"));
						} catch(Exception e){
							System.out.println(e.getMessage());
						}
					}
				}
			}
			// Cleared after every non-'@' token, so only the single token after '@' is checked; a
			// space after '@' is itself that token and matches nothing.
			isDBLink =false;
		}
	}

	@Override
	public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		if(links!=null) {
			for(String link : links){
				try(Statement stmt = conn.createStatement()){
					String sql = "DROP DATABASE LINK "+link;
					stmt.execute(sql);
					System.out.println(sql);
				} catch(Exception e){
					System.out.println(e.getMessage());
				}
			}
		}
	}

	@Override
	public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		return false;
	}
}
