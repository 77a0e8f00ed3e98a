/*
 * Base bundle of the upgrade wizard's step names: the locale bundles beside it (WizardTrainResourceBundle_xx) hold the translated texts.
 * It holds the English texts of the keys the pages read (the validation page's name), so
 * ResourceBundle.getBundle finds a bundle for every locale and a key only the locale bundles hold
 * is reported missing in other locales.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/** Base of the WizardTrainResourceBundle locale bundles. */
public class WizardTrainResourceBundle extends ListResourceBundle {
    /** The English texts. */
    protected Object[][] getContents() {
        return new Object[][] {
            {"validationPage.name", "Prerequisite Checks"},
            {"validationPage.tag", "Prerequisite Checks"},
        };
    }
}
