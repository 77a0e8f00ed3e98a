/* Part of the stand-in for the database driver (no counterpart in it): opens the H2 database in Oracle mode that
   stands for the database a jdbc:oracle: URL names, makes the user and schema on first use, runs the dictionary
   script, and wraps the connection in the driver's interfaces.

   Settings (system property, else environment variable):
     oracle.stub.db      (ORACLE_STUB_DB)     "mem" (default): in-memory databases; else a folder holding one
                                              database file per SID / service name
     oracle.stub.server  (ORACLE_STUB_SERVER) host:port of an H2 TCP server to use instead (never fixed here)
     oracle.stub.url     (ORACLE_STUB_URL)    a whole H2 URL, "{db}" standing for the SID / service name
   The host and port in the jdbc:oracle: URL are not used. */
package oracle.jdbc.driver;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Opens the H2 database behind a jdbc:oracle: URL. */
public final class H2Backend {
    private static final String MODE = ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE";
    private static final String DICTIONARY = "oracle/jdbc/stub-dictionary.sql";
    private static final Set<String> PREPARED = new HashSet<>();

    private H2Backend() {
    }

    static String setting(String name) {
        String v = System.getProperty(name);
        if (v == null || v.isEmpty()) {
            v = System.getenv(name.toUpperCase(Locale.ROOT).replace('.', '_'));
        }
        return v == null || v.isEmpty() ? null : v;
    }

    /** The SID, service name or alias a jdbc:oracle: URL names ("default" when it names none). */
    public static String databaseName(String url) {
        String rest = url.substring("jdbc:oracle:".length());
        int at = rest.indexOf('@');
        String target = at >= 0 ? rest.substring(at + 1) : "";
        Matcher m = Pattern.compile("(?i)\\((?:SERVICE_NAME|SID)\\s*=\\s*([^)\\s]+)\\)").matcher(target);
        String name;
        if (m.find()) {
            name = m.group(1);
        } else {
            target = target.replaceFirst("^//", "");
            int slash = target.lastIndexOf('/');
            if (slash >= 0) {
                name = target.substring(slash + 1);
            } else {
                String[] p = target.split(":");
                name = p.length >= 3 ? p[2] : p.length == 1 ? p[0] : "";
            }
        }
        name = name.replaceAll("[^A-Za-z0-9_$#]", "_");
        return name.isEmpty() ? "default" : name.toLowerCase(Locale.ROOT);
    }

    /** The H2 URL of the database a jdbc:oracle: URL names. */
    public static String h2Url(String url) {
        String db = databaseName(url);
        String whole = setting("oracle.stub.url");
        if (whole != null) {
            return whole.replace("{db}", db);
        }
        String place = setting("oracle.stub.db");
        String path = place == null || place.equals("mem") ? "mem:" + db : place + "/" + db;
        String server = setting("oracle.stub.server");
        if (server != null) {
            return "jdbc:h2:tcp://" + server + "/" + path + MODE;
        }
        return "jdbc:h2:" + (path.startsWith("mem:") ? path + ";DB_CLOSE_DELAY=-1" : "file:" + path) + MODE;
    }

    /** User and password of a URL of the form jdbc:oracle:thin:user/password@..., else of the properties. */
    private static String[] credentials(String url, Properties info) {
        String user = info.getProperty("user");
        String password = info.getProperty("password");
        String rest = url.substring("jdbc:oracle:".length());
        int colon = rest.indexOf(':');
        int at = rest.indexOf('@');
        if (colon >= 0 && at > colon + 1) {
            String up = rest.substring(colon + 1, at);
            int slash = up.indexOf('/');
            user = slash >= 0 ? up.substring(0, slash) : up;
            password = slash >= 0 ? up.substring(slash + 1) : password;
        }
        if (user == null || user.isEmpty()) {
            user = "SA";
        }
        // a quoted name keeps its case; any other is upper case, as the database takes names
        user = user.length() > 1 && user.startsWith("\"") && user.endsWith("\"")
                ? user.substring(1, user.length() - 1) : user.toUpperCase(Locale.ROOT);
        return new String[] {user, password == null ? "" : password};
    }

