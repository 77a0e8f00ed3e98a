/*
 * Builds the NLS settings a load needs from a map of database properties: the locale, a
 * non-lenient calendar in the database time zone, a default date-time format and the CHAR and
 * NCHAR pad byte sequences. The constructor reads every property through getDatabaseProperty and
 * resolves character sets through the shared getCharacterSet cache. When the database supplies no
 * pad property, the pad bytes are derived from those sets. Caches of character sets and Java date
 * formats, and the session calendar, are static and shared by all instances, each guarded by its
 * own lock, and callers get clones of calendars and formats. The pad helpers add or strip whole
 * repeats of the pad sequence on encoded values.
 */
package oracle.hadoop.loader.metadata;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.i18n.text.OraDateFormat;
import oracle.i18n.text.OraSimpleDateFormat;
import oracle.i18n.util.OraLocaleInfo;
import oracle.sql.CharacterSet;
import oracle.sql.ZONEIDMAP;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.util.StringUtils;

/**
 * Encapsulates NLS related information.
 */
public final class NLSContext
{
 /**
   * Class Static variables
   */
  private static Log LOG = LogFactory.getLog(NLSContext.class);

  /**
   * Form of use of CHAR and NCHAR data.
   */
  public static final int CHAR_FORM_OF_USE = 1;
  public static final int NCHAR_FORM_OF_USE = 2;
  /**
   * getTimeZone matches this case-insensitively after trimming and maps it to the JVM default time
   * zone.
   */
  public static final String LOCAL_TIMEZONE = "LOCAL";

  // Start of the century used to interpret two digit years
  private static final Date TWO_DIGIT_YEAR_START =
      new Date("Sat, 01 Jan 2000 00:00:00 GMT");


  /**
   * DB Locale Info.
   */
  private final OraLocaleInfo dbLocaleInfo;
  /**
   * DB DateTime format
   */
  private final OraDateFormat dbDateTimeFormat;
  private static final String DEFAULT_ORA_DATE_FORMAT = "SYYYY-MM-DD HH24:MI:SS";
  private final String dbDateTimeFormatPattern;

  /**
   * DB Timestamp format
   */
  private static final String ORA_TIMESTAMP_FORMAT =
      DEFAULT_ORA_DATE_FORMAT + ".FF";
  private static final String ORA_TIMESTAMP_TZR_FORMAT =
    DEFAULT_ORA_DATE_FORMAT + ".FF TZR";
  private static final String ORA_TIMESTAMP_TZH_FORMAT =
    DEFAULT_ORA_DATE_FORMAT + ".FF TZH:TZM";

  private Map<String, String> dbProperties;
  /*
   * The database's calendar, in the DB timezone.
   */
  private final GregorianCalendar dbCalendar;

  /**
   * The session's calendar
   */
  private static GregorianCalendar sessionCalendar;

  /**
   * Character Set Id to CharacterSet map
   */
  private static Map<Integer, CharacterSet> characterSets =
      new HashMap<Integer, CharacterSet>();

  /**
   * Format -> DateFormat map
   */
  private static Map<String, DateFormat> javaDateFormats =
      new HashMap<String, DateFormat>();

  /**
   * CHAR Pad character
   */
  private final byte[] padBytes;
  /**
   * NCHAR Pad character
   */
  private final byte[] npadBytes;

  /**
   * CharacterSet lock
   */
  private static final Object csLock = new Object();
  /**
   * Timezone lock
   */
  private static final Object tzLock = new Object();
  /**
   * Format -> DateFormat lock
   */
  private static final Object dfLock = new Object();

  /*
   * Static initalization block to create a valid GregorianCalendar
   */
  static
  {
    // Starts in the JVM default time zone until setSessionTimezone replaces it. It is non-lenient,
    // so out-of-range fields throw instead of rolling over.
    sessionCalendar = new GregorianCalendar();
    sessionCalendar.setLenient(false);
  }

