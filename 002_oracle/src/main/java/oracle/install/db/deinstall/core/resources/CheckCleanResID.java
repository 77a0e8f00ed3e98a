/*
 * Base bundle of the deinstall clean-check messages: the locale bundles beside it (CheckCleanResID_xx) hold the translated texts.
 * It holds no texts of its own, so ResourceBundle.getBundle finds a bundle for every locale and
 * callers fall back to the default texts they pass with each key.
 */
package oracle.install.db.deinstall.core.resources;

import java.util.ListResourceBundle;

/** Base of the CheckCleanResID locale bundles. */
public class CheckCleanResID extends ListResourceBundle {
    /** No texts of its own. */
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
