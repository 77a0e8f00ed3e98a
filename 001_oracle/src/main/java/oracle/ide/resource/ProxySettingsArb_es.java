/*
 * Supplies the Spanish proxy settings texts as a position-indexed array returned by getContents,
 * with each constant holding the index of its text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProxySettingsArb_es extends ArrayResourceBundle {
  /**
   * Returns the static array itself rather than a copy.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Entry 2 spells an accented letter as a Unicode escape, while later entries use literal
   * accented letters. Java resolves escapes before compiling, so the escaped form does not depend
   * on the source file encoding, whereas the literal ones do. Entry 10 keeps {0} for the
   * application name. The & markers pick letters such as S in &Servidor and U in &Usuario, and the
   * twelve entries cover indices 0 to 11.
   */
  private static final Object[] contents =
  {
    "Usar Servidor &Proxy HTTP", // USE_PROXY
    "&Nombre del Host:", // PROXY_HOST
    "N\u00famero de &Puerto:", // PROXY_PORT
    "&Excepciones:", // PROXY_EXCEPTIONS
    "Utilice una barra vertical (|) para separar las entradas de excepción. Puede utilizar un asterisco (*) como carácter comodín.", // PROXY_EXCEPTIONS_HINT
    "&Servidor Proxy Requiere Autenticación", // USE_PROXY_AUTH
    "&Usuario:", // PROXY_USERNAME
    "C&ontraseña:", // PROXY_PASSWORD
    "Probar Proxy", // TEST_PROXY_TITLE
    "Mostrar Detalles", // SHOW_DETAILS_ACTION
    "Los nuevos procesos Java y servidores de aplicaciones utilizarán los valores de {0}", // PROXY_OPTIONS_WARNING_MSG
    "Advertencia de Opciones del Proxy", // PROXY_OPTIONS_WARNING_TITLE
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
