/*
 * Base bundle of the database install dialog labels: the locale bundles beside it (DBDialogLabelResID_xx) hold the translated texts.
 * It holds no texts of its own, so ResourceBundle.getBundle finds a bundle for every locale and
 * callers fall back to the default texts they pass with each key.
 */
package oracle.install.ivw.db.resource;

import java.util.ListResourceBundle;

/** Base of the DBDialogLabelResID locale bundles. */
public class DBDialogLabelResID extends ListResourceBundle {
    /** No texts of its own. */
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
