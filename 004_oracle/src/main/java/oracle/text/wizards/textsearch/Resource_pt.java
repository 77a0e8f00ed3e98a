/*
 * Supplies the Portuguese text for the text search wizard through an array-backed resource bundle
 * keyed by int positions instead of string names. The bundle machinery reads the _contents array
 * via getContents, and every public int constant is an index into that array. The static accessors
 * go through one shared bundle that ResourceBundle.getBundle looks up at class initialization from
 * the base name oracle.text.wizards.textsearch.Resource for the default locale, so they yield
 * Portuguese text only when that locale selects this variant. The format overloads look up a
 * pattern by key, fill it with MessageFormat, and print null arguments as "(null)".
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Shares its key constants and entry order with Resource_pl, so one key addresses the
 * corresponding message in both languages.
 */
public class Resource_pt extends ArrayResourceBundle {

  /**
   * Holds the Class of the base bundle, filled lazily by the ternary in the resources initializer,
   * which then passes its name to getBundle.
   */
  static Class resourceClass;

  /**
   * Lets Class.forName be called from a field initializer, where the checked
   * ClassNotFoundException cannot be thrown. The failure is rethrown as the unchecked
   * NoClassDefFoundError, keeping only the message text.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      NoClassDefFoundError x = new NoClassDefFoundError(e.getMessage());
      throw x;
    }
  }
  
  /**
   * Marker text that stands in for null arguments during formatting; the array overload uses its
   * identity to find the slots to restore.
   */
  private static final String nullString = "(null)";

  /**
   * Looked up once during class initialization. A missing bundle raises MissingResourceException
   * and a bundle of another type fails the cast; either one aborts initialization, leaving every
   * static accessor unusable.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)ResourceBundle.getBundle(
  (resourceClass == null ? resourceClass = loadClass("oracle.text.wizards.textsearch.Resource") : resourceClass).getName());
  
  /**
   * Every key equals the position of its message in _contents, so TEXTWIZARD_NAME = 0 yields
   * "Assistente para Textos". The values are contiguous from 0 to 72, and adding or dropping an
   * array entry moves all later messages, so the two lists must be edited together.
   */
  public static final int TEXTWIZARD_NAME = 0;
  public static final int WIZARDERR1 = 1;
  public static final int WIZARDERR2 = 2;
  public static final int INVOKE_TEXTWIZARD = 3;
  public static final int CURRENT_PROJECT = 4;
  public static final int NOT_FOUND = 5;
  public static final int WELCOME_TITLE = 6;
  public static final int WELCOME_TEXT = 7;
  public static final int WELCOME_ERROR = 8;
  public static final int SUMMARY = 9;
  public static final int SUMMARY_TITLE = 10;
  /**
   * Keys 11 to 13 return fragments that carry their own line breaks; SUMMARY_FINISH, for instance,
   * starts with three newlines that belong to the stored value.
   */
  public static final int SUMMARY_TEXT = 11;
  public static final int SUMMARY_FINISH = 12;
  public static final int SUMMARY_FILE = 13;
  public static final int GENERATING_CODE = 14;
  public static final int SUMMARY_ERROR = 15;
  public static final int PANELONE_TITLE = 16;
  public static final int PANELONE_TEXT = 17;
  public static final int DIRECTORY_NAME = 18;
  public static final int BROWSER = 19;
  public static final int APPLICATION_NAME = 20;
  public static final int PANELTWO_TITLE = 21;
  public static final int BUTTON_NEW = 22;
  public static final int BUTTON_EDIT = 23;
  public static final int LABEL_DRIVER = 24;
  public static final int LABEL_USERNAME = 25;
  public static final int LABEL_URL = 26;
  public static final int LABEL_CONNECTION = 27;
  public static final int MESSAGE_CONNECTION_PROMPT = 28;
  public static final int PANELTHREE_TITLE = 29;
  public static final int TABLE_NAME = 30;
  public static final int COLUMN_NAME = 31;
  public static final int PANELTHREE_TEXT = 32;
  public static final int PANELFOUR_TITLE = 33;
  public static final int PANELFOUR_TEXT = 34;
  public static final int FROM_HEADER = 35;
  public static final int TO_HEADER = 36;
  public static final int PANELFIVE_TITLE = 37;
  public static final int PANELFIVE_TEXT = 38;
  public static final int DOC_SERVICE = 39;
  public static final int ITEM_NUM = 40;
  public static final int MARKUP = 41;
  public static final int HIGHLIGHT = 42;
  public static final int THEME = 43;
  public static final int GIST = 44;
  public static final int PANELSIX_TITLE = 45;
  public static final int PANELSIX_TEXT = 46;
  public static final int DOC_FORMAT = 47;
  public static final int SOURCE_TYPE = 48;
  /**
   * Keys 49 to 51 keep the file-type words in lowercase and untranslated, whereas HTM at 70 is the
   * separate uppercase entry "HTML".
   */
  public static final int JSP = 49;
  public static final int PSP = 50;
  public static final int HTML = 51;
  public static final int BINARY = 52;
  public static final int TEXT = 53;
  public static final int CONNECTION_ERROR = 54;
  public static final int SEARCH_FOR = 55;
  public static final int SCORE = 56;
  public static final int DOCU_SERVICE = 57;
  public static final int TEXT_SEARCH = 58;
  public static final int THEME_TITLE = 59;
  /**
   * The figure 50 is part of this message's text, not a format argument, so Resource_pl's entry
   * must be edited too if the count ever changes.
   */
  public static final int DOCUMENT_THEMES = 60;
  public static final int THEME_NAME = 61;
  public static final int THEME_WEIGHT = 62;
  public static final int PREVIOUS = 63;
  public static final int NEXT = 64;
  public static final int SEARCH = 65;
  public static final int FILE_NOT_OPEN = 66;
  public static final int RESULTS = 67;
  public static final int MATCH = 68;
  public static final int NO_MATCH = 69;
  public static final int HTM = 70;
  public static final int WIZARDERR = 71;
  /**
   * Last key; with indices 0 to 72, _contents has 73 entries and a larger key has nothing to
   * return.
   */
  public static final int WIZARDERR3 = 72;

