/*
 * Parses INTERVAL DAY TO SECOND text into days, hours, minutes, seconds and nanoseconds, and packs
 * them into the 11-byte form held by a shared INTERVALDS value. It accepts either the SQL form,
 * such as "-3 04:05:06.7", or the ISO 8601 form, such as "-P3DT4H5M6.7S". parse drives the flow:
 * it trims the field and calls parseComponents, which picks a pattern from the leading characters,
 * checks ranges and applies the sign; toBytes then encodes the result. setMetadata supplies the
 * precisions and must run before parse. The nind flag marks the column null, and getStringValue
 * renders the stored bytes.
 */
package oracle.hadoop.loader;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.sql.INTERVALDS;

/**
 * A column in INTERVALDS format.
 */
final class IntervalDSColumn extends DBColumn {
  /**
   * Database type number for INTERVAL DAY TO SECOND, resolved once from Enums and returned
   * unchanged by getType.
   */
  private final static int ORATYPE = Enums.COL_TYPE.INTERVALDS.getDatabaseTypeNum();

  /**
   * Maximum number of day digits; parseComponents uses it as an index into MAX_VALUE_BY_PRECISION
   * to bound the days, and it stays 0 until setMetadata runs.
   */
  private int dayPrecision;
  /**
   * Fractional-seconds scale; it selects the S_MATHCTX entry that parseNanos rounds the fraction
   * with.
   */
  private int secPrecision;
  
  /**
   * Group 1 is an optional sign (empty, not null, when absent), groups 2 to 5 are days, hours,
   * minutes and seconds, and group 6 is up to nine fraction digits without the dot. Spaces may
   * surround the colons, at least one space must separate days from hours, and zeros after the
   * ninth fraction digit match the trailing 0* and are dropped, e.g. "1 2:3:4.1234567890".
   */
  private final static String PATTERN_SQL_DAY_TO_SECOND =
    "([+-]?) *([0-9]{1,9}) +([0-9]{1,2}) *: *([0-9]{1,2}) *: *([0-9]{1,2}) *" +
    "(?:\\. *([0-9]{1,9}))?0*";
  /**
   * Both patterns are compiled once and shared; each call makes its own Matcher, so parsing keeps
   * no state between calls.
   */
  private static final Pattern s_sqlDSPattern =
    Pattern.compile(PATTERN_SQL_DAY_TO_SECOND);

  // ISO 8601 P[nD]T[nH][nM][n.nS] format pattern for day/seconds interval
  private final static String PATTERN_ISO_DAY_TO_SECOND =
    "(-)?P(?:([0-9]{1,9})D)?" +
    "(T(?:([0-9]{1,9})H)?(?:([0-9]{1,9})M)?" +
    "(?:([0-9]{1,9})?(\\.[0-9]{1,9}0*)?S)?)?";
  /**
   * Group 1 is the minus sign, group 2 the days, group 3 everything from T on, groups 4 to 6
   * hours, minutes and whole seconds, and group 7 the fraction including its dot. Every part is
   * optional in the pattern, so a bare "P" or "PT" matches here and parseComponents rejects it
   * afterwards.
   */
  private static final Pattern s_isoDSPattern =
    Pattern.compile(PATTERN_ISO_DAY_TO_SECOND);

  /**
   * Four bytes of days, one byte each for hours, minutes and seconds, then four bytes of
   * nanoseconds.
   */
  private final static int INTERVALDSMAXLENGTH = 11;

  /**
   * Added to each one-byte component so that negative values encode as positive bytes, e.g. hours
   * -5 becomes 55 and hours 23 becomes 83.
   */
  static final int INTERVAL_1BYTE_OFFSET = 60;
  /**
   * Adding Integer.MIN_VALUE flips the top bit of a four-byte component, so days 1 becomes
   * 0x80000001 and days -1 becomes 0x7FFFFFFF.
   */
  static final int INTERVAL_4BYTE_OFFSET = Integer.MIN_VALUE;

  /**
   * The column starts null, and the single INTERVALDS object created here is kept and handed new
   * bytes on each successful parse.
   */
  IntervalDSColumn() {
    nind = true;
    value = new INTERVALDS();
  }

  /**
   * Set format attributes of the column.
   *
   * @param column Column
   */
  @Override
  protected void setMetadata(final Column column) {
    // Day precision comes from the column's precision number and the seconds scale from its scale.
    dayPrecision = column.getPrecisionNum();
    secPrecision = column.getScale(); // fractional seconds scale
  }

  /**
   * Get column type.
   */
  @Override
  int getType() {
    return ORATYPE;
  }

