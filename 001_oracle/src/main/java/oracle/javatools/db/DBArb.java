/*
 * Texts of the database model, looked up by number in DBArb.properties beside this class; a
 * format call fills a MessageFormat pattern. An unknown number gives "#<number>" followed by the
 * arguments, so no message is lost.
 */
package oracle.javatools.db;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Numbered texts of the database model.
 */
public final class DBArb {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("oracle.javatools.db.DBArb");

  private DBArb() {
  }

  public static String getString(int key) {
    try {
      return BUNDLE.getString(String.valueOf(key));
    } catch (MissingResourceException e) {
      return "#" + key;
    }
  }

  public static String format(int key, Object... args) {
    String pattern;
    try {
      pattern = BUNDLE.getString(String.valueOf(key));
    } catch (MissingResourceException e) {
      return "#" + key + " " + Arrays.toString(args);
    }
    return MessageFormat.format(pattern, args);
  }
}
