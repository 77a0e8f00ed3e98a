/*
 * Supplies the Spanish text for the database upgrade and move wizard as key/value pairs: screen
 * labels, database type and status names, validation severities and actions, backup and
 * file-location choices, and error and completion messages. ResourceBundle.getBundle selects this
 * class by its _es suffix for Spanish locales, and ListResourceBundle calls getContents to build
 * its key lookup, so any key not listed here is resolved through the parent bundle chain. Values
 * containing {0} are patterns written for MessageFormat-style substitution of a path or button
 * name. Leading newlines and spaces in some values set the spacing and indentation where the text
 * is shown.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * Resource Bundle class for all strings displayed in wizard area
 */
public class WizardResourceBundle_es extends ListResourceBundle
{


  /**
   * This method overrides the getContents method in the ResourceBundle
   * superclass. The method returns a two dimensional array of Objects
   * representing the Resource Bundle for the locale sensitive strings in
   * the wizard area.
   *
   * @return Object[][]
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this the first time it needs a lookup and loads every row into its
    // key map, taking the first element as the key and the second as the value. Each row must
    // therefore be a String key followed by its value, and a null key or value makes that load
    // throw NullPointerException. After the load, getString and getObject answer from the map
    // rather than from this array.
    return contents; // Object[][]
  }


  /**
   * Array of Objects that will compose the Resource Bundle
   */
  static Object[][] contents =
  {
    // general labels
    {"LABEL_DESC1", "\n\n\nEl asistente de configuración de bases de datos (DBUA) le guiará a través del proceso de actualización de la base de datos Oracle a la base de datos Oracle 12c Versión 1 (12.1)."},
    {"LABEL_DESC2", "\n\nDBUA realiza actualizaciones de versiones importantes de la base de datos Oracle soportadas para una actualización directa. Además, DBUA se puede utilizar para actualizar bases de datos creadas mediante cualquier edición de la base de datos Oracle, incluida Oracle Express Edition (Oracle XE)."},
    {"LABEL_DESC3", "\n\nDBUA también se puede utilizar para mover una base datos Oracle desde un directorio raíz de Oracle distinto dentro de la dicha versión.\n\n\n"},
    {"LABEL_DESC", "Seleccione la operación que desea realizar:"},
    {"LABEL_UPGRADE_DB", "Actualizar Oracle Database"},
    {"LABEL_MIGRATE_DB", "Mover Base de Datos desde un Directorio Raíz de Oracle Distinto de la Versión 12.1"},
    {"LABEL_ORACLE_HOME", "Directorio Raíz de Oracle de Destino"},
    {"LABEL_SELECT_DB", "Seleccionar Base de Datos"},
    {"LABEL_TARGET_ORACLE_HOME", "Directorio Raíz de Oracle de Destino"},
    {"LABEL_TARGET_ORACLE_HOME_VERSION", "Versión de Directorio Raíz de Oracle de Destino"},
    {"LABEL_SOURCE_ORACLE_HOME", "Directorio Raíz de Oracle de Origen"},
    {"LABEL_SOURCE_ORACLE_HOME_VERSION", "Versión de Directorio Raíz de Oracle de Origen"},
    {"LABEL_SELECT", "Seleccionar"},
    {"LABEL_NAME_SID", "Nombre/SID"},
    {"LABEL_VERSION", "Versión"},
    {"LABEL_DB_STATUS", "Estado"},
    {"LABEL_TYPE", "Tipo"},
    {"DB_TYPE_SI", "Instancia Única"},
    {"DB_TYPE_SIHA", "Reinicio de Oracle"},
    {"DB_TYPE_RAC", "RAC"},
    {"DB_TYPE_RACONE", "RAC One"},
    {"DB_STATUS_UP", "Arriba"},
    {"DB_STATUS_DOWN", "Abajo"},
    {"LABEL_PASSWORD", "Contraseña"},
    {"LABEL_PASSWORD_TITLE", "Especificar Credenciales"},
    {"LABEL_WINDOWS_SER_USER", "Usuario de Directorio Raíz de Oracle"},
    {"LABEL_SYSDBA_USER_NAME", "Nombre de Usuario SYSDBA"},
    {"SHOW_TYPE_ALL", "Todo"},
    {"SHOW_TYPE_WARNING_AND_FAILURE", "Advertencia y Fallo"},
    {"SHOW_TYPE_FAILURE_ONLY", "Solo Fallo"},
    {"ACTION_FIX", "Corregir"},
    {"ACTION_IGNORE", "Ignorar"},
    {"ACTION_REVALIDATE", "Volver a Validar"},
    {"LABEL_SHOW", "Mostrar"},
    {"LABEL_SET_ACTION", "Definir Acción"},
    {"LABEL_VALIDATION", "Validación"},
    {"LABEL_STATUS", "Gravedad"},
    {"LABEL_FIXABLE", "Permite Corrección"},
    {"LABEL_ACTION", "Acción"},
    {"ABEL_VALIDATION_RESULT", "Resultados de Validación"},
    {"LABEL_VALIDATION_DETAIL", "Detalles de la Validación"},
    {"LABEL_CHECK_AGAIN", "Volver a Comprobar"},
    {"LABEL_FIX_CHECK", "Aplicar Acción"},
    {"STATUS_SUCCESS", "Correcto"},
    {"STATUS_WARNING", "Advertencia"},
    {"STATUS_FAILURE", "Fallo"},
    {"STATUS_ALERT", "Alerta"},
    {"FIXABLE_YES", "Sí"},
    {"FIXABLE_NO", "No"},
    {"FIXUP_STAGE_VALIDATION", "Ahora"},
    {"FIXUP_STAGE_PREUPGRADE", "Preactualización"},
    {"FIXUP_STAGE_POSTUPGRADE", "Postactualización"},
    {"FIXUP_DETAIL_DESC", "Corregir"},
    {"FIXUP_DETAIL_STATUS", "Estado"},
    {"FIXUP_DETAIL_OUTPUT", "Salida"},
    {"RUN_PRE_UPGRADE_UTILITY", "Ejecutar Utilidad de Preactualización..."},
    {"TITLE_PRE_UPGRADE_UTILITY", "Comprobaciones de Utilidad de Preactualización"},
    {"TITLE_RAC_DB_CHECK", "Comprobaciones de Actualización de la Base de Datos RAC"},
    {"RUN_RAC_HOME_CHECK", "Ejecutar Comprobación del Directorio Raíz de RAC..."},
    {"RUN_RAC_LSNR_CHECK", "Ejecutar Comprobación del Listener de RAC..."},
    {"RUN_RAC_DB_CHECK", "Ejecutar Comprobación de Base de Datos RAC..."},
    {"TITLE_DB_UPGRADE_CHECK", "Comprobaciones de Subida de Nivel de la Base de Datos"},
    {"RUN_DB_OPTION_CHECK", "Ejecutar Comprobación de Opciones de Base de Datos..."},
    {"RUN_UPGRADE_PERMISSION_CHECK", "Ejecutar Comprobación de Permiso de Actualización..."},
    {"RUN_HOME_OWNER_CHECK", "Ejecutar Comprobación del Propietario de Directorio Raíz de Oracle..."},
    {"RUN_SUPPORTED_VERSION_CHECK", "Ejecutar Comprobación de Versión de Actualización Soportada..."},
    {"RUN_ASM_UPGRADE_FEASIBLE_CHECK", "Ejecutar Comprobación de Actualización de ASM Posible..."},
    {"NEED_HANDLE_ERR_WARN", "Se deben manejar los errores y advertencias siguientes:"},
    {"NEED_HANDLE_ERR", "Se deben manejar los errores siguientes:"},
    {"NEED_HANDLE_WARN", "Se deben manejar las advertencias siguientes:"},
    {"DETAIL_WINDOW_TITLE", "Detalles de la Validación"},
    {"DETAIL_WINDOW_CLOSE", "Cerrar"},
    {"DETAIL", "Detalles: "},
    {"CAUSE", "Causa: "},
    {"ACTION", "Acción: "},
    {"EXPECTED", "Esperado:"},
    {"ACTUAL", "Real: "},
    {"LABEL_METHOD", "Paralelismo de Actualización"},
    {"LABEL_OPTION", "Opciones de Actualización"},
    {"LABEL_TIMEZONE", "Actualización de Zona Horaria"},
    {"LABEL_SCRIPTS", "Scripts SQL Personalizados"},
    {"LABEL_LOCATION", "Ubicación de los Archivos"},
    {"LABEL_PARALLELISM", "Seleccionar Paralelismo de Actualización:"},
    {"LABEL_PARALLELISM_RECOMPILE", "        Seleccionar Paralelismo de Recopilación:"},
    {"LABEL_STATISTICS", "Recopilar Estadísticas Antes de Actualizar"},
    {"LABEL_OFFLINE", "Definir Tablespaces de Usuario de Solo Lectura durante Actualización"},
    {"LABEL_RECOMPILE", "Recompilar objetos no válidos durante la postactualización."},
    {"LABEL_ARCHIVELOG", "Mantener Archive Log ACTIVADO Durante Actualización"},
    {"LABEL_TIMEZONE_UPGRADE", "Actualizar Datos de Zona Horaria"},
    {"LABEL_BEFORE_UPGRADE", "Antes de la Actualización"},
    {"LABEL_AFTER_UPGRADE", "Después de la Actualización"},
    {"LABEL_BROWSE", "Examinar"},
    {"LABEL_DIAGDEST", "Destino de Diagnóstico"},
    {"LABEL_AUDITDEST", "Destino de Archivo de Auditoría"},
    {"LABEL_SCRIPTDESC", "Especifique los scripts SQL personalizados que desea que se ejecuten antes y/o después de la actualización:"},
    {"LABEL_BACKUP_RESTORE", "Seleccione una opción para recuperar la base de datos en caso de que surja un problema en la actualización:"},
    {"LABEL_GRP", "Usar Flashback y Punto de Restauración Garantizado"},
    {"LABEL_BACKUP", "Usar Copia de Seguridad de RMAN"},
    {"LABEL_NOTHING", "Tengo mi propia copia de seguridad y estrategia de restauración"},
    {"LABEL_CREATE_GRP", "Crear un Nuevo Punto de Restauración Garantizado"},
    {"LABEL_EXIST_GRP", "Usar Punto de Restauración Garantizado Existente"},
    {"LABEL_CREATE_BACKUP", "Crear una Nueva Copia de Seguridad de RMAN Fuera de Línea"},
    {"LABEL_BACKUP_LOC", "Ubicación de la Copia de Seguridad"},
    {"LABEL_EXIST_BACKUP", "Usar Copias de Seguridad de RMAN Existentes"},
    {"LABEL_RESTORE_LOC", "Ubicación de Script de Restauración"},
    {"LABEL_RESTORE_SCRIPT", "Ver/Editar Script de Restauración"},
    {"LABEL_BACKUP_TS", "Registro de Hora de Última Copia de Seguridad de RMAN:"},
    {"OK_BUTTON", "Aceptar"},
    {"CANCEL_BUTTON", "Cancelar"},
    {"MORE_DETAILS", "más detalles"},
    {"SPECIFY_BACKUP_LOCATION", "Especifique la ubicación de la copia de seguridad"},
    {"SPECIFY_ABSOLUTE_PATH", "La ruta de acceso especificada \"{0}\" es relativa. Especifique una ruta de acceso absoluta"},
    {"MIGRATION_COMPLETION_MESSAGE", "La actualización ha terminado. Haga clic en \"Aceptar\" para ver los resultados de la misma."},
    {"DB_MOVE_COMPLETION_MESSAGE", "El movimiento de la base de datos ha terminado. Haga clic en \"Aceptar\" para ver los resultados del mismo."},
    {"UPGRADE_COMPLETION_MESSAGE", "La actualización ha terminado. Haga clic en \"{0}\" para ver los resultados de la misma."},
    {"DATABASE_MOVE_COMPLETION_MESSAGE", "El movimiento de la base de datos ha terminado. Haga clic en \"{0}\" para ver los resultados del mismo."},
    {"LABEL_FRA_SIZE", "Tamaño del Área de Recuperación Rápida"},
    {"LABEL_FRA_LOCATION", "Ubicación del Área de Recuperación Rápida"}, {"LABEL_MAPPING_FILE_LOCATION", "Archivo de Asignación"},
    {"LABEL_COMMON_DATABASE_FILES_LOCATION", "Usar Ubicación Común para Todos los Archivos de Base de Datos"},
    {"LABEL_MOVE_DATABASE_FILES", "Mover Archivos de Base de Datos como Parte de la Actualización"},
    {"LABEL_MOVE_DATABASE_FILES_TITLE", "Mover Archivos de Base de Datos"},
    {"LABEL_MOVE_FRA", "Mover Área de Recuperación Rápida como Parte de la Actualización"},
    {"LABEL_DATABASE_FILES_LOCATION", "Ubicación de Archivos de Base de Datos"},
    {"LABEL_FILE_SYSTEM", "Sistema de Archivos"},
    {"LABEL_AUTOMATIC_STORAGE_MANAGEMENT", "Gestión Automática de Almacenamiento"},
    {"LABEL_MULTIPLEX_REDO_CNTL", "Multiplexar Archivos Redo Log y Archivos de Control"},
    {"LABEL_USE_OMF", "Usar Oracle Managed Files"},
    {"LABEL_SPECIFY_MAPPING_FILE", "Usar Archivo de Asignación para Especificar la Ubicación de Archivos de Base de Datos"},
    {"LABEL_RENAME_DATABASE", "Cambiar Nombre de Base de Datos"},
    {"LABEL_STORAGE_TYPE", "Tipo de Almacenamiento"},
    {"LABEL_GLOBAL_DATABASE_NAME", "Nombre de la Base de Datos Global"},
    {"DIRECTORY_DATAFILELOC_NOT_EXITST", "El directorio \"{0}\" en la ubicación de los archivos de datos no existe"},
    {"DATAFILELOC_NOT_DIRECTORY", "\"{0}\" no es un directorio"},
    {"DIRECTORY_FRALOC_NOT_EXIST", "El directorio \"{0}\" en la ubicación FRA no existe"},
    {"FRALOC_NOT_DIRECTORY", "\"{0}\" en la ubicación FRA no es un directorio"},
    {"FILE_MAPFILELOC_NOT_EXIST", "El archivo \"{0}\" en la ubicación del archivo de asignación no existe"},
    {"MAPFILELOC_NOT_FILE", "\"{0}\" en la ubicación del archivo de asignación no es un archivo"},
    {"DATAFILELOC_NOT_FILE", "\"{0}\" no es un archivo"},
    {"DIRECTORY_DATAFILELOC_NOT_WRITABLE", "No se puede escribir en \"{0}\""},
    {"SID_NULL", "El SID especificado está vacío"},
    {"GDBNAME_NULL", "El nombre de la base de datos global especificado está vacío"},
    {"MOVE_DATABASE_ROLLING_FASHION", "Mover Base de Datos de Manera Sucesiva"},
    {"MOVE_DATABASE_CUSTOM_SCRIPTS_DESC", "Especifique que se ejecuten scripts SQL personalizados después de mover la base de datos"},
    {"MOVE_DATABASE_OPTIONS_TITLE", "Opciones de Movimiento de Base de Datos"},
    {"HOME_VERSION_DIFFERENT", "La versión del directorio raíz de la base de datos seleccionada debe ser la misma que la versión actual del directorio raíz de Oracle"},
    {"DB_INFO_MSG", "Obteniendo información sobre la base de datos, espere..."},
    {"RMAN_RESTORE_SCRIPT_NOTE", "Especifique el script de restauración para la copia de seguridad RMAN existente."},
    {"RMAN_RESTORE_SCRIPT_TITLE", "Script de Restauración de RMAN"},
    {"SPACE_USAGE_ERROR_MSG", "Puede ver el informe detallado de análisis de espacio detallado en el panel de detalles que aparece a continuación."},
    {"RESTORE_DB_BTN", "Restaurar Base de Datos"}, {"RESTORE_SETTINGS_BTN", "Restaurar Sólo Valores"},
    {"APPLYING_ACTION", "Aplicando acciones seleccionadas"}

  };
}
