/*
 * Supplies the Italian proxy settings texts as a position-indexed array returned by getContents,
 * with each constant naming the index of its text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProxySettingsArb_it extends ArrayResourceBundle {
  /**
   * Returns the static array itself, so all instances share one set of entries.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Order and count match the keys 0 to 11 of ProxySettingsArb, and entry 10 keeps {0} for the
   * application name. Entry 4 opens its second sentence with a literal accented capital, so it
   * relies on the source file being compiled with a matching encoding, unlike the Unicode escape
   * in the Spanish port entry. The & picks t in Nome u&tente and w in Pass&word.
   */
  private static final Object[] contents =
  {
    "&Usa server proxy HTTP", // USE_PROXY
    "&Nome host:", // PROXY_HOST
    "Numero &porta:", // PROXY_PORT
    "&Eccezioni:", // PROXY_EXCEPTIONS
    "Utilizzare una barra verticale (|) per separare le voci di eccezione. È possibile utilizzare un asterisco (*) come carattere jolly.", // PROXY_EXCEPTIONS_HINT
    "Richiesta &autenticazione per il server proxy", // USE_PROXY_AUTH
    "Nome u&tente:", // PROXY_USERNAME
    "Pass&word:", // PROXY_PASSWORD
    "Test del proxy", // TEST_PROXY_TITLE
    "Mostra dettagli", // SHOW_DETAILS_ACTION
    "I nuovi processi Java e application server utilizzeranno le impostazioni di {0}", // PROXY_OPTIONS_WARNING_MSG
    "Avvertenza opzioni proxy", // PROXY_OPTIONS_WARNING_TITLE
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
