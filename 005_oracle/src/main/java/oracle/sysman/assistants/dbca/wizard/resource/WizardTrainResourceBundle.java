/*
 * Base bundle of the database creation wizard's step names: the locale bundles beside it (WizardTrainResourceBundle_xx) hold the translated texts.
 * It holds no texts of its own, so ResourceBundle.getBundle finds a bundle for every locale and
 * a key only the locale bundles hold is reported missing in other locales.
 */
package oracle.sysman.assistants.dbca.wizard.resource;

import java.util.ListResourceBundle;

/** Base of the WizardTrainResourceBundle locale bundles. */
public class WizardTrainResourceBundle extends ListResourceBundle {
    /** No texts of its own. */
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
