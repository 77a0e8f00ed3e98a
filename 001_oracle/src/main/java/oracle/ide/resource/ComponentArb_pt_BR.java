/*
 * Holds Brazilian Portuguese display text plus four icon resource paths in one fixed array, and
 * int constants whose values are the array positions address it. Each constant is the previous one
 * plus one, starting from UP_ICON = 0, so CHECKBOX_LIST_DESELECT_ALL comes out at 41 and the array
 * must hold exactly 42 entries in the matching order. The protected getContents override is the
 * only path to the data; nothing else in the class has behaviour.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Being final, no subclass can add or reorder entries, so the constants below and the contents
 * array are the whole mapping.
 */
public final  class ComponentArb_pt_BR extends ArrayResourceBundle {


    
    /**
     * Indexes 0 through 3 are image paths, not text, and they are identical in the zh_CN and zh_TW
     * variants; translation only changes entries from index 4 onward.
     */
    public static final int UP_ICON = 0;
    
    public static final int DOWN_ICON = UP_ICON + 1;
    
    public static final int DISABLED_UP_ICON = DOWN_ICON + 1;
    
    public static final int DISABLED_DOWN_ICON = DISABLED_UP_ICON + 1;
    
    /**
     * Resolves to 4, the first translated string; inserting a constant anywhere in this chain
     * shifts every later value by one, so a matching array entry must be inserted at the same
     * position or all later lookups return their neighbour's text.
     */
    public static final int BUTTON_UP_TOOLTIP = DISABLED_DOWN_ICON + 1;
    
    public static final int BUTTON_DOWN_TOOLTIP = BUTTON_UP_TOOLTIP + 1;
    
    public static final int BUTTON_ADD_PATH = BUTTON_DOWN_TOOLTIP + 1;
    
    public static final int TITLE_ADD_PATH = BUTTON_ADD_PATH + 1;
    
    public static final int BUTTON_ADD_ARCHIVE = TITLE_ADD_PATH + 1;
    
    public static final int TITLE_ADD_ARCHIVE = BUTTON_ADD_ARCHIVE + 1;
    
    public static final int BUTTON_REMOVE = TITLE_ADD_ARCHIVE + 1;
    
    public static final int ARCHIVE_FILTER_LABEL = BUTTON_REMOVE + 1;
    
    public static final int BUTTON_ADD_ENTRY = ARCHIVE_FILTER_LABEL + 1;
    
    public static final int BUTTON_ADD_URL = BUTTON_ADD_ENTRY + 1;
    
    public static final int BUTTON_EDIT_ENTRY = BUTTON_ADD_URL + 1;
    
    public static final int MSG_BAD_URL = BUTTON_EDIT_ENTRY + 1;
    
    public static final int ADD_URL_TITLE = MSG_BAD_URL + 1;
    
    public static final int LABEL_NEW_URL = ADD_URL_TITLE + 1;
    
    public static final int TITLE_BROWSE = LABEL_NEW_URL + 1;
    
    public static final int NEWFILE_LABEL_DIRECTORY = TITLE_BROWSE + 1;
    
    public static final int NEWFILE_LABEL_BROWSE = NEWFILE_LABEL_DIRECTORY + 1;
    
    public static final int NEWFILE_LABEL_FILE = NEWFILE_LABEL_BROWSE + 1;
    
    public static final int NEWFILE_LABEL_WORKSPACE = NEWFILE_LABEL_FILE + 1;
    
    public static final int NEWFILE_LABEL_PROJECT = NEWFILE_LABEL_WORKSPACE + 1;
    
    public static final int NEWFILE_MSG_DIRECTORY_ERROR_TITLE = NEWFILE_LABEL_PROJECT + 1;
    
    public static final int NEWFILE_MSG_FILE_ERROR_TITLE = NEWFILE_MSG_DIRECTORY_ERROR_TITLE + 1;
    
    public static final int NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE = NEWFILE_MSG_FILE_ERROR_TITLE + 1;
    
    public static final int NEWFILE_MSG_INVALID_DIRECTORY_NAME = NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE + 1;
    
    public static final int NEWFILE_MSG_NULL_DIRECTORY_NAME = NEWFILE_MSG_INVALID_DIRECTORY_NAME + 1;
    
    /**
     * Resolves to 29; its entry has two placeholders, {0} before {1}, so arguments are substituted
     * in that positional order.
     */
    public static final int INVALID_PATH = NEWFILE_MSG_NULL_DIRECTORY_NAME + 1;
    
