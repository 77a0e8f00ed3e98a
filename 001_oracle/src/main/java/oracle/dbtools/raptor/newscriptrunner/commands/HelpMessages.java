/*
 * The HELP command's topics: one bundle entry per topic, keyed by the topic name in upper case
 * with spaces as underscores (SET_ECHO). getKeys lists the topics.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Help texts of the script runner commands.
 */
public class HelpMessages {
  private static final String BUNDLE_NAME = "oracle.dbtools.raptor.newscriptrunner.commands.HelpMessages";

  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  private HelpMessages() {
  }

  /** The topic names. */
  public static Enumeration<String> getKeys() {
    return RESOURCE_BUNDLE.getKeys();
  }

  /** The help text of a topic; empty for an unknown topic (HELP then lists the topics). */
  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      return "";
    }
  }
}
