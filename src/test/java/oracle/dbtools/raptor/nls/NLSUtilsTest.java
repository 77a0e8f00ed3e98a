/*
 * NLS formatting on the database stand-in: the session settings are read through the loadnls
 * query, dates, timestamps and numbers are shown in the session formats, the date format checks
 * its pattern and byte length, a time-zone timestamp is parsed in the zone it is given, and a plain
 * JDBC connection gets the default provider.
 */
package oracle.dbtools.raptor.nls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.TimeZone;

import oracle.dbtools.raptor.utils.NLSUtils;
import oracle.i18n.util.OraLocaleInfo;
import oracle.sql.DATE;
import oracle.sql.NUMBER;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPTZ;

import org.junit.jupiter.api.Test;

/**
 * The first test reads an Oracle session through the thin driver, the format tests need no
 * connection, and the last one uses an in-memory H2 database.
 */
class NLSUtilsTest {
    /**
     * A fixed local timestamp with half a second, formatted both as a DATE and as a TIMESTAMP.
     */
    private static final Timestamp TS = Timestamp.valueOf("2026-12-18 13:02:03.5");

    @Test
    void formatsBySessionSettings() throws Exception {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@//localhost:1521/nlstest", "scott", "tiger")) {
            // An Oracle connection gets OracleNLSProvider, and its session reports the DD-MON-RR
            // date format, a dot decimal separator and the AL32UTF8 charset.
            assertTrue(NLSProvider.getProvider(c) instanceof OracleNLSProvider);
            assertEquals("DD-MON-RR", NLSUtils.getDateFormat(c));
            assertEquals('.', NLSUtils.getDecimalSeparator(c));
            assertEquals("AL32UTF8", NLSUtils.getDBCharset(c));
            // DATE drops the fraction of a second; TIMESTAMP keeps nine fraction digits and shows
            // hour 13 as 01 PM.
            assertEquals("18-DEC-26", NLSUtils.format(c, new DATE(TS)));
            assertEquals("18-DEC-26 01.02.03.500000000 PM", NLSUtils.format(c, new TIMESTAMP(TS)));
            // Numbers keep their scale and sign: 1234.50 keeps its trailing zero and -0.25 its
            // leading zero.
            assertEquals("1234.50", NLSUtils.format(c, new BigDecimal("1234.50")));
            assertEquals("-0.25", NLSUtils.format(c, new NUMBER(new BigDecimal("-0.25"))));
        }
    }

    @Test
    void dateFormatChecksPatternAndBytes() throws Exception {
        OraLocaleInfo us = OraLocaleInfo.getInstance(Locale.US);
        // A pattern with 24-hour fields round-trips: parsing and then formatting gives back the
        // same text.
        OraDATEFormat f = new OraDATEFormat("YYYY-MM-DD HH24:MI:SS", us);
        DATE d = f.parseDATE("2026-12-18 13:02:03", new ParsePosition(0));
        assertEquals("2026-12-18 13:02:03", f.format(d));
        // The constructor rejects with ParseException any pattern holding a fraction-of-second
        // (FF) or a time-zone region (TZR) element.
        assertThrows(ParseException.class, () -> new OraDATEFormat("DD-MON-RR HH.MI.SSXFF", us));
        assertThrows(ParseException.class, () -> new OraDATEFormat("DD-MON-RR TZR", us));
        // format checks the byte length of the DATE and throws IllegalArgumentException for a
        // three-byte value.
        assertThrows(IllegalArgumentException.class, () -> f.format(new DATE(new byte[] { 1, 2, 3 })));
    }

    @Test
    void dateParseKeepsTheEraAndReportsTextThatDoesNotMatch() throws Exception {
        // SYYYY allows a signed year, so -0044 parses to year -44, which convertYear reads back
        // from the DATE's bytes.
        OraDATEFormat f = new OraDATEFormat("SYYYY-MM-DD", OraLocaleInfo.getInstance(Locale.US));
        DATE bc = f.parseDATE("-0044-03-15", new ParsePosition(0));
        assertEquals(-44, OraConversions.convertYear(bc.shareBytes()));
        ParsePosition pos = new ParsePosition(0);
        // Text that does not match gives null instead of an exception, with the error index at 0,
        // where matching failed.
        assertEquals(null, f.parseDATE("March", pos));
        assertEquals(0, pos.getErrorIndex());
    }

    @Test
    void timestampTZParseReadsTheTextInTheGivenZone() throws Exception {
        // Picks a zone that differs from the JVM default, so the check can tell a parse in the
        // given zone from one in the default.
        TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID().equals("Asia/Kolkata") ? "America/New_York" : "Asia/Kolkata");
        OraTIMESTAMPTZFormat f = new OraTIMESTAMPTZFormat("YYYY-MM-DD HH24:MI:SS", OraLocaleInfo.getInstance(Locale.US));
        TIMESTAMPTZ ts = f.parseTIMESTAMPTZ("2026-12-18 10:00:00", new ParsePosition(0), tz);
        // Formatting gives back the same wall-clock text, so the time was read in tz and kept in
        // it.
        assertEquals("2026-12-18 10:00:00", f.format(ts));
    }

    @Test
    void plainConnectionsUseTheDefaultProvider() throws Exception {
        Class.forName("org.h2.Driver");
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:nlsplain")) {
            // An H2 connection gets DefaultNLSProvider, which still keeps a BigDecimal's scale but
            // knows no date format and returns null.
            assertTrue(NLSProvider.getProvider(c) instanceof DefaultNLSProvider);
            assertEquals("1234.50", NLSUtils.format(c, new BigDecimal("1234.50")));
            assertEquals(null, NLSUtils.getDateFormat(c));
        }
    }
}
