/*
 * Supplies database access for a run: reads the c9Ops properties file, which holds oracle.home, at
 * construction and lazily builds two ConnectionDetails, one from the c9Ops file and one from the
 * pool file proxied to the tenant's schema. setTenant must come before the first
 * getTenantConnection. The tenant connection backs the cached ScriptRunner and the sqlldr command
 * line, and close drops both so the next call rebuilds them.
 */
package oracle.dbtools.cloud.dataloading.connection;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.InvalidPropertiesFormatException;
import java.util.logging.Logger;

import oracle.dbtools.cloud.dataloading.SortedSecureProperties;
import oracle.dbtools.cloud.dataloading.Tenant;
import oracle.dbtools.db.DBUtil;
import oracle.dbtools.db.DefaultConnectionResolver;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunner;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class ConnectionInfo {

	private static Logger LOGGER = Logger.getLogger(ConnectionInfo.class.getName());
	
	private Tenant _tenant;
	private ScriptRunner _sr;
	private ConnectionDetails _c9Conn;
	private ConnectionDetails _tenantConn;
	private String _c9OpsFile;
	private String _poolFile;
	private SortedSecureProperties _props;
	
	public ConnectionInfo(String c9Ops, String pool) throws IOException {
		_c9OpsFile = c9Ops;
		_poolFile = pool;
		_props = new SortedSecureProperties();

		_props.loadFromXML(new FileInputStream(_c9OpsFile));
	}

	public void setTenant(Tenant t) {
		_tenant = t;
	}

	/**
	 * Get the Connection to C9. cached
	 * 
	 * @return
	 * @throws IOException 
	 * @throws SQLException 
	 */
	public Connection getC9OpsConnection() throws IOException, SQLException {
		if (_c9Conn == null) {
			_c9Conn = new ConnectionDetails();
			// The name is cut at its first dot and loadConnection appends ".xml" again, so
			// "ops.xml" gives "ops"; a name with no dot makes substring throw.
			_c9Conn.loadConnection(_c9OpsFile.substring(0, _c9OpsFile.indexOf(".")));
		
			}
		return _c9Conn.getConnection();
	}
	
	public ConnectionDetails getTenantConnection() throws IOException {
		LOGGER.info("Looking up schema for : " + this._tenant);
		if (_tenantConn == null) {
			this._tenantConn = new ConnectionDetails();
			this._tenantConn.loadConnection(_poolFile.substring(0, _poolFile.indexOf(".")));
			// The proxy is set after loadConnection has made its test connection, so that test
			// runs without it; later getConnection calls open the proxy session.
			this._tenantConn.setProxy(_tenant.getSchema());
		}
		return this._tenantConn;
	}

	/**
	 * Get Script Runner on the tenant connection. Cached.
	 * 
	 * @return
	 * @throws SQLException
	 * @throws IOException 
	 */
	public ScriptRunner getScriptRunner() throws SQLException, IOException {
		if (_sr == null) {
			Connection conn = getTenantConnection().getConnection();

			ScriptRunnerContext ctx = new ScriptRunnerContext();
			DefaultConnectionResolver dcr = new DefaultConnectionResolver();

			// A resolver is installed only when none is registered, so an existing one is kept.
			if (DBUtil.getConnectionResolver() == null) {
				DBUtil.setConnectionResolver(dcr);
			}
			_sr = new ScriptRunner(conn, null, ctx);
		}

		return _sr;
	}


	public String getSQLLoaderCommand(boolean withPassword)
			throws InvalidPropertiesFormatException, FileNotFoundException,
			IOException {

		String OH = (String) _props.get("oracle.home");

		if (withPassword) {

			// Needs getTenantConnection to have run; home H, user U proxied to P, password W and
			// alias A give "H/bin/sqlldr U[P]/W@A".
			return OH + "/bin/sqlldr " + _tenantConn.getUserString()
					+ "/" + _tenantConn.getPassword() + _tenantConn.getTNSString();
		} else {
			return OH + "/bin/sqlldr " + _tenantConn.getUserString() + "/"
					+ "*******" + _tenantConn.getTNSString();
		}
	}

	/**
	 * Clearing both fields makes the next getScriptRunner reconnect and build a new runner.
	 */
	public void close() throws SQLException {
		this._tenantConn.close();
		this._tenantConn=null;
		this._sr=null;
		
	}

	public String getProperty(String name) {

		return _props.getProperty(name);
	}

	public String getOracleHome() {
		
		return (String) _props.get("oracle.home");
	}

}
