/*
 * Supplies the Brazilian Portuguese text and resource paths for an array-based resource bundle,
 * keyed by int constants that give each value's position in the contents array. getContents
 * returns that one static array to the inherited ArrayResourceBundle logic, and the class holds no
 * other state. Keys and icon paths mirror the Korean bundle exactly, so only the display strings
 * differ between the two.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final, so no subclass can override getContents; a new key means appending both a
 * constant and an array entry, here at position 74.
 */
public final class ModelArb_pt_BR extends ArrayResourceBundle
{
  /**
   * Each constant must equal its entry's position: PROJECT is 71 and index 71 holds "Projeto", but
   * removing entry 70 would shift the array so that PROJECT returns "Aplicação".
   */
  public static final int SYSTEM_DOC = 0;
  public static final int DEFAULT_PRJ_DOC = 1;
  public static final int DEFAULT_WORKSPACE_DOC = 2;
  public static final int DEFAULT_PRJ_NAME = 3;
  public static final int DEFAULT_PRJ_PACKAGE = 4;
  public static final int DEFAULT_PRJ_PACKAGE_PREFIX = 5;
  public static final int DEFAULT_WORKSPACE_NAME = 6;
  public static final int DEFAULT_CLASS_NAME = 7;
  public static final int HTML_DIR_SUFFIX = 8;
  public static final int IMAGE_SYSTEM = 9;
  public static final int IMAGE_PREFERENCES = 10;
  public static final int IMAGE_PROJECT = 11;
  public static final int IMAGE_WORKSPACE = 12;
  public static final int IMAGE_WORKSPACES = 13;
  public static final int IMAGE_GLOBAL_LIBRARIES = 14;
  public static final int IMAGE_FILENODE = 15;
  public static final int IMAGE_JAVANODE = 16;
  public static final int SRC = 17;
  public static final int CLASSES = 18;
  public static final int PUBLIC_HTML = 19;
  public static final int COMMON_HTML = 20;
  public static final int MISC_FOLDER = 21;
  public static final int IMAGE_UNKNOWN_NODE = 22;
  public static final int ALL_FILES = 23;
  /**
   * Mnemonic entries hold the same single letters here as in the Korean bundle, although the
   * labels they pair with are different.
   */
  public static final int ALL_FILES_MNEMONIC = 24;
  public static final int ALL_FILES_ICON = 25;
  public static final int PACKAGE_TREE = 26;
  public static final int PACKAGE_TREE_MNEMONIC = 27;
  public static final int PACKAGE_TREE_ICON = 28;
  public static final int DIRECTORY_TREE = 29;
  public static final int DIRECTORY_TREE_MNEMONIC = 30;
  public static final int DIRECTORY_TREE_ICON = 31;
  public static final int PACKAGE_LIST = 32;
  public static final int PACKAGE_LIST_MNEMONIC = 33;
  public static final int PACKAGE_LIST_ICON = 34;
  public static final int FILE_LIST = 35;
  public static final int FILE_LIST_MNEMONIC = 36;
  public static final int FILE_LIST_ICON = 37;
  /**
   * Entry 38 marks its mnemonic with a leading ampersand inside the word, "&Adicionar", whereas
   * entry 39 is the same phrase without the marker.
   */
  public static final int ADD_TO_PROJECT = 38;
  public static final int ADD_TO_PROJECT_TITLE = 39;
  public static final int IMAGE_FILTER = 40;
  /**
   * Unlike the Korean bundle, entries 41 to 43 and 46 to 47 keep singular and plural apart, for
   * example 42 "Aplicação" against 43 "Aplicações".
   */
  public static final int WORKSPACES_SHORT_LABEL = 41;
  public static final int APPLICATION_SHORT_LABEL = 42;
  public static final int APPLICATIONS_SHORT_LABEL = 43;
  public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING = 44;
  public static final int PREFERENCES_SHORT_LABEL = 45;
  public static final int CONNECTION_SHORT_LABEL = 46;
  public static final int CONNECTIONS_SHORT_LABEL = 47;
  public static final int IMAGE_CONNECTIONS = 48;
  public static final int MISC_PACKAGES_LABEL = 49;
  public static final int TEXTNODE_ERROR_TITLE = 50;
  public static final int TEXTNODE_ERROR_OPENING = 51;
  public static final int IDE_SYSTEM_MIGRATION = 52;
  public static final int MIGRATE_DEFAULT_PROJECT = 53;
  public static final int MIGRATE_DEFAULT_WORKSPACE = 54;
  public static final int WARN_WSP_LOCATIONS = 55;
  public static final int SORT_BY_TYPE = 56;
  public static final int SORT_BY_TYPE_MNEMONIC = 57;
  public static final int SORT_BY_TYPE_ICON = 58;
  public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL = 59;
  public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL = 60;
  /**
   * Entry 61 uses "\n\n" to leave a blank line between the question and the note naming {0}; the
   * "o(s)" and "selecionado(s)" forms let one string cover one file or several.
   */
  public static final int CONTENT_SET_EXCLUDE_MESSAGE = 61;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE = 62;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL = 63;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC = 64;
  /**
   * Entries 65 and 66 keep {0} before {1}, while the Korean text for the same keys reverses them;
   * numbered placeholders let each locale choose the order.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK = 65;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK = 66;
  /**
   * Entry 67 ends mid-sentence and entry 68 supplies its object, so the pair reads correctly only
   * when 67 is shown first.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT = 67;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT = 68;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT = 69;
  public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL = 70;
  public static final int PROJECT = 71;
  public static final int WORKSPACE = 72;
  public static final int DEPLOYABLE_TEXT_NODE = 73;

  /**
   * Hands back the shared static array itself, not a copy, so anything reading it must treat it as
   * read-only.
   */
  @Override
  protected Object[] getContents() { return contents; }

