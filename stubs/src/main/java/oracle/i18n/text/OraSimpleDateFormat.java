/* Stand-in for the globalization kit's oracle.i18n.text.OraSimpleDateFormat, written from its callers: formats
   and parses dates with the database's datetime format models (YYYY, RR, MM, MON, MONTH, DD, DY, DAY, HH24,
   HH12, MI, SS, FF1-9, AM/PM, TZR, TZH, TZM, "text", FM, the TH suffix ...), month and day names from java.text for the locale,
   their case following the case of the element as written. */
package oracle.i18n.text;

import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.i18n.util.OraLocaleInfo;

/** Stand-in: datetime format over a database format model. */
public class OraSimpleDateFormat extends OraDateFormat {
    private static final String[] ELEMENTS = {"SYYYY", "YYYY", "RRRR", "YYY", "YY", "RR", "Y", "MONTH", "MON", "MM",
        "RM", "DDD", "DD", "DAY", "DY", "D", "HH24", "HH12", "HH", "MI", "SSSSS", "SS", "FF1", "FF2", "FF3", "FF4",
        "FF5", "FF6", "FF7", "FF8", "FF9", "FF", "A.M.", "P.M.", "AM", "PM", "TZR", "TZH", "TZM", "TZD", "Q", "WW",
        "W", "J", "X", "FM", "FX", "TH"};
    private static final String[] ROMAN = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};

    private final OraLocaleInfo localeInfo;
    private final Locale locale;
    private String pattern;
    private List<String> tokens;

    /** A format over the model, for the locale; a model with an unknown element is refused. */
    public OraSimpleDateFormat(String pattern, OraLocaleInfo localeInfo) throws ParseException {
        this.localeInfo = localeInfo == null ? OraLocaleInfo.getInstance(Locale.US) : localeInfo;
        this.locale = this.localeInfo.getLocale();
        this.calendar = Calendar.getInstance(locale);
        this.numberFormat = NumberFormat.getIntegerInstance(locale);
        applyPattern(pattern);
    }

    /** Sets the format model; a model with an unknown element is refused. */
    public void applyPattern(String pattern) throws ParseException {
        this.tokens = tokenize(pattern);
        this.pattern = pattern;
    }

    /** The format model. */
    public String toPattern() {
        return pattern;
    }

    /** The locale of the format. */
    /** The Java locale of the format. */
    public Locale getLocale() {
        return locale;
    }

    private static List<String> tokenize(String p) throws ParseException {
        List<String> out = new ArrayList<>();
        int i = 0;
        outer:
        while (i < p.length()) {
            char c = p.charAt(i);
            if (c == '"') {
                int j = p.indexOf('"', i + 1);
                if (j < 0) {
                    throw new ParseException("Unclosed quote in format model: " + p, i);
                }
                out.add(p.substring(i, j + 1));
                i = j + 1;
                continue;
            }
            if (!Character.isLetter(c)) {
                out.add(String.valueOf(c));
                i++;
                continue;
            }
            for (String e : ELEMENTS) {
                if (p.regionMatches(true, i, e, 0, e.length())) {
                    out.add(p.substring(i, i + e.length()));
                    i += e.length();
                    continue outer;
                }
            }
            throw new ParseException("Invalid format model element at " + i + ": " + p, i);
        }
        return out;
    }

    /** Upper case, capitalised or lower case, following how the element is written. */
    private static String cased(String element, String text) {
        if (Character.isLowerCase(element.charAt(0))) {
            return text.toLowerCase();
        }
        if (element.length() > 1 && Character.isLowerCase(element.charAt(1))) {
            return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1).toLowerCase();
        }
        return text.toUpperCase();
    }

    private static String pad(long v, int width, boolean fm) {
        String s = Long.toString(Math.abs(v));
        while (!fm && s.length() < width) {
            s = "0" + s;
        }
        return (v < 0 ? "-" : "") + s;
    }

    private static String padRight(String s, int width, boolean fm) {
        StringBuilder sb = new StringBuilder(s);
        while (!fm && sb.length() < width) {
            sb.append(' ');
        }
        return sb.toString();
    }

    private static int longest(String[] names) {
        int m = 0;
        for (String n : names) {
            m = Math.max(m, n.length());
        }
        return m;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer out, FieldPosition pos) {
        Calendar cal = (Calendar) calendar.clone();
        cal.setTime(date);
        int nanos = date instanceof Timestamp ? ((Timestamp) date).getNanos() : cal.get(Calendar.MILLISECOND) * 1_000_000;
        DateFormatSymbols sym = DateFormatSymbols.getInstance(locale);
        boolean fm = false;
        int year = cal.get(Calendar.ERA) == java.util.GregorianCalendar.BC ? -cal.get(Calendar.YEAR) + 1 : cal.get(Calendar.YEAR);
        for (String t : tokens) {
            String u = t.toUpperCase(Locale.ROOT);
            switch (u) {
                case "FM":
                    fm = !fm;
                    break;
                // FX is accepted and ignored in this stub when formatting, and also when parsing
                // (see the FM and FX case there). In the database's format models, FX demands that
                // the text match the model exactly.
                case "FX":
                    break;
                case "SYYYY":
                    out.append(year < 0 ? "-" : fm ? "" : " ").append(pad(Math.abs(year), 4, fm));
                    break;
                case "YYYY":
                case "RRRR":
                    out.append(pad(Math.abs(year), 4, fm));
                    break;
                case "YYY":
                    out.append(pad(Math.abs(year) % 1000, 3, fm));
                    break;
                case "YY":
                case "RR":
                    out.append(pad(Math.abs(year) % 100, 2, fm));
                    break;
                case "Y":
                    out.append(Math.abs(year) % 10);
                    break;
                case "MM":
                    out.append(pad(cal.get(Calendar.MONTH) + 1, 2, fm));
                    break;
                case "RM":
                    out.append(cased(t, padRight(ROMAN[cal.get(Calendar.MONTH)], 4, fm)));
                    break;
                case "MON":
                    out.append(cased(t, sym.getShortMonths()[cal.get(Calendar.MONTH)]));
                    break;
                case "MONTH":
                    out.append(cased(t, padRight(sym.getMonths()[cal.get(Calendar.MONTH)],
                            longest(sym.getMonths()), fm)));
                    break;
                case "DDD":
                    out.append(pad(cal.get(Calendar.DAY_OF_YEAR), 3, fm));
                    break;
                case "DD":
                    out.append(pad(cal.get(Calendar.DAY_OF_MONTH), 2, fm));
                    break;
                case "D":
                    // Calendar.DAY_OF_WEEK always counts Sunday as 1 in Java, whatever the locale,
                    // so this stub gives Sunday 1 through Saturday 7 in every locale. In the
                    // database's format models, D counts from the first day of the week that the
                    // territory sets.
                    out.append(cal.get(Calendar.DAY_OF_WEEK));
                    break;
                case "DY":
                    out.append(cased(t, sym.getShortWeekdays()[cal.get(Calendar.DAY_OF_WEEK)]));
                    break;
                case "DAY":
                    out.append(cased(t, padRight(sym.getWeekdays()[cal.get(Calendar.DAY_OF_WEEK)],
                            longest(sym.getWeekdays()), fm)));
                    break;
                case "HH24":
                    out.append(pad(cal.get(Calendar.HOUR_OF_DAY), 2, fm));
                    break;
                case "HH":
                case "HH12":
                    int h = cal.get(Calendar.HOUR);
                    out.append(pad(h == 0 ? 12 : h, 2, fm));
                    break;
                case "MI":
                    out.append(pad(cal.get(Calendar.MINUTE), 2, fm));
                    break;
                case "SS":
                    out.append(pad(cal.get(Calendar.SECOND), 2, fm));
                    break;
                case "SSSSS":
                    out.append(pad(cal.get(Calendar.HOUR_OF_DAY) * 3600L + cal.get(Calendar.MINUTE) * 60L
                            + cal.get(Calendar.SECOND), 5, fm));
                    break;
                case "AM":
                case "PM":
                    out.append(cased(t, sym.getAmPmStrings()[cal.get(Calendar.AM_PM)]));
                    break;
                case "A.M.":
                case "P.M.":
                    String ap = sym.getAmPmStrings()[cal.get(Calendar.AM_PM)];
                    out.append(cased(t, ap.length() == 2 ? ap.charAt(0) + "." + ap.charAt(1) + "." : ap));
                    break;
                case "TZR":
                    out.append(cal.getTimeZone().getID());
                    break;
                case "TZD":
                    out.append(cal.getTimeZone().getDisplayName(cal.getTimeZone().inDaylightTime(cal.getTime()),
                            TimeZone.SHORT, locale));
                    break;
                case "TZH": {
                    int off = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / 60000;
                    out.append(off < 0 ? '-' : '+').append(pad(Math.abs(off) / 60, 2, false));
                    break;
                }
                case "TZM": {
                    int off = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / 60000;
                    out.append(pad(Math.abs(off) % 60, 2, false));
                    break;
                }
                case "Q":
                    out.append(cal.get(Calendar.MONTH) / 3 + 1);
                    break;
                case "WW":
                    out.append(pad((cal.get(Calendar.DAY_OF_YEAR) - 1) / 7 + 1, 2, fm));
                    break;
                case "W":
                    out.append((cal.get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1);
                    break;
                case "J":
                    out.append(cal.getTimeInMillis() / 86_400_000L + 2_440_588L);
                    break;
                case "X":
                    out.append(localeInfo.getOraTerritory().getDecimalCharacter());
                    break;
                case "TH": {
                    int e = out.length();
                    int b = e;
                    while (b > 0 && Character.isDigit(out.charAt(b - 1))) {
                        b--;
                    }
                    long n = b < e ? Long.parseLong(out.substring(b, e)) : 0;
                    String sfx = n % 100 >= 11 && n % 100 <= 13 ? "th"
                            : n % 10 == 1 ? "st" : n % 10 == 2 ? "nd" : n % 10 == 3 ? "rd" : "th";
                    out.append(cased(t, sfx));
                    break;
                }
                default:
                    if (u.startsWith("FF")) {
                        int digits = u.length() == 3 ? u.charAt(2) - '0' : 9;
                        String f = pad(nanos, 9, false).substring(0, digits);
                        out.append(fm ? f.replaceFirst("0+$", "") : f);
                    } else if (t.startsWith("\"")) {
                        out.append(t, 1, t.length() - 1);
                    } else {
                        out.append(t);
                    }
            }
        }
        return out;
    }

    @Override
    public Date parse(String text, ParsePosition pos) {
        Calendar cal = (Calendar) calendar.clone();
        cal.clear();
        cal.set(Calendar.YEAR, Calendar.getInstance(cal.getTimeZone()).get(Calendar.YEAR));
        cal.set(Calendar.MONTH, Calendar.getInstance(cal.getTimeZone()).get(Calendar.MONTH));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        DateFormatSymbols sym = DateFormatSymbols.getInstance(locale);
        int i = pos.getIndex();
        int nanos = 0;
        int pm = -1;
        int hour12 = -1;
        try {
            for (String t : tokens) {
                String u = t.toUpperCase(Locale.ROOT);
                while (i < text.length() && text.charAt(i) == ' ' && !u.equals(" ")) {
                    i++;
                }
                int[] r;
                switch (u) {
                    case "FM":
                    // FX does not make parsing strict in this stub. Spaces are still skipped
                    // before each element, and loose punctuation is still accepted in the literal
                    // case below. In the database's format models, FX requires an exact match.
                    case "FX":
                        break;
                    case "TH":
                        i += 2;
                        break;
                    case "SYYYY":
                    case "YYYY":
                    case "RRRR":
                    case "YYY":
                    case "Y": {
                        boolean neg = i < text.length() && text.charAt(i) == '-';
                        if (neg || (i < text.length() && text.charAt(i) == '+')) {
                            i++;
                        }
                        r = digits(text, i, u.equals("Y") ? 1 : u.equals("YYY") ? 3 : 4);
                        int y = neg ? 1 - r[0] : r[0];
                        if (y <= 0) {
                            cal.set(Calendar.ERA, java.util.GregorianCalendar.BC);
                            cal.set(Calendar.YEAR, 1 - y);
                        } else {
                            cal.set(Calendar.YEAR, y);
                        }
                        i = r[1];
                        break;
                    }
                    case "YY":
                    case "RR": {
                        r = digits(text, i, 4);
                        int y = r[0];
                        if (r[1] - i <= 2) {
                            int now = Calendar.getInstance().get(Calendar.YEAR);
                            int century = now / 100 * 100;
                            if (u.equals("RR")) {
                                y += (now % 100 < 50) ? (y < 50 ? century : century - 100) : (y < 50 ? century + 100 : century);
                            } else {
                                y += century;
                            }
                        }
                        cal.set(Calendar.YEAR, y);
                        i = r[1];
                        break;
                    }
                    case "MM":
                        r = digits(text, i, 2);
                        cal.set(Calendar.MONTH, r[0] - 1);
                        i = r[1];
                        break;
                    case "RM":
                    case "MON":
                    case "MONTH":
                        r = name(text, i, u.equals("RM") ? ROMAN : sym.getMonths(), sym.getShortMonths());
                        cal.set(Calendar.MONTH, r[0]);
                        i = r[1];
                        break;
                    case "DDD":
                        r = digits(text, i, 3);
                        cal.set(Calendar.DAY_OF_YEAR, r[0]);
                        i = r[1];
                        break;
                    case "DD":
                        r = digits(text, i, 2);
                        cal.set(Calendar.DAY_OF_MONTH, r[0]);
                        i = r[1];
                        break;
                    case "D":
                    case "Q":
                    case "W":
                        i = digits(text, i, 1)[1];
                        break;
                    case "WW":
                        i = digits(text, i, 2)[1];
                        break;
                    case "DY":
                    case "DAY":
                        i = name(text, i, sym.getWeekdays(), sym.getShortWeekdays())[1];
                        break;
                    case "HH24":
                        r = digits(text, i, 2);
                        cal.set(Calendar.HOUR_OF_DAY, r[0]);
                        i = r[1];
                        break;
                    case "HH":
                    case "HH12":
                        r = digits(text, i, 2);
                        hour12 = r[0] % 12;
                        i = r[1];
                        break;
                    case "MI":
                        r = digits(text, i, 2);
                        cal.set(Calendar.MINUTE, r[0]);
                        i = r[1];
                        break;
                    case "SS":
                        r = digits(text, i, 2);
                        cal.set(Calendar.SECOND, r[0]);
                        i = r[1];
                        break;
                    case "SSSSS":
                        r = digits(text, i, 5);
                        cal.set(Calendar.HOUR_OF_DAY, r[0] / 3600);
                        cal.set(Calendar.MINUTE, r[0] / 60 % 60);
                        cal.set(Calendar.SECOND, r[0] % 60);
                        i = r[1];
                        break;
                    case "AM":
                    case "PM":
                    case "A.M.":
                    case "P.M.": {
                        String[] ampm = sym.getAmPmStrings();
                        String rest = text.substring(i).replace(".", "");
                        if (rest.regionMatches(true, 0, ampm[1], 0, ampm[1].length())) {
                            pm = 1;
                        } else if (rest.regionMatches(true, 0, ampm[0], 0, ampm[0].length())) {
                            pm = 0;
                        } else {
                            throw new IllegalArgumentException("AM/PM expected");
                        }
                        i += u.length() == 4 ? 4 : 2;
                        break;
                    }
                    case "TZR":
                    case "TZD": {
                        int j = i;
                        while (j < text.length() && !Character.isWhitespace(text.charAt(j))) {
                            j++;
                        }
                        cal.setTimeZone(TimeZone.getTimeZone(text.substring(i, j)));
                        i = j;
                        break;
                    }
                    case "TZH": {
                        int sign = text.charAt(i) == '-' ? -1 : 1;
                        if (text.charAt(i) == '-' || text.charAt(i) == '+') {
                            i++;
                        }
                        r = digits(text, i, 2);
                        cal.set(Calendar.ZONE_OFFSET, sign * r[0] * 3_600_000);
                        cal.set(Calendar.DST_OFFSET, 0);
                        i = r[1];
                        break;
                    }
                    case "TZM": {
                        r = digits(text, i, 2);
                        int off = cal.get(Calendar.ZONE_OFFSET);
                        cal.set(Calendar.ZONE_OFFSET, off + (off < 0 ? -1 : 1) * r[0] * 60_000);
                        i = r[1];
                        break;
                    }
                    case "J":
                        r = digits(text, i, 7);
                        cal.setTimeInMillis((r[0] - 2_440_588L) * 86_400_000L);
                        i = r[1];
                        break;
                    default:
                        if (u.startsWith("FF")) {
                            r = digits(text, i, u.length() == 3 ? u.charAt(2) - '0' : 9);
                            int n = r[1] - i;
                            nanos = r[0];
                            for (int k = n; k < 9; k++) {
                                nanos *= 10;
                            }
                            i = r[1];
                        } else {
                            String lit = t.startsWith("\"") ? t.substring(1, t.length() - 1) : t;
                            if (lit.equals(" ")) {
                                while (i < text.length() && text.charAt(i) == ' ') {
                                    i++;
                                }
                            } else if (text.startsWith(lit, i)) {
                                i += lit.length();
                            } else if (!t.startsWith("\"") && i < text.length()
                                    && !Character.isLetterOrDigit(text.charAt(i))) {
                                i++; // punctuation in the text need not match the model's exactly
                            } else {
                                throw new IllegalArgumentException("'" + lit + "' expected");
                            }
                        }
                }
            }
            if (hour12 >= 0) {
                cal.set(Calendar.HOUR_OF_DAY, hour12 + (pm == 1 ? 12 : 0));
            } else if (pm == 1 && cal.get(Calendar.HOUR_OF_DAY) < 12) {
                cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 12);
            }
            cal.set(Calendar.MILLISECOND, nanos / 1_000_000);
            cal.setLenient(isLenient());
            Date d = cal.getTime();
            pos.setIndex(i);
            if (nanos % 1_000_000 != 0) {
                Timestamp ts = new Timestamp(d.getTime());
                ts.setNanos(nanos);
                return ts;
            }
            return d;
        } catch (RuntimeException e) {
            pos.setErrorIndex(i);
            return null;
        }
    }

    private static int[] digits(String s, int i, int max) {
        int j = i;
        while (j < s.length() && j - i < max && Character.isDigit(s.charAt(j))) {
            j++;
        }
        if (j == i) {
            throw new IllegalArgumentException("digits expected");
        }
        return new int[] {Integer.parseInt(s.substring(i, j)), j};
    }

    private static int[] name(String s, int i, String[] full, String[] shortNames) {
        int best = -1;
        int len = 0;
        for (String[] names : new String[][] {full, shortNames}) {
            for (int k = 0; k < names.length; k++) {
                String n = names[k];
                if (!n.isEmpty() && n.length() > len && s.regionMatches(true, i, n, 0, n.length())) {
                    best = k;
                    len = n.length();
                }
            }
        }
        if (best < 0) {
            throw new IllegalArgumentException("name expected");
        }
        return new int[] {best, i + len};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OraSimpleDateFormat && ((OraSimpleDateFormat) o).pattern.equals(pattern)
                && ((OraSimpleDateFormat) o).locale.equals(locale);
    }

    @Override
    public int hashCode() {
        return pattern.hashCode();
    }
}
