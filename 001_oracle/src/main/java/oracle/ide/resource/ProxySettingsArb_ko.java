/*
 * Supplies the Korean proxy settings texts as a position-indexed array returned by getContents,
 * indexed by the same twelve constants as ProxySettingsArb.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ProxySettingsArb_ko extends ArrayResourceBundle {
  /**
   * Returns the static array itself rather than a copy.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Entries are Unicode escapes apart from a few ASCII pieces. These are the parenthesised markers
   * with the same letters as the English and Japanese labels (U, N, P, E, A, S and W), the colons
   * after field labels, the vertical bar and asterisk in entry 4, and the word Java and {0} in
   * entry 10. Because escapes are resolved before compiling, these strings read the same whatever
   * encoding the source file is compiled with. Any edit must keep twelve entries in key order.
   */
  private static final Object[] contents =
  {
    "HTTP \uD504\uB85D\uC2DC \uC11C\uBC84 \uC0AC\uC6A9(&U)", // USE_PROXY
    "\uD638\uC2A4\uD2B8 \uC774\uB984(&N):", // PROXY_HOST
    "\uD3EC\uD2B8 \uBC88\uD638(&P):", // PROXY_PORT
    "\uC608\uC678 \uC0AC\uD56D(&E):", // PROXY_EXCEPTIONS
    "\uC608\uC678 \uC0AC\uD56D \uD56D\uBAA9\uC744 \uAD6C\uBD84\uD558\uB824\uBA74 \uC218\uC9C1 \uB9C9\uB300(|)\uB97C \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624. \uBCC4\uD45C(*)\uB97C \uC640\uC77C\uB4DC\uCE74\uB4DC \uBB38\uC790\uB85C \uC0AC\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4.", // PROXY_EXCEPTIONS_HINT
    "\uD504\uB85D\uC2DC \uC11C\uBC84 \uC778\uC99D \uD544\uC694(&A)", // USE_PROXY_AUTH
    "\uC0AC\uC6A9\uC790 \uC774\uB984(&S):", // PROXY_USERNAME
    "\uBE44\uBC00\uBC88\uD638(&W):", // PROXY_PASSWORD
    "\uD504\uB85D\uC2DC \uD14C\uC2A4\uD2B8", // TEST_PROXY_TITLE
    "\uC138\uBD80 \uC815\uBCF4 \uD45C\uC2DC", // SHOW_DETAILS_ACTION
    "\uC0C8 Java \uD504\uB85C\uC138\uC2A4 \uBC0F \uC560\uD50C\uB9AC\uCF00\uC774\uC158 \uC11C\uBC84\uC5D0\uC11C {0}\uC758 \uC124\uC815\uC744 \uC0AC\uC6A9\uD569\uB2C8\uB2E4.", // PROXY_OPTIONS_WARNING_MSG
    "\uD504\uB85D\uC2DC \uC635\uC158 \uACBD\uACE0", // PROXY_OPTIONS_WARNING_TITLE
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
