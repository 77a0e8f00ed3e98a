/*
 * Formats Oracle SQL values (numbers, dates, timestamps, LOBs) as display strings and parses
 * numbers back, using the session NLS settings read from the database. Those settings are loaded
 * lazily into nlsMappings by populateNLS, which runs the "loadnls" query, and every formatter and
 * getter reads that shared map through getNLSMap. Preference values arrive through updateDefaults
 * into s_defaults. initConnection first calls setNlsFromPrefs, which issues ALTER SESSION
 * statements for preferences that differ from the session and reloads the map if anything changed,
 * and then calls populateNLS. The formatter factories return null rather than throwing when a
 * format cannot be built.
 */
package oracle.dbtools.raptor.nls;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.query.Query;
import oracle.dbtools.raptor.query.QueryXMLSupport;
import oracle.i18n.util.OraLocaleInfo;
import oracle.ide.log.LogManager;
import oracle.javatools.util.Version;
import oracle.jdbc.OracleConnection;
import oracle.sql.BINARY_DOUBLE;
import oracle.sql.BINARY_FLOAT;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.INTERVALDS;
import oracle.sql.INTERVALYM;
import oracle.sql.NUMBER;
import oracle.sql.OPAQUE;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

public class OracleNLSProvider extends DefaultNLSProvider {
    private final static String NLS_COMP = "NLS_COMP";
    private final static String NLS_SORT = "NLS_SORT";
    private final static String NLS_LENGTH_SEMANTICS = "NLS_LENGTH_SEMANTICS";
    private final static String NLS_ISO_CURRENCY = "NLS_ISO_CURRENCY";
    private final static String NLS_CURRENCY = "NLS_CURRENCY";
    private final static String NLS_DATE_LANGUAGE = "NLS_DATE_LANGUAGE";
    private final static String SESSION_TIMEZONE_OFFSET = "SESSION_TIMEZONE_OFFSET";
    private final static String SESSION_TIMEZONE = "SESSION_TIMEZONE";
    private final static String NLS_DATE_FORMAT = "NLS_DATE_FORMAT";
    private final static String NLS_NUMERIC_CHARACTERS = "NLS_NUMERIC_CHARACTERS";
    private final static String NLS_CHARACTERSET = "NLS_CHARACTERSET";
    private final static String NLS_TIMESTAMP_TZ_FORMAT = "NLS_TIMESTAMP_TZ_FORMAT";
    private final static String DB_TIMEZONE = "DB_TIMEZONE";
    private final static String NLS_TERRITORY = "NLS_TERRITORY";
    private final static String NLS_LANGUAGE = "NLS_LANGUAGE";
    private final static String NLS_TIMESTAMP_FORMAT = "NLS_TIMESTAMP_FORMAT";
    /**
     * Two single quotes in a MessageFormat pattern yield one literal quote, so the template
     * renders as alter session set NAME='VALUE' once getAlterSession fills both arguments.
     */
    private final static String ALTER_SESSION = "alter session set {0}=''{1}''";

    private static final Logger LOGGER = Logger.getLogger(OracleNLSProvider.class.getName());
    /**
     * Maps each session NLS parameter name to its value, e.g. NLS_NUMERIC_CHARACTERS to ".,". It
     * is null until populateNLS first runs, and after that it is reused and overwritten key by key
     * on each reload.
     */
    private Map<String, String> nlsMappings = null;
    
    /**
     * Holds preference values keyed by preference name (NLS_LANG, NLS_SKIP, NLS_DEC_SEP and so
     * on). Only updateDefaults fills it and getValue(String) reads it; a missing key means the
     * preference is unset.
     */
    private Map<String, String> s_defaults = new HashMap<String, String>();
    
    public OracleNLSProvider(Connection conn) {
        super(conn);
    }
    
    /**
     * Issues one ALTER SESSION for param using the preference stored under setting, but only when
     * requiresSetting sees a non-empty preference that differs from the loaded session value.
     * Raise-error is switched off, so a true result means a statement was sent, not that it
     * succeeded.
     */
    private boolean apply(String setting, String param) {
        boolean appliedSomething = false;
        String pref = getValue(setting);

        if (requiresSetting(setting, param)) {
            String q = getAlterSession(param, pref);
            DBUtil dbUtil = DBUtil.getInstance(getConnection());
            dbUtil.setRaiseError(false);
            dbUtil.execute(q, new HashMap());

            appliedSomething = true;
        }

        return appliedSomething;
    }
    
