/*
 * Supplies the French wording of the short and long help texts for controls on the database
 * upgrade and move wizard pages, as a locale-specific resource bundle. Its only data is a static
 * two-column table of key and text pairs. getContents hands that table to ListResourceBundle,
 * which on the first lookup copies every pair into its own map and then answers getString or
 * getObject from that map. Every key follows one scheme: a page name, a control name, and either
 * conciseHelpText or extendedHelpText. A caller can therefore build both keys for a control from
 * the same prefix, and each control normally has one text of each kind.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * When ResourceBundle.getBundle is asked for this package's InlineHelpResource base name with a
 * French locale, the _fr suffix lets it select this class. A key absent here is then sought in a
 * parent bundle, if one exists for that base name. A lookup that no bundle in the chain satisfies
 * throws MissingResourceException rather than returning null. getBundle creates the class
 * reflectively, so it needs the public no-argument constructor that the implicit default
 * constructor provides. Adding a constructor with parameters and no no-argument one would stop it
 * from loading.
 */
public class InlineHelpResource_fr extends ListResourceBundle
{
  /**
   * Each row holds exactly two elements: a String key at index 0 and its displayed text at index
   * 1. ListResourceBundle casts the first element to String, so a key of another type fails with
   * ClassCastException when the map is built. A null key or text fails there with
   * NullPointerException. Row order does not affect lookup, and if a key appeared twice, the later
   * row would silently replace the earlier one. The compiler turns the backslash-u escapes into
   * accented characters, and a backslash-quote inside a text yields a literal quote, as in the
   * global name example. For instance, MoveDataFilesPage.txtSID.conciseHelpText maps to the short
   * label for the system identifier field.
   */
  private static final Object[][] contents = {
     /** Move Data files page */
   {"MoveDataFilesPage.txtSID.conciseHelpText", "Identificateur de base de donn\u00e9es syst\u00e8me"},
   {"MoveDataFilesPage.txtSID.extendedHelpText", "Une base de donn\u00e9es est r\u00e9f\u00e9renc\u00e9e par au moins une instance Oracle qui est identifi\u00e9e de fa\u00e7on unique sur cet ordinateur."},
   {"MoveDataFilesPage.txtGDBName.conciseHelpText", "Nom global de base de donn\u00e9es"},
   {"MoveDataFilesPage.txtGDBName.extendedHelpText", "Une base de donn\u00e9es Oracle est identifi\u00e9e de fa\u00e7on unique par un nom global de base de donn\u00e9es sous la forme \"nom.domaine\"."},
   {"MoveDataFilesPage.strgTypeComboBox.conciseHelpText", "S\u00e9lectionner l'option de stockage"},
   {"MoveDataFilesPage.strgTypeComboBox.extendedHelpText", "S\u00e9lectionnez l'option de stockage pour les fichiers de base de donn\u00e9es."},
   {"MoveDataFilesPage.strgTypeFRAComboBox.conciseHelpText", "S\u00e9lectionner l'option de stockage"},
   {"MoveDataFilesPage.strgTypeFRAComboBox.extendedHelpText", "S\u00e9lectionnez l'option de stockage pour la zone de r\u00e9cup\u00e9ration rapide."},
   {"MoveDataFilesPage.txtFRA.conciseHelpText", "Zone de r\u00e9cup\u00e9ration rapide"},
   {"MoveDataFilesPage.txtFRA.extendedHelpText", "La zone de r\u00e9cup\u00e9ration rapide constitue un emplacement de disque centralis\u00e9 pour les fichiers de r\u00e9cup\u00e9ration et de sauvegarde."},
   {"MoveDataFilesPage.mappingFileLocRBtn.conciseHelpText", "Emplacement du fichier de mapping"},
   {"MoveDataFilesPage.mappingFileLocRBtn.extendedHelpText", "Utilisez cette option si vous voulez sp\u00e9cifier un emplacement diff\u00e9rent pour les fichiers de base de donn\u00e9es."},
   {"MoveDataFilesPage.mvFRACheckBox.conciseHelpText", "Zone de r\u00e9cup\u00e9ration rapide"},
   {"MoveDataFilesPage.mvFRACheckBox.extendedHelpText", "D\u00e9placez la zone de r\u00e9cup\u00e9ration rapide vers un nouvel emplacement."},
   {"MoveDataFilesPage.mvDataFilesCheckBox.conciseHelpText", "D\u00e9placer les fichiers de base de donn\u00e9es"},
   {"MoveDataFilesPage.mvDataFilesCheckBox.extendedHelpText", "D\u00e9placez les fichiers de base de donn\u00e9es vers un autre emplacement lors de la mise \u00e0 niveau."},
   {"MoveDataFilesPage.txtDataFilesLoc.conciseHelpText", "Emplacement commun de fichiers de donn\u00e9es"},
   {"MoveDataFilesPage.txtDataFilesLoc.extendedHelpText", "S\u00e9lectionnez cette option afin d'utiliser un emplacement commun pour tous les fichiers de donn\u00e9es."},
   {"MoveDataFilesPage.txtMappingFileLoc.conciseHelpText", "Emplacement du fichier de mapping"},
   {"MoveDataFilesPage.txtMappingFileLoc.extendedHelpText", "Vous pouvez modifier le fichier de mapping \u00e9chantillon g\u00e9n\u00e9r\u00e9 dans l'emplacement de journalisation."},
   {"MoveDataFilesPage.useOMFCheckBox.conciseHelpText", "Utiliser Oracle Managed Files"},
   {"MoveDataFilesPage.useOMFCheckBox.extendedHelpText", "Oracle Managed Files permet de simplifier la gestion de base de donn\u00e9es."},
   {"MoveDataFilesPage.commonLocRBtn.conciseHelpText", "Emplacement commun de fichiers de donn\u00e9es"},
   {"MoveDataFilesPage.commonLocRBtn.extendedHelpText", "S\u00e9lectionnez cette option afin d'utiliser un emplacement commun pour tous les fichiers de donn\u00e9es."},
   {"MoveDataFilesPage.spinFRASize.conciseHelpText", "Taille de la zone de r\u00e9cup\u00e9ration rapide"},
   {"MoveDataFilesPage.spinFRASize.extendedHelpText", "Indiquez la taille de la zone de r\u00e9cup\u00e9ration rapide. Il est recommand\u00e9 d'utiliser une taille standard 2 fois sup\u00e9rieure \u00e0 celle des fichiers de base de donn\u00e9es."},
   /** Operations page */
   {"OperationsPage.migrateDBrb.conciseHelpText", "D\u00e9placer la base de donn\u00e9es Oracle"},
   {"OperationsPage.migrateDBrb.extendedHelpText", "D\u00e9placer la base de donn\u00e9es Oracle \u00e0 partir d'une autre base de donn\u00e9es Oracle de version 12.1."},
   {"OperationsPage.upgradeDBrb.conciseHelpText", "Mettre \u00e0 jour Oracle Database"},
   {"OperationsPage.upgradeDBrb.extendedHelpText", "Mettre \u00e0 niveau la base de donn\u00e9es Oracle \u00e0 partir d'une base de donn\u00e9es Oracle de version ant\u00e9rieure."},
     /** Upgrade Options page */
   {"UpgradeOptionsPage.recompileCheckBox.conciseHelpText", "Recompiler les objets non valides"},
   {"UpgradeOptionsPage.recompileCheckBox.extendedHelpText", "Recompilez les objets non valides \u00e0 la fin de la mise \u00e0 niveau."},
   {"UpgradeOptionsPage.statisticsCheckBox.conciseHelpText", "Collecter des statistiques"},
   {"UpgradeOptionsPage.statisticsCheckBox.extendedHelpText", "Collectez des statistiques sur les objets fixes apr\u00e8s la mise \u00e0 niveau."},
   {"UpgradeOptionsPage.tzUpgradeCheckBox.conciseHelpText", "Mettre \u00e0 niveau le fuseau horaire"},
   {"UpgradeOptionsPage.tzUpgradeCheckBox.extendedHelpText", "Mettez \u00e0 niveau le fuseau horaire avec les donn\u00e9es d'horodatage lors de la mise \u00e0 niveau."},
   {"UpgradeOptionsPage.offlineCheckBox.conciseHelpText", "D\u00e9finir les tablespaces des utilisateurs sur le mode lecture seule"},
   {"UpgradeOptionsPage.offlineCheckBox.extendedHelpText", "D\u00e9finissez les tablespaces n'\u00e9tant pas utilis\u00e9s par les sch\u00e9mas fournis par Oracle sur le mode lecture seule avant la mise \u00e0 niveau."},
   {"UpgradeOptionsPage.txtDiagDestLoc.conciseHelpText", "Destination de diagnostic"},
   {"UpgradeOptionsPage.txtDiagDestLoc.extendedHelpText", "Vous pouvez modifier la destination de diagnostic lors de la mise \u00e0 niveau."},
   {"UpgradeOptionsPage.txtAuditDestLoc.conciseHelpText", "Destination d'audit"},
   {"UpgradeOptionsPage.txtAuditDestLoc.extendedHelpText", "Vous pouvez modifier la destination d'audit de la base de donn\u00e9es lors de la mise \u00e0 niveau."},
     /** Custom Scripts Page */
   {"CustomScriptsPage.txtBeforeScriptsLoc.conciseHelpText", "Scripts personnalis\u00e9s avant la mise \u00e0 niveau"},
   {"CustomScriptsPage.txtBeforeScriptsLoc.extendedHelpText", "Indiquez les scripts SQL que l'assistant DBUA doit ex\u00e9cuter avant la mise \u00e0 niveau."},
   {"CustomScriptsPage.txtAfterScriptsLoc.conciseHelpText", "Scripts personnalis\u00e9s apr\u00e8s la mise \u00e0 niveau"},
   {"CustomScriptsPage.txtAfterScriptsLoc.extendedHelpText", "Indiquez les scripts SQL que l'assistant DBUA doit ex\u00e9cuter apr\u00e8s la mise \u00e0 niveau."},
      /** Backup and Restore Page */
   {"BackupRestorePage.backuprb.conciseHelpText", "Sauvegarde RMAN"},
   {"BackupRestorePage.backuprb.extendedHelpText", "Utilisez les sauvegardes RMAN pour restaurer la base de donn\u00e9es en cas d'\u00e9chec de la mise \u00e0 niveau."},
   {"BackupRestorePage.nothingrb.conciseHelpText", "Ne pas r\u00e9aliser de sauvegarde"},
   {"BackupRestorePage.nothingrb.extendedHelpText", "Vous devez r\u00e9cup\u00e9rer la base de donn\u00e9es manuellement, sans l'aide de l'assistant DBUA, en cas d'\u00e9chec de la mise \u00e0 niveau."},
   {"BackupRestorePage.createBackuprb.conciseHelpText", "Cr\u00e9er une sauvegarde RMAN"},
   {"BackupRestorePage.createBackuprb.extendedHelpText", "Cr\u00e9ez une sauvegarde RMAN hors ligne \u00e0 l'emplacement sp\u00e9cifi\u00e9."},
   {"BackupRestorePage.existBackuprb.conciseHelpText", "Sauvegarde RMAN existante"},
   {"BackupRestorePage.existBackuprb.extendedHelpText", "Utilisez la sauvegarde RMAN existante la plus r\u00e9cente \u00e0 des fins de restauration en cas d'\u00e9chec de la mise \u00e0 niveau."},
   {"BackupRestorePage.txtBackupLoc.conciseHelpText", "Emplacement de sauvegarde"},
   {"BackupRestorePage.txtBackupLoc.extendedHelpText", "Emplacement de la sauvegarde RMAN devant \u00eatre cr\u00e9\u00e9e par l'assistant DBUA."},
   {"BackupRestorePage.grprb.conciseHelpText", "Utiliser le point de restauration garanti"},
   {"BackupRestorePage.grprb.extendedHelpText", "Utilisez le m\u00e9canisme Flashback \u00e0 l'aide d'un point de restauration garanti (GRP) pour effectuer une restauration en cas d'\u00e9chec de la mise \u00e0 niveau. Disponible uniquement si la journalisation Flashback est activ\u00e9e."},
   {"BackupRestorePage.createGRPrb.conciseHelpText", "Cr\u00e9er un point de restauration garanti"},
   {"BackupRestorePage.createGRPrb.extendedHelpText", "Cr\u00e9ez un point de restauration garanti."},
   {"BackupRestorePage.existGRPrb.conciseHelpText", "Utiliser le point de restauration garanti existant"},
   {"BackupRestorePage.existGRPrb.extendedHelpText", "S\u00e9lectionnez un point de restauration garanti existant \u00e0 utiliser en cas d'\u00e9chec de la mise \u00e0 niveau."},
      /** Move Database Options Page */
   {"MoveDatabaseOptionsPage.txtDiagnosticDest.conciseHelpText", "Destination de diagnostic"},
   {"MoveDatabaseOptionsPage.txtDiagnosticDest.extendedHelpText", "Mettez \u00e0 jour la destination de diagnostic lors du d\u00e9placement de votre base de donn\u00e9es vers un nouveau r\u00e9pertoire d'origine Oracle Home."},
   {"MoveDatabaseOptionsPage.txtAuditDest.conciseHelpText", "Destination d'audit"},
   {"MoveDatabaseOptionsPage.txtAuditDest.extendedHelpText", "Mettez \u00e0 jour la destination d'audit de la base de donn\u00e9es lors du d\u00e9placement de cette derni\u00e8re vers un nouveau r\u00e9pertoire d'origine Oracle Home."},
   {"MoveDatabaseOptionsPage.txtCustomScripts.conciseHelpText", "Scripts personnalis\u00e9s"},
   {"MoveDatabaseOptionsPage.txtCustomScripts.extendedHelpText", "Indiquez les scripts SQL que l'assistant DBUA doit ex\u00e9cuter apr\u00e8s le d\u00e9placement de la base de donn\u00e9es vers un nouveau r\u00e9pertoire d'origine Oracle Home."},
      /** Select Database Page */
   {"SelectDatabasePage.txtWinUsrName.conciseHelpText", "Nom utilisateur du r\u00e9pertoire d'origine Oracle Home"},
   {"SelectDatabasePage.txtWinUsrName.extendedHelpText", "Utilisateur du r\u00e9pertoire d'origine Oracle Home sous le nom duquel les services Windows pour la base de donn\u00e9es seront ex\u00e9cut\u00e9s dans le r\u00e9pertoire d'origine Oracle Home cible."},
   {"SelectDatabasePage.pwdWinPasswd.conciseHelpText", "Mot de passe de l'utilisateur du r\u00e9pertoire d'origine Oracle Home"},
   {"SelectDatabasePage.pwdWinPasswd.extendedHelpText", "Entrez le mot de passe de l'utilisateur du r\u00e9pertoire d'origine Oracle Home."},
   {"SelectDatabasePage.pwdWinPasswdDisable.conciseHelpText", "Mot de passe de l'utilisateur du r\u00e9pertoire d'origine Oracle Home"},
   {"SelectDatabasePage.pwdWinPasswdDisable.extendedHelpText", "Le mot de passe de l'utilisateur de r\u00e9pertoire d'origine Oracle Home a \u00e9t\u00e9 extrait du portefeuille s\u00e9curis\u00e9."},
      /** Management Options Page */
   {"ManagementOptionPage.cbxConfEmExpress.conciseHelpText", "Configurer Enterprise Manager (EM) Database Express"},
   {"ManagementOptionPage.txtWalletPwd.conciseHelpText", "Mot de passe de portefeuille"},
   {"ManagementOptionPage.txtConfirmPwd.conciseHelpText", "Confirmer le mot de passe"},
   {"ManagementOptionPage.cbxRegisterGridControl.conciseHelpText", "S'inscrire aupr\u00e8s d'Enterprise Manager (EM) Cloud Control"},
   {"ManagementOptionPage.txtOmsHost.conciseHelpText", "H\u00f4te OMS"},
   {"ManagementOptionPage.txtOmsPort.conciseHelpText", "Port OMS"},
   {"ManagementOptionPage.txtAdminUsername.conciseHelpText", "Nom utilisateur de l'administrateur EM"},
   {"ManagementOptionPage.txtAdminPwd.conciseHelpText", "Mot de passe de l'administrateur EM"},
   {"ManagementOptionPage.txtDBSnmpPasswd.conciseHelpText", "Mot de passe DBSNMP"},
   {"ManagementOptionPage.cbxConfEmExpress.extendedHelpText", "EM Database Express est un produit de gestion de base de donn\u00e9es Web int\u00e9gr\u00e9 \u00e0 la base de donn\u00e9es Oracle."},
   {"ManagementOptionPage.txtWalletPwd.extendedHelpText", "Mot de passe de portefeuille"},
   {"ManagementOptionPage.txtConfirmPwd.extendedHelpText", "Confirmer le mot de passe"},
   {"ManagementOptionPage.cbxRegisterGridControl.extendedHelpText", "Ajoute une base de donn\u00e9es et les entit\u00e9s associ\u00e9es comme un processus d'\u00e9coute, une instance ASM et un clusterware en tant que cibles g\u00e9r\u00e9es dans EM Cloud Control."},
   {"ManagementOptionPage.txtOmsHost.extendedHelpText", "Nom d'h\u00f4te du serveur EM Management Server"},
   {"ManagementOptionPage.txtOmsPort.extendedHelpText", "Num\u00e9ro de port du serveur EM Management Server."},
   {"ManagementOptionPage.txtAdminUsername.extendedHelpText", "Nom de l'administrateur EM disposant de privil\u00e8ges pour ajouter des cibles dans EM Cloud Control."},
   {"ManagementOptionPage.txtAdminPwd.extendedHelpText", "Mot de passe de l'administrateur EM disposant de privil\u00e8ges pour ajouter des cibles dans EM Cloud Control."},
   {"ManagementOptionPage.txtDBSnmpPasswd.extendedHelpText", "Mot de passe de l'utilisateur DBSNMP permettant d'ajouter une cible de base de donn\u00e9es dans EM Cloud Control."},
   };

   /**
    * Implements the abstract hook of ListResourceBundle. ListResourceBundle calls this hook when
    * it first needs its lookup map, not on every getString call. Rows added to or changed in the
    * returned array after that first load are therefore not seen by this bundle instance. The
    * declared type must stay Object[][], with each inner array holding a key then a value. A
    * differently shaped row, such as one with a single element, would throw
    * ArrayIndexOutOfBoundsException during that first load. That failure would make every lookup
    * on the bundle fail, not just the lookup for the faulty row.
    */
   @Override
   public Object[][]   getContents() {
      // Returns the static field itself rather than a copy. Every instance of this bundle, and
      // every caller of getContents, therefore shares one array. A caller that wrote into it would
      // change the rows that any bundle instance created later loads into its map. Instances whose
      // maps were already built would keep the old texts, so two instances could answer the same
      // key differently. Nothing in this class writes to the array after class initialisation.
      return contents;
   }
}
