/*
 * Supplies the Spanish texts for disk group, template, compatibility and ACFS messages, each
 * stored under a fixed key. Java's ResourceBundle machinery picks this class for a Spanish locale
 * because its name is the base name UsmcaDiskGroupMessageBundle plus the _es suffix. It then calls
 * getContents and turns the returned key/value rows into its lookup table. A caller asks the
 * bundle for a key and gets back the Spanish string, with any {n} markers still in place for later
 * substitution. Keys not listed here are looked up in the parent bundle, so only the rows present
 * override the base text.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep its implicit public no-argument constructor, because
 * ResourceBundle.getBundle builds it reflectively from the class name. If the class or package is
 * renamed, the compiler raises no error; lookups fall back to another candidate bundle, or throw
 * MissingResourceException when none exists. Extending ListResourceBundle means handleGetObject
 * and getKeys come from the superclass, which serves them from getContents, and getKeys also
 * includes the parent bundle's keys.
 */
public class UsmcaDiskGroupMessageBundle_es extends ListResourceBundle
{
    /**
     * Returns the static array itself, not a copy, so every instance and caller shares one table.
     * ListResourceBundle reads it on first lookup and loads each row into a map, taking element 0
     * as a String key and element 1 as the value. A null in either slot throws
     * NullPointerException at that moment. A key that is not a String throws ClassCastException. A
     * key listed twice keeps the value of the later row, so rows must use distinct keys to mean
     * what they say.
     */
    public Object[][] getContents()
    { return contents; }

