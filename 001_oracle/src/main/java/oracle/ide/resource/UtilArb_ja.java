/*
 * Japanese file-copy messages for UtilArb, returned by getContents in the order the constants 0 to
 * 2 name.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_ja extends ArrayResourceBundle {
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  /**
   * Entry 2 is an image path and stays untranslated.
   */
  private static final Object[] contents =
  {
      /*0*/ "ファイル{0}のコピーに失敗しました。",

      /*1*/ "コピー先のパス{0}はディレクトリではありません。ディレクトリをファイルにコピーできません。",
      /*2*/ "/oracle/ide/icons/images/add.gif"
      };
}
