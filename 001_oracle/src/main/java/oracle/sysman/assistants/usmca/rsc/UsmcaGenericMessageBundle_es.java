/*
 * Supplies the Spanish text for the command-line messages, prompts, usage lines and errors of the
 * asmca tool. Entries are keyed by identifiers that stay the same across the locale variants. The
 * class does no work of its own. ResourceBundle.getBundle chooses it for a Spanish locale because
 * of the _es class-name suffix, and ListResourceBundle reads the pairs from getContents to answer
 * getString and getObject lookups. Texts containing {0}, {1} or {2} are patterns that callers fill
 * with arguments, in the style of java.text.MessageFormat.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor, because ResourceBundle.getBundle
 * creates the bundle reflectively from its class name. A key missing here is looked up along the
 * parent chain that getBundle attaches, such as the suffix-free base bundle, before
 * MissingResourceException is thrown.
 */
public class UsmcaGenericMessageBundle_es extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this when it first needs a key, not on every lookup, and copies the
   * pairs into its own hash table. A key listed twice therefore resolves to the later pair, and a
   * null key or null text makes that first load fail with NullPointerException.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the one static array itself on every call rather than a copy, so any change to
    // its rows would be visible to every later reader.
    return contents;
  }

  /**
   * Each row is a two-element {key, text} pair; only the text is translated, and the key must
   * match the other locale bundles and the callers exactly. Under MessageFormat rules a brace
   * wrapped in single quotes is literal, so USAGE_ADD_DISK_LIST formatted with "disco1" gives
   * "lista de discos con el formato {disco1}". Argument order need not follow text order:
   * INVALID_PARAMETER_MESSAGE with ("processes", "200", "p.txt") yields "...archivo de parámetros
   * p.txt: <processes,200>". The \n in STARTUP_FAIL_IN_DELETE splits that prompt over two lines,
   * and prompts end with a space before the answer.
   */
  static final Object[][] contents = {
    {
     "NO_COMMAND",
     "No se ha especificado ningún comando para ejecutar. Especifique uno de los siguientes comandos:"},
    {
     "MALFORMED_COMMANDLINE",
     "La línea de comandos no se ha formado correctamente. Introduzca \"asmca -h\" para obtener la sintaxis de la línea de comandos."},
    {
     "SPECIFY_SILENT",
     "Se necesita el cambio de -silent para el modo de línea de comandos. Introduzca \"asmca -h\" para obtener la sintaxis de la línea de comandos."},
    {"INVALID_CLA_ARGUMENT", "{0} es un argumento de la línea de comandos no válido"},
    {"TEXT_INPUT_ERROR", "Error en la entrada. Vuelva a intentarlo"},
    {"TEXT_INPUT_NULL", "Entrada nula. Vuelva a intentarlo"},
    {"NOT_ALL_OPTIONS", "No se han proporcionado todas las opciones para el comando \"{0}\"."},
    {
     "INVALID_CLA_VALUE",
     "Se ha transferido un valor no válido para la opción {0}: Se esperaba {1}"},
    {"INVALID_INPUT", "Entrada no válida. Introduzca una entrada válida"},
    {
     "GENERIC_EXCEPTION_MESSAGE",
     "Excepción al procesar la solicitud. Consulte {0} para obtener más información"},
    {
     "INVALID_PARAMETER_MESSAGE",
     "Parámetro no válido en el archivo de parámetros {2}: <{0},{1}>"},
    {"CLA_NOT_FORMED", "Línea de comandos no válida: Se esperaba {0}"},
    {"GO_AHEAD_CONFIRM_DELETE", "¿Seguro que desea suprimir la instancia de ASM (S/N)? "},    
    {
     "STARTUP_FAIL_IN_DELETE",
     "ASMCA no ha podido iniciar la instancia de ASM, no es posible comprobar el estado de los clientes activos.\n¿Seguro que desea suprimir la instancia de ASM (S/N)? "},
    {"SYS_PASSWORD_PROMPT", "Introducir Contraseña SYS "},
    {"ASMSNMP_PASSWORD_PROMPT", "Introducir Contraseña ASMSNMP "},
    {"REFER_MANUAL", "Consulte el manual para obtener más información."},
    {"USAGE_ASM_PWD", "Contraseña de usuario SYS"},
    {"USAGE_MON_PASSWORD", "Contraseña de control de ASM"},
    {"USAGE_CENTRAL_AGENT", "directorio raíz de agente"},
    {"ASM_DRIVER_STATUS_LOADED", "Cargado"},
    {"ASM_DRIVER_STATUS_INSTALLED", "Instalado"},
    {"ASM_DRIVER_STATUS_NOT_INSTALLED", "No Instalado"},
    {"USAGE_ENTER_COMMAND", "Puede introducir uno de los siguientes comandos:"},
    {
     "USAGE_CONFIGURE_ASM_HEADER",
     "Configurar una instancia de ASM especificando el siguiente comando y parámetros:"},
    {
     "USAGE_MIGRATE_ASM_HEADER",
     "Actualizar una instancia de ASM existente especificando el siguiente comando y parámetros:"},
    {
     "USAGE_CONFIG_PARAM_HEADER",
     "Configurar parámetros de ASM especificando el siguiente comando y parámetros:"},
    {"USAGE_PARAM_STRING", "paramname=paramvalue"},
    {
     "USAGE_CREATE_DG_HEADER",
     "Crear grupos de discos especificando el siguiente comando y parámetros:"},
    {"USAGE_DISK_DISCOVERY_PATH", "ruta de acceso de detección de disco"},
    {"USAGE_DG_NAME", "nombre del grupo de discos"},
    {"USAGE_DISK_LIST", "lista de discos separada por comas"},
    {
     "USAGE_ADD_DISKS_HEADER",
     "Agregar discos a grupos de discos especificando el siguiente comando y parámetros:"},
    {"USAGE_ADD_DISK_LIST", "lista de discos con el formato '{'{0}'}'"},
    {"USAGE_DISKS_LIST", "lista de discos separada por comas con el formato {0}"},
    {"USAGE_DISK_PATH", "ruta de acceso de disco"},
    {"USAGE_DISK_NAME", "nombre del disco"},
    {"USAGE_DISK_SIZE", "tamaño de disco en MB"},
    {"USAGE_FAILGROUP_NAME", "nombre del grupo de fallos"},
    {
     "USAGE_CREATE_VOLUME_HEADER",
     "Crear volúmenes especificando el siguiente comando y parámetros:"},
    {"USAGE_VOLUME_NAME", "Nombre del volumen de ASM"},
    {"USAGE_VOLUME_DG", "Nombre de grupo de discos de ASM para el volumen"},
    {"USAGE_VOLUME_SIZE", "Tamaño de volumen de ASM en GB"},
    {
     "USAGE_CREATE_OFS_HEADER",
     "Crear sistemas de archivos de cluster de ASM especificando el siguiente comando y parámetros:"},
    {"USAGE_OFS_VOLUME_DEVICE", "Dispositivo de volumen de ASM"},
    {
     "USAGE_MOUNT_OFS_HEADER",
     "Montar sistemas de archivos de cluster de ASM especificando el siguiente comando y parámetros:"},
    {"USAGE_OFS_MOUNTPOINT", "ruta de acceso del sistema de archivos del host existente"},
    {"USAGE_MOUNT_USERNAME", "nombre de usuario de operación de montaje"},
    {"USAGE_MOUNT_PASSWORD", "contraseña de operación de montaje"},
    {
     "USAGE_DELETE_ASM_HEADER",
     "Suprima las instancias de ASM especificando el siguiente comando y parámetros:"},
    {"REMOTE_SQL_ERROR", "Fallo de ejecución de SQL en los siguientes nodos: {0}"},
    {"REMOTE_SQL_ERROR_NODE", "Fallo de ejecución de SQL en el nodo {0} con el error {1}."},
    {"GENERIC_CRS_FAILURE", "Fallo genérico al interactuar con CRS. Detalles {0}"},
    {"CANNOT_CONNECT_TO_LOCAL_ASM", "No se ha podido conectar a la instancia de ASM local."},
    {"INSTANCE_VIEW_ERROR", "La consulta de instancia de gv$instance no ha producido ninguna fila"},
    {"MOUNT_ACFS_UNSUPPORTED_PLATFORM", "la opción -mountACFS no está soportada en esta plataforma"},
    {"USAGE_FLEX_ASM_LSNR_PORT", "Número de Puerto del Listener de ASM"},
    {
     "USAGE_FLEX_ASM_NETWORKS",
     "redes ASM separadas por comas, cada una de ellas con el formato nombre de interfaz/subred"},
    {"USAGE_FLEX_ASM_CARDINALITY", "cardinalidad de {0}"},
    {"USAGE_FLEX_ASM_CLUSTERWIDE", "configurar {0} para ejecutar cluster"},
    {
     "USAGE_CONVERT_ASM_HEADER",
     "Convertir ASM estándar en {0} especificando el siguiente comando y parámetros:"},
    {"USAGE_CONVERT_ASM_TYPE", "Tipo de ASM {0}"},
    {
     "USAGE_CONVERT_TO_STANDARD_ASM_HEADER",
     "Convertir {0} en ASM estándar especificando el siguiente comando:"},
    {"USAGE_ACFS_USER_NAME", "Nombre de Usuario de ACFS"},        
    {"USAGE_ACFS_GROUP_NAME", "Nombre de Grupo de ACFS"},
    {"INVALID_ACFS_USER_NAME", "Fallo de validación de nombre de usuario con el siguiente error: {0}"},
    {"INVALID_ACFS_GROUP_NAME", "Fallo de validación de nombre de grupo con el siguiente error: {0}"},
    {"CONTINUE_YES_NO", "¿Desea continuar?"},
    {"ASMPROXY_DOWN", "La instancia proxy de ASM está caída en el nodo local. Iníciela y vuelva a intentarlo."},
    {"INVALID_APPLICATION_ID", "Identificador de aplicación no válido. El identificador de aplicación no puede contener espacios en blanco."},
    {"ORACLE_BASE_DIFFERENT_TO_INVENTORY",
    "El valor de la variable de entorno ORACLE_BASE es diferente al valor de ORACLE_BASE definido en el inventario."},
    {"ORACLE_BASE_DIR_DOESNT_EXIST",
    "La variable de entorno ORACLE_BASE especifica un directorio que no existe. ASMCA se cerrará ahora."},
    {"ORACLE_BASE_DIR_NOT_WRITABLE",
    "La variable de entorno ORACLE_BASE especifica un directorio en el que no se puede escribir. ASMCA se cerrará ahora."},
    {
     "USAGE_CREATE_LABEL_HEADER",
     "Crear una etiqueta especificando el siguiente comando y parámetros:"},
    {
     "USAGE_LABEL_PREFIX",
     "el prefijo de la etiqueta se utilizará para crear etiquetas. Si se especifica la lista de etiquetas, se ignorará el prefijo de la etiqueta"},
    {"USAGE_LABEL_LIST", "nombres de etiquetas separados por comas"},
    {
     "USAGE_DROP_LABEL_HEADER",
     "Borrar una etiqueta especificando el siguiente comando y parámetros:"},
    {
     "USAGE_AUTO_LABEL_DESC",
     "genera automáticamente etiquetas; si no se especifica el prefijo, se usará el nombre del grupo de discos como prefijo"}};
}
