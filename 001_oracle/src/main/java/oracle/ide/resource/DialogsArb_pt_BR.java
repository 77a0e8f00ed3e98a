/*
 * Provides the Brazilian Portuguese dialog text as a positional table whose slots are named by the
 * public int constants and returned by getContents to the ArrayResourceBundle base class. Unlike
 * the escaped locale classes, accented text such as "Não" and "Informações" is written literally,
 * so the file must be compiled with the encoding it was saved in or those characters come out
 * wrong.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb_pt_BR extends ArrayResourceBundle
{
    /**
     * Returns the shared static array without copying; lookups index it with the constants, so
     * each constant must equal its element's position.
     */
    @Override
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Slot 0 keeps "OK" and slot 1 the untranslated "{0} (*{1})" pattern.
     */
    public static final int OK = 0;

    public static final int FSB_FILTER_DESCRIPTION = 1;

    // MessageDialog related messages
    public static final int MD_YES = 2;
    /**
     * The mnemonics in slots 3 and 5 are "S" and "N", the initials of "Sim" and "Não" in slots 2
     * and 4, rather than the "Y" used in the other locales.
     */
    public static final int MD_YES_MNEMONIC = 3;
    public static final int MD_NO = 4;
    public static final int MD_NO_MNEMONIC = 5;
    public static final int MD_DEFAULT_INFORMATION = 6;
    public static final int MD_DEFAULT_ERROR = 7;
    public static final int MD_DEFAULT_CONFIRM = 8;
    public static final int MD_DEFAULT_CRITICAL = 9;

    // WindowDialog related messages
    public static final int WW_TITLE = 10;
    /**
     * Here the ampersand sits inside the word before its letter, as in "&Windows:" in slot 11;
     * slot 21's "D&iretório" marks the same letter i that the parenthesised locales show as
     * "(&I)".
     */
    public static final int WW_LIST_LABEL = 11;
    public static final int WW_ACTIVATE = 12;
    public static final int WW_CLOSE = 13;

    // LruDialog related messages
    public static final int LRU_TITLE = 14;
    public static final int LRU_LIST_LABEL = 15;
    public static final int LRU_SHOW_ALL = 16;

    // InputFile related messages
    public static final int PROJECT_SHORTCUT_LABEL = 17;
    public static final int WORKSPACE_SHORTCUT_LABEL = 18;
    public static final int HOME_SHORTCUT_LABEL = 19;
    public static final int WORK_SHORTCUT_LABEL = 20;


    // For filters

    // constants relevant to DirectoryFilterDialog
    public static final int DIR_FILTER_APPLY_TO_SEL_DIR = 21;

    // ## translatable: dialog item.
    public static final int DIR_FILTER_APPLY_TO_ALL_DIR = 22;

    public static final int DIR_FILTER_NAMES = 23;
    public static final int DIR_FILTER_RECURSE_DIRS = 24;
    public static final int DIR_FILTER_TITLE = 25;

    // constants relevant to FileFilterDialog
    public static final int FILE_FILTER_EXTENSIONS = 26;
    /**
     * Appending a key means adding one element at the matching position here and in each other
     * locale class; the trailing comma after slot 35 does not lengthen the array.
     */
    public static final int FILE_FILTER_TITLE = 27;
    public static final int FILE_FILTER_ADD_LABEL = 28;
    public static final int FILE_FILTER_REMOVE_LABEL = 29;
    /**
     * Slot 30 ends in ": {0}", so a value of "*.log" yields "Não é possível adicionar filtro à
     * lista para: *.log".
     */
    public static final int FILTER_ALREADY_IN_LIST_MSG = 30;

    // ## translatable: dialog title
    public static final int FAILED_FAILED_ADD_TITLE = 31;

    // ## translatable: dialog item.
    public static final int INCLUDE_ALL_FILE_TYPES = 32;

    // ## translatable: dialog item.
    public static final int INCLUDE_SELECTED_FILE_TYPES = 33;

    // ## translatable
    public static final int FILE_TYPES_PANEL_LABEL = 34;

    // Used for OpenSaveDialog in addition to the above

    //## translatable
    public static final int OSD_OPTIONS = 35;

    // The contents array.
    private static final Object[] contents =
    {
        /* 0 */    "OK",
        /* 1 */    "{0} (*{1})",
        /* 2 */    "Sim",
        /* 3 */    "S",
        /* 4 */    "Não",
        /* 5 */    "N",
        /* 6 */    "Informações",
        /* 7 */    "Erro",
        /* 8 */    "Confirmar",
        /* 9 */    "Crítico",
        /* 10 */   "Windows",
        /* 11 */   "&Windows:",
        /* 12 */   "&Ativar",
        /* 13 */   "&Fechar",
        /* 14 */   "Arquivos Recentes",
        /* 15 */   "&Arquivos:",
        /* 16 */   "&Mostrar Tudo",
        /* 17 */   "Projeto",
        /* 18 */   "Aplicação",
        /* 19 */   "Home",
        /* 20 */   "Comercial",
        /* 21 */   "Aplicar ao D&iretório \"{0}\"",
        /* 22 */   "Aplicar a Dire&tórios de Nível Superior",
        /* 23 */   "&Nomes de Diretório:",
        /* 24 */   "&Repetir Subdiretórios",
        /* 25 */   "Diretórios para Exclusão",
        /* 26 */   "Inclusões &Adicionais",
        /* 27 */   "Tipos de Arquivo a Serem Incluídos",
        /* 28 */   "Adicionar à &Lista",
        /* 29 */   "Re&mover da Lista",
        /* 30 */   "Não é possível adicionar filtro à lista para: {0}",
        /* 31 */   "Falha ao Adicionar Filtro à Lista",    // ## translatable: dialog title
		/* 32 */   "Todos os Tipos de &Arquivo",   // ## translatable: dialog item.
		/* 33 */   "Tipos de Arquivo Sele&cionados",   // ## translatable: dialog item.
		/* 34 */   "Ti&pos de Arquivo:",  // ## translatable
		/* 35 */   "Opções",  // ## translatable
    };
}
