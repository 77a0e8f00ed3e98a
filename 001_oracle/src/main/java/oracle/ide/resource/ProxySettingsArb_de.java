/*
 * Supplies the German proxy settings texts in an array that getContents hands to the
 * ArrayResourceBundle base, indexed by the same twelve constants as ProxySettingsArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProxySettingsArb_de extends ArrayResourceBundle {
  /**
   * Returns the static array itself, not a copy, so every instance reads the same entries.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Positions must match the keys of ProxySettingsArb exactly, since callers pass those int
   * values. Entry 4 shows a vertical bar and an asterisk as plain text, and entry 10 keeps {0} for
   * the application name. Each & stands before one letter inside its label, as the e in
   * B&enutzername.
   */
  private static final Object[] contents =
  {
    "HTTP-Proxy-Server &verwenden", // USE_PROXY
    "Host-&Name:", // PROXY_HOST
    "&Portnummer:", // PROXY_PORT
    "&Ausnahmen:", // PROXY_EXCEPTIONS
    "Trennen Sie die Einträge zu Ausnahmen durch einen vertikalen Balken (|). Sie können ein Sternchen (*) als Platzhalter verwenden.", // PROXY_EXCEPTIONS_HINT
    "&Authentifizierung für Proxy-Server erforderlich", // USE_PROXY_AUTH
    "B&enutzername:", // PROXY_USERNAME
    "Kenn&wort:", // PROXY_PASSWORD
    "Proxy testen", // TEST_PROXY_TITLE
    "Details anzeigen", // SHOW_DETAILS_ACTION
    "Neue Java-Prozesse und Anwendungsserver verwenden Einstellungen aus {0}", // PROXY_OPTIONS_WARNING_MSG
    "Warnung wegen Proxyoptionen", // PROXY_OPTIONS_WARNING_TITLE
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
