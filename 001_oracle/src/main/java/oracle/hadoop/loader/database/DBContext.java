/*
 * Holds the target-database settings needed to encode values: the character and national character
 * set ids, the pad bytes for each, a database-time-zone calendar, a session calendar, and the raw
 * property map. newContext turns a Properties object into a map keyed by DB_PROPERTY. The private
 * constructor then validates the required entries and derives everything else once. After that,
 * every getter reads fixed state, and the calendar and pad getters return copies, so callers can
 * modify them freely.
 */
package oracle.hadoop.loader.database;

import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.utils.MiscUtils;
import oracle.sql.CharacterSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The description of a target database: its character sets, time zones and
 * character pad bytes.
 */
public class DBContext
{

  public enum DB_PROPERTY
  {
    /**
     * The database version.
     */
    DBVersion(false),
    /**
     * The database time zone.
     */
    DBTimezone(true),
    /**
     * The calendar used for dates and timestamps.
     */
    NLSCalendar(false),
    /**
     * The time zone of the session.
     */
    SessionTimezone(false),
    /**
     * The Oracle ID of the character set.
     */
    CharSetID(true),
    /**
     * The Oracle ID of the national character set.
     */
    NCharSetID(true),
    /**
     * The bytes used for padding CHAR data, as a hex string.
     */
    CharPad(false),
    /**
     * The bytes used for padding NCHAR data, as a hex string.
     */
    NCharPad(false),

    /**
     * The date format.
     */
    DateFormat(false),
    /**
     * The TIMESTAMP format.
     */
    TimestampFormat(false),
    /**
     * The TIMESTAMP WITH TIME ZONE format.
     */
    TimestampTZFormat(false)
    ;

    /**
     * Marked true for CharSetID, NCharSetID and DBTimezone; the constructor checks those three by
     * name rather than reading this flag.
     */
    private final boolean required;

    private DB_PROPERTY(boolean required)
    {
      this.required = required;
    }

    public boolean isRequired()
    {
      return this.required;
    }
  }

  private static final Log LOG = LogFactory.getLog(DBContext.class);
  
  /**
   * Form-of-use codes accepted by getCharsetID and getPadBytes: 1 selects the database character
   * set and 2 the national one.
   */
  public static final int CHAR_FORM_OF_USE = 1;
  public static final int NCHAR_FORM_OF_USE = 2;

  /**
   * <p>The current local time.
   */
  public static final String LOCAL_TIMEZONE = "LOCAL";

  /**
   * <p> Default NLS_DATE_FORMAT.
   */
  public static final String DEFAULT_NLS_DATE_FORMAT = "SYYYY-MM-DD";

  /**
   * <p> Default NLS_TIMESTAMP_FORMAT.
   */
  public static final String DEFAULT_NLS_TIMESTAMP_FORMAT =
    "SYYYY-MM-DD HH24:MI:SS.FF";

  /**
   * <p>UTC Calendar for reading and writing UTC timestamps.
   */
  private static final GregorianCalendar utcCalendar =
    new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
  static
  {
    // Non-lenient, so out-of-range fields raise an error when computed instead of rolling over;
    // clones made by getUTCCalendar keep this setting.
    utcCalendar.setLenient(false);
  }

  public static DBContext newContext(Properties properties)
      throws IllegalArgumentException,
             SQLException
  {
    // Keys that are not DB_PROPERTY constant names make valueOf throw. The catch logs and drops
    // them, so a misspelt key acts as if absent and can then fail the required-property check.
    Map<DB_PROPERTY, String> properties2 = new Hashtable<DB_PROPERTY, String>();
    for (Map.Entry<Object, Object> property : properties.entrySet()) {
      try {
        properties2.put(DB_PROPERTY.valueOf(property.getKey().toString()),
                        property.getValue().toString());
      }
      catch(Exception e) {
        //skip unknown property
        LOG.info("Skipping unknown property: " + property.getKey());
      }
    }
    
    return new DBContext(properties2);
  }

