/*
 * Looks up the texts of package oracle.dbtools.db in its Messages bundle; a key the bundle lacks
 * comes back as !key!.
 */
package oracle.dbtools.db;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of package oracle.dbtools.db.
 */
public class Messages {
  private static final String BUNDLE_NAME = "oracle.dbtools.db.Messages";

  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  private Messages() {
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
