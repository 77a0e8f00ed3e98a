/*
 * Holds one Oracle login read from an XML properties file and opens a JDBC connection for it,
 * optionally with a proxy session for another user. loadConnection must run first: it fills the
 * properties that getURL, getTNSString and getAndSetTNS_ADMIN read, takes the user and password,
 * and test-opens a connection. getConnection caches one OracleConnection and reopens it once it is
 * closed. The connection type property selects a host, port and service form, a TNS alias or a
 * custom URL.
 */
package oracle.dbtools.cloud.dataloading.connection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import oracle.dbtools.cloud.dataloading.Passwords;
import oracle.dbtools.cloud.dataloading.SortedSecureProperties;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;

public class ConnectionDetails {

	private static Logger LOGGER = Logger.getLogger(ConnectionDetails.class
			.getName());
	private OracleConnection _conn;
	private String _proxyUser;
	private String _userName;
	private String _passwd;

	/**
	 * Set only by loadConnection, which must precede getURL, getTNSString and getAndSetTNS_ADMIN.
	 */
	private SortedSecureProperties props;

	public static final String DB_CONNECTION_TYPE = "db.connectionType";

	public static final String DB_CUSTOMURL = "db.customURL";

	public static final String DB_HOST = "db.hostname";

	public static final String DB_PASSWORD = "db.password";

	public static final String DB_PORT = "db.port";

	public static final String DB_SERVICENAME = "db.servicename";

	public static final String DB_SID = "db.sid";

	public static final String DB_TNSALIASNAME = "db.tnsAliasName";

	public static final String DB_TNSDIRECTORY = "db.tnsDirectory";

	public static final String DB_USERNAME = "db.username";

	public static final String DRIVERTYPE_OCI8 = "oci8";

	public static final String DRIVERTYPE_THIN = "thin";
	
	public static final String CONN_TYPE_BASIC = "basic";
	public static final String CONN_TYPE_CUSTOMURL = "customurl";
	public static final String CONN_TYPE_TNS = "tns";
	
	
	public String getProxyUserName() {
		return _proxyUser;
	}

	public String gettUserName() {
		return this._userName;
	}

	public String getPassword() {
		return this._passwd;
	}

	/**
	 * For user U with proxy P this gives "U[P]"; with no proxy it gives just U.
	 */
	public String getUserString() {
		if (_proxyUser == null) {
			return this._userName;
		} else {
			return this._userName + "[" + this._proxyUser + "]";
		}
	}

	public void close() throws SQLException {
		if (_conn != null) {
			_conn.close(OracleConnection.PROXY_SESSION);
			_conn.close();
		}
	}

	public Connection getConnection() throws SQLException {
		// A new connection is opened only when none is cached or the cached one is closed;
		// otherwise every caller gets the same object.
		if (_conn == null || _conn.isClosed()) {

			DriverManager.registerDriver(new OracleDriver());

			LOGGER.info("Connecting to:" + "\n\nJDBC URL:" + getURL()
					+ "\n USER:" + getUserString());
			_conn = (OracleConnection) DriverManager.getConnection(getURL(),
					gettUserName(), getPassword());
			// With auto-commit off, changes made on this connection need an explicit commit.
			this._conn.setAutoCommit(false);

			LOGGER.info("Connection is open: " + (!_conn.isClosed()));

			if (this._proxyUser != null) {
				LOGGER.info("Connection is proxied to: " + this._proxyUser);
				Properties p = new Properties();
				p.put(OracleConnection.PROXY_USER_NAME, _proxyUser);
				this._conn.openProxySession(OracleConnection.PROXYTYPE_USER_NAME, p);
			}

			// A trivial query confirms the session, including any proxy session, before the
			// connection is handed out.
			_conn.prepareStatement("select 1 from dual").execute();

		}
		return _conn;
	}

	public void setUserName(String userName) {
		this._userName = userName;
	}

	public void setProxy(String proxy) {

		this._proxyUser = proxy;
	}

	public void setPassword(String password) {
		this._passwd = password;
	}