  private DBContext(Map<DB_PROPERTY, String> dbProperties) throws SQLException{

    this.dbProperties = dbProperties;
    // Each required property is checked for presence and then parsed; a non-numeric id makes
    // Integer.parseInt throw NumberFormatException.
    DB_PROPERTY property = DB_PROPERTY.CharSetID;
    if (!dbProperties.containsKey(property))
    {
      throw new IllegalArgumentException("Required property " + property + " is missing");
    }
    this.csID = Integer.parseInt(dbProperties.get(property));
    CharacterSet charset = CharacterSet.make(this.csID);

    // The character set built from the id must report the same Oracle id back; otherwise the id is
    // rejected as unsupported.
    if (charset.getOracleId() != this.csID)
    {
      throw new IllegalArgumentException("Unsupported character set id: " +
                                         this.csID);
    }
    property = DB_PROPERTY.NCharSetID;
    if (!dbProperties.containsKey(property))
    {
      throw new IllegalArgumentException("Required property " + property + " is missing");
    }
    this.ncsID = Integer.parseInt(dbProperties.get(property));
    CharacterSet ncharset = CharacterSet.make(this.ncsID);
    if (ncharset.getOracleId() != this.ncsID)
    {
      throw new IllegalArgumentException("Unsupported character set id: " +
                                         this.ncsID);
    }
    property = DB_PROPERTY.DBTimezone;
    if (!dbProperties.containsKey(property))
    {
      throw new IllegalArgumentException("Required property " + property + " is missing");
    }
    String timezoneID = dbProperties.get(property);
    // The database time zone goes through getTimeZone, so an unrecognised id raises
    // IllegalArgumentException here.
    this.dbCalendar = new GregorianCalendar(DBContext.getTimeZone(timezoneID), Locale.US);
    this.dbCalendar.setLenient(false);
    
    if (LOG.isDebugEnabled()) {
      LOG.debug("Created DB calendar with DB timezone " + this.dbCalendar.getTimeZone().getDisplayName());
    }
    property = DB_PROPERTY.SessionTimezone;
    // SessionTimezone is optional and defaults to LOCAL, which getTimeZone maps to the JVM default
    // time zone.
    timezoneID = DBContext.LOCAL_TIMEZONE;
    if (dbProperties.containsKey(property))
    {
      timezoneID = getDatabaseProperty(property);
    }
    this.sessCalendar = new GregorianCalendar(DBContext.getTimeZone(
        timezoneID), Locale.US);
    this.sessCalendar.setLenient(false);
    String pad = dbProperties.get(DBContext.DB_PROPERTY.CharPad);
    // With no CharPad, or an empty one, the pad is the database character set's encoding of a
    // single space; otherwise the hex string is decoded into bytes.
    if ((pad == null) || pad.isEmpty())
    {
      this.padBytes = charset.convert(" ");
    }
    else
    {
      this.padBytes = MiscUtils.hexStringToByte(pad);
    }
    // The same rule applies to NCharPad, with the default space encoded in the national character
    // set.
    pad = dbProperties.get(DBContext.DB_PROPERTY.NCharPad);
    if ((pad == null) || pad.isEmpty())
    {
      this.npadBytes = ncharset.convert(" ");
    }
    else
    {
      this.npadBytes = MiscUtils.hexStringToByte(pad);
    }
  }

  /**
   * <p>Returns the value of the specified database property.
   * @param dbProp One of the database property attributes.
   * @return The property value, or null if it is not set.
   */
  public String getDatabaseProperty(DB_PROPERTY dbProp)
  {
    return dbProperties.get(dbProp);
  }

  /**
   * <p>Returns the Oracle character set ID of the character set.
   * @return An Oracle character set ID.
   */
  public int getCharsetID()
  {
    return this.csID;
  }

  /**
   * Returns the character set ID of what may be a different national character
   * set.
   * @return An Oracle character set ID.
   */
  public int getNCharsetID()
  {
    return this.ncsID;
  }

  public int getCharsetID(int formOfUse)
  {
    // Any form other than 1 or 2 falls through and returns 0 instead of throwing, unlike
    // getPadBytes.
    int csid = 0;
    switch (formOfUse)
    {
      case CHAR_FORM_OF_USE:
      {
        csid = this.csID;
        break;
      }
      case NCHAR_FORM_OF_USE:
      {
        csid = this.ncsID;
        break;
      }
    }
    return csid;
  }