    /**
     * Pushes the zone onto the JDBC session. IDs of the form GMT+hh:mm lose the GMT prefix, so
     * "GMT+05:30" becomes "+05:30", while "GMT" itself (length 3) and region IDs pass unchanged.
     * Any exception is logged and reported as false.
     */
    private boolean apply(TimeZone timezone) {
        try {
            String tz = timezone.getID();
            if (tz == null) {
                return false;
            } else if (tz.length() > 3 && 
                        (tz.startsWith("GMT+") || tz.startsWith("GMT-"))) {
                tz = tz.substring(3);
            }
            ((OracleConnection)getConnection()).setSessionTimeZone(tz);
            return true;
        } catch (Exception e) {
            Logger.getLogger(getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(),e);
            return false;
        }
}

	/**
	 * Dispatches on type: BigDecimal, Oracle DATE and java.util.Date, NUMBER, the binary floats
	 * and the three timestamp kinds get NLS formatting, and anything else falls back to toString.
	 * A null obj therefore throws NullPointerException here, unlike in getValue.
	 */
	public String format(Object obj) {
		if (obj instanceof BigDecimal) {
			return formatBigDecimal((BigDecimal)obj);
		} else if (obj instanceof DATE) {
			return formatDate((DATE)obj);
		} else if (obj instanceof Date) {
		    try {
		        // A java.util.Date is wrapped as an Oracle DATE so that it goes through the same
		        // session date format as DATE values.
		        obj = new DATE(obj);
		    } catch (Exception e) {
		        Logger.getLogger(getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(),e);
		    }
			return formatDate((DATE)obj);
		} else if (obj instanceof NUMBER) {
			return formatNUMBER((NUMBER)obj);
		} else if (obj instanceof BINARY_DOUBLE) {
			return formatBINARY_DOUBLE((BINARY_DOUBLE)obj);
		} else if (obj instanceof BINARY_FLOAT) {
			return formatBINARY_FLOAT((BINARY_FLOAT) obj);
		} else if (obj instanceof TIMESTAMP) {
			return formatTIMESTAMP((TIMESTAMP) obj);
		} else if (obj instanceof TIMESTAMPLTZ) {
			return formatTIMESTAMPLTZ((TIMESTAMPLTZ) obj);
 		} else if (obj instanceof TIMESTAMPTZ) {
			return formatTIMESTAMPTZ((TIMESTAMPTZ) obj);
		} else {
			return obj.toString();
		}	    
	}
	
	/**
	 * Renders without an exponent and swaps '.' for the session decimal separator only when a
	 * fraction exists. For example, 1234.5 under ",." gives "1234,5", while 1E+3 becomes "1000"
	 * with no separator lookup. No group separators are ever inserted.
	 */
	private String formatBigDecimal(BigDecimal bd) {
	    String ret = null;
	    // the API refers to '.' everywhere rather than a locale based '.'
	    // so set the value
	    ret = bd.toPlainString();
	    if (ret.indexOf('.') != -1) {
	        char decimalSeparator = getDecimalSeparator();
	        ret = bd.toPlainString();
	        if (decimalSeparator != '.') {
	            ret = ret.replace('.', decimalSeparator);
	        }
	    }
	    return ret;
	}
	
    /**
     * Uses the session date format from getOraDATEFormat; when that returns null, the result falls
     * back to DATE.stringValue().
     */
    public String formatDate(DATE date) {
    	String result = null;
    	OraDATEFormat formatDate = getOraDATEFormat();
    	if (formatDate == null) {
    		result = date.stringValue();
    	}
    	else {
    		result = formatDate.format(date);
    	}
        return result;
    }
    
