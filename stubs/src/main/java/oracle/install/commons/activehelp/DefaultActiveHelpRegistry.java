/*
 * Stand-in for the installer framework's context help (oracle.install.commons.activehelp): the help
 * texts of a resource bundle, by help key.
 */
package oracle.install.commons.activehelp;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Help texts from a bundle. */
public class DefaultActiveHelpRegistry {
    private final String bundleName;

    /** Help from the bundle of the given name. */
    public DefaultActiveHelpRegistry(String bundleName) {
        this.bundleName = bundleName;
    }

    /** The help text of a key, or null. */
    public String getHelp(String key) {
        try {
            return ResourceBundle.getBundle(bundleName).getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
