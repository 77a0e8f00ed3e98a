/*
 * Base bundle of the storage assistant's volume messages: the locale bundles beside it (UsmcaVolumeMessageBundle_xx) hold the translated texts.
 * It holds no texts of its own, so ResourceBundle.getBundle finds a bundle for every locale and
 * a key only the locale bundles hold is reported missing in other locales.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/** Base of the UsmcaVolumeMessageBundle locale bundles. */
public class UsmcaVolumeMessageBundle extends ListResourceBundle {
    /** No texts of its own. */
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