    /**
     * Integral values keep stringValue unchanged. Only text containing '.' goes through BigDecimal
     * for the separator swap, so "12.5" under ",." becomes "12,5". On SQLException the text with
     * '.' is kept.
     */
    private String formatNUMBER(NUMBER num) {
        String ret = null;
        // toString is expensive so call and stringValue for non float/double
        ret = num.stringValue();
        if (ret.indexOf('.') != -1) {
            try {
                // now sort out with the decimal separator
                ret = formatBigDecimal(num.bigDecimalValue());
            } catch (SQLException e) {
                Logger.getLogger(getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(),e);
            }
        }
        return ret;
    }
    /**
     * Follows the same path as formatNUMBER, but the BigDecimal is parsed from the driver's
     * stringValue text, so the digits shown match that text.
     */
    private String formatBINARY_DOUBLE(BINARY_DOUBLE num) {
        String ret = null;
        // toString is expensive so call and stringValue for non float/double
        ret = num.stringValue();
        if (ret.indexOf('.') != -1) {
            try {
                // now sort out with the decimal separator
               ret = formatBigDecimal(getBigDecimal(num));
            } catch (SQLException e) {
                Logger.getLogger(getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(),e);
            }
        }
        return ret;
    }
    /**
     * Follows the same path as formatBINARY_DOUBLE, for single-precision values.
     */
    private String formatBINARY_FLOAT(BINARY_FLOAT num) {
        String ret = null;
        // toString is expensive so call and stringValue for non float/double
        ret = num.stringValue();
        if (ret.indexOf('.') != -1) {
            try {
                // now sort out with the decimal separator
               ret = formatBigDecimal(getBigDecimal(num));
            } catch (SQLException e) {
                Logger.getLogger(getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(),e);
            }
        }
        return ret;
    }

    /**
     * Both overloads parse the driver's stringValue text into a BigDecimal and return null for a
     * null input.
     */
    private BigDecimal getBigDecimal(BINARY_FLOAT num) throws SQLException {
        return num != null ? new BigDecimal(num.stringValue()) : null;
    }
    private BigDecimal getBigDecimal(BINARY_DOUBLE num) throws SQLException {
        return num != null ? new BigDecimal(num.stringValue()) : null;
    }

