/*
 * Helpers for Oracle JDBC work: setting a connection's client and session time zone, parsing
 * dotted SQL identifiers (quoted or not) into their parts, normalizing a single name, and building
 * a connection from settings that a subclass supplies. parseSQLIdentifiers is the core parser.
 * splitTableName builds on it to give a schema/table pair, and configuration code uses it with
 * normalizeSQLName to key properties by SQL name. ConnectionBuilder reads its abstract getters in
 * a fixed order inside getConnection, so subclasses only supply values and never open the
 * connection themselves.
 */
package oracle.hadoop.utils;

import java.io.Console;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.pool.OracleDataSource;

/**
 * <p>Database Utility functions.
 */
public final class DBUtils
{
    /**
     * System propery to set the path to a directory containing the
     * tnsnames.ora file.
     */
    public static final String ORANET_TNS_ADMIN = "oracle.net.tns_admin";

    /**
     * Connection property to set the path to a directory containing the
     * cwallet.sso key file.
     */
    public static final String ORANET_WALLET_LOC =
        "oracle.net.wallet_location";

    /** short name of the JDBC THIN driver. */
    public static final String THIN_CONN_DRIVER = "thin";

    // SQL Naming patterns
    /** Pattern used to extract simple quoted IDs. */
    public static final String QUOTED_ID = "\"[^\"\0]+\"";
    /** Pattern used to extract simple non-quoted IDs. */
    public static final String NONQUOTED_ID = "[a-zA-Z][\\w$#&&[^\"\0]]*";
    /** Pattern used to extract simple quoted/non-quoted IDs. */
    public static final String DELIMITED_IDENTIFER_PATTERN_STRING =
        '(' + QUOTED_ID + '|' + NONQUOTED_ID + ')';
    /** Pattern used to extract simple quoted/non-quoted IDs. */
    public static final Pattern DELIMITED_IDENTIFIER_PATTERN =
        Pattern.compile(DELIMITED_IDENTIFER_PATTERN_STRING);

    /**
     * Prefix recognized by connector.
     */
    static final String JDBC = "jdbc:oracle:";

    /**
     * Set the <code>setDefaultTimeZone</code> and <code>SESSIONTIMEZONE</code>
     * time zone for the connection.
     * <p>
     * <tt>setSessionTimeZone</tt> is given the time zone ID without a
     * leading <tt>GMT</tt> prefix. For example, <tt>-07:30</tt>
     * is used instead of <tt>GMT-07:30</tt>.
     * </p>
     *
     * @param connection
     *          connection object that we will configure.
     * @param timeZone
     *          the time zone to which we will configure <tt>connection</tt>
     *          with.
     * @throws SQLException
     *           if we're unable to set the <tt>connection</tt> time zone to
     *           <tt>timezone</tt>.
     */
    public static void alterSessionTimezone(Connection connection,
        TimeZone timeZone) throws SQLException {

        // Both arguments are checked first, so a null shows up as IllegalArgumentException and not
        // as a failure inside the driver calls.
        if (connection == null || timeZone == null)
            throw new IllegalArgumentException("null connection or timezone");

        // The connection is cast to OracleConnection, so it must come from the Oracle driver; any
        // other Connection fails with ClassCastException, which the SQLException handler below
        // does not catch.
        try {
            ((OracleConnection) connection).setDefaultTimeZone(timeZone);

            // The ID is trimmed so surrounding spaces do not defeat the GMT prefix test below.
            String zoneId = timeZone.getID().trim();

            // Only a GMT prefix followed by more text is stripped: GMT-07:30 becomes -07:30, while
            // a bare GMT or a region ID such as America/Denver passes through unchanged.
            if (zoneId.startsWith("GMT") && zoneId.length() > 3)
                zoneId = zoneId.substring(3);

            // Valid time zone format is: -06:00, -07:30, 10:00
            ((OracleConnection) connection).setSessionTimeZone(zoneId);
        } catch(SQLException e) {
            // The driver exception is kept as the cause, and the message carries the untrimmed ID
            // that was requested.
            throw new SQLException("Could not set session time zone: "
                + timeZone.getID(), e);
        }
    }