    public static final int NEWFILE_MSG_FILE_IS_READ_ONLY = INVALID_PATH + 1;
    
    public static final int NEWFILE_MSG_CONFIRM_OVERWRITE = NEWFILE_MSG_FILE_IS_READ_ONLY + 1;
    
    public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN = NEWFILE_MSG_CONFIRM_OVERWRITE + 1;
    
    /**
     * Resolves to 33; its entry is just {0} followed by an ellipsis, so all of its wording comes
     * from the argument.
     */
    public static final int NEWFILE_MSG_TOO_LONG_FILENAME = NEWFILE_MSG_NEWFILE_ALREADY_OPEN + 1;
    
    public static final int NEWFILE_MSG_NEED_NEWFILE_NAME = NEWFILE_MSG_TOO_LONG_FILENAME + 1;
    
    public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR = NEWFILE_MSG_NEED_NEWFILE_NAME + 1;
    
    public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE = NEWFILE_MSG_FILENAME_PATH_SEPARATOR + 1;
    
    public static final int NEWFILE_MSG_CANNOT_CREATE_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE + 1;
    
    public static final int NEWFILE_DIRECTORY_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE + 1;
    
    public static final int FILE = NEWFILE_DIRECTORY_FILE + 1;
    
    public static final int CHECKBOX_LIST_SELECT_ALL = FILE + 1;
    
    /**
     * Last index, 41; a new key must chain from here and its value be appended after the final
     * array element.
     */
    public static final int CHECKBOX_LIST_DESELECT_ALL = CHECKBOX_LIST_SELECT_ALL + 1;


    
    /**
     * Returns the static array itself rather than a copy, so every caller shares the same 42
     * elements.
     */
    protected Object[] getContents()
{
return contents;
}


/**
 * Position is the contract: element N is the value for the constant equal to N. An ampersand marks
 * the mnemonic letter, as in &Remover, and quotes and accented letters are written as escapes so
 * the source stays plain ASCII.
 */
static final private Object[] contents = {
    "/oracle/ide/icons/images/ShuttleOrderUp.gif", 
    "/oracle/ide/icons/images/ShuttleOrderDown.gif", 
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif", 
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif", 
    "Mover para Cima", 
    "Mover para Baixo", 
    "&Adicionar Caminho...", 
    "Adicionar Caminho", 
    "Adicionar &ZIP/JAR...", 
    "Adicionar ZIP/JAR", 
    "&Remover", 
    "Arquivos de Arquivamento", 
    "&Adicionar Entrada...", 
    "Adicionar &URL...", 
    "&Editar Entrada...", 
    "\"{0}\" n\u00e3o \u00e9 um URL v\u00e1lido.", 
    "Adicionar URL", 
    "Informe um novo &URL:", 
    "Selecionar Entrada de Caminho", 
    "&Diret\u00f3rio:", 
    "P&rocurar...", 
    "Nome de &Arquivo:", 
    "Nome da &Aplica\u00e7\u00e3o:", 
    "Nome do &Projeto:", 
    "Nome de Diret\u00f3rio Inv\u00e1lido", 
    "Nome do Arquivo Inv\u00e1lido", 
    "Confirmar Sobregrava\u00e7\u00e3o", 
    "\"{0}\" n\u00e3o \u00e9 um nome de diret\u00f3rio v\u00e1lido.", 
    "\u00c9 necess\u00e1rio um nome de diret\u00f3rio v\u00e1lido.", 
    "O {0} {1} \u00e9 inv\u00e1lido. O caminho pode conter caracteres ilegais, pode ser longo demais ou n\u00e3o estar acess\u00edvel.", 
    "O arquivo \"{0}\" \u00e9 somente para leitura.", 
    "O {0} \"{1}\" existe. Deseja sobregrav\u00e1-lo?", 
    "O {0} \"{1}\" est\u00e1 aberto no momento e n\u00e3o pode ser sobregravado.", 
    "{0}...", 
    "\u00c9 necess\u00e1rio um nome de arquivo v\u00e1lido.", 
    "O nome do arquivo n\u00e3o pode conter separadores de caminho.", 
    "N\u00e3o \u00e9 poss\u00edvel Criar Arquivo", 
    "O {0} \"{1}\" n\u00e3o pode ser criado. Verifique se o nome do arquivo \u00e9 v\u00e1lido e as permiss\u00f5es do arquivo e os diret\u00f3rios-pai.", 
    "nome do diret\u00f3rio", 
    "Arquivo", 
    "&Selecionar Tudo", 
    "&Desmarcar Tudo", 
    
};
}
