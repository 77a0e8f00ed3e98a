/*
 * Supplies the Brazilian Portuguese proxy settings texts as a position-indexed array returned by
 * getContents, with each constant giving the index of its text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProxySettingsArb_pt_BR extends ArrayResourceBundle {
  /**
   * Returns the shared static array, so all instances read the same entries.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Accented letters here are Unicode escapes throughout, unlike the literal ones in
   * ProjectPropertiesArb_pt_BR, so these entries do not rely on the source file encoding. The
   * password label marks n in Se&nha, which differs from the W used by the English and Asian sets.
   * Entry 10 keeps {0} for the application name, and the twelve entries fill keys 0 to 11 in the
   * order of the trailing comments.
   */
  private static final Object[] contents =
  {
    "&Usar Servidor Proxy HTTP", // USE_PROXY
    "&Nome do Host:", // PROXY_HOST
    "N\u00famero da &Porta:", // PROXY_PORT
    "&Exce\u00e7\u00f5es:", // PROXY_EXCEPTIONS
    "Use uma barra vertical (|) para separar entradas de exce\u00e7\u00e3o. Voc\u00ea pode usar um asterisco (*) como um curinga.", // PROXY_EXCEPTIONS_HINT
    "Servidor de Proxy Exige &Autentica\u00e7\u00e3o", // USE_PROXY_AUTH
    "Nome do U&su\u00e1rio:", // PROXY_USERNAME
    "Se&nha:", // PROXY_PASSWORD
    "Testar Proxy", // TEST_PROXY_TITLE
    "Mostrar Detalhes", // SHOW_DETAILS_ACTION
    "Novos processos java e servidores de aplica\u00e7\u00f5es usar\u00e3o as defini\u00e7\u00f5es de {0}", // PROXY_OPTIONS_WARNING_MSG
    "Advert\u00eancia de Op\u00e7\u00f5es de Proxy", // PROXY_OPTIONS_WARNING_TITLE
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
