/*
 * Supplies Simplified Chinese text for the proxy settings page as twelve strings in a static array
 * that getContents returns, with int constants naming each position.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Proxy Settings resources
 *
**/
public final class ProxySettingsArb_zh_CN extends ArrayResourceBundle
{
  /**
   * Each constant equals its entry's position in contents, so adding or reordering entries means
   * renumbering these in every locale variant.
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
   * The trailing comma after entry 11 adds no element, so the length stays twelve.
   */
  private static final Object[] contents =
  {
     /*0*/ "使用 HTTP \u4ee3\u7406\u670d\u52a1\u5668(&U)",
     /*1*/ "主机名(&N):",
     /*2*/ "端口号(&P):",
     /*3*/ "例外(&E):",
     /*4*/ "请使用垂直线 (|) 分隔例外项。可以使用星号 (*) 作为通配符。",
     /*5*/ "代理服务器需要身份验证(&A)",
     /*6*/ "用户名(&S):",
     /*7*/ "口令(&W):",
     /*8*/ "测试代理",
     /*9*/ "显示详细资料",
     
     /*10*/ "新的 java 进程和应用程序服务器将使用 {0} \u4e2d\u7684\u8bbe\u7f6e",
     /*11*/ "代理选项警告",
  };
}
