/*
 * Supplies the English proxy settings texts in a position-indexed array served by getContents,
 * with the constants naming indices 0 to 11.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProxySettingsArb_en extends ArrayResourceBundle {
  /**
   * Returns the shared static array, so all instances of this bundle see one set of entries.
   */
  protected Object[] getContents() { return contents; }

  /**
   * The entries match the default list in ProxySettingsArb word for word and in the same order, so
   * an edit made to only one of the two leaves them differing. The & before a letter, as in
   * Pass&word, and the {0} in entry 10 must survive any rewording, since format calls for entry 10
   * supply the application name for that placeholder.
   */
  private static final Object[] contents =
  {
    "&Use HTTP Proxy Server", // USE_PROXY
    "Host &Name:", // PROXY_HOST
    "&Port Number:", // PROXY_PORT
    "&Exceptions:", // PROXY_EXCEPTIONS
    "Use a vertical bar (|) to separate exception entries.  You can use an asterisk (*) as a wildcard.", // PROXY_EXCEPTIONS_HINT
    "Proxy Server Requires &Authentication", // USE_PROXY_AUTH
    "U&ser Name:", // PROXY_USERNAME
    "Pass&word:", // PROXY_PASSWORD
    "Test Proxy", // TEST_PROXY_TITLE
    "Show Details", // SHOW_DETAILS_ACTION
    "New java processes and application servers will use settings from {0}", // PROXY_OPTIONS_WARNING_MSG
    "Proxy Options Warning", // PROXY_OPTIONS_WARNING_TITLE
  };

  /**
   * Proxy group Use HTTP proxy label
   */
  public static final int USE_PROXY = 0;

  /**
   * Proxy server host name label
   */
  public static final int PROXY_HOST = 1;

  /**
   * Proxy server port name label
   */
  public static final int PROXY_PORT = 2;

  /**
   * Proxy group exceptions label
   */
  public static final int PROXY_EXCEPTIONS = 3;

  /**
   * Proxy group exceptions hint
   */
  public static final int PROXY_EXCEPTIONS_HINT = 4;

  /**
   * Proxy group user authentication label
   */
  public static final int USE_PROXY_AUTH = 5;

  /**
   * Proxy group user name label
   */
  public static final int PROXY_USERNAME = 6;

  /**
   * Proxy group password label
   */
  public static final int PROXY_PASSWORD = 7;

  /**
   * Test proxy dialog title
   */
  public static final int TEST_PROXY_TITLE = 8;

  /**
   * The action name for the show details link in test proxy dialog
   */
  public static final int SHOW_DETAILS_ACTION = 9;

  /**
   * Warning that new processes and servers will use the proxy settings
   * of an application. Argument 0 is the application's name
   */
  public static final int PROXY_OPTIONS_WARNING_MSG = 10;

  /**
   * The title of the proxy options warning
   */
  public static final int PROXY_OPTIONS_WARNING_TITLE = 11;
}
