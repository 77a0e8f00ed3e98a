/*
 * Looks up message text in a fixed resource bundle and uses the key itself when the bundle lacks
 * it. The varargs form then passes the text through String.format.
 */
package oracle.install.ovm.plugin.common.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

  public static String BUNDLE_NAME =
    "oracle.install.ovm.plugin.common.resource.messages";

  public static final ResourceBundle RESOURCE_BUNDLE =
    ResourceBundle.getBundle(BUNDLE_NAME);

  public static String getMessage(String msgKey) {
    return localize(msgKey);
  }

  /**
   * When the key is missing, the args are formatted into the key text itself.
   */
  public static String getMessage(String msgKey, Object... args) {
    String lMsg = localize(msgKey);
    return String.format(lMsg, args);
  }

  public static String localize(String key) {
    String msg = null;

    try {
      msg = RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      msg = key;
    }

    return msg;
  }

}
