/*
 * Supplies Spanish help texts for the database installer screens through the standard Java
 * resource bundle lookup. Each entry pairs a key of the form screen, control and text kind with a
 * Spanish string. Almost every control has two keys: one ending in conciseHelpText for a short
 * hint and one ending in extendedHelpText for a longer explanation. The only data is one static
 * key/value table. ListResourceBundle reads it through getContents the first time a key is looked
 * up and answers later getString calls from the index it builds. Because of the _es suffix,
 * ResourceBundle.getBundle picks this class for Spanish locales.
 */
package oracle.install.ivw.db.resource;

import java.util.ListResourceBundle;

/**
 * This class implements the ListResourceBundle which holds the Spanish
 * contextual help texts for the installer screens, keyed by screen and
 * control name.
 */
public class ContextualHelpResource_es extends ListResourceBundle
{

  /**
   * Constructor for ContextualHelpResource_es
   */
  public ContextualHelpResource_es ()
  {
    // ResourceBundle.getBundle creates the bundle by reflection through a public no-argument
    // constructor, so this constructor must stay public and take no parameters. It keeps no state
    // of its own; all lookup state lives in the ListResourceBundle superclass.
    super();
  }

  /**
   * Each inner array is one {key, value} pair. ListResourceBundle requires the key to be a String
   * and the value to be non-null, and a null in either place makes the first lookup fail with a
   * NullPointerException. All values here are Strings, so getString can return them without a
   * ClassCastException. For example, getString("InventoryUI.textInventoryDir.conciseHelpText")
   * returns "Directorio que contiene los archivos de inventario". The literal pieces joined with +
   * form compile-time constants, so a long text split over several lines is stored as one String.
   * The field is static, so every instance of the bundle shares the same table. The order of pairs
   * does not affect lookup, because the texts are found by key.
   */
  private static final Object[][] contents =
  {
    //  Quick Install specific
    //  QuickInstallUI Screen
    {"QuickInstallUI.txtOracleBase.conciseHelpText",
      "Proporcione la ubicación base de todos los productos Oracle."},
    {"QuickInstallUI.txtOracleBase.extendedHelpText",
      "La ubicación del directorio base de Oracle es el directorio base "+
      "para todos los productos de Oracle."},
    {"QuickInstallUI.txtOracleHome.conciseHelpText",
      "Proporcione la ubicación en la que copiar los binarios del producto"},
    {"QuickInstallUI.txtOracleHome.extendedHelpText",
      "Los binarios del producto se copian en la ubicación proporcionada. "+
      "Asegúrese de que la ubicación está vacía."},
    {"QuickInstallUI.txtStorageLocation.conciseHelpText",
      "Proporcione la ubicación para almacenar el contenido de la base de datos."},
    {"QuickInstallUI.txtStorageLocation.extendedHelpText",
      "El contenido de la base de datos se copia en la ubicación que ha proporcionado."+
      " Asegúrese de que la ubicación no está vacía."},
    {"QuickInstallUI.cbxInstallationType.conciseHelpText",
      "Tipo de Instalación"},
    {"QuickInstallUI.cbxInstallationType.extendedHelpText",
      "Standard Edition Two incluye solo elementos de cliente y servidor de base de datos."},
    //  Privilege Operating System Groups
    {"QuickInstallUI.cbxUnixGroup.conciseHelpText",
      "Otorgue privilegios SYSDBA a un grupo del sistema operativo (OSDBA)"},
    {"QuickInstallUI.cbxUnixGroup.extendedHelpText",
      "Puede utilizar privilegios SYSDBA para crear una base de datos con "+
      "autenticación del sistema operativo; por ejemplo, dba."},
    //  Database Identifier
    {"QuickInstallUI.txtGlobalDB.conciseHelpText",
      "Nombre de la base de datos inicial"},
    {"QuickInstallUI.txtGlobalDB.extendedHelpText",
      "Asegúrese de que el nombre de la base de datos inicial tiene menos de 8 caracteres."},
    //  Database Credentials
    {"QuickInstallUI.txtPassword.conciseHelpText",
      "Contraseña para la base de datos inicial"},
    {"QuickInstallUI.txtPassword.extendedHelpText",
      "La contraseña debe tener más de 8 caracteres, menos de 128 caracteres "+
      "y contener caracteres alfabéticos y numéricos."},
    {"QuickInstallUI.txtConfirmPassword.conciseHelpText",
      "Confirmar Contraseña"},
    {"QuickInstallUI.txtConfirmPassword.extendedHelpText",
      "Introduzca la misma contraseña para la base de datos inicial."},
    //  Storage Credentials
    {"QuickInstallUI.txtASMSNMPPassword.conciseHelpText",
      "Contraseña para la instancia de ASM existente"},
    {"QuickInstallUI.txtASMSNMPPassword.extendedHelpText",
      "La contraseña debe tener más de 8 caracteres, menos de 128 caracteres"+
      " y contener caracteres alfabéticos y numéricos."},
    /* Storage Type and Character Set */
    {"QuickInstallUI.cbxStorageType.conciseHelpText",
      "Seleccione el tipo de almacenamiento preferido"},
    {"QuickInstallUI.cbxStorageType.extendedHelpText",
      "Seleccione el tipo de almacenamiento preferido, Sistema de Archivos o "+
      "Gestión Automática de Almacenamiento (ASM)."},
    {"QuickInstallUI.cbxCharacterType.conciseHelpText",
      "Seleccione el tipo de carácter preferido"},
    {"QuickInstallUI.cbxCharacterType.extendedHelpText",
      "Seleccione el tipo de carácter preferido, Juego de Caracteres por Defecto "+
      "o Juego de Caracteres Unicode"},
    /*
     * RAC specific
     */
     {"QuickInstallUI.txtRacOneServiceName.conciseHelpText",
      "Proporcione un nombre de servicio para Oracle RAC One Node."},
    {"QuickInstallUI.txtRacOneServiceName.extendedHelpText",
      "El nombre de servicio de Oracle RAC One Node lo utilizan las aplicaciones "+
      "para conectar con una base de datos de RAC One Node."},
    //Multitenant specific
    {"QuickInstallUI.txtPDBName.conciseHelpText","Indique un nombre para la base de datos de conexión."},
                    {"QuickInstallUI.txtPDBName.extendedHelpText",
      "Debe ser único en la base de datos de contenedor. "+
      "Se utilizará para crear un nuevo servicio por defecto para la base de datos de conexión."},
      {"QuickInstallUI.chxCDB.conciseHelpText",
      "Casilla de control para crear la base de datos como una base de datos del contenedor."},
                    {"QuickInstallUI.chxCDB.extendedHelpText",
      "Seleccione esta casilla de control para crear la base de datos como una base de datos del contenedor."},
                    //End of Multitenant specific
    { "InstallLocationPane.cbxOracleBases.conciseHelpText",
      "Proporcione la ubicación base de todos los productos Oracle"},
    { "InstallLocationPane.cbxOracleBases.extendedHelpText",
      "El directorio base de Oracle es el directorio para todos los productos de Oracle."},
    { "InstallLocationPane.cbxSoftwareLoc.conciseHelpText",
      "Proporcione la ubicación en la que copiar los binarios del producto"},
    {"InstallLocationPane.cbxSoftwareLoc.extendedHelpText",
      "Proporcione una ubicación vacía para copiar los binarios del producto."},
    //InstallOptions specific
    { "InstallOptionsUI.rdoCreateDB.conciseHelpText",
      "Cree una nueva base de datos"},
    { "InstallOptionsUI.rdoCreateDB.extendedHelpText",
      "Seleccione esta opción para crear una base de datos una vez instalado el producto."},
    { "InstallOptionsUI.rdoSoftwareOnly.conciseHelpText",
      "Copie sólo los binarios del producto"},
    { "InstallOptionsUI.rdoSoftwareOnly.extendedHelpText",
      "Este modo de instalación necesita menos tiempo. "+
      "Sólo instalar los binarios de Oracle Database."},
    { "InstallOptionsUI.rdoUpgrade.conciseHelpText",
      "Actualizar Base de Datos"},
    {"InstallOptionsUI.rdoUpgrade.extendedHelpText",
      "Seleccione esta opción para actualizar una base de datos de una versión anterior."},
    //Inventory specific:Start
    {"InventoryUI.textInventoryDir.conciseHelpText",
     "Directorio que contiene los archivos de inventario"},
    {"InventoryUI.textInventoryDir.extendedHelpText",
     "Todos los productos Oracle instalados en el servidor utilizan la misma "+
     "ubicación de inventario (oraInventory)."},
    {"InventoryUI.comboGroupName.conciseHelpText",
     "Especifique el grupo de oraInventory"},
    {"InventoryUI.comboGroupName.extendedHelpText",
     "Los miembros de este grupo tienen privilegios para escribir en el directorio de inventario de Oracle (oraInventory)."},
    //Inventory specific:End
    {"InstallTypeUI.rdoTypicalInstall.conciseHelpText",
      "Seleccione esta opción para realizar una instalación básica"},
    {"InstallTypeUI.rdoTypicalInstall.extendedHelpText",
      "Esta opción tiene un juego de valores por defecto seleccionado para la instalación."},
    {"InstallTypeUI.rdoAdvancedInstall.conciseHelpText",
      "Seleccione esta opción para especificar los detalles de configuración."},
    {"InstallTypeUI.rdoAdvancedInstall.extendedHelpText",
      "Esta opción permite al usuario seleccionar valores de configuración específicos."},
    //DBEdition specific
    { "DBEditionUI.rdoEnterpriseEdition.conciseHelpText",
      "Instalar Base de Datos para Enterprise"},
    {"DBEditionUI.rdoEnterpriseEdition.extendedHelpText",
      "Seleccione esta opción para realizar la instalación de la Enterprise Edition de la base de datos"},
    { "DBEditionUI.rdoStandardEdition.conciseHelpText",
      "Instalar Base de Datos con Funciones Estándar"},
    { "DBEditionUI.rdoStandardEdition.extendedHelpText",
      "Seleccione esta opción para la instalación de base de datos Standard Edition Two"},
    { "DBEditionUI.rdoPersonalEdition.conciseHelpText",
      "Instalar Base de Datos para Uso Personal"},
    { "DBEditionUI.rdoPersonalEdition.extendedHelpText",
      "Seleccione esta opción para realizar la instalación de la Personal Edition de la base de datos"},
    { "DBEditionUI.rdoStandardEditionOne.conciseHelpText",
      "Instalar Oracle Standard Edition One"},
    {"DBEditionUI.rdoStandardEditionOne.extendedHelpText",
      "Seleccione esta opción para instalar la base de datos Standard Edition One"},
    //ConfigurationType specific
    {"ConfigurationTypeUI.rdoGeneralPurpose.conciseHelpText",
      "Instalar Base de Datos de Uso General"},
    {"ConfigurationTypeUI.rdoGeneralPurpose.extendedHelpText",
      "Seleccione esta opción para instalar una base de datos inicial de uso general."},
    {"ConfigurationTypeUI.rdoDataWarehousing.conciseHelpText",
      "Base de datos para almacenes de datos "},
    { "ConfigurationTypeUI.rdoDataWarehousing.extendedHelpText",
      "Seleccione esta opción para instalar una base de datos inicial"+
      " optimizada para aplicaciones de almacenes de datos."},
    // DBIdentifier specific
    {"DBIdentifierUI.txtGDB.conciseHelpText",
      "Indique un nombre para la base de datos global."},
    { "DBIdentifierUI.txtGDB.extendedHelpText",
      "Una base de datos se identifica como única mediante el nombre de la base de datos global."},
    { "DBIdentifierUI.txtSID.conciseHelpText",
      "Proporcione un identificador del sistema Oracle"},
    { "DBIdentifierUI.txtSID.extendedHelpText",
      "El identificador del sistema (SID) define el nombre de una instancia de Oracle Database."},
    { "DBIdentifierUI.txtRACOneService.conciseHelpText",
      "Proporcione un nombre de servicio para Oracle RAC One Node."},
    { "DBIdentifierUI.txtRACOneService.extendedHelpText",
      "El nombre de servicio de Oracle RAC One Node lo utilizan las aplicaciones"+
      " para conectar con una base de datos de RAC One Node."},
      //Multitenant specific
    {"DBIdentifierUI.txtPDBName.conciseHelpText",
      "Indique un nombre para la base de datos de conexión."},
    { "DBIdentifierUI.txtPDBName.extendedHelpText",
      "Debe ser único en la base de datos de contenedor."+
      " Se utilizará para crear un nuevo servicio por defecto para la base de datos de conexión."},
    { "DBIdentifierUI.chxCDB.conciseHelpText",
      "Casilla de control para crear la base de datos como una base de datos del contenedor."},
    { "DBIdentifierUI.chxCDB.extendedHelpText",
       "Seleccione esta casilla de control para crear la base de datos como una base de datos del contenedor."},
    // End of multitenant specific
    // Server Pools
    { "RACDBTypeSelectionUI.txtSrvrPlNm.conciseHelpText",
      "Nombre del Pool de Servidores"},
    { "RACDBTypeSelectionUI.txtSrvrPlNm.extendedHelpText",
      "Especifique un nombre para el nuevo pool de servidores."},
    { "RACDBTypeSelectionUI.spinSrvrPlCd.conciseHelpText",
      "Cardinalidad"},
    { "RACDBTypeSelectionUI.spinSrvrPlCd.extendedHelpText",
      "Especifique el número de servidores para el nuevo pool de servidores."},
    // ConfigurationOptions specific
    { "ConfigurationOptionsUI.txtPercentage.conciseHelpText",
      "Proporcione un porcentaje de memoria"},
    { "ConfigurationOptionsUI.txtPercentage.extendedHelpText",
      "Proporcione el porcentaje del total de memoria física que se va a asignar."},
    { "ConfigurationOptionsUI.rdoChooseCharset.conciseHelpText",
      "Seleccione el juego de caracteres"},
    { "ConfigurationOptionsUI.rdoChooseCharset.extendedHelpText",
      "Seleccione el juego de caracteres de la lista de juegos de caracteres para esta base de datos."},
    { "ConfigurationOptionsUI.rdoDefaultCharset.conciseHelpText",
      "Seleccione el juego de caracteres por defecto"},
    { "ConfigurationOptionsUI.rdoDefaultCharset.extendedHelpText",
      "Seleccione el juego de caracteres para esta base de datos según los valores de idioma del sistema operativo."},
    { "ConfigurationOptionsUI.rdoUnicodeCharset.conciseHelpText",
      "Seleccione el juego de caracteres Unicode"},
    { "ConfigurationOptionsUI.rdoUnicodeCharset.extendedHelpText",
      "Seleccione esta opción para almacenar varios grupos de idiomas."},
    {"ConfigurationOptionsUI.chxCreateSampleSchema.conciseHelpText",
      "Seleccione la base de datos con los esquemas"},
    {"ConfigurationOptionsUI.chxCreateSampleSchema.extendedHelpText",
      "Seleccione esta opción para crear una base de datos inicial con esquemas de ejemplo."},
    {"ConfigurationOptionsUI.chbxAutoMemMgmtOptn.conciseHelpText",
      "Activar Gestión Automática de Memoria."},
    {"ConfigurationOptionsUI.chbxAutoMemMgmtOptn.extendedHelpText",
      "Selecciones esta opción para activar la gestión automática de memoria"},
    //Storage Options Specific
    {"StorageOptionsUI.rdoFileSystem.conciseHelpText",
      "Seleccione el almacenamiento del sistema de archivos"},
    {"StorageOptionsUI.rdoFileSystem.extendedHelpText",
      "Seleccione esta opción para utilizar el sistema de archivos para el "+
      "almacenamiento de base de datos."},
    { "StorageOptionsUI.rdoASM.conciseHelpText",
      "Seleccione el almacenamiento de ASM"},
    {"StorageOptionsUI.rdoASM.extendedHelpText",
      "Seleccione esta opción para utilizar Oracle Automatic Storage Management."},
    { "StorageOptionsUI.txtFileLocation.conciseHelpText",
      "Proporcione la ubicación del sistema de archivos"},
    {"StorageOptionsUI.txtFileLocation.extendedHelpText",
      "Oracle recomienda que cambie la ruta de acceso por defecto seleccionada por Oracle Universal Installer."},
    // Database Schema Passwords Specific
    {"SchemaPasswordUI.rdoDifferentPasswords.conciseHelpText",
      "Especifique contraseñas diferentes"},
    {"SchemaPasswordUI.rdoDifferentPasswords.extendedHelpText",
      "Seleccione esta opción para introducir una contraseña diferente para cada cuenta que aparece en la tabla."},
    {"SchemaPasswordUI.rdoSamePasswords.conciseHelpText",
      "Especifique la misma contraseña"},
    {"SchemaPasswordUI.rdoSamePasswords.extendedHelpText",
      "Seleccione esta opción para introducir la misma contraseña para todas las cuentas que aparecen en la tabla."},
    { "SchemaPasswordUI.txtPassword.conciseHelpText",
      "Introducir Contraseña"},
    {"SchemaPasswordUI.txtPassword.extendedHelpText",
      "Introduzca una contraseña para todas las cuentas que aparecen en la tabla."},
    { "SchemaPasswordUI.txtConfirmPasswd.conciseHelpText",
      "Confirmar Contraseña"},
    {"SchemaPasswordUI.txtConfirmPasswd.extendedHelpText",
      "Vuelva a introducir la contraseña en este campo para todas las cuentas que aparecen en la tabla."},
    {"SchemaPasswordUI.txtSysPassword.conciseHelpText",
      "Introduzca una contraseña para el usuario SYS"},
    {"SchemaPasswordUI.txtSysPassword.extendedHelpText",
      "Introduzca la contraseña para el usuario SYS"},

    // Management Options Specific
    {"ManagementOptionsUI.chxCloudControl.conciseHelpText",
      "Utilice un agente de Cloud Control existente para gestionar la base de datos."},
    {"ManagementOptionsUI.chxCloudControl.extendedHelpText",
      "Active esta casilla de verificación si desea utilizar un agente de Cloud Control existente."},
    {"ManagementOptionsUI.txtAdminPasswd.conciseHelpText",
      "Especifique la contraseña de administrador de Enterprise Manager."},
    {"ManagementOptionsUI.txtAdminPasswd.extendedHelpText",
      "Especifique la contraseña de administrador de Enterprise Manager."},
    {"ManagementOptionsUI.txtAdminUser.conciseHelpText",
      "Especifique el usuario de Enterprise Manager."},
    {"ManagementOptionsUI.txtAdminUser.extendedHelpText",
      "Especifique el usuario de Enterprise Manager."},
    {"ManagementOptionsUI.txtOMSHost.conciseHelpText",
      "Especifique el host de OMS"},
    {"ManagementOptionsUI.txtOMSHost.extendedHelpText",
      "Especifique el host de OMS."},
    {"ManagementOptionsUI.txtOMSPort.conciseHelpText",
      "Especifique el puerto de OMS."},
    {"ManagementOptionsUI.txtOMSPort.extendedHelpText",
      "Especifique el puerto de OMS."},
    {"ManagementOptionsUI.txtASMSNMPPasswd.conciseHelpText",
      "Especifique la contraseña del usuario ASMSNMP"},
    {"ManagementOptionsUI.txtASMSNMPPasswd.extendedHelpText",
      "Se necesita la contraseña de usuario ASMSNMP para que Cloud Control pueda supervisar la instancia de ASM."},

    // Recovery and Backup Server
    {"RecoveryBackupUI.chbxEnableBackup.conciseHelpText",
      "Activar Recuperación para Base de Datos"},
    {"RecoveryBackupUI.chbxEnableBackup.extendedHelpText",
      "Seleccione si desea activar la recuperación de la base de datos."},
    {"RecoveryBackupUI.radioFileStorage.conciseHelpText",
      "Utilice el sistema de archivos para la recuperación de la base de datos."},
    {"RecoveryBackupUI.radioFileStorage.extendedHelpText",
      "Seleccione si desea utilizar un sistema de archivos para la "+
      "recuperación de la base de datos o si desea utilizar otra opción. "},
    {"RecoveryBackupUI.radioASMStorage.conciseHelpText",
      "Utilice Oracle ASM para la recuperación de la base de datos."},
    {"RecoveryBackupUI.radioASMStorage.extendedHelpText",
      "Seleccione ASM u otra opción que utilizar para la recuperación de la base de datos. "},
    {"RecoveryBackupUI.textRecoveryStorage.conciseHelpText",
      "Especifique la ubicación de la recuperación de la base de datos"},
    {"RecoveryBackupUI.textRecoveryStorage.extendedHelpText",
      "Los archivos relacionados con la recuperación de la base de datos se almacenan en este directorio."},

    //Contextual help texts for UI labels inside RadioButtons specific to DBTypeSelectionUI:start
    { "DBTypeSelectionUI.rdbRACInstall.conciseHelpText",
      "Instalar Base de Datos en un Cluster"},
    { "DBTypeSelectionUI.rdbRACInstall.extendedHelpText",
      "Realice la instalación de la base de datos de Oracle RAC en los nodos seleccionados miembros del cluster."},
    { "DBTypeSelectionUI.rdbRACOneInstall.conciseHelpText",
      "Instalar Base de Datos en un Cluster"},
    { "DBTypeSelectionUI.rdbRACOneInstall.extendedHelpText",
      "Realice la instalación de la base de datos de Oracle RAC One Node en los nodos seleccionados miembros del cluster."},
    { "DBTypeSelectionUI.rdbSIInstall.conciseHelpText",
      "Instalar Base de Datos en el Host Local"},
    { "DBTypeSelectionUI.rdbSIInstall.extendedHelpText",
      "Seleccione una instalación de base de datos local para realizar una instalación de base de datos de instancia única en el nodo actual."},
    //Contextual help texts for UI labels inside RadioButtons specific to DBTypeSelectionUI:end
    //Privilege Operating System Groups
    {"PrivilegedOSGroupsUI.OSDBA.conciseHelpText",
      "Otorgue privilegios SYSDBA a un grupo del sistema operativo (OSDBA)"},
    {"PrivilegedOSGroupsUI.OSDBA.extendedHelpText",
      "Los privilegios SYSDBA son necesarios para crear una base de datos "+
      "con autenticación del sistema operativo; por ejemplo, dba."},
    {"PrivilegedOSGroupsUI.OSOPER.conciseHelpText",
      "Otorgue privilegios SYSOPER a un grupo (OSOPER)."},
    {"PrivilegedOSGroupsUI.OSOPER.extendedHelpText",
      "Los privilegios SYSOPER se otorgan a miembros del grupo de OSOPER."},
    {"PrivilegedOSGroupsUI.OSBACKUP.conciseHelpText",
      "Otorgue privilegios SYSBACKUP a un grupo (OSBACKUPDBA)."},
    {"PrivilegedOSGroupsUI.OSBACKUP.extendedHelpText",
      "Los privilegios SYSBACKUP se otorgan a los miembros del grupo OSBACKUPDBA."},
      {"PrivilegedOSGroupsUI.OSDG.conciseHelpText",
      "Otorgue privilegios SYSDG a un grupo (OSDGDBA)."},
    {"PrivilegedOSGroupsUI.OSDG.extendedHelpText",
      "Los privilegios SYSDG se otorgan a los miembros del grupo OSDGDBA."},
       {"PrivilegedOSGroupsUI.OSKM.conciseHelpText",
      "Otorgue privilegios SYSKM a un grupo (OSKMDBA)."},
    {"PrivilegedOSGroupsUI.OSKM.extendedHelpText",
      "Los privilegios SYSKM se otorgan a los miembros del grupo OSKMDBA."},
      //Contextual help texts for SystemClassUI:start
    { "SystemClassUI.rdoDesktopClass.conciseHelpText",
      "Clase Escritorio"},
    { "SystemClassUI.rdoDesktopClass.extendedHelpText",
      "Seleccione esta opción para una instalación simple por defecto de la base de datos."},
    { "SystemClassUI.rdoServerClass.conciseHelpText",
      "Clase Servidor"},
    { "SystemClassUI.rdoServerClass.extendedHelpText",
      "Las opciones de configuración incluyen Oracle RAC, ASM, copia de "+
      "seguridad y recuperación, así como integración con Grid Control, "+
      "entre otras."},
      //Contextual help texts for SystemClassUI:end
    //start:ContextualHelpTexts for AutoUpdatesOptionsPane
      {"AutoUpdatesOptionsPane.rdoMyOracleSupport.conciseHelpText",
      "Seleccione esta opción para descargar actualizaciones."},
    {"AutoUpdatesOptionsPane.rdoMyOracleSupport.extendedHelpText",
      "Seleccione esta opción para descargar actualizaciones."},
    {"AutoUpdatesOptionsPane.rdoOffline.conciseHelpText",
      "Seleccione esta opción para usar las actualizaciones descargadas."},
    {"AutoUpdatesOptionsPane.rdoOffline.extendedHelpText",
      "Seleccione esta opción para usar las actualizaciones descargadas."},
    {"AutoUpdatesOptionsPane.rdoSkipUpdates.conciseHelpText",
      "Seleccione esta opción para saltar las actualizaciones."},
    {"AutoUpdatesOptionsPane.rdoSkipUpdates.extendedHelpText",
      "Seleccione esta opción para saltar las actualizaciones."},
    {"AutoUpdatesOptionsPane.txtMOSUserName.conciseHelpText",
      "Proporcione su nombre de usuario de My Oracle Support."},
    {"AutoUpdatesOptionsPane.txtMOSUserName.extendedHelpText",
      "Proporcione su nombre de usuario de My Oracle Support."},
    {"AutoUpdatesOptionsPane.txtMOSPassword.conciseHelpText",
      "Proporcione su contraseña de My Oracle Support."},
    {"AutoUpdatesOptionsPane.txtMOSPassword.extendedHelpText",
      "Proporcione su contraseña de My Oracle Support."},
    {"AutoUpdatesOptionsPane.txtDownloadLocation.conciseHelpText",
      "Proporcione la ubicación de las actualizaciones descargadas."},
    {"AutoUpdatesOptionsPane.txtDownloadLocation.extendedHelpText",
      "Proporcione la ubicación de las actualizaciones descargadas."},

    //end:ContextualHelpTexts for AutoUpdatesOptionsPane
    //Start:ContextualHelpTexts for UpdatesListPane
    {"UpdatesListPane.chxApplyUpdates.conciseHelpText",
      "Seleccione esta opción para aplicar todas las actualizaciones."},
    {"UpdatesListPane.chxApplyUpdates.extendedHelpText",
      "Seleccione esta opción para aplicar todas las actualizaciones."},
    {"UpdatesListPane.txtDownloadLocation.conciseHelpText",
      "Proporcione una ubicación en la que descargar todas las actualizaciones."},
    {"UpdatesListPane.txtDownloadLocation.extendedHelpText",
      "Proporcione una ubicación en la que descargar todas las actualizaciones."},

    //End:ContextualHelpTexts for UpdatesListPane
    // ContextualHelpTexts for WindowsSecureOptionPane:Start
    {"WindowsSecureOptionPane.jRadioBtnExistingUser.conciseHelpText",
      "Utilice la credencial de usuario existente."},
    {"WindowsSecureOptionPane.jRadioBtnExistingUser.extendedHelpText",
      "Seleccione esta opción para utilizar la credencial de usuario existente para el usuario del directorio raíz de Oracle."},
    {"WindowsSecureOptionPane.jRadioBtnNewUser.conciseHelpText",
      "Crear nuevo usuario."},
    {"WindowsSecureOptionPane.jRadioBtnNewUser.extendedHelpText",
      "Seleccione esta opción para crear un nuevo usuario local de Windows que se utilice como usuario de directorio raíz de Oracle."},
    {"WindowsSecureOptionPane.jRadioBtnBuiltInUser.conciseHelpText",
      "Usar Cuenta Incorporada."},
    {"WindowsSecureOptionPane.jRadioBtnBuiltInUser.extendedHelpText",
      "Seleccione esta opción para utilizar la cuenta de usuario de Windows incorporada para el usuario del directorio raíz de Oracle."},
    {"WindowsSecureOptionPane.jTxtFldExistingUserName.conciseHelpText",
      "Proporcione un nombre de usuario existente."},
    {"WindowsSecureOptionPane.jTxtFldExistingUserName.extendedHelpText",
      "Proporcione un nombre de usuario existente."},
    {"WindowsSecureOptionPane.txtExistingUserPassword.conciseHelpText",
      "Proporcione una contraseña de usuario existente."},
    {"WindowsSecureOptionPane.txtExistingUserPassword.extendedHelpText",
      "Proporcione una contraseña de usuario existente."},
    {"WindowsSecureOptionPane.jTxtFldNewUserName.conciseHelpText",
      "Proporcione un nuevo nombre de usuario."},
    {"WindowsSecureOptionPane.jTxtFldNewUserName.extendedHelpText",
      "Proporcione un nuevo nombre de usuario."},
    {"WindowsSecureOptionPane.txtNewUserPassword.conciseHelpText",
      "Proporcione una nueva contraseña."},
    {"WindowsSecureOptionPane.txtNewUserPassword.extendedHelpText",
      "Proporcione una nueva contraseña."},
    {"WindowsSecureOptionPane.txtConfirmPassword.conciseHelpText",
      "Confirme la nueva contraseña de usuario."},
    {"WindowsSecureOptionPane.txtConfirmPassword.extendedHelpText",
      "Confirme la nueva contraseña de usuario."},
    // ContextualHelpTexts for WindowsSecureOptionPane:End
    // ContextualHelpTexts for Root Configuration Method Pane:Start
    {"RootConfigurationMethodPane.rdoUseRoot.conciseHelpText",
      "Utilice la credencial de usuario \"root\"."},
    {"RootConfigurationMethodPane.rdoUseRoot.extendedHelpText",
     "Seleccione esta opción con el fin de utilizar la credencial de "+
      "usuario \"root\" para ejecutar scripts raíz de forma automática."},
    {"RootConfigurationMethodPane.rootPassword.conciseHelpText",
      "Contraseña de usuario raíz."},
    {"RootConfigurationMethodPane.rootPassword.extendedHelpText",
      "Proporcione la contraseña de usuario raíz."},
    {"RootConfigurationMethodPane.rdoUseSudo.conciseHelpText",
      "Usar Programa Sudo"},
    {"RootConfigurationMethodPane.rdoUseSudo.extendedHelpText",
     "Seleccione esta opción para utilizar el programa Sudo para ejecutar "+
      "scripts raíz de forma automática."},
    {"RootConfigurationMethodPane.txtSudoPath.conciseHelpText",
      "Ruta de acceso del programa Sudo."},
    {"RootConfigurationMethodPane.txtSudoPath.extendedHelpText",
      "Proporcione la ubicación del programa Sudo que se ha configurado en el sistema."},
    {"RootConfigurationMethodPane.btnBrowseSudoPath.conciseHelpText",
      "Botón Examinar"},
    {"RootConfigurationMethodPane.btnBrowseSudoPath.extendedHelpText",
      "Haga clic en el botón para seleccionar la ubicación del programa "+
      "Sudo mediante FileChooser."},
    {"RootConfigurationMethodPane.sudoPassword.conciseHelpText",
      "Contraseña de Usuario de Sudo"},
    {"RootConfigurationMethodPane.sudoPassword.extendedHelpText",
     "Proporcione una contraseña que pueda utilizarse para "+
      "ejecutar el script raíz mediante el programa Sudo."},
    {"RootConfigurationMethodPane.rdoUsePB.conciseHelpText",
      "Usar Power Broker"},
    {"RootConfigurationMethodPane.rdoUsePB.extendedHelpText",
      "Seleccione esta opción para utilizar el programa Power Broker para "+
      "ejecutar scripts raíz de forma automática."},
    {"RootConfigurationMethodPane.txtPBPath.conciseHelpText",
      "Ruta de acceso al programa Power Broker."},
    {"RootConfigurationMethodPane.txtPBPath.extendedHelpText",
      "Proporcione la ubicación del programa Power Broker que se ha "+
      "configurado en el sistema."},
    {"RootConfigurationMethodPane.btnBrowsePBPath.conciseHelpText",
      "Botón Examinar"},
    {"RootConfigurationMethodPane.btnBrowsePBPath.extendedHelpText",
      "Haga clic en el botón para seleccionar la ubicación del programa "+
      "Power Broker mediante FileChooser."},
    {"RootConfigurationMethodPane.pbPassword.conciseHelpText",
      "Contraseña para Power Broker."},
    {"RootConfigurationMethodPane.pbPassword.extendedHelpText",
      "Proporcione una contraseña que se pueda utilizar para ejecutar "+
      "el script raíz mediante el programa Power Broker."},
    {"RootConfigurationMethodPane.cbxRunConfigScripts.conciseHelpText",
      "Ejecuta automáticamente los scripts de configuración."},
    {"RootConfigurationMethodPane.cbxRunConfigScripts.extendedHelpText",
      "Seleccione esta opción para permitir que Installer pueda realizar "+
      "operaciones relacionadas con el usuario \"root\" de forma automática."},
    {"RootConfigurationMethodPane.txtSudoUser.conciseHelpText",
        "Nombre de usuario de Sudo."},
    {"RootConfigurationMethodPane.txtSudoUser.extendedHelpText",
     "Especifique el usuario que tenga privilegios para "+
      "ejecutar los scripts raíz utilizando el programa Sudo."},
    {"RootConfigurationMethodPane.txtPBUser.conciseHelpText",
      "Nombre de usuario de Power Broker."},
    {"RootConfigurationMethodPane.txtPBUser.extendedHelpText",
     "Especifique el usuario que tenga privilegios para "+
     "ejecutar los scripts raíz utilizando el programa Power Broker."},
    // ContextualHelpTexts for Root Configuration Method Pane:End
  };

  /**
  * Method returning Object[][] of contents
  */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this when it first needs a key and builds its lookup index from the
    // returned pairs, so this method is not called again for each getString. The table is returned
    // directly rather than copied, and the same array backs every lookup for the life of the
    // bundle. A key missing from the table makes lookup continue in any parent bundle that
    // getBundle set. If no bundle in the chain has the key, getString throws
    // MissingResourceException.
    return contents;
  }
}
