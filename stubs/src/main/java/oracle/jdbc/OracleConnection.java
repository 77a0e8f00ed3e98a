/* Stand-in for the database driver's oracle.jdbc.OracleConnection, written from its callers; connections are H2
   connections in Oracle mode behind a proxy (see oracle.jdbc.driver.OracleDriver). */
package oracle.jdbc;

import java.sql.SQLException;
import java.util.Properties;
import java.util.TimeZone;

/** Stand-in: the driver's Connection. */
public interface OracleConnection extends java.sql.Connection {
    /** Proxy session type: by user name. */
    int PROXYTYPE_USER_NAME = 1;
    /** Property naming the user of a proxy session. */
    String PROXY_USER_NAME = "PROXY_USER_NAME";
    /** close(int) flag: close the proxy session only. */
    int PROXY_SESSION = 1;

    /** Sets the session's time zone (a region or an offset such as +02:00). */
    void setSessionTimeZone(String zone) throws SQLException;

    /** The session's time zone, or null when none was set. */
    String getSessionTimeZone();

    /** Sets the zone used for values that carry none. */
    void setDefaultTimeZone(TimeZone zone) throws SQLException;

    /** The zone used for values that carry none. */
    TimeZone getDefaultTimeZone() throws SQLException;

    /** Opens a session for the user named in the properties on this connection. */
    void openProxySession(int type, Properties props) throws SQLException;

    /** Whether a proxy session is open. */
    boolean isProxySession();

    /** Closes the proxy session (PROXY_SESSION) or the connection. */
    void close(int flags) throws SQLException;

    /** The user of the session. */
    default String getUserName() throws SQLException {
        return getMetaData().getUserName();
    }
}
