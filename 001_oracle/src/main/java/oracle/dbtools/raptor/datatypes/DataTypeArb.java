/*
 * Translatable texts of the data types, read from the DataTypeArb bundle beside this class; a missing
 * key comes back as !key!.
 */
package oracle.dbtools.raptor.datatypes;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the data types.
 */
public final class DataTypeArb {
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("oracle.dbtools.raptor.datatypes.DataTypeArb");

    private DataTypeArb() {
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
