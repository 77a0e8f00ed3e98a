package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * <p>
 * Spanish resources for the text search wizard. Lookups are delegated to
 * the bundle resolved for the base name of <code>Resource</code>.
 * </p>
 */
public class Resource_es extends ArrayResourceBundle
{
  static Class resourceClass;

  // Loads a class by name, turning a missing class into a linkage error.
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException cee)
    {
      throw new NoClassDefFoundError(cee.getMessage());
    }
  }

  private static final String nullString = "(null)";
  private static final ArrayResourceBundle resources = 
      (ArrayResourceBundle)ResourceBundle.getBundle(
        (resourceClass == null ? 
           (resourceClass = classForName("oracle.text.wizards.textsearch.Resource"))
            : resourceClass).getName());

  public static final int TEXTWIZARD_NAME = 0;               // >Text Search Wizard
  public static final int WIZARDERR1 = 1;                    // >Please select the project
  public static final int WIZARDERR2 = 2;                    // >Error  
  public static final int INVOKE_TEXTWIZARD = 3;             // Call Text Search Wizard...
  public static final int CURRENT_PROJECT = 4;               // Current project: 
  public static final int NOT_FOUND  = 5;                     // was not found on resource....
  public static final int WELCOME_TITLE = 6;                 // Welcome to the Text Search Wizard 
  public static final int WELCOME_TEXT = 7;                  // This wizard will help you create a text search api application. It will take you through the pages necessary to select parameters that are used during the creation of the application.\n\nPress Next to continue
  public static final int WELCOME_ERROR = 8;                 // not found
  public static final int SUMMARY = 9;
  public static final int SUMMARY_TITLE = 10;                 // Summary
  public static final int SUMMARY_TEXT = 11;                  // You have completed describing your text search.  
  public static final int SUMMARY_FINISH = 12;                // \n\n\nPress Finish to generate the code.
  public static final int SUMMARY_FILE = 13;                  // \nFiles:
  public static final int GENERATING_CODE =14;                 // Generating code 
  public static final int SUMMARY_ERROR=15;                  // Some parameters missing, return and make a selection

  public static final int PANELONE_TITLE = 16;                // Application Name 
  public static final int PANELONE_TEXT = 17;                  // The application will be built starting with the default location and name of your current project. Modify these values to create the application in a new location or with a new name. The application name will be the prefix of the files generated, and these files will be contained in the locations specified below.
  public static final int DIRECTORY_NAME = 18;                 // Directory Name:
  public static final int BROWSER = 19;                        // Browse...
  public static final int APPLICATION_NAME = 20;               // my search
  public static final int PANELTWO_TITLE = 21;                 // Connection
  public static final int BUTTON_NEW = 22;                     // New...
  public static final int BUTTON_EDIT = 23;                    // Edit...
  public static final int LABEL_DRIVER = 24;                   // Driver
  public static final int LABEL_USERNAME = 25;                 // User Name
  public static final int LABEL_URL = 26;                      // URL
  public static final int LABEL_CONNECTION = 27;               // Connection:
  public static final int MESSAGE_CONNECTION_PROMPT = 28;      // Select the named connection that references the database you want to deploy on.
  public static final int PANELTHREE_TITLE = 29;               // Find Table and Column
  public static final int TABLE_NAME  = 30;                    // Table Name:
  public static final int COLUMN_NAME  = 31;                   // Column Name:
  public static final int PANELTHREE_TEXT   = 32;              // Select the table you want to search on and then choose the column on which you wish to create the CONTEXT index and execute your searches, only the columns that are searchable are displayed; the searchable datatypes are: VARCHAR2, BLOB, CLOB, BFILE
  public static final int PANELFOUR_TITLE  = 33;               // Columns Displayed
  public static final int PANELFOUR_TEXT = 34;                 // Choose the columns you wish to display on your search page.
  public static final int FROM_HEADER = 35;                    // Available Columns:
  public static final int TO_HEADER = 36;                      // Selected Columns:  
  public static final int PANELFIVE_TITLE = 37;                // Customize Search Page
  public static final int PANELFIVE_TEXT = 38;                 // Enter the number of items you wish to display on the search results page, and which document services should be applied during the application creation.
  public static final int DOC_SERVICE = 39;                    // Text Document Services:
  public static final int ITEM_NUM = 40;                       // Items per Page:
  public static final int MARKUP = 41;                         // Markup
  public static final int HIGHLIGHT = 42;                      // Highlight
  public static final int THEME = 43;                          // Theme
  public static final int GIST = 44;                            //  Gist
  public static final int PANELSIX_TITLE = 45;                  // Format and Type 
  public static final int PANELSIX_TEXT = 46;                   // Choose the format of the documents you want to search on and the type of source file you want generated.
  public static final int DOC_FORMAT = 47;                      // Document Format:
  public static final int SOURCE_TYPE  = 48;                    // Source Type:
  public static final int JSP = 49;                             // jsp
  public static final int PSP  = 50;                            // psp
  public static final int HTML = 51;                            // html
  public static final int BINARY = 52;                          // binary
  public static final int TEXT = 53;                            // text
  public static final int CONNECTION_ERROR  = 54;               // Invalid database connection
  public static final int SEARCH_FOR  = 55;                     // Search For:
  public static final int SCORE = 56;                           //   Score
  public static final int DOCU_SERVICE  = 57;                   //  Document Services
  public static final int TEXT_SEARCH  = 58;                    // Text Search
  public static final int THEME_TITLE  = 59;                    // Document Themes
  public static final int DOCUMENT_THEMES = 60;                 // Top 50 Themes in Document
  public static final int THEME_NAME = 61;                      // Theme Name
  public static final int THEME_WEIGHT  = 62;                   // Theme Weight
  public static final int PREVIOUS = 63;                        // previous
  public static final int NEXT = 64;                            // next
  public static final int SEARCH =65;                           // Search
  public static final int FILE_NOT_OPEN = 66;                    // Unable to open file.
  public static final int RESULTS = 67;                          // Results
  public static final int MATCH = 68;                            // matches
  public static final int NO_MATCH =69;                        // No matches were found
  public static final int HTM =70;                              // HTML
  public static final int WIZARDERR =71;                        // Input Error
  public static final int WIZARDERR3 =72;                        // Invalid directory name. Unable to generate files

  
  public static Object getObj(int msgNum)
  {
    return resources.getObjectImpl(msgNum);
  }

  public static String getString(int msgNum)
  {
    return resources.getStringImpl(msgNum);
  }

  public static char getChar(int msgNum)
  {
    return resources.getCharImpl(msgNum);
  }                                     

  public static Integer getInteger(int msgNum)
  {
    return resources.getIntegerImpl(msgNum);
  }

  public static char getMnemonic(int msgNum)
  {
    return resources.getMnemonicImpl(msgNum);
  }

  public static KeyStroke getAccelerator(int msgNum)
  {
    return resources.getAcceleratorImpl(msgNum);
  }

  public static Icon getIcon(int msgNum)
  {
    return resources.getIconImpl(msgNum);
  }

  public static Image getImage(int msgNum)
  {
    return resources.getImageImpl(msgNum);
  }

  // Null arguments are shown as "(null)" and restored afterwards.
  public static String format(int msgNum, Object[] args)
  {
    String str;
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        args[i] = nullString;
      }
    }
    str = MessageFormat.format(getString(msgNum), args);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == nullString) {
        args[i] = null;
      }
    }
    return str;
  }

  public static String format(int msgNum, Object arg0)
  {
    return MessageFormat.format(getString(msgNum), new Object[] { (arg0 == null) ? nullString: arg0 });
  }

  public static String format(int msgNum, Object arg0, Object arg1)
  {
    return MessageFormat.format(getString(msgNum), new Object[] { (arg0 == null) ? nullString: arg0,
                                                                  (arg1 == null) ? nullString: arg1 });
  }

  public static String format(int msgNum, Object arg0, Object arg1, Object arg2)
  {
    return MessageFormat.format(getString(msgNum), new Object[] { (arg0 == null) ? nullString: arg0,
                                                                  (arg1 == null) ? nullString: arg1,
                                                                  (arg2 == null) ? nullString: arg2 });
  }

  protected Object[] getContents()
  {
    return contents;
  }
  
  private static final Object[] contents =
  {
    "Asistente de Texto", 
    "Seleccione un proyecto", 
    "Error", 
    "Llamar al Asistente de Texto...",
    "Proyecto Actual: ",
    "no se ha encontrado en el recurso...",
    "Bienvenido al Asistente de Texto",
    "Este asistente le ayudará a crear una aplicación de búsqueda mediante API de texto. Para ello, le pedirá información.\n\nHaga clic en Siguiente para continuar",
    "no encontrado",
    "Resumen",
    "Ha terminado de describir la búsqueda de texto.",
    "\n\nse creará en el siguiente directorio: \n\n",
    "\n\n\nHaga clic en Terminar para generarlos",
    "\nArchivos: ",
    "Generando código",
    "Faltan algunos parámetros, vuelva y realice su selección",
    "Nombre de la Aplicación",
    "La ubicación y el nombre de la aplicación están basados inicialmente en los valores por defecto del proyecto actual. Cambie estos valores para crear la aplicación en otra ubicación o con otro nombre. El nombre de la aplicación se convertirá en el prefijo de todos los archivos creados. Todos los archivos creados por este asistente se incluirán en la ubicación que especifique a continuación.",
    "Nombre del Directorio:",
    "E&xaminar...",
    "mibúsqueda",
    "Conexión",
    "Nuevo...",
    "Editar...",
    "Controlador",
    "Nombre de Usuario",
    "URL",
    "Conexión:",
    "Seleccione la conexión que hace referencia a la base de datos en la que desea desplegar.",
    "Buscar Tabla y Columna",
    "Nombre de la Tabla:",
    "Nombre de la Columna:",
    "Seleccione la tabla en la que desea buscar, a continuación, elija la columna en la que desea crear el índice CONTEXT y realizar la búsqueda, de forma que sólo aparezcan las columnas en las que se puede buscar, deben ser de los siguientes tipos: VARCHAR2, BLOB, CLOB, BFILE.",
    "Columnas Mostradas",
    "Seleccione las columnas que desea que aparezcan en la página de búsqueda.",
    "Columnas Disponibles:",
    "Columnas Seleccionadas:",
    "Personalizar Página de Búsqueda",
    "Introduzca el número de elementos que desea que aparezca por página de resultados de la búsqueda y seleccione los tipos del servicio de documentos de texto que desea aplicar a la aplicación de búsqueda.",
    "Servicios de Documentos de Texto:",
    "Número de Elementos por Página:",
    "Marcar",  //markup
    "Resaltar",  //highlight
    "Tema",  //theme
    "Resumen",  //gist
    "Formato y Tipo",
    "Seleccione el formato del documento en el que desea buscar y elija también el tipo de archivo de origen que desea crear.",
    "Formato de Documento:",
    "Tipo de Origen:",    
    "jsp",
    "psp",
    "html",
    "binario",
    "texto",
    "Conexión a base de datos no válida",
    "Buscar:",
    "Resultado",
    "Servicios de Documentos",
    "Búsqueda de Texto",
    "Temas del Documento",
    "50 temas principales del documento",
    "Nombre del Tema",
    "Importancia del Tema",
    "anterior",
    "siguiente", 
    "Buscar",
    "No se ha podido abrir el archivo.",
    "Resultados",
    "coincidencias",
    "No se ha encontrado ninguna coincidencia",
    "HTML",
    "Error de Entrada",
    "Nombre de directorio no válido, no se pueden generar los archivos",
  };
}
