/*
 * Supplies French display text for the wizard's pages, table columns, validation results, backup
 * choices, file-location errors and completion messages, stored as key-to-string pairs. Java's
 * resource bundle machinery serves these pairs when a French locale is requested. On the first
 * lookup, the runtime calls getContents once and copies the static table into a map. It then
 * answers every getString or getObject call by key from that map. A key missing here is looked up
 * in the parent bundle of the same base name, so this table only needs the keys it translates.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the locale suffix _fr to the base bundle
 * name. The class name and package must therefore stay in step with the base bundle for French
 * users to receive these strings. Extending ListResourceBundle leaves getContents as the only
 * method to supply. The inherited handleGetObject and getKeys work from the map built out of its
 * rows, and getKeys also includes the parent bundle's keys.
 */
public class WizardResourceBundle_fr extends ListResourceBundle
{
  /**
   * Kept public and without parameters because the default bundle loader creates the bundle
   * reflectively through a public no-argument constructor. Making it non-public or giving it
   * required parameters would stop getBundle from loading this class. French lookups would then
   * fall through to another candidate bundle or the parent.
   */
  public WizardResourceBundle_fr()
  {
  }

  /**
   * ListResourceBundle calls this the first time a key or the key set is requested. It copies the
   * rows into a map that it keeps for the life of this bundle instance, so later changes to the
   * array are not seen by an instance that has already loaded. Each row must hold a String key at
   * index 0 and a non-null value at index 1. A null key or null value throws NullPointerException
   * while the map is being built. When a key appears in more than one row, the value from the
   * later row is the one the map keeps.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // is built from the same rows.
    return contents;
  }

  static Object[][] contents = {
                                     {"LABEL_DESC1", "\n\n\n" +
                                      "L'assistant Mise \u00e0 niveau de base de donn\u00e9es (DBUA) vous guide de mani\u00e8re interactive tout au long du processus de mise \u00e0 niveau de votre base de donn\u00e9es Oracle vers Oracle Database 12c version 1 (12.1)."},
                                     {"LABEL_DESC2", "\n\n" +
                                      "Il permet de mettre \u00e0 niveau les versions majeures d'Oracle Database qui sont prises en charge pour la mise \u00e0 niveau directe. L'assistant DBUA peut \u00e9galement servir \u00e0 mettre \u00e0 niveau des bases de donn\u00e9es cr\u00e9\u00e9es \u00e0 l'aide de n'importe quelle \u00e9dition d'Oracle Database, y compris Oracle Express Edition (Oracle XE)."},
                                     {"LABEL_DESC3", "\n\n" +
                                      "Il peut \u00e9galement \u00eatre utilis\u00e9 pour d\u00e9placer une base de donn\u00e9es Oracle \u00e0 partir d'un autre r\u00e9pertoire d'origine Oracle Home de la m\u00eame version.\n\n\n"},
                                     {"LABEL_DESC",     "S\u00e9lectionnez l'op\u00e9ration que vous voulez effectuer :"},
                                     {"LABEL_UPGRADE_DB", "Mettre \u00e0 jour Oracle Database"},
                                     {"LABEL_MIGRATE_DB", "D\u00e9placer une base de donn\u00e9es \u00e0 partir d'un autre " +
                                      "r\u00e9pertoire d'origine Oracle Home de version 12.1"},
                                     {"LABEL_ORACLE_HOME", "R\u00e9pertoire d'origine Oracle Home cible"},
                                     {"LABEL_SELECT_DB", "S\u00e9lectionner une base de donn\u00e9es"},
                                     {"LABEL_TARGET_ORACLE_HOME", "R\u00e9pertoire d'origine Oracle Home cible"},
                                     {"LABEL_TARGET_ORACLE_HOME_VERSION", "Version du r\u00e9pertoire d'origine Oracle Home cible"},
                                     {"LABEL_SOURCE_ORACLE_HOME", "R\u00e9pertoire d'origine Oracle Home source"},
                                     {"LABEL_SOURCE_ORACLE_HOME_VERSION", "Version du r\u00e9pertoire d'origine Oracle Home source"},
                                     {"LABEL_SELECT",   "S\u00e9lectionner"},
                                     {"LABEL_NAME_SID", "Nom/SID"},
                                     {"LABEL_VERSION",  "Version"},
                                     {"LABEL_DB_STATUS", "Statut"},
                                     {"LABEL_TYPE",     "Type"},
                                     {"DB_TYPE_SI", "Instance unique"},
                                     {"DB_TYPE_SIHA", "Oracle Restart"},
                                     {"DB_TYPE_RAC",    "RAC"},
                                     {"DB_TYPE_RACONE", "RAC One"},
                                     {"DB_STATUS_UP", "D\u00e9marr\u00e9"},
                                     {"DB_STATUS_DOWN", "Arr\u00eat\u00e9"},
                                     {"LABEL_PASSWORD", "Mot de passe"},
                                     {"LABEL_PASSWORD_TITLE", "Indiquer des informations d'identification et de connexion"},
                                     {"LABEL_WINDOWS_SER_USER", "Nom utilisateur du r\u00e9pertoire d'origine Oracle Home"},
                                     {"LABEL_SYSDBA_USER_NAME", "Nom utilisateur SYSDBA"},
                                     {"SHOW_TYPE_ALL", "Tout"},
                                     {"SHOW_TYPE_WARNING_AND_FAILURE", "Avertissement et \u00e9chec"},
                                     {"SHOW_TYPE_FAILURE_ONLY", "Echec uniquement"},
                                     {"ACTION_FIX", "R\u00e9parer"},
                                     {"ACTION_IGNORE", "Ignorer"},
                                     {"ACTION_REVALIDATE", "Revalider"},
                                     {"LABEL_SHOW", "Afficher"},
                                     {"LABEL_SET_ACTION", "Action d\u00e9finie"},
                   {"LABEL_VALIDATION", "Validation"},
                   {"LABEL_STATUS", "Gravit\u00e9"},
                   {"LABEL_FIXABLE", "R\u00e9parable"},
                   {"LABEL_ACTION", "Action"},
                   {"ABEL_VALIDATION_RESULT", "R\u00e9sultats de la validation"},
                   {"LABEL_VALIDATION_DETAIL", "D\u00e9tails de validation"},
                   {"LABEL_CHECK_AGAIN", "V\u00e9rifier \u00e0 nouveau"},
                   {"LABEL_FIX_CHECK", "Appliquer l'action"},
                   {"STATUS_SUCCESS", "Succ\u00e8s"},
                   {"STATUS_WARNING", "Avertissement"},
                   {"STATUS_FAILURE", "Echec"},
                   {"STATUS_ALERT", "Alerte"},
                   {"FIXABLE_YES", "Oui"},
                   {"FIXABLE_NO", "Non"},
                   {"FIXUP_STAGE_VALIDATION", "Maintenant"},
                   {"FIXUP_STAGE_PREUPGRADE", "Pr\u00e9-mise \u00e0 niveau"},
                   {"FIXUP_STAGE_POSTUPGRADE", "Post-mise \u00e0 niveau"},
                   {"FIXUP_DETAIL_DESC", "Correction"},
                   {"FIXUP_DETAIL_STATUS", "Statut"},
                   {"FIXUP_DETAIL_OUTPUT", "Sortie"},
                   {"RUN_PRE_UPGRADE_UTILITY", "Ex\u00e9cuter l'utilitaire \u00e0 ex\u00e9cuter avant la mise \u00e0 niveau..."},
                   {"TITLE_PRE_UPGRADE_UTILITY", "V\u00e9rifications de l'utilitaire \u00e0 ex\u00e9cuter avant la mise \u00e0 niveau"},
                   {"TITLE_RAC_DB_CHECK", "V\u00e9rifications de la mise \u00e0 niveau de base de donn\u00e9es RAC"},
                   {"RUN_RAC_HOME_CHECK", "Ex\u00e9cuter la v\u00e9rification du r\u00e9pertoire d'origine Oracle Home RAC..."},
                   {"RUN_RAC_LSNR_CHECK", "Ex\u00e9cuter la v\u00e9rification du processus d'\u00e9coute RAC..."},
                   {"RUN_RAC_DB_CHECK", "Ex\u00e9cuter la v\u00e9rification de la base de donn\u00e9es RAC..."},
                   {"TITLE_DB_UPGRADE_CHECK", "V\u00e9rifications de mise \u00e0 niveau de base de donn\u00e9es"},
                   {"RUN_DB_OPTION_CHECK", "Ex\u00e9cuter la v\u00e9rification des options de base de donn\u00e9es..."},
                   {"RUN_UPGRADE_PERMISSION_CHECK", "Ex\u00e9cuter la v\u00e9rification des droits d'acc\u00e8s de mise \u00e0 niveau..."},
                   {"RUN_HOME_OWNER_CHECK", "Ex\u00e9cuter la v\u00e9rification du propri\u00e9taire du r\u00e9pertoire d'origine Oracle Home..."},
                   {"RUN_SUPPORTED_VERSION_CHECK", "Ex\u00e9cuter la v\u00e9rification de la prise en charge de la version de mise \u00e0 niveau..."},
                   {"RUN_ASM_UPGRADE_FEASIBLE_CHECK", "Ex\u00e9cuter la v\u00e9rification de la possibilit\u00e9 de la mise \u00e0 niveau d'ASM..."},
                   {"NEED_HANDLE_ERR_WARN", "Les erreurs et les avertissements suivants doivent \u00eatre trait\u00e9s :"},
                   {"NEED_HANDLE_ERR", "Les erreurs suivantes doivent \u00eatre trait\u00e9es :"},
                   {"NEED_HANDLE_WARN", "Les avertissements suivants doivent \u00eatre trait\u00e9s :"},
                   {"DETAIL_WINDOW_TITLE", "D\u00e9tails de validation"},
                   {"DETAIL_WINDOW_CLOSE", "Fermer"},
                   {"DETAIL", "D\u00e9tails : "},
                   {"CAUSE", "Cause : "},
                   {"ACTION", "Action : "},
                   {"EXPECTED", "Attendu : "},
                   {"ACTUAL", "R\u00e9el : "},
                   {"LABEL_METHOD", "Parall\u00e9lisme de mise \u00e0 niveau"},
                   {"LABEL_OPTION", "Options de mise \u00e0 niveau"},
                   {"LABEL_TIMEZONE", "Mise \u00e0 niveau du fuseau horaire"},
                   {"LABEL_SCRIPTS", "Scripts SQL personnalis\u00e9s"},
                   {"LABEL_LOCATION", "Emplacements de fichier"},
                   {"LABEL_PARALLELISM", "S\u00e9lectionner un parall\u00e9lisme de mise \u00e0 niveau :"},
                   {"LABEL_PARALLELISM_RECOMPILE", "        S\u00e9lectionner un parall\u00e9lisme de recompilation :"},
                   {"LABEL_STATISTICS", "Collecter des statistiques avant la mise \u00e0 niveau"},
                   {"LABEL_OFFLINE", "D\u00e9finir les tablespaces des utilisateurs sur le mode lecture seule lors de la mise \u00e0 niveau"},
                   {"LABEL_RECOMPILE", "Recompiler les objets non valides au cours de la post-mise \u00e0 niveau"},
                   {"LABEL_ARCHIVELOG", "Maintenir le journal d'archivage activ\u00e9 lors de la mise \u00e0 niveau"},
                   {"LABEL_TIMEZONE_UPGRADE", "Mettre \u00e0 niveau les donn\u00e9es de fuseau horaire"},
                   {"LABEL_BEFORE_UPGRADE", "Avant la mise \u00e0 niveau"},
                   {"LABEL_AFTER_UPGRADE", "Apr\u00e8s la mise \u00e0 niveau"},
                   {"LABEL_BROWSE", "Parcourir"},
                   {"LABEL_DIAGDEST", "Destination de diagnostic"},
                   {"LABEL_AUDITDEST", "Destination du fichier d'audit"},
                   {"LABEL_SCRIPTDESC", "Indiquez les scripts SQL personnalis\u00e9s \u00e0 ex\u00e9cuter avant et/ou apr\u00e8s la mise \u00e0 niveau :"},
                   {"LABEL_BACKUP_RESTORE", "S\u00e9lectionnez une option afin de r\u00e9cup\u00e9rer la base de donn\u00e9es en cas de probl\u00e8me de mise \u00e0 niveau :"},
                   {"LABEL_GRP", "Utiliser le mode Flashback et le point de restauration garanti"},
                   {"LABEL_BACKUP", "Utiliser la sauvegarde RMAN"},
                   {"LABEL_NOTHING", "Je dispose de ma propre strat\u00e9gie de sauvegarde et de restauration"},
                   {"LABEL_CREATE_GRP", "Cr\u00e9er un point de restauration garanti"},
                   {"LABEL_EXIST_GRP", "Utiliser le point de restauration garanti existant"},
                   {"LABEL_CREATE_BACKUP", "Cr\u00e9er une sauvegarde RMAN hors ligne"},
                   {"LABEL_BACKUP_LOC", "Emplacement de sauvegarde"},
                   {"LABEL_EXIST_BACKUP", "Utiliser la sauvegarde RMAN existante"},
                   {"LABEL_RESTORE_LOC", "Emplacement du script de restauration"},
                   {"LABEL_RESTORE_SCRIPT", "Afficher/modifier le script de restauration"},
                   {"LABEL_BACKUP_TS", "Horodatage de la derni\u00e8re sauvegarde RMAN : "},
                   {"OK_BUTTON", "OK"},
                   {"CANCEL_BUTTON", "Annuler"},
                   {"MORE_DETAILS", "plus de d\u00e9tails"},
                   {"SPECIFY_BACKUP_LOCATION", "Indiquez l'emplacement de sauvegarde"},
                   {"SPECIFY_ABSOLUTE_PATH", "Le chemin sp\u00e9cifi\u00e9 \"{0}\" est relatif. Indiquez un chemin absolu"},
                   {"MIGRATION_COMPLETION_MESSAGE", "La mise \u00e0 niveau est termin\u00e9e. Cliquez sur \"OK\" pour en voir les r\u00e9sultats."},
                   {"DB_MOVE_COMPLETION_MESSAGE", "Le d\u00e9placement de la base de donn\u00e9es est termin\u00e9. Cliquez sur \"OK\" pour visualiser les r\u00e9sultats de l'op\u00e9ration."},
                   {"UPGRADE_COMPLETION_MESSAGE", "La mise \u00e0 niveau est termin\u00e9e. Cliquez sur \"{0}\" pour en voir les r\u00e9sultats."},
                   {"DATABASE_MOVE_COMPLETION_MESSAGE", "Le d\u00e9placement de la base de donn\u00e9es est termin\u00e9. Cliquez sur \"{0}\" pour visualiser les r\u00e9sultats de l''op\u00e9ration."},
                   {"LABEL_FRA_SIZE", "Taille de la zone de r\u00e9cup\u00e9ration rapide"},
                   {"LABEL_FRA_LOCATION", "Emplacement de la zone de r\u00e9cup\u00e9ration rapide"},
                   {"LABEL_MAPPING_FILE_LOCATION", "Fichier de mapping "},
                   {"LABEL_COMMON_DATABASE_FILES_LOCATION", "Utiliser un emplacement commun pour tous les fichiers de base de donn\u00e9es"},
                   {"LABEL_MOVE_DATABASE_FILES", "D\u00e9placer les fichiers de base de donn\u00e9es lors de la mise \u00e0 niveau"},
                   {"LABEL_MOVE_DATABASE_FILES_TITLE", "D\u00e9placer les fichiers de base de donn\u00e9es"},
                   {"LABEL_MOVE_FRA", "D\u00e9placer la zone de r\u00e9cup\u00e9ration rapide lors de la mise \u00e0 niveau"},
                   {"LABEL_DATABASE_FILES_LOCATION", "Emplacement des fichiers de base de donn\u00e9es"},
                   {"LABEL_FILE_SYSTEM", "Syst\u00e8me de fichiers"},
                   {"LABEL_AUTOMATIC_STORAGE_MANAGEMENT", "Automatic Storage Management"},
                   {"LABEL_MULTIPLEX_REDO_CNTL", "Multiplexer les fichiers de journalisation et les fichiers de contr\u00f4le"},
                   {"LABEL_USE_OMF", "Utiliser Oracle Managed Files"},
                   {"LABEL_SPECIFY_MAPPING_FILE", "Utiliser un fichier de mapping pour indiquer l'emplacement des fichiers de base de donn\u00e9es"},
                   {"LABEL_RENAME_DATABASE", "Renommer la base de donn\u00e9es"},
                   {"LABEL_STORAGE_TYPE", "Type de stockage"},
                   {"LABEL_GLOBAL_DATABASE_NAME", "Nom global de base de donn\u00e9es"},
                   {"DIRECTORY_DATAFILELOC_NOT_EXITST", "Le r\u00e9pertoire \"{0}\" n''existe pas \u00e0 l''emplacement des fichiers de donn\u00e9es"},
                   {"DATAFILELOC_NOT_DIRECTORY", "\"{0}\" n''est pas un r\u00e9pertoire"},
                   {"DIRECTORY_FRALOC_NOT_EXIST", "Le r\u00e9pertoire \"{0}\" n''existe pas \u00e0 l''emplacement de la zone de r\u00e9cup\u00e9ration rapide"},
                   {"FRALOC_NOT_DIRECTORY", "L''\u00e9l\u00e9ment \"{0}\", situ\u00e9 \u00e0 l''emplacement de la zone de r\u00e9cup\u00e9ration rapide, n''est pas un r\u00e9pertoire"},
                   {"FILE_MAPFILELOC_NOT_EXIST", "Le fichier \"{0}\" n''existe pas \u00e0 l''emplacement du fichier de mapping"},
                   {"MAPFILELOC_NOT_FILE", "L''\u00e9l\u00e9ment \"{0}\", situ\u00e9 \u00e0 l''emplacement du fichier de mapping, n''est pas un fichier"},
                   {"DATAFILELOC_NOT_FILE", "\"{0}\" n''est pas un fichier"},
                   {"DIRECTORY_DATAFILELOC_NOT_WRITABLE", "\"{0}\" n''est pas accessible en \u00e9criture"},
                   {"SID_NULL", "Le SID sp\u00e9cifi\u00e9 est vide"},
                   {"GDBNAME_NULL", "Le nom global de base de donn\u00e9es sp\u00e9cifi\u00e9 est vide"},
                   {"MOVE_DATABASE_ROLLING_FASHION", "D\u00e9placer la base de donn\u00e9es en mode non simultan\u00e9"},
                   {"MOVE_DATABASE_CUSTOM_SCRIPTS_DESC", "Indiquer les scripts SQL personnalis\u00e9s \u00e0 ex\u00e9cuter apr\u00e8s le d\u00e9placement de la base de donn\u00e9es"},
                   {"MOVE_DATABASE_OPTIONS_TITLE", "Options de d\u00e9placement de base de donn\u00e9es"},
                   {"HOME_VERSION_DIFFERENT", "La version du r\u00e9pertoire d'origine Oracle Home de base de donn\u00e9es s\u00e9lectionn\u00e9e doit \u00eatre identique \u00e0 celle du r\u00e9pertoire d'origine Oracle Home en cours"},
                   {"DB_INFO_MSG", "Extraction des informations de base de donn\u00e9es. Veuillez patienter..."},
                   {"RMAN_RESTORE_SCRIPT_NOTE", "Indiquez le script de restauration pour la sauvegarde RMAN existante."},
                   {"RMAN_RESTORE_SCRIPT_TITLE", "Script de restauration RMAN"},
                   {"SPACE_USAGE_ERROR_MSG", "Vous pouvez visualiser l'\u00e9tat d\u00e9taill\u00e9 d'analyse d'espace dans le panneau de d\u00e9tails ci-dessous."},
                   {"RESTORE_DB_BTN", "Restaurer la base de donn\u00e9es"},
                   {"RESTORE_SETTINGS_BTN", "Restaurer les param\u00e8tres uniquement"},
                   {"APPLYING_ACTION", "Application des actions s\u00e9lectionn\u00e9es"}

  };

}
