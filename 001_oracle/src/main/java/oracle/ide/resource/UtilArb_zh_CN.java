/*
 * Simplified Chinese file-copy messages for UtilArb, written as Unicode escapes; each constant is
 * the position of its entry in the array getContents returns.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_zh_CN extends ArrayResourceBundle {
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * The {0} placeholders sit outside the escapes and are unchanged.
   */
  private static final Object[] contents =
  {
     /*0*/ "\u65e0\u6cd5\u590d\u5236\u6587\u4ef6 {0}\u3002",

     /*1*/ "\u76ee\u6807\u8def\u5f84 {0} \u4e0d\u662f\u76ee\u5f55, \u65e0\u6cd5\u5c06\u76ee\u5f55\u590d\u5236\u5230\u6587\u4ef6\u3002",

     /*2*/ "/oracle/ide/icons/images/add.gif"
  };
}