    /**
     * Splits a Oracle table name into its schema and table name components.
     * <p>
     * The table name may be quoted.
     * </p>
     * @param fullName
     *          Combined owner and name of the table compononents.
     * @return
     *          Pair containing the schema name in the first element and the
     *          table name in the second.
     */
    public static String[] splitTableName(String fullName)
        throws ParseException {
        // Slot 0 stays null when the name has no schema part.
        final String[] parts = new String[] { null, null };

        // Identifiers come back as written, so quoted parts keep their quotes: scott."Emp" gives
        // scott and "Emp". No normalization is done here.
        List<String> names = parseSQLIdentifiers(fullName, '.');
        // A null list means the input was null or empty; more than two parts, such as a.b.c, is
        // not a table name.
        if (names == null || names.size() > 2)
            throw new ParseException("invalid table name", 0);
        final int partCount = names.size();

        // The last part is always the table, so a one-part name EMP yields {null, EMP} and a
        // two-part name yields {schema, table}.
        parts[1] = names.get(partCount - 1);
        if (partCount == 2)
            parts[0] = names.get(0);

        return parts;
    }

    /**
     * Splits text into identifiers that must follow one another with exactly one separator between
     * them and nothing else around them. Each loop turn anchors a find at the current offset and
     * rejects the input if the match starts later. Example with separator '.': a.b matches a (end
     * 1), sees '.', moves to 2, matches b, and returns [a, b] once the end equals the length. Null
     * or empty input returns null, not an empty list.
     */
    public static List<String> parseSQLIdentifiers(final String names,
        final char separator) throws ParseException {
        if (names == null)
            return null;

        final int length = names.length();
        if (length == 0)
            return null;

        final Matcher matcher = DELIMITED_IDENTIFIER_PATTERN.matcher(names);
        final List<String> parsedNames = new ArrayList<String>();
        int offset = 0;

        // find(offset) resets the matcher and searches from offset. When it fails, no identifier
        // remains after a separator; a trailing separator, as in a., reaches the exception after
        // the loop with offset 2.
        while (matcher.find(offset)) {
            // A match further on means characters that belong to no identifier, such as a leading
            // space, sit at offset.
            if (matcher.start() != offset)
                throw new ParseException("Invalid SQL name: " + names,
                    matcher.start());

            parsedNames.add(matcher.group(1));
            offset = matcher.end();

            if (offset == length)
                return parsedNames;

            // Anything other than the separator right after an identifier is an error; for example
            // a-b fails at offset 1.
            final char c = names.charAt(offset);
            if (c != separator)
                throw new ParseException("Invalid SQL name: " + names,
                    offset);

            // Skip the separator so the next find must begin exactly at the following character.
            ++offset;
        }

        throw new ParseException("Invalid SQL name: " + names, offset);
    }

    /**
     * A double-quoted name loses its quotes and keeps its case; any other name is upper-cased. So
     * emp and EMP both become EMP, while "emp" stays emp.
     */
    public static String normalizeSQLName(final String name) {
        // Strip out quotes, otherwise uppercase.
        if (MiscUtils.isQuoted(name, '"'))
            return name.substring(1, name.length() - 1);

        return name != null ? name.toUpperCase() : name;
    }
    
    /**
     * Base class for creating a database connection from configuration input.
     * The connection builder creates a basic database connection using the
     * connection properties supplied by the getter methods.
     */
    public static abstract class ConnectionBuilder {
        /**
         * @return
         *      the database user name.
         */
        protected abstract String getUser();

        /** 
         * @return
         *      the database user password.
         */
        protected abstract String getPassword();

        /** 
         * @return
         *      the database URL.
         */
        protected abstract String getUrl();

        /**
         * @return
         *      the database TNS entry that maps to a TNS entry in the tnsnames.ora
         *      file, which is pointed to by the tnsadmin property.
         */
        protected abstract String getTNSEntry();

