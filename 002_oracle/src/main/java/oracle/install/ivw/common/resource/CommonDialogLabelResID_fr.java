/*
 * Supplies French text for installer dialogs as a fixed table of key/value pairs that the standard
 * Java resource bundle mechanism reads. The table holds several kinds of text: plain labels,
 * longer prompts, progress and error messages, and names of configuration assistants keyed by
 * dotted identifiers. It also holds four labels whose keys are computed from root-configuration
 * method constants. Nothing here runs on its own. The bundle loader asks for the table through
 * getContents on the first lookup, turns it into a map, and answers every later lookup from that
 * map.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;
import oracle.install.ivw.common.bean.RootConfigurationSettings;

/**
 * The _fr suffix on the class name lets ResourceBundle.getBundle pick this class when the
 * requested locale is French. A key that is absent from this table is resolved through the parent
 * bundles that getBundle links into the chain, so only keys needing French text have to appear
 * here. Renaming the class or moving its package breaks that match. The French text would then no
 * longer be found, and lookups would be answered by the parent chain instead.
 */
public class CommonDialogLabelResID_fr extends ListResourceBundle
{
    /**
     * Each row is a pair of key, then value. ListResourceBundle casts the key to String and throws
     * NullPointerException if either element is null, and when two rows share a key the later row
     * replaces the earlier one. The four rows keyed by ResourceKey.value are evaluated at class
     * initialization, so each call must yield a non-null String distinct from the literal keys.
     * Values that carry a {0} placeholder double their apostrophes, as java.text.MessageFormat
     * expects; a lone apostrophe there would open a quoted section and hide the placeholder. The
     * three browse labels differ only in which letter follows the ampersand.
     */
    static final Object [][] mesgKey =
       {
       		{"S_TEST_MSG0", "Vous avez saisi une option non valide."},	
            {"S_TEST_MSG1", "\n\nL''outil a détecté que le répertoire d''origine Oracle Home, {0}, a été enlevé.\n\n"},
            
       		{"INSTALL_COMMON_INVENTORY_DLG_TITLE", "Indiquer le répertoire de l'inventaire et le groupe du système d'exploitation"},
       		{"INSTALL_COMMON_INVENTORY_DLG_PROMPT", "Vous allez procéder à votre première installation sur cet hôte. Indiquez le répertoire des fichiers de métadonnées d''installation (par exemple, les fichiers journaux d''installation). Ce répertoire est appelé \"répertoire de l''inventaire\". Le programme d''installation définit automatiquement des sous-répertoires afin que chaque produit contienne des données d''inventaire. Le sous-répertoire de chaque produit requiert généralement {0} kilo-octets d''espace disque."},
       		{"INSTALL_COMMON_INVENTORY_DLG_INV_LOCATION_LABEL", "Répertoire &de l'inventaire :"},
       		{"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT", "Indiquez un groupe du système d'exploitation dont les membres disposent d'un droit d'accès en écriture sur le répertoire d'inventaire (oraInventory)."},
       		{"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_PROMPT2", "Les membres du groupe du système d'exploitation suivant (groupe principal) disposeront de droits d'accès en écriture sur le répertoire d'inventaire (oraInventory)."},
       		{"INSTALL_COMMON_INVENTORY_DLG_OS_GROUPS_LABEL", "Nom de &groupe oraInventory :"},

       		{"INSTALL_COMMON_BROWSE_BUTTON_LABEL", "Pa&rcourir..."},
       		{"INSTALL_COMMON_BROWSE_BUTTON_LABEL2", "Parc&ourir..."},
       		{"INSTALL_COMMON_BROWSE_BUTTON_LABEL3", "Parco&urir..."},
       		{"INSTALL_COMMON_CHOOSE_DIRECTORY_LABEL", "Sélectionner un répertoire"},
       		{"INSTALL_COMMON_CHOOSE_FILE_LABEL", "Sélectionner un fichier"},
       		{"INSTALL_COMMON_SELECT_LABEL", "Sélectionner"},

       		{"PRODUCT_LANGUAGE_LABEL", "Sélection de la langue"},
       		{"PRODUCT_LANGUAGE_DEC_PROMPT", "Sélectionnez les langues dans lesquelles le produit sera exécuté."},

       		{"PRODUCT_LANGUAGE_AVAILABLE_LANGUAGES_LABEL", "L&angues disponibles :"},
       		{"PRODUCT_LANGUAGE_SELECTED_LANGUAGES_LABEL", "La&ngues sélectionnées :"},

       		{"INSTALL_COMMON_ORACLE_BASE_LABEL", "Répertoire de base &Oracle Base :"},
       		{"INSTALL_COMMON_ORACLE_BASE_LABEL2", "Répertoire de base Oracle Base"},
            {"INSTALL_COMMON_ORACLE_HOME_LOCATION_LABEL", "Emplacement du répertoire d'origine Oracle Home"},
            {"INSTALL_COMMON_ORACLE_HOME_NAME_LABEL", "Nom du répertoire d'origine Oracle Home"},
            {"INSTALL_COMMON_STORAGE_LOCATION_LABEL", "Emplacement de stockage"},
            
       		{"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SOFTWARE_LOCATION", "Emp&lacement du logiciel :"},
       		{"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORAHOME_DESC", "Spécifiez un emplacement pour stocker les fichiers de logiciel Oracle. Ce répertoire est appelé répertoire d'origine Oracle Home. Les utilisateurs contrôlent entièrement cet emplacement. Modifiez l'emplacement par défaut en en indiquant un autre ou en sélectionnant un répertoire d'origine Oracle Home existant."},
       		{"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_INSTALL_LOCATION", "Emplacement d'installation"},
       		{"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_ORABASE_DESC", "Spécifiez un emplacement de base pour stocker tous les fichiers de logiciel Oracle et les fichiers de configuration. Ce répertoire est appelé répertoire de base Oracle Base. Chaque propriétaire Oracle doit avoir un répertoire de base Oracle Base distinct. Par défaut, les fichiers de logiciel et de base de données sont triés par version et par nom de base de données dans le répertoire de base Oracle Base."},
       		{"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_OFS_DESC", "Placer le logiciel sur le système de fichiers Oracle (OFS)"},
       		{"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT_PATH", "Sélectionner un chemin"},
       		
       		{"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_BASE_BROWSE", "Pa&rcourir..."},
       		{"INSTALL_COMMON_INSTALL_LOCATION_DLG_ORACLE_HOME_BROWSE", "Parco&urir..."},
       		{"INSTALL_COMMON_INSTALL_LOCATION_DLG_LABEL_SELECT", "Sélectionner"},

       		{"CHECK_CVU_FRAMEWORK", "Vérification de la configuration pour les validations du programme d'installation"},

       		{"ComponentSelectionPane.btnResetDefaults.text", "&Rétablir les valeurs par défaut"},
       		{"ComponentSelectionPane.btnSlectAll.text", "&Sélectionner tout"},
       		{"ComponentSelectionPane.btnDeSlectAll.text", "&Désélectionner tout"},
       		{"ComponentSelectionPane.compTable.column.compName", "Nom de composant"},
       		{"ComponentChooser.title.text", "Choisir des composants"},
       		{"ComponentSelectionPane.btnOK.text", "&OK"},
       		{"ComponentSelectionPane.btnCancel.text", "Annuler"},
       		{"oracle.assistants.netca.client.NETCA", "Assistant Configuration Oracle Net"},
       		{"oracle.assistants.netca.client.NETCA_DEINST", "Assistant Configuration Oracle Net - Script de désinstallation"},
       		{"oracle.ntoramts.MTS", "Services Oracle pour Microsoft Transaction Server"},
       		{"oracle.assistants.server.DBCA", "Assistant Configuration de base de données Oracle"},
       		{"oracle.assistants.server.DBUA", "Assistant Mise à niveau Oracle Database"},
       		{"oracle.crs.WINCRS", "Assistant Configuration d'Oracle Clusterware"},
       		{"oracle.crs.ONSCA", "Assistant Configuration d'Oracle Notification Server"},
       		{"oracle.crs.OIFCFG", "Assistant de configuration des interconnexions entre noeuds privées Oracle"},
       		{"oracle.crs.WINCRS_DEINSTALL", "Outil de désinstallation d'Oracle Clusterware pour Windows"},
       		{"oracle.crs.WINCRS_UPGRADE", "Outil de mise à niveau Oracle Clusterware pour Windows"},
       		{"oracle.crs.CVU", "Utilitaire de vérification de cluster Oracle"},
       		{"oracle.crs.ASMCA", "Assistant Configuration d'Automatic Storage Management"},
       		{"oracle.crs.IPMICA", "Assistant Configuration IPMI"},
       		{"oracle.has.crs.WINROOT", "Configuration Grid Infrastructure"},
            {"oracle.has.common.CSSCONFIG", "Configuration du service de synchronisation de cluster"},
            {"oracle.has.common.CSSCONFIG_DEINSTALL", "Désinstaller Oracle Cluster Synchronization Service"},
       		{"oracle.crs.EMCPUPGRADE",  "Utilitaire de mise à niveau de la configuration Enterprise Manager"},
       		{"oracle.crs.MGMTDB", "Base de données de gestion Grid Infrastructure"},
       		{"oracle.crs.MGMTCA", "Assistant Configuration de la base de données de gestion"},
       		{"oracle.crs.InvUpdatePlugin", "Mettre à jour l'inventaire"},
       		
            {"COMP_MATRIX_WAIT_MESSAGE", "Vérification de la compatibilité du produit..."},
            {"ProductLanguagePane.statusControl.text", "Extraction des langues disponibles..."},
            {"InstallLocationValidator.statusControl.text", "Vérification de l'emplacement indiqué sur les noeuds distants..."},
            {"BaseInstallLocationValidator.statusControl.text", "Validation de l'emplacement indiqué..."},
            
            {"EndOfInstallMessage.Note", "Remarque :"},
            {"SSHSetupPane.lblUsername.text", "Nom utilisateur &OS :"},
            {"SSHSetupPane.lblUnixPassword.text", "Mot de &passe OS :"},
            {"SSHSetupPane.btnSetupSSH.text", "Confi&gurer"},
            {"SSHSetupPane.btnTestSSH.text", "&Tester"},
            {"SSHSetupPane.chkReuseKeys.text", "Réutiliser les &clés publiques et privées existant dans le répertoire d'origine Oracle Home utilisateur"},
            {"SSHSetupPane.chkSharedHome.text", "Le répertoire d'origine Oracle Home utilisateur est parta&gé par les noeuds sélectionnés"},
            {"SSHSetupToggleButton.text", "&Connectivité SSH..."},
            {"SSHConnectivity.error.invalidPassword", "Mot de passe non fourni. Les comptes verrouillés et les comptes sans mot de passe ne sont pas pris en charge."},
           {"SSHConnectivity.error.sharedHome", "Le répertoire d'origine Oracle Home utilisateur n'est pas partagé. Désélectionnez cette case pour indiquer que ce répertoire d'origine Oracle Home n'est pas partagé."},
            
            {"INSTALL_COMMON_FINISH_PAGE_INSTALLATION", "installation"},
            {"INSTALL_COMMON_FINISH_PAGE_UPGRADE", "mise à niveau"},
            {"INSTALL_COMMON_FINISH_PAGE_CONFIGURATION", "configuration"},
            
            {"WindowsSecureOptionPane.declineSecureOptionDesc.text","&Refuser l'option sécurisée. Tous les services seront installés et exécutés en tant qu'utilisateur système."},
            {"WindowsSecureOption.ExistingUser.text", "Employer l'utilisateur Windows e&xistant"},
            {"WindowsSecureOption.CreateUser.text", "&Créer un utilisateur Windows"},
            {"WindowsSecureOption.UserName.text", "Nom &utilisateur :"},
            {"WindowsSecureOption.Password.text", "M&ot de passe :"},
            {"WindowsSecureOption.ConfirmPassword.text", "C&onfirmer le mot de passe :"},
            {"WindowsSecureOption.NewUserName.text", "Nom utilisat&eur :"},
            {"WindowsSecureOption.NewPassword.text", "Mot de p&asse :"},
            {"WindowsSecureOption.BuiltInUser.text", "Utiliser un compte in&tégré Windows"},
            {"Password.Prompt.Text", "\nSaisissez le mot de passe utilisateur du répertoire d'origine Oracle Home : "},
            {"WindowsSecureOption.NewUser.prompt.text", "Les privilèges de connexion Windows sont refusés à l'utilisateur nouvellement créé."},
            {"winsecurity.decline.warning.text", "Vous avez sélectionné l'utilisation d'un compte intégré pour la configuration du répertoire d'origine Oracle Home. Oracle vous recommande d'indiquer un compte utilisateur Windows disposant de privilèges limités pour installer et configurer un répertoire d'origine Oracle Home sécurisé. Voulez-vous continuer ?"},
            {"WindowsSecureOptionPane.lblPageDesc.text", "Indiquez un compte utilisateur Windows disposant de privilèges limités pour installer et configurer un répertoire d'origine Oracle Home sécurisé."},
            {"ACFS.waitingPanel.text", "Extraction des informations sur le système de fichiers de cluster ASM..."},
            
            {"RootConfigurationMethodPane.page.description.text", "Pendant la configuration du logiciel, certaines opérations doivent être exécutées en tant qu'utilisateur root. Vous pouvez faire exécuter ces opérations automatiquement par le programme d'installation en indiquant des entrées pour l'une des options ci-dessous."},
            {"RootConfigurationMethodPane.rdoUseRoot.text", "Utiliser les informations d'identification et de &connexion de l'utilisateur root"},
            {"RootConfigurationMethodPane.lblRootPassword.text", "&Mot de passe :"},
            {"RootConfigurationMethodPane.rdoUseSudo.text", "Utiliser S&udo"},
            {"RootConfigurationMethodPane.lblSudoPath.text", "Chemin du pro&gramme :"},
            {"RootConfigurationMethodPane.lblSudoPassword.text", "M&ot de passe :"},
            {"RootConfigurationMethodPane.rdoUsePB.text", "Utiliser Power &Broker"},
            {"RootConfigurationMethodPane.lblPBPath.text", "&Chemin du programme :"},
            {"RootConfigurationMethodPane.lblPBPassword.text", "Mot &de passe :"},
            {"RootConfigurationMethodPane.cbxRunConfigScripts.text", "Exécuter &automatiquement les scripts de configuration"},
            {"RootConfigurationMethodPane.btnBrowsePBPath.text", "P&arcourir..."},
            {"RootConfigurationMethodPane.btnBrowseSudoPath.text", "Pa&rcourir..."},
            {"RootConfigurationMethodPane.lblSudoUser.text", "Nom &utilisateur :"},
            {"RootConfigurationMethodPane.lblPBUser.text", "No&m utilisateur :"},
            {"ROOT_CONFIGURATION_METHOD_DESC", "Configuration de l'exécution des scripts racine"},
            {ResourceKey.value(RootConfigurationSettings.ConfigMethod.ROOT), "Informations d'identification et de connexion de l'utilisateur root"},
            {ResourceKey.value(RootConfigurationSettings.ConfigMethod.SUDO), "Programme Sudo"},
            {ResourceKey.value(RootConfigurationSettings.ConfigMethod.PB), "PowerBroker"},
            {ResourceKey.value(RootConfigurationSettings.ConfigMethod.DEFAULT), "Configuration manuelle"},
            
            {"ADDNODE_JOB_DESCRIPTION", "Configuration d'ajout de noeuds Oracle"},
            {"AddNodeSetupJob.description", "Préparer la configuration"},
            {"ADDNODE_FINISH_PAGE_MESSAGE", "ajout de noeuds"},
            {"ADDNODE_WINDOWS_PROMPT_FOR_ROOTSRIPT", "Vous devez exécuter les scripts suivants sur les noeuds répertoriés."},
            {"EXCEPTION_DETAILS", "Détails de l'exception :"},
            {"PrivilegedOSGroupsPane.multiLblListenerName.text", "Vous devez indiquer un nom utilisateur à faibles privilèges pour la configuration du processus d'écoute de noeud sur le noeud."},
            {"PrivilegedOSGroupsPane.lblListenerName.text", "Entrez le nom utilisateur du processus d'écoute de noeud :"},
       };
    
    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle calls this lazily, on
     * the first key lookup or key listing, and builds its own map from the result once. Changes
     * made to the array after that point are not seen by a bundle instance that has already
     * loaded.
     */
    @Override
    public Object[][] getContents()
    {
        // The same table comes back on every call. If the table were empty, the bundle would have
        // no keys of its own. Every lookup would then pass to the parent chain, ending in
        // MissingResourceException when no bundle in the chain defines the key.
        return mesgKey;
    }
}
