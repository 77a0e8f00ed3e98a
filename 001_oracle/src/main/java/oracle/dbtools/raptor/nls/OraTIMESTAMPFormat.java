/*
 * Formats and parses Oracle TIMESTAMP and TIMESTAMPLTZ values by moving between their 7- or
 * 11-byte encodings and a java.sql.Timestamp that the inherited OraSimpleDateFormat renders or
 * reads with the pattern. The constructor stores the locale and an optional database zone, then
 * runs the pattern through applyPattern. applyPattern turns X into the territory decimal
 * character, drops SP and TH suffixes and rejects time zone fields. Formatting decodes the bytes
 * into a cloned Calendar, then sets the inherited calendar's zone before delegating. Parsing sets
 * that zone, delegates, and encodes the resulting instant back into bytes. Each call sets the
 * shared calendar's zone itself, because the previous call leaves its own zone behind.
 */
package oracle.dbtools.raptor.nls;

import java.sql.Timestamp;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.i18n.text.OraSimpleDateFormat;
import oracle.i18n.util.OraLocaleInfo;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;

/**
 * Sub-class of OraSimpleDateFormat to support the OracleTypes.TIMESTAMP
 * and OracleTypes.TIMESTAMPLTZ types in Oracle.
 */

public class OraTIMESTAMPFormat extends OraSimpleDateFormat implements
        OraConstants {
    /**
     * Zone used for TIMESTAMP values. Building the instant in UTC and formatting it in UTC leaves
     * the stored wall-clock fields unchanged in the output.
     */
    private TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Null until the constructor assigns it after super returns. While it is null, applyPattern
     * does nothing at all, not even pass the pattern to the superclass.
     */
    private OraLocaleInfo localeInfo = null;

    /**
     * Zone in which TIMESTAMPLTZ bytes are read and written. It is null when no dbTZ was given,
     * and formatting a TIMESTAMPLTZ then throws IllegalArgumentException.
     */
    private TimeZone dbTimeZone;

    /**
     * Constructs an OraTIMESTAMPFormat object with the argument pattern and
     * locale information, without a database time zone.
     * 
     * @param pattern
     *            String used to instantiate the OraTIMESTAMPFormat
     * @param localeInfo
     *            OraLocaleInfo used to specify the locale information
     * @throws ParseException
     *             if error parsing pattern
     */
    public OraTIMESTAMPFormat(String pattern, OraLocaleInfo localeInfo)
            throws ParseException {
        this(pattern, localeInfo, null);
    }

    /**
     * Constructs an OraTIMESTAMPFormat object with the argument pattern,
     * locale information and database time zone.
     * 
     * @param pattern
     *            String used to instantiate the OraTIMESTAMPFormat
     * @param localeInfo
     *            OraLocaleInfo used to specify the locale information
     * @param dbTZ
     *            String used to specify database time zone information
     * @throws ParseException
     *             if error parsing pattern or time zone
     */
    public OraTIMESTAMPFormat(String pattern, OraLocaleInfo localeInfo,
            String dbTZ) throws ParseException {
        super(pattern, localeInfo);
        // Must be assigned before applyPattern below, so that the override's null guard lets the
        // rewrite run.
        this.localeInfo = localeInfo;
        applyPattern(pattern);
        if (dbTZ != null) {
            // A leading sign marks a numeric offset, which gets a GMT prefix, so "+05:30" becomes
            // the zone ID "GMT+05:30". Any other text is used as a zone ID as given.
            if (dbTZ.charAt(0) == '+' || dbTZ.charAt(0) == '-') {
                if ("GMT".equals((dbTimeZone = TimeZone.getTimeZone("GMT" + dbTZ)).getID()))
                    throw new ParseException(
                            Messages.getString("OraTIMESTAMPFormat.2") + dbTZ
                                    + "", 0);
            } else {
                if ("GMT".equals((dbTimeZone = TimeZone.getTimeZone(dbTZ)).getID())
                        && !"GMT".equalsIgnoreCase(dbTZ))
                    throw new ParseException(
                            Messages.getString("OraTIMESTAMPFormat.4") + dbTZ
                                    + "", 0);
            }
        } else {
            dbTimeZone = null;
        }
    }

    /**
     * Applies the pattern used to format the TIMESTAMP. Outside of quoted
     * text, X is replaced by the territory decimal character, SP and TH
     * suffixes are removed, and time zone fields (TZR, TZD, TZH, TZM) are
     * rejected.
     */
    public void applyPattern(String pattern) throws ParseException {
        // Without locale information the pattern is left unapplied, since the replacement for X
        // comes from the territory's decimal character.
        if (localeInfo != null) {
            boolean shrink = false;
            String uc = pattern.toUpperCase(Locale.US);
            StringBuffer pat = new StringBuffer(pattern);
            int pos = -1;

            // Each unquoted X becomes the first character of the territory decimal character: with
            // a comma territory, "SSXFF" becomes "SS,FF". Positions are found in the upper-cased
            // copy uc but written into pat, which keeps the original case and the same length.
            while ((pos = uc.indexOf("X", pos + 1)) >= 0) {
                if (pos > 0 && uc.charAt(pos - 1) == 'F')
                    continue; // escape "FX"
                int i = -1;
                int cnt = 0;
                // Counts the double quotes before pos, stopping at the first one at or after pos
                // or when none remain. An even count means pos lies outside a quoted literal, so
                // quoted text is kept as written.
                while (((i = uc.indexOf('\"', i + 1)) < pos) && (i != -1))
                    ++cnt;
                if (cnt % 2 == 0)
                    pat.setCharAt(pos, localeInfo.getOraTerritory()
                            .getDecimalCharacter().charAt(0));
            }

            pos = -1;
            while ((pos = uc.indexOf("SP", pos + 1)) >= 0) {
                int i = -1;
                int cnt = 0;
                while (((i = uc.indexOf('\"', i + 1)) < pos) && (i != -1))
                    ++cnt;
                if (cnt % 2 == 0) {
                    pat.setCharAt(pos, (char) (-1));
                    pat.setCharAt(pos + 1, (char) (-1));
                    shrink = true;
                }
            }

            pos = -1;
            while ((pos = uc.indexOf("TH", pos + 1)) >= 0) {
                // Skips the TH that ends MONTH, which belongs to the month field rather than being
                // a suffix. The pos > 2 test keeps substring from starting before index 0.
                if (pos > 2 && (uc.substring(pos - 3, pos + 2).equals("MONTH")))
                    continue;
                int i = -1;
                int cnt = 0;
                while (((i = uc.indexOf('\"', i + 1)) < pos) && (i != -1))
                    ++cnt;
                if (cnt % 2 == 0) {
                    pat.setCharAt(pos, (char) (-1));
                    pat.setCharAt(pos + 1, (char) (-1));
                    shrink = true;
                }
            }

            pos = -1;
            // Rejects an unquoted TZR, TZD, TZH or TZM, reporting the match position as the error
            // offset, since these types keep no zone in their bytes. The bound leaves room to read
            // the third character.
            while ((pos = uc.indexOf("TZ", pos + 1)) >= 0 && pos <= uc.length() - 3) {
                char c;
                if ((c = uc.charAt(pos + 2)) == 'R' || c == 'D' || c == 'H'
                        || c == 'M') {

                    int i = -1;
                    int cnt = 0;
                    while (((i = uc.indexOf('\"', i + 1)) < pos) && (i != -1))
                        ++cnt;
                    if (cnt % 2 == 0)
                        throw new ParseException(Messages
                                .getString("OraTIMESTAMPFormat.11"), pos);
                }
            }

            // shrink is set only when a marker was written, so the replace pass runs only then.
            super.applyPattern(shrink ? pat.toString().replace("\uffff", "")
                    : pat.toString());
        }
    }

    /**
     * Compares the specified object with this OraTIMESTAMPFormat for equality.
     * Returns true if and only if the argument is an instance of
     * OraTIMESTAMPFormat and equivalent format. So is the superclass.
     * 
     * @param object
     *            TIMESTAMP format to compare with
     * @return true if equal and false otherwise
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        // Requires the other object to be an OraTIMESTAMPFormat as well as equal by the superclass
        // test, so a plain OraSimpleDateFormat with the same pattern is not equal.
        if ((object instanceof OraTIMESTAMPFormat) && super.equals(object))
            return true;
        return false;
    }

    /**
     * Formats an Oracle TIMESTAMP into a String with date-time fields
     * appended to fill the pattern for this OraTIMESTAMPFormat. The value is
     * treated as UTC.
     * 
     * @param date
     *            Object to format
     * @return the formatted TIMESTAMP as String
     */
    public String format(TIMESTAMP date) {
        // Only the text is returned, so the field position passed in is discarded.
        return format(date, new StringBuffer(), new FieldPosition(1000))
                .toString();
    }

    /**
     * Formats an Oracle TIMESTAMP into a String with date-time fields
     * appended to fill the pattern for this OraTIMESTAMPFormat. The value is
     * treated as UTC.
     * 
     * @param date
     *            Object to format
     * @param toAppendTo
     *            The result will be appended to the toAppendTo object
     * @param pos
     *            Identifies the starting and ending positions of the date field
     *            within the text
     * 
     * @return the formatted TIMESTAMP as String
     */
    public StringBuffer format(TIMESTAMP date, StringBuffer toAppendTo,
            FieldPosition pos) {

        // 7 bytes hold century, year, month, day, hour, minute and second, and 11 add four
        // nanosecond bytes. Any other length is rejected before indexing.
        byte[] bytes = date.shareBytes();
        if (bytes.length != 7 && bytes.length != 11)
            throw new IllegalArgumentException(Messages.getString("OraTIMESTAMPFormat.14"));

        // Works on a clone so that building the instant leaves the inherited calendar's fields
        // alone. clear drops leftover fields so that milliseconds and other unset fields start at
        // zero.
        Calendar cal = (Calendar) calendar.clone();
        cal.clear();
        cal.setTimeZone(UTC);

        int year = OraConversions.convertYear(bytes);

        cal.set(Calendar.YEAR, year);
        // Calendar months count from 0, so stored month 1 becomes 0. Hour, minute and second are
        // stored one above their value, so bytes 14, 6 and 10 give 13:05:09.
        cal.set(Calendar.MONTH, bytes[2] - 1);
        cal.set(Calendar.DAY_OF_MONTH, bytes[3]);
        cal.set(Calendar.HOUR_OF_DAY, bytes[4] - 1);
        cal.set(Calendar.MINUTE, bytes[5] - 1);
        cal.set(Calendar.SECOND, bytes[6] - 1);
        cal.set(Calendar.MILLISECOND, 0);

        int nanos = 0;
        // Only the 11-byte form has a fraction; a 7-byte value formats with zero nanoseconds.
        if (bytes.length == 11)
            nanos = OraConversions.convertNanos(bytes);

        Timestamp ts = new Timestamp(cal.getTimeInMillis());
        // setNanos replaces the whole fractional second of the Timestamp, which is zero from the
        // calendar anyway.
        ts.setNanos(nanos);

        // Formatting in the same UTC zone that built the instant reproduces the stored fields. The
        // inherited calendar stays in UTC after the call.
        calendar.setTimeZone(UTC);
        return super.format(ts, toAppendTo, pos);
    }

    /**
     * Format a TIMESTAMPLTZ to produce a string.
     * 
     * @param date
     *            TIMESTAMPLTZ to format
     * @param sessionTimeZone
     *            Client session time zone
     * @return Formatted TIMESTAMPLTZ as a string
     */
    public String format(TIMESTAMPLTZ date, TimeZone sessionTimeZone) {
        return format(date, new StringBuffer(), new FieldPosition(1000),
                sessionTimeZone).toString();
    }

    /**
     * Format an TIMESTAMPLTZ to produce a string.
     * 
     * @param date
     *            TIMESTAMPLTZ to format
     * @param toAppendTo
     *            The result will be appended to the toAppendTo object
     * @param pos
     *            Identifies the starting and ending positions of the date field
     *            within the text
     * @param sessionTimeZone
     *            Client session time zone
     * @return the toAppendTo buffer with the formatted TIMESTAMPLTZ appended
     */
    public StringBuffer format(TIMESTAMPLTZ date, StringBuffer toAppendTo,
            FieldPosition pos, TimeZone sessionTimeZone) {
        // Same 7- or 11-byte layout as TIMESTAMP; any other length is rejected.
        byte[] bytes = date.shareBytes();
        if (bytes.length != 7 && bytes.length != 11)
            throw new IllegalArgumentException(Messages.getString("OraTIMESTAMPFormat.15"));

        Calendar cal = (Calendar) calendar.clone();
        cal.clear();

        // The bytes are wall-clock time in the database zone, so they must be read there. With no
        // database zone the call fails instead of guessing a zone.
        if (dbTimeZone != null) {
            cal.setTimeZone(dbTimeZone);
        } else {
            throw new IllegalArgumentException(Messages.getString("OraTIMESTAMPFormat.16"));
        }

        int year = OraConversions.convertYear(bytes);

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, bytes[2] - 1);
        cal.set(Calendar.DAY_OF_MONTH, bytes[3]);
        cal.set(Calendar.HOUR_OF_DAY, bytes[4] - 1);
        cal.set(Calendar.MINUTE, bytes[5] - 1);
        cal.set(Calendar.SECOND, bytes[6] - 1);
        cal.set(Calendar.MILLISECOND, 0);

        int nanos = 0;
        if (bytes.length == 11)
            nanos = OraConversions.convertNanos(bytes);

        Timestamp ts = new Timestamp(cal.getTimeInMillis());
        ts.setNanos(nanos);

        // Rendering in the session zone converts the value: bytes for 10:00 in a GMT+02:00
        // database zone print as 08:00 for a UTC session.
        calendar.setTimeZone(sessionTimeZone);
        return super.format(ts, toAppendTo, pos);
    }

    /**
     * Parses a TIMESTAMP from the input String, interpreting it as UTC.
     * 
     * @param text a String to be parsed into an TIMESTAMP object.
     * @param pos A ParsePosition object that has a valid index. The method would
     * start parsing from the position presented by the ParsePosition on the input
     * String.
     * @return an TIMESTAMP object
     */
    public TIMESTAMP parseTIMESTAMP(String text, ParsePosition pos) {

        // Puts the shared calendar in UTC so the text is read as UTC wall-clock time, matching
        // format(TIMESTAMP).
        calendar.setTimeZone(UTC);
        calendar.setTimeInMillis(new Date().getTime());

        Date date = super.parse(text, pos);
        if (date == null)
            return null;

        long time = date.getTime();
        int nanos = 0;
        // Only a Timestamp result carries a fraction. A plain Date, or zero nanos, gives the
        // 7-byte form.
        if (date instanceof Timestamp)
            nanos = ((Timestamp) date).getNanos();

        byte[] bytes = null;
        if (nanos > 0)
            bytes = new byte[11];
        else
            bytes = new byte[7];

        // A separate UTC calendar splits the instant back into the fields the text gave, without
        // touching the inherited calendar.
        Calendar cal = Calendar.getInstance(UTC, Locale.US);
        cal.setTimeInMillis(time);

        int year = (cal.get(Calendar.ERA) == java.util.GregorianCalendar.BC) ? -cal.get(Calendar.YEAR) : cal.get(Calendar.YEAR);
        // Reverses the decoding in format. Century and year within the century each get 100 added,
        // the zero-based month gets 1, and hour, minute and second get 1. Year 2005 at 13:05:09
        // gives 120 and 105, then 14, 6 and 10.
        bytes[0] = (byte) (year / 100 + 100);
        bytes[1] = (byte) (year % 100 + 100);
        bytes[2] = (byte) (cal.get(Calendar.MONTH) + 1);
        bytes[3] = (byte) cal.get(Calendar.DAY_OF_MONTH);
        bytes[4] = (byte) (cal.get(Calendar.HOUR_OF_DAY) + 1);
        bytes[5] = (byte) (cal.get(Calendar.MINUTE) + 1);
        bytes[6] = (byte) (cal.get(Calendar.SECOND) + 1);

        if (nanos > 0) {
            // Nanoseconds go big-endian into bytes 7 to 10: 500000000 is 0x1DCD6500, giving 0x1D,
            // 0xCD, 0x65, 0x00.
            bytes[7] = (byte) ((nanos >> 24) & 0xff);
            bytes[8] = (byte) ((nanos >> 16) & 0xff);
            bytes[9] = (byte) ((nanos >> 8) & 0xff);
            bytes[10] = (byte) (nanos & 0xff);
        }

        return new TIMESTAMP(bytes);
    }

    /**
     * Parses a TIMESTAMPLTZ from the input String, interpreting it in the
     * default time zone and storing it in the database time zone.
     * 
     * @param text a String to be parsed into an TIMESTAMPLTZ object.
     * @param pos A ParsePosition object that has a valid index. The method would
     * start parsing from the position presented by the ParsePosition on the input
     * String.
     * @return an TIMESTAMPLTZ object
     */
    public TIMESTAMPLTZ parseTIMESTAMPLTZ(String text, ParsePosition pos) {

        // The text is read as wall-clock time in the JVM default zone, not UTC.
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(new Date().getTime());

        Date date = super.parse(text, pos);
        if (date == null)
            return null;

        long time = date.getTime();
        int nanos = 0;
        if (date instanceof Timestamp)
            nanos = ((Timestamp) date).getNanos();

        byte[] bytes = null;
        if (nanos > 0)
            bytes = new byte[11];
        else
            bytes = new byte[7];

        // Re-expresses the instant in the database zone, the zone format(TIMESTAMPLTZ, ...) reads
        // the bytes in. This relies on dbTimeZone having been set by the three-argument
        // constructor.
        Calendar cal = Calendar.getInstance(dbTimeZone, Locale.US);
        cal.setTimeInMillis(time);

        int year = (cal.get(Calendar.ERA) == java.util.GregorianCalendar.BC) ? -cal.get(Calendar.YEAR) : cal.get(Calendar.YEAR);
        bytes[0] = (byte) (year / 100 + 100);
        bytes[1] = (byte) (year % 100 + 100);
        bytes[2] = (byte) (cal.get(Calendar.MONTH) + 1);
        bytes[3] = (byte) cal.get(Calendar.DAY_OF_MONTH);
        bytes[4] = (byte) (cal.get(Calendar.HOUR_OF_DAY) + 1);
        bytes[5] = (byte) (cal.get(Calendar.MINUTE) + 1);
        bytes[6] = (byte) (cal.get(Calendar.SECOND) + 1);

        if (nanos > 0) {
            bytes[7] = (byte) ((nanos >> 24) & 0xff);
            bytes[8] = (byte) ((nanos >> 16) & 0xff);
            bytes[9] = (byte) ((nanos >> 8) & 0xff);
            bytes[10] = (byte) (nanos & 0xff);
        }

        return new TIMESTAMPLTZ(bytes);
    }
}
