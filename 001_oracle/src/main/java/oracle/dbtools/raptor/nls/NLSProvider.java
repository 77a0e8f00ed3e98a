/*
 * Base of the NLS providers, which format and convert values by a connection's NLS settings, and
 * the place that hands out one provider per connection: the database's own provider for a
 * connection of the oracle.jdbc kind (or a jdbc:oracle URL), the plain default one otherwise.
 */
package oracle.dbtools.raptor.nls;

import java.sql.Connection;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * NLS formatting for one connection.
 */
public abstract class NLSProvider {
    private static final Map<Connection, NLSProvider> s_providers = new WeakHashMap<Connection, NLSProvider>();
    private static NLSProvider s_noConnection;

    /**
     * @return the provider of conn, made on first use; a null connection gets the default one
     */
    public static synchronized NLSProvider getProvider(Connection conn) {
        if (conn == null) {
            if (s_noConnection == null) {
                s_noConnection = new DefaultNLSProvider(null);
            }
            return s_noConnection;
        }
        NLSProvider provider = s_providers.get(conn);
        if (provider == null) {
            provider = isOracle(conn) ? new OracleNLSProvider(conn) : new DefaultNLSProvider(conn);
            s_providers.put(conn, provider);
        }
        return provider;
    }

    private static boolean isOracle(Connection conn) {
        if (conn instanceof oracle.jdbc.OracleConnection) {
            return true;
        }
        try {
            String url = conn.getMetaData().getURL();
            return url != null && url.startsWith("jdbc:oracle:");
        } catch (Exception e) {
            return false;
        }
    }

    public abstract Connection getConnection();

    public abstract Object getValue(Object obj);

    public abstract String getSQL(Object obj);

    public abstract char getDecimalSeparator();

    public abstract String getDateFormat();

    public abstract String getTimeStampWithTimeZoneFormat();

    public abstract String getTimeStampFormat();

    public abstract void setNlsFromPrefs();

    public abstract void populateNLS();

    public abstract void updateDefaults(Map<String, String> map);

    public abstract void initConnection();

    public abstract String format(Object obj);

    public abstract String getDBCharset();
}