  private static final Object[] contents =
  {
    /* 0 */  "Sistema",
    /* 1 */  "Projeto Default",
    /* 2 */  "Espaço de Trabalho Default",
    /* 3 */  "Projeto",
    /* 4 */  "",
    /* 5 */  "pkg",
    /* 6 */  "Aplicação",
    /* 7 */  "Classe",
    /* 8 */  "_html",
    /* 9 */  "/oracle/ide/icons/images/system.gif",
    /* 10 */ "",
    /* 11 */ "/oracle/ide/icons/images/project.png",
    /* 12 */ "/oracle/ide/icons/images/workspace.png",
    /* 13 */ "/oracle/ide/icons/images/workspaces.gif",
    /* 14 */ "/oracle/ide/icons/images/glibraries.gif",
    /* 15 */ "/oracle/ide/icons/images/filenode.png",
    /* 16 */ "/oracle/ide/icons/images/javanode.png",
    /* 17 */ "src",
    /* 18 */ "classes",
    /* 19 */ "public_html",
    /* 20 */ "common_html",
    /* 21 */ "Diversos Arquivos",
    /* 22 */ "/oracle/ide/icons/images/unknownnode.gif",
    /* 23 */ "Mostrar Todos os Arquivos",
    /* 24 */ "A",
    /* 25 */ "/oracle/ide/icons/images/viewall.gif",
    /* 26 */ "Árvore de Pacotes",
    /* 27 */ "T",
    /* 28 */ "/oracle/ide/icons/images/packagetreeview.png",
    /* 29 */ "Árvore de Diretórios",
    /* 30 */ "D",
    /* 31 */ "/oracle/ide/icons/images/directorytreeview.png",
    /* 32 */ "Lista de Pacotes",
    /* 33 */ "P",
    /* 34 */ "/oracle/ide/icons/images/packagelistview.png",
    /* 35 */ "Lista de Arquivos",
    /* 36 */ "L",
    /* 37 */ "/oracle/ide/icons/images/filelistview.png",
    /* 38 */ "&Adicionar ao projeto {0}",
    /* 39 */ "Adicionar ao Projeto {0}",
    /* 40 */ "Imagem",
    /* 41 */ "Aplicações",
    /* 42 */ "Aplicação",
    /* 43 */ "Aplicações",
    /* 44 */ "O projeto {0} está em um estado de conflito de mescla. Resolva os conflitos no arquivo do projeto antes de tentar salvar mais alterações.",
    /* 45 */ "Preferências",
    /* 46 */ "Conexão",
    /* 47 */ "Conexões",
    /* 48 */ "/oracle/ide/icons/images/connections.gif",
    /* 49 */ "Diversos Pacotes",
    /* 50 */ "Erro de Abertura",
    /* 51 */ "Ocorreu um erro durante a abertura de {0}",
    /* 52 */ "Aplicações",
    /* 53 */ "Definições do Projeto Default",
    /* 54 */ "Definições da Aplicação Default",
    /* 55 */ "Todos os dados da aplicação e do projeto permanecerão nos locais onde foram criados pela instalação anterior. A nova instalação não copiará esses dados. Não delete os dados da aplicação e do projeto produzidos pela instalação anterior se desejar configurar o acesso a partir da nova instalação.",
    /* 56 */ "Classificar por Tipo",
    /* 57 */ "S",
    /* 58 */ "/oracle/ide/icons/images/sortbytype.png",
    /* 59 */ "Default",
    /* 60 */ "(Todos os Arquivos)",
    /* 61 */ "Deseja remover o(s) arquivo(s) selecionado(s) do seu projeto?\n\nObservação: Você pode modificar o conteúdo do seu projeto no diálogo Propriedades do Projeto em {0}.",
    /* 62 */ "Excluir Conteúdo do Projeto",
    /* 63 */ "Adicionar ao Conteúdo do Projeto",
    /* 64 */ "A",
    /* 65 */ "Adicionando {0} ao projeto, {1}.",
    /* 66 */ "Adicionado {0} ao projeto, {1}.",
    /* 67 */ "Escolha o caminho do conteúdo ao qual você deseja adicionar",
    /* 68 */ "os arquivos ou pastas selecionadas",
    /* 69 */ "Caminhos de Conteúdo:",
    /* 70 */ "Adicionar a(o) {0}",
    /* 71 */ "Projeto",
    /* 72 */ "Aplicação",
    /* 73 */ "Documento de Texto"
  };
}
