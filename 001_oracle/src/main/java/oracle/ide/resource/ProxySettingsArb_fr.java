/*
 * Supplies the French proxy settings texts as a position-indexed array returned by getContents,
 * indexed by the same twelve constants as ProxySettingsArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProxySettingsArb_fr extends ArrayResourceBundle {
  /**
   * Returns the shared static array, so every instance reads the same entries.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Only entry 10, which carries the {0} placeholder, writes d''applications with a doubled
   * apostrophe, as quote-escaping pattern formatters such as java.text.MessageFormat need in order
   * to print one apostrophe. Plain labels such as Nom d'hôte keep a single one, and that
   * difference must be kept when editing. Labels put a space before the colon, and entry 7 marks M
   * in &Mot de passe.
   */
  private static final Object[] contents =
  {
    "&Utiliser un serveur proxy HTTP", // USE_PROXY
    "&Nom d'hôte :", // PROXY_HOST
    "Numéro de &port :", // PROXY_PORT
    "&Exceptions :", // PROXY_EXCEPTIONS
    "Utilisez une barre verticale (|) pour séparer les entrées d'exception. Vous pouvez utiliser un astérisque (*) comme caractère générique.", // PROXY_EXCEPTIONS_HINT
    "Le serveur proxy requiert une &authentification", // USE_PROXY_AUTH
    "Nom utili&sateur :", // PROXY_USERNAME
    "&Mot de passe :", // PROXY_PASSWORD
    "Tester le proxy", // TEST_PROXY_TITLE
    "Afficher les détails", // SHOW_DETAILS_ACTION
    "Les nouveaux processus Java et serveurs d''applications utiliseront les paramètres de {0}", // PROXY_OPTIONS_WARNING_MSG
    "Avertissement concernant les options proxy", // PROXY_OPTIONS_WARNING_TITLE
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
