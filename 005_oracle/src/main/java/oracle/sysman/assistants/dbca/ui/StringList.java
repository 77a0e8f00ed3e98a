/*
 * Base bundle of the database creation assistant's screen strings: the locale bundles beside it (StringList_xx) hold the translated texts.
 * It holds no texts of its own, so ResourceBundle.getBundle finds a bundle for every locale and
 * a key only the locale bundles hold is reported missing in other locales.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/** Base of the StringList locale bundles. */
public class StringList extends ListResourceBundle {
    /** No texts of its own. */
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