  /**
   * Constructor
   */
  public NLSContext(Map<String, String> dbProperties)
  {
    // Assigned first because every getDatabaseProperty call below reads this map.
    this.dbProperties = dbProperties;

    // fetch locale info
    String language = getDatabaseProperty(Enums.DB_PROPERTY.NLS_LANGUAGE);
    String territory = getDatabaseProperty(Enums.DB_PROPERTY.NLS_TERRITORY);
    String nlssort = getDatabaseProperty(Enums.DB_PROPERTY.NLS_SORT);
    dbLocaleInfo = OraLocaleInfo.getInstance(language, territory, nlssort);

    if ( LOG.isDebugEnabled() )
    {
      LOG.debug("Created OraLocalInfo"
        + " with language(" + language + ")"
        + " territory(" + territory + ")"
        + " nlssort(" + nlssort + ")");
    }

    // fetch character sets and create pad characters
    CharacterSet cs = null;
    CharacterSet ncs = null;
    String charsetId = getDatabaseProperty(Enums.DB_PROPERTY.NLS_CHARACTERSET_ID);
    // A missing or unparsable character set ID only logs a warning and leaves cs null.
    // getCharacterSet also returns null for an ID it cannot make. In either case the CHAR pad must
    // then come from the CHAR_PAD property.
    if ( charsetId == null )
    {
      LOG.warn("Did not find " + Enums.DB_PROPERTY.NLS_CHARACTERSET_ID);
    }
    else
    {
      try
      {
        cs = getCharacterSet(Integer.parseInt(charsetId));
      }
      catch (NumberFormatException nfe)
      {
        LOG.warn("Failed to parse CHARSETID " + charsetId + " " + nfe);
      }
    }
    String ncharCharsetId = getDatabaseProperty(Enums.DB_PROPERTY.NLS_NCHAR_CHARACTERSET_ID);
    if ( ncharCharsetId == null )
    {
      LOG.warn("Did not find " + Enums.DB_PROPERTY.NLS_NCHAR_CHARACTERSET_ID);
    }
    else
    {
      try
      {
        ncs = getCharacterSet(Integer.parseInt(ncharCharsetId));
      }
      catch (NumberFormatException nfe)
      {
        LOG.warn("Failed to parse CHARSETID " + ncharCharsetId + " " + nfe);
      }
    }


    // create DB calendar
    String dbtz = getDatabaseProperty(Enums.DB_PROPERTY.DBTIMEZONE);
    // getTimeZone throws IllegalArgumentException for a missing, blank or unrecognised DBTIMEZONE,
    // so construction fails instead of falling back to some default zone.
    dbCalendar = new GregorianCalendar(getTimeZone(dbtz));
    dbCalendar.setLenient(false);

    if ( LOG.isDebugEnabled() )
    {
      LOG.debug("Created DB calendar with DB timezone " + dbCalendar.getTimeZone().getDisplayName());
    }

    // create pad bytes
    padBytes = getPadBytes(Enums.DB_PROPERTY.CHAR_PAD, cs);
    // Pad bytes are built after the character sets because a missing pad property is filled by
    // encoding a space through cs or ncs.
    npadBytes = getPadBytes(Enums.DB_PROPERTY.NCHAR_PAD, ncs);

    if ( LOG.isDebugEnabled() )
    {
      LOG.debug("created padBytes " + StringUtils.byteToHexString(padBytes));
      LOG.debug("created npadBytes " + StringUtils.byteToHexString(npadBytes));
    }

    // create date format, falling back to the locale's short format
    OraDateFormat df;
    String pattern;
    // The fixed pattern is tried first. Only if OraSimpleDateFormat rejects it with ParseException
    // do the locale's short date-time style and its pattern take over, so the stored pattern
    // always describes the stored format.
    try
    {
      df = new OraSimpleDateFormat(DEFAULT_ORA_DATE_FORMAT, dbLocaleInfo);
      pattern = DEFAULT_ORA_DATE_FORMAT;
    }
    catch (ParseException pe)
    {
      if ( LOG.isWarnEnabled() )
      {
        LOG.warn("Date format failed", pe);
      }
      df = OraDateFormat.getDateTimeInstance(
            DateFormat.SHORT, dbLocaleInfo);
      pattern = OraDateFormat.getDefaultDateFormatPattern(
                DateFormat.SHORT, dbLocaleInfo);
    }
    this.dbDateTimeFormat = df;
    this.dbDateTimeFormat.getCalendar().setLenient(false);
    this.dbDateTimeFormatPattern = pattern;
  }

  /**
   * Returns the cached set for an Oracle character set ID, or makes one under csLock. A made set
   * is cached only when its own Oracle ID equals the requested one. Otherwise, or if make throws
   * anything, null is returned and nothing is cached, so a bad ID is retried on every call.
   */
  public static CharacterSet getCharacterSet(int oracle_id)
  {
    synchronized(csLock)
    {
      CharacterSet cs = null;

      /*
       * First check if the character set has been made before.
       */
      cs = characterSets.get(oracle_id);

      if (cs == null)
      {
        /*
         * Use the oracle id of the made character set to make sure it's real.
         */
        try
        {
          cs = CharacterSet.make(oracle_id);
          if (cs.getOracleId() == oracle_id)
          {
            characterSets.put(oracle_id, cs);
          }
          else
          {
            cs = null;
          }
        }
        catch (Throwable tx)
        {
          cs = null;
        }
      }

      return cs;
    }
  }


