/*
 * Supplies a Spanish translation table that maps help-text keys to the short and long tooltip
 * strings shown for the controls on each wizard page. The class extends ListResourceBundle, so the
 * JDK does the lookup work. getContents hands over the static key/value table, and the base class
 * turns it into a key index that getString and getObject search. Keys follow the pattern
 * page.control.conciseHelpText or page.control.extendedHelpText, so a caller asks for one
 * control's brief or detailed text by building that key. The class holds no mutable state of its
 * own and needs no call order beyond the normal bundle lookup.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * The _es suffix on the class name is what ResourceBundle.getBundle matches against a Spanish
 * locale. When a key is not found here, the lookup continues in the parent bundle, the base name
 * without the suffix, if such a class or file exists. If no parent holds the key either, getString
 * throws MissingResourceException instead of returning null, so every key a page asks for must
 * appear in this table or a parent bundle.
 */
public class InlineHelpResource_es extends ListResourceBundle {
	
	/**
	 * Each inner array must have exactly two elements, the String key first and the localized
	 * value second. Row order does not affect lookup. If two rows share a key, the later row's
	 * value replaces the earlier one when the base class builds its index. A null key or value
	 * makes that loading step fail with NullPointerException. Keys match exactly and
	 * case-sensitively, so a key that differs only in letter case is a separate entry from its
	 * look-alike. Every value here is a String, which is what lets callers use getString without a
	 * ClassCastException.
	 */
	private static final Object contents[][] =
	{
		// Property key                                                          // locale-specific value
		{"MoveDataFilesPage.txtSID.conciseHelpText",                                "Identificador de Base de Datos del Sistema"},
		{"MoveDataFilesPage.txtSID.extendedHelpText",                               "Hay al menos una instancia de Oracle identificada como única desde cualquier otra instancia de esta computadora."},
		{"MoveDataFilesPage.txtGDBName.conciseHelpText",                            "Nombre de la Base de Datos Global"},
		{"MoveDataFilesPage.txtGDBName.extendedHelpText",                           "Una base de datos Oracle se identifica como única mediante el nombre de la base de datos global, normalmente con el formato \"nombre.dominio\"."},
		{"MoveDataFilesPage.strgTypeComboBox.conciseHelpText",                      "Seleccionar Opción de Almacenamiento"},
		{"MoveDataFilesPage.strgTypeComboBox.extendedHelpText",                     "Seleccione la opción de almacenamiento para los archivos de bases de datos."},
		{"MoveDataFilesPage.strgTypeFRAComboBox.conciseHelpText",                   "Seleccionar Opción de Almacenamiento"},
		{"MoveDataFilesPage.strgTypeFRAComboBox.extendedHelpText",                  "Seleccione la opción de almacenamiento para el área de recuperación rápida."},
	    {"MoveDataFilesPage.txtFRA.conciseHelpText",                                "Área de Recuperación Rápida"},
		{"MoveDataFilesPage.txtFRA.extendedHelpText",                               "El área de recuperación rápida es una ubicación centralizada en el disco para los archivos de copia de seguridad y recuperación."},
		{"MoveDataFilesPage.mappingFileLocRBtn.conciseHelpText",                    "Ubicación del Archivo de Asignación"},
		{"MoveDataFilesPage.mappingFileLocRBtn.extendedHelpText",                   "Utilice esta opción si desea especificar una ubicación distinta para los archivos de la base de datos."},
		{"MoveDataFilesPage.mvFRACheckBox.conciseHelpText",                         "Área de Recuperación Rápida"},
		{"MoveDataFilesPage.mvFRACheckBox.extendedHelpText",                        "Cambie la ubicación del área de recuperación rápida a una ubicación nueva."},
		{"MoveDataFilesPage.mvDataFilesCheckBox.conciseHelpText",                   "Mover Archivos de Base de Datos"},
		{"MoveDataFilesPage.mvDataFilesCheckBox.extendedHelpText",                  "Mueva archivos de la base de datos a una ubicación distinta como parte de la actualización."},
		{"MoveDataFilesPage.txtDataFilesLoc.conciseHelpText",                       "Ubicación Común de Archivos de Datos"},
		{"MoveDataFilesPage.txtDataFilesLoc.extendedHelpText",                      "Seleccione esta opción para usar una ubicación común para todos los archivos de datos."},
		{"MoveDataFilesPage.txtMappingFileLoc.conciseHelpText",                     "Ubicación del archivo de asignación"},
		{"MoveDataFilesPage.txtMappingFileLoc.extendedHelpText",                    "Puede editar el archivo de asignación de ejemplo que se ha generado en la ubicación de registro."},
		{"MoveDataFilesPage.useOMFCheckBox.conciseHelpText",                        "Usar Oracle Managed Files"},
		{"MoveDataFilesPage.useOMFCheckBox.extendedHelpText",                       "La utilización de Oracle Managed Files simplifica la gestión de la base de datos."},
		{"MoveDataFilesPage.commonLocRBtn.conciseHelpText",                         "Ubicación Común de Archivos de Datos"},
		{"MoveDataFilesPage.commonLocRBtn.extendedHelpText",                        "Seleccione esta opción para usar una ubicación común para todos los archivos de datos."},
		{"MoveDataFilesPage.spinFRASize.conciseHelpText",                           "Tamaño del Área de Recuperación Rápida"},
		{"MoveDataFilesPage.spinFRASize.extendedHelpText",                          "Introduzca el tamaño del área de recuperación rápida (FRA). Se recomienda que sea el doble del tamaño de los archivos de base de datos."},
		{"OperationsPage.migrateDBrb.conciseHelpText",                              "Mover Base de Datos Oracle"},
		{"OperationsPage.migrateDBrb.extendedHelpText",                             "Mover base de datos Oracle desde otra versión de Oracle Database 12.1."},
		{"OperationsPage.upgradeDBrb.conciseHelpText",                              "Actualizar Oracle Database"},
		{"OperationsPage.upgradeDBrb.extendedHelpText",                             "Actualizar base de datos Oracle desde otra versión anterior de base de datos Oracle."},
		{"UpgradeOptionsPage.recompileCheckBox.conciseHelpText",                    "Recompilar Objetos No Válidos"},
		{"UpgradeOptionsPage.recompileCheckBox.extendedHelpText",                   "Recompilar objetos no válidos al final de la actualización."},
		{"UpgradeOptionsPage.statisticsCheckBox.conciseHelpText",                   "Recopilar Estadísticas"},
		{"UpgradeOptionsPage.statisticsCheckBox.extendedHelpText",                  "Recopile estadísticas de objeto fijo después de la actualización."},
		{"UpgradeOptionsPage.tzUpgradeCheckBox.conciseHelpText",                   "Actualizar Zona Horaria"},
		{"UpgradeOptionsPage.tzUpgradeCheckBox.extendedHelpText",                  "Actualizar zona horaria con datos de registro de hora como parte de la actualización."},
		{"UpgradeOptionsPage.offlineCheckBox.conciseHelpText",                     "Definir Tablespaces de Usuarios de Solo Lectura"},
		{"UpgradeOptionsPage.offlineCheckBox.extendedHelpText",                    "Definir tablespaces no utilizados por los esquemas proporcionados por Oracle como de solo lectura antes de la actualización."},
		{"UpgradeOptionsPage.txtDiagDestLoc.conciseHelpText",                      "Destino de Diagnóstico"},
		{"UpgradeOptionsPage.txtDiagDestLoc.extendedHelpText",                     "Puede optar por modificar el destino de diagnóstico como parte de la actualización."},
		{"UpgradeOptionsPage.txtAuditDestLoc.conciseHelpText",                     "Destino de Auditoría"},
		{"UpgradeOptionsPage.txtAuditDestLoc.extendedHelpText",                    "Puede optar por modificar el destino de auditoría de la base de datos como parte de la actualización."},
		{"CustomScriptsPage.txtBeforeScriptsLoc.conciseHelpText",                  "Personalizar Scripts Antes de Actualizar"},
		{"CustomScriptsPage.txtBeforeScriptsLoc.extendedHelpText",                 "Especifique uno o más scripts SQL que desea que DBUA ejecute antes de la actualización."},
		{"CustomScriptsPage.txtAfterScriptsLoc.conciseHelpText",                   "Personalizar Scripts Después de Actualizar"},
		{"CustomScriptsPage.txtAfterScriptsLoc.extendedHelpText",                  "Especifique uno o más scripts SQL que desea que DBUA ejecute después de la actualización."},
		{"BackupRestorePage.backuprb.conciseHelpText",                             "Copia de Seguridad de RMAN"},
		{"BackupRestorePage.backuprb.extendedHelpText",                            "Usar copias de seguridad RMAN para restaurar la base de datos en caso de fallo en la actualización."},
	    {"BackupRestorePage.nothingrb.conciseHelpText",                            "No realizar copia de seguridad"},
	    {"BackupRestorePage.nothingrb.extendedHelpText",                           "Se espera que recupere la base de datos manualmente fuera de DBUA en caso de un fallo en la actualización."},
	    {"BackupRestorePage.createBackuprb.conciseHelpText",                       "Crear Copia de Seguridad RMAN"},
		{"BackupRestorePage.createBackuprb.extendedHelpText",                      "Crear una nueva copia de seguridad de RMAN fuera de línea en la ubicación especificada."},
		{"BackupRestorePage.existBackuprb.conciseHelpText",                        "Copias de Seguridad de RMAN Existentes"},
		{"BackupRestorePage.existBackuprb.extendedHelpText",                       "Usar última copia de seguridad RMAN existente para restaurar en caso de fallo en la actualización."},
		{"BackupRestorePage.txtBackupLoc.conciseHelpText",                         "Ubicación de la Copia de Seguridad"},
		{"BackupRestorePage.txtBackupLoc.extendedHelpText",                        "Ubicación para la copia de seguridad RMN que creará DBUA."},
		{"BackupRestorePage.grprb.conciseHelpText",                                "Usar GRP"},
		{"BackupRestorePage.grprb.extendedHelpText",                               "Utilice el mecanismo de flashback mediante un punto de restauración garantizado (GPR) para restaurar en caso de fallo en la actualización. Disponible únicamente si el log de flashback está activado."},
		{"BackupRestorePage.createGRPrb.conciseHelpText",                          "Crear un Nuevo GPR"},
		{"BackupRestorePage.createGRPrb.extendedHelpText",                         "Cree un nuevo punto de restauración garantizado."},
		{"BackupRestorePage.existGRPrb.conciseHelpText",                           "Usar GPR Existente"},
		{"BackupRestorePage.existGRPrb.extendedHelpText",                          "Seleccione un punto de restauración garantizado existente para utilizarlo en caso de fallo en la actualización."},
		{"MoveDatabaseOptionsPage.txtDiagnosticDest.conciseHelpText",              "Destino de Diagnóstico"},
		{"MoveDatabaseOptionsPage.txtDiagnosticDest.extendedHelpText",             "Actualice el destino de diagnóstico como parte del proceso de movimiento de la base de datos a un nuevo directorio raíz de Oracle."},
		{"MoveDatabaseOptionsPage.txtAuditDest.conciseHelpText",                   "Destino de Auditoría"},
		{"MoveDatabaseOptionsPage.txtAuditDest.extendedHelpText",                  "Actualice el destino de la auditoría de la base de datos como parte del proceso de movimiento de la base de datos a un nuevo directorio raíz de Oracle."},
		{"MoveDatabaseOptionsPage.txtCustomScripts.conciseHelpText",               "Scripts Personalizados"},
		{"MoveDatabaseOptionsPage.txtCustomScripts.extendedHelpText",              "Especifique uno o más scripts SQL que desea que DBUA ejecute después de mover la base de datos a un nuevo directorio raíz de Oracle."},
		{"SelectDatabasePage.txtWinUsrName.conciseHelpText",                       "Nombre de Usuario del Directorio Raíz de Oracle"},
		{"SelectDatabasePage.txtWinUsrName.extendedHelpText",                      "Usuario del directorio raíz de Oracle con el que se ejecutarán los servicios de Windows de la base de datos en el directorio raíz de Oracle de destino."},
		{"SelectDatabasePage.pwdWinPasswd.conciseHelpText",                        "Contraseña de Usuario del Directorio Raíz de Oracle"},
		{"SelectDatabasePage.pwdWinPasswd.extendedHelpText",                       "Introduzca la contraseña de usuario del directorio raíz de Oracle."},
		{"SelectDatabasePage.pwdWinPasswdDisable.conciseHelpText",                 "Contraseña de Usuario del Directorio Raíz de Oracle"},
		{"SelectDatabasePage.pwdWinPasswdDisable.extendedHelpText",                "Se ha recuperado la contraseña de usuario del directorio raíz de Oracle desde la cartera segura."},
		{"ManagementOptionPage.cbxConfEmExpress.conciseHelpText",                  "Configurar Enterprise Manager (EM) Database Express"},
		{"ManagementOptionPage.txtWalletPwd.conciseHelpText",                      "Contraseña de Cartera"},
		{"ManagementOptionPage.txtConfirmPwd.conciseHelpText",                     "Confirmar Contraseña"},
		{"ManagementOptionPage.cbxRegisterGridControl.conciseHelpText",            "Registrar en Enterprise Manager (EM) Cloud Control"},
		{"ManagementOptionPage.txtOmsHost.conciseHelpText",                        "Host de OMS"},
		{"ManagementOptionPage.txtOmsPort.conciseHelpText",                        "Puerto de OMS"},
		{"ManagementOptionPage.txtAdminUsername.conciseHelpText",                  "Usuario Administrador de EM"},
		{"ManagementOptionPage.txtAdminPwd.conciseHelpText",                       "Contraseña de Administrador de EM"},
		{"ManagementOptionPage.txtDBSnmpPasswd.conciseHelpText",                   "Contraseña de DBSNMP"},
		{"ManagementOptionPage.cbxConfEmExpress.extendedHelpText",                 "EM Database Express es un producto de gestión de bases de datos basado en web incorporado en la base de datos Oracle."},
		{"ManagementOptionPage.txtWalletPwd.extendedHelpText",                     "Contraseña de Cartera"},
		{"ManagementOptionPage.txtConfirmPwd.extendedHelpText",                    "Confirmar Contraseña"},
		{"ManagementOptionPage.cbxRegisterGridControl.extendedHelpText",           "Agrega la base de datos y sus entidades relacionadas como listener, ASM y clusterware como destinos gestionados en EM Cloud Control."},
		{"ManagementOptionPage.txtOmsHost.extendedHelpText",                       "Nombre de host del servidor de gestión de EM"},
		{"ManagementOptionPage.txtOmsPort.extendedHelpText",                       "Número de puerto del servidor de gestión de EM."},
		{"ManagementOptionPage.txtAdminUsername.extendedHelpText",                 "Nombre del usuario administrador de EM con privilegios para agregar destinos en EM Cloud Control."},
		{"ManagementOptionPage.txtAdminPwd.extendedHelpText",                      "Contraseña del usuario administrador de EM con privilegios para agregar destinos en EM Cloud Control."},
		{"ManagementOptionPage.txtDBSnmpPasswd.extendedHelpText",                  "Contraseña del usuario DBSNMP para agregar el destino de base de datos a EM Cloud Control."},
	};
	
	/**
	 * The base class calls this method when it builds its key index. That index is reused for
	 * later lookups, so later changes to the returned array need not show up in them.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so every instance of this bundle
		// hands out the same rows.
		return contents;
	}
}
