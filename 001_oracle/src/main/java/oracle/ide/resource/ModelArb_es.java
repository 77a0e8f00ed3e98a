/*
 * Supplies Spanish strings and icon resource paths for IDE model labels, messages and icons, held
 * in one static array that getContents returns. The public int constants give each entry's
 * position, and they match the de and en classes. That way one constant reaches the corresponding
 * entry in each locale's array. There is no other state and no required call order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, so the index layout shared with the de and en classes cannot be changed by a subclass.
 */
public final class ModelArb_es extends ArrayResourceBundle {
   /**
    * These are compile-time constants, so Java copies their values into the classes that use them.
    * Changing a number here means recompiling those users too. The numbering runs from 0 to 73
    * without gaps, one per array entry.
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
   public static final int ADD_TO_PROJECT = 38;
   public static final int ADD_TO_PROJECT_TITLE = 39;
   public static final int IMAGE_FILTER = 40;
   /**
    * Despite the name, entry 41 is "Aplicaciones", the same text as entries 43 and 52.
    * DEFAULT_WORKSPACE_NAME (6) and WORKSPACE (72) also hold "Aplicación".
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
   /**
    * Entry 57 is "O", the first letter of "Ordenar por Tipo" at 56.
    */
   public static final int SORT_BY_TYPE_MNEMONIC = 57;
   public static final int SORT_BY_TYPE_ICON = 58;
   public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL = 59;
   public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL = 60;
   public static final int CONTENT_SET_EXCLUDE_MESSAGE = 61;
   public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE = 62;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL = 63;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC = 64;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK = 65;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK = 66;
   /**
    * Entry 67 is a sentence that continues into entry 68 ("archivos o carpetas seleccionados"), so
    * both entries are needed to show the full prompt.
    */
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT = 67;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT = 68;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT = 69;
   public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL = 70;
   public static final int PROJECT = 71;
   public static final int WORKSPACE = 72;
   public static final int DEPLOYABLE_TEXT_NODE = 73;
   private static final Object[] contents = new Object[]{"Sistema", "Proyecto por Defecto", "Espacio de Trabajo por Defecto", "Proyecto", "", "pkg", "Aplicación", "Clase", "_html", "/oracle/ide/icons/images/system.gif", "", "/oracle/ide/icons/images/project.png", "/oracle/ide/icons/images/workspace.png", "/oracle/ide/icons/images/workspaces.gif", "/oracle/ide/icons/images/glibraries.gif", "/oracle/ide/icons/images/filenode.png", "/oracle/ide/icons/images/javanode.png", "src", "clases", "public_html", "common_html", "Varios Archivos", "/oracle/ide/icons/images/unknownnode.gif", "Mostrar Todos los Archivos", "T", "/oracle/ide/icons/images/viewall.gif", "Árbol de Paquetes", "T", "/oracle/ide/icons/images/packagetreeview.png", "Árbol de Directorios", "D", "/oracle/ide/icons/images/directorytreeview.png", "Lista de Paquetes", "P", "/oracle/ide/icons/images/packagelistview.png", "Lista de Archivos", "L", "/oracle/ide/icons/images/filelistview.png", "&Agregar a Proyecto {0}", "Agregar a Proyecto {0}", "Imagen", "Aplicaciones", "Aplicación", "Aplicaciones", "El proyecto {0} es un estado de conflicto de fusión. Resuelva los conflictos de fusión en el archivo de proyecto antes de intentar guardar más cambios.", "Preferencias", "Conexión", "Conexiones", "/oracle/ide/icons/images/connections.gif", "Varios Paquetes", "Error al Abrir", "Se ha producido un error al abrir {0}", "Aplicaciones", "Valores de Proyecto por Defecto", "Valores de Aplicación por Defecto", "Todos los datos de aplicación y de proyecto permanecerán en las ubicaciones en las que los creó la instalación anterior. La nueva instalación no copiará estos datos. No suprima los datos de aplicación y de proyecto producidos por la instalación anterior si desea tener acceso continuo a ellos desde la nueva instalación.", "Ordenar por Tipo", "O", "/oracle/ide/icons/images/sortbytype.png", "Valor por Defecto", "(Todos los Archivos)", "¿Desea eliminar los archivos seleccionados del proyecto?\n\nNota: Puede modificar el contenido del proyecto en el recuadro de diálogo Propiedades del Proyecto en {0}.", "Excluir Contenido del Proyecto", "Agregar a Contenido del Proyecto", "A", "Agregando {0} a proyecto, {1}.", "{0} agregado a proyecto, {1}.", "Seleccione la ruta de acceso al contenido que desea agregar", "archivos o carpetas seleccionados", "Rutas de Acceso a Contenido:", "Agregar a {0}", "Proyecto", "Aplicación", "Documento de Texto"};

   /**
    * Returns the shared static array, not a copy, so writing into the returned array alters it for
    * all other readers.
    */
   protected Object[] getContents() {
      return contents;
   }
}
