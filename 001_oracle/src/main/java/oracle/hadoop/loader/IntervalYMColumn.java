/*
 * Parses INTERVAL YEAR TO MONTH text into years and months and stores them in the 5-byte form of a
 * shared INTERVALYM value. It accepts the SQL form, such as "-2-6", or the ISO 8601 form, such as
 * "-P2Y6M". parse trims the field and calls parseComponents, which picks a pattern from the
 * leading characters, checks or normalises the month, bounds the year by precision and applies the
 * sign. toBytes then encodes the pair with the offsets defined in IntervalDSColumn. setMetadata
 * must supply the year precision before parsing, and nind marks the column null.
 */
package oracle.hadoop.loader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.sql.INTERVALYM;

/**
 * A column in INTERVALYM format.
 */
final class IntervalYMColumn extends DBColumn {
  /**
   * Database type number for INTERVAL YEAR TO MONTH, returned unchanged by getType.
   */
  private final static int ORATYPE = Enums.COL_TYPE.INTERVALYM.getDatabaseTypeNum();

  /**
   * Maximum number of year digits, used as an index into MAX_VALUE_BY_PRECISION; it stays 0 until
   * setMetadata runs.
   */
  private int yearPrecision;

  /**
   * Group 1 is an optional sign (empty when absent), group 2 up to nine year digits and group 3
   * one or two month digits, with optional spaces around the hyphen, e.g. "+10 - 3".
   */
  private final static String PATTERN_SQL_YEAR_TO_MONTH =
    "([+-]?) *([0-9]{1,9}) *- *([0-9]{1,2})";
  private static final Pattern s_sqlYMPattern =
    Pattern.compile(PATTERN_SQL_YEAR_TO_MONTH);

  // ISO 8601 P[nY][nM][nD][T[nH][nM][n[.n]S]]
  private final static String PATTERN_ISO_YEAR_TO_MONTH =
    "(-)?P(?:([0-9]{1,9})Y)?(?:([0-9]{1,9})M)?(?:[0-9]+D)?" +
    "(T([0-9]+H)?([0-9]+M)?([0-9]+(?:\\.[0-9]+)?S)?)?";
  /**
   * Group 1 is the minus sign, and groups 2 and 3 are years and months. A day count and a time
   * part (group 4, with hours, minutes and seconds in groups 5 to 7) are accepted but add nothing
   * to the value.
   */
  private static final Pattern s_isoYMPattern =
    Pattern.compile(PATTERN_ISO_YEAR_TO_MONTH);

  /**
   * Four bytes of years followed by one byte of months.
   */
  private final static int INTERVALYMMAXLENGTH = 5;

  /**
   * Starts null; the INTERVALYM object is reused and given new bytes on each successful parse.
   */
  IntervalYMColumn() {
    nind = true;
    value = new INTERVALYM();
  }