  /**
   * Returns a clone of dbCalendar with the DB timezone
   */
  public GregorianCalendar getDatabaseCalendar()
  {
    return (GregorianCalendar) dbCalendar.clone();
  }

  /**
   * Returns a clone of the session calendar
   */
  public static GregorianCalendar getSessionCalendar()
  {
    synchronized(tzLock)
    {
      return (GregorianCalendar) sessionCalendar.clone();
    }
  }

  /**
   * Replaces the static session calendar, so the new zone applies to every NLSContext and to later
   * getSessionCalendar and getDatabaseTimestampTZFormat calls, not just to this instance.
   */
  public void setSessionTimezone(TimeZone tz)
  {
    synchronized(tzLock)
    {
      sessionCalendar = new GregorianCalendar(tz);
      sessionCalendar.setLenient(false);
    }
  }

  /**
   * Returns DB Date Time format
   */
  public OraDateFormat getDatabaseDateTimeFormat()
  {
    return (OraDateFormat) dbDateTimeFormat.clone();
  }

  /**
   * Returns DB Date Time format pattern
   */
  public String getDatabaseDateTimeFormatPattern()
  {
    return dbDateTimeFormatPattern;
  }

  /**
   * Returns the Oracle Timestamp format
   */
  public static String getDatabaseTimestampFormat()
  {
    return ORA_TIMESTAMP_FORMAT;
  }

  /**
   * Returns the Oracle TimestampTZ format
   */
  public static String getDatabaseTimestampTZFormat()
  {
    // The choice follows the session calendar's zone ID: a region name known to ZONEIDMAP gives
    // the TZR pattern, and any other ID gives the numeric TZH:TZM offset pattern.
    String zoneId;
    synchronized(tzLock)
    {
      zoneId = sessionCalendar.getTimeZone().getID();
    }
    if(ZONEIDMAP.isValidRegion(zoneId))
    {
      return ORA_TIMESTAMP_TZR_FORMAT;
    }
    else
    {
      return ORA_TIMESTAMP_TZH_FORMAT;
    }
  }

  public String getDatabaseProperty(Enums.DB_PROPERTY dbProperty)
  {
    return dbProperties.get(dbProperty.toString());
  }

  /**
   * Creates a DateFormat that corresponds to the date format pattern.
   */
  public static DateFormat getJavaDateFormat(String format)
  {
    // The whole lookup and creation runs under dfLock, so each pattern string is parsed and cached
    // once. A null pattern is cached under the empty string.
    synchronized(dfLock)
    {
      DateFormat df = null;
      if ( format == null )
      {
        format = "";
      }

      df = javaDateFormats.get(format);

      if (df == null)
      {
        try
        {
          // Non-lenient, and two-digit years are read as falling in the hundred-year window that
          // begins at TWO_DIGIT_YEAR_START.
          df = new SimpleDateFormat(format);
          df.setLenient(false);
          ((SimpleDateFormat)df).set2DigitYearStart(NLSContext.TWO_DIGIT_YEAR_START);
          javaDateFormats.put(format, df);
        }
        catch (IllegalArgumentException iex)
        {
          // Invalid patterns are logged and return null. They are not cached, so each request
          // parses them again.
          if ( LOG.isWarnEnabled() )
          {
            LOG.warn("Could not make DateFormat from " + format + " " + iex);
          }
          df = null;
        }
      }


      if (df != null)
      {
        //clone it because SimpleDateFormat is not thread safe
        df = (DateFormat) df.clone();
      }

      return df;
    }
  }

  /*
   * Returns the TimeZone for LOCAL, a region name or a +/-hh:mm offset.
   */
  public static TimeZone getTimeZone(String tz) throws IllegalArgumentException
  {
      TimeZone rc = null;

      // Null and surrounding spaces are normalised first. An empty result later fails the ID check
      // and throws.
      tz = tz != null ? tz.trim() : "";

      if ( tz.equalsIgnoreCase(NLSContext.LOCAL_TIMEZONE) )
      {
        rc = TimeZone.getDefault();
      }
      else
      {
        String prefix = "";
        if (tz.length() > 0)
        {
          char sign = tz.charAt(0);
          if (sign == '+' || sign == '-')
          {
            prefix = "GMT";
          }
          else if (("00:00".compareTo(tz) == 0) || ("0:00".compareTo(tz) == 0) )
          {
            tz = "+00:00";
            prefix = "GMT";
          }
        }

        // For an ID it does not recognise, Java returns a zone whose ID is GMT, so comparing IDs
        // rejects unknown names. Offsets must also already be in Java's normalised form: +05:30
        // becomes GMT+05:30 and passes, but +5:30 is normalised to GMT+05:30, differs from
        // GMT+5:30 and throws.
        rc = TimeZone.getTimeZone(prefix + tz);

        if ( 0 != rc.getID().compareTo(prefix + tz) )
        {
          throw new IllegalArgumentException(
              OraLoaderMessage.getString(
                  OraLoaderMessage.MSG.GENERIC_ERROR_INVALID_ARG,"timezone"));
        }
      }

      return rc;
  }

