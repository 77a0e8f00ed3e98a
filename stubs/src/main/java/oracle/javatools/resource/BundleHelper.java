/*
 * Stand-in for the IDE platform's bundle helper: reads texts of a named resource bundle; a
 * missing key gives the key itself.
 */
package oracle.javatools.resource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of one resource bundle.
 */
public class BundleHelper {
  private final ResourceBundle _bundle;

  public BundleHelper(String bundleName) {
    _bundle = ResourceBundle.getBundle(bundleName);
  }

  public String getString(String key) {
    try {
      return _bundle.getString(key);
    } catch (MissingResourceException e) {
      return key;
    }
  }
}
