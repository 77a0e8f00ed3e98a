/*
 * Brazilian Portuguese file-copy messages for UtilArb, indexed by the same three constants; entry
 * 2 is the shared image path, not translated text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class UtilArb_pt_BR extends ArrayResourceBundle {
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

  protected Object[] getContents ()
  {
    return contents;
  }

  private static final Object[] contents =
  {
     /*0*/ "Falha ao copiar arquivo {0}.",

     /*1*/ "O caminho do alvo {0} não é um diretório. Não é possível copiar um diretório em um arquivo.",

     /*2*/ "/oracle/ide/icons/images/add.gif"
  };
}