  public byte[] getPadBytes()
  {
    return padBytes;
  }

  public byte[] getNpadBytes()
  {
    return npadBytes;
  }

  /**
   * Returns a new buffer of at most maxlen bytes: bytes first, then whole pad sequences, and
   * nothing after the last pad. bytes.length must not exceed maxlen, or arraycopy throws. The pad
   * count is the smaller of how many whole pads fit and curlen - minlen. Example: maxlen 10, 4
   * input bytes, a 2-byte pad, curlen 5, minlen 2 gives min(6/2, 3) = 3 pads filling indexes 4 to
   * 9. With curlen 3 only one pad is written and the buffer ends at index 5.
   */
  public byte[] padToLength(byte[] bytes, int minlen, int maxlen, int curlen, int form)
  {
    int bLen = maxlen;
    byte[] buffer = new byte[bLen];

    //set the bytes
    System.arraycopy(bytes, 0, buffer, 0, bytes.length);

    //get pad bytes
    byte[] padBytes = form == CHAR_FORM_OF_USE ? getPadBytes() : getNpadBytes();
    int buffIndex = bytes.length;

    //add as many pad chars as possible
    int count = Math.min((maxlen - bytes.length) / padBytes.length, curlen - minlen);
    for( int i = 0; i < count; ++i, buffIndex += padBytes.length)
    {
      if (buffIndex >= buffer.length)
      {
        break;
      }

      System.arraycopy(padBytes, 0, buffer, buffIndex, padBytes.length);
    }

    return buffIndex < buffer.length ? Arrays.copyOf(buffer, buffIndex) : buffer;
  }

  /**
   * Returns a new array without the trailing whole pad sequences counted by getNumBytesOfPadding.
   * When there is no padding it is a plain copy.
   */
  public byte[] unpad(byte[] bytes, int form)
  {
    int nPadding = getNumBytesOfPadding(bytes, form);

    int len = bytes.length - nPadding;
    byte[] dst = new byte[len];
    System.arraycopy(bytes, 0, dst, 0, dst.length);
    return dst;
  }

  /**
   * Walks backward from the last byte, matching against the pad sequence read backward and
   * cycling, and counts only whole sequences. With pad {0,32} and bytes {65,0,32}, the mismatch at
   * index 0 against pad[1] gives start = 0 + 2 - 1 = 1, so 2 bytes are padding. A partly matched
   * sequence at the mismatch is excluded: bytes {65,32} give start 2 and 0 padding. An empty
   * array, or one that matches all the way to index 0, returns bytes.length.
   */
  public int getNumBytesOfPadding(byte[] bytes, int form)
  {
    //get pad bytes
    byte[] padBytes = form == CHAR_FORM_OF_USE ? getPadBytes() : getNpadBytes();

    int start = 0;
    int lastOffset = padBytes.length;
    for( int i = bytes.length - 1; i >= 0; --i)
    {
      --lastOffset;
      if (bytes[i] != padBytes[lastOffset])
      {
        start = i + padBytes.length - lastOffset;
        break;
      }
      else if (lastOffset == 0)
      {
        lastOffset = padBytes.length; //reset
      }
    }

    return bytes.length - start;
  }

  /**
   * Returns the pad bytes associated with the DB Character Set
   */
  private byte[] getPadBytes(Enums.DB_PROPERTY PADvalue,
                             CharacterSet cs)
  {
    // The property holds comma-separated signed decimal byte values, for example "0,32" gives {0,
    // 32}, and each token must fit -128..127 or parseByte throws. Without the property, a single
    // space is encoded in the given character set, which requires cs to be non-null.
    String pad = getDatabaseProperty(PADvalue);
    byte[] bytes;

    if ( pad == null )
    {
      LOG.warn("Could not find " + PADvalue + " trying default");
      try
      {
        bytes = cs.convert(" "); //use space if none is provided from db
      }
      catch (SQLException e)
      {
        throw new RuntimeException(PADvalue + " convert failure", e);
      }
    }
    else
    {
      // A limit of -1 keeps empty tokens, so a trailing or doubled comma reaches parseByte and
      // throws NumberFormatException.
      String[] tokens = pad.split(",", -1);
      bytes = new byte[tokens.length];

      for(int k = 0; k < tokens.length; k++)
      {
        bytes[k] = Byte.parseByte(tokens[k]);
      }
    }

    return bytes;
  }

}
