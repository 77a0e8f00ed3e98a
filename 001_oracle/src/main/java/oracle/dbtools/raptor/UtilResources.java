/*
 * Translatable texts shared by the raptor utilities (net-service lookup, error handling, the
 * script editor's styles), read from the UtilResources bundle beside this class; a missing key
 * comes back as !key!.
 */
package oracle.dbtools.raptor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the raptor utilities.
 */
public class UtilResources {
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("oracle.dbtools.raptor.UtilResources");

    private UtilResources() {
    }

    /** @return the text for key, or !key! when the bundle has none */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