        /**
         * @return
         *      the value of the tnsadmin property.
         */
        protected abstract String getTNSAdmin();

        /** 
         * @return
         *      the value of the wallet location property.
         */
        protected abstract String getWalletLocation();

        /** 
         * @return
         *      the database user password read from the system console.
         * @throws IllegalStateException
         *      if the console is not available.
         */
        protected String getConsolePassword() {
            // System.console() is null when the JVM has no interactive terminal, for example when
            // input or output is redirected.
            final Console console = System.console();
            if (console == null)
                throw new IllegalStateException("cannot prompt for database " +
                        "password, System console is null");

            // The prompt is passed as the argument of the [%s] format, so the user sees it in
            // square brackets.
            return new String(console.readPassword("[%s]",
                "Enter Database Password:"));
        }

        /**
         * Creates a basic database connection. <p>
         *
         * @return
         *      a connection to the database.
         */
        public Connection getConnection() throws SQLException {
            // Delegates with no properties, so a fresh Properties object is used.
            return getConnection(null);
        }

        /**
         * Creates a database connection configured with the specified connection
         * properties.<p>
         *
         * @param connProperties
         *      the connection properties used to configure the connection. The
         *      connection user, password or wallet location are added to it.
         *
         * @return
         *      a connection to the database.
         */
        public Connection getConnection(Properties connProperties)
            throws SQLException {
            // A caller's Properties object is written into, not copied, so afterwards it holds the
            // user and password or the wallet location.
            Properties props = connProperties == null ?  new Properties() : 
                connProperties;

            // The tnsadmin directory is applied as a JVM-wide system property, so it stays set for
            // every later connection in the process, not just this one.
            final String tns_admin = getTNSAdmin();
            if (!MiscUtils.isNullOrEmpty(tns_admin))
                System.setProperty(ORANET_TNS_ADMIN, tns_admin);

            // Specify connection wallet information if given, otherwise a
            // user and password are required.
            final String oraWalletLoc = getWalletLocation();
            // A wallet location takes precedence: when one is present, getUser and getPassword are
            // never called.
            if (!MiscUtils.isNullOrEmpty(oraWalletLoc))
                props.setProperty(ORANET_WALLET_LOC, oraWalletLoc);
            else {
                final String user = getUser();
                // Without a wallet a user is required; the password is not checked here and is set
                // exactly as getPassword returns it.
                if (MiscUtils.isNullOrEmpty(user))
                    throw new IllegalArgumentException("no connection user " +
                        "specified");

                props.setProperty("user", user);
                props.setProperty("password", getPassword());
            }

            // Set connection URL.
            final OracleDataSource ods = new OracleDataSource();

            // Explicitly set the driver type to thin.
            ods.setDriverType(THIN_CONN_DRIVER);

            // A TNS entry may be supplied instead of a URL.
            final String url = getUrl();
            // A URL takes precedence over a TNS entry; getTNSEntry is consulted only when the URL
            // is null or empty.
            if (!MiscUtils.isNullOrEmpty(url)) {
                // The URL must start with jdbc:oracle:, so a bare host:port/service string is
                // rejected.
                if (!url.startsWith(JDBC))
                    throw new IllegalArgumentException("connection url must " +
                        "start with a driver prefix such as jdbc:oracle:thin:");

                ods.setURL(url);
            } else {
                final String tns = getTNSEntry();
                if (MiscUtils.isNullOrEmpty(tns)) {
                    throw new IllegalArgumentException("either connection " +
                            "url or TNS entry must be specified.");
                }

                // The TNS entry is looked up in the tnsnames.ora of the tnsadmin directory set
                // above.
                ods.setTNSEntryName(tns);
            }

            // The properties are attached after the URL or TNS entry and before the connection is
            // opened.
            ods.setConnectionProperties(props);

            final Connection conn = ods.getConnection();
            // Auto-commit is turned off, so callers must commit or roll back work on the returned
            // connection themselves.
            conn.setAutoCommit(false);
            return conn;
        }
    }
} // class DBUtils
