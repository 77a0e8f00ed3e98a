/* Stand-in for the globalization kit's oracle.i18n.util.OraTerritory, written from its callers: a territory's
   number conventions, from java.text. */
package oracle.i18n.util;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Stand-in: territory conventions. */
public class OraTerritory {
    private final Locale locale;

    OraTerritory(Locale locale) {
        this.locale = locale;
    }

    /** The decimal separator. */
    public String getDecimalCharacter() {
        return String.valueOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator());
    }
}
