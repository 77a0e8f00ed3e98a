/*
 * Supplies Traditional Chinese text for the proxy settings page: getContents returns a fixed array
 * of twelve strings, and the int constants give the position of each.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Proxy Settings resources
 *
**/
public final class ProxySettingsArb_zh_TW extends ArrayResourceBundle
{
  /**
   * Numbering matches ProxySettingsArb_zh_CN entry for entry, and each label keeps the same
   * &-prefixed Latin letter, such as &N for the host name.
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

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * Entry 10 expects one argument for its {0} placeholder, and the trailing comma after entry 11
   * adds no element.
   */
  private static final Object[] contents =
  {
     /*0*/ "使用 HTTP 代理主機伺服器(&U)",
     /*1*/ "主機名稱(&N):",
     /*2*/ "連接埠號碼(&P):",
     /*3*/ "異常狀況(&E):",
     /*4*/ "使用分隔號 (|) 來區隔異常狀況項目. 您可以使用星號 (*) 作為萬用字元.",
     /*5*/ "代理主機伺服器需要認證(&A)",
     /*6*/ "使用者名稱(&S):",
     /*7*/ "密碼(&W):",
     /*8*/ "測試代理主機",
     /*9*/ "顯示詳細資訊",

     /*10*/ "新的 Java 處理作業和應用程式伺服器將使用 {0} 中的設定",
     /*11*/ "代理主機選項警告",
  };
}
