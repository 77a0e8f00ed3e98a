/*
 * Translatable texts of the raptor dialogs (SQL error and warning dialogs, code template
 * descriptions), read from the DialogResources bundle beside this class. format fills {0}, {1}...
 * with MessageFormat; a missing key comes back as !key!.
 */
package oracle.dbtools.raptor.dialogs;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the raptor dialogs.
 */
public class DialogResources {
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("oracle.dbtools.raptor.dialogs.DialogResources");

    private DialogResources() {
    }

    /** @return the text for key, or !key! when the bundle has none */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }

    /** @return the text for key with its placeholders filled from args */
    public static String format(String key, Object... args) {
        return MessageFormat.format(getString(key), args);
    }
}
