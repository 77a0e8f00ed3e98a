/*
 * Base bundle of the session trace tool's error messages: the locale bundles beside it (SessTrcErrorMsg_xx) hold the translated texts.
 * It holds no texts of its own, so ResourceBundle.getBundle finds a bundle for every locale and
 * a key only the locale bundles hold is reported missing in other locales.
 */
package oracle.ss.tools.trcsess.mesg;

import java.util.ListResourceBundle;

/** Base of the SessTrcErrorMsg locale bundles. */
public class SessTrcErrorMsg extends ListResourceBundle {
    /** No texts of its own. */
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
