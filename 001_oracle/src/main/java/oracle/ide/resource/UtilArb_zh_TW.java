/*
 * Traditional Chinese file-copy messages for UtilArb in Unicode escapes, read by position through
 * constants 0 to 2 as in the default bundle.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_zh_TW extends ArrayResourceBundle {
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * Entry 2 keeps the same image path as every locale.
   */
  private static final Object[] contents =
  {
     /*0*/ "\u7121\u6cd5\u8907\u88fd\u6a94\u6848 {0}.",

     /*1*/ "\u76ee\u6a19\u8def\u5f91 {0} \u4e0d\u662f\u4e00\u500b\u76ee\u9304. \u60a8\u7121\u6cd5\u5c07\u76ee\u9304\u8907\u88fd\u5230\u6a94\u6848\u4e2d.",

     /*2*/ "/oracle/ide/icons/images/add.gif"
  };
}