    /**
     * Each row is exactly {key, text}. Lookup goes by key, not position, so the order of rows does
     * not matter. Adjacent string literals joined with + form one compile-time constant, so the
     * spaces at each split must be kept; for example, "Consulte" + " {0}" would run together
     * without the leading space. In java.text.MessageFormat patterns, {0} and {1} take arguments
     * in order: CREATE_DISKGROUP_SUCCESS with "DATA" formats to "El grupo de discos DATA se ha
     * creado correctamente.", and the doubled quotes in ''{0}'' each print as a single quote
     * around the argument. Most failure texts end at "mensaje:" with no placeholder for the
     * message. DROP_DISKS_FAILURE and ONE_OR_MORE_DG_CREATION_FAILED instead embed it after a line
     * break as {1} and {0}.
     */
    static final Object[][] contents =
    {
        {"DISKGROUP_MANDATORY_FOR_CONFIGURE", "Se debe especificar el grupo de " +
                                              "discos para configurar ASM."},
        {"DISK_STRING_MANDATORY",             "Se debe especificar la cadena " +
                                              "de disco"},
        {"DISKGROUP_NAME_MANDATORY",          "Se debe especificar el nombre " +
                                              "del grupo de discos"},
        {"DISK_LIST_MANDATORY",               "Se debe especificar la lista " +
                                              "de discos"},
        {"DISKGROUP_MANDATORY",               "Se deben especificar los " +
                                              "grupos de disco"},
        {"DISKGROUP_ALREADY_EXISTS",          "Ya existe el grupo de discos " +
                                              "{0}. No se puede volver a crear"},
        {"DISKGROUP_DOESNOT_EXIST",           "No existe el grupo de discos " +
                                              "{0}. No se puede realizar la " +
                                              "operación"},
        {"CREATE_DISKGROUPS_SUCCESS",         "Los grupos de discos se han " +
                                              "creado correctamente. Consulte" +
                                              " {0} para obtener más " +
                                              "información."},
        {"CREATE_DISKGROUP_SUCCESS",          "El grupo de discos {0} se ha " +
                                              "creado correctamente."},
        {"CREATE_DISKGROUP_FAILURE",          "Fallo al crear el grupo de " +
                                              "discos {0} con el siguiente " +
                                              "mensaje:"},
        {"FETCH_DISKGROUPS_SUCCESS",          "Los grupos de discos se han " +
                                              "recuperado correctamente. " +
                                              "Consulte {0} para obtener más " +
                                              "información."},
        {"FETCH_ALL_DISKS_SUCCESS",           "Todos los discos de la " +
                                              "instancia se han recuperado " +
                                              "correctamente. Consulte {0} " +
                                              "para obtener más información."},
        {"ADD_DISKS_SUCCESS",                 "Los discos se han agregado " +
                                              "correctamente al grupo de " +
                                              "discos {0}"},
        {"ADD_DISKS_FAILURE",                 "Fallo de adición de discos al " +
                                              "grupo de discos {0} con el " +
                                              "siguiente mensaje:"},
        {"DROP_DISKS_SUCCESS",                "Los discos se han borrado " +
                                              "correctamente del grupo de " +
                                              "discos {0}"},
        {"DROP_DISKS_FAILURE",                "Fallo al borrar discos del " +
                                              "grupo de discos {0} con el " +
                                              "siguiente mensaje:\n{1}"},
        {"MOUNT_DISKGROUP_SUCCESS",           "El grupo de discos {0} se ha " +
                                              "montado correctamente."},
        {"MOUNT_DISKGROUP_FAILURE",           "Fallo al montar el grupo de " +
                                              "discos {0} con el siguiente " +
                                              "mensaje:"},
        {"DISMOUNT_DISKGROUP_SUCCESS",        "El grupo de discos {0} se ha " +
                                              "desmontado correctamente."},
        {"DISMOUNT_DISKGROUP_FAILURE",        "Fallo al desmontar el grupo de " +
                                              "discos {0} con el siguiente " +
                                              "mensaje:"},
        {"DROP_DISKGROUP_SUCCESS",            "El grupo de discos {0} se ha " +
                                              "borrado correctamente."},
        {"DROP_DISKGROUP_FAILURE",            "Fallo al borrar el grupo de " +
                                              "discos {0} con el siguiente " +
                                              "mensaje:"},
        {"UPDATE_DG_ATTRIBUTES_SUCCESS",      "Los atributos del grupo de discos " +
                                              "{0} se han actualizado correctamente."},
        {"UPDATE_DG_ATTRIBUTES_FAILURE",      "Fallo al actualizar los atributos del grupo de " +
                                              "discos {0} con el siguiente mensaje:"},
        {"ADD_TEMPLATE_SUCCESS",              "La plantilla {0} se ha agregado " +
                                              "correctamente al grupo de discos {1}"},
        {"ADD_TEMPLATE_FAILURE",              "Fallo al agregar la plantilla {0} " +
                                              "al grupo de discos {1} con el siguiente " +
                                              "mensaje:"},
        {"DROP_TEMPLATE_SUCCESS",             "La plantilla {0} se ha borrado " +
                                              "correctamente del grupo de discos {1}"},
        {"DROP_TEMPLATE_FAILURE",             "Fallo al borrar la plantilla {0} " +
                                              "del grupo de discos {1} con el siguiente " +
                                              "mensaje:"},
        {"DBHOME_CREATION_SUCCESS",           "El ACFS para uso de la base de datos " +
                                              "{0} se ha creado correctamente en el " +
                                              "grupo de discos {1}."},
        {"DBHOME_CREATION_FAILURE",           "Fallo de creación de ACFS para uso de la " +
                                              "base de datos {0} en el grupo de discos {1} " +
                                              "con el siguiente mensaje:"},
        {"DBHOME_SCRIPT_CREATION_SUCCESS_SI", "Para montar el ACFS de uso de la base de datos, ejecute el script anterior como usuario con privilegios/raíz directamente en el símbolo del sistema del host."},
        {"DBHOME_SCRIPT_CREATION_FAILURE_SI", "No se ha podido crear el script de montaje de ACFS. Para"
                                              + " montar el sistema de archivos para uso de la base"
                                              + " de datos, ejecute los comandos que aparecen anteriormente como usuario"+
                                              " con privilegios/raíz directamente en el símbolo del sistema del host."},
        {"DBHOME_SCRIPT_CREATION_SUCCESS_RAC", "Ejecute el script de registro de ACFS generado {0} "+
                                               "como usuario con privilegios para registrar el ACFS"+
                                               " con la infraestructura de grid y montar el ACFS. " +
                                               "El script de registro de ACFS sólo necesita ejecutarse en "+
                                               "este nodo: {1}."},
        {"DBHOME_SCRIPT_CREATION_FAILURE_RAC", "No se ha podido crear un script de registro de ACFS. "+
                                               "Para registrarlo con la infraestructura de Grid y montar "+
                                               "el ACFS, ejecute los comandos que aparecen anteriormente "+
                                               "como usuario con privilegios/raíz en este nodo: {0}"},

        {"ASM_COMPATIBILITY_FOR_EXADATA", "La compatibilidad de ASM debe ser al menos con "
                                             + "11.1.0.7.0 para utilizar discos Exadata"},
        {"DB_COMPATIBILITY_FOR_EXADATA", "La compatibilidad de la base de datos debe ser al menos con "
                                             + "11.1.0.7.0 para utilizar discos Exadata"},
        {"ASM_COMPATIBILITY_FOR_DB_COMPATIBILITY", "La compatibilidad de ASM debe ser al menos con "
                                             + "11.1.0.0.0 para definir la compatibilidad de la base de datos"},
        {"ASM_COMPATIBILITY_FOR_ADVM_COMPATIBILITY", "La compatibilidad de ASM debe ser al menos con "
                                             + "11.2.0.0.0 para definir la compatibilidad de ADVM"},
        {"ASM_COMPATIBILITY_LESS_THAN_DB_COMPATIBILITY", "La compatibilidad de la base de datos no puede ser superior a la compatibilidad de ASM"},
        {"MINIMUM_ADVM_COMPATIBILITY", "La compatibilidad de ADVM debe ser al menos con 11.2.0.0.0"},
        {"MAXIMUM_ASM_COMPATIBILITY", "La compatibilidad de ASM no puede ser superior a {0}"},
        {"MAXIMUM_DB_COMPATIBILITY", "La compatibilidad de la base de datos no puede ser superior a {0}"},
        {"MAXIMUM_ADVM_COMPATIBILITY", "La compatibilidad de ADVM no puede ser superior a {0}"},
        {"ASM_COMPATIBILITY_LOWER_ERROR", "La compatibilidad de ASM no se puede reducir"},
        {"DB_COMPATIBILITY_LOWER_ERROR", "La compatibilidad de la base de datos no se puede reducir"},
        {"ADVM_COMPATIBILITY_LOWER_ERROR", "La compatibilidad de ADVM no se puede reducir"},
        {"DB_COMPATIBILITY_FOR_REPAIR_TIME", "La compatibilidad de la base de datos debe ser al "
                                              + "menos 11.1.0.0.0 para definir el tiempo de reparación de "
                                              + "disco"},
        {"ASM_COMPATIBILITY_FOR_DBHOME", "La compatibilidad de ASM debe ser al menos de la "
                                         + "versión 11.2.0.0.0 para crear ACFS para uso de la base de datos"},
        {"DB_COMPATIBILITY_ADVANCE_WARNING", "El avance de compatibilidad de base de datos es un paso irreversible. Si " +
                  "avanza la compatibilidad de base de datos, cualquier versión anterior de bases de datos " +
                  "que usen este grupo de discos no podrán volver a acceder a sus datos. " +
                  "Además, tampoco podrá volver a usar este grupo de discos con versiones anteriores de las bases de datos. " +
                  "¿Seguro que desea continuar?"},
        {"ONE_OR_MORE_DG_CREATION_FAILED", "Fallo al crear uno o más discos de grupos como el siguiente:\n{0}"},
        {"INVALID_DG_NAME", "Nombre del grupo de discos no válido. Debe tener de 1 a 30 caracteres de longitud. "
                                                      +"Debe empezar por un carácter alfabético e incluir "
                                                      +"sólo caracteres alfabéticos, números o los caracteres '_'"
                                                      + ", '#' o '$'."},

        {"DBHOME_CREATION_SUCCESS_RAC", "Ejecute el script de registro de ACFS {0} " +
                                               "como usuario con privilegios para registrar el ACFS"+
                                               " con la infraestructura de grid y montar el ACFS. " +
                                               "El script de registro de ACFS sólo necesita ejecutarse en "+
                                               "este nodo: {1}."},
        {"DBHOME_CREATION_FAILURE_RAC",         "Fallo de creación del sistema de archivos de cluster de " +
                                 "ASM con el siguiente mensaje: {1}."},
        {"DBHOME_CREATION_FAILURE_SCRIPT_RAC", "No se ha podido crear el script de registro de ACFS. " +
                                               "Ejecute los comandos que aparecen anteriormente como "+
                                               "usuario con privilegios/raíz en este nodo: {0}"},
        { "NO_FAILGROUP_EXTERNAL", "No puede especificar grupos de fallos para los grupos de discos de redundancia externa"},
        {"ASM_COMPATIBILITY_QUORUM", "La compatibilidad de ASM debe ser al menos con "
       + "11.2.0.0.0 para especificar los discos de quórum y grupos de fallos de quórum"},
        {"QUORUM_DISKS_REGULAR_FAILGROUP", "No puede agregar discos de quorum a un grupo de fallos normal" },
        {"QUORUM_TRUE_QUORUM_FAILGROUP", "Debe definir el quorum en true para agregar discos a un grupo de fallos de quorum" },
        {"ACFS_RESOURCE_EXISTS", "El sistema de archivos de cluster de ASM ya está registrado como " +
                "recurso gestionado en la infraestructura de grid. El script eliminará y registrará " +
                "el sistema de archivos de cluster de ASM con el punto de montaje especificado."},
        {"DB_COMPATIBILITY_FOR_HIGH_AU_SIZE", "La compatibilidad de base de datos debe ser al menos con ''{0}'' para " +
                "un tamaño de unidad de asignación superior a ''{1}''. "},
        {"DIFFERENT_ASM_MEMBER_DISK_SIZE", "El tamaño de los discos seleccionados no es el mismo para poder permitir un mismo número de bloques de tamaño de AU de {0}MB."}
    };
}
