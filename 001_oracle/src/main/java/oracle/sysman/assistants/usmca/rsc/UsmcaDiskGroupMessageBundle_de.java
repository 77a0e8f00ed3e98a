/*
 * Supplies the German text for the same disk group, ACFS and compatibility messages. Its keys
 * match the default table exactly, so a lookup made under a German locale resolves here first.
 * ListResourceBundle reads the table once through getContents and caches it, and any key not found
 * here is resolved from the parent default bundle. Each placeholder number keeps the meaning it
 * has in the default text, so one call site can format either language with the same arguments.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what ResourceBundle.getBundle matches against a locale whose language is
 * German. A lookup for Locale.GERMANY reaches this class after any de_DE candidate and before the
 * base class, which then serves as this bundle's parent for keys absent here.
 */
public class UsmcaDiskGroupMessageBundle_de extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it builds its lookup map. Every row must have a non-null key
   * and a non-null value, or that build fails with NullPointerException. A key given twice keeps
   * the text of the later row.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy. The rows the bundle sees are exactly the ones
    // declared below, and any write into them would be visible on the next call.
    return contents;
  }

  static final Object[][] contents =
  {

    {"DISKGROUP_MANDATORY_FOR_CONFIGURE", "Datenträgergruppen müssen zur Konfiguration von ASM angegeben werden."},
    {"DISK_STRING_MANDATORY", "Datenträgerzeichenfolge muss angegeben werden"},
    {"DISKGROUP_NAME_MANDATORY", "Datenträgergruppenname muss angegeben werden"},
    {"DISK_LIST_MANDATORY", "Datenträgerliste muss angegeben werden"},
    {"DISKGROUP_MANDATORY", "Datenträgergruppen müssen angegeben werden"},
    {"DISKGROUP_ALREADY_EXISTS", "Datenträgergruppe {0} ist bereits vorhanden. Sie kann nicht erneut erstellt werden"},
    {"DISKGROUP_DOESNOT_EXIST",
      "Datenträgergruppe {0} ist nicht vorhanden. Vorgang kann nicht ausgeführt werden"},
    {
      "CREATE_DISKGROUPS_SUCCESS",
      "Datenträgergruppen erfolgreich erstellt. Weitere Einzelheiten finden Sie in {0}."
    },
    {"CREATE_DISKGROUP_SUCCESS", "Datenträgergruppe {0} erfolgreich erstellt."},
    {
      "CREATE_DISKGROUP_FAILURE",
      "Erstellen der Datenträgergruppe {0} war nicht erfolgreich. Folgende Meldung wurde ausgegeben:"
    },
    {
      "FETCH_DISKGROUPS_SUCCESS",
      "Datenträgergruppen erfolgreich abgerufen. Weitere Einzelheiten finden Sie in {0}."
    },
    {
      "FETCH_ALL_DISKS_SUCCESS",
      "Alle Datenträger in der Instanz wurden erfolgreich abgerufen. Weitere Einzelheiten finden Sie in {0}."
    },
    {"ADD_DISKS_SUCCESS", "Datenträger erfolgreich zu Datenträgergruppe {0} hinzugefügt"},
    {
      "ADD_DISKS_FAILURE",
      "Hinzufügen von Datenträgern zu Datenträgergruppe {0} war nicht erfolgreich. Folgende Meldung wurde ausgegeben:"
    },
    {"DROP_DISKS_SUCCESS", "Datenträger erfolgreich aus Datenträgergruppe {0} entfernt"},
    {
      "DROP_DISKS_FAILURE",
      "Löschen der Datenträger aus Datenträgergruppe {0} war nicht erfolgreich. Folgende Fehlermeldung wurde ausgegeben:\r\n{1}"
    },
    {"MOUNT_DISKGROUP_SUCCESS", "Datenträgergruppe {0} erfolgreich gemountet."},
    {"MOUNT_DISKGROUP_FAILURE", "Mounten der Datenträgergruppe {0} nicht erfolgreich. Folgende Meldung wurde ausgegeben:"},
    {"DISMOUNT_DISKGROUP_SUCCESS", "Datenträgergruppe {0} erfolgreich dismountet."},
    {
      "DISMOUNT_DISKGROUP_FAILURE",
      "Dismounten der Datenträgergruppe {0} nicht erfolgreich. Folgende Meldung wurde ausgegeben:"
    },
    {"DROP_DISKGROUP_SUCCESS", "Datenträgergruppe {0} erfolgreich gelöscht."},
    {"DROP_DISKGROUP_FAILURE", "Löschen der Datenträgergruppe {0} nicht erfolgreich. Folgende Meldung wurde ausgegeben:"},
    {"UPDATE_DG_ATTRIBUTES_SUCCESS", "Attribute der Datenträgergruppe {0} erfolgreich aktualisiert."},
    {
      "UPDATE_DG_ATTRIBUTES_FAILURE",
      "Update der Attribute der Datenträgergruppe {0} nicht erfolgreich. Folgende Meldung wurde ausgegeben:"
    },
    {"ADD_TEMPLATE_SUCCESS", "Vorlage {0} erfolgreich zu Datenträgergruppe {1} hinzugefügt"},
    {
      "ADD_TEMPLATE_FAILURE",
      "Hinzufügen der Vorlage {0} zu Datenträgergruppe {1} nicht erfolgreich. Folgende Meldung wurde ausgegeben:"
    },
    {"DROP_TEMPLATE_SUCCESS", "Vorlage {0} erfolgreich aus Datenträgergruppe {1} entfernt"},
    {
      "DROP_TEMPLATE_FAILURE", "Löschen der Vorlage {0} aus Datenträgergruppe {1} nicht erfolgreich. Folgende Meldung wurde ausgegeben:"
    },
    {"DBHOME_CREATION_SUCCESS", "ACFS für Datenbanknutzung {0} wurde erfolgreich auf Datenträgergruppe {1} erstellt."},
    {
      "DBHOME_CREATION_FAILURE",
      "Erstellung von ACFS für Datenbanknutzung {0} auf Datenträgergruppe {1} nicht erfolgreich. Folgende Meldung wurde ausgegeben:"
    },
    {
      "DBHOME_SCRIPT_CREATION_SUCCESS_SI",
      "Um ACFS für Datenbanknutzung zu mounten, führen Sie das obige Skript als privilegierter/Root-Benutzer direkt in der Eingabeaufforderung des Hosts aus."
    },
    {
      "DBHOME_SCRIPT_CREATION_FAILURE_SI",
      "Mount-Skript für ACFS kann nicht erstellt werden. Um das Dateisystem für die Datenbanknutzung zu mounten, führen Sie die obigen Befehle als privilegierter/Root-Benutzer direkt in der Eingabeaufforderung des Hosts aus."
    },
    {
      "DBHOME_SCRIPT_CREATION_SUCCESS_RAC",
      "Führen Sie das generierte ACFS-Registrierungsskript {0} als berechtigter Benutzer aus, um ACFS in Grid Infrastructure zu registrieren und zu mounten. " +
      "Das ACFS-Registrierungsskript darf nur auf diesem Knoten ausgeführt werden: {1}."
    },
    {
      "DBHOME_SCRIPT_CREATION_FAILURE_RAC",
      "Registrierungsskript für ACFS kann nicht erstellt werden. Um ACFS bei Grid Infrastructure zu registrieren und ACFS zu mounten, führen Sie die obigen Befehle als privilegierter/Root-Benutzer auf diesem Knoten aus: {0}"
    },
    {"ASM_COMPATIBILITY_FOR_EXADATA", "ASM-Kompatibilität muss mindestens 11.1.0.7.0 sein, damit Sie Exadata-Datenträger verwenden können"},
    {"DB_COMPATIBILITY_FOR_EXADATA", "Datenbankkompatibilität muss mindestens 11.1.0.7.0 sein, damit Sie Exadata-Datenträger verwenden können"},
    {"ASM_COMPATIBILITY_FOR_DB_COMPATIBILITY", "ASM-Kompatibilität muss mindestens 11.1.0.0.0 sein, damit die Datenbankkompatibilität festgelegt werden kann"},
    {"ASM_COMPATIBILITY_FOR_ADVM_COMPATIBILITY", "ASM-Kompatibilität muss mindestens 11.2.0.0.0 sein, damit die ADVM-Kompatibilität festgelegt werden kann"},
    {"ASM_COMPATIBILITY_LESS_THAN_DB_COMPATIBILITY", "Datenbankkompatibilität darf nicht höher sein als ASM-Kompatibilität"},
    {"MINIMUM_ADVM_COMPATIBILITY", "ADVM-Kompatibilität muss mindestens 11.2.0.0.0 sein"},
    {"MAXIMUM_ASM_COMPATIBILITY", "ASM-Kompatibilität darf nicht größer sein als {0}"},
    {"MAXIMUM_DB_COMPATIBILITY", "Datenbankkompatibilität darf nicht größer sein als {0}"},
    {"MAXIMUM_ADVM_COMPATIBILITY", "ADVM-Kompatibilität darf nicht größer sein als {0}"},
    {"ASM_COMPATIBILITY_LOWER_ERROR", "ASM-Kompatibilität kann nicht verringert werden"},
    {"DB_COMPATIBILITY_LOWER_ERROR", "Datenbankkompatibilität kann nicht verringert werden"},
    {"ADVM_COMPATIBILITY_LOWER_ERROR", "ADVM-Kompatibilität kann nicht verringert werden"},
    {"DB_COMPATIBILITY_FOR_REPAIR_TIME", "Datenbankkompatibilität muss mindestens 11.1.0.0.0 sein, um die Datenträgerinstandsetzungszeit festzulegen"},
    {"ASM_COMPATIBILITY_FOR_DBHOME", "ASM-Kompatibilität muss mindestens 11.2.0.0.0 sein, um ACFS für Datenbanknutzung zu erstellen"},
    {"DB_COMPATIBILITY_ADVANCE_WARNING", "Das Erweitern der Datenbankkompatibilität ist ein irreversibler Schritt. Nachdem Sie die Datenbankkompatibilität erweitert haben, können alle früheren Datenbankversionen, die aktuell diese Datenträgergruppe verwenden, nicht mehr auf ihre Daten zugreifen. Außerdem können Sie diese Datenträgergruppe nicht mehr dazu verwenden, frühere Datenbankversionen zu erstellen. Möchten Sie wirklich fortfahren?"},
    {"ONE_OR_MORE_DG_CREATION_FAILED", "Das Erstellen mindestens einer Datenträgergruppe war nicht erfolgreich. Grund:\r\n{0}"},
    {"INVALID_DG_NAME", "Ungültiger Datenträgergruppename. Der Datenträgergruppenname muss eine Länge zwischen 1 und 30 Zeichen aufweisen. Er muss mit einem Buchstaben beginnen und kann nur Buchstaben, Zahlen oder die Zeichen \"_\", \"#\" oder \"$\" enthalten."},
    {
      "DBHOME_CREATION_SUCCESS_RAC",
      "Führen Sie das ACFS-Registrierungsskript {0} als berechtigter Benutzer aus, um ACFS in Grid Infrastructure zu registrieren und zu mounten. " +
      "Das ACFS-Registrierungsskript darf nur auf diesem Knoten ausgeführt werden: {1}."
    },
    {"DBHOME_CREATION_FAILURE_RAC", "Erstellen von ASM-Cluster-Dateisystem nicht erfolgreich. Folgende Meldung wurde ausgegeben: {1}."},
    {"DBHOME_CREATION_FAILURE_SCRIPT_RAC", "Erstellen des Registrierungsskripts für ACFS nicht möglich. Führen Sie die obigen Befehle als privilegierter/Root-Benutzer auf diesem Knoten aus: {0}"},
    {"NO_FAILGROUP_EXTERNAL", "Fehlergruppe kann nicht für Datenträgergruppen mit externer Redundanz angegeben werden"},
    {"ASM_COMPATIBILITY_QUORUM", "ASM-Kompatibilität muss mindestens 11.2.0.0.0 sein, damit Quorum-Datenträger und Quorum-Fehlergruppen angegeben werden können"},
    {"QUORUM_DISKS_REGULAR_FAILGROUP", "Sie können regulären Fehlergruppen keine Quorum-Datenträger hinzufügen"},
    {"QUORUM_TRUE_QUORUM_FAILGROUP", "Quorum muss auf True gesetzt sein, damit Datenträger einer Quorum-Fehlergruppe hinzugefügt werden können"},
    {
      "ACFS_RESOURCE_EXISTS",
      "Das ASM-Cluster-Dateisystem ist bereits als verwaltete Ressource in Grid Infrastructure registriert. " +
      "Das Skript entfernt und registriert das ASM-Cluster-Dateisystem mit dem angegebenen Mount Point."
    },
    {
      "DB_COMPATIBILITY_FOR_HIGH_AU_SIZE",
      "Datenbankkompatibilität muss mindestens ''{0}'' sein, wenn Zuweisungseinheit größer als ''{1}'' ist. "
    },
    {
      "DIFFERENT_ASM_MEMBER_DISK_SIZE",
      "Die gewählten Datenträger sind unterschiedlich groß, sodass keine gleiche Anzahl an Blöcken von {0} MB AU-Größe möglich ist"
    }
  };

}