    /** Opens a connection as the URL's (or the properties') user, making the user and its schema on first use. */
    public static oracle.jdbc.OracleConnection connect(String url, Properties info) throws SQLException {
        String h2 = h2Url(url);
        String[] cred = credentials(url, info);
        prepare(h2, cred[0], cred[1]);
        Connection c = DriverManager.getConnection(h2, cred[0], cred[1]);
        try (Statement s = c.createStatement()) {
            s.execute("SET SCHEMA " + quote(cred[0]));
            // the dictionary views live in PUBLIC and are found from every user's schema
            s.execute("SET SCHEMA_SEARCH_PATH " + quote(cred[0]) + ", PUBLIC");
        }
        return wrap(c);
    }

    private static synchronized void prepare(String h2, String user, String password) throws SQLException {
        String key = h2 + "|" + user;
        if (PREPARED.contains(key)) {
            return;
        }
        String admin = setting("oracle.stub.admin");
        String adminPassword = setting("oracle.stub.admin.password");
        try (Connection c = DriverManager.getConnection(h2, admin == null ? "SA" : admin,
                adminPassword == null ? "" : adminPassword)) {
            if (!exists(c, "SELECT 1 FROM INFORMATION_SCHEMA.USERS WHERE USER_NAME = ?", user)) {
                try (java.sql.PreparedStatement p = c.prepareStatement(
                        "CREATE USER " + quote(user) + " PASSWORD ? ADMIN")) {
                    p.setString(1, password);
                    p.execute();
                }
            }
            try (Statement s = c.createStatement()) {
                s.execute("CREATE SCHEMA IF NOT EXISTS " + quote(user) + " AUTHORIZATION " + quote(user));
                // georaster (004 oracle.spatial.georaster): the raster object column type of each schema
                s.execute("CREATE DOMAIN IF NOT EXISTS " + quote(user) + ".SDO_GEORASTER AS ROW(RASTERTYPE INT,"
                        + " SPATIALEXTENT VARCHAR(4000), RASTERDATATABLE VARCHAR(128), RASTERID BIGINT, METADATA VARCHAR(1000000))");
                // the document-based spatial publishers (001 oracle.spatial.wfs/csw): the XML column type, kept as text,
                s.execute("CREATE DOMAIN IF NOT EXISTS " + quote(user) + ".XMLTYPE AS CLOB");
                // and the geometry type by its public name (as MDSYS.SDO_GEOMETRY in the dictionary)
                s.execute("CREATE DOMAIN IF NOT EXISTS " + quote(user) + ".SDO_GEOMETRY AS ROW(SDO_GTYPE INT, SDO_SRID INT,"
                        + " SDO_POINT ROW(X DOUBLE PRECISION, Y DOUBLE PRECISION, Z DOUBLE PRECISION), SDO_ELEM_INFO INT ARRAY,"
                        + " SDO_ORDINATES DOUBLE PRECISION ARRAY)");
            }
            if (PREPARED.stream().noneMatch(k -> k.startsWith(h2 + "|"))
                    && H2Backend.class.getClassLoader().getResource(DICTIONARY) != null) {
                try (Statement s = c.createStatement()) {
                    s.execute("RUNSCRIPT FROM 'classpath:/" + DICTIONARY + "'");
                }
            }
        }
        PREPARED.add(key);
    }

    private static boolean exists(Connection c, String sql, String value) throws SQLException {
        try (java.sql.PreparedStatement p = c.prepareStatement(sql)) {
            p.setString(1, value);
            try (java.sql.ResultSet r = p.executeQuery()) {
                return r.next();
            }
        }
    }

    static String quote(String ident) {
        return "\"" + ident.replace("\"", "\"\"") + "\"";
    }

    /** Wraps an H2 connection in the driver's connection interface. */
    public static oracle.jdbc.OracleConnection wrap(Connection c) {
        StubHandler h = new StubHandler(c, null);
        return (oracle.jdbc.OracleConnection) Proxy.newProxyInstance(H2Backend.class.getClassLoader(),
                new Class<?>[] {OracleConnection.class}, h);
    }
}
