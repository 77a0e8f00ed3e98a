/*
 * Looks up the script runner commands' texts in their Messages bundle; a key the bundle lacks
 * comes back as !key! so a gap shows instead of failing.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of package oracle.dbtools.raptor.newscriptrunner.commands.
 */
public class Messages {
  private static final String BUNDLE_NAME = "oracle.dbtools.raptor.newscriptrunner.commands.Messages";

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