  /**
   * Parses the input text, and sets the column value.
   *
   * @param ifield input field
   * @param ctx NLS parameter
   *
   * @throws OraLoaderException if any error occurs
   */
  @Override
  void parse(final InputField ifield, final NLSContext ctx)
    throws OraLoaderException {
    // Only text and null inputs are accepted; any other input type is logged and rejected.
    switch (ifield.getType()) {
    case STRING:
      try {
        String field = ifield.getTrimmedString();
        // A field that trims to empty is loaded as null, not as a zero interval.
        if (field.length() == 0) {
          nind = true;
        } else {
          int[] ds = parseComponents(field, dayPrecision, secPrecision);
          value.setShareBytes(toBytes(ds));
          // nind is cleared only after the bytes are set, so a failed parse leaves the previous
          // value and null flag unchanged.
          nind = false;
        }
      } catch (Exception e) {
        // don't call setNull. It resets the value object.
        if (e instanceof OraLoaderException) {
          throw (OraLoaderException)e;
        } else {
          // Any other exception from parsing or encoding is rethrown as a PARSE_ERROR that keeps
          // the original as its cause.
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR, e,
            OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, e.getMessage());
        }
      }
      break;
    case NULL:
      nind = true;
      break;
    default:
      // The message names the Java class of the raw value so the unsupported type can be
      // identified.
      final String me = "IntervalDSColumn";
      final String msg = me + "  unsupported input type " +
                         ifield.getValue().getClass();
      LOG.error(msg);
      throw new OraLoaderException(
        OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
        OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2, me,
        ifield.getValue().getClass());
    }
  }

  /**
   * Parses the input text, and returns the day-time interval components in the
   * input field.
   *
   * Returns an array of integers in the following order: days, hours, minutes,
   * seconds, nanoseconds.
   *
   * @param field input text
   * @param dayPrecision precision of day interval
   * @param secPrecision precision of the fractional seconds interval
   *
   * @return day-second interval components
   *
   * @throws OraLoaderException if any error occurs
   */
  private static int[] parseComponents(final String field,
                                       final int dayPrecision,
                                       final int secPrecision)
    throws OraLoaderException {
    // Components start at zero so that parts absent from an ISO string count as zero; range checks
    // run on unsigned magnitudes, and the sign is applied to all components at the end.
    int days    = 0;
    int hours   = 0;
    int minutes = 0;
    int seconds = 0;
    // A one-element array lets parseNanos hand back the nanoseconds while its return value reports
    // a position.
    int nanos[] = { 0 };

    boolean isoFormat       = false;
    boolean negativeInteval = false;

    // detect if this is an ISO 8601 representation of days and time
    final int nlen = field.length();
    // Only a leading "P" or "-P" selects ISO; anything else, including a leading "+", goes to the
    // SQL pattern.
    if (nlen > 0) {
      final char ch = field.charAt(0);
      switch(ch) {
      case '-':
        if (nlen > 1) {
          if (field.charAt(1) == 'P') {
            isoFormat = true;
          }
        }
        break;
      case 'P':
        isoFormat = true;
        break;
      }
    }

    // parse input field with a regular expression
    Matcher dayTimeMatcher = null;

    // see if it matches one of oracle formats
    if (!isoFormat) {
      dayTimeMatcher = s_sqlDSPattern.matcher(field);
    } else {
      dayTimeMatcher = s_isoDSPattern.matcher(field);
    }

    // matches() requires the whole trimmed field to fit the pattern, so partial matches are
    // rejected.
    if (!dayTimeMatcher.matches()) { // it did not match
      throw new OraLoaderException(
        OraLoaderException.CODE.PARSE_ERROR,
        OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
        "invalid INTERVAL DAY TO SECOND");
    } else { // required day and time fields are present
      if (!isoFormat) { // oracle format
        // Each group holds at most nine digits, so parseInt cannot overflow an int here.
        days    = Integer.parseInt(dayTimeMatcher.group(2));
        hours   = Integer.parseInt(dayTimeMatcher.group(3));
        minutes = Integer.parseInt(dayTimeMatcher.group(4));
        seconds = Integer.parseInt(dayTimeMatcher.group(5));

        // group(6) is the fractional_seconds_precision
        if (dayTimeMatcher.group(6) != null) {
          // Group 6 lacks the dot that parseNanos expects at its start, so one is prepended; "5"
          // becomes ".5", which yields 500000000 nanoseconds when rounding leaves it unchanged.
          final String fracStr = "." + dayTimeMatcher.group(6);
          parseNanos(fracStr, 0, secPrecision, nanos);
        }

        // time components must be within range
        if (hours > 23) {
          // In the SQL form each time field must already be in range; unlike the ISO form, nothing
          // carries into the next unit.
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR,
            OraLoaderMessage.MSG.PARSE_ERROR_INVALID_HOURS, 0, 23);
        }
        if (minutes > 59) {
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR,
            OraLoaderMessage.MSG.PARSE_ERROR_INVALID_MINUTES, 0, 59);
        }
        if (seconds > 59) {
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR,
            OraLoaderMessage.MSG.PARSE_ERROR_INVALID_SECONDS, 0, 59);
        }

        // nanoseconds may need normalization
        if (nanos[0] == 1000_000_000) {
          // When rounding carries the fraction up to a whole second, nanos comes back as
          // 1000000000. The carry then ripples upward, so 0 23:59:59 with such a fraction becomes
          // 1 00:00:00.
          nanos[0] = 0;
          if (++seconds == 60) {
            seconds = 0;
            if (++minutes == 60) {
              minutes = 0;
              if (++hours == 24) {
                hours = 0;
                ++days;
              }
            }
          }
        }
      } else { // ISO 8601 format
        // ISO strings are matched loosely by the pattern and checked for required parts here;
        // out-of-range time values are normalised rather than rejected.
        boolean validFormat = true;

        // group(2) - number of days
        String daystr = dayTimeMatcher.group(2);

        // group(3) - 'T' followed by the time part
        String timestr = dayTimeMatcher.group(3);

        // At least a day count or a time part must be present, so "P" and "-P" are rejected.
        if (daystr == null && timestr == null) {
          validFormat = false;
        } else {
          // number of hours
          String hourstr = dayTimeMatcher.group(4);
          // number of minutes
          String minstr = dayTimeMatcher.group(5);
          // number of seconds
          String secstr = dayTimeMatcher.group(6);
          // fractional seconds
          String nanostr = dayTimeMatcher.group(7);

          // A T must be followed by at least one of H, M or S, and a fraction needs whole seconds
          // before it, so "PT" and "PT.5S" are rejected.
          if (timestr != null) {
            if (hourstr == null && minstr == null && secstr == null) {
              validFormat = false;
            }
            if (nanostr != null && secstr == null) {
              validFormat = false;
            }
          }

          if (daystr != null) {
            days = Integer.parseInt(daystr);
          }
          if (hourstr != null) {
            hours = Integer.parseInt(hourstr);
          }
          if (minstr != null) {
            minutes = Integer.parseInt(minstr);
          }
          if (secstr != null) {
            seconds = Integer.parseInt(secstr);
          }
          if (nanostr != null) {
            // Group 7 already starts with the dot, so it is passed to parseNanos as is.
            parseNanos(nanostr, 0, secPrecision, nanos);
          }

          // time components may need normalization
          int nsecs = nanos[0];
          // Overflow moves up one unit at a time: PT90M gives minutes 90, which becomes hours 1
          // and minutes 30, and PT25H becomes 1 day and 1 hour. A rounded nanos of 1000000000 adds
          // one second.
          if (nsecs >= 1000_000_000) {
            seconds += nsecs / 1000_000_000;
            nanos[0] = (nsecs % 1000_000_000);
          }
          if (seconds > 59) {
            minutes += seconds / 60;
            seconds = (seconds % 60);
          }
          if (minutes > 59) {
            hours += minutes / 60;
            minutes = (minutes % 60);
          }
          if (hours > 23) {
            days += hours / 24;
            hours = (hours % 24);
          }
        }

        // The groups are already read by this point, but no result leaves the method when
        // validFormat is false.
        if (!validFormat) {
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR,
            OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
            "invalid INTERVAL DAY TO SECOND");
        }
      }

      // days component should not exceed specified precision
      if (days > MAX_VALUE_BY_PRECISION[dayPrecision]) {
        // The day limit is checked after normalisation, so ISO hours that roll into days count
        // toward the precision, and it compares the unsigned value.
        throw new OraLoaderException(
          OraLoaderException.CODE.PARSE_ERROR,
          OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_PRECISION,
          Enums.COL_TYPE.INTERVALDS.toString(), "days");
      }
    }

    // check if it is negative interval
    String sign = dayTimeMatcher.group(1);
    // Group 1 is "+", "-" or empty in the SQL form and "-" or null in the ISO form, so only a
    // minus makes the interval negative. It is read only after a successful match.
    if ( sign != null && sign.equalsIgnoreCase("-") ) {
      negativeInteval = true;
    }

    // negate all components if negative interval
    if (negativeInteval) {
      // All five components take the sign together, e.g. "-1 02:00:00" yields {-1, -2, 0, 0, 0}.
      days    = -days;
      hours   = -hours;
      minutes = -minutes;
      seconds = -seconds;
      nanos[0] = -nanos[0];
    }

    return new int[] {days, hours, minutes, seconds, nanos[0]};
  }

  /**
   * Parses the input field at the specified position, and returns the
   * end position of parsed fraction portion.
   *
   * @param field input text
   * @param pos position to start parsing
   * @param fracSecScale fractional second scale
   * @param nanos array to store nanos value
   *
   * @return end position of parsed fraction portion
   */
   static int parseNanos(final String field,
                         final int pos,
                         final int fracSecScale, final int[] nanos) {
     // Returns the index just past the digits read and leaves the rounded fraction, in
     // nanoseconds, in nanos[0]. A null field returns 0, and a character other than '.' at pos
     // returns pos; in both cases nanos is untouched. A pos at or past the end sets nanos to 0.
     int nanos_val;
     int i = pos;

     if (null == field) {
       return 0;
     }

     final int flen = field.length();

     if (pos < flen) {
       // nanoseconds present
       if (field.charAt(pos) == '.') { // skip .
         // nanos (= fraction-of-seconds * 1000000000)
         for (i = pos + 1; i < pos + 10 && i < flen &&
                           Character.isDigit(field.charAt(i)); i++) {
         }

         // The loop reads at most nine digits after the dot; a dot with no digits gives 0
         // nanoseconds and returns pos + 1.
         if (i > pos + 1) { // fraction is present
           String fp = field.substring(pos, i); // e.g. ".217"
           BigDecimal nb =
             new BigDecimal(fp);
           // Adding one fixes the leading digit at 1, so rounding by significant digits applies to
           // the fraction alone. Moving the point nine places and subtracting 1000000000 then
           // leaves nanoseconds: ".217" becomes 1.217, then 1217000000, then 217000000 if rounding
           // leaves it as is. A fraction that rounds up to 2 yields 1000000000, which callers
           // carry into seconds.
           nanos_val = nb.add(BigDecimal.ONE).round(S_MATHCTX[fracSecScale])
                                  .movePointRight(9)
                                  .intValueExact() - 1000_000_000;
         } else {
           nanos_val = 0;
         }
       } else {
         return pos;
       }
     } else { // no fraction, no need to advance
       nanos_val = 0;
     }

     nanos[0] = nanos_val;

     return i;
   }

  /**
   * Converts the integer-array representation of the column value to the
   * byte array format.
   *
   * @param dsIntervals day-second interval components
   */
  private static byte[] toBytes(final int[]dsIntervals) {
    // Four-byte fields are written big-endian, each component shifted by its offset first.
    byte[] bytes = new byte[INTERVALDSMAXLENGTH];
    int days = dsIntervals[0] + INTERVAL_4BYTE_OFFSET;
    bytes[0] = (byte)((days >> 24) & 0xFF);
    bytes[1] = (byte)((days >> 16) & 0xFF);
    bytes[2] = (byte)((days >>  8) & 0xFF);
    bytes[3] = (byte)(days & 0xFF);
    // After parseComponents, hours, minutes and seconds lie between -59 and 59, so adding 60 keeps
    // each in 1 to 119 within one byte.
    bytes[4] = (byte)(dsIntervals[1] + INTERVAL_1BYTE_OFFSET);
    bytes[5] = (byte)(dsIntervals[2] + INTERVAL_1BYTE_OFFSET);
    bytes[6] = (byte)(dsIntervals[3] + INTERVAL_1BYTE_OFFSET);
    int nanos = dsIntervals[4] + INTERVAL_4BYTE_OFFSET;
    bytes[7] = (byte)((nanos >> 24) & 0xFF);
    bytes[8] = (byte)((nanos >> 16) & 0xFF);
    bytes[9] = (byte)((nanos >>  8) & 0xFF);
    bytes[10] = (byte)(nanos & 0xFF);

    return bytes;
  }

  /**
   * Returns the string representation of the column value.
   *
   * @param ctx NLS parameter
   *
   * @return string representation
   */
  @Override
  public String getStringValue(final NLSContext ctx) {
    // Null yields an empty string; otherwise the INTERVALDS object formats its stored bytes.
    return (nind ? "" : ((INTERVALDS)value).stringValue());
  }
}
