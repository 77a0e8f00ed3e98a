package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * getBundle matches the _de suffix against the requested locale's language. If the class is
 * renamed or moved out of this package, German lookups no longer find it and fall through to
 * another candidate bundle.
 */
public class UsmcaGenericMessageBundle_de extends ListResourceBundle 
{
	/**
	 * Same contract as the base bundle: each row must be a String key with a non-null value, and
	 * ListResourceBundle checks this when it first builds its lookup from this array.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static table rather than a copy, so every caller sees the same
		// array.
		return contents;
	}

	/**
	 * Keys must match the base bundle's keys exactly, because callers use the same key whatever
	 * the locale. A misspelled key here would never be read, and the English text would show
	 * instead. Placeholders keep the base numbering even where German word order moves them. For
	 * example, INVALID_CLA_VALUE with the arguments ("X", "Y") reads "Ungültiger Wert für die
	 * Option X übergeben: Y erwartet", and INVALID_PARAMETER_MESSAGE still puts argument {2}
	 * before {0} and {1}. The confirmation prompts show J/N where the English text shows Y/N.
	 * Prompt texts are printed exactly as written, including the \n that splits
	 * STARTUP_FAIL_IN_DELETE into two lines and the trailing space that ends it.
	 */
	static final Object[][] contents =
	{

		{
		"NO_COMMAND", "Kein Befehl zur Ausf\u00FChrung angegeben. " +
		"Geben Sie einen der folgenden Befehle an:"},

		// Printed in command line mode when some argument is invalid but the other arguments are fine.
		{
		"MALFORMED_COMMANDLINE", "Die Befehlszeile ist nicht richtig zusammengesetzt. " +
		"Geben Sie \"asmca -h\" ein, um die Befehlszeilensyntax abzurufen."},
		{
                "SPECIFY_SILENT", "Der Schalter -silent wird f\u00FCr den Befehlszeilenmodus ben\u00F6tigt. " +
                "Geben Sie \"asmca -h\" ein, um die Befehlszeilensyntax abzurufen."},

		{
		"INVALID_CLA_ARGUMENT", "{0} ist ein ung\u00FCltiges Befehlszeilenargument"},

		{
		"TEXT_INPUT_ERROR", "Fehler bei der Eingabe." +
		" Wiederholen Sie den Vorgang."},

		{
		"TEXT_INPUT_NULL", "Keine Eingabe. " +
		"F\u00FChren Sie den Vorgang erneut aus."},

		{
		"NOT_ALL_OPTIONS", "Nicht alle Optionen f\u00FCr den " +
		"Befehl \"{0}\" wurden angegeben."},
		
		{
		"INVALID_CLA_VALUE", "Ung\u00FCltiger Wert f\u00FCr die Option {0} \u00FCbergeben: {1} erwartet"},
		
		{
		"INVALID_INPUT", "Ung\u00FCltig. " +
		"Machen Sie eine g\u00FCltige Eingabe"},

		{
		"GENERIC_EXCEPTION_MESSAGE","Exception bei der Verarbeitung der Anforderung."+
		" Weitere Einzelheiten finden Sie in {0}"},

		{
		"INVALID_PARAMETER_MESSAGE","Ung\u00FCltiger Parameter in {2}-Parameterdatei"+
		" - <{0},{1}>"},

		{
                "CLA_NOT_FORMED","Ung\u00FCltige Befehlszeile: {0} erwartet."},

		{
		"GO_AHEAD_CONFIRM_DELETE","M\u00F6chten Sie die ASM-Instanz wirklich l\u00F6schen (J/N)?"},

		{
		"STARTUP_FAIL_IN_DELETE","ASMCA konnte die ASM-Instanz nicht hochfahren. Der Status der " +
					"aktiven Clients kann nicht gepr\u00FCft werden.\nM\u00F6chten Sie die " +
					"ASM-Instanz wirklich l\u00F6schen (J/N)? "},

		{
		"SYS_PASSWORD_PROMPT", "SYS-Kennwort eingeben"},

		{
		"ASMSNMP_PASSWORD_PROMPT", "ASMSNMP-Kennwort eingeben"},

		{
		"REFER_MANUAL", "Weitere Einzelheiten finden Sie im Handbuch."},

		{
		"USAGE_ASM_PWD", "SYS-Benutzerkennwort"},

		{
		"USAGE_MON_PASSWORD", "ASM-\u00DCberwachungskennwort"},
		
		{
		"USAGE_CENTRAL_AGENT", "Agent-Standardverzeichnis"},

		{
		"ASM_DRIVER_STATUS_LOADED","Geladen"},
		
		{
		"ASM_DRIVER_STATUS_INSTALLED","Installiert"},

		{
		"ASM_DRIVER_STATUS_NOT_INSTALLED","Nicht installiert"},

		{
		"USAGE_ENTER_COMMAND", "Sie k\u00F6nnen einen der folgenden Befehle eingeben:"},

		{
		"USAGE_CONFIGURE_ASM_HEADER", "Konfigurieren Sie eine ASM-Instanz, indem Sie den folgenden Befehl " +
		"und die folgenden Parameter angeben:"},

		{
		"USAGE_MIGRATE_ASM_HEADER", "F\u00FChren Sie ein Upgrade f\u00FCr eine vorhandene ASM-Instanz aus, indem Sie " +
		"den folgenden Befehl und die folgenden Parameter angeben:"},

		{
		"USAGE_CONFIG_PARAM_HEADER", "Konfigurieren Sie ASM-Parameter, indem Sie den folgenden Befehl und die " +
		"folgenden Parameter angeben:"},

		{
		"USAGE_PARAM_STRING", "paramname=paramvalue"},

		{
		"USAGE_CREATE_DG_HEADER", "Erstellen Sie Datentr\u00E4gergruppen, indem Sie den " +
		"folgenden Befehl und die folgenden Parameter angeben:"},

		{
		"USAGE_DISK_DISCOVERY_PATH", "Disk Discovery-Pfad"},

		{
		"USAGE_DG_NAME", "Datentr\u00E4gergruppenname"},

		{
		"USAGE_DISK_LIST", "Durch Komma getrennte Datentr\u00E4gerliste"},

		{
		"USAGE_ADD_DISKS_HEADER", "F\u00FCgen Sie Datentr\u00E4ger zu Datentr\u00E4gergruppen hinzu, indem Sie den " +
		"folgenden Befehl und die folgenden Parameter angeben:"},

		{
		"USAGE_ADD_DISK_LIST", "Datentr\u00E4gerliste im Format \"{\"{0}\"}\""},

		{
		"USAGE_DISKS_LIST", "Durch Komma getrennte Liste der Datentr\u00E4ger " +
		"im Format {0}"},

		{
		"USAGE_DISK_PATH", "Datentr\u00E4gerpfad"},

		{
		"USAGE_DISK_NAME", "Datentr\u00E4gername"},

		{
		"USAGE_DISK_SIZE", "Datentr\u00E4gergr\u00F6\u00dFe in MB"},

		{
		"USAGE_FAILGROUP_NAME", "Fehlergruppenname"},

		{
		"USAGE_CREATE_VOLUME_HEADER", "Erstellen Sie Datentr\u00E4ger, indem Sie den folgenden Befehl und " +
		"die folgenden Parameter angeben:"},

		{
		"USAGE_VOLUME_NAME", "ASM-Datentr\u00E4gername"},

		{
		"USAGE_VOLUME_DG", "ASM-Datentr\u00E4gergruppenname f\u00FCr den Datentr\u00E4ger"},

		{
		"USAGE_VOLUME_SIZE", "ASM-Datentr\u00E4gergr\u00F6\u00DFe in GB"},

		{
		"USAGE_CREATE_OFS_HEADER", "Erstellen Sie ASM-Cluster-Dateisysteme, indem Sie den folgenden Befehl " +
		"und die folgenden Parameter angeben:"},

		{
		"USAGE_OFS_VOLUME_DEVICE", "ASM-Volume Device"},

		{
		"USAGE_MOUNT_OFS_HEADER", "Mounten Sie ASM-Cluster-Dateisysteme, indem Sie den folgenden Befehl " +
		"und die folgenden Parameter angeben:"},

		{
		"USAGE_OFS_MOUNTPOINT", "Pfad zu vorhandenem Hostdateisystem"},

		{
		"USAGE_MOUNT_USERNAME", "Benutzername f\u00FCr Mount-Vorgang"},

		{
		"USAGE_MOUNT_PASSWORD", "Kennwort f\u00FCr Mount-Vorgang"},

		{
		"USAGE_DELETE_ASM_HEADER", "L\u00F6schen Sie ASM-Instanzen, indem Sie den " +
		"folgenden Befehl und " +
		"die folgenden Parameter angeben:"},
		
		{
		"REMOTE_SQL_ERROR", "SQL-Ausf\u00fchrung war auf den folgenden Knoten nicht erfolgreich: {0}"},

		{
		"REMOTE_SQL_ERROR_NODE", "Ausf\u00fchrung von SQL war auf dem Knoten {0} nicht erfolgreich. Fehler {1} wurde ausgegeben."},

		{
		"GENERIC_CRS_FAILURE", "Allgemeiner Fehler bei der Interaktion mit CRS. Details {0}"},

		{
		"CANNOT_CONNECT_TO_LOCAL_ASM", "Anmeldung bei lokaler ASM-Instanz nicht m\u00f6glich."},

		{
		"INSTANCE_VIEW_ERROR", "Instanzabfrage mit gv$instance hat keine Zeilen erzeugt"},

		{
		 "MOUNT_ACFS_UNSUPPORTED_PLATFORM", "Die Option -mountACFS wird auf dieser Plattform nicht unterst\u00fctzt"},

		{
		"USAGE_FLEX_ASM_LSNR_PORT","Portnummer von ASM-Listener"},

		{
		"USAGE_FLEX_ASM_NETWORKS","Durch Komma getrennte ASM-Netzwerke. Jedes Netzwerk hat hierbei die Form \"Schnittstellenname/Subnet"},

		{
		"USAGE_FLEX_ASM_CARDINALITY","Kardinalit\u00e4t von {0}"},

		{
		"USAGE_FLEX_ASM_CLUSTERWIDE","{0} f\u00fcr die clusterweite Ausf\u00fchrung konfigurieren"},

                {
                "USAGE_CONVERT_ASM_HEADER", "Konvertieren Sie das Standard-ASM in {0}, indem Sie " +
                "folgende Befehle und Parameter angeben:"},

 		{

                "USAGE_CONVERT_ASM_TYPE", "ASM-Typ {0}"},

		 {
                "USAGE_CONVERT_TO_STANDARD_ASM_HEADER", "Konvertieren Sie {0} in das Standard-ASM, indem Sie " +
                "den folgenden Befehl angeben."},

		{
		"USAGE_ACFS_USER_NAME", "ACFS-Benutzername"},

		{
		"USAGE_ACFS_GROUP_NAME", "ACFS-Gruppenname"},

		{
		"INVALID_ACFS_USER_NAME", "Validierung des Benutzernamens war mit folgenden Fehler nicht erfolgreich: {0}"},

		{
		"INVALID_ACFS_GROUP_NAME", "Validierung des Gruppennamens war mit folgenden Fehler nicht erfolgreich: {0}"},

		{
 	 	"CONTINUE_YES_NO","M\u00f6chten Sie fortfahren?"},

		{
		"ASMPROXY_DOWN","ASM-Proxyinstanz ist auf dem lokalen Knoten heruntergefahren. Starten Sie die ASM-Proxyinstanz, und wiederholen Sie den Vorgang."},
		
		{
		"INVALID_APPLICATION_ID","Ung\u00FCltige Anwendungs-ID. " +
		"Anwendungs-ID darf keine Leerzeichen enthalten."},
		
		{
		"ORACLE_BASE_DIFFERENT_TO_INVENTORY", "Wert der ORACLE_BASE-Umgebungsvariablen unterscheidet sich von dem im Bestand definierten ORACLE_BASE-Wert."},

		{
		"ORACLE_BASE_DIR_DOESNT_EXIST", "ORACLE_BASE-Umgebungsvariable gibt ein nicht vorhandenes Verzeichnis an. ASMCA wird jetzt beendet."},

		{
		"ORACLE_BASE_DIR_NOT_WRITABLE", "ORACLE_BASE-Umgebungsvariable gibt ein schreibgesch\u00fctztes Verzeichnis an. ASMCA wird jetzt beendet."},

		{
		"USAGE_CREATE_LABEL_HEADER","Erstellen Sie ein Label, indem Sie den folgenden Befehl und die folgenden Parameter angeben:"},

		{
		"USAGE_LABEL_PREFIX","Labels werden mit einem Labelpr\u00e4fix erstellt. Wenn eine Labelliste angegeben ist, wird das Labelpr\u00e4fix ignoriert"},

		{
		"USAGE_LABEL_LIST","durch Komma getrennte Labelnamen"},

		{
		"USAGE_DROP_LABEL_HEADER","L\u00f6schen Sie ein Label, indem Sie den folgenden Befehl und die folgenden Parameter angeben:"},
		
		{
		"USAGE_AUTO_LABEL_DESC","Generiert Label automatisch. Wenn kein Pr\u00e4fix angegeben ist, wird der Datentr\u00e4gergruppenname als Pr\u00e4fix verwendet"},
		
	};
}