    /**
     * Builds a formatter from NLS_TIMESTAMP_FORMAT with the session language and territory. It
     * then writes the formatter's toPattern back into the shared map, so later calls to
     * getTimeStampFormat return that pattern. It returns null after a severe log entry when the
     * pattern cannot be parsed.
     */
    private String formatTIMESTAMP(TIMESTAMP time) {
        String ret = null;
        Map<String, String> nlsMap = getNLSMap();
        
        try {
            OraTIMESTAMPFormat formatTimestamp = 
                new OraTIMESTAMPFormat(nlsMap.get(NLS_TIMESTAMP_FORMAT), 
                                       OraLocaleInfo.getInstance(nlsMap.get(NLS_LANGUAGE),
                                                                 nlsMap.get(NLS_TERRITORY)));
            nlsMap.put(NLS_TIMESTAMP_FORMAT, formatTimestamp.toPattern());
            ret = formatTimestamp.format(time);
        } catch (ParseException e) {
            OracleNLSProvider.LOGGER.severe(Messages.getString("OracleNLSProvider.18") + nlsMap.get(NLS_TIMESTAMP_FORMAT)); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Local-time-zone values need both the database zone (DB_TIMEZONE) for the formatter and the
     * session zone from getSessionTimeZone for rendering. Unlike formatTIMESTAMP, this method does
     * not write the pattern back into the map.
     */
    private String formatTIMESTAMPLTZ(TIMESTAMPLTZ time) {
        String ret = null;
        Map<String, String> nlsMap = getNLSMap();

        try {
            OraTIMESTAMPFormat formatTimestamp = 
                new OraTIMESTAMPFormat(nlsMap.get(NLS_TIMESTAMP_FORMAT), 
                                       OraLocaleInfo.getInstance(nlsMap.get(NLS_LANGUAGE),
                                                                 nlsMap.get(NLS_TERRITORY)), nlsMap.get(DB_TIMEZONE));

            ret = formatTimestamp.format(time, getSessionTimeZone());
        } catch (ParseException e) {
            OracleNLSProvider.LOGGER.severe(Messages.getString("OracleNLSProvider.19") + nlsMap.get(NLS_TIMESTAMP_FORMAT)); //$NON-NLS-1$
        }
        return ret;
    }

    /**
     * Counterpart of formatTIMESTAMP for values with a time zone, using NLS_TIMESTAMP_TZ_FORMAT.
     * It likewise stores the formatter pattern back into the map and returns null on
     * ParseException.
     */
    private String formatTIMESTAMPTZ(TIMESTAMPTZ time) {
        String ret = null;
        Map<String, String> nlsMap = getNLSMap();
        
        try {
            OraTIMESTAMPTZFormat formatTimestampTZ = 
                new OraTIMESTAMPTZFormat(nlsMap.get(NLS_TIMESTAMP_TZ_FORMAT), 
                                         OraLocaleInfo.getInstance(nlsMap.get(NLS_LANGUAGE),
                                                                   nlsMap.get(NLS_TERRITORY)));
            nlsMap.put(NLS_TIMESTAMP_TZ_FORMAT, formatTimestampTZ.toPattern());
            ret = formatTimestampTZ.format(time);
        } catch (ParseException e) {
            OracleNLSProvider.LOGGER.severe(Messages.getString("OracleNLSProvider.20") + nlsMap.get(NLS_TIMESTAMP_TZ_FORMAT)); //$NON-NLS-1$
        }
        return ret;   
    }

    /**
     * Inverse of formatBigDecimal: text containing the session decimal separator becomes a
     * BigDecimal, so "3,25" under ",." gives 3.25. Other text becomes a BigInteger, so "42" gives
     * 42, and a non-integer without the separator makes BigInteger throw NumberFormatException.
     * Null returns null, and group separators are not stripped.
     */
    public Number parseNumber(String s) {
        Number ret = null;
        if (s != null) {
            char decimalSeparator = getDecimalSeparator();
            if (s.indexOf(decimalSeparator) != -1) {
                ret = new BigDecimal(s.replace(decimalSeparator, '.')); 
            } else {
                ret = new BigInteger(s);
            }
        }
        return ret;
    }
    
    public String getDBCharset() {
        return getNLSMap().get(NLS_CHARACTERSET);
    }
    
    public String getDBLanguage() {
        return getNLSMap().get(NLS_LANGUAGE);
    }

    public String getDBTerritory() {
        return getNLSMap().get(NLS_TERRITORY);
    }

    public String getDBTimeZone() {
        return getNLSMap().get(DB_TIMEZONE);
    }

    /**
     * NLS_NUMERIC_CHARACTERS holds the decimal separator first and the group separator second, so
     * ".," gives '.' here and ',' from getGroupSeparator. The key must be loaded and at least two
     * characters long.
     */
    public char getDecimalSeparator() {
        String s = getNLSMap().get(NLS_NUMERIC_CHARACTERS);
        return s.substring(0,1).charAt(0);
    }

    public char getGroupSeparator() {
        String s = getNLSMap().get(NLS_NUMERIC_CHARACTERS);
        return s.substring(1,2).charAt(0);
    }

    public String getDateFormat() {
        return getNLSMap().get(NLS_DATE_FORMAT);
    }

    public String getTimeStampWithTimeZoneFormat() {
        return getNLSMap().get(NLS_TIMESTAMP_TZ_FORMAT);
    }
    
    public String getTimeStampFormat() {
        return getNLSMap().get(NLS_TIMESTAMP_FORMAT);
    }

    public String getDBDateLanguage() {
        return getNLSMap().get(NLS_DATE_LANGUAGE);
    }

    /**
     * Every NLS read passes through here, and the first call runs populateNLS. If populateNLS
     * fails before it creates the map, this returns null and the next call tries again.
     */
    private Map<String, String> getNLSMap() {
    	if (nlsMappings == null) {
    		populateNLS();
    	}
    	return nlsMappings;
    }
    
    /**
     * Each factory builds a fresh formatter from the current map on every call. The plain variants
     * use the session language and territory, while the Default variants keep the session pattern
     * but use Locale.US. All of them return null on any construction error.
     */
    public OraDATEFormat getOraDATEFormat() {
        Map<String, String> nlsMap = getNLSMap();
        try {
            OraDATEFormat format =  new OraDATEFormat(nlsMap.get(NLS_DATE_FORMAT), 
                        OraLocaleInfo.getInstance(nlsMap.get(NLS_LANGUAGE),
                                                    nlsMap.get(NLS_TERRITORY)));
            return format;
        } catch (Exception e) {
            return null;
        }	
    }

    public OraDATEFormat getOraDATEFormatDefault() {
        Map<String, String> nlsMap = getNLSMap();
        try {
        // use ENGLISH_US rather than the database language and territory
        	return new OraDATEFormat(nlsMap.get(NLS_DATE_FORMAT), OraLocaleInfo.getInstance(Locale.US));
        } catch (Exception e) {
            return null;
        }	
    }

    public OraTIMESTAMPFormat getOraTIMESTAMPFormat() {
        Map<String, String> nlsMap = getNLSMap();
        try {
            OraTIMESTAMPFormat format =  new OraTIMESTAMPFormat(nlsMap.get(NLS_TIMESTAMP_FORMAT), 
                    OraLocaleInfo.getInstance(nlsMap.get(NLS_LANGUAGE),
                                                nlsMap.get(NLS_TERRITORY)));
            return format;
        } catch (Exception e) {
            return null;
        }	
    }

    public OraTIMESTAMPFormat getOraTIMESTAMPFormatDefault() {
        Map<String, String> nlsMap = getNLSMap();
        try {
        	// use ENGLISH_US rather than the database language and territory
            return new OraTIMESTAMPFormat(nlsMap.get(NLS_TIMESTAMP_FORMAT), OraLocaleInfo.getInstance(Locale.US));
        } catch (Exception e) {
            return null;
        }	
    }
    
    /**
     * The local-time-zone variant also passes DB_TIMEZONE, matching what formatTIMESTAMPLTZ
     * builds.
     */
    public OraTIMESTAMPFormat getOraTIMESTAMPLTZFormat() {
        Map<String, String> nlsMap = getNLSMap();
        try {
            OraTIMESTAMPFormat format =  new OraTIMESTAMPFormat(nlsMap.get(NLS_TIMESTAMP_FORMAT), 
                                                                OraLocaleInfo.getInstance(nlsMap.get(NLS_LANGUAGE),
                                                                                          nlsMap.get(NLS_TERRITORY)), 
                                                                nlsMap.get(DB_TIMEZONE));
            return format;
        } catch (Exception e) {
            return null;
        }   
    }
    public OraTIMESTAMPFormat getOraTIMESTAMPLTZFormatDefault() {
        Map<String, String> nlsMap = getNLSMap();
        try {
        	// use ENGLISH_US rather than the database language and territory
            return new OraTIMESTAMPFormat(nlsMap.get(NLS_TIMESTAMP_FORMAT), OraLocaleInfo.getInstance(Locale.US),nlsMap.get(DB_TIMEZONE));
        } catch (Exception e) {
            return null;
        }	
    }

    public OraTIMESTAMPTZFormat getOraTIMESTAMPTZFormat() {
        Map<String, String> nlsMap = getNLSMap();
        try {
            OraTIMESTAMPTZFormat format =  
                new OraTIMESTAMPTZFormat(nlsMap.get(NLS_TIMESTAMP_TZ_FORMAT), 
                                         OraLocaleInfo.getInstance(nlsMap.get(NLS_LANGUAGE),nlsMap.get(NLS_TERRITORY)));
            return format;
        } catch (Exception e) {
            return null;
        }	
    }

    public OraTIMESTAMPTZFormat getOraTIMESTAMPTZFormatDefault() {
        Map<String, String> nlsMap = getNLSMap();
        try {
        	// use ENGLISH_US rather than the database language and territory
            OraTIMESTAMPTZFormat format =  
                new OraTIMESTAMPTZFormat(nlsMap.get(NLS_TIMESTAMP_TZ_FORMAT), 
                                         OraLocaleInfo.getInstance(Locale.US));
            return format;
        } catch (Exception e) {
            return null;
        }	
    }
    
    /**
     * Turns SESSION_TIMEZONE into a Java TimeZone; offsets get a GMT prefix, so "-07:00" becomes
     * "GMT-07:00". TimeZone.getTimeZone returns GMT for IDs it does not recognise, so a GMT result
     * for a non-GMT ID falls back to SESSION_TIMEZONE_OFFSET. SESSION_TIMEZONE must be loaded and
     * non-empty.
     */
    private TimeZone getSessionTimeZone() {
        TimeZone sessionTimeZone = null;
        Map<String, String> nlsMap = getNLSMap();
        String sessionTimeZoneID = nlsMap.get(SESSION_TIMEZONE);
        if (sessionTimeZoneID.charAt(0) == '+' ||
            sessionTimeZoneID.charAt(0) == '-') {
            sessionTimeZoneID = "GMT" + sessionTimeZoneID;
        }
        sessionTimeZone = TimeZone.getTimeZone(sessionTimeZoneID);

        if (sessionTimeZone.getID().equals("GMT") && !sessionTimeZoneID.equals("GMT")) {
            String sessionTimeZoneOffset = "GMT" + nlsMap.get(SESSION_TIMEZONE_OFFSET);
            byte bytes[] = sessionTimeZoneOffset.getBytes();
            // A trailing zero byte in the offset text is cut off, so the ID passed to getTimeZone
            // ends with the offset itself.
            if (bytes[bytes.length-1] == 0) {
                sessionTimeZoneOffset = sessionTimeZoneOffset.substring(0, sessionTimeZoneOffset.length()-1);
            }
            sessionTimeZone = TimeZone.getTimeZone(sessionTimeZoneOffset);
        }
        return sessionTimeZone;
    }

    /**
     * Returns the plain toString text, so a null argument throws.
     */
    public String getSQL(Object obj) {
        return obj.toString();
    }

    /**
     * Converts result values for display. Null stays null, and a CLOB becomes its full text read
     * from position 1, with the length cast to int. OPAQUE shows its trimmed SQL type name, and
     * JDBC Timestamp and Date are wrapped in Oracle types to reuse the NLS formatters. Intervals
     * and other Datum values use the driver text. Any exception is logged and "" is returned.
     */
    public Object getValue(Object obj) {
    	if (obj == null) {
    		return obj;
    	}
		Object retVal = "";
		try {
			if (obj instanceof java.sql.Clob) {
				retVal = ((Clob)obj).getSubString(1, (int)((Clob)obj).length());
			} else if (obj instanceof OPAQUE) {
			    retVal = ((OPAQUE)obj).getSQLTypeName().trim();
			} else if (obj instanceof java.sql.Timestamp) {
			    retVal = formatTIMESTAMP(new TIMESTAMP(((java.sql.Timestamp)obj)));	    
	        } else if (obj instanceof TIMESTAMP) {
	            retVal = formatTIMESTAMP((TIMESTAMP)obj);
	        } else if (obj instanceof TIMESTAMPTZ) {
	            retVal = formatTIMESTAMPTZ((TIMESTAMPTZ)obj);
	        } else if (obj instanceof TIMESTAMPLTZ) {
	            retVal = formatTIMESTAMPLTZ((TIMESTAMPLTZ)obj);
	        } else if (obj instanceof DATE) {
	            retVal = formatDate((DATE)obj);
	        } else if (obj instanceof java.sql.Date) {
	            retVal = formatDate(new DATE((java.sql.Date)obj));
			} else if (obj instanceof NUMBER) {
			    retVal = formatNUMBER((NUMBER)obj);
			} else if (obj instanceof BINARY_DOUBLE) {
			    retVal = formatBINARY_DOUBLE((BINARY_DOUBLE)obj);
			} else if (obj instanceof BINARY_FLOAT) {
			    retVal = formatBINARY_FLOAT((BINARY_FLOAT)obj);
			}
	        else if (obj instanceof java.math.BigDecimal) {
	            retVal = formatBigDecimal((BigDecimal)obj);
			} else if (obj instanceof INTERVALDS){
				retVal = ((INTERVALDS)obj).toString();
			} else if (obj instanceof INTERVALYM){
				retVal = ((INTERVALYM)obj).toString();				
			} else if (obj instanceof Datum) {
				retVal = ((Datum)obj).stringValue();
			} else {
                retVal = obj.toString();
			}
		} catch (Exception e) {
	        Logger.getLogger(getClass().getName()).log(Level.WARNING,e.getStackTrace()[0].toString(),e);
		}
		return retVal;
	}

	/**
	 * Looks up a preference by name in s_defaults and returns null when updateDefaults never
	 * supplied it.
	 */
	private String getValue(String key) {
		return s_defaults.get(key);
	}
	
	/**
	 * Preferences are applied first, so that the final populateNLS captures the session after any
	 * ALTER SESSION statements.
	 */
	@Override
    public void initConnection() {
        setNlsFromPrefs();
        populateNLS();
    }	

	/**
	 * Runs the "loadnls" query from loadNLS.xml and stores each row's first column as the key and
	 * its second column as the value. Existing entries are overwritten, not cleared, so a key
	 * missing from a later run keeps its old value. On failure the error is logged and whatever
	 * was already loaded stays in place.
	 */
	@Override
    public void populateNLS() {
        PreparedStatement stmt = null;
        ResultSet rset = null;
        
        try { 
            QueryXMLSupport xml = QueryXMLSupport.getQueryXMLSupport("/oracle/dbtools/raptor/utils/loadNLS.xml"); //$NON-NLS-1$
            Query q = xml.getQuery("loadnls", getConnection()); //$NON-NLS-1$
            
            if (nlsMappings == null) {
            	nlsMappings = new HashMap<String, String>();
            }
            stmt = getConnection().prepareStatement(q.getSql());
            rset = stmt.executeQuery();
            while (rset.next()) {
                nlsMappings.put(rset.getString(1), rset.getString(2));
                LOGGER.fine(Messages.getString("OracleNLSProvider.28") //$NON-NLS-1$
                        + rset.getString(1) +
                        "=" //$NON-NLS-1$            
                        + rset.getString(2)
                        );
            }
            
        } catch (Exception e) {
            // use default mappings
            LOGGER.severe(Messages.getString("OracleNLSProvider.30")+e.getMessage()); //$NON-NLS-1$
        } finally {
            // The result set and the statement are closed separately, so that a failure closing
            // one still lets the other close.
            try { 
                if (rset != null) {
                    rset.close();
                }
            } catch (SQLException e) {
                // ignore cursor already closed
            }
            try { 
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                // ignore cursor already closed
            }
        }
    }

    /**
     * return true if the preference value is set, not "" and not the same as the db value
     * 
     * @param setting the setting preference
     * @param prefsName the NLS parameter to be set
     * @return  
     */
    private boolean requiresSetting(String setting, String prefsName) {
        String pref = getValue(setting);
        String existing = getNLSMap().get(prefsName);

        if (prefsName != null && pref != null && existing != null)  {
            LOGGER.fine(Messages.getString("OracleNLSProvider.31") + prefsName + ":" + pref + ":" + existing);  //$NON-NLS-1$
        }

        // For example, a preference of "BINARY" against a session value of "BINARY" gives false,
        // and an empty preference always gives false. A non-empty preference with no loaded
        // session value gives true.
        return (pref != null && !pref.equals("") && !pref.equals(existing)); //$NON-NLS-1$
    }
    
    @Override
    public void setNlsFromPrefs() {
        String query = "";  //$NON-NLS-1$
        String skip = getValue("NLS_SKIP");
        if (Boolean.parseBoolean(skip)) {
        	return;
        }
        DBUtil dbUtil = DBUtil.getInstance(getConnection());
        dbUtil.setRaiseError(false);
        Version ver = DBUtil.getDbVersion(getConnection());

        // The map is not reloaded until the end of this method, so later comparisons see the
        // values loaded before this method started.
        Map<String,String> map = getNLSMap();
        boolean appliedSomething = false;
        
        appliedSomething |= apply("NLS_LANG", "NLS_LANGUAGE");
        appliedSomething |= apply("NLS_TERR", "NLS_TERRITORY");
        appliedSomething |= apply("NLS_SORT", "NLS_SORT");
        
        // NLS_COMP
        if (requiresSetting("NLS_COMP", NLS_COMP)) {
            if (ver.compareTo(new Version("9")) < 0 ) {
                LogManager.getIdeLogWindow().log("NLS_COMP" + Messages.getString("OracleNLSProvider.38")); //$NON-NLS-1$
                // do nothing
            } else if (ver.compareTo(new Version("10.2")) < 0) {
                query = getAlterSession("NLS_COMP", "ANSI");
                LogManager.getIdeLogWindow().log("NLS_COMP" + Messages.getString("OracleNLSProvider.41")); //$NON-NLS-1$
            } else {
                String pref = getValue("NLS_COMP");
                query = getAlterSession("NLS_COMP", pref);
            }
            dbUtil.execute(query, new HashMap());
            appliedSomething = true;
        }
        appliedSomething |= apply("NLS_DATE_LANG", "NLS_DATE_LANGUAGE");
        appliedSomething |= apply("NLS_DATE_FORM", "NLS_DATE_FORMAT");
        appliedSomething |= apply("NLS_TS_FORM", "NLS_TIMESTAMP_FORMAT");
        
        // NLS_TS_TZ_FORM
        if (requiresSetting("NLS_TS_TZ_FORM", "NLS_TIMESTAMP_TZ_FORMAT")) {
            query = getAlterSession("NLS_TIMESTAMP_TZ_FORMAT", 
                                    getValue("NLS_TS_TZ_FORM"));
            // The timestamp-with-time-zone format is executed only on version 9 or later; older
            // versions get a log message instead.
            if (ver.compareTo(new Version("9")) < 0 ) {
                LogManager.getIdeLogWindow().log("NLS_TIMESTAMP_TZ_FORMAT" + Messages.getString("OracleNLSProvider.43")); //$NON-NLS-1$
                //do nothing
            } else {
                dbUtil.execute(query, new HashMap());

                appliedSomething = true;
            }
        }
        
        // NLS_NUMERIC CHARACTERS
        String dbPref = map.get(NLS_NUMERIC_CHARACTERS);
        String decPref = getValue("NLS_DEC_SEP");
        String sepPref = getValue("NLS_GRP_SEP");
        // For example, a session value of ".," with preferences ',' and '.' produces an ALTER to
        // ",.". Identical separators, a pair matching the session value, and missing or empty
        // preferences are all skipped.
        if (dbPref == null || decPref == null || sepPref == null || 
            decPref.equals("") || sepPref.equals("")) {
            // do nothing 
        } else if (!dbPref.equals(decPref+sepPref) && !decPref.equals(sepPref)) {
            query = getAlterSession(NLS_NUMERIC_CHARACTERS, decPref+sepPref);
            dbUtil.execute(query, new HashMap());
            appliedSomething = true;
        }
        
        appliedSomething |= apply("NLS_CURR", "NLS_CURRENCY");
        appliedSomething |= apply("NLS_ISO_CURR", "NLS_ISO_CURRENCY");
        
        if (requiresSetting("NLS_LENGTH", NLS_LENGTH_SEMANTICS)) {
            query = getAlterSession(NLS_LENGTH_SEMANTICS, 
                                    getValue("NLS_LENGTH"));
            
            // Length semantics are likewise executed only on version 9 or later.
            if (ver.compareTo(new Version("9")) < 0 ) {
                LogManager.getIdeLogWindow().log("NLS_COMP" + Messages.getString("OracleNLSProvider.47")); //$NON-NLS-1$
                // do nothing
            } else {
                dbUtil.execute(query, new HashMap());
                appliedSomething = true;
            }        
        }
        
        // Sets the JDBC session zone to the one the database reported. A successful call counts as
        // a change, so the map is reloaded whenever it succeeds.
        appliedSomething |= apply(getSessionTimeZone());
        if (appliedSomething) {
            populateNLS();
        }
    }

    @Override
    public void updateDefaults(Map<String, String> map) {
        if (map != null) {
            for (String key : map.keySet()) {
                s_defaults.put(key, map.get(key));
            }
        }
    }
    
    /**
     * Doubles single quotes so the value stays one SQL literal, e.g. O'K yields
     * NLS_CURRENCY='O''K'. MessageFormat does not treat argument text as pattern syntax, so the
     * doubled quotes reach the SQL unchanged. A null value is rendered as null.
     */
    private String getAlterSession(String param, String value) {
        if (value != null) {
            value = value.replaceAll("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return MessageFormat.format(ALTER_SESSION, param, value); 
    }

}
