/*
 * Holds the French counterpart of the same asmca message table. It uses the identical key set, so
 * that a French locale gets these texts while any key not present here falls back to a parent
 * bundle. ResourceBundle.getBundle chooses the class from its _fr suffix, and the inherited
 * ListResourceBundle logic does all lookup work from the array returned by getContents. Callers
 * then either print a text directly or substitute arguments into its numbered placeholders.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Kept public and constructible without arguments so the reflective loading done by
 * ResourceBundle.getBundle can instantiate it. Renaming the class or dropping the _fr suffix would
 * stop it from being chosen for French locales.
 */
public class UsmcaGenericMessageBundle_fr extends ListResourceBundle
{

  /**
   * Read once by the ListResourceBundle base class when it builds its internal key-to-text map on
   * the first lookup. After that, getString answers from the map. A duplicated key ends up mapped
   * to its last occurrence, and a null entry fails that build.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array directly; nothing is copied, so all callers and the base
    // class see the same rows.
    return contents;
  }

  /**
   * Every row pairs an unchanged key with its French text. In texts that carry placeholders,
   * apostrophes are written as '' because MessageFormat treats a single quote as an escape.
   * INVALID_CLA_ARGUMENT formatted with "-foo" therefore prints "-foo n'est pas un argument de
   * ligne de commande valide". Texts without placeholders, such as CANNOT_CONNECT_TO_LOCAL_ASM,
   * keep single apostrophes, which getString returns unchanged. USAGE_ADD_DISK_LIST quotes its
   * braces so that "d1" gives "liste des disques au format {d1}". INVALID_PARAMETER_MESSAGE places
   * argument {2}, the file, before {0} and {1}.
   */
  static final Object[][] contents = {
    {
     "NO_COMMAND",
     "Aucune commande indiquée. Saisissez l'une des commandes suivantes :"},
    {
     "MALFORMED_COMMANDLINE",
     "Le format de l'élément commandline n'est pas correct. Saisissez \"asmca -h\" pour obtenir la syntaxe de la ligne de commande."},
    {
     "SPECIFY_SILENT",
     "Le commutateur -silent est nécessaire en mode commandline. Saisissez \"asmca -h\" pour obtenir la syntaxe de la ligne de commande."},
    {"INVALID_CLA_ARGUMENT", "{0} n''est pas un argument de ligne de commande valide"},
    {"TEXT_INPUT_ERROR", "Erreur de saisie. Réessayez"},
    {"TEXT_INPUT_NULL", "Saisie NULL. Réessayez"},    
    {"NOT_ALL_OPTIONS", "Vous n''avez pas fourni toutes les options pour la commande \"{0}\"."},
    {
     "INVALID_CLA_VALUE",
     "Valeur non valide transmise pour l''option {0}. Valeur attendue : {1}"},
    {"INVALID_INPUT", "Non valide. Saisissez une valeur valide"},
    {
     "GENERIC_EXCEPTION_MESSAGE",
     "Exception lors du traitement de la demande. Pour plus de détails, consultez {0}"},
    {
     "INVALID_PARAMETER_MESSAGE",
     "Paramètre non valide dans le fichier de paramètres {2} : <{0},{1}>"},
    {"CLA_NOT_FORMED", "Ligne de commande non valide. Valeur attendue : {0}"},
    {"GO_AHEAD_CONFIRM_DELETE", "Voulez-vous supprimer l'instance ASM (O/N) ? "},
    {
     "STARTUP_FAIL_IN_DELETE",
     "ASMCA n'a pas pu démarrer l'instance ASM. Impossible de vérifier le statut des clients actifs.\nVoulez-vous supprimer l'instance ASM (O/N) ? "},
    {"SYS_PASSWORD_PROMPT", "Saisir le mot de passe SYS "},
    {"ASMSNMP_PASSWORD_PROMPT", "Entrer le mot de passe ASMSNMP "},    
    {"REFER_MANUAL", "Pour plus de détails, reportez-vous au manuel."},
    {"USAGE_ASM_PWD", "Mot de passe de l'utilisateur SYS"},
    {"USAGE_MON_PASSWORD", "Mot de passe de surveillance ASM"},
    {"USAGE_CENTRAL_AGENT", "répertoire de base Oracle de l'agent"},
    {"ASM_DRIVER_STATUS_LOADED", "Chargé"},
    {"ASM_DRIVER_STATUS_INSTALLED", "Installé"},
    {"ASM_DRIVER_STATUS_NOT_INSTALLED", "Non installé"},
    {"USAGE_ENTER_COMMAND", "Vous pouvez entrer l'une des commandes suivantes :"},
    {
     "USAGE_CONFIGURE_ASM_HEADER",
     "Configurez une instance ASM en indiquant les commandes et paramètres suivants :"},
    {
     "USAGE_MIGRATE_ASM_HEADER",
     "Mettez à niveau une instance ASM existante en indiquant les commandes et paramètres suivants :"},
    {
     "USAGE_CONFIG_PARAM_HEADER",
     "Configurez des paramètres ASM en indiquant les commandes et paramètres suivants :"},
    {"USAGE_PARAM_STRING", "paramname=paramvalue"},
    {
     "USAGE_CREATE_DG_HEADER",
     "Créez des groupes de disques en indiquant les commandes et paramètres suivants :"},
    {"USAGE_DISK_DISCOVERY_PATH", "chemin de repérage de disque"},
    {"USAGE_DG_NAME", "nom de groupe de disques"},
    {"USAGE_DISK_LIST", "liste des disques (séparés par une virgule)"},
    {
     "USAGE_ADD_DISKS_HEADER",
     "Ajoutez des disques à des groupes de disques en indiquant les commandes et paramètres suivants :"},
    {"USAGE_ADD_DISK_LIST", "liste des disques au format '{'{0}'}'"},
    {"USAGE_DISKS_LIST", "liste de disques séparés par des virgules au format {0}"},
    {"USAGE_DISK_PATH", "chemin de disque"},
    {"USAGE_DISK_NAME", "nom de disque"},
    {"USAGE_DISK_SIZE", "taille de disque (Mo)"},
    {"USAGE_FAILGROUP_NAME", "nom de groupe d'échec"},
    {
     "USAGE_CREATE_VOLUME_HEADER",
     "Créez des volumes en indiquant les commandes et paramètres suivants :"},
    {"USAGE_VOLUME_NAME", "Nom du volume ASM"},
    {"USAGE_VOLUME_DG", "Nom du groupe de disques ASM pour le volume"},
    {"USAGE_VOLUME_SIZE", "Taille du volume ASM (Go)"},
    {
     "USAGE_CREATE_OFS_HEADER",
     "Créez des systèmes de fichiers de cluster ASM en indiquant les commandes et paramètres suivants :"},
    {"USAGE_OFS_VOLUME_DEVICE", "Unité de volume ASM"},
    {
     "USAGE_MOUNT_OFS_HEADER",
     "Montez des systèmes de fichiers de cluster ASM en indiquant les commandes et paramètres suivants :"},
    {"USAGE_OFS_MOUNTPOINT", "chemin de système de fichiers hôte existant"},
    {"USAGE_MOUNT_USERNAME", "nom utilisateur pour l'opération de montage"},
    {"USAGE_MOUNT_PASSWORD", "mot de passe pour l'opération de montage"},
    {
     "USAGE_DELETE_ASM_HEADER",
     "Supprimez des instances ASM en indiquant les commandes et paramètres suivants :"},    
    {"REMOTE_SQL_ERROR", "Echec d''exécution SQL sur les noeuds suivants : {0}"},
    {"REMOTE_SQL_ERROR_NODE", "Echec d''exécution SQL sur le noeud {0} avec l''erreur {1}."},
    {"GENERIC_CRS_FAILURE", "Echec générique lors de l''interaction avec CRS. Détails : {0}"},
    {"CANNOT_CONNECT_TO_LOCAL_ASM", "Connexion à l'instance ASM locale impossible."},
    {"INSTANCE_VIEW_ERROR", "La requête de l'instance à partir de gv$instance n'a renvoyé aucune ligne"},
    {"MOUNT_ACFS_UNSUPPORTED_PLATFORM","L'option -mountACFS n'est pas prise en charge sur cette plate-forme"},
    {"USAGE_FLEX_ASM_LSNR_PORT", "Numéro du port d'écoute ASM"},
    {"USAGE_FLEX_ASM_NETWORKS", "réseaux ASM séparés par des virgules, chaque réseau étant spécifié au format nom d'interface/sous-réseau"},
    {"USAGE_FLEX_ASM_CARDINALITY", "cardinalité de {0}"},
    {"USAGE_FLEX_ASM_CLUSTERWIDE", "configurer {0} pour une exécution de niveau cluster"},
    {
     "USAGE_CONVERT_ASM_HEADER",
     "Convertissez une instance ASM standard en {0} en spécifiant la commande et les paramètres suivants :"},
    {"USAGE_CONVERT_ASM_TYPE", "Type ASM {0}"},
    {
     "USAGE_CONVERT_TO_STANDARD_ASM_HEADER",
     "Convertissez {0} en instance ASM standard en spécifiant la commande suivante."},
    {"USAGE_ACFS_USER_NAME", "Nom utilisateur ACFS"},        
    {"USAGE_ACFS_GROUP_NAME", "Nom de groupe ACFS"},
    {"INVALID_ACFS_USER_NAME", "Echec de la validation du nom utilisateur avec l''erreur suivante : {0}"},
    {"INVALID_ACFS_GROUP_NAME", "Echec de la validation du nom de groupe avec l''erreur suivante : {0}"},
    {"CONTINUE_YES_NO", "Voulez-vous continuer ?"},
    {"ASMPROXY_DOWN", "L'instance de proxy ASM est arrêtée sur le noeud local. Démarrez l'instance de proxy ASM et réessayez."},
    {"INVALID_APPLICATION_ID", "Identificateur d'application non valide. L'identificateur d'application ne peut pas contenir de caractères non imprimables."},
    {"ORACLE_BASE_DIFFERENT_TO_INVENTORY",
    "La valeur de la variable d'environnement ORACLE_BASE est différente de la valeur définie pour ORACLE_BASE dans l'inventaire."},
    {"ORACLE_BASE_DIR_DOESNT_EXIST",
    "La variable d'environnement ORACLE_BASE indique un répertoire qui n'existe pas. Sortie d'ASMCA."},
    {"ORACLE_BASE_DIR_NOT_WRITABLE",
    "La variable d'environnement ORACLE_BASE indique un répertoire qui n'est pas accessible en écriture. Sortie d'ASMCA."},
    {
     "USAGE_CREATE_LABEL_HEADER",
     "Créer une étiquette en indiquant les commandes et paramètres suivants :"},
    {
     "USAGE_LABEL_PREFIX",
     "le préfixe d'étiquette sera utilisé pour créer des étiquettes. Si la liste d'étiquettes est indiquée, le préfixe d'étiquette est ignoré"},
    {"USAGE_LABEL_LIST", "noms d'étiquette séparés par des virgules"},
    {
     "USAGE_DROP_LABEL_HEADER",
     "Placer l'étiquette en indiquant les commandes et paramètres suivants :"},
    {
     "USAGE_AUTO_LABEL_DESC",
     "génération automatique d'étiquettes ; si le préfixe n'est pas indiqué, le nom de groupe de disques est utilisé en tant que préfixe"}};
}
