/*
 * Formats and parses Oracle TIMESTAMPTZ values, whose 13-byte encoding holds a UTC date and time,
 * four nanosecond bytes and two zone bytes. The zone bytes carry either a region ID or an hour and
 * minute offset. Formatting rebuilds the UTC instant, decodes the zone with getTimeZoneID, formats
 * in that zone through the inherited OraSimpleDateFormat, and trims GMT from a numeric offset.
 * Parsing reads the text in the requested zone (the JVM default zone when none is given) and
 * stores the instant as UTC. It records that zone as a ZONEIDMAP region ID when one exists, or
 * else as its offset at that instant.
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
import oracle.sql.TIMESTAMPTZ;
import oracle.sql.ZONEIDMAP;

/**
 * Sub-class of OraSimpleDateFormat to support the OracleTypes.TIMESTAMPTZ 
 * type in Oracle.
 */

public class OraTIMESTAMPTZFormat extends OraSimpleDateFormat implements
        OraConstants {
    /**
     * High bit of byte 11: when set, bytes 11 and 12 hold a region ID; when clear, they hold an
     * offset.
     */
    private static final int REGIONIDBIT = 0x80;

    /**
     * Added to the offset hours when storing and subtracted when decoding, so -05 is stored as 15
     * and +05 as 25.
     */
    private static final byte OFFSET_HOUR = 20;

    /**
     * Same excess for minutes: -30 is stored as 30 and +30 as 90.
     */
    private static final byte OFFSET_MINUTE = 60;

    /**
     * Single-digit lookup used by getTimeZoneID to zero-pad hours and minutes to two places.
     */
    private static final String[] digit = { "0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9" };

    private TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Null until the constructor sets it after super returns. applyPattern does nothing while it
     * is null, which is why the constructor applies the pattern again afterwards.
     */
    private OraLocaleInfo m_localeInfo = null;

    /**
     * Constructs an OraTIMESTAMPTZFormat object with the argument pattern and
     * locale information.
     * 
     * @param pattern
     *            String used to instantiate the OraTIMESTAMPTZFormat
     * @param localeInfo
     *            OraLocaleInfo used to specify the locale information
     * @throws ParseException
     *             if error parsing pattern
     */
    public OraTIMESTAMPTZFormat(String pattern, OraLocaleInfo localeInfo)
            throws ParseException {
        super(pattern, localeInfo);
        m_localeInfo = localeInfo;
        applyPattern(pattern);
    }

    /**
     * Applies the pattern used to format the TIMESTAMPTZ. Outside of quoted
     * text, X is replaced by the territory decimal character and SP and TH
     * suffixes are removed.
     */
    public void applyPattern(String pattern) throws ParseException {
        // Same rewrite as OraTIMESTAMPFormat.applyPattern, except that TZR, TZD, TZH and TZM are
        // allowed, since the value stores its own zone.
        if (m_localeInfo != null) {
            boolean shrink = false;
            String uc = pattern.toUpperCase(Locale.US);
            StringBuffer pat = new StringBuffer(pattern);
            int pos = -1;

            // Each unquoted X becomes the territory decimal character. The quote-count parity
            // below decides whether a position is outside a literal.
            while ((pos = uc.indexOf("X", pos + 1)) >= 0) {
                if (pos > 0 && uc.charAt(pos - 1) == 'F')
                    continue; // escape "FX"
                int i = -1;
                int cnt = 0;
                while (((i = uc.indexOf('\"', i + 1)) < pos) && (i != -1))
                    ++cnt;
                if (cnt % 2 == 0)
                    pat.setCharAt(pos, m_localeInfo.getOraTerritory()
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
                // The TH that ends MONTH belongs to the month field and is kept.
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

            super.applyPattern(shrink ? pat.toString().replace("\uffff", "")
                    : pat.toString());
        }
    }

    /**
     * Compares the specified object with this OraTIMESTAMPTZFormat for equality.
     * Returns true if and only if the argument is an instance of
     * OraTIMESTAMPTZFormat and equivalent format. So is the superclass.
     * 
     * @param object
     *            TIMESTAMPTZ format to compare with
     * @return true if equal and false otherwise
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if ((object instanceof OraTIMESTAMPTZFormat) && super.equals(object))
            return true;
        return false;
    }

    /**
     * Formats an Oracle TIMESTAMPTZ into a String with date-time fields
     * appended to fill the pattern for this OraTIMESTAMPTZFormat, using the
     * time zone stored in the value.
     * 
     * @param date
     *            Object to format
     * @return the formatted TIMESTAMPTZ as String
     */
    public String format(TIMESTAMPTZ date) {
        return format(date, new StringBuffer(),
                new FieldPosition(1000)).toString();
    }

    /**
     * Formats an Oracle TIMESTAMPTZ into a String with date-time fields
     * appended to fill the pattern for this OraTIMESTAMPTZFormat, using the
     * time zone stored in the value.
     * 
     * @param date
     *            Object to format
     * @param toAppendTo
     *            The result will be appended to the toAppendTo object
     * @param pos
     *            Identifies the starting and ending positions of the date field
     *            within the text
     * 
     * @return the formatted TIMESTAMPTZ as String
     */
    public StringBuffer format(TIMESTAMPTZ date, StringBuffer toAppendTo,
            FieldPosition pos) {

        byte[] bytes = date.shareBytes();
        // Exactly 13 bytes are required: the 11-byte TIMESTAMP layout plus two zone bytes.
        if (bytes.length != 13)
            throw new IllegalArgumentException(Messages.getString("OraTIMESTAMPTZFormat.17"));

        Calendar cal = (Calendar) calendar.clone();
        cal.clear();
        // Bytes 0 to 6 are UTC wall-clock fields, so the instant is built in UTC. The stored zone
        // only affects how that instant is printed.
        cal.setTimeZone(UTC);

        int year = OraConversions.convertYear(bytes);

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, bytes[2] - 1);
        cal.set(Calendar.DAY_OF_MONTH, bytes[3]);
        cal.set(Calendar.HOUR_OF_DAY, bytes[4] - 1);
        cal.set(Calendar.MINUTE, bytes[5] - 1);
        cal.set(Calendar.SECOND, bytes[6] - 1);
        cal.set(Calendar.MILLISECOND, 0);

        String tzID = getTimeZoneID(bytes);

        // The 13-byte form always includes the four nanosecond bytes, so no length test is needed
        // here.
        int nanos = OraConversions.convertNanos(bytes);

        Timestamp ts = new Timestamp(cal.getTimeInMillis());
        ts.setNanos(nanos);

        // Printing in the decoded zone gives local time there: 10:00 UTC with a stored offset of
        // +05:30 prints as 15:30. A null ID falls back to UTC.
        calendar.setTimeZone((tzID == null) ? UTC : TimeZone.getTimeZone(tzID));
        StringBuffer result = super.format(ts, toAppendTo, pos);

        // strip the "GMT" prefix from an offset of the form GMT+hh:mm
        int indexGMT = result.indexOf("GMT");
        // Only the first GMT is examined, and it is cut only when followed by a sign, two digits,
        // a colon and two digits. GMT+05:30 becomes +05:30, while a bare GMT is left alone.
        if ((indexGMT >= 0) && ((result.length() - indexGMT) >= 9)
                && (result.charAt(indexGMT + 3) == '+' || result
                        .charAt(indexGMT + 3) == '-')
                && (result.charAt(indexGMT + 4) >= '0' && result
                        .charAt(indexGMT + 4) <= '9')
                && (result.charAt(indexGMT + 5) >= '0' && result
                        .charAt(indexGMT + 5) <= '9')
                && (result.charAt(indexGMT + 6) == ':')
                && (result.charAt(indexGMT + 7) >= '0' && result
                        .charAt(indexGMT + 7) <= '9')
                && (result.charAt(indexGMT + 8) >= '0' && result
                        .charAt(indexGMT + 8) <= '9'))
            result.delete(indexGMT, indexGMT + 3);

        return result;
    }

    /**
     * Parses a TIMESTAMPTZ from the input String.
     * 
     * @param text a String to be parsed into an TIMESTAMPTZ object.
     * @param pos A ParsePosition object that has a valid index. The method would
     * start parsing from the position presented by the ParsePosition on the input
     * String.
     * @param tz time zone stored in the result; the default time zone is used
     * when null.
     * @return an TIMESTAMPTZ object
     */
    public TIMESTAMPTZ parseTIMESTAMPTZ(String text, ParsePosition pos, TimeZone tz) {
        // Always 13 bytes: the nanosecond bytes are written even when zero, unlike the 7-byte
        // TIMESTAMP form.
        byte[] bytes = new byte[13];

        // The text is read as wall-clock time in tz, the zone recorded in the result, or in the
        // JVM default zone when tz is null.
        calendar.setTimeZone((tz == null) ? TimeZone.getDefault() : tz);
        calendar.setTimeInMillis(new Date().getTime());

        Date date = super.parse(text, pos);
        if (date == null)
            return null;

        long time = date.getTime();
        int nanos = 0;
        if (date instanceof Timestamp)
            nanos = ((Timestamp) date).getNanos();

        // Stores the instant as UTC fields, which format(TIMESTAMPTZ, ...) reads back in UTC.
        Calendar cal = Calendar.getInstance(UTC, Locale.US);
        cal.setTimeInMillis(time);

        int year = (cal.get(Calendar.ERA) == java.util.GregorianCalendar.BC) ? -cal.get(Calendar.YEAR) : cal.get(Calendar.YEAR);
        // Century and year each get 100 added, the zero-based month gets 1, and hour, minute and
        // second each get 1, mirroring the decoding in format.
        bytes[0] = (byte) (year / 100 + 100);
        bytes[1] = (byte) (year % 100 + 100);
        bytes[2] = (byte) (cal.get(Calendar.MONTH) + 1);
        bytes[3] = (byte) cal.get(Calendar.DAY_OF_MONTH);
        bytes[4] = (byte) (cal.get(Calendar.HOUR_OF_DAY) + 1);
        bytes[5] = (byte) (cal.get(Calendar.MINUTE) + 1);
        bytes[6] = (byte) (cal.get(Calendar.SECOND) + 1);

        bytes[7] = (byte) ((nanos >> 24) & 0xff);
        bytes[8] = (byte) ((nanos >> 16) & 0xff);
        bytes[9] = (byte) ((nanos >> 8) & 0xff);
        bytes[10] = (byte) (nanos & 0xff);

        if (tz == null)
            tz = TimeZone.getDefault();
        
        // A positive ID means ZONEIDMAP knows the region. Its top 7 of 13 bits go into byte 11
        // with REGIONIDBIT set, and its low 6 bits into the top of byte 12. ID 200 gives 0x83 and
        // 32.
        int regID = ZONEIDMAP.getID(tz.getID());
        if (regID > 0) {
            bytes[11] = (byte) (REGIONIDBIT + ((regID & 0x1FC0) >> 6));
            bytes[12] = (byte) ((regID & 0x003F) << 2);
        } else {
            // Otherwise the offset in minutes at the parsed instant is stored, so any daylight
            // saving in effect then is included. -330 minutes gives -5 + 20 = 15 and -30 + 60 =
            // 30; Java's truncating / and % keep both parts the same sign.
            int offset = tz.getOffset(time)/60000;
            bytes[11] = (byte) (offset / 60 + OFFSET_HOUR);
            bytes[12] = (byte) (offset % 60 + OFFSET_MINUTE);
        }

        return new TIMESTAMPTZ(bytes);
    }

    /**
     * Returns time zone ID for an TIMESTAMPTZ.
     * 
     * @param bytes an TIMESTAMPTZ in byte array representation
     * @return time zone ID if exists  
     */
    private String getTimeZoneID(byte[] bytes) {
        // Shorter arrays carry no zone bytes; format then falls back to UTC.
        if (bytes.length < 13)
            return null;
        if ((bytes[11] & REGIONIDBIT) != 0) {
            // Reverses the split in parseTIMESTAMPTZ: the low 7 bits of byte 11 give the high bits
            // and the top 6 bits of byte 12 the low bits. Bytes 0x83 and 32 give 3 * 64 + 8 = 200.
            int regID = (((bytes[11] & ((1 << 7) - 1)) << 6) + ((bytes[12] & 0xFC) >> 2));
            return ZONEIDMAP.getRegion(regID);
        } else {
            // Removes the excess added when storing: 15 and 30 give -5 and -30.
            int hours = bytes[11] - OFFSET_HOUR;
            int minutes = bytes[12] - OFFSET_MINUTE;

            // parseTIMESTAMPTZ stores both parts with the same sign, so either one being negative
            // marks a negative offset. Both are flipped before padding: -5 and -30 become
            // "GMT-05:30".
            boolean negative = (hours < 0 || minutes < 0);
            if (negative) {
                hours = -hours;
                minutes = -minutes;
            }
            return "GMT" + (negative ? "-" : "+") + digit[hours / 10]
                    + digit[hours % 10] + ":" + digit[minutes / 10]
                    + digit[minutes % 10];
        }
    }


}
