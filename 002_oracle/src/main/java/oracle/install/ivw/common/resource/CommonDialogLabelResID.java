/*
 * Base bundle of the installer's common dialog labels: the locale bundles beside it (CommonDialogLabelResID_xx) hold the translated texts.
 * It holds no texts of its own, so ResourceBundle.getBundle finds a bundle for every locale and
 * callers fall back to the default texts they pass with each key.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

/** Base of the CommonDialogLabelResID locale bundles. */
public class CommonDialogLabelResID extends ListResourceBundle {
    /** No texts of its own. */
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
