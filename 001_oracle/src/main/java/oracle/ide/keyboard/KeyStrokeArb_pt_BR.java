/*
 * Supplies the Portuguese (Brazil) text for the keyboard shortcuts dialog as a fixed table of
 * forty strings looked up by position rather than by key name. Each public int constant names one
 * slot of the private contents array, and getContents hands that array to the ArrayResourceBundle
 * base class. Constant n always retrieves entry n of contents, so the numbers and the array order
 * must change together. The zh_CN and zh_TW classes declare the same names with the same numbers,
 * so one constant selects the matching text in any of these locales.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Manage Keyboard Shortcuts dialog resource bundle for
 * locale "pt_BR".
 */
public final class KeyStrokeArb_pt_BR extends ArrayResourceBundle
{
  /**
   * Indices start at 0 and run without gaps to 39, one per array position; inserting a string
   * mid-array shifts every later slot, so each following constant would have to shift with it.
   */
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_CATEGORY = 0;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND = 1;
  public static final int KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT = 2;
  public static final int KEYSTROKE_PANEL_TABLE_LABEL = 3;
  public static final int KEYSTROKE_PANEL_SEARCH_FIELD_PROMPT = 4;
  public static final int KEYSTROKE_PANEL_NEW_SHORTCUT = 5;
  public static final int KEYSTROKE_PANEL_CONFLICT = 6;
  public static final int KEYSTROKE_PANEL_CONFLICT_HINT = 7;
  public static final int KEYSTROKE_PANEL_OTHER_CATEGORY = 8;
  public static final int KEYSTROKE_PANEL_HIDE_UNMAPPED_COMMANDS = 9;
  public static final int KEYSTROKE_PANEL_DUPLICATE_TOOLTIP = 10;
  public static final int KEYSTROKE_PANEL_REMOVE_TOOLTIP = 11;
  public static final int KEYSTROKE_PANEL_ASSIGN_SHORTCUT = 12;
  public static final int KEYSTROKE_PANEL_MORE_ACTIONS = 13;
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET = 14;
  /**
   * Slots 15, 17 and 19 hold lone letters kept apart from the labels at 14, 16 and 18, which carry
   * no ampersand; labels such as 3, 5, 9, 12, 13 and 22 instead embed an ampersand before a letter
   * of their own text.
   */
  public static final int KEYSTROKE_PANEL_IMPORT_PRESET_MNEMONIC = 15;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET = 16;
  public static final int KEYSTROKE_PANEL_EXPORT_PRESET_MNEMONIC = 17;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET = 18;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_MNEMONIC = 19;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_DLG_TITLE = 20;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_HINT = 21;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_PRESETS_LABEL = 22;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_TITLE = 23;
  public static final int KEYSTROKE_PANEL_LOAD_PRESET_CONFIRMATION_MSG = 24;
  public static final int KEYSTROKE_PANEL_OK = 25;
  public static final int KEYSTROKE_PANEL_CANCEL = 26;
  public static final int KEYSTROKE_IMPORT_DLG_TITLE = 27;
  public static final int KEYSTROKE_IMPORT_FAILED_TITLE = 28;
  public static final int KEYSTROKE_IMPORT_FAILED_MSG = 29;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_TITLE = 30;
  public static final int KEYSTROKE_IMPORT_CONFIRMATION_MSG = 31;
  public static final int KEYSTROKE_EXPORT_DLG_TITLE = 32;
  public static final int KEYSTROKE_EXPORT_FAILED_TITLE = 33;
  /**
   * Slots ending in _FMT are patterns with positional placeholders: 34 puts {0} inside quotes and
   * {1} after the blank line made by the two newlines, while 36 and 38 use {0} only.
   */
  public static final int KEYSTROKE_EXPORT_FAILED_MSG_FMT = 34;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_TITLE = 35;
  public static final int KEYSTROKE_EXPORT_FILE_EXISTS_MSG_FMT = 36;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_TITLE = 37;
  public static final int KEYSTROKE_EXPORT_READ_ONLY_FILE_MSG_FMT = 38;
  /**
   * As the last index, 39 means contents must hold exactly 40 entries. These are compile-time
   * constants, so callers have the numbers built in and need recompiling if one changes.
   */
  public static final int KEYSTROKE_IMPORT_EXPORT_DLG_URL_FILTER = 39;

  /**
   * The base class calls this override to obtain this locale's table.
   */
  @Override
  protected Object[] getContents()
  {
    // The same static array is returned on every call, so all lookups through any instance read
    // one shared table.
    return contents;
  }

  /**
   * Literals joined with + merge into a single string at compile time, so splitting an entry
   * across lines adds nothing, and the leading space on each continuation piece is what separates
   * the words. The comma after entry 39 adds no element.
   */
  private static final Object[] contents =
  {
    /* 0 */ "Categoria",
    /* 1 */ "Comando",
    /* 2 */ "Atalho",
    /* 3 */ "Com&andos dispon\u00edveis:",
    /* 4 */ "Categoria da pesquisa, nome do comando ou tecla de atalho",
    /* 5 */ "&Novo Atalho:",
    /* 6 */ "Conflitos:",
    /* 7 */ "Se a combina\u00e7\u00e3o de teclas for reatribu\u00edda, os"
      + " atalhos conflitantes ser\u00e3o removidos.",
    /* 8 */ "Outros",
    /* 9 */ "Oc&ultar Comandos N\u00e3o Mapeados",
    /* 10 */ "Duplicar",
    /* 11 */ "Remover",
    /* 12 */ "A&tribuir",
    /* 13 */ "&Mais A\u00e7\u00f5es",
    /* 14 */ "Importar...",
    /* 15 */ "I",
    /* 16 */ "Exportar...",
    /* 17 */ "E",
    /* 18 */ "Carregar Esquema do Teclado...",
    /* 19 */ "L",
    /* 20 */ "Carregar Esquema do Teclado",
    /* 21 */ "Selecione um dos esquemas de teclado predefinidos para"
      + " substituir os atalhos ativos por aqueles definidos no esquema"
      + " selecionado.",
    /* 22 */ "E&squemas:",
    /* 23 */ "Substituir Esquema Ativo",
    /* 24 */ "As altera\u00e7\u00f5es que voc\u00ea fez nos atalhos ativos ser\u00e3o"
      + " sobregravadas. Deseja continuar?",
    /* 25 */ "OK",
    /* 26 */ "Cancelar",
    /* 27 */ "Importar Atalhos",
    /* 28 */ "N\u00e3o Foram Encontrados Atalhos",
    /* 29 */ "O arquivo selecionado n\u00e3o cont\u00e9m defini\u00e7\u00f5es"
      + " da tecla de atalho.",
    /* 30 */ "Confirmar Importa\u00e7\u00e3o",
    /* 31 */ "Os atalhos ativos ser\u00e3o substitu\u00eddos por aqueles definidos"
      + " no arquivo selecionado. Deseja continuar?",
    /* 32 */ "Exportar Atalhos",
    /* 33 */ "Falha na Exporta\u00e7\u00e3o",
    /* 34 */ "Ocorreu um erro ao salvar o arquivo \"{0}\"." + "\n\n{1}",
    /* 35 */ "Sobregravar Arquivo",
    /* 36 */ "O arquivo \"{0}\" j\u00e1 existe. Deseja sobregrav\u00e1-lo?",
    /* 37 */ "Arquivo Somente para Leitura",
    /* 38 */ "O arquivo \"{0}\" \u00e9 somente para leitura e n\u00e3o pode ser"
      + " sobregravado.",
    /* 39 */ "Atalhos de Tecla",
  };
}
