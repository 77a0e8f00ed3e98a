/*
 * Holds the German translations of the same file system messages, keyed by the same names as the
 * base English bundle. ResourceBundle.getBundle picks this class for German locales by its _de
 * suffix and makes the base bundle its parent, so a key missing here is looked up in the English
 * table instead of failing. getContents exposes the static table exactly as the English class
 * does. Umlauts are written as Unicode escape sequences, which the Java compiler turns into
 * characters before compiling, so the text does not depend on the source file's encoding.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * German message bundle.
 */
public class   UsmcaOFSMessageBundle_de extends ListResourceBundle 
{

   /**
    * Needed so getBundle can create the bundle reflectively; it stores nothing itself.
    */
   public UsmcaOFSMessageBundle_de() {
       //Creates the resource bundle
   }

   /**
    * Returns the contents of a resource bundle in an array
    * of key/value pairs.
    * @return UsmcaOFSMessageBundle_de.Object[][]
    */
   public Object[][] getContents() {
      // Returns the static array directly. Keys must match the English bundle exactly, because a
      // misspelled key here is just an extra entry, and lookups of the real key quietly fall back
      // to the English text instead of raising an error.
      return contents;
   }

   /**
    * A placeholder number must mean the same argument as in the English template, since callers
    * pass one argument list for every locale. German word order may move markers around: in
    * MOUNT_OFS_SUCCESS, {0} is still the file system and {1} the mount point, placed around
    * "erfolgreich auf". An apostrophe added here would need doubling if the text is formatted with
    * MessageFormat. Rows split with + are still single compile-time strings. A row with no marker,
    * such as CHECK_MOUNT_STATUS_FAILED_RAC ending in a colon, expects its detail to be appended
    * after it.
    */
   static final Object[][] contents = {
     { "CREATE_OFS_SUCCESS",       "ASM-Cluster-Dateisystem erfolgreich auf {0} erstellt."},
     { "MANUAL_MOUNT_MESSAGE",     "Sie k\u00f6nnen das Dateisystem manuell zur Verwendung mounten."},
     { "REGISTRY_MOUNT_MESSAGE",   "Das Dateisystem wird automatisch zur Verwendung gemountet."},
     { "CREATE_OFS_FAILURE",       "Erstellen von ASM Cluster-Dateisystem auf {0} nicht erfolgreich. "
                                       + "Folgende Meldung wurde ausgegeben:\n{1}" },
     { "FETCH_OFSS_SUCCESS",       "Dateisysteme erfolgreich abgerufen. Weitere Einzelheiten finden Sie in {0}."},
     { "MOUNT_OFS_SUCCESS",        "ASM-Cluster-Dateisystem {0} erfolgreich auf {1} gemountet."},
     { "MOUNT_OFS_FAILURE",        "Mounten von ASM-Cluster-Dateisystem {0} auf {1} nicht erfolgreich. Folgende Meldung wurde ausgegeben:\r\n{2}"},
     { "MOUNTALL_OFSS_SUCCESS",    "Alle ASM-Cluster-Dateisysteme wurden erfolgreich gemountet."},
     { "MOUNTALL_OFSS_FAILURE",    "Mounten aller ASM-Cluster-Dateisysteme war nicht erfolgreich. Folgende Meldung wurde ausgegeben:\n{0}"},
     { "MOUNTPOINT_ADD_REGISTRY_SUCCESS",  "Mount Point <{0}, {1}> erfolgreich registriert."},
     { "MOUNTPOINT_ADD_REGISTRY_FAILURE",  "Registrierung von Mount Point <{0}, {1}> nicht erfolgreich. Folgende Meldung wurde ausgegeben:\n{2}"},
     { "MOUNTPOINT_REMOVE_REGISTRY_SUCCESS", "Registrierung von Mount Point <{0}, {1}> erfolgreich aufgehoben."},
     { "MOUNTPOINT_REMOVE_REGISTRY_FAILURE", "Registrierung von Mount Point <{0}, {1}> konnte nicht aufgehoben werden. Folgende Meldung wurde ausgegeben:\n{2}"},
     { "DISMOUNT_OFS_SUCCESS",     "ASM-Cluster-Dateisystem {0} erfolgreich dismountet."},
     { "DISMOUNT_OFS_FAILURE",     "Dismounten von ASM-Cluster-Dateisystem {0} nicht erfolgreich. Folgende Meldung wurde ausgegeben:\n{1}"},
     { "DISMOUNTALL_OFSS_SUCCESS", "Alle ASM-Cluster-Dateisysteme wurden erfolgreich dismountet."},
     { "DISMOUNTALL_OFSS_FAILURE", "Dismounten aller ASM-Cluster-Dateisysteme war nicht erfolgreich. Folgende Meldung wurde ausgegeben:\n{0}"},
     { "RESIZE_OFS_SUCCESS",       "ASM-Cluster-Dateisystem {0} erfolgreich skaliert."},
     { "VOLUME_NOT_ENABLED",       "Der gew\u00e4hlte ASM-Datentr\u00e4ger ist deaktiviert. ASM-Datentr\u00e4ger muss aktiviert sein, "
                                       + "um das ASM-Cluster-Dateisystem zu erstellen."},
     { "RESIZE_OFS_FAILURE",       "Skalieren von ASM-Cluster-Dateisystem {0} nicht erfolgreich. Folgende Meldung wurde ausgegeben:\n{1}"},
     { "DELETE_OFS_SUCCESS",       "ASM-Cluster-Dateisystem {0} erfolgreich gel\u00f6scht."},
     { "DELETE_OFS_FAILURE",       "L\u00f6schen von ASM-Cluster-Dateisystem {0} nicht erfolgreich. Folgende Meldung wurde ausgegeben:\n{1}"},
     { "INCOMPLETE_OPERATION",     "Vorgangsstatus konnte nicht bestimmt werden. Pr\u00fcfen Sie den Status, und wiederholen Sie den Vorgang."},
     { "CANNOT_DELETE_MOUNTED_OFS_RAC",       "Ein gemountetes ASM-Cluster-Dateisystem kann nicht gel\u00f6scht werden. "
                                                               + "Unmounten Sie das Dateisystem in allen Knoten, bevor Sie versuchen, das Dateisystem zu l\u00f6schen."},
     { "ACFS_ALREADY_INITED",       "Sicherheit und Verschl\u00fcsselung f\u00fcr ASM-Cluster-Dateisystem wurde bereits initialisiert."},
      { "CHECK_MOUNT_STATUS_FAILED_RAC",       "Der Mount-Status des ASM-Cluster-Dateisystems kann nicht gepr\u00fcft werden. "
                                                          + "Anmeldung bei ASM-Instanz nicht m\u00f6glich. Zugrunde liegendes Problem: "},
      { "CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC",  "Eine Datentr\u00e4gergruppe, die von dem gemounteten ASM-Cluster-Dateisystem verwendet "
                                                               + "wird, kann nicht gel\u00f6scht werden. Unmounten Sie das zugrunde liegende Dateisystem, und wiederholen Sie den Vorgang."},
      {"MOUNTPOINT_EXISTS_AS_FILE",    "Mount Point-Verzeichnis kann nicht erstellt werden. Datei mit demselben Namen wie Mount Point ist bereits vorhanden."},
     { "MOUNTPOINT_CREATE_FAILED",     "Mount Point-Verzeichnis kann nicht erstellt werden."},
     { "MOUNTPOINT_NOT_EMPTY",     "Mount Point-Verzeichnis ist nicht leer."},
     { "REGISTER_MOUNTPOINT_COMMANDS_ROOT",    "Folgende Befehle m\u00fcssen als berechtigter Benutzer ausgef\u00fchrt werden:"},
     { "REGISTER_MOUNTPOINT_RAC_SUCCEEDED",     "Registrierung von ASM-Cluster-Dateisystem bei Oracle Grid Infrastructure erfolgreich."},
     { "REGISTER_MOUNTPOINT_RAC_FAILED",     "Registrierung von ASM-Cluster-Dateisystem bei Oracle Grid Infrastructure nicht erfolgreich."},
     { "RAC_ACFS_START_SUCCEEDED",     "Mounten von ASM-Cluster-Dateisystem unter Verwendung von ACFS-Ressource erfolgreich."},
     { "RAC_ACFS_START_FAILED",     "Mounten von ASM-Cluster-Dateisystem unter Verwendung von ACFS-Ressource nicht erfolgreich."}
   };
}
