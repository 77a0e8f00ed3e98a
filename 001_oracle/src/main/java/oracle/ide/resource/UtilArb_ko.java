/*
 * Korean file-copy messages for UtilArb; getContents returns the array, and entries 0 and 1 each
 * keep one {0} placeholder.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_ko extends ArrayResourceBundle {
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  private static final Object[] contents =
  {
/*0*/ "{0} 파일 복사를 실패했습니다.",

/*1*/ "대상 경로 {0}은(는) 디렉토리가 아니므로 디렉토리를 파일로 복사할 수 없습니다.",
/*2*/ "/oracle/ide/icons/images/add.gif"
  };
}