  /**
   * Fetches the raw entry for a key from the shared locale-resolved bundle. The typed getters that
   * follow delegate in the same way and leave any conversion to that bundle.
   */
  public static Object getObj(int k) {
    return resources.getObjectImpl(k);
  }

  public static String getString(int k) {
    return resources.getStringImpl(k);
  }

  public static char getChar(int k) {
    return resources.getCharImpl(k);
  }

  public static Integer getInteger(int k) {
    return resources.getIntegerImpl(k);
  }

  public static char getMnemonic(int k) {
    return resources.getMnemonicImpl(k);
  }

  public static KeyStroke getAccelerator(int k) {
    return resources.getAcceleratorImpl(k);
  }

  public static Icon getIcon(int k) {
    return resources.getIconImpl(k);
  }

  public static Image getImage(int k) {
    return resources.getImageImpl(k);
  }

  /**
   * Formats the pattern for key k with MessageFormat. Null slots in the caller's array are set to
   * nullString first and reset to null afterwards, so the array is changed only for the duration
   * of the call. For a pattern "{0} ficheiros" with args {null}, the result is "(null) ficheiros".
   * The length of args is read first, so the array itself cannot be null.
   */
  public static String format(int k, Object[] args) {
    for (int i = 0; i < args.length; i++)
      if (args[i] == null)
        args[i] = nullString;
    // The caller's own array becomes the argument list, which is why the substitution has to
    // happen in place.
    String retVal = MessageFormat.format(getString(k), args);
    // Compares with ==, so only slots that still hold this exact nullString object are set back to
    // null.
    for (int i = 0; i < args.length; i++)
      if (args[i] == nullString)
        args[i] = null;
    return retVal;
  }
  /**
   * These overloads substitute inside the call and leave caller data untouched. With arg0 null, a
   * pattern "Ficheiro {0}" produces "Ficheiro (null)".
   */
  public static String format(int k, Object arg0) {
    return MessageFormat.format(getString(k), arg0 == null ? nullString : arg0);
  }
  public static String format(int k, Object arg0, Object arg1) {
    return MessageFormat.format(getString(k), arg0 == null ? nullString : arg0, arg1 == null ? nullString : arg1);
  }
  /**
   * Every argument gets its own null check, so arguments "x", null, "z" with "{0}-{1}-{2}" produce
   * "x-(null)-z".
   */
  public static String format(int k, Object arg0, Object arg1, Object arg2) {
    return MessageFormat.format(getString(k), 
      arg0 == null ? nullString : arg0, 
      arg1 == null ? nullString : arg1, 
      arg2 == null ? nullString : arg2);
  }

