/*
 * English file-copy messages whose text matches UtilArb entry for entry, with constants giving
 * each entry's position in the array getContents returns.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_en extends ArrayResourceBundle
{
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  private static final Object[] contents =
  {
     /*0*/ "Failed to copy file {0}.",

     /*1*/ "Target path {0} is not a directory, You cannot copy a directory to a file.",

     /*2*/ "/oracle/ide/icons/images/add.gif"
  };
}
