/* Stand-in for the globalization kit's oracle.i18n.text.OraDateFormat, written from its callers: a DateFormat
   over the database's datetime format models, with the locale's default models. */
package oracle.i18n.text;

import java.text.DateFormat;
import java.text.ParseException;

import oracle.i18n.util.OraLocaleInfo;

/** Stand-in: datetime format in the database's format models. */
public abstract class OraDateFormat extends DateFormat {
    /** The default datetime format model of a style (DateFormat.SHORT ... FULL) for the locale. */
    public static String getDefaultDateFormatPattern(int style, OraLocaleInfo locale) {
        switch (style) {
            case DateFormat.SHORT:
                return "DD-MON-RR HH.MI.SS AM";
            case DateFormat.MEDIUM:
                return "DD-MON-RRRR HH24:MI:SS";
            default:
                return "fmDay, Month DD, RRRR HH24:MI:SS";
        }
    }

    /** A datetime format of a style for the locale. */
    public static OraDateFormat getDateTimeInstance(int style, OraLocaleInfo locale) {
        try {
            return new OraSimpleDateFormat(getDefaultDateFormatPattern(style, locale), locale);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
