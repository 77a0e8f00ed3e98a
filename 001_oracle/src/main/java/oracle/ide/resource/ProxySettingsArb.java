/*
 * Holds the default proxy settings texts and the static way to read them. The resources field
 * loads a bundle once by this class's name, and getString, getChar, getInteger and the format
 * overloads all forward to it with an int key from the constants. The suffixed classes here share
 * that base name and the same indices, so the loaded bundle can be one of them.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ProxySettingsArb extends ArrayResourceBundle {
  /**
   * Filled once when the class initialises and read by every static accessor. If the loader
   * returns a bundle that is not an ArrayResourceBundle, the cast throws at that point.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(ProxySettingsArb.class.
      getName(),
      ProxySettingsArb.class.
      getClassLoader());

  public static final ArrayResourceBundle getInstance() { return resources; }
  protected Object[] getContents() { return contents; }

  /**
   * Keys are array positions from 0 to 11, one for each of the twelve contents entries in order.
   */
  public static final int USE_PROXY = 0;
  public static final int PROXY_HOST = 1;
  public static final int PROXY_PORT = 2;
  public static final int PROXY_EXCEPTIONS = 3;
  public static final int PROXY_EXCEPTIONS_HINT = 4;
  public static final int USE_PROXY_AUTH = 5;
  public static final int PROXY_USERNAME = 6;
  public static final int PROXY_PASSWORD = 7;
  public static final int TEST_PROXY_TITLE = 8;
  public static final int SHOW_DETAILS_ACTION = 9;
  public static final int PROXY_OPTIONS_WARNING_MSG = 10;
  public static final int PROXY_OPTIONS_WARNING_TITLE = 11;

  public static String getString(final int key) {
    return resources.getStringImpl(key);
  }

  public static char getChar(final int key) {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(final int key) {
    return resources.getIntegerImpl(key);
  }

  private static final Object[] contents =
  {"&Use HTTP Proxy Server", "Host &Name:", "&Port Number:", "&Exceptions:",
   "Use a vertical bar (|) to separate exception entries.  You can use an asterisk (*) as a wildcard.",
   "Proxy Server Requires &Authentication", "U&ser Name:", "Pass&word:", "Test Proxy", "Show Details",
   "New java processes and application servers will use settings from {0}",
   "Proxy Options Warning"};

  /**
   * Entry 10 is the only one with a placeholder, so format(PROXY_OPTIONS_WARNING_MSG, name) fills
   * {0} and ends the message with that name.
   */
  public static String format(final int id, final Object arg0) {
    return resources.formatImpl(id, arg0);
  }

  public static String format(final int id, final Object arg0,
                              final Object arg1) {
    return resources.formatImpl(id, arg0, arg1);
  }

  public static String format(final int id, final Object arg0,
                              final Object arg1, final Object arg2) {
    return resources.formatImpl(id, arg0, arg1, arg2);
  }

  public static String format(final int id, final Object[] args) {
    return resources.formatImpl(id, args);
  }


}
