/*
 * Gives static entry points that pass NLS work for a JDBC connection to the NLSProvider obtained
 * for that connection. That work covers loading settings from preferences, reading the database's
 * formats, separator and character set, and formatting or converting values. No state is kept
 * here: every method fetches the provider again and forwards its arguments unchanged. Behaviour,
 * caching and the handling of a null connection therefore all come from NLSProvider. The public
 * string constants name preference keys.
 */
package oracle.dbtools.raptor.utils;

import java.sql.Connection;
import java.util.Map;

import oracle.dbtools.raptor.nls.NLSProvider;

/** This class includes static methods to obtain NLS information. */
public class NLSUtils {
	
	  /**
     * Preference key word for language.
     */
    public final static String NLS_LANG = "NLS_LANG";
    /**
     * Preference key word for territory.
     */
    public final static String NLS_TERR = "NLS_TERR";
    /**
     * Preference key word for sort order.
     */
    public final static String NLS_SORT = "NLS_SORT";
    /**
     * Preference key word for collation method.
     */
    public final static String NLS_COMP = "NLS_COMP";

    /**
     * Preference key word for date lang.
     */
    public final static String NLS_DATE_LANG = "NLS_DATE_LANG";

    /**
     * Preference key word for date format.
     */
    public final static String NLS_DATE_FORM = "NLS_DATE_FORM";

    /**
     * Preference key word for timestamp format.
     */
    public final static String NLS_TS_FORM = "NLS_TS_FORM";

    /**
     * Preference key word for timestamp tz format.
     */
    public final static String NLS_TS_TZ_FORM = "NLS_TS_TZ_FORM";

    /**
     * Preference key word for decimal separator.
     */
    public final static String NLS_DEC_SEP = "NLS_DEC_SEP";

    /**
     * Preference key word for group separator.
     */
    public final static String NLS_GRP_SEP = "NLS_GRP_SEP";

    /**
     * Preference key word for currency.
     */
    public final static String NLS_CURR = "NLS_CURR";

    /**
     * Preference key word for iso currency.
     */
    public final static String NLS_ISO_CURR = "NLS_ISO_CURR";

    /**
     * Preference key word for length.
     */
    public final static String NLS_LENGTH = "NLS_LENGTH";

	/** Load nls settings from preferences.
	 * @param dbCon Connection
	 */
	public static void setNlsFromPrefs(Connection dbCon) {
		// The provider is looked up on every call, so nothing in this class has to be set up
		// before any of these helpers is used with a connection.
		NLSProvider.getProvider(dbCon).setNlsFromPrefs();
	}

	/** Convert a value using the connection's NLS provider.
	 * @param dbCon
	 * @param obj
	 * @return converted value.
	 */
	public static Object getValue(Connection dbCon, Object obj) {
		return NLSProvider.getProvider(dbCon).getValue(obj);
	}

	/** update the nls defaults from a set of values
	 * @param dbcon
	 * @param map
	 */
	public static void updateDefaults(Connection dbcon, Map <String,String> map) {
		// The map is passed through exactly as given; the provider decides how its keys and values
		// are interpreted.
		NLSProvider.getProvider(dbcon).updateDefaults(map);
	}

	/** Populate the Nls settings for the given connection
	 * @param con
	 */
	public static void populateNLS(Connection con) {
		NLSProvider.getProvider(con).populateNLS();
	}

	/** Get the Date format eg dd/mm/yyyy.
	 * @param con
	 * @return Date format
	 */
	public static String getDateFormat(Connection con) {
		return NLSProvider.getProvider(con).getDateFormat();
	}

	/** Get the timestamp with time zone format
	 * @param con
	 * @return Timestamp with timezone format eg dd/mm/yyyy HH24:MI:ss.SSSSS TZR
	 */
	public static String getTimeStampWithTimeZoneFormat(Connection con) {
		return NLSProvider.getProvider(con).getTimeStampWithTimeZoneFormat();
	}

	/** Get the timestamp format
	 * @param con
	 * @return Timestamp format eg dd/mm/yyyy HH24:MI:ss.SSSSS
	 */
	public static String getTimeStampFormat(Connection con) {
		return NLSProvider.getProvider(con).getTimeStampFormat();
	}

	/** Return the decimal separator
	 * @param con
	 * @return decimal separator eg "."
	 */
	public static  char getDecimalSeparator(Connection con) {
		// Returns a single char, so a separator longer than one character cannot be expressed
		// through this method.
		return NLSProvider.getProvider(con).getDecimalSeparator();
	}

	/** return SQL version of value/obj.
	 * @param con
	 * @param obj
	 * @return SQL to obj
	 */
	public static String toSql(Connection con, Object obj) {
		// Forwards to the provider's getSQL. The result is SQL text for the value, as opposed to
		// the display string that format below returns.
		return NLSProvider.getProvider(con).getSQL(obj);
	}

	/** Format an object to a string
	 * @param con
	 * @param obj
	 * @return NLS formatted value
	 */
	public static String format(Connection con, Object obj) {
		// Returns a String, whereas getValue above returns an Object.
		return NLSProvider.getProvider(con).format(obj);
	}
	
	/** Get the character set for the database
	 * @param con
	 * @return String character set eg US7ASCII
	 */
	public static String getDBCharset(Connection con) {
		return NLSProvider.getProvider(con).getDBCharset();
	}
}