  /**
   * Returns the shared static array directly rather than a copy, so its order is what ties each
   * key constant to its text.
   */
  protected Object[] getContents() {
    return _contents;
  }

  /**
   * Entry i holds the Portuguese message for the constant with value i, and the inline comments
   * name each index and key. Accented letters are written as Java unicode escapes, keeping the
   * source pure ASCII.
   */
  private static final Object [] _contents = {
    // 0:
    "Assistente para Textos"
    //TEXTWIZARD_NAME
    // 1:
    ,"Seleccione o Projecto"
    //WIZARDERR1
    // 2:
    ,"Ooops"
    //WIZARDERR2
    // 3:
    ,"Invocar Assistente para Textos..."
    //INVOKE_TEXTWIZARD
    // 4:
    ,"Projecto Actual: "
    //CURRENT_PROJECT
    // 5:
    ,"n\u00e3o foi encontrado no recurso..."
    //NOT_FOUND
    // 6:
    ,"Bem-vindo ao Assistente para Textos"
    //WELCOME_TITLE
    // 7:
    ,"Este assistente ajuda a criar uma aplica\u00e7\u00e3o de pesquisa atrav\u00e9s da utiliza\u00e7\u00e3o de APIs de texto. O assistente solicitar\u00e1 algumas informa\u00e7\u00f5es para criar a aplica\u00e7\u00e3o.\n\nSeleccione Seguinte para continuar"
    //WELCOME_TEXT
    // 8:
    ,"n\u00e3o encontrado"
    //WELCOME_ERROR
    // 9:
    ,"Resumo"
    //SUMMARY
    // 10:
    ,"Terminou a descri\u00e7\u00e3o da pesquisa de texto."
    //SUMMARY_TITLE
    // 11:
    ,"\n\nser\u00e1 criado no seguinte direct\u00f3rio: \n\n"
    //SUMMARY_TEXT
    // 12:
    ,"\n\n\nSeleccione Terminar para os gerar"
    //SUMMARY_FINISH
    // 13:
    ,"\nFicheiros: "
    //SUMMARY_FILE
    // 14:
    ,"A gerar o c\u00f3digo!"
    //GENERATING_CODE
    // 15:
    ,"Faltam alguns par\u00e2metros; retroceda e efectue a selec\u00e7\u00e3o"
    //SUMMARY_ERROR
    // 16:
    ,"Nome da Aplica\u00e7\u00e3o"
    //PANELONE_TITLE
    // 17:
    ,"A localiza\u00e7\u00e3o e o nome da aplica\u00e7\u00e3o s\u00e3o inicializados com base nos valores por omiss\u00e3o do projecto actual. Altere estes valores para criar a aplica\u00e7\u00e3o noutra localiza\u00e7\u00e3o ou com outro nome. O nome da aplica\u00e7\u00e3o ser\u00e1 o prefixo de todos os ficheiros criados. Todos os ficheiros criados por este assistente ser\u00e3o colocados na localiza\u00e7\u00e3o especificada abaixo."
    //PANELONE_TEXT
    // 18:
    ,"Nome do Direct\u00f3rio:"
    //DIRECTORY_NAME
    // 19:
    ,"Per&correr..."
    //BROWSER
    // 20:
    ,"mysearch"
    //APPLICATION_NAME
    // 21:
    ,"Liga\u00e7\u00e3o"
    //PANELTWO_TITLE
    // 22:
    ,"Novo..."
    //BUTTON_NEW
    // 23:
    ,"Editar..."
    //BUTTON_EDIT
    // 24:
    ,"Driver"
    //LABEL_DRIVER
    // 25:
    ,"Nome de Utilizador"
    //LABEL_USERNAME
    // 26:
    ,"URL"
    //LABEL_URL
    // 27:
    ,"Liga\u00e7\u00e3o:"
    //LABEL_CONNECTION
    // 28:
    ,"Seleccione a liga\u00e7\u00e3o nomeada que referencia a base de dados na qual pretende efectuar a distribui\u00e7\u00e3o."
    //MESSAGE_CONNECTION_PROMPT
    // 29:
    ,"Tabela e Coluna de Pesquisa"
    //PANELTHREE_TITLE
    // 30:
    ,"Nome da Tabela:"
    //TABLE_NAME
    // 31:
    ,"Nome da Coluna:"
    //COLUMN_NAME
    // 32:
    ,"Seleccione a tabela na qual pretende efectuar a pesquisa e, em seguida, seleccione a coluna na qual pretende criar o \u00edndice CONTEXT e efectuar pesquisas, para que s\u00f3 as colunas pesquis\u00e1veis sejam apresentadas; \u00e9 necess\u00e1rio que sejam dos seguintes tipos: VARCHAR2, BLOB, CLOB, BFILE."
    //PANELTHREE_TEXT
    // 33:
    ,"Apresentar Colunas"
    //PANELFOUR_TITLE
    // 34:
    ,"Seleccione as colunas que pretende apresentar na p\u00e1gina de pesquisa."
    //PANELFOUR_TEXT
    // 35:
    ,"Colunas Dispon\u00edveis:"
    //FROM_HEADER
    // 36:
    ,"Colunas Seleccionadas:"
    //TO_HEADER
    // 37:
    ,"Personalizar P\u00e1gina de Pesquisa"
    //PANELFIVE_TITLE
    // 38:
    ,"Introduza o n\u00famero de items que pretende apresentar por p\u00e1gina de resultados da pesquisa e seleccione os Tipos do Servi\u00e7o de Documentos de Texto que pretende aplicar \u00e0 aplica\u00e7\u00e3o de pesquisa."
    //PANELFIVE_TEXT
    // 39:
    ,"Servi\u00e7os de Documentos de Texto:"
    //DOC_SERVICE
    // 40:
    ,"N\u00famero de items por p\u00e1gina:"
    //ITEM_NUM
    // 41:
    ,"Disposi\u00e7\u00e3o"
    //MARKUP
    // 42:
    ,"Destaque"
    //HIGHLIGHT
    // 43:
    ,"Tema"
    //THEME
    // 44:
    ,"Resumo"
    //GIST
    // 45:
    ,"Formato e Tipo"
    //PANELSIX_TITLE
    // 46:
    ,"Seleccione o formato do documento no qual pretende efectuar a pesquisa e seleccione, tamb\u00e9m, o tipo de ficheiro de origem que pretende criar."
    //PANELSIX_TEXT
    // 47:
    ,"Formato do Documento:"
    //DOC_FORMAT
    // 48:
    ,"Tipo de Origem:"
    //SOURCE_TYPE
    // 49:
    ,"jsp"
    //JSP
    // 50:
    ,"psp"
    //PSP
    // 51:
    ,"html"
    //HTML
    // 52:
    ,"bin\u00e1rio"
    //BINARY
    // 53:
    ,"texto"
    //TEXT
    // 54:
    ,"Liga\u00e7\u00e3o \u00e0 base de dados inv\u00e1lida"
    //CONNECTION_ERROR
    // 55:
    ,"Pesquisar:"
    //SEARCH_FOR
    // 56:
    ,"Posi\u00e7\u00e3o"
    //SCORE
    // 57:
    ,"Servi\u00e7os de Documentos"
    //DOCU_SERVICE
    // 58:
    ,"Pesquisa de Texto"
    //TEXT_SEARCH
    // 59:
    ,"Temas do documento"
    //THEME_TITLE
    // 60:
    ,"Os 50 temas principais do documento"
    //DOCUMENT_THEMES
    // 61:
    ,"Nome do Tema"
    //THEME_NAME
    // 62:
    ,"Import\u00e2ncia do Tema"
    //THEME_WEIGHT
    // 63:
    ,"anterior"
    //PREVIOUS
    // 64:
    ,"seguinte"
    //NEXT
    // 65:
    ,"Pesquisar"
    //SEARCH
    // 66:
    ,"N\u00e3o foi poss\u00edvel abrir o ficheiro!"
    //FILE_NOT_OPEN
    // 67:
    ,"Resultados"
    //RESULTS
    // 68:
    ,"correspond\u00eancias"
    //MATCH
    // 69:
    ,"N\u00e3o foi encontrada nenhuma correspond\u00eancia"
    //NO_MATCH
    // 70:
    ,"HTML"
    //HTM
    // 71:
    ,"Erro de Entrada de Dados"
    //WIZARDERR
    // 72:
    ,"O nome do direct\u00f3rio \u00e9 inv\u00e1lido; n\u00e3o \u00e9 poss\u00edvel gerar os ficheiros" };

}
