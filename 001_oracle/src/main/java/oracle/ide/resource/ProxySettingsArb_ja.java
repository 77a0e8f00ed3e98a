/*
 * Supplies the Japanese proxy settings texts as a position-indexed array returned by getContents,
 * with the constants below naming indices 0 to 11 in the same order as ProxySettingsArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProxySettingsArb_ja extends ArrayResourceBundle {
  /**
   * Returns the static array itself, so all instances share it.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Every entry is written in Unicode escapes, so its content does not depend on the source file
   * encoding. Only the ASCII parts stand out: the (&U), (&N), (&P)-style markers placed before any
   * trailing colon, the literal vertical bar and asterisk inside entry 4, and the word Java and
   * the {0} placeholder inside entry 10. When changing an entry, keep its marker letter, matching
   * the English labels, for example U for the first entry and W for the password entry.
   */
  private static final Object[] contents =
  {
    "HTTP\u30d7\u30ed\u30ad\u30b7\u30fb\u30b5\u30fc\u30d0\u30fc\u306e\u4f7f\u7528(&U)", // USE_PROXY
    "\u30db\u30b9\u30c8\u540d(&N):", // PROXY_HOST
    "\u30dd\u30fc\u30c8\u756a\u53f7(&P):", // PROXY_PORT
    "\u4f8b\u5916(&E):", // PROXY_EXCEPTIONS
    "\u4f8b\u5916\u306e\u30a8\u30f3\u30c8\u30ea\u3092\u533a\u5207\u308b\u306b\u306f\u7e26\u7dda(|)\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002\u30ef\u30a4\u30eb\u30c9\u30ab\u30fc\u30c9\u3068\u3057\u3066\u30a2\u30b9\u30bf\u30ea\u30b9\u30af(*)\u3092\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002", // PROXY_EXCEPTIONS_HINT
    "\u30d7\u30ed\u30ad\u30b7\u30fb\u30b5\u30fc\u30d0\u30fc\u3067\u306f\u8a8d\u8a3c\u304c\u5fc5\u8981(&A)", // USE_PROXY_AUTH
    "\u30e6\u30fc\u30b6\u30fc\u540d(&S):", // PROXY_USERNAME
    "\u30d1\u30b9\u30ef\u30fc\u30c9(&W):", // PROXY_PASSWORD
    "\u30d7\u30ed\u30ad\u30b7\u306e\u30c6\u30b9\u30c8", // TEST_PROXY_TITLE
    "\u8a73\u7d30\u306e\u8868\u793a", // SHOW_DETAILS_ACTION
    "\u65b0\u898fJava\u30d7\u30ed\u30bb\u30b9\u304a\u3088\u3073\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u306f{0}\u306e\u8a2d\u5b9a\u3092\u4f7f\u7528\u3057\u307e\u3059", // PROXY_OPTIONS_WARNING_MSG
    "\u30d7\u30ed\u30ad\u30b7\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3\u306e\u8b66\u544a", // PROXY_OPTIONS_WARNING_TITLE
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
