/*
 * German-language help texts for the database upgrade and move wizard, held as a Java
 * ListResourceBundle that maps string keys to the short and long help shown beside each control.
 * Each key combines a page name, a control name and either "conciseHelpText" or
 * "extendedHelpText", so a page looks up both texts for one control by changing only the suffix.
 * The only data is one static key/value table, and the only behaviour is handing that table to the
 * ListResourceBundle base class. The base class builds its lookup map from it on first use.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its "_de" suffix when the requested locale is
 * German. A key missing from this table is then searched in the parent bundles set up by that
 * lookup, and getString throws MissingResourceException if no bundle in the chain has it. A key
 * added here without a matching entry in the other language bundles of the same family still works
 * for German users only.
 */
public class InlineHelpResource_de extends ListResourceBundle
{
 /**
  * Each inner array holds exactly two elements, the String key first and the help text second.
  * ListResourceBundle casts element 0 to String and requires both elements to be non-null, so a
  * malformed row fails when the bundle first loads, not when it is compiled. Row order and the
  * page comments have no effect on lookup, because the rows are put into a hash map. For example,
  * the key "UpgradeOptionsPage.statisticsCheckBox.conciseHelpText" resolves to "Statistiken
  * erfassen", and the same prefix with "extendedHelpText" resolves to the full sentence below it.
  * The backslash-escaped quotes in the global database name text become literal quote characters
  * in the string. The umlauts are written directly, so the compiler's source encoding must match
  * the file.
  */
 private static final Object[][] contents = {
   //-----------------------------
   //            Upgrade
   //-----------------------------
  // Move Data files page
  { "MoveDataFilesPage.txtSID.conciseHelpText"                          , "Systemdatenbank-ID"},
  { "MoveDataFilesPage.txtSID.extendedHelpText"                         , "Eine Datenbank wird von mindestens einer Oracle-Instanz referenziert, die eindeutig von einer beliebigen anderen Instanz auf diesem Rechner identifiziert wird."},
  { "MoveDataFilesPage.txtGDBName.conciseHelpText"                      , "Globaler Datenbankname"},
  { "MoveDataFilesPage.txtGDBName.extendedHelpText"                     , "Eine Oracle-Datenbank wird eindeutig mit einem Globalen Datenbanknamen identifiziert, der im Allgemeinen die Form \"name.domain\" hat."},
  { "MoveDataFilesPage.strgTypeComboBox.conciseHelpText"                , "Speicherungsoption auswählen"},
  { "MoveDataFilesPage.strgTypeComboBox.extendedHelpText"               , "Wählen Sie die Speicherungsoption für die Datenbankdateien aus."},
  { "MoveDataFilesPage.strgTypeFRAComboBox.conciseHelpText"             , "Speicherungsoption auswählen"},
  { "MoveDataFilesPage.strgTypeFRAComboBox.extendedHelpText"            , "Wählen Sie die Speicherungsoption für den Fast Recovery-Bereich aus."},
  { "MoveDataFilesPage.txtFRA.conciseHelpText"                          , "Fast Recovery-Bereich"},
  { "MoveDataFilesPage.txtFRA.extendedHelpText"                         , "Der Fast Recovery-Bereich ist ein zentralisiertes Datenträgerverzeichnis für Backup- und Recovery-Dateien."},
  { "MoveDataFilesPage.mappingFileLocRBtn.conciseHelpText"              , "Verzeichnis der Zuordnungsdatei"},
  { "MoveDataFilesPage.mappingFileLocRBtn.extendedHelpText"             , "Mit dieser Option können Sie unterschiedliche Speicherorte für Datenbankdateien angeben."},
  { "MoveDataFilesPage.mvFRACheckBox.conciseHelpText"                   , "Fast Recovery-Bereich"},
  { "MoveDataFilesPage.mvFRACheckBox.extendedHelpText"                  , "Ändern Sie den Speicherort für den Fast Recovery-Bereich."},
  { "MoveDataFilesPage.mvDataFilesCheckBox.conciseHelpText"             , "Datenbankdateien verschieben"},
  { "MoveDataFilesPage.mvDataFilesCheckBox.extendedHelpText"            , "Verschiebt die Datenbankdateien im Rahmen des Upgrades an einen anderen Speicherort."},
  { "MoveDataFilesPage.txtDataFilesLoc.conciseHelpText"                 , "Gemeinsamer Speicherort für Datendateien"},
  { "MoveDataFilesPage.txtDataFilesLoc.extendedHelpText"                , "Wählen Sie diese Option aus, um für alle Datendateien einen gemeinsamen Speicherort zu verwenden."},
  { "MoveDataFilesPage.txtMappingFileLoc.conciseHelpText"               , "Speicherort der Zuordnungsdatei"},
  { "MoveDataFilesPage.txtMappingFileLoc.extendedHelpText"              , "Sie können die Beispiel-Mapping-Datei ändern, die im Logging-Verzeichnis generiert wurde."},
  { "MoveDataFilesPage.useOMFCheckBox.conciseHelpText"                  , "Oracle Managed Files verwenden"},
  { "MoveDataFilesPage.useOMFCheckBox.extendedHelpText"                 , "Durch Verwendung von Oracle Managed Files wird die Verwaltung von Datenbanken vereinfacht."},
  { "MoveDataFilesPage.commonLocRBtn.conciseHelpText"                   , "Gemeinsamer Speicherort für Datendateien"},
  { "MoveDataFilesPage.commonLocRBtn.extendedHelpText"                  , "Wählen Sie diese Option aus, um für alle Datendateien einen gemeinsamen Speicherort zu verwenden."},
  { "MoveDataFilesPage.spinFRASize.conciseHelpText"                     , "Größe des Fast Recovery-Bereichs"},
  { "MoveDataFilesPage.spinFRASize.extendedHelpText"                    , "Geben Sie die Größe des Fast Recovery-Bereichs (FRA, Fast Recovery Area) ein. Eine typische FRA-Größe ist die doppelte Größe der Datenbankdateien."},
  // Operations Page
  { "OperationsPage.migrateDBrb.conciseHelpText"                        , "Oracle-Datenbank verschieben"},
  { "OperationsPage.migrateDBrb.extendedHelpText"                       , "Oracle-Datenbank aus einer anderen 12.1-Release-Oracle-Datenbank verschieben."},
  { "OperationsPage.upgradeDBrb.conciseHelpText"                        , "Upgrade von Oracle Database"},
  { "OperationsPage.upgradeDBrb.extendedHelpText"                       , "Oracle-Datenbank aus früherem Oracle-Datenbank-Release aktualisieren."},
  // Upgrade Options page
  { "UpgradeOptionsPage.recompileCheckBox.conciseHelpText"              , "Ungültige Objekte neu kompilieren"},
  { "UpgradeOptionsPage.recompileCheckBox.extendedHelpText"             , "Ungültige Objekte am Ende des Upgrades neu kompilieren."},
  { "UpgradeOptionsPage.statisticsCheckBox.conciseHelpText"             , "Statistiken erfassen"},
  { "UpgradeOptionsPage.statisticsCheckBox.extendedHelpText"            , "Erfasst Objektstatistiken nach dem Upgrade."},
  { "UpgradeOptionsPage.tzUpgradeCheckBox.conciseHelpText"              , "Zeitzone aktualisieren"},
  { "UpgradeOptionsPage.tzUpgradeCheckBox.extendedHelpText"             , "Aktualisiert die Zeitzone mit Zeitstempeldaten im Rahmen des Upgrades."},
  { "UpgradeOptionsPage.offlineCheckBox.conciseHelpText"                , "Tablespaces für Benutzer als schreibgeschützt festlegen"},
  { "UpgradeOptionsPage.offlineCheckBox.extendedHelpText"               , "Legt Tablespaces, die nicht von Oracle-Schemas verwendet werden, vor dem Upgrade als schreibgeschützt fest."},
  { "UpgradeOptionsPage.txtDiagDestLoc.conciseHelpText"                 , "Diagnostic-Ziel"},
  { "UpgradeOptionsPage.txtDiagDestLoc.extendedHelpText"                , "Sie können das Diagnoseziel im Rahmen des Upgrades ändern."},
  { "UpgradeOptionsPage.txtAuditDestLoc.conciseHelpText"                , "Auditziel"},
  { "UpgradeOptionsPage.txtAuditDestLoc.extendedHelpText"               , "Sie können das Auditziel für die Datenbank im Rahmen des Upgrades ändern."},

  // Custom Scripts page
  { "CustomScriptsPage.txtBeforeScriptsLoc.conciseHelpText"             , "Benutzerdefinierte Skripte vor dem Upgrade"},
  { "CustomScriptsPage.txtBeforeScriptsLoc.extendedHelpText"            , "Geben Sie ein oder mehrere SQL-Skripte an, die vor dem Upgrade von DBUA ausgeführt werden sollen."},
  { "CustomScriptsPage.txtAfterScriptsLoc.conciseHelpText"              , "Benutzerdefinierte Skripte nach dem Upgrade"},
  { "CustomScriptsPage.txtAfterScriptsLoc.extendedHelpText"             , "Geben Sie ein oder mehrere SQL-Skripte an, die nach dem Upgrade von DBUA ausgeführt werden sollen."},
  // Backup and Restore page
  { "BackupRestorePage.backuprb.conciseHelpText"                        , "RMAN-Backup"},
  { "BackupRestorePage.backuprb.extendedHelpText"                       , "Nutzt RMAN-Backups, um die Datenbank bei Upgradefehlern wiederherzustellen."},
  { "BackupRestorePage.nothingrb.conciseHelpText"                       , "Kein Backup durchführen"},
  { "BackupRestorePage.nothingrb.extendedHelpText"                      , "Es wird erwartet, dass Sie die Datenbank bei einem Upgradefehler außerhalb von DBUA manuell wiederherstellen."},
  { "BackupRestorePage.createBackuprb.conciseHelpText"                  , "RMAN-Backup erstellen"},
  { "BackupRestorePage.createBackuprb.extendedHelpText"                 , "Erstellt ein neues Offline-RMAN-Backup am angegebenen Speicherort."},
  { "BackupRestorePage.existBackuprb.conciseHelpText"                   , "Vorhandenes RMAN-Backup"},
  { "BackupRestorePage.existBackuprb.extendedHelpText"                  , "Nutzt das letzte RMAN-Backup, um die Datenbank bei einem Upgradefehler wiederherzustellen."},
  { "BackupRestorePage.txtBackupLoc.conciseHelpText"                    , "Backup-Speicherort"},
  { "BackupRestorePage.txtBackupLoc.extendedHelpText"                   , "Speicherort für das von DBUA zu erstellende RMAN-Backup."},
  { "BackupRestorePage.grprb.conciseHelpText"                           , "GRP verwenden"},
  { "BackupRestorePage.grprb.extendedHelpText"                          , "Nutzt einen Flashback-Mechanismus mit einem garantierten Restore Point (GRP), um die Datenbank bei einem Upgradefehler wiederherzustellen. Ist nur verfügbar, wenn die Flashback Logging-Funktion aktiviert ist."},
  { "BackupRestorePage.createGRPrb.conciseHelpText"                     , "Neuen GRP erstellen"},
  { "BackupRestorePage.createGRPrb.extendedHelpText"                    , "Erstellt einen neuen garantierten Restore Point."},
  { "BackupRestorePage.existGRPrb.conciseHelpText"                      , "Vorhandenen GRP verwenden"},
  { "BackupRestorePage.existGRPrb.extendedHelpText"                     , "Wählt einen vorhandenen garantierten Restore Point aus, der bei einem Upgradefehler verwendet werden soll."},

   //-----------------------------
   //            Move
   //-----------------------------
  // Move database page
  { "MoveDatabaseOptionsPage.txtDiagnosticDest.conciseHelpText"         , "Diagnostic-Ziel"},
  { "MoveDatabaseOptionsPage.txtDiagnosticDest.extendedHelpText"        , "Aktualisiert das Diagnoseziel beim Verschieben der Datenbank in das neue Oracle Home."},
  { "MoveDatabaseOptionsPage.txtAuditDest.conciseHelpText"              , "Auditziel"},
  { "MoveDatabaseOptionsPage.txtAuditDest.extendedHelpText"             , "Aktualisiert das Auditziel für die Datenbank, wenn diese in das neue Oracle Home verschoben wird."},
  { "MoveDatabaseOptionsPage.txtCustomScripts.conciseHelpText"          , "Benutzerdefinierte Skripte"},
  { "MoveDatabaseOptionsPage.txtCustomScripts.extendedHelpText"         , "Geben Sie ein oder mehrere SQL-Skripte an, die nach dem Verschieben der Datenbank in das neue Oracle Home von DBUA ausgeführt werden sollen."},
   //-----------------------------
   //            Common
   //-----------------------------
   //Select Database page
  { "SelectDatabasePage.txtWinUsrName.conciseHelpText"                   , "Benutzername für Oracle Home"},
  { "SelectDatabasePage.txtWinUsrName.extendedHelpText"                  , "Der Oracle Home-Benutzer, unter dessen Namen Windows-Dienste für die Datenbank im Ziel-Oracle Home ausgeführt werden."},
  { "SelectDatabasePage.pwdWinPasswd.conciseHelpText"                    , "Benutzerkennwort für Oracle Home"},
  { "SelectDatabasePage.pwdWinPasswd.extendedHelpText"                   , "Geben Sie das Benutzerkennwort für das Oracle Home ein."},
  { "SelectDatabasePage.pwdWinPasswdDisable.conciseHelpText"             , "Benutzerkennwort für Oracle Home"},
  { "SelectDatabasePage.pwdWinPasswdDisable.extendedHelpText"            , "Das Benutzerkennwort für das Oracle Home wurde aus dem sicheren Wallet abgerufen."},
  { "ManagementOptionPage.cbxConfEmExpress.conciseHelpText"                , "Enterprise Manager (EM) Database Express konfigurieren"},
  { "ManagementOptionPage.txtWalletPwd.conciseHelpText"                    , "Wallet-Kennwort"},
  { "ManagementOptionPage.txtConfirmPwd.conciseHelpText"                   , "Kennwort bestätigen"},
  { "ManagementOptionPage.cbxRegisterGridControl.conciseHelpText"          , "Bei Enterprise Manager (EM) Cloud Control registrieren"},
  { "ManagementOptionPage.txtOmsHost.conciseHelpText"                      , "OMS-Host"},
  { "ManagementOptionPage.txtOmsPort.conciseHelpText"                      , "OMS-Port"},
  { "ManagementOptionPage.txtAdminUsername.conciseHelpText"                , "EM-Admin-Benutzername"},
  { "ManagementOptionPage.txtAdminPwd.conciseHelpText"                     , "EM-Admin-Kennwort"},
  { "ManagementOptionPage.txtDBSnmpPasswd.conciseHelpText"               , "DBSNMP-Kennwort"},
  { "ManagementOptionPage.cbxConfEmExpress.extendedHelpText"               , "EM Database Express ist ein in die Oracle-Datenbank integriertes webbasiertes Produkt zur Datenbankverwaltung."},
  { "ManagementOptionPage.txtWalletPwd.extendedHelpText"                   , "Wallet-Kennwort"},
  { "ManagementOptionPage.txtConfirmPwd.extendedHelpText"                  , "Kennwort bestätigen"},
  { "ManagementOptionPage.cbxRegisterGridControl.extendedHelpText"         , "Fügt Datenbanken und zugehörige Entitys, wie Listener, ASM und Clusterware, als verwaltete Ziele zu EM Cloud Control hinzu."},
  { "ManagementOptionPage.txtOmsHost.extendedHelpText"                     , "Hostname des EM Management-Servers"},
  { "ManagementOptionPage.txtOmsPort.extendedHelpText"                     , "Portnummer des EM Management-Servers"},
  { "ManagementOptionPage.txtAdminUsername.extendedHelpText"               , "Name des EM-Admin-Benutzers mit Berechtigung zum Hinzufügen von Zielen zu EM Cloud Control."},
  { "ManagementOptionPage.txtAdminPwd.extendedHelpText"                    , "Kennwort des EM-Admin-Benutzers mit Berechtigung zum Hinzufügen von Zielen zu EM Cloud Control."},
  { "ManagementOptionPage.txtDBSnmpPasswd.extendedHelpText"              , "Kennwort des DBSNMP-Benutzers mit Berechtigung zum Hinzufügen von Datenbankzielen zu EM Cloud Control."},
 };

 /**
  * Overrides the protected abstract method of ListResourceBundle, widening it to public. The base
  * class calls it once, on the first key lookup of an instance. It copies the rows into its own
  * table at that point, and all later getString and getObject calls on that instance are answered
  * from the table without calling this method again.
  */
 public Object[][] getContents() {
     // Returns the single static array itself, not a copy, so every instance of this bundle and
     // any public caller of getContents receive the same array object. Because the base class
     // reads it only once per instance, changing the array after an instance's first lookup does
     // not change what that instance returns.
     return contents;
 }
}