	/**
	 * Load connection name either c9_test.xml or just c9_test
	 * 
	 * @param connName
	 * @throws IOException
	 */
	public void loadConnection(String connName) throws IOException {

		File f = null;
		// A name containing ".xml" anywhere is used as given; otherwise ".xml" is appended, so
		// "pool" and "pool.xml" load the same file.
		if (connName.contains(".xml")) {
			LOGGER.info("Loading :" + connName);
			props = new SortedSecureProperties();
			f = new File(connName);
			LOGGER.info(f.getAbsolutePath());
		} else {
			LOGGER.info("Loading :" + connName + ".xml");
			props = new SortedSecureProperties();
			f = new File(connName + ".xml");
			LOGGER.info(f.getAbsolutePath());

		}

		props.loadXMLFile(f.getAbsolutePath());

		_userName = props.getProperty(DB_USERNAME);
		_passwd = props.getProperty(DB_PASSWORD);

		// Not encrypted.. lets encrypt
		if (_passwd != null && _passwd.startsWith("!")) {
			// A leading "!" marks a value to rewrite: it is stripped, passed through
			// Passwords.goingOut, prefixed with "@" and stored back into the same file.
			_passwd = _passwd.substring(1);
			_passwd = "@" + Passwords.goingOut(_passwd);
			props.put(DB_PASSWORD, _passwd);
			props.storeToXML(new FileOutputStream(f), "Encrypted Password");
		}
		// Because the branch above leaves an "@" prefix, a "!" value also ends here and is passed
		// through Passwords.comingIn; a value with neither prefix is used as read.
		if (_passwd != null && _passwd.startsWith("@")) {
			_passwd = _passwd.substring(1);
			_passwd = Passwords.comingIn(_passwd);
		}

		Set<Object> set = props.keySet();
		for (Object key : set) {
			// never write the password to the log
			if (DB_PASSWORD.equals(key.toString())) {
				LOGGER.info(key + "=*******");
				continue;
			}
			LOGGER.info(key + "=" + props.getProperty(key.toString()));
		}

		// Connection errors are printed, not rethrown, so loadConnection returns even when the
		// database is unreachable; closing the test connection makes getConnection open a fresh
		// one later.
		try {
			Connection conn = getConnection();
			conn.close();
		} catch (SQLException e) {

			System.err.println("\n***************\nConnection Failed: "
					+ connName);
		}

	}

	/**
	 * Basic type on the default thin driver with host h, port 1521 and service s gives
	 * jdbc:oracle:thin:@//h:1521/s; with no service name the SID takes its place, and an unmatched
	 * type returns null.
	 */
	private String getURL() {
		String url = null;
		String connType = props.getProperty(DB_CONNECTION_TYPE);
		String driverType = props.getProperty("db.drivertype", DRIVERTYPE_THIN);
		if (connType.equalsIgnoreCase(CONN_TYPE_BASIC)) {
			String hostName = props.getProperty(DB_HOST, "localhost");
			String port = props.getProperty(DB_PORT, "");
			String sid = props.getProperty(DB_SID, "");
			String serviceName = props.getProperty(DB_SERVICENAME, "");
			if (serviceName != null && !serviceName.isEmpty()) {
				url = "jdbc:oracle:" + driverType + ":@//" + hostName + ":"
						+ port + "/" + serviceName;
			} else {
				url = "jdbc:oracle:" + driverType + ":@//" + hostName + ":"
						+ port + "/" + sid;
			}

		} else if (connType.equalsIgnoreCase(CONN_TYPE_TNS)) {
			String tnsAdminDir = props.getProperty(DB_TNSDIRECTORY, "");
			if (tnsAdminDir != null && !tnsAdminDir.isEmpty()) {
				// oracle.net.tns_admin is a JVM-wide system property, so it affects every later
				// TNS lookup in the process.
				System.setProperty("oracle.net.tns_admin", tnsAdminDir);
			}
			String tnsAliasName = props.getProperty(DB_TNSALIASNAME, "");
			url = "jdbc:oracle:" + driverType + ":@" + tnsAliasName;
		} else if (connType.equalsIgnoreCase(CONN_TYPE_CUSTOMURL)) {
			url = props.getProperty(DB_CUSTOMURL, "");
		}
		return url;
	}

	/**
	 * Sets the property only when a directory is configured and returns the configured value, or
	 * an empty string if none.
	 */
	public String getAndSetTNS_ADMIN() {
		String tnsAdminDir = props.getProperty(DB_TNSDIRECTORY, "");
		if (tnsAdminDir != null && !tnsAdminDir.isEmpty()) {
			System.setProperty("oracle.net.tns_admin", tnsAdminDir);
		}
		return tnsAdminDir;

	}

	/**
	 * Get the tns based connection string which needs the TNS_ADMIN directory set.
	 * see getAndSetTNS_ADMIN()
	 * @return
	 */
	public String getTNSString() {
		// Returns the text that ConnectionInfo appends after user and password in the sqlldr
		// login: "@//host:port/service" or SID for basic, "@alias" for TNS, and null for any other
		// type.
		String ret = null;
		String connType = props.getProperty(DB_CONNECTION_TYPE);
		if (connType.equalsIgnoreCase(CONN_TYPE_BASIC)) {
			String hostName = props.getProperty(DB_HOST, "localhost");
			String port = props.getProperty(DB_PORT, "");
			String sid = props.getProperty(DB_SID, "");
			String serviceName = props.getProperty(DB_SERVICENAME, "");
			if (serviceName != null && !serviceName.isEmpty()) {
				ret = "@//" + hostName + ":"
						+ port + "/" + serviceName;
			} else {
				ret = "@//" + hostName + ":"
						+ port + "/" + sid;
			}
		} else if (connType.equalsIgnoreCase(CONN_TYPE_TNS)) {
			getAndSetTNS_ADMIN();
			String tnsAliasName = props.getProperty(DB_TNSALIASNAME, "");
			ret = "@" + tnsAliasName;
		}
		return ret;
		
	}

}
