/*
 * Supplies the Spanish message texts for the database upgrade assistant as a ListResourceBundle.
 * The standard ResourceBundle lookup finds this class because its name is the base name plus the
 * "_es" suffix, and it uses it for Spanish locales. When a key is first requested, the library
 * calls getContents once, copies the key/value pairs into an internal map, and answers every later
 * getString or getObject from that map. Keys missing here fall back to the parent bundle chosen by
 * the library, usually the base bundle without a locale suffix. No formatting happens in this
 * class: values are returned exactly as stored, including any {0} or {1} placeholders.
 */
package oracle.sysman.assistants.dbma.dbux.resource;

import java.util.ListResourceBundle;

/**
 *  Messages for Database Upgrade Assistant
 */
public class DbuxMessageList_es extends ListResourceBundle
{
  /**
   *  Gets the contents.
   *
   *  @return Object[][]
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. ListResourceBundle reads it only once,
    // the first time any key is looked up, and then works from its own map. Every row must be a
    // two-element array of a String key and a non-null value; a null key or value makes that first
    // load fail with a NullPointerException. If a key appears twice, the later row overwrites the
    // earlier one in the map, so the order of rows matters.
    return contents;
  }

  static final Object[][] contents =
    {
      { "TIMEZONE_MISMATCH",
        "La versi\u00f3n del archivo de zona horaria del directorio ra\u00edz de Oracle " +
        "de destino es inferior a la versi\u00f3n del archivo de zona horaria de la " +
        "base de datos que se est\u00e1 actualizando. Antes de actualizar la base de " +
        "datos, aplique un parche al directorio ra\u00edz de Oracle de destino con un " +
        "archivo de datos de zona horaria de la misma versi\u00f3n utilizada " +
        "en el directorio ra\u00edz de Oracle de origen." },
      { "RDBMS_UTILITY_NOT_PRESENT",
        "No se han podido ejecutar las validaciones anteriores a la actualizaci\u00f3n. " +
        "Falta el archivo necesario {0}. Compruebe que el archivo especificado est\u00e1 " +
        "presente y vuelva a ejecutar las validaciones." },
      { "RDBMS_UTILITY_NOT_PRESENT_SHORT", "Falta la herramienta de validaci\u00f3n previa a la actualizaci\u00f3n" },
      { "RDBMS_UTILITY_XSD_ERROR", "No se puede realizar la validaci\u00f3n del esquema para el archivo " +
        "upgrade.xml que ha generado la utilidad anterior a la actualizaci\u00f3n: {0}. " +
        "Aseg\u00farese de que esta utilidad ha utilizado la versi\u00f3n correcta y " +
        "vuelva a realizar las validaciones." },
      { "RDBMS_UTILITY_XSD_ERROR_SHORT", "Fallo de validaci\u00f3n del esquema de upgrade.xml" },
      { "COMPONENT_SCRIPT_MISSING",
        "Los siguientes componentes no se pueden actualizar porque " +
        "faltan los archivos de comandos de actualizaci\u00f3n correspondientes: " },
      { "COMPONENT_SCRIPT_MISSING_SHORT", "Faltan los scripts de actualizaci\u00f3n de componentes" },
      { "COMPONENT_TOBE_SKIPPED", "Si desea actualizar estos componentes, " +
        "primero debe instalarlos utilizando OUI y despu\u00e9s " +
        "vuelva a ejecutar el Asistente de Actualizaci\u00f3n." },
      { "COMPONENT_TOBE_SKIPPED_NOTE", "Nota: si lo ignora, los componentes " +
        "anteriores no se considerar\u00e1n como parte del proceso de " +
        "actualizaci\u00f3n." },
      { "DIP_USER_PRESENT", "El nombre de usuario DIP entra en conflicto con un usuario de la base de " +
        "datos necesario con el mismo nombre. Para resolver el conflicto, borre el usuario, vuelva a " +
        "crearlo con un nombre diferente y contin\u00fae con la actualizaci\u00f3n. " },
      { "DIP_USER_PRESENT_SHORT", "Conflicto de usuario DIP" },
      { "CLUSTER_DATABASE", "El par\u00e1metro 'cluster_database' actualmente est\u00e1 definido en " +
        "'TRUE' y se debe definir en 'FALSE' antes de ejecutar la actualizaci\u00f3n." },
      { "CLUSTER_DATABASE_SHORT", "El par\u00e1metro 'cluster_database' es TRUE" },
      { "DBLINKS_WITH_PASSWORDS", "Los enlaces de base de datos tienen contrase\u00f1as. Las contrase\u00f1as " +
        "se cifrar\u00e1n durante la actualizaci\u00f3n. No est\u00e1 soportada la " +
        "instalaci\u00f3n de una versi\u00f3n anterior de los enlaces de base de datos con " +
        "contrase\u00f1as." },
      { "DBLINKS_WITH_PASSWORDS_SHORT", "Enlaces de base de datos con contrase\u00f1a" },
      { "CDC_CHANGE_SOURCE", "Cambie el origen para CDC antes de la actualizaci\u00f3n." },
      { "CDC_CHANGE_SOURCE_SHORT", "Cambie el origen de CDC" },

      { "DESUPPORTED_CHARSET_AL24UTFFSS", "El juego de caracteres Unicode AL24UTFFSS ya no est\u00e1 soportado. " +
        "Se debe convertir la base de datos a un juego de caracteres soportado " +
        "antes de actualizar." },
      { "DESUPPORTED_CHARSET_AL24UTFFSS_SHORT", "El juego de caracteres Unicode AL24UTFFSS ya no est\u00e1 soportado" },
      { "DESUPPORTED_CHARSET_AL24UTFFSS_CAUSE",
        "El juego de caracteres Unicode AL24UTFFSS ya no est\u00e1 soportado, pero est\u00e1 en uso" },
      { "DESUPPORTED_CHARSET_AL24UTFFSS_ACTION",
        "Se debe convertir la base de datos a un juego de caracteres soportado antes de actualizar" },
      { "NCHAR_TYPE_NOT_SUPP", "La base de datos utiliza un tipo NCHAR no v\u00e1lido. Los tipos " +
        "de dato NCHAR (NCHAR, NVARCHAR2 y NCLOB) s\u00f3lo se pueden utilizar " +
        "en la codificaci\u00f3n de juego de caracteres Unicode (UTF8 y AL16UTF16). Consulte " +
        "Oracle Database Upgrade Guide para cambiar las columnas NCHAR de las tablas de usuario " +
        "a uno de los tipos soportados." },
      { "NCHAR_TYPE_NOT_SUPP_SHORT", "Se utiliza un tipo NCHAR no v\u00e1lido" },
      { "NCHAR_TYPE_NOT_SUPP_CAUSE", "Tipo de dato NCHAR no v\u00e1lido en uso." },
      { "NCHAR_TYPE_NOT_SUPP_ACTION", "Se debe convertir la base de datos a un tipo de dato NCHAR " +
        "soportado antes de actualizar" },
      { "WMSYS_REPLICATION_PRESENT", "wmsys.wm$replication_table existe en la base de datos. " +
        "Borre el soporte de replicaci\u00f3n antes actualizar a una versi\u00f3n m\u00e1s reciente. " +
        "Ejecute el siguiente comando: EXECUTE dbms_wm.DropReplicationSupport;" },
      { "WMSYS_REPLICATION_PRESENT_SHORT", "\"wmsys.wm$replication_table\" presente" },
      { "CONNECT_ROLE_IN_USE", "Se han reducido los privilegios por defecto otorgados al rol de conexi\u00f3n " +
        "por motivos de seguridad. Como resultado, los usuarios a los que se hab\u00eda otorgado el rol de " +
        "conexi\u00f3n s\u00f3lo tendr\u00e1n el privilegio \"CREATE SESSION\" despu\u00e9s de la actualizaci\u00f3n. " +
        "Si desea garantizar que los usuarios " +
        "no pierdan ning\u00fan privilegio que se les otorg\u00f3 anteriormente mediante el rol de conexi\u00f3n, " +
        "tendr\u00e1 que otorg\u00e1rselos manualmente despu\u00e9s de la actualizaci\u00f3n" },

      { "CONNECT_ROLE_IN_USE_SHORT", "Rol \"CONNECT\" en uso" },

      { "INVALID_OBJECTS_EXIST",
        "La base de datos contiene objetos NO V\u00c1LIDOS antes de actualizar. La lista " +
        "de objetos SYS/SYSTEM no v\u00e1lidos se ha escrito en registry$sys_inv_objs. La lista" +
        " de objetos no SYS/SYSTEM se ha escrito en registry$nonsys_inv_objs a menos que hubiera m\u00e1s " +
        "de 5000. Utilice utluiobj.sql despu\u00e9s de la actualizaci\u00f3n " +
        "para identificar cualquier objeto no v\u00e1lido nuevo debido a la actualizaci\u00f3n." },

      { "INVALID_OBJECTS_EXIST_1",
        "La lista de objetos SYS/SYSTEM no v\u00e1lidos se ha " +
        "guardado en registry$sys_inv_objs. La lista " +
        "de objetos no SYS/SYSTEM se ha guardado en registry$nonsys_inv_objs." },
      { "INVALID_OBJECTS_EXIST_2",
        "Utilice utluiobj.sql despu\u00e9s de la actualizaci\u00f3n para identificar " +
        "los objetos nuevos que no sean v\u00e1lidos debido a la actualizaci\u00f3n." },
      { "INVALID_OBJECTS_EXIST_SHORT", "Hay objetos no v\u00e1lidos" },
      { "INVALID_OBJECTS_EXIST_CAUSE", "Se ha encontrado un objeto no v\u00e1lido en la base de datos." },
      { "INVALID_OBJECTS_EXIST_ACTION", "Se recomienda ejecutar utlprp.sql para intentar validar los objetos" },

      { "SSL_USERS_EXIST",
        "La base de datos contiene usuarios autenticados globalmente. " +
        "Consulte Oracle Database Upgrade Guide para actualizar usuarios de SSL." },
      { "SSL_USERS_EXIST_SHORT", "Hay usuarios de SSL en esta base de datos" },
      { "WITH_TIME_ZONES_EXIST",
        "La base de datos contiene tipos de dato TIMESTAMP WITH TIME ZONE que " +
        "est\u00e1n afectados por informaci\u00f3n de zona horaria actualizada. Consulte " +
        "Upgrade Guide para identificar las columnas afectadas antes de actualizar la base de datos." },
      { "STALE_STATISTICS",
        "La base de datos contiene estad\u00edsticas del optimizador anticuadas. " +
        "Consulte Upgrade Guide para obtener instrucciones sobre la actualizaci\u00f3n " +
        "de estad\u00edsticas antes de actualizar la base de datos." },
      { "STALE_STATISTICS_SHORT", "Estad\u00edsticas anticuadas" },
      { "ULTRASEARCH_DATA",
        "Ultra Search no est\u00e1 soportado y se elimina durante la actualizaci\u00f3n " +
        "antes de actualizar ejecutando rdbms/admin/wkremov.sql. Si necesita conservar " +
        "los datos de Ultra Search, realice una copia de seguridad en fr\u00edo manual antes de " +
        "la actualizaci\u00f3n." },
      { "ULTRASEARCH_DATA_SHORT", "Ultra Search no soportado" },
      { "ULTRASEARCH_DATA_CAUSE", "Los datos de Ultra Search est\u00e1n presentes en la base de datos" },
      { "ULTRASEARCH_DATA_ACTION", "Opcionalmente, realice una copia de seguridad de Ultra Search" },
      { "ULTRASEARCH_DATA_DETAIL",
        "Para verificar que existen los datos de Ultrasearch, ejecute la " +
        "siguiente consulta: SELECT COUNT(*) FROM wksys.wk$instance" },

      { "VERSION_MISMATCH", "La versi\u00f3n de la instancia no coincide con la versi\u00f3n del diccionario. " +
        "Puede pasar si la base de datos no tiene parches de la versi\u00f3n. Para resolver este conflicto, " +
        "ejecute catpatch.sql desde el directorio OracleHome/rdbms/admin/ antes de iniciar el proceso de " +
        "actualizaci\u00f3n." },
      { "VERSION_MISMATCH_SHORT", "La versi\u00f3n de la instancia y la versi\u00f3n del diccionario no coinciden" },
      { "OCM_USER_PRESENT",
        "El usuario \"ORACLE_OCM\" est\u00e1 presente en la base de datos. Se trata de una cuenta interna utilizada " +
        "por Oracle Configuration Manager. Oracle recomienda borrar este usuario antes de " +
        "actualizar la base de datos." },
      { "OCM_USER_PRESENT_SHORT", "El usuario \"ORACLE_OCM\" est\u00e1 presente" },
      { "OCM_USER_PRESENT_CAUSE", "Usuario de OCM presente en la base de datos" },
      { "OCM_USER_PRESENT_ACTION", "Elimine el usuario de OCM de la base de datos antes de actualizar" },
      { "OCM_USER_PRESENT_DETAIL", "La cuenta interna de OCM est\u00e1 presente en la base de datos y se debe " +
        "borrar antes de actualizar" },
      { "INVALID_WARNING_ID", "Fallo del Asistente de Actualizaci\u00f3n de Bases de Datos al identificar " +
        "algunas comprobaciones anteriores a la actualizaci\u00f3n. Ejecute preupgrd.sql desde el " +
        "directorio OracleHome/rdbms/admin de origen antes de iniciar el proceso de " +
        "actualizaci\u00f3n para identificar estas comprobaciones." },

      { "PERCENT_PROGRESS", "{0} terminado \n" },

      { "EM_PRESENT",
        "El repositorio de Enterprise Manager Database Control existe en la base de datos. En la versi\u00f3n 12.1, " +
        "el repositorio de Enterprise Manager Database Control se elimina durante la actualizaci\u00f3n. Para ahorrar " +
        "tiempo durante la actualizaci\u00f3n, se puede realizar esta acci\u00f3n antes de actualizar de la siguiente " +
        "forma: copie rdbms/admin/emremove.sql del nuevo directorio ra\u00edz de Oracle y ejec\u00fatelo desde la " +
        "cuenta SYS mientras est\u00e1 conectado como DBA." },
      { "EM_PRESENT_SHORT", "El repositorio de EM existe" },
      { "EM_PRESENT_CAUSE", "Se elimina el repositorio de Enterprise Manager Database Control" },
      { "EM_PRESENT_ACTION", "Los datos de Enterprise Manager se pueden migrar" },
      { "EM_PRESENT_DETAIL", "Los datos de la base de datos de EM se pueden migrar/eliminar antes de actualizar" },
      { "NACL_OBJECTS_EXIST",
        "La base de datos contiene esquemas con objetos dependientes de paquetes de red. " +
        "Consulte Oracle Database Upgrade Guide (Gu\u00eda de Actualizaci\u00f3n de Oracle Database) para obtener instrucciones sobre la " +
        "configuraci\u00f3n de ACL de red. USER ORACLE_OCM tiene objetos dependientes." },
      { "NACL_OBJECTS_EXIST_SHORT", "Existen ACL de red dependientes" },
      { "NACL_OBJECTS_EXIST_CAUSE", "La base de datos contiene esquemas con objetos dependientes de paquetes de red" },
      { "NACL_OBJECTS_EXIST_ACTION", "Consulte la gu\u00eda de actualizaci\u00f3n para obtener instrucciones sobre la configuraci\u00f3n de ACL de red" },
      { "NACL_OBJECTS_EXIST_DETAIL", "Consulte la gu\u00eda de actualizaci\u00f3n para obtener instrucciones c\u00f3mo volver a configurar ACL de red" },
      { "PURGE_RECYCLEBIN",
        "La papelera de reciclaje contiene objetos. Es necesario que la papelera de reciclaje est\u00e9 " +
        "vac\u00eda antes de actualizar la base de datos. Ejecute el comando \"PURGE DBA_RECYCLEBIN\" antes de continuar con la actualizaci\u00f3n." },
      { "PURGE_RECYCLEBIN_CAUSE",
        "La papelera de reciclaje contiene objetos." },
      { "PURGE_RECYCLEBIN_ACTION",
        "Ejecute el comando \"PURGE DBA_RECYCLEBIN\" antes de continuar con la actualizaci\u00f3n." },
      { "PURGE_RECYCLEBIN_SHORT", "La papelera de reciclaje no est\u00e1 vac\u00eda" },

      { "OLD_TIME_ZONES_EXIST",
        "La base de datos utiliza una versi\u00f3n antigua del archivo de zona horaria. " +
        "Despu\u00e9s de la actualizaci\u00f3n, aplique un parche a la versi\u00f3n de " +
        "archivo de zona horaria con el paquete DBMS_DST para registrar " +
        "la versi\u00f3n m\u00e1s reciente del archivo de zona horaria." },
      { "OLD_TIME_ZONES_EXIST_SHORT", "Versi\u00f3n de zona horaria anterior" },
      { "OLD_TIME_ZONES_EXIST_CAUSE", "Se debe actualizar el archivo de zona horaria; esto se puede hacer " +
        "despu\u00e9s de ejecutar la actualizaci\u00f3n" },
      { "OLD_TIME_ZONES_EXIST_ACTION", "Ejecute el paquete dbms_dst despu\u00e9s de que la base de datos se haya " +
        "actualizado" },
      { "OLD_TIME_ZONES_EXIST_DETAIL", "Ejecute el paquete dbms_dst despu\u00e9s de que la base de datos se haya " +
        "actualizado" },
      { "NEW_TIME_ZONES_EXIST",
        "La base de datos utiliza una versi\u00f3n de archivo de zona horaria m\u00e1s reciente " +
        "que la del directorio ra\u00edz de Oracle. Aplique un parche a la versi\u00f3n de " +
        "archivo de zona horaria del directorio ra\u00edz de Oracle para que coincida con la versi\u00f3n de la base " +
        "de datos que se est\u00e1 actualizando. La actualizaci\u00f3n se abortar\u00e1 si no se " +
        "aplica el parche al directorio ra\u00edz de Oracle." },
      { "NEW_TIME_ZONES_EXIST_SHORT", "Versi\u00f3n de zona horaria nueva" },
      { "NEW_TIME_ZONES_EXIST_CAUSE", "La base de datos contiene un archivo de zona horaria m\u00e1s reciente que el " +
        "del nuevo software de Oracle" },
      { "NEW_TIME_ZONES_EXIST_ACTION", "Aplique el parche al nuevo directorio ra\u00edz de Oracle con el archivo de " +
        "zona horaria equivalente a la base de datos Oracle existente" },
      { "NEW_TIME_ZONES_EXIST_DETAIL", "Versi\u00f3n de SELECT de v$timezone_file" },
      { "REFRESHES_EXIST",
        "Hay refrescamientos de vista materializada en curso. " +
        "Aseg\u00farese de que se terminan todos los " +
        "refrescamientos de vista materializada antes de actualizar." },
      { "REFRESHES_EXIST_SHORT", "Existen actualizaciones de la vista materializada" },
      { "REFRESHES_EXIST_CAUSE", "Refrescamientos de vistas materializadas en curso" },
      { "REFRESHES_EXIST_ACTION", "Aseg\u00farese de que los refrescamientos han terminado antes de " +
        "ejecutar la actualizaci\u00f3n" },
      { "FILES_NEED_RECOVERY",
        "Hay archivos que necesitan recuperaci\u00f3n de medio f\u00edsico. " +
        "Aseg\u00farese de que ning\u00fan archivo necesita recuperaci\u00f3n de " +
        "medio f\u00edsico antes de actualizar." },
      { "FILES_NEED_RECOVERY_SHORT", "Los archivos necesitan la recuperaci\u00f3n del medio f\u00edsico" },
      { "FILES_NEED_RECOVERY_CAUSE", "Hay archivos que necesitan la recuperaci\u00f3n del medio f\u00edsico" },
      { "FILES_NEED_RECOVERY_ACTION", "Aseg\u00farese de que ning\u00fan archivo necesita recuperaci\u00f3n" },
      { "FILES_BACKUP_MODE",
        "Hay archivos en modo de copia de seguridad. " +
        "Aseg\u00farese de que no hay ning\u00fan archivo en modo de copia de seguridad antes de actualizar." },
      { "FILES_BACKUP_MODE_SHORT", "Archivos en modo de copia de seguridad" },
      { "FILES_BACKUP_MODE_CAUSE", "Aseg\u00farese de que no hay ning\u00fan archivo en modo de copia de seguridad antes " +
        "de actualizar." },
      { "FILES_BACKUP_MODE_ACTION", "Aseg\u00farese de que no hay ning\u00fan archivo en modo de copia de seguridad " +
        "antes de actualizar" },
      { "2PC_TXN_EXIST",
        "Hay transacciones distribuidas no resueltas pendientes. " +
        "Resuelva las transacciones distribuidas pendientes antes de actualizar." },
      { "2PC_TXN_EXIST_SHORT", "Existen transacciones distribuidas no resueltas" },
      { "2PC_TXN_EXIST_CAUSE", "Resuelva las transacciones distribuidas pendientes antes de actualizar" },
      { "2PC_TXN_EXIST_ACTION", "Resuelva las transacciones distribuidas pendientes antes de actualizar" },

      { "SYNC_STANDBY_DB",
        "Sincronice la base de datos en espera antes de actualizar. " +
        "Las bases de datos en espera se deben sincronizar antes " +
        "de actualizar." },
      { "SYNC_STANDBY_DB_SHORT", "Sincronizar Base de Datos en Espera" },
      { "SYNC_STANDBY_DB_CAUSE", "Sincronice la base de datos en espera antes de actualizar" },
      { "SYNC_STANDBY_DB_ACTION", "Sincronice la base de datos en espera antes de actualizar" },

      { "HIDDEN_PARAMS", "La base de datos tiene definidos par\u00e1metros de inicializaci\u00f3n ocultos. " +
        "Oracle recomienda suprimir todos los par\u00e1metros de inicializaci\u00f3n ocultos antes de la actualizaci\u00f3n. " +
        "Estos par\u00e1metros se suprimir\u00e1n autom\u00e1ticamente como parte de esta actualizaci\u00f3n." },
      { "HIDDEN_PARAMS_SHORT", "Par\u00e1metros ocultos" },
      { "NON_DEFAULT_EVENTS", "La base de datos tiene definidos par\u00e1metros de inicializaci\u00f3n EVENT o " +
        "_TRACE_EVENT. Oracle recomienda la revisi\u00f3n de los eventos definidos antes de " +
        "la actualizaci\u00f3n. Estos par\u00e1metros se conservar\u00e1n durante la actualizaci\u00f3n." },
      { "NON_DEFAULT_EVENTS_SHORT", "No hay eventos por defecto" },
      { "GATHER_STATS", "Oracle recomienda la recopilaci\u00f3n de estad\u00edsticas del diccionario " +
        "antes de actualizar la base de datos. Consulte Upgrade Guide para obtener instrucciones " +
        "sobre la recopilaci\u00f3n de estad\u00edsticas antes de actualizar la base de datos." },
      { "GATHER_STATS_SHORT", "Recopilar Estad\u00edsticas" },

      { "DV_ENABLED_ERROR", "La opci\u00f3n Database Vault est\u00e1 activada en el " +
        "directorio ra\u00edz de Oracle: \"{0}\". Esta opci\u00f3n se tiene que " +
        "desactivar antes de la actualizaci\u00f3n." },
      { "OLS_DISABLED_ERROR", "Su base de datos cuenta con Oracle Label Security, pero la opci\u00f3n " +
        "Oracle Label Security no est\u00e1 activada en el nuevo directorio ra\u00edz de Oracle. " +
        "Es necesario que vuelva a enlazar el binario de Oracle con la opci\u00f3n Oracle Label Security, de lo " +
        "contrario se omitir\u00e1 el componente de Oracle Label Security durante la actualizaci\u00f3n." },
      { "UNDOTBS2_SPACE", "Puede que el espacio en el tablespace UNDOTBS2 " +
        "( {0} bytes ) no sea suficiente para realizar la actualizaci\u00f3n. Se recomienda " +
        "aumentar el espacio de los tablespaces UNDOTBS antes de llamar a DBUA. " +
        "\u00bfDesea continuar?" },
      { "REMOVE_DMSYS",
        "El esquema DMSYS existe en la base de datos. " +
        "Antes de realizar una actualizaci\u00f3n, " +
        "Oracle recomienda eliminar de la base de datos el esquema DMSYS y sus objetos asociados. Consulte " +
        "Oracle Data Mining Administration Guide para obtener " +
        "instrucciones sobre c\u00f3mo realizar esta tarea." },
      { "REMOVE_DMSYS_SHORT", "Existe el esquema DMSYS" },
      { "REMOVE_DMSYS_CAUSE", "Existe el esquema DMSYS en la base de datos." },
      { "REMOVE_DMSYS_ACTION", "Consulte Oracle Data Mining Administration Guide (Gu\u00eda de Administraci\u00f3n de Oracle Data Mining) para obtener " +
        "instrucciones sobre c\u00f3mo realizar esta tarea" },

      { "DBMS_LDAP_DEPENDENCIES_EXIST",
        "La base de datos contiene esquemas con objetos dependientes del paquete DBMS_LDAP. Consulte " +
        "Oracle Database Upgrade Guide para obtener instrucciones sobre la configuraci\u00f3n de ACL de red." },
      { "DBMS_LDAP_DEPENDENCIES_EXIST_SHORT", "Existen dependencias de DBMS LDAP" },
      { "DBMS_LDAP_DEPENDENCIES_EXIST_CAUSE", "La base de datos contiene esquemas con objetos dependientes " +
        "del paquete DBMS_LDAP" },
      { "DBMS_LDAP_DEPENDENCIES_EXIST_ACTION", "Consulte la gu\u00eda de actualizaci\u00f3n para obtener " +
        "instrucciones sobre la configuraci\u00f3n de ACL de red" },

      { "APPQOSSYS_USER_PRESENT", "Usuario APPQOSSYS presente en la base de datos. Se trata de una cuenta interna " +
        "utilizada por Gesti\u00f3n de Calidad del Servicio de la Aplicaci\u00f3n Oracle. Borre este usuario " +
        "antes de actualizar." },
      { "APPQOSSYS_USER_PRESENT_SHORT", "Usuario APPQOSSYS presente en la base de datos" },
      { "APPQOSSYS_USER_PRESENT_CAUSE", "Usuario APPQOSSYS presente en la base de datos" },

      { "APPQOSSYS_USER_PRESENT_ACTION", "Elimine el usuario APPQOSYS de la base de datos" },
      { "APPQOSSYS_USER_PRESENT_DETAIL", "El usuario APPQOSSYS existe en la base de datos. Se trata de una " +
        "cuenta interna y se debe eliminar antes de actualizar la base de datos" },
      { "AUDSYS_USER_PRESENT", "Se ha encontrado el usuario AUDSYS en la base de datos. Se trata de una cuenta " +
        "interna utilizada por la auditor\u00eda de base de datos Oracle. Borre este usuario " +
        "antes de actualizar." },
      { "AUDSYS_USER_PRESENT_SHORT", "Se ha encontrado el usuario AUDSYS en la base de datos." },
      { "AUDSYS_USER_PRESENT_CAUSE", "Se ha encontrado el usuario \"AUDSYS\" en la base de datos." },
      { "AUDSYS_USER_PRESENT_ACTION", "BEGIN dbms_preup.AUDSYS_USER_PRESENT_fixup; END;" },
      { "AUDIT_ADMIN_ROLE_PRESENT", "Se ha encontrado el rol \"AUDIT_ADMIN\" en la base de datos. " +
        "Se trata de un rol definido por Oracle. Borre este rol antes de actualizar." },
      { "AUDIT_ADMIN_ROLE_PRESENT_SHORT", "Se ha encontrado el rol AUDIT_ADMIN en la base de datos" },
      { "AUDIT_ADMIN_ROLE_PRESENT_CAUSE", "Rol \"AUDIT_ADMIN\" en la base de datos." },
      { "AUDIT_ADMIN_ROLE_PRESENT_ACTION", "BEGIN dbms_preup.AAR_PRESENT_fixup; END;" },

      { "AUDIT_VIEWER", "Se ha encontrado el rol \"AUDIT_VIEWER\" en la base de datos. Se trata " +
        "de un rol definido por Oracle. Borre este rol antes de actualizar." },
      { "AUDIT_VIEWER_SHORT", "Se ha encontrado el rol AUDIT_VIEWER en la base de datos." },
      { "AUDIT_VIEWER_CAUSE", "Rol \"AUDIT_VIEWER\" en la base de datos." },
      { "AUDIT_VIEWER_ACTION", "BEGIN dbms_preup.AUDIT_VIEWER_fixup; END;" },

      { "DV_ENABLED", "Oracle Database Vault est\u00e1 activado en esta base de datos. A partir " +
        "de la versi\u00f3n 12.1, es NECESARIO que Database Vault est\u00e9 desactivado antes " +
        "de actualizar la base de datos. Para desactivar Database Vault, " +
        "con\u00e9ctese como administrador de Database Vault y ejecute esta operaci\u00f3n: " +
        "DVSYS.DBMS_MACAMD.DISABLE_DV()" },
      { "DV_ENABLED_SHORT", "Database Vault activado" },
      { "DV_ENABLED_CAUSE", "La opci\u00f3n Database Vault est\u00e1 activada" },

      { "DV_ENABLED_ACTION", "Desactive la opci\u00f3n Database Vault antes de actualizar" },

      { "REMOTE_REDO", "Configuraci\u00f3n de REDO no soportada. La configuraci\u00f3n de REDO utiliz" +
        "a por defecto LOG_ARCHIVE_DEST_10 para el archivado local de datos de redo en el " +
        "\u00e1rea de recuperaci\u00f3n y tambi\u00e9n tiene definido LOG_ARCHIVE_DEST_1 para el uso remoto. " +
        "LOG_ARCHIVE_DEST_1 se utiliza para definir por defecto el archivado local de datos de redo. Debe " +
        "especificar un destino para el archivado local, puesto que LOG_ARCHIVE_DEST_1 no est\u00e1 disponible." },
      { "REMOTE_REDO_SHORT", "Especifique el destino del archivado local" },
      { "REMOTE_REDO_CAUSE", "Debe especificar un destino para el archivado local, puesto que " +
        "LOG_ARCHIVE_DEST_1 no est\u00e1 disponible" },
      { "REMOTE_REDO_ACTION", "BEGIN dbms_preup.REMOTE_REDO_fixup; END" },
      { "REMOTE_REDO_DETAIL", "Debe especificar un destino para el archivado local, puesto que " +
        "LOG_ARCHIVE_DEST_1 no est\u00e1 disponible" },

      { "ORDIMAGEINDEX_SHORT", "Ordsys.OrdImageIndiex est\u00e1 en uso" },
      { "ORDIMAGEINDEX", "Ordsys.OrdImageIndiex est\u00e1 en uso. El \u00edndice de dominio de " +
        "imagen de Oracle Multimedia anticuado anteriormente, ORDSYS.OrdImageIndex, ya no est\u00e1 " +
        "soportado y se ha eliminado en Oracle Database 12c" },
      { "ORDIMAGEINDEX_CAUSE", "Ordsys.OrdImageIndex est\u00e1 en uso" },
      { "ORDIMAGEINDEX_ACTION", "Las im\u00e1genes se limpian como parte del proceso de actualizaci\u00f3n" },

      { "ENABLED_INDEXES_TBL", "Existe la tabla sys.enabled$indexes en la base de datos. Realice DROP " +
        "TABLE sys.enabled$indexes antes de actualizar la base de datos." },
      { "ENABLED_INDEXES_TBL_SHORT", "Existe la tabla sys.enabled$indexes en la base de datos" },
      { "ENABLED_INDEXES_TBL_CAUSE", "Existe la tabla sys.enabled$indexes en la base de datos" },
      { "ENABLED_INDEXES_TBL_ACTION", "Borre la tabla antes de actualizar" },
      { "ENABLED_INDEXES_TBL_DETAIL", "Para ver si se ejecutan los \u00edndices activados, ejecute la " +
        "siguiente consulta: SELECT COUNT(1) FROM SYS.ENABLED$INDEXES" },

      { "INVALID_LOG_ARCHIVE_FORMAT", "Se debe actualizar log_archive_format. log_archive_format necesita un " +
        "cualificador de formato %r presente en su cadena de formato. La configuraci\u00f3n actual es: " +
        "log_archive_format='%t_%s_%r.dbf'. El archive log est\u00e1 desactivado actualmente, pero si no " +
        "se agrega %r a la cadena de formato, se impedir\u00e1 que se inicie la base de datos actualizada." },
      { "INVALID_LOG_ARCHIVE_FORMAT_SHORT", "Formato de archive log no v\u00e1lido" },
      { "INVALID_LOG_ARCHIVE_FORMAT_CAUSE", "log_archive_format no es v\u00e1lido" },
      { "INVALID_LOG_ARCHIVE_FORMAT_ACTION", "Actualice el par\u00e1metro de inicializaci\u00f3n a un valor v\u00e1lido." },

      { "SYS_DEFAULT_TABLESPACE", "Se ha modificado el tablespace por defecto de los esquemas SYS y SYSTEM. " +
        "Antes de actualizar la base de datos, aseg\u00farese de que el tablespace por defecto " +
        "de ambos esquemas SYS y SYSTEM est\u00e1 configurado en SYSTEM. Sintaxis: BEGIN " +
        "dbms_preup.SYS_DEF_TABLESPACE_fixup;END;" },
      { "SYS_DEFAULT_TABLESPACE_SHORT", "El tablespace SYSTEM ya no es el valor por defecto" },
      { "SYS_DEFAULT_TABLESPACE_CAUSE", "Los esquemas SYSTEM o SYS se han modificado, as\u00ed como " +
        "su tablespace por defecto" },
      { "SYS_DEFAULT_TABLESPACE_ACTION", "BEGIN dbms_preup.SYS_DEF_TABLESPACE_fixup; END;" },

      { "OLS_SYS_MOVE",
        "Para minimizar el tiempo de inactividad durante la actualizaci\u00f3n, " +
        "se debe ejecutar un script anterior al procesamiento de OLS \"rdbms/admin/olspreupgrade.sql\" desde el " +
        "nuevo directorio ra\u00edz de Oracle antes de actualizar." },
      { "OLS_SYS_MOVE_SHORT", "Ejecute el script anterior al procesamiento de OLS" },
      { "OLS_SYS_MOVE_CAUSE",
        "Los datos de auditor\u00eda relacionados con OLS en aud$ se han movido del esquema SYSTEM al esquema " +
        "SYS en la versi\u00f3n 12c. Es necesario ejecutar este paso anterior al procesamiento antes de actualizar " +
        "para minimizar el tiempo de actualizaci\u00f3n real." },
      { "OLS_SYS_MOVE_ACTION",
        "Copie rdbms/admin/olspreupgrade.sql del nuevo directorio ra\u00edz de Oracle y " +
        "ejec\u00fatelo mediante la cuenta SYS." },
      { "OLS_SYS_MOVE_DETAIL",
        "El script olspreupgrade.sql crea una tabla temporal PREUPG_AUD$ en el esquema SYS " +
        "y mueve los registros de SYSTEM.aud$ a SYS.PREUPG_AUD$. Consulte " +
        "Oracle Database Upgrade Guide (Gu\u00eda de Actualizaci\u00f3n de Oracle Database) para obtener m\u00e1s informaci\u00f3n sobre " +
        "la ejecuci\u00f3n de esto para bases de datos con Database Vault activado." },

      { "RDBMS_UTILITY_CHECK_SHORT", "Comprobaciones de herramientas previas a la actualizaci\u00f3n" },
      { "RDBMS_UTILITY_CHECK_SUCCESS", "No se han encontrado errores ni advertencias." },
      { "COMPONENT_SCRIPTS_AVAIL_CHECK_SHORT", "Disponibilidad de los scripts del componente" },
      { "COMPONENT_SCRIPTS_AVAIL_CHECK_SUCCESS", "Est\u00e1n presentes todos los scripts de actualizaci\u00f3n de componentes." },

      { "RDBMS_UTILITY_RUN_ERROR", "Error al ejecutar la herramienta previa a la actualizaci\u00f3n." },
      { "RDBMS_UPGRADE_SCRIPT_NOT_PRESENT", "Falta el script SQL de actualizaci\u00f3n {0}." },
      { "RDBMS_UPGRADE_SCRIPT_NOT_PRESENT_SHORT", "Disponibilidad del script SQL de actualizaci\u00f3n" },

      { "DATABASE_READ_ONLY_SHORT", "Modo S\u00f3lo Lectura" },
      { "DATABASE_READ_ONLY", "La base de datos se ha abierto en modo de solo lectura. Compruebe que su base de datos " +
        "se puede volver a abrir en modo lectura/escritura antes de realizar la actualizaci\u00f3n real." },

      { "RAC_UPGRADE_CHECK_VER_NOT_MATCH", "La versi\u00f3n del recurso de base de datos {0} no coincide con la versi\u00f3n " +
        "del directorio ra\u00edz de Oracle de origen {1}." },
      { "RAC_UPGRADE_CHECK_VER_SUCCEED", "La comprobaci\u00f3n de la versi\u00f3n del recurso de base de datos se ha realizado correctamente." },
      { "RAC_UPGRADE_CHECK_NO_RSC", "No hay ning\u00fan recurso de CRS asociado a la base de datos." },
      { "RAC_UPGRADE_CHECK_NOT_SUPPORTED_VER", "La actualizaci\u00f3n de la versi\u00f3n {0} no est\u00e1 soportada." },
      { "RAC_UPGRADE_CHECK_NODE_ERROR", "Error al validar los nodos de la base de datos RAC." },
      { "RAC_UPGRADE_CHECK_NODE_SUCCEED", "La validaci\u00f3n de los nodos de la base de datos RAC se ha realizado correctamente." },
      { "RAC_UPGRADE_CHECK_NO_LOCAL_SID", "La base de datos RAC no tiene ninguna instancia local." },
      { "RAC_UPGRADE_CHECK_LOCAL_SID_SUCCEED", "Configuraci\u00f3n de la instancia local verificada para la base de datos RAC." },
      { "RAC_UPGRADE_CHECK_USER_EQUIV_ERR", "Error de equivalencia de usuario: {0}" },
      { "RAC_UPGRADE_CHECK_USER_EQUIV_SUCCEED", "La validaci\u00f3n de la equivalencia de usuario se ha realizado correctamente." },
      { "RAC_UPGRADE_CHECK_CANNOT_START_RACDB", "No se ha podido iniciar la base de datos RAC o sus instancias: {0}" },
      { "RAC_UPGRADE_CHECK_RACDB_STARTED", "La base de datos RAC y sus instancias se est\u00e1n ejecutando." },
      { "RAC_UPGRADE_CHECK_SHORT", "Comprobaci\u00f3n de actualizaci\u00f3n de la base de datos RAC" },
      { "UNEXPECTED_ERROR", "No se ha podido realizar la operaci\u00f3n debido a un error inesperado: {0}" },

      { "DB_UPGRADABLE_STATUS_CHECK_SHORT", "Comprobaci\u00f3n del estado de actualizaci\u00f3n de la base de datos origen" },
      { "DB_UPGRADABLE_STATUS_CHECK_PASSED", "Comprobaci\u00f3n del estado de actualizaci\u00f3n de la base de datos origen correcta." },
      { "ERROR_UNSUPPORTED_SOURCE_VERSION", "La actualizaci\u00f3n desde la versi\u00f3n de base de datos {0} no est\u00e1 soportada. " +
        "Las versiones soportadas son 10.2.0.5, 11.1.0.7, 11.2.0.2, 11.2.0.3 o posteriores." },
      { "ERROR_BACKUP_RUNNING", "La base de datos no se puede actualizar porque se est\u00e1 realizando una copia de " +
        "seguridad de la base de datos o est\u00e1 pendiente." },
      { "ERROR_UPGRADE_RUNNING", "La base de datos no se puede actualizar porque est\u00e1 en estado " +
        "\"Open Migrate\". Puede que se est\u00e9 realizando una actualizaci\u00f3n o instalaci\u00f3n de una " +
        "versi\u00f3n anterior de la base de datos." },

      //Upgrade Storage Check
      { "UPGRADE_STORAGE_CHECK_SHORT", "Actualizar Informaci\u00f3n de Almacenamiento" },
      { "UPGRADE_STORAGE_CHECK_SELECT_DB_ERROR", "No se puede definir la base de datos seleccionada." },
      { "UPGRADE_STORAGE_CHECK_INIT_ERROR", "No se puede inicializar CompManager." },
      { "UPGRADE_STORAGE_CHECK_XML_ERROR", "No hay ning\u00fan archivo upgrade.xml." },
      { "UPGRADE_STORAGE_CHECK_SPACEUSAGE_ERROR", "No se ha generado ning\u00fan archivo SpaceUsage.txt." },

      //DB Option Check.
      { "DB_OPTION_CHECK_SHORT", "Comprobaci\u00f3n de las opciones de la base de datos" },
      { "DB_OPTION_CHECK_OLS_DISABLED_ERROR", "Su base de datos cuenta con Oracle Label Security, pero la opci\u00f3n Oracle Label " +
        "Security no est\u00e1 activada en el nuevo directorio ra\u00edz de Oracle. Es necesario que vuelva a enlazar el binario de Oracle " +
        "con la opci\u00f3n Oracle Label Security, de lo contrario se omitir\u00e1 el componente de Oracle Label Security durante la actualizaci\u00f3n." },
      { "DB_OPTION_CHECK_OLS_SUCCEED", "La comprobaci\u00f3n de Oracle Label Security se ha realizado correctamente." },
      { "DB_OPTION_CHECK_OLS_FOR_DV_ERROR", "Esta base de datos tiene configurado Database Vault. Para actualizar esta base de datos " +
        "es necesario que Oracle Label Security est\u00e9 activada en el nuevo directorio ra\u00edz de Oracle. Active Label Security en el " +
        "nuevo directorio ra\u00edz de Oracle antes de actualizar la base de datos." },
      { "DB_OPTION_CHECK_DV_ENABLED_ERROR",
        "La opci\u00f3n Database Vault est\u00e1 activada en el directorio ra\u00edz de Oracle: \"{0}\". Para actualizar, debe desactivar " +
        "esta opci\u00f3n. Puede activar la opci\u00f3n Database Vault despu\u00e9s de la actualizaci\u00f3n." },
      { "DB_OPTION_CHECK_DV_SUCCEED", "La comprobaci\u00f3n de Database Vault se ha realizado correctamente." },

      //Check Diag Dest
      { "DIAG_DEST_CHECK_SHORT", "Comprobaci\u00f3n de Destino de Diagn\u00f3stico" },

      //Default ADR info.
      { "DEFAULT_ADR_INFO_SHORT", "Informaci\u00f3n de Destino de Diagn\u00f3stico por Defecto" },

      //Check Audit Dest.
      { "AUDIT_DEST_CHECK_SHORT", "Comprobaci\u00f3n de Destino de Auditor\u00eda" },

      //Default audit dest info
      { "DEFAULT_AUDIT_INFO_SHORT", "Informaci\u00f3n de Destino de Auditor\u00eda por Defecto" },

      //Custom Scripts check
      { "CUSTOM_SCRIPTS_CHECK_SHORT", "Comprobaci\u00f3n de Scripts Personalizados" },

      { "SCRIPTS_DO_NOT_EXIST", "El script personalizado \"{0}\" no existe o no es un archivo." },

      //Check Upgrade OH Owner
      { "ORACLE_HOME_OWNER_CHECK_SHORT", "Comprobaci\u00f3n del Propietario de Directorio Ra\u00edz de Oracle" },
      { "ORACLE_HOME_OWNER_CHECK_SUCCEED", "Comprobaci\u00f3n del propietario de directorio ra\u00edz de Oracle correcta." },

      //ASM Upgradable Feasibility Check.
      { "ASM_UPG_FEASIBLE_CHK_SHORT", "Comprobaci\u00f3n de Actualizaci\u00f3n de ASM Posible" },
      { "ASM_UPG_FEASIBLE_CHK_SUCCEED", "Comprobaci\u00f3n de actualizaci\u00f3n de ASM posible correcta." },
      { "NOT_ASM_DB", "La base de datos no utiliza el almacenamiento de ASM." },

      //Upgradable version check
      { "SUPPORTED_VERSION_CHECK_SHORT", "Comprobaci\u00f3n de Versi\u00f3n de Actualizaci\u00f3n Soportada" },
      { "SUPPORTED_VERSION_CHECK_SUCCEED", "Comprobaci\u00f3n de versi\u00f3n de actualizaci\u00f3n soportada correcta." },

      //Upgrade Failed.
      { "DB_RESTORE_BACKUP_START", "Fallo al actualizar la base de datos. Se est\u00e1 restaurando la base de datos desde la copia de seguridad " +
        "obtenida antes de iniciar la actualizaci\u00f3n y se est\u00e1n anulando los cambios en la configuraci\u00f3n." },
      { "DB_RESTORE_BACKUP_END", "La base de datos se ha restaurado correctamente a partir de la copia de seguridad y se han anulado los cambios " +
        "en la configuraci\u00f3n." },
      { "DB_RESTORE_SETTINGS_START", "Fallo al actualizar la base de datos. Se est\u00e1n anulando los cambios en la configuraci\u00f3n " +
        "realizados durante el intento de actualizaci\u00f3n." },
      { "DB_RESTORE_SETTINGS_END", "Los cambios en la configuraci\u00f3n se han anulado correctamente." },
      { "DB_RESTORE_FAILED", "Fallo en la operaci\u00f3n de restauraci\u00f3n." },

      //Space usage summary
      { "SPACE_USAGE_SUMMARY", "Resumen de Uso de Espacio" },
      { "SPACE_USAGE_REASON_UPGRADE", "Motivo de Uso de Espacio: Actualizaci\u00f3n" },
      { "SPACE_USAGE_TABLESPACE_NAME", "Nombre de Tablespace:  " },
      { "SPACE_USAGE_ADDITIONAL_SPACE", "Espacio Adicional Necesario:  " },
      { "SPACE_USAGE_DATAFILE", "Archivo de Datos:  " },
      { "SPACE_USAGE_DATAFILE_SIZE", "Espacio M\u00e1ximo Permitido en Archivo de Datos:  " },
      { "SPACE_USAGE_BACKUP_LOCATION", "Motivo de Uso de Espacio: Copia de Seguridad " },
      { "SPACE_USAGE_DIRECTORY", "Directorio:  " },
      { "SPACE_USAGE_REQUIRED_SPACE", "Espacio Necesario:  " },
      { "SPACE_USAGE_DISK_SUMMARY", "Resumen de Uso de Espacio en Disco" },
      { "SPACE_USAGE_UNIT_MB", " MB" },
      { "SPACE_USAGE_AUTOEXTENSIBLE_ON_MSG", "La extensi\u00f3n autom\u00e1tica debe estar activada para estos archivos de datos" },
      { "SPACE_USAGE_ADDITIONAL_SPACE_MSG", "El espacio adicional necesario es mayor que el espacio m\u00e1ximo permitido " +
        "para estos archivos de datos" },
      { "SPACE_USAGE_ERROR_MESSAGE_COMMON", "No hay suficiente espacio libre en el tablespace o el disco para terminar la actualizaci\u00f3n." },
      { "SPACE_USAGE_LOG_DIRECTORY", "Motivo de Uso de Espacio: Archivos Log y de Rastreo" },
      { "SPACE_USAGE_AUTOEXTENSIBLE_YES", "Extensi\u00f3n Autom\u00e1tica: S\u00ed" },
      { "SPACE_USAGE_AUTOEXTENSIBLE_NO", "Extensi\u00f3n Autom\u00e1tica: No" },
      { "SPACE_USAGE_FRA", "Motivo de Uso de Espacio: Archive Logs y Logs de Flashbacks" },
      { "SPACE_USAGE_FRA_DEST", "\u00c1rea de Recuperaci\u00f3n R\u00e1pida:" },
      { "SPACE_USAGE_ARCHIVE_DEST", "Destino de Archive Log:" },
      { "SPACE_USAGE_ERROR_MESSAGE_COMMON2", "No hay suficiente espacio en disco para los archive logs y logs de flahsback generados durante " +
        "la actualizaci\u00f3n." },
      { "SPACE_USAGE_REQUIRED_SPACE2", "Espacio Estimado Necesario:" },
      { "SPACE_USAGE_FRA_SIZE_MESSAGE", "El tama\u00f1o del \u00e1rea de recuperaci\u00f3n es menor que el tama\u00f1o necesario para los archive logs y logs " +
        "de flashback generados durante la actualizaci\u00f3n. El tama\u00f1o necesario es {0}, el tama\u00f1o real es {1}" },
      { "SPACE_USAGE_FRA_SUMMARY", "Resumen de uso de espacio de archive logs y logs de flashback" }
    };
}
