/*
 * Holds the Brazilian Portuguese version-system alert texts in a fixed array that getContents
 * returns whole. Each int constant is the position of its message, so the entry order has to match
 * the other VersionSystemArb locale bundles for a constant to pick the same alert.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores Brazilian strings from the Version 
 * framework.
 */
public final class VersionSystemArb_pt_BR
    extends ArrayResourceBundle 
{
  public static final int DEFSYS_ERROR_FILES_READONLY           = 0;
  public static final int DEFSYS_ERROR_TYPE_MISMATCH            = 1;
  public static final int DEFSYS_ERROR_DEST_FOLDER_MKDIR_FAILED = 2;
  public static final int DEFSYS_ERROR_RENAME_FAILED            = 3;
  public static final int DEFSYS_ERROR_EDIT_POSTCONDITION       = 4;
  public static final int DEFSYS_ERROR_MOVE_POSTCONDITION       = 5;
  public static final int ALERT_TITLE                           = 6;
  
  /**
   * Several entries are split with + over source lines, and the compiler joins the pieces into one
   * constant, so the array still has exactly seven elements for constants 0 to 6; entry 3 breaks
   * just before its {0}, which remains on its own output line after the newline.
   */
  private static final Object[] contents = new Object[] 
  {
    "Não é possível continuar; os arquivos são somente " +
    "para leitura.",
    "Não é possível mover o arquivo: o alvo existe como um tipo de " +
    "arquivo diferente.\n{0}\n{1}",
    "não é possível mover o arquivo: falha na criação da pasta.\n{0}",
    "Não é possível mover o arquivo: falha na operação de nomeação.\n" +
    "{0}",
    "Não é possível continuar; os arquivos ainda são somente para leitura.",
    "Não é possível continuar; os arquivos não puderam ser movidos.",
    "Erro do Sistema da Versão"
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
