/*
 * Translatable texts of the connection and result views, read from the ConnectionArb bundle beside
 * this class; a missing key comes back as !key!.
 */
package oracle.dbtools.raptor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the connection and result views.
 */
public final class ConnectionArb {
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("oracle.dbtools.raptor.ConnectionArb");

    private ConnectionArb() {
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
