/* Stand-in for the installer framework's string resource (oracle.install.commons.util). */
package oracle.install.commons.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Strings from one resource bundle, with defaults for keys it lacks. */
public class Resource {
    private final ResourceBundle bundle;

    /** Reads the named bundle; a missing bundle leaves only the defaults. */
    public Resource(String bundleName) {
        ResourceBundle b;
        try {
            b = ResourceBundle.getBundle(bundleName);
        } catch (MissingResourceException e) {
            b = null;
        }
        this.bundle = b;
    }

    /** The text of a key, or the default when the bundle lacks it. */
    public String getString(String key, String defaultValue) {
        if (bundle != null && key != null && bundle.containsKey(key)) {
            return bundle.getString(key);
        }
        return defaultValue;
    }

    /** The text of a key formatted with arguments, or the formatted default. */
    public String getString(String key, String defaultValue, Object... args) {
        String text = getString(key, defaultValue);
        return text == null || args == null || args.length == 0 ? text : MessageFormat.format(text, args);
    }
}