  /**
   * Set format attributes of the column.
   *
   * @param column Column
   */
  @Override
  protected void setMetadata(final Column column) {
    yearPrecision = column.getPrecisionNum();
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
    switch (ifield.getType()) {
    case STRING:
      try {
        String field = ifield.getTrimmedString();
        // A field that trims to empty is loaded as null, not as a zero interval.
        if (field.length() == 0) {
          nind = true;
        } else {
          int[] ym = parseComponents(field, yearPrecision);
          value.setShareBytes(toBytes(ym));
          // nind is cleared only after the bytes are set, so a failed parse leaves the previous
          // value and null flag unchanged.
          nind = false;
        }
      } catch (Exception e) {
        // don't call setNull. It resets the value object.
        if (e instanceof OraLoaderException) {
          throw (OraLoaderException)e;
        } else {
          // Other exceptions are rethrown as a PARSE_ERROR that keeps the original as its cause.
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
      final String me = "IntervalYMColumn";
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
   * Parses the input text, and returns the year-month interval components in
   * the input field.
   *
   * Returns an array of integers as follows:
   *    years, months
   *
   * @param field input text
   * @param yearPrecision precision of year interval
   *
   * @return year, month interval
   *
   * @throws OraLoaderException if any error occurs
   */
  private static int[] parseComponents(final String field,
                                       final int yearPrecision)
    throws OraLoaderException {
    // Both components start at zero, so an ISO string with only years or only months leaves the
    // other at zero.
    int year    = 0;
    int month   = 0;

    boolean isoFormat      = false;
    boolean negativeInteval = false;

    // detect if this is an ISO 8601 representation of years and months
    final int nlen = field.length();
    // Only a leading "P" or "-P" selects ISO; everything else goes to the SQL pattern.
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
    Matcher yearMonthMatcher = null;

    // see if it matches one of oracle formats
    if (!isoFormat) {
      yearMonthMatcher = s_sqlYMPattern.matcher(field);
    } else {
      yearMonthMatcher = s_isoYMPattern.matcher(field);
    }

    if (!yearMonthMatcher.matches()) { // it did not match
      throw new OraLoaderException(
        OraLoaderException.CODE.PARSE_ERROR,
        OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
        "invalid INTERVAL YEAR TO MONTH");
    } else { // required year and month fields are present
      if (!isoFormat) { // oracle format
        year    = Integer.parseInt(yearMonthMatcher.group(2));
        month   = Integer.parseInt(yearMonthMatcher.group(3));

        // month component must be within range
        if (month > 11) {
          // SQL months must be 0 to 11; unlike the ISO form, they are not carried into years.
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR,
            OraLoaderMessage.MSG.PARSE_ERROR_INVALID_MONTHS, 0, 11);
        }
      } else { // ISO 8601 format
        boolean validFormat = true;

        // group(2) - number of years
        String yearstr = yearMonthMatcher.group(2);

        // group(3) - number of months
        String monthstr = yearMonthMatcher.group(3);

        // Years or months must be present, so "P5D" and "PT1H" match the pattern yet are rejected
        // here.
        if (yearstr == null && monthstr == null) {
          validFormat = false;
        } else {
          // A T with no hours, minutes or seconds after it, as in "P1YT", is rejected.
          if (yearMonthMatcher.group(4) != null &&
              yearMonthMatcher.group(5) == null &&
              yearMonthMatcher.group(6) == null &&
              yearMonthMatcher.group(7) == null) {
            validFormat = false;
          }

          if (yearstr != null) {
            year = Integer.parseInt(yearstr);
          }
          if (monthstr != null) {
            month = Integer.parseInt(monthstr);
          }

          // month component may need normalization
          if (month > 11) {
            // P1Y14M gives year 1 and month 14, which normalises to year 2 and month 2.
            year += month/12;
            month = month % 12;
          }
        }

        if (!validFormat) {
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR,
            OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
            "invalid INTERVAL YEAR TO MONTH");
        }
      }

      // year component should not exceed specified precision
      if (year > MAX_VALUE_BY_PRECISION[yearPrecision]) {
        // Checked on the unsigned year after ISO normalisation, so P0Y24M counts as 2 years toward
        // the precision.
        throw new OraLoaderException(
          OraLoaderException.CODE.PARSE_ERROR,
          OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_PRECISION,
          Enums.COL_TYPE.INTERVALYM.toString(), "years");
      }
    }

    // check if it is negative interval
    String sign = yearMonthMatcher.group(1);
    // Only a minus sign makes the interval negative; group 1 is read only after a successful
    // match.
    if ( sign != null && sign.equalsIgnoreCase("-") ) {
      negativeInteval = true;
    }

    // negate all components if negative interval
    if (negativeInteval) {
      // Both parts take the sign together, so "-1-6" yields {-1, -6}.
      year  = -year;
      month = -month;
    }

    return new int[] {year, month};
  }

  /**
   * Converts the integer-array representation of the column value to the
   * byte array format.
   *
   * @param yearmonth year-month interval.
   */
  private static byte[] toBytes(final int[]yearmonth) {
    // Same layout as the day-to-second encoding: the year comes first as a big-endian four-byte
    // value shifted by Integer.MIN_VALUE, then the month plus 60 in one byte. Year 1 and month -6
    // encode as 0x80 0x00 0x00 0x01 54.
    byte[] bytes = new byte[INTERVALYMMAXLENGTH];
    int years = yearmonth[0] + IntervalDSColumn.INTERVAL_4BYTE_OFFSET;
    bytes[0] = (byte)((years >> 24) & 0xFF);
    bytes[1] = (byte)((years >> 16) & 0xFF);
    bytes[2] = (byte)((years >>  8) & 0xFF);
    bytes[3] = (byte)(years & 0xFF);
    bytes[4] = (byte)(yearmonth[1] + IntervalDSColumn.INTERVAL_1BYTE_OFFSET);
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
    // Null yields an empty string; otherwise the INTERVALYM object formats its stored bytes.
    return (nind ? "" : ((INTERVALYM)value).stringValue());
  }
}