  public CharacterSet getCharset()
  {
    // A new CharacterSet is built from the stored id on every call.
    return CharacterSet.make(this.csID);
  }

  public CharacterSet getNCharset()
  {
    return CharacterSet.make(this.ncsID);
  }

  /**
   * Returns the Oracle timezone of the designated database.
   * @return A non-null Oracle timezone.
   */
  public String getDBTimezone()
  {
    return getDatabaseProperty(DBContext.DB_PROPERTY.DBTimezone);
  }

  /**
   * <p>Returns the database timezone calendar defined at initialization.
   * @return A database-timezone calendar with lenient checks disabled.
   */
  public GregorianCalendar getDBCalendar()
  {
    // Returns a clone, so callers can set fields on it without disturbing the stored calendar or
    // each other.
    return (GregorianCalendar) this.dbCalendar.clone();
  }

  /**
   * <p>Returns the local timezone calendar defined at initialization.
   * @return A local or session timezone calendar with lenient checks disabled.
   */
  public GregorianCalendar getSessionCalendar()
  {
    return (GregorianCalendar) this.sessCalendar.clone();
  }

  /**
   * <p>Returns a copy of the UTC calendar maintained for use in dates and
   * timestamps.
   * @return A new UTC calendar with lenient checks disabled.
   */
  public static GregorianCalendar getUTCCalendar()
  {
    return (GregorianCalendar) utcCalendar.clone();
  }

  /**
   * Returns a copy of the expected padding bytes for a character column.
   * @param formOfUse
   * @return A non-null pad byte array.
   */
  public byte[] getPadBytes(int formOfUse)
  {
    byte[] pad;
    if (formOfUse == CHAR_FORM_OF_USE)
    {
      pad = this.padBytes;
    }
    else if (formOfUse == NCHAR_FORM_OF_USE)
    {
      pad = this.npadBytes;
    }
    else
    {
      throw new IllegalArgumentException("formOfUse must be 1 or 2");
    }
    // Copying keeps the stored pad bytes unchanged whatever the caller does to the result.
    byte[] padCopy = new byte[pad.length];
    System.arraycopy(pad, 0, padCopy, 0, pad.length);
    return padCopy;
  }

  public static TimeZone getTimeZone(String tzArg) throws IllegalArgumentException
  {
    // Null becomes an empty string, and any other input is trimmed before matching.
    String timezoneID = (tzArg != null) ? tzArg.trim() : "";
    // LOCAL, in any letter case, maps to the JVM default zone and skips the id check below.
    if (timezoneID.equalsIgnoreCase(DBContext.LOCAL_TIMEZONE))
    {
      return TimeZone.getDefault();
    }
    if (timezoneID.length() > 0)
    {
      char c = timezoneID.charAt(0);
      if ((c == '+') || (c == '-'))
      {
        // A signed offset gets a GMT prefix; for example, "+05:00" becomes "GMT+05:00".
        timezoneID = "GMT" + timezoneID;
      }
      else if ((0 == "00:00".compareTo(timezoneID)) || (0 == "0:00".compareTo(timezoneID)))
      {
        // The unsigned offsets "00:00" and "0:00" both become "GMT+00:00".
        timezoneID = "GMT+00:00";
      }
    }
    else
    {
      timezoneID = "";
    }
    TimeZone tzValid = TimeZone.getTimeZone(timezoneID);
    // TimeZone.getTimeZone falls back to GMT for ids it does not know, so the result's id must
    // equal the requested one. An empty id, for example, comes back as GMT and is rejected.
    if (0 != tzValid.getID().compareTo(timezoneID))
      throw new IllegalArgumentException(OraLoaderMessage.getString(OraLoaderMessage.MSG.
                                                                        GENERIC_ERROR_INVALID_ARG,
                                                                        "timezone"));
    return tzValid;
  }

  private final GregorianCalendar dbCalendar;
  private final GregorianCalendar sessCalendar;
  private final int csID;  // char set id
  private final int ncsID; // nchar set id
  private final byte[] padBytes;
  private final byte[] npadBytes;
  /**
   * Assigned only in the constructor; getDatabaseProperty returns null for any key absent from it.
   */
  private Map<DB_PROPERTY, String> dbProperties;

}
