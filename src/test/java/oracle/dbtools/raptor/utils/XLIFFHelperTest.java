/*
 * XLIFFHelper finds the translation of a text in the XLIFF file of the default locale's language
 * beside the base document (also for texts holding both quote kinds); unknown texts and English
 * users get the text back.
 */
package oracle.dbtools.raptor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class XLIFFHelperTest {

    @Test
    void translatesByTheDefaultLocale() {
        Locale old = Locale.getDefault();
        String oldLang = System.getProperty("user.language");
        try {
            Locale.setDefault(Locale.GERMANY);
            System.setProperty("user.language", "de");
            XLIFFHelper h = new XLIFFHelper();
            h.setBaseDocName("/oracle/dbtools/raptor/utils/xlifftest.html");
            assertEquals("\u00d6ffnen", h.getTranslation("Open"));
            assertEquals("es ist \"hier\"", h.getTranslation("it's \"here\""));
            assertEquals("Close", h.getTranslation("Close"));
            System.setProperty("user.language", "en");
            assertEquals("Open", h.getTranslation("Open"));
        } finally {
            Locale.setDefault(old);
            System.setProperty("user.language", oldLang);
        }
    }
}
