package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only hook it must supply is getContents; lookup, key
 * enumeration and the parent-bundle chain come from ResourceBundle. Keys not found here are
 * resolved through that parent chain. A key whose value is a String can be read with getString.
 * ListResourceBundle throws NullPointerException while loading the table if any key or value is
 * null, so every entry must have both halves filled in.
 */
public class MessageList_fr
extends ListResourceBundle
{

/**
 * ListResourceBundle calls this when it builds its key-to-value lookup, and it does that once per
 * bundle instance before the first lookup. The result must be an array of two-element rows: a
 * String key at index 0 and the message at index 1. For example, the row {"SID_EXISTS",
 * "...\"{0}\"..."} makes getString("SID_EXISTS") return that pattern, with its {0} slot still
 * unfilled.
 */
public Object[][] getContents()
{
// Returns the shared static array itself, not a copy, so every instance and caller sees the same
// rows. Keep the apostrophe convention the table follows. In patterns that have placeholders, such
// as INSTANCE_NOT_EXIST, an apostrophe is doubled ('') because MessageFormat treats a lone quote
// as the start of quoted text and would drop it. Strings without placeholders, such as
// INSTANCE_NAME_NULL, use single apostrophes. As a worked case,
// CANNOT_DELETE_ONLY_PREFERRED_INSTANCE contains ''{0}'', and formatting it with the argument svc1
// yields 'svc1' with the quotes kept and the slot filled. Escaped double quotes (\") are Java
// string syntax only and reach the user as plain quotation marks.
return contents;
}

// TITLE: DBCA Message Resource
static final Object[][] contents =
{{
"NO_OPS_DATABASE"
, "Aucune base de donn\u00E9es n'a \u00E9t\u00E9 d\u00E9tect\u00E9e dans le cluster. Vous ne pouvez effectuer des op\u00E9rations de gestion d'instance qu'apr\u00E8s avoir cr\u00E9\u00E9 au moins une base de donn\u00E9es de cluster"}
,
{
"INSTANCE_NAME_NULL"
,"Le nom d'instance n'est pas indiqu\u00E9. Saisissez le nom de la nouvelle instance. Un nom d'instance se compose du nom de base de donn\u00E9e et d'un ID de thread de la nouvelle instance du noeud"}
,
{
"INSTANCE_NOT_EXIST"
,"Le nom d''instance {0} n''existe pas dans la base de donn\u00E9es de cluster. Indiquez un nom d''instance valide et ressayez l''op\u00E9ration."}
,
{
"INSTANCE_DELETE_NAME_NULL"
, "Aucune instance n'est s\u00E9lectionn\u00E9e. S\u00E9lectionnez le nom de l'instance \u00E0 supprimer"}
,
{
"NODE_NAME_NULL"
,"Aucun noeud n'est s\u00E9lectionn\u00E9. S\u00E9lectionnez un noeud pour la nouvelle instance"}
,
{
"CAN_NOT_USE_ASM"
,"Impossible d'utiliser ASM afin de stocker la base de donn\u00E9es pour la raison suivante : "}
,
{
"NO_DISKGROUPS_FOUND"
,"Aucun groupe de disques trouv\u00E9. " }
,

{
"NO_NODE_SELECTED"
,"Aucun noeud n'est s\u00E9lectionn\u00E9. S\u00E9lectionnez un noeud sur lequel ajouter la nouvelle instance"}
,
{
"SKIP_VALIDATION"
,"ignorer les v\u00E9rifications de pr\u00E9requis pour l'op\u00E9ration en cours"}
,
{
"NO_NODE_AVAILABLE"
,"Aucun noeud n''est disponible pour l''ajout d''une instance car la base de donn\u00E9es \"{0}\" comporte d\u00E9j\u00E0 des instances sur tous les noeuds du cluster. Vous ne pouvez pas ajouter une nouvelle instance \u00E0 cette base de donn\u00E9es \u00E0 l''aide de l''assistant Configuration de base de donn\u00E9es."}
,

 {
 "OPS_NAME_NULL"
 ,"Le nom de base de donn\u00E9es de cluster n'est pas indiqu\u00E9. S\u00E9lectionnez une base de donn\u00E9es de cluster pour effectuer une op\u00E9ration de gestion d'instances"}
,

{
"ACTIVE_INSTANCE_DELETE_WARNING"
,"L'instance \u00E0 supprimer est active ; tous les objets de stockage associ\u00E9s \u00E0 cette instance seront supprim\u00E9s"}
,
{"INACTIVE_INSTANCE_DELETE_WARNING"
,"L'instance \u00E0 supprimer n'est pas active ; aucun objet de stockage associ\u00E9 \u00E0 cette instance ne sera supprim\u00E9"}
,
{"NO_ACTIVE_INSTANCE"
,"Erreur : aucune instance de la base de donn\u00E9es de cluster n'est en cours d'ex\u00E9cution"}
,
{
"ASM_PASSWORD_VERIFICATION_ERROR"
,"Impossible de valider le mot de passe ASMSNMP en raison de l''erreur suivante : \"{0}\". Voulez-vous continuer ? Le cas \u00E9ch\u00E9ant, ASM ne sera pas configur\u00E9 pour \u00EAtre surveill\u00E9 par Database Control."}
,

{
"JDBC_CONNECTION_ERROR"
,"La connexion \u00E0 la base de donn\u00E9es n'a pas pu \u00EAtre \u00E9tablie : le processus d'\u00E9coute est peut-\u00EAtre arr\u00EAt\u00E9. Assurez-vous que le service est inscrit aupr\u00E8s d'un processus d'\u00E9coute et que celui-ci est en fonctionnement."}
,
{
"SYS_PASSWORD_PROMPT"
,"Entrez le mot de passe de l'utilisateur SYS : "}
,
{
"SYSTEM_PASSWORD_PROMPT"
,"Entrez le mot de passe de l'utilisateur SYSTEM : "}
,
{
"DBSNMP_PASSWORD_PROMPT"
,"Entrez le mot de passe de l'utilisateur DBSNMP : "}
,
{
"SYSMAN_PASSWORD_PROMPT"
,"Entrez le mot de passe de l'utilisateur SYSMAN : "}
,
{
"SYSDBA_PASSWORD_PROMPT"
,"Entrez le mot de passe de l'utilisateur SYSDBA : "}
,
{
"ASMSYS_PASSWORD_PROMPT"
,"Entrez le mot de passe de l'utilisateur ASMSNMP : "}
,
{
"HOSTUSER_PASSWORD_PROMPT"
,"Entrez le mot de passe de l'utilisateur EM : "}
,
{
"WALLET_PASSWORD_PROMPT"
,"Entrez le mot de passe du portefeuille Oracle : "}
,

{
"DIRSERVICE_PASSWORD_PROMPT"
,"Entrez le mot de passe du service d'annuaire : " }
,
{"DVOWNER_PASSWORD_PROMPT", "Entrez le mot de passe du propri\u00E9taire Database Vault : "}
,
{"DVACCOUNTMANAGERPASSWORD_PASSWORD_PROMPT", "Entrez le mot de passe du gestionnaire de comptes Database Vault : "}
,
{"SERVICE_USER_PASSWORD_PROMPT",
"Entrez le mot de passe de l'utilisateur du r\u00E9pertoire d'origine Oracle Home : " }
,
{"PDB_ADMIN_PASSWORD_PROMPT","Entrez le mot de passe de l'utilisateur PDBADMIN : " }
,
{"LBACSYS_PASSWORD_PROMPT","Entrez le mot de passe de l'utilisateur LBACSYS : " }


,
{
"DBCA_LAUNCH_FROM_HUB"
,"Dans un environnement Flex Cluster, l'assistant Configuration de base de donn\u00E9es peut \u00EAtre appel\u00E9 \u00E0 partir d'un noeud hub uniquement."}
,

{"SPECIFY_LBACSYS_PWD","Indiquer le mot de passe LBACSYS"} ,


{
"USER_PASSWORD_VALIDATION_ERROR"
,"Erreur lors de la validation des informations d''identification et de connexion de {0} - \n {1}"}
,
{"RAW_DEVICE_NO_FILE_ENTERED", "{0}s n''ont pas \u00E9t\u00E9 indiqu\u00E9s ; entrez-les dans la fen\u00EAtre de propri\u00E9t\u00E9s de la page de stockage pour les fichiers de contr\u00F4le."}
,

{
"RAW_DEVICE_INVALID_FILE"
,"{0} \"{1}\" n''est pas un raw device valide"}
,
{
"CANNOT_VALIDATE_RAW_DEVICE"
,"Echec de v\u00E9rification de la validation du raw device pour {0} \"{1}\", {2}"}
,

{
"SPFILE_NOT_ENTERED"
,"Le fichier de param\u00E8tres d'initialisation persistants (spfile) n'est pas indiqu\u00E9. Entrez un nom de raw device valide avec son chemin complet."}
,
{
"SPFILE_VERIFY_LOC"
,"Avant de continuer, v\u00E9rifiez l'emplacement du fichier spfile/pfile."}
,
{
"SPFILE_VALIDATE_FAILED_NODELISTLENGTH"
,"La partagibilit\u00E9 du fichier de param\u00E8tres de serveur n''a pas pu \u00EAtre d\u00E9termin\u00E9e dans {0}, car le nombre de noeuds s\u00E9lectionn\u00E9s est insuffisant (un noeud uniquement). Voulez-vous poursuivre avec cet emplacement de fichier spfile ? Sinon, vous pouvez modifier l''emplacement du fichier spfile/pfile dans l''onglet Param\u00E8tre."}
,
{
"FILE_SYSTEM_NOT_ALLOWED"
,"L'utilisation de fichiers de donn\u00E9es de syst\u00E8me de fichiers non inclus dans un cluster n'est pas autoris\u00E9e dans une base de donn\u00E9es de cluster Oracle. Indiquez soit des raw devices partag\u00E9s, soit des fichiers de syst\u00E8me de fichiers de cluster partag\u00E9s pour tous les fichiers de donn\u00E9es."}
,
{
"DATAFILE_MIXTURE_NOT_ALLOWED"
,"Tous les fichiers de donn\u00E9es dans une base de donn\u00E9es de cluster doivent \u00EAtre soit des raw devices partag\u00E9s, soit des fichiers de syst\u00E8me de fichiers inclus dans un cluster, mais pas les deux."}
,
{
"SPFILE_ERROR"
,"Le nom \"{0}\" indiqu\u00E9 pour le fichier de param\u00E8tres d''initialisation persistants (fichier spfile) n''est pas un raw device valide. Entrez un nom de raw device valide avec son chemin complet."}
,
{
"ATLEAST_ONE_NORMAL_POOL"
,"Au moins un pool de serveurs de cat\u00E9gorie hub doit \u00EAtre s\u00E9lectionn\u00E9."}
,
{
"ATLEAST_ONE_CREATE_OPTION"
,"Vous devez s\u00E9lectionner au moins une option de cr\u00E9ation."}
,
{
"INSTANCE_NOT_SELECTED_FOR_DELETION"
,"S\u00E9lectionnez une instance valide pour la suppression."}
,
{
"LOCAL_INSTANCE_DELETE_WARNING"
,"L''instance \"{0}\" est une instance locale. Vous ne pouvez pas la supprimer. Tentez cette op\u00E9ration \u00E0 partir d''un autre noeud du cluster"}
,

{
"LAST_INSTANCE_DELETION_ERROR"
,"Impossible de supprimer la derni\u00E8re instance. Utilisez la fonction de suppression de base de donn\u00E9es pour supprimer l'instance et la base de donn\u00E9es."}
,

{"DBCA_INSTANCE_DELETION_NODELIST_MISMATCH"
, "L''instance \"{0}\" n''est pas en cours d''ex\u00E9cution sur le noeud \"{1}\". Indiquez les valeurs correctes pour le nom de l''instance et le noeud correspondant."}
,
{"DBCA_MESSAGE_TITLE", "Assistant Configuration de base de donn\u00E9es"}
,
{"DBCA_ERROR_MESSAGE_TITLE", "Assistant Configuration de base de donn\u00E9es : ERREUR"}
,
{"DBCA_WARNING_MESSAGE_TITLE","Assistant Configuration de base de donn\u00E9es : Avertissement"}
,

{"DS_CREATE_ERROR"
,"Impossible de cr\u00E9er l'entr\u00E9e de base de donn\u00E9es dans le service d'annuaire."}
,
{"CARDINALITY_IS_NUMBER","Un nombre est attendu pour la cardinalit\u00E9."}
,
{"DS_DELETE_ERROR"
,"Impossible de supprimer l'entr\u00E9e de base de donn\u00E9es dans le service d'annuaire."}
,
{"DS_AUTHENTICATION_ERROR"
,"Informations d'identification et de connexion du service d'annuaire non valides."}
,
{"DS_ACCESS_CTL_ERROR"
,"Violation de l'acc\u00E8s au service d'annuaire."}
,
{"DS_UNKNOWN_ERROR"
,"Erreur inconnue lors de la tentative d'acc\u00E8s au service d'annuaire."}
,
{"SID_EMPTY"
,"L'identificateur syst\u00E8me (SID) Oracle n'est pas indiqu\u00E9. Saisissez un SID valide."}
,
{"USER_NAME_EMPTY","Le nom utilisateur n'est pas indiqu\u00E9. Saisissez un nom utilisateur valide."}
,
{"PASSWORD_EMPTY","Le mot de passe n'est pas indiqu\u00E9. Saisissez un mot de passe valide."}
,
{"CLONE_JAR_LOCATION_EMPTY"
,"La destination des fichiers de donn\u00E9es n'est pas valide. Indiquez une destination valide."}
,
{"INCORRECT_VARIABLE_FORMAT"
,"Format des variables incorrect. Utilisez le format <variable_name> pour d\u00E9finir les variables."}
,
{"VARIABLE_NOT_DEFINED"
,"Variable \"{0}\" non d\u00E9finie."}
,
{"SID_EXISTS"
,"L''identificateur syst\u00E8me (SID) Oracle \"{0}\" existe d\u00E9j\u00E0. Indiquez un autre SID."}
,
{"CLUSTER_DB_EXISTS"
,"La base de donn\u00E9es de cluster (DB_NAME) \"{0}\" existe d\u00E9j\u00E0. Indiquez un autre DB_NAME."}
,
{"SID_DOES_NOT_EXIST"
,"L'identificateur syst\u00E8me (SID) Oracle n'existe pas."}
,
{"DIR_CREATE_ERROR"
,"Cr\u00E9ation impossible du r\u00E9pertoire \"{0}\"."}
,
{"CLONE_TEMPLATE_GEN_COMPLETE"
,"La g\u00E9n\u00E9ration du mod\u00E8le de base de donn\u00E9es clone \"{0}\" a r\u00E9ussi."}
,

{"SCRIPT_GEN_COMPLETE"
,"La g\u00E9n\u00E9ration du script \"{0}\" a r\u00E9ussi."}
,

{"PARRALLELISM_NUMBER"
,"La valeur de parall\u00E9lisme doit \u00EAtre un nombre."}
,

{"MAXSETSIZE_USAGE"
,"Taille maximale de jeu de sauvegarde (Mo)"}
,

{"PARALLELISM_USAGE"
,"Valeur de parall\u00E9lisme"}
,
{"MAXSETSIZE_NUMBER"
,"La taille maximale de jeu de sauvegarde doit \u00EAtre un nombre."}
,
{"DB_CREATION_COMPLETE"
,"Cr\u00E9ation de la base de donn\u00E9es termin\u00E9e. Pour plus de d\u00E9tails, reportez-vous aux fichiers journaux ({0}).\n\nInformations sur la BdD :\n\n  nom global de BdD :  {1}\n  identificateur syst\u00E8me (SID) :  {2}\n  mot de passe du compte SYS :  {3}\n  mot de passe du compte SYSTEM :  {4}.\nRemarque : Tous les autres comptes de base de donn\u00E9es ont \u00E9t\u00E9 verrouill\u00E9s. Oracle RECOMMANDE fortement de modifier les mots de passe par d\u00E9faut de tous les utilisateurs."}
,
{"TEMPLATE_CREATION_COMPLETE"
,"La cr\u00E9ation du mod\u00E8le \"{0}\" est termin\u00E9e."}
,
{"CLONE_DB_CREATION_COMPLETE"
,"Cr\u00E9ation de la base de donn\u00E9es clone termin\u00E9e. Pour plus de d\u00E9tails, reportez-vous aux fichiers journaux ({0}).\n\nInformations sur la BdD :\n\n  nom global de BdD :  {1}\n  identificateur syst\u00E8me (SID) de BdD :  {2}\n  mot de passe du compte SYS :  {3}\n  mot de passe du compte SYSTEM :  {4}"}
,
{"CLONE_DATAFILE_JAR_AS_DIR_EXISTS"
,"Le r\u00E9pertoire \n\"{0}\"\nexiste d\u00E9j\u00E0.\nLe fichier \n\"{0}\"\ncontenant les informations sur les fichiers de donn\u00E9es pour le mod\u00E8le clone \"{1}\" ne peut pas \u00EAtre cr\u00E9\u00E9.\nRenommez ou supprimez ce r\u00E9pertoire, ou modifiez le nom du mod\u00E8le pour poursuivre la cr\u00E9ation du mod\u00E8le clone \"{1}\""}
,
{"CLONE_DATAFILE_JAR_EXISTS"
,"Le fichier \"{0}\" existe d\u00E9j\u00E0.\nLe fichier contenant les informations sur les fichiers de donn\u00E9es pour le mod\u00E8le clone \"{1}\" ne peut pas \u00EAtre cr\u00E9\u00E9.\nVoulez-vous remplacer le fichier existant ?"}
,
{"TEMPLATE_FILE_EXISTS"
,"Le fichier de mod\u00E8le \"{0}\" existe d\u00E9j\u00E0. Voulez-vous remplacer le fichier existant ?"}
,

{"CLONE_TEMPLATE_FAILURE_JAR_EXISTS"
,"La g\u00E9n\u00E9ration du mod\u00E8le de base de donn\u00E9es clone \"{0}\" est arr\u00EAt\u00E9e, car le fichier \"{0}\" contenant les informations sur les fichiers de donn\u00E9es pour le mod\u00E8le clone ne peut pas \u00EAtre cr\u00E9\u00E9."}
,

{"CANCEL_MSG"
,"Annulation de l'op\u00E9ration. Veuillez patienter..."}
,

{"SILENT_PROGRESS_ARE_EXCLUSIVE"
,"Les indicateurs \"SILENT\" et \"PROGRESS_ONLY\" s'excluent l'un l'autre. Ils ne peuvent pas \u00EAtre utilis\u00E9s simultan\u00E9ment."}
,

{"RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"
,"Vous n''avez pas fourni toutes les options requises pour la commande \"{0}\"."}
,

{"INVALID_COMMAND"
,"{0} n''est pas un argument de ligne de commande valide."}
,

{"ASM_COMMAND_NOT_SUPPORTED"
,"Cette op\u00E9ration n'est plus prise en charge. Utilisez l'assistant Configuration d'Automatic Storage Management (ASMCA) \u00E0 partir du r\u00E9pertoire d'origine Oracle Home du clusterware ou de l'infrastructure de grille pour supprimer ASM."},
/** Usage and help messages **/

{"INVALID_VALUE_FOR_COMMAND"
,"\"{0}\" n''est pas une valeur valide pour l''option \"{1}\"."}
,

{"REFER_MANUAL"
,"Pour plus de d\u00E9tails, reportez-vous \u00E0 la documentation."}
,

{"USAGE_TEXT"
,"Pour plus de d\u00E9tails, reportez-vous \u00E0 la documentation.\nVous pouvez saisir l'une des commandes suivantes :"}
,

{
"PQ_CARDINALITY"
,"Indiquer la cardinalit\u00E9 du pool de requ\u00EAtes parall\u00E8les (PQ) pour le pool PQ \u00E0 cr\u00E9er"}
,

{
"PQ_POOL_NAME_DESC"
,"Nom de pool de requ\u00EAtes parall\u00E8les (PQ). Indiquez un nom de pool de serveurs unique en cas de cr\u00E9ation de pool de serveurs et une liste de noms s\u00E9par\u00E9s par des virgules en cas de pools de serveurs existants"}
,

{
"NO_PQ"
,"Impossible d'indiquer les options de pool de serveurs de requ\u00EAtes parall\u00E8les (PQ) dans ce cluster. Elles ne peuvent \u00EAtre indiqu\u00E9es que dans un environnement Flex Cluster."}
,

{"CREATE_DB_COMMAND"
,"Cr\u00E9ez une base de donn\u00E9es en indiquant les param\u00E8tres suivants :"}
,
{"DELETE_DB_COMMAND"
,"Supprimez une base de donn\u00E9es en indiquant les param\u00E8tres suivants :"}
,
{"EXISTING_TEMPLATE_USAGE"
,"nom d'un mod\u00E8le existant dans l'emplacement par d\u00E9faut ou chemin complet du mod\u00E8le"}
,
{"GDBNAME_USAGE"
,"nom global de base de donn\u00E9es"}
,
{"SERVICE_CENTRIC_USAGE"
,"Base de donn\u00E9es g\u00E9r\u00E9e par une strat\u00E9gie ou par un administrateur. Par d\u00E9faut, la base de donn\u00E9es est g\u00E9r\u00E9e par un administrateur"}
,
{"CREATE_SERVERPOOL_USAGE"
,"Pour cr\u00E9er un pool de serveurs qui sera utilis\u00E9 par la base de donn\u00E9es \u00E0 cr\u00E9er"}
,
{"FORCE_CREATE_SERVERPOOL_USAGE"
,"Pour forcer la cr\u00E9ation d'un pool de serveurs lorsque les serveurs libres ad\u00E9quats ne sont pas disponibles. Cela peut affecter la base de donn\u00E9es d\u00E9j\u00E0 en cours d'ex\u00E9cution"}
,
{"SERVERPOOL_NAME_USAGE"
,"Indiquez un nom de pool de serveurs unique en cas de cr\u00E9ation de pool de serveurs et une liste de noms s\u00E9par\u00E9s par des virgules en cas de pools de serveurs existants"}
,
{"CARDINALITY_USAGE"
,"Indiquez la cardinalit\u00E9 du pool de serveurs \u00E0 cr\u00E9er. La valeur par d\u00E9faut est le nombre de noeuds qualifi\u00E9s"}
,
{"SID_USAGE"
,"identificateur syst\u00E8me (SID) de base de donn\u00E9es"}
,

{"INIT_FAILED"
,"L''assistant Configuration de base de donn\u00E9es n''est pas parvenu \u00E0 d\u00E9tecter les options disponibles pour cette installation Oracle. \n{0}\nEn raison de cet \u00E9chec, certaines fonctionnalit\u00E9s de l''assistant Configuration de base de donn\u00E9es ne seront pas disponibles. Voulez-vous continuer ?"}
,
{"SYS_PASSWORD_USAGE"
,"mot de passe de l'utilisateur SYS"}
,
{"SYSTEM_PASSWORD_USAGE"
,"mot de passe de l'utilisateur SYSTEM"}
,
{"EM_CONFIGURATION_USAGE"
,"DBEXPRESS|CENTRAL|BOTH|NONE"}
,
{"SYSMAN_PASSWORD_USAGE"
,"mot de passe de l'utilisateur SYSMAN"}
,
{"DBSNMP_PASSWORD_USAGE"
,"mot de passe de l'utilisateur DBSNMP"}
,
{"HOST_USERNAME_USAGE"
,"Nom utilisateur d'h\u00F4te pour le travail de sauvegarde EM"}
,

{"HOST_PASSWORD_USAGE"
,"Mot de passe d'utilisateur d'h\u00F4te pour le travail de sauvegarde EM"}
,
{"BACKUP_SCHEDULE_USAGE"
,"Programmation de la sauvegarde quotidienne au format hh:mm"}
,
{"AGENT_HOME_USAGE"
,"R\u00E9pertoire d'origine Oracle Home de l'agent central Enterprise Manager"}
,
{"AGENT_PORT_USAGE"
,"Port de l'agent central Enterprise Manager"}
,

{"OMS_HOST_USAGE"
,"Nom d'h\u00F4te du serveur EM Management Server"}
,
{"OMS_PORT_USAGE"
,"Num\u00E9ro de port du serveur EM Management Server"}
,

{"OMS_USER_NAME_USAGE"
,"Nom utilisateur de l'administrateur EM permettant d'ajouter ou de modifier des cibles"}
,

{"OMS_PASSWORD_USAGE"
,"Mot de passe de l'administrateur EM"}
,

{"ASM_PASSWORD_USAGE"
,"Mot de passe ASMSNMP pour la surveillance ASM"}
,
{"SMTP_SERVER_USAGE"
,"Serveur de courriel sortant (SMTP) pour les notifications par courriel"}
,
{"EMAIL_ADDRESS_USAGE"
,"Adresse \u00E9lectronique pour les notifications par courriel"}
,
{"CONFIGURE_DB_COMMAND"
,"Configurez une base de donn\u00E9es en indiquant les param\u00E8tres suivants :"}
,
{"CONFIGURE_DG_COMMAND"
,"Configurez des groupes de disques ASM en indiquant les param\u00E8tres suivants :"}
,


{"NO_ASM_ADMIN"
,"Pour cr\u00E9er une instance ASM, vous devez activer l'authentification OS et vous connecter en tant qu'utilisateur ayant le privil\u00E8ge syst\u00E8me SYSASM. Reportez-vous au guide d'installation pour plus de d\u00E9tails sur l'activation de l'authentification OS pour SYSASM."}
,
{
"LISTENER_NOT_RUNNING_WARNING"
,"La configuration de la base de donn\u00E9es avec Database Control exige qu'un processus d'\u00E9coute soit configur\u00E9 dans le r\u00E9pertoire d'origine Oracle Home en cours.\nPour pouvoir continuer, vous devez ex\u00E9cuter Netca afin de configurer un processus d'\u00E9coute. Vous pouvez \u00E9galement continuer sans configurer Database Control."}
,

{
"GI_LISTENER_NOT_RUNNING_WARNING"
,"La configuration de la base de donn\u00E9es avec Database Control exige qu'un processus d'\u00E9coute soit configur\u00E9 dans le r\u00E9pertoire d'origine Oracle Home en cours ou dans le r\u00E9pertoire d'origine Oracle Home de l'infrastructure de grille.\nPour pouvoir continuer, vous devez ex\u00E9cuter Netca afin de configurer un processus d'\u00E9coute. Vous pouvez \u00E9galement continuer sans configurer Database Control."}
,

{
"DEF_LISTENER_NOT_RUNNING_WARNING",
"La cr\u00E9ation de base de donn\u00E9es via Oracle Restart n\u00E9cessite un processus d''\u00E9coute par d\u00E9faut configur\u00E9 et ex\u00E9cut\u00E9 dans le r\u00E9pertoire d''origine Oracle Home de l''infrastructure de grille. Utilisez NetCA dans le r\u00E9pertoire d''origine \"{0}\" pour configurer un processus d''\u00E9coute avant de continuer."}
,

{
"RAC_DEF_LISTENER_NOT_RUNNING_WARNING",
"La cr\u00E9ation de base de donn\u00E9es de cluster n\u00E9cessite un processus d''\u00E9coute par d\u00E9faut configur\u00E9 et ex\u00E9cut\u00E9 dans le r\u00E9pertoire d''origine Oracle Home de l''infrastructure de grille. Utilisez NetCA dans le r\u00E9pertoire d''origine \"{0}\" pour configurer un processus d''\u00E9coute avant de continuer."}
,

{
"SCAN_LISTENER_NOT_RUNNING_WARNING"
,"Le processus d'\u00E9coute d'analyse n'est pas ex\u00E9cut\u00E9 \u00E0 partir du r\u00E9pertoire d'origine Oracle Home de l'infrastructure de grille. Voulez-vous continuer ?"}
,
{
"USER_ABORT_RUN_NETCA"
,"L'op\u00E9ration sera arr\u00EAt\u00E9e. R\u00E9ex\u00E9cutez DBCA apr\u00E8s avoir lanc\u00E9 NetCA."}
,
{
"REMOVE_XDB_SELECTION"
,"Le composant Oracle XML DB est utilis\u00E9 par de nombreux packages fournis par Oracle, tels que UTL_TCP, UTL_HTTP, UTL_SMTP, UTL_MAIL et UTL_INADDR. D'autres composants Oracle s'en servent \u00E9galement, tels qu'Oracle Application Express et Oracle Multimedia. Si vous d\u00E9s\u00E9lectionnez la base de donn\u00E9es Oracle XML, vous ne pourrez pas utiliser ces packages et composants dans vos applications de base de donn\u00E9es. \n\nVoulez-vous vraiment d\u00E9s\u00E9lectionner la base de donn\u00E9es Oracle XML ?"}
,
{
"ORACLE_BASE_WARNING"
, "La valeur ORACLE_BASE dans votre environnement \"{0}\" est diff\u00E9rente de celle qui a \u00E9t\u00E9 indiqu\u00E9e au cours de l''installation \"{1}\". L''assistant DBCA utilise la valeur ORACLE_BASE de la variable d''environnement pour d\u00E9river les emplacements de fichier et les param\u00E8tres d''initialisation par d\u00E9faut de la base de donn\u00E9es. Voulez-vous utiliser le nouveau param\u00E8tre ORACLE_BASE ?"}
,
{
"SID_USAGE_RAC"
,"pr\u00E9fixe de l'identificateur syst\u00E8me (SID) de base de donn\u00E9es"}
,
{
"DATAFILE_DEST_USAGE"
,"r\u00E9pertoire de destination pour tous les fichiers de base de donn\u00E9es"}
,

{
"RECOVERY_DEST_USAGE"
,"r\u00E9pertoire de destination pour tous les fichiers de r\u00E9cup\u00E9ration"}
,
{
"DATAFILE_MAPPING_USAGE"
,"fichier texte contenant des objets de base de donn\u00E9es, tels que les fichiers de contr\u00F4le, les tablespaces, les fichiers de journalisation et le fichier SPFILE, avec mappings des noms de fichier correspondants du raw device sous la forme nom=valeur."}
,
{
"REDOLOG_FILESIZE_USAGE"
,"taille de chaque fichier de journalisation en m\u00E9ga-octets"}
,

{"SCRIPTFILE_DEST"
,"destination pour tous les fichiers de script"}
,

{ "GENERATE_SCRIPT_NOT_SUPPORTED" ,
"{0} est un mod\u00E8le pr\u00E9d\u00E9fini. La g\u00E9n\u00E9ration de scripts \u00E0 l''aide de mod\u00E8les pr\u00E9d\u00E9finis n''est pas prise en charge."}
,

{"DB_CREATE_DATAFILE_JAR_USAGE"
,"emplacement du fichier de donn\u00E9es jar, utilis\u00E9 uniquement pour la cr\u00E9ation de la base de donn\u00E9es clone"}
,

{"CHAR_SET_USAGE"
,"jeu de caract\u00E8res de la base de donn\u00E9es"}
,

{"NODE_LIST_USAGE"
,"noms de noeud s\u00E9par\u00E9s par une virgule (pour la base de donn\u00E9es)"}
,
{"ADD_INSTANCE_COMMAND"
,"Ajoutez une instance \u00E0 une base de donn\u00E9es de cluster en indiquant les param\u00E8tres suivants :"}
,

{"NEW_INSTANCE_USAGE"
,"nom de la nouvelle instance \u00E0 ajouter"}
,
{"NEW_NODE_USAGE"
,"nom de noeud de la nouvelle instance \u00E0 ajouter"}
,
{"DELETE_INSTANCE_COMMAND"
,"Supprimez une instance d'une base de donn\u00E9es de cluster en indiquant les param\u00E8tres suivants :"}
,
{"DELETE_INSTANCE_USAGE"
,"nom de l'instance \u00E0 enlever"}
,
{"DELETE_NODE_USAGE"
,"nom de noeud de l'instance \u00E0 enlever"}
,

{"N_CHAR_SET_USAGE"
,"jeu de caract\u00E8res national de la base de donn\u00E9es"}
,
{"DIR_USER_USAGE"
,"nom utilisateur pour le service d'annuaire" }
,

{"DIR_PSWD_USAGE"
,"mot de passe pour le service d'annuaire " }
,
{"DV_USAGE",
"Indiquer \"true\" pour configurer et activer Database Vault " }
,

{"OLS_USAGE",
"Indiquer \"true\" pour configurer et activer Oracle Label Security " }
,

{"WALLET_PSWD_USAGE"
,"mot de passe pour le portefeuille de base de donn\u00E9es " }
,

{"LISTENERS_USAGE"
,"liste des processus d'\u00E9coute avec lesquels doit \u00EAtre configur\u00E9e la base de donn\u00E9es"}
,

{"VARS_FILE_USAGE"
,"nom de fichier pour la paire variable-valeur des variables utilis\u00E9es dans le mod\u00E8le"}
,
{"COMMA_NV_PAIR_USAGE"
,"liste des paires nom=valeur s\u00E9par\u00E9es par une virgule"}
,
{"MEM_PERCENT_USAGE"
,"pourcentage de la m\u00E9moire physique d'Oracle"}
,

{"ADD_INSTANCE_ERROR"
,"Le noeud s\u00E9lectionn\u00E9 fait d\u00E9j\u00E0 partie d''un pool de serveurs existant (\"{0}\") qui h\u00E9berge des bases de donn\u00E9es g\u00E9r\u00E9es par des strat\u00E9gies. Si vous ajoutez une instance \u00E0 ce noeud, toutes les bases de donn\u00E9es g\u00E9r\u00E9es par des strat\u00E9gies ex\u00E9cut\u00E9es sur ce noeud seront mises hors fonction."}
,
{"SELECT_NODES"
,"S\u00E9lectionnez des noeuds pour la cr\u00E9ation de la base de donn\u00E9es. Le noeud local doit toujours \u00EAtre s\u00E9lectionn\u00E9."}
,
{"TOTAL_MEM_USAGE"
,"m\u00E9moire allou\u00E9e pour Oracle en Mo"}
,

{"VALID_DV_MANAGER_PASSWORD"
,"Indiquez des mots de passe de gestionnaire de comptes valides."}
,

{"DV_MANAGER_PASSWORD_MATCH"
,"Les mots de passe de gestionnaire de comptes ne concordent pas. Confirmez de nouveau les mots de passe."}
,

{"DV_MANAGER_PASSWORD_SAME"
,"Le mot de passe du gestionnaire de comptes ne peut pas \u00EAtre identique au propri\u00E9taire ou au gestionnaire de comptes de Database Vault. Indiquez un mot de passe valide."}
,

{"DV_MANAGER_PASSWORD_INVALID"
,"Le mot de passe du gestionnaire de comptes ne peut pas contenir de caract\u00E8res en double. Indiquez un mot de passe valide."}
,

{"DV_MANAGER_PASSWORD_RULE"
,"Le mot de passe du gestionnaire de comptes doit comprendre entre 8 et 30 caract\u00E8res, dont au moins une lettre, un chiffre et un caract\u00E8re non alphanum\u00E9rique. Ce dernier doit \u00EAtre l'un des caract\u00E8res suivants : di\u00E8se (#), pourcentage (%), caret (^), tiret (-), trait de soulignement (_), signe plus (+), tilde (~), point d'interrogation (?), crochet ouvrant ([) ou fermant (]), point (.) ou virgule (,). Indiquez un mot de passe valide."}
,

{"VALID_DV_OWNER_PASSWORD"
,"Indiquez des mots de passe de propri\u00E9taire Database Vault valides."}
,

{"DV_OWNER_PASSWORD_MATCH"
,"Les mots de passe du propri\u00E9taire Database Vault ne concordent pas. Confirmez de nouveau les mots de passe."}
,

{"DV_OWNER_PASSWORD_SAME"
,"Le mot de passe du propri\u00E9taire Database Vault ne peut pas \u00EAtre identique au propri\u00E9taire ou au gestionnaire de comptes Database Vault. Indiquez un mot de passe valide."}
,

{"DV_OWNER_PASSWORD_INVALID"
,"Le mot de passe du propri\u00E9taire Database Vault ne peut pas contenir de caract\u00E8res en double. Indiquez un mot de passe valide."}
,

{"DV_OWNER_PASSWORD_RULE"
,"Le mot de passe du propri\u00E9taire Database Vault doit comprendre entre 8 et 30 caract\u00E8res, dont au moins une lettre, un chiffre et un caract\u00E8re non alphanum\u00E9rique. Ce dernier doit \u00EAtre l'un des caract\u00E8res suivants : di\u00E8se (#), pourcentage (%), caret (^), tiret (-), trait de soulignement (_), signe plus (+), tilde (~), point d'interrogation (?), crochet ouvrant ([) ou fermant (]), point (.) ou virgule (,). Indiquez un mot de passe valide."}
,


{"DV_MANAGER_MESSAGE"
,"Indiquez un gestionnaire de comptes Database Vault valide."}
,

{"DV_MANAGER_LENGTH"
,"Le nom du gestionnaire de comptes Database Vault doit comprendre entre 2 et 30 caract\u00E8res, sans caract\u00E8re sp\u00E9cial (comme $ ou %). Indiquez un nom valide."}
,

{"DV_MANAGER_SAME"
,"Le gestionnaire de comptes de Database Vault ne peut pas \u00EAtre identique au propri\u00E9taire de Database Vault."}
,

{"DV_MANAGER_CONFLICT"
,"Le gestionnaire de comptes de Database Vault indiqu\u00E9 est en conflit avec un nom de compte ou de r\u00F4le de base de donn\u00E9es existant. Indiquez un autre nom."}
,

{"DV_OWNER_MESSAGE"
,"Indiquez un propri\u00E9taire Database Vault valide."}
,

{"DV_OWNER_LENGTH"
,"Le nom du propri\u00E9taire Database Vault doit comprendre entre 2 et 30 caract\u00E8res, sans caract\u00E8re sp\u00E9cial (comme $ ou %). Indiquez un nom valide."}
,

{"DV_OWNER_CONFLICT"
,"Le propri\u00E9taire Database Vault indiqu\u00E9 est en conflit avec un nom de compte ou de r\u00F4le de base de donn\u00E9es existant. Indiquez un autre nom."}
,

{"CONTAINER_COMMON_USER_START"
,"L'utilisateur indiqu\u00E9 sera cr\u00E9\u00E9 en tant qu'utilisateur commun dans la base de donn\u00E9es de conteneur. Le nom de l'utilisateur commun doit commencer par 'C##'."}
,
{"PDB_USER_START"
,"L'utilisateur indiqu\u00E9 sera cr\u00E9\u00E9 en tant qu'utilisateur local dans la base de donn\u00E9es pluggable. Le nom de l'utilisateur local ne doit pas commencer par 'C##'."}
,
{"INVALID_LOCAL_USER_NAME"
, "Le nom utilisateur n'est pas valide. Il ne doit pas commencer par 'C##'."}
,

{"CREATE_TMPLT_FROM_DB_COMMAND"
,"Cr\u00E9ez un mod\u00E8le \u00E0 partir d'une base de donn\u00E9es existante en indiquant les param\u00E8tres suivants :"}
,

{"CREATE_CLONE_TMPLT_COMMAND"
,"Cr\u00E9ez un mod\u00E8le clone \u00E0 partir d'une base de donn\u00E9es existante en indiquant les param\u00E8tres suivants :"}
,

{"CLONE_SOURCE_DB_USAGE"
,"Nom unique de la base de donn\u00E9es RAC et SID pour la base de donn\u00E9es mono-instance"}
,
{"CLONE_SOURCE_DB_USAGE_RAC"
,"nom d'instance (instance_name) locale de la base de donn\u00E9es source"}
,

{"DELETE_SOURCE_DB_USAGE"
,"SID de la base de donn\u00E9es source"}
,

{"DELETE_SOURCE_DB_USAGE_RAC"
,"Nom unique de la base de donn\u00E9es RAC et SID pour la base de donn\u00E9es mono-instance"}
,

{"DELETE_SID_USAGE_RAC"
,"nom d'instance (instance_name) locale de la base de donn\u00E9es source"}
,

{"SOURCE_DB_USAGE"
,"Nom unique de la base de donn\u00E9es RAC et SID pour la base de donn\u00E9es mono-instance"}
,

{"SYS_DBA_USER_USAGE"
,"nom utilisateur avec des privil\u00E8ges SYSDBA"}
,
{"SYS_DBA_PSWD_USAGE"
,"mot de passe pour le nom utilisateur sysDBAUserName"}
,
{"NEW_TEMPLATE_USAGE"
,"nouveau nom de mod\u00E8le"}
,

{"CLONE_TMPLT_DATAFILE_JAR_USAGE"
,"r\u00E9pertoire dans lequel doivent \u00EAtre plac\u00E9s les fichiers de donn\u00E9es au format compress\u00E9"}
,

{"HELP_USAGE"
,"Demandez de l'aide en indiquant les options suivantes :"}
,

{"NO_RIM_FOR_ADMIN_MANAGED_ADD"
,"Le noeud feuille ne peut pas \u00EAtre sp\u00E9cifi\u00E9 pour l'op\u00E9ration d'ajout d'instance. Sp\u00E9cifiez un noeud hub."}
,

{"NO_RIM_FOR_ADMIN_MANAGED_CREATE"
,"Les noeuds feuille \"{0}\" ne peuvent pas \u00EAtre sp\u00E9cifi\u00E9s pour une op\u00E9ration de cr\u00E9ation de base de donn\u00E9es. Sp\u00E9cifiez uniquement des noeuds hub."}
,

{"VALUE_OF_ARG_NOT_SUPPLIED"
,"Vous n''avez pas fourni de valeur pour l''argument de ligne de commande \"{0}\". Vous devez indiquer une valeur pour pouvoir continuer."}
,
{"NO_OPERATION_SPECIFIED"
,"Aucune commande indiqu\u00E9e. Saisissez l'une des commandes suivantes :\n"}
,
{"RESPONSE_FILE_DOESNOT_EXIST"
,"Le fichier de r\u00E9ponses `{0}` n''existe pas."}
,

{"RESPONSE_FILE_ARGUMENT_ERROR"
,"Erreur lors de la lecture de la variable {0} de la section {1} dans le fichier de r\u00E9ponses {2}. Type attendu : {3}. Il se peut que la valeur indiqu\u00E9e ne soit pas valide."}
,

{"TEMPLATE_DOESNOT_EXIST"
,"Le mod\u00E8le {0} n''existe pas. Indiquez un mod\u00E8le existant pour cr\u00E9er la base de donn\u00E9es."}
,

{"INVALID_DS_CREDENTIALS"
,"Informations d'identification et de connexion du service d'annuaire non valides."}
,

{"DIR_SERVICE_NOT_INSTALLED"
,"Configuration de service d'annuaire introuvable."}
,

{"DB_REGISTERED"
,"La base de donn\u00E9es est d\u00E9j\u00E0 inscrite aupr\u00E8s du service d'annuaire."}
,
{"DB_NOT_REGISTERED"
,"La base de donn\u00E9es n'est pas inscrite aupr\u00E8s du service d'annuaire."}
,
{"INVALID_CHARCTER_SET"
,"Jeu de caract\u00E8res fourni non valide ; utilisation de la valeur par d\u00E9faut."}
,

{"INVALID_N_CHARCTER_SET"
,"Jeu de caract\u00E8res national indiqu\u00E9 non valide ; utilisation de la valeur par d\u00E9faut."}
,
{"SILENT_LOG_FILE"
,"Pour plus de d\u00E9tails, reportez-vous au fichier journal \"{0}\"."}
,
{"DELETE_DATABASE_WARNING"
,"L'assistant Configuration de base de donn\u00E9es va supprimer l'instance Oracle et les fichiers de donn\u00E9es de votre base de donn\u00E9es. Toutes les informations figurant dans la base vont \u00EAtre d\u00E9truites. Voulez-vous poursuivre ?"}
,
{"DELETE_DATABASE_WARNING_OPS"
,"L'assistant Configuration de base de donn\u00E9es va supprimer les instances Oracle et les fichiers de donn\u00E9es de votre base de donn\u00E9es. Toutes les informations figurant dans la base vont \u00EAtre supprim\u00E9es. Voulez-vous poursuivre ?"}
,
{"STANDARD_EDITION_ASMONLY"
,"Une licence Standard Edition a \u00E9t\u00E9 d\u00E9tect\u00E9e dans le r\u00E9pertoire d'origine Oracle Home en cours. Vous devez choisir ASM pour le stockage de la base de donn\u00E9es."}
,
{"DELETE_INSTANCE_WARNING"
,"L'assistant Configuration de base de donn\u00E9es va supprimer l'instance Oracle et la structure de r\u00E9pertoires OFA qui lui est associ\u00E9e. Toutes les informations sur l'instance vont \u00EAtre supprim\u00E9es."}
,
{"DELETE_INSTANCE_SERVICE_WARNING",
 "Les services associ\u00E9s \u00E0 cette instance seront modifi\u00E9s comme suit :"}
,
{"DELETE_INSTANCE_MODIFY_SERVICE_WARNING",
 "Les services [{0}] seront mis \u00E0 jour en enlevant cette instance des services."}
,
{"DELETE_INSTANCE_RELOCATE_SERVICE_WARNING",
 "Les services [{0}] seront transf\u00E9r\u00E9es vers d''autres instances disponibles."}
,
{"DELETE_INSTANCE_REMOVE_SERVICE_WARNING",
 "Les services [{0}] seront enlev\u00E9s car il s''agit de la seule instance configur\u00E9e pour les services."}
,
{"DELETE_INSTANCE_WARNING_END",
 "Voulez-vous continuer ?"}
,

{"DELETE_CONFIRMATION"
,"Confirmez-vous l'op\u00E9ration ?"}
,

{"DELETE_WITHOUT_SHUTTINGDOWN_DB"
,"Les fichiers de donn\u00E9es pour la base identifi\u00E9e par le SID \"{0}\" n''ont pas pu \u00EAtre d\u00E9termin\u00E9s, car la base de donn\u00E9es n''a pas d\u00E9marr\u00E9. Voulez-vous quand m\u00EAme supprimer le service ?"}
,
{"DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS"
, "Les fichiers de donn\u00E9es pour la base identifi\u00E9e par le DB_NAME \"{0}\" n''ont pas pu \u00EAtre d\u00E9termin\u00E9s, car la base de donn\u00E9es n''a pas d\u00E9marr\u00E9. Voulez-vous quand m\u00EAme supprimer la base de donn\u00E9es ?"}
,
{"DELETE_INSTANCE_NOT_UP"
,"Les fichiers de donn\u00E9es pour l''instance \"{0}\" de la base de donn\u00E9es de cluster \"{1}\" n''ont pas pu \u00EAtre d\u00E9termin\u00E9s, car celle-ci n''a pas \u00E9t\u00E9 d\u00E9marr\u00E9e. Voulez-vous poursuivre la suppression de l''instance ? Notez que ses objets de base de donn\u00E9es, tels que l''espace disque logique d''annulation (undo tablespace), les fichiers de journalisation, etc., ne seront pas supprim\u00E9s."}
,
{
"DELETE_COMPLETE"
,"Suppression de la base de donn\u00E9es termin\u00E9e."}
,
{"DIR_DELETE_ERROR"
,"Suppression impossible du r\u00E9pertoire \"{0}\"."}
,

{"INVALID_USERIDPWD"
,"Echec de connexion \u00E0 la base de donn\u00E9es. V\u00E9rifiez le nom utilisateur et le mot de passe, puis r\u00E9essayez."}
,
{"CANCEL_DELETE"
,"La suppression de la base de donn\u00E9es est annul\u00E9e"}
,
{"CLONE_JAR_NOT_FOUND"
,"Le fichier \"{0}\" contenant les informations sur les fichiers de donn\u00E9es est introuvable. Indiquez un fichier valide."}
,
{"CONFIG_DB_COMPLETE_WITH_RESTART"
,"L'ancien fichier d'initialisation a \u00E9t\u00E9 enregistr\u00E9. Vous devez arr\u00EAter la base de donn\u00E9es puis la red\u00E9marrer afin que les modifications apport\u00E9es au fichier d'initialisation soient prises en compte."}
,
{"CONFIG_DB_COMPLETE"
,"La configuration de la base de donn\u00E9es s'est termin\u00E9e avec succ\u00E8s."}
,
{"PDB_ADD_COMPLETE"
,"La base de donn\u00E9es pluggable \"{0}\" a \u00E9t\u00E9 connect\u00E9e."}
,

{"PDB_UNPLUG_COMPLETE"
,"La base de donn\u00E9es pluggable \"{0}\" a \u00E9t\u00E9 d\u00E9connect\u00E9e."}
,
{"PDB_DELETE_COMPLETE"
,"La base de donn\u00E9es pluggable \"{0}\" a \u00E9t\u00E9 supprim\u00E9e."}
,
{"PDB_CONF_COMPLETE"
,"La base de donn\u00E9es pluggable \"{0}\" a \u00E9t\u00E9 configur\u00E9e."}
,


{"ADD_INSTANCE_COMPLETE"
,"L''instance \"{0}\" a \u00E9t\u00E9 ajout\u00E9e sur le noeud \"{1}\"."}
,
{"DELETED_INSTANCE_COMPLETE"
,"L''instance \"{0}\" a \u00E9t\u00E9 supprim\u00E9e du noeud \"{1}\"."}
,
{
"NO_MODIFICATION_WARNING"
,"La configuration n'est pas effectu\u00E9e ; la base de donn\u00E9es ne sera pas \u00EAtre mise \u00E0 jour. Cliquez sur le bouton OK pour revenir \u00E0 l'assistant."}
,
{"DBCA_PRODUCT_TITLE"
,"Assistant Configuration de base de donn\u00E9es"}
,
{"DBCA_INITIALIZE_MESSAGE"
,"Initialisation..."}
,
{"DBCA_COPYRIGHT"
,"Copyright (c) {0}, {1}, Oracle. Tous droits r\u00E9serv\u00E9s."}
,
{"OPTION_TABLESPACE_NOT_FOUND"
,"Tablespace introuvable pour l''option de base de donn\u00E9es {0}. L''installation de cette option dans la base de donn\u00E9es est impossible."}
,
{"MANDATORY_TABLESPACE"
,"Impossible d''enlever le tablespace {0}. Ce tablespace est obligatoire pour cr\u00E9er la base de donn\u00E9es."}
,
{"IMMUTABLE_TABLESPACE"
,"Impossible de renommer le tablespace {0}. Ce tablespace est obligatoire pour cr\u00E9er la base de donn\u00E9es."}
,
{"INVALID_TABLESPACE_NAME"
,"Nom de tablespace non valide."}
,
{"INVALID_DATAFILE_NAME"
,"Nom de fichier de donn\u00E9es non valide."}
,
{"INVALID_REDO_NAME"
,"Nom de groupe de fichiers de journalisation non valide."}
,
{"NO_OPTION_TABLESPACE_REMOVE"
,"Suppression impossible du tablespace {0}. Ce tablespace est associ\u00E9 \u00E0 l''option de base de donn\u00E9es {1}. Il ne peut \u00EAtre supprim\u00E9 que si vous d\u00E9s\u00E9lectionnez cette option de base de donn\u00E9es."}
,
{"REMOVE_OPTION_TABLESPACE"
,"Vous avez d\u00E9s\u00E9lectionn\u00E9 l''option de base de donn\u00E9es \"{0}\". Un tablespace \"{1}\" est associ\u00E9 \u00E0 cette option.\nVoulez-vous \u00E9galement supprimer ce tablespace ?"}
,
{"NEED_TEMP_TABLESPACE"
,"Suppression impossible du tablespace temporaire par d\u00E9faut d'une base de donn\u00E9es g\u00E9r\u00E9e localement."}
,

{"COMPLETION_TEXT"
,"Cr\u00E9ation de la base de donn\u00E9es termin\u00E9e. Pour plus de d\u00E9tails, reportez-vous aux fichiers journaux ({0})."}
,

{"COMPLETION_INFO"
,"Informations sur la base de donn\u00E9es :"}
,

{"GDB_INFO"
,"Nom global de base de donn\u00E9es :"}
,
{"SID_INFO"
,"Identificateur syst\u00E8me (SID) :"}
,
{"SID_PREFIX_INFO"
,"Pr\u00E9fixe de l'identificateur syst\u00E8me (SID) :"}
,
{"ACT_PASS_INFO"
,"Mot de passe {0}  :"}
,


{"DB_NAME_LENGTH"
,"Le nom de base de donn\u00E9es doit comporter entre 1 et 30 caract\u00E8res."}
,
{"GDB_NAME_LENGTH"
,"Le nom global de base de donn\u00E9es ne doit pas d\u00E9passer 128 caract\u00E8res."}
,
{"DB_NAME_START_ALPHA"
,"Nom de base de donn\u00E9es non valide. Le nom de base de donn\u00E9es doit commencer par un caract\u00E8re alphab\u00E9tique."}
,
{"DB_NAME_VALID_CHARS"
,"Nom de base de donn\u00E9es non valide. Le nom de base de donn\u00E9es ne peut comprendre que des caract\u00E8res alphanum\u00E9riques ou les caract\u00E8res '_', '#' ou '$'."}
,
{"DB_DOMAIN_LENGTH"
,"Le nom de domaine de base de donn\u00E9es doit comporter entre 0 et 128 caract\u00E8res."}
,
{"DB_DOMAIN_START_ALPHA"
,"Nom de domaine de base de donn\u00E9es non valide. Le nom de domaine de base de donn\u00E9es doit commencer par un caract\u00E8re alphab\u00E9tique."}
,
{"DB_DOMAIN_VALID_CHARS"
,"Nom de domaine base de donn\u00E9es non valide. Le nom de domaine de base de donn\u00E9es ne peut comprendre que des caract\u00E8res alphanum\u00E9riques ou les caract\u00E8res '.', '-', '_', '#' ou '$'."}
,
{"SID_LENGTH_NT"
,"Le SID doit comporter entre 1 et 12 caract\u00E8res alphanum\u00E9riques."}
,
{"CLUSTDB_SID_LENGTH_NT"
,"Le pr\u00E9fixe de SID doit comporter entre 1 et 8 caract\u00E8res alphanum\u00E9riques."}
,

{"SID_LENGTH_UNIX"
,"Le SID doit comporter entre 1 et 12 caract\u00E8res alphanum\u00E9riques."}
,
{"CLUSTDB_SID_LENGTH_UNIX"
,"Le pr\u00E9fixe de SID doit comporter entre 1 et 8 caract\u00E8res alphanum\u00E9riques."}
,

{"SID_LENGTH_VALID_CHARS"
,"Le SID ne peut contenir que des caract\u00E8res alphanum\u00E9riques."}
,
{"SID_NAME_START_ALPHA"
,"Le SID doit commencer par un caract\u00E8re alphab\u00E9tique."}
,

{"NO_USER_NAME"
,"Vous n'avez pas indiqu\u00E9 de nom utilisateur."}
,

{"NO_PSWD"
,"Vous n'avez pas indiqu\u00E9 de mot de passe."}
,

{"NO_SERVICE"
,"Vous n'avez pas indiqu\u00E9 de nom de service ou d'instance."}
,

{"INVALID_CREDS"
,"Il se peut que le nom utilisateur, le mot de passe et/ou le nom de service ou d'instance soient incorrects."}
,
{"INVALID_CREDS_OPS"
,"Echec de connexion \u00E0 la base de donn\u00E9es. V\u00E9rifiez que le service \"{0}\" est inscrit dans le processus d''\u00E9coute, que l''utilisateur \"{1}\" dispose des privil\u00E8ges SYSDBA et que le mot de passe est correct, puis r\u00E9essayez."}
,
{"NON_SYSDBA_USER"
,"L''utilisateur indiqu\u00E9 \"{0}\" ne dispose pas des privil\u00E8ges SYSDBA. Entrez un utilisateur disposant de ces privil\u00E8ges, ainsi que le mot de passe correspondant et le nom du service, puis r\u00E9essayez."}
,
{"NOT_ALL_RQWD_PSWD_GIVEN"
, "Indiquez des mots de passe pour tous les utilisateurs."}
,
{"FILE_DOES_NOT_EXIST"
,"Le fichier \"{0}\" indiqu\u00E9 n''existe pas. Indiquez un fichier existant."}
,
{"CANNOT_VERIFY"
,"V\u00E9rification impossible des mots de passe. Cause :\n {0}."}
,
{"INVALID_PASSWORD"
,"Le mot de passe de l''utilisateur \"{0}\" n''est pas valide. Indiquez un mot de passe valide."}
,
{"PACKAGE_NOT_FOUND"
,"Le package \"{0}\" obligatoire pour le bon fonctionnement de la base de donn\u00E9es Oracle est manquant.\nInstallez-le avant de poursuivre la cr\u00E9ation de la base de donn\u00E9es."}
,
{"INSUFF_DISK_SPACE_TO_CREATE_FRA"
,"Vous ne disposez pas d''un espace disque libre suffisant dans l''emplacement de la zone de r\u00E9cup\u00E9ration rapide indiqu\u00E9. Vous ne disposez que de {0} Mo disponibles sur \"{1}\". Voulez-vous continuer ?"}
,
{"INSUFF_DISK_SPACE_TO_COPY_URL_JAR"
,"Espace disque insuffisant pour copier le fichier de donn\u00E9es mod\u00E8le distant {0} sur la machine locale."}
,
{"INSUFFICIENT_DISK_SPACE"
,"Espace disque insuffisant pour cr\u00E9er la base de donn\u00E9es."}
,
{"INSUFFICIENT_SPACE_BY_VOLUME"
,"Vous devez disposer d''au moins {1} Ko sur {0}. Espace disponible : {2} uniquement."}
,
{"INSUFFICIENT_SPACE_BY_DISKGROUP"
,"Vous devez disposer d''au moins {1} Mo sur le groupe de disques {0}. Espace disponible : {2} Mo seulement."}
,
{"CONTINUE_CONFIRM"
,"Voulez-vous continuer ?"}
,
{"ASK_MORE_SPACE"
,"Affectez plus d'espace disque libre."}
,
{"ASK_MORE_DISKGROUP_SPACE"
,"Ajoutez de l'espace aux disques s\u00E9lectionn\u00E9s ou s\u00E9lectionnez des groupes de disques disposant d'un espace libre suffisant pour cr\u00E9er la base de donn\u00E9es."}
,
{"REMOVE_DATAFILE_WARNING"
,"Voulez-vous vraiment supprimer le fichier de donn\u00E9es \"{0}\" ?"}
,
{"SELECT_ATLEAST_OPTION_BEFORE_FINISH"
,"S\u00E9lectionnez une option avant de cliquez sur Fin."}
,

{"TEMPLATE_DELETION_COMPLETE"
,"Suppression du mod\u00E8le \"{0}\" termin\u00E9e."}
,

{"DELETE_TEMPLATE_WARNING"
,"L''assistant Configuration de base de donn\u00E9es va supprimer le mod\u00E8le \"{0}\". Voulez-vous poursuivre ?"}
,

{"CONTINUE_MESSAGE"
,"Voulez-vous effectuer une autre op\u00E9ration ?"}
,

{"REDO_LOG_ERROR_MESSAGE"
,"Vous devez cr\u00E9er au moins 2 nouveaux groupes de fichiers de journalisation dans la page de stockage. Nombre en cours de groupes de fichiers de journalisation : \"{0}\"."}
,

{"RBS_ERROR_MESSAGE"
,"Vous devez cr\u00E9er au moins 2 nouveaux segments d''annulation (rollback) dans la page de stockage. Nombre en cours de segments d''annulation : \"{0}\"."}
,

{"RBS_EXISTS"
,"Le segment d''annulation \"{0}\" fait d\u00E9j\u00E0 partie de la base de donn\u00E9es de cluster \"{1}\". Modifiez le nom du segment d''annulation dans la page de stockage avant de continuer."}
,

{"NO_RBS_EXISTS"
,"Il n'existe actuellement aucun segment d'annulation (rollback). Cr\u00E9ez au moins 4 segments d'annulation par instance dans la page de stockage avant de continuer."}
,

{"LOCAL_INSTANCE_NOT_RUNNING"
,"L''instance de noeud local \"{0}\" n''est pas en cours d''ex\u00E9cution. D\u00E9marrez l''instance, puis cliquez sur OK pour continuer."}
,

{"LOCAL_INSTANCES_NOT_RUNNING"
,"Les instances de noeud local \"{0}\" ne sont pas en cours d''ex\u00E9cution. D\u00E9marrez l''une d''elles, puis cliquez sur OK pour continuer."}
,

{"LISTENER_PORT_NOT_FOUND"
,"Le num\u00E9ro de port TCP/IP du processus d''\u00E9coute associ\u00E9 \u00E0 l''instance \"{0}\" est introuvable. Assurez-vous qu''un port TCP/IP est configur\u00E9 pour le processus d''\u00E9coute associ\u00E9 \u00E0 l''instance \"{0}\"."}
,
{"LOCAL_NODE_NOTIN_NODELIST"
,"Le noeud local \"{0}\" doit faire partie de la liste de noeuds lors de la cr\u00E9ation de la base de donn\u00E9es."}
,

{
"OVERWRITE_WARNING"
,"Les fichiers ci-dessous seront \u00E9cras\u00E9s lors de la cr\u00E9ation de la base de donn\u00E9es. \nSi vous ne souhaitez pas les \u00E9craser, appuyez sur 'Non' et changez le nom des fichiers ainsi que leur emplacement dans la page de stockage. \n "}
,

{"ORAC_CONFIG_NOT_SUPPORTED"
,"Vous ne pouvez pas utiliser des fichiers de syst\u00E8me de fichiers non inclus dans un cluster pour des fichiers de donn\u00E9es de base de donn\u00E9es de cluster. Remplacez manuellement dans la page de stockage les noms de fichier de donn\u00E9es par d\u00E9faut par des noms de raw device partag\u00E9, ou ex\u00E9cutez l'\u00E9tape de pr\u00E9-installation qui comprend la d\u00E9finition des raw devices et red\u00E9marrez l'assistant DBCA."}
,

{"CONTROL_FILE_COUNT_INVALID"
,"La base de donn\u00E9es de cluster exige au moins 2 fichiers de contr\u00F4le. Nombre actuel de fichiers de contr\u00F4le : \"{0}\"."}
,

{"UNDOTBS_COUNT_INVALID"
,"La base de donn\u00E9es de cluster pour la configuration en cours exige \"{0}\" tablespaces d''annulation (undo). Nombre actuel de tablespaces d''annulation : \"{1}\"."}
,

{"REDOLOG_COUNT_INVALID"
,"Le thread d''instance \"{0}\" requiert au moins \"{1}\" groupes de fichiers de journalisation. Nombre actuel de groupes de fichiers de journalisation : \"{2}\"."}
,

{"DBCA_RAW_CONFIG_NOT_SET"
,"La variable d'environnement DBCA_RAW_CONFIG n'est pas d\u00E9finie. Affectez-lui le nom de chemin complet d'un fichier texte contenant des noms de raw device (format : <nom>=<valeur>)."}
,

{"DBCA_RAW_CONFIG_DOESNOT_EXIST"
,"La variable d''environnement DBCA_RAW_CONFIG a pour valeur le fichier \"{0}\", qui n''existe pas. Affectez \u00E0 DBCA_RAW_CONFIG le nom de chemin complet d''un fichier texte contenant des noms de raw device (format : <nom>=<valeur>)."}
,

{"CANNOT_READ_DBCA_RAW_CONFIG"
,"La variable d''environnement DBCA_RAW_CONFIG a pour valeur le fichier \"{0}\", qui ne peut pas \u00EAtre lu. Accordez des droits d''acc\u00E8s en lecture sur le fichier \"{0}\"."}
,

{
"TEMPLATENAME_REQUIRED_MESSAGE"
,"Vous devez indiquer le nom du mod\u00E8le."}
,

{
"LISTENER_NOT_RUNNING"
,"La configuration de la base de donn\u00E9es avec Database Control exige qu'au moins un processus d'\u00E9coute soit en cours d'ex\u00E9cution. Il n'y en a aucun actuellement.\nVoulez-vous que l'assistant DBCA d\u00E9marre un processus d'\u00E9coute et continue la cr\u00E9ation de la base de donn\u00E9es et la configuration de Database Control ?"}
,

{
"DATAFILE_MAPPING_LOC_DOESNOT_EXIST"
,"La correspondance de fichier de donn\u00E9es a pour valeur le fichier \"{0}\", qui n''existe pas. Indiquez le nom de chemin complet d''un fichier texte contenant des entr\u00E9es (format : <nom>=<valeur>)."  }
,
{
"CANNOT_READ_DATATFILE_MAPPING_LOC"
,"La correspondance de fichiers de donn\u00E9es a pour valeur le fichier \"{0}\", qui ne peut pas \u00EAtre lu. Accordez des droits d''acc\u00E8s en lecture sur le fichier \"{0}\"."  }
,
{
"MIN_SHARED_POOL"
,"Une zone de m\u00E9moire partag\u00E9el d''une taille d''au moins {0} Mo est recommand\u00E9e."  }
,
{
"MIN_SGA"
,"Une taille de m\u00E9moire SGA d''au moins {0} Mo est recommand\u00E9e."  }
,
{
"MIN_MEMORY_TARGET"
,"Une taille de cible de m\u00E9moire d''au moins {0} Mo est recommand\u00E9e."  }
,
{
"MIN_JAVA_POOL"
,"Une taille de pool Java d''au moins {0} Mo est recommand\u00E9e."  }
,
{
"MIN_BUFFER_CACHE"
,"Un cache de tampon d''au moins {0} Mo est recommand\u00E9."  }
,
{
"MIN_PGA"
,"Une taille de m\u00E9moire PGA d''au moins {0} Mo est recommand\u00E9e."  }
,

{
"INIT_PARAM_MIN_SIZE_ERROR"
,"La valeur du param\u00E8tre \"{0}\" doit \u00EAtre d''au moins {1} Mo."  }
,

{
"MIN_PARAM_REQUIREMENT_WARNING"
,"Les param\u00E8tres suivants ne correspondent pas aux exigences en mati\u00E8re de taille minimale recommand\u00E9e :"  }
,

{
"CONFIGURE_INSUFFICIENT_SGA_MSG"
,"Voulez-vous que l'assistant Configuration de base de donn\u00E9es modifie les param\u00E8tres ?"  }
,
{
"INVALID_PATH"
,"Le chemin de fichier {0} n''est pas valide. V\u00E9rifiez les droits d''acc\u00E8s."  }
,
{
"MIN_PERCENTAGE_ERROR"
,"Un minimum de {0} Mo ({1} % de la m\u00E9moire physique totale) est appliqu\u00E9. Le pourcentage passe au minimum requis."  }
,
{
"VALIDATE_MEMORY_WARNING"
,"La taille de la m\u00E9moire totale pour Oracle ({0} Mo) est sup\u00E9rieure \u00E0 la taille de la m\u00E9moire physique actuellement disponible ({1} Mo). De ce fait, il y a un risque de fonctionnement d''Oracle sur la m\u00E9moire virtuelle ou d''erreur de m\u00E9moire insuffisante. Voulez-vous continuer ?" }
,
{
"NOT_ENOUGH_SHMDEV_WARNING"
,"L''utilisation de la fonction de gestion automatique de la m\u00E9moire exige {1} Mo d''espace disponible dans \"{0}\". L''espace libre dans \"{0}\" n''est actuellement que de {2} Mo. Si vous voulez utiliser cette fonction, vous devez soit lib\u00E9rer de l''espace dans /dev/shm, soit r\u00E9duire la m\u00E9moire allou\u00E9e \u00E0 Oracle."  }
,
{
"DATAFILE_CHOICE_WARNING"
,"Vous pouvez utiliser soit des raw devices, soit des fichiers de syst\u00E8me de fichiers pour les fichiers de donn\u00E9es de base de donn\u00E9es. Choisissez l'une des options suivantes pour poursuivre."  }
,

{
"DATAFILE_CHOICE_WARNING_RAC"
,"Vous pouvez utiliser soit des raw devices, soit des fichiers de syst\u00E8me de fichiers de cluster pour les fichiers de donn\u00E9es de base de donn\u00E9es. Choisissez l'une des options suivantes pour poursuivre."  }
,

{
"DBCA_OPERATION_WARNING"
,"Il existe une autre session de l''assistant Configuration de base de donn\u00E9es qui ex\u00E9cute l''op\u00E9ration \"{0}\" sur la base de donn\u00E9es de cluster \"{1}\". Attendez que l''op\u00E9ration soit termin\u00E9e ou s\u00E9lectionnez une autre base de donn\u00E9es de cluster pour ex\u00E9cuter l''op\u00E9ration \"{2}\"."  }
,

{
"RAW_DATAFILE_EXISTS"
,"Le fichier de donn\u00E9es \"{0}\" fait d\u00E9j\u00E0 partie de la base de donn\u00E9es de cluster \"{1}\". Indiquez un autre raw device pour le tablespace d''annulation (undo)."}
,
{
"RAW_REDO_LOGFILE_EXISTS"
,"Le fichier de journalisation \"{0}\" fait d\u00E9j\u00E0 partie de la base de donn\u00E9es de cluster \"{1}\". Indiquez un autre raw device pour le fichier de journalisation." }
,
{
"REDO_GROUP_EXISTS"
,"Le groupe de fichiers de journalisation num\u00E9ro \"{0}\" fait d\u00E9j\u00E0 partie de la base de donn\u00E9es de cluster \"{1}\". Attribuez un autre num\u00E9ro \u00E0 ce groupe."  }
,
{
"SERVICES_CONFIG_COMPLETE"
,"La configuration des services a r\u00E9ussi."}
,
{
"NOT_ABLE_TO_GET_ALL_REDO_LOG_NAMES"
,"Impossible d'extraire les groupes de fichiers de journalisation existants.",  }
,
/* Password Manager related messages */
{
"CONFIRM_ACT_PASS_INFO"
,"Confirmez le mot de passe {0} :"  }
,
{
"PWD_INVALID_ERROR"
,"Mots de passe absents ou non valides."  }
,
{
"ACT_PWD_INVALID_ERROR"
,"Mots de passe manquants ou non valides pour l''utilisateur {0}."  }
,
{
"SAME_PWD_MATCH_ERROR"
,"Les mots de passe saisis ne concordent pas."  }
,
{
"PASSWORD_SPACE_ERROR"
,"Le mot de passe ne doit pas contenir d'espace"  }
,
{
"PWD_MATCH_ERROR"
,"Les mots de passe saisis pour {0} ne concordent pas."  }
,
{
"PWD_DEFAULT_ERROR"
,"Le nouveau mot de passe pour {0} ne peut pas \u00EAtre identique au mot de passe par d\u00E9faut ({1})."  }
,
{
"NO_DATAFILE_SYMLINK"
,"Cr\u00E9ez une partition raw sur un disque partag\u00E9, puis cr\u00E9ez un lien symbolique nomm\u00E9 \"{0}\" vers cette partition et r\u00E9essayez."  }
,
{
"NO_DATAFILE_RAWDEVICE"
,"Cr\u00E9ez un fichier texte contenant une entr\u00E9e de type {0}=raw_device_name, o\u00F9 raw_device_name est le nom du fichier de donn\u00E9es du raw device pour le tablespace \"{0}\". Indiquez ensuite dans la variable d''environnement DBCA_RAW_CONFIG le chemin absolu du fichier texte avant de continuer."  }
,
{
"LOCAL_INSTANCE_NULL"
,"L''op\u00E9ration \"{0}\" sur la base de donn\u00E9es g\u00E9r\u00E9e par un administrateur {1} requiert qu''une instance soit configur\u00E9e sur le noeud local. Aucune instance n''est configur\u00E9e sur le noeud local \"{2}\"."  }
,
{
"INVALID_VALUE"
,"Saisissez une valeur valide pour {0}."  }
,
{
"DISK_LIST_USAGE"
,"liste de disques, s\u00E9par\u00E9s par des virgules, pour le groupe de disques de la zone de base de donn\u00E9es"  }
,
{
"DISK_GROUP_NAME_USAGE"
,"nom du groupe de disques de la zone de base de donn\u00E9es"  }
,
{
"INVALID_DISK_GROUP"
, "\"{0}\" n''est pas un groupe de disques valide"  }
,
{
"INVALID_FILE_SYSTEM"
, "\"{0}\" n''est pas un syst\u00E8me de fichiers valide"  }
,
{
"RECOVERY_DISK_LIST_USAGE"
,"liste de disques, s\u00E9par\u00E9s par des virgules, pour le groupe de disques de la zone de r\u00E9cup\u00E9ration"  }
,
{
"RECOVERY_DISK_GROUP_NAME_USAGE"
, "nom du groupe de disques de la zone de r\u00E9cup\u00E9ration"  }
,
{
"DISK_STRING_USAGE"
,"chemin de rep\u00E9rage de disque qu'ASM doit utiliser"  }
,
{
"GENERATE_SCRIPTS_COMMAND"
,"G\u00E9n\u00E9rez des scripts de cr\u00E9ation de base de donn\u00E9es en indiquant les param\u00E8tres suivants :"  }
,
{
"INVALID_OSM_COMMANDLINE"
,"Vous devez fournir la liste des disques qu'ASM va utiliser"  }
,
{
"OSM_DG_MINIMUM_DISKS"
,"Pour cr\u00E9er un groupe de disques avec une redondance normale, vous avez besoin de disques d'au moins deux groupes d'\u00E9chec diff\u00E9rents."  }
,
{
"OSM_DG_MINIMUM_DISKS_HIGH"
,"Pour cr\u00E9er un groupe de disques avec une redondance \u00E9lev\u00E9e, vous avez besoin de disques d'au moins trois groupes d'\u00E9chec diff\u00E9rents."  }
,
{
"OSM_DG_MINIMUM_DISKS_EXTERNAL"
,"Pour cr\u00E9er un groupe de disques avec une redondance externe, vous avez besoin d'au moins un disque."  }
,
{
"OSM_INVALID_DG_NAME",
"Nom de groupe de disques non valide. Un nom de groupe de disques doit avoir une longueur comprise entre 1 et 30 caract\u00E8res. Il doit commencer par un caract\u00E8re alphab\u00E9tique et ne comporter que des caract\u00E8res alphab\u00E9tiques, des chiffres ou les caract\u00E8res '_', '#' ou '$'."  }
,
{
"OSM_DG_ADD_DISKS_MESG"
,"S\u00E9lectionnez un ou plusieurs disques \u00E0 ajouter au groupe de disques"  }
,
{
"OSM_DG_MINIMUM_DGS"
,"Vous devez s\u00E9lectionner au moins un groupe de disques."  }
,
{
"OSM_DG_CREATE_AND_SELECT"
,"Vous devez cr\u00E9er et s\u00E9lectionner au moins un groupe de disques."  }
,
{
"DG_NOT_MOUNTED"
,"Le groupe de disques \"{0}\" s\u00E9lectionn\u00E9 n''est pas mont\u00E9."  }
,
{
"OSM_NOT_RUNNING_DBCREATE",
"DBCA n'a pas pu d\u00E9marrer l'instance ASM configur\u00E9e sur ce noeud. Pour poursuivre la cr\u00E9ation de la base de donn\u00E9es \u00E0 l'aide d'ASM, l'instance ASM doit \u00EAtre en cours d'ex\u00E9cution. Voulez-vous recr\u00E9er l'instance ASM sur ce noeud ?"  },
{
"OSM_NOT_RUNNING_DGCONFIG",
"DBCA n'a pas pu d\u00E9marrer l'instance ASM configur\u00E9e sur ce noeud. Pour poursuivre la gestion des groupes de disques ASM, l'instance ASM doit \u00EAtre en cours d'ex\u00E9cution. Voulez-vous recr\u00E9er l'instance ASM sur ce noeud ?"  },
{
"OSM_NOT_RUNNING_REMOTE_DBCREATE",
"DBCA n'a pas pu d\u00E9marrer une ou plusieurs instances ASM sur les noeuds distants s\u00E9lectionn\u00E9s. Une intervention manuelle est requise pour recr\u00E9er ces instances. Si vous choisissez de continuer, les instances de base de donn\u00E9es qui ne sont pas en cours d'ex\u00E9cution sur les noeuds ASM ne pourront pas \u00EAtre d\u00E9marr\u00E9es. Voulez-vous poursuivre la cr\u00E9ation de la base de donn\u00E9es ?"  },
{
"OSM_NOT_RUNNING_REMOTE_DGCONFIG",
"DBCA n''a pas pu d\u00E9marrer l''instance ASM sur le noeud {0}. Une intervention manuelle est requise pour recr\u00E9er les instances. Si vous choisissez de continuer, les groupes de disques ASM ne seront pas mont\u00E9s sur les instances ASM distantes qui n''ont pas \u00E9t\u00E9 d\u00E9marr\u00E9es. Voulez-vous poursuivre la gestion des groupes de disques ASM ?"  },
{
"OSM_REMOTE_START_ERROR"
,"Erreur lors du d\u00E9marrage de l''instance ASM sur le noeud {0}:  {1}"  }
,
{
"OSM_INVALID_CREDENTIALS"
,"Le mot de passe SYSDBA ASM fourni n'est pas valide."  }
,
{
"OSM_REMOTE_CONNECT_ERROR"
,"Erreur lors de la connexion \u00E0 l''instance ASM sur le noeud {0}:  {1}"  }
,
{
"LOCAL_ASM_SI_DBCREATE"
,"L'instance ASM configur\u00E9e sur le noeud local est de type ASM mono-instance. Pour cr\u00E9er une base de donn\u00E9es mono-instance utilisant cette instance ASM, red\u00E9marrez DBCA et s\u00E9lectionnez l'option de base de donn\u00E9es mono-instance. Pour cr\u00E9er une base de donn\u00E9es RAC utilisant cette instance ASM, convertissez-la d'abord en RAC ASM." }
,

{
"LOCAL_ASM_SI_DGCONFIG"
,"L'instance ASM configur\u00E9e sur le noeud local est de type ASM mono-instance. Pour la g\u00E9rer en tant qu'instance ASM de type mono-instance, red\u00E9marrez DBCA et s\u00E9lectionnez l'option de base de donn\u00E9es mono-instance. Pour g\u00E9rer cette instance en tant qu'instance RAC ASM, convertissez-la d'abord en RAC ASM." }
,

{
"NO_LOCAL_ASM_PRESENT_DGCONFIG"
,"DBCA a d\u00E9tect\u00E9 qu''aucune instance ASM n''est configur\u00E9e sur le noeud local, mais que d''autres instances RAC ASM existent sur un ou plusieurs des noeuds distants s\u00E9lectionn\u00E9s. Pour g\u00E9rer les groupes de disques ASM, ex\u00E9cutez DBCA \u00E0 partir de l''un des noeuds suivants sur lesquels ASM est d\u00E9j\u00E0 configur\u00E9 : {0}."  }
,
{
"NO_LOCAL_ASM_PRESENT_DBCREATE"
,"DBCA a d\u00E9tect\u00E9 qu''aucune instance ASM n''est configur\u00E9e sur le noeud local, mais que d''autres instances RAC ASM existent sur un ou plusieurs des noeuds distants s\u00E9lectionn\u00E9s. Pour cr\u00E9er une base de donn\u00E9es utilisant ASM, ex\u00E9cutez DBCA \u00E0 partir de l''un des noeuds suivants sur lesquels ASM est d\u00E9j\u00E0 configur\u00E9 : {0}."  }
,
{
"DB_RECOVERY_DESTINATION"
,"La destination de r\u00E9cup\u00E9ration \"{0}\" ne peut pas \u00EAtre identique \u00E0 la destination \"{1}\" des fichiers de donn\u00E9es. Saisissez un nom de r\u00E9pertoire diff\u00E9rent pour la destination de r\u00E9cup\u00E9ration."  }
,
{
"INSUFFICIENT_SPACE_ON_RECOVERY_DEST"
,"La taille de la zone de r\u00E9cup\u00E9ration rapide \"{0}\" est sup\u00E9rieure \u00E0 l''espace disque libre \"{1}\" disponible dans le r\u00E9pertoire de destination de r\u00E9cup\u00E9ration \"{2}\"."  }
,
{
"DB_RECOVERY_DESTINATION_SIZE"
,"Il est recommand\u00E9 que la taille de la zone de r\u00E9cup\u00E9ration rapide \"{0}\" soit au moins deux fois sup\u00E9rieure \u00E0 celle de la base de donn\u00E9es."  }
,
{
"DUPLICATE_ONLINE_LOG_DESTINATIONS"
,"La destination des fichiers de journalisation en ligne doit \u00EAtre unique ; destination en double : \"{0}\"."
}
,

{
"SELECT_SYSTEM_TABLESPACE"
,"Oracle Corporation recommande fortement de ne pas mettre dans le tablespace SYSTEM des donn\u00E9es associ\u00E9es \u00E0 des utilisateurs. Voulez-vous quand m\u00EAme s\u00E9lectionner SYSTEM."
}
,
{
"INVALID_OBFUSCATED_PASSWORDS"
,"Mots de passe brouill\u00E9 non valide."
}
,
{
"RUN_SCRIPT_FROM_NODE1"
,"Ex\u00E9cutez ce script \u00E0 partir du noeud \"{0}\"."
}
,
{
"RUN_SCRIPT_FROM_NODE2"
,"Si vous ne l''avez pas d\u00E9j\u00E0 fait, ex\u00E9cutez le script \"{0}\", \u00E0 partir du noeud \"{1}\"."
}
,
{
"EM_CONFIG_FAILURE"
,"Echec de la configuration Enterprise Manager en raison de l'erreur suivante -"
}
,
{
"EMCA_SCRIPT_SUGGESTION"
,"Vous pouvez retenter ult\u00E9rieurement de configurer cette base de donn\u00E9es avec Enterprise Manager en ex\u00E9cutant manuellement le script {0}."  }
,
{
"INVALID_SMTP", "Serveur SMTP non valide ou manquant. Entrez un serveur SMTP valide."
}
,
{
"INVALID_EMAIL", "Adresse \u00E9lectronique non valide ou manquante. Entrez une adresse valide."
}
,
{
"DISABLE_BACKUP_QUESTION"
,"Vous avez activ\u00E9 les sauvegardes automatiques quotidiennes de votre base de donn\u00E9es, mais vous n'avez pas indiqu\u00E9 de zone de r\u00E9cup\u00E9ration rapide."
}
,
{
"DISABLE_BACKUP_QUESTION2"
,"Voulez-vous continuer et d\u00E9sactiver la sauvegarde automatique quotidienne ?"
}
,
{
"DISABLE_EM_QUESTION"
,"Vous avez choisi de g\u00E9rer localement votre base de donn\u00E9es avec Enterprise Manager, mais vous n'avez pas choisi d'ajouter le sch\u00E9ma de r\u00E9f\u00E9rentiel Enterprise Manager."
}
,
{
"DISABLE_EM_QUESTION2"
,"Voulez-vous continuer et d\u00E9sactiver la gestion locale ?"
}
,
{
"NO_ARCHIVE_DEST_SET"
,"Lorsque l'archivage est activ\u00E9 et que la zone de r\u00E9cup\u00E9ration rapide n'est pas indiqu\u00E9e, vous devez d\u00E9finir au moins une destination de journal d'archivage dans la bo\u00EEte de dialogue Modifier les param\u00E8tres du mode d'archivage."
}
,
{
"INVALID_SPFILE_LOCATION"
,"L''emplacement du fichier de param\u00E8tres c\u00F4t\u00E9 serveur {0} n''est pas valide. {1}"
}
,
{
"SPFILE_USE_INIT_PAGE"
,"Utilisez la page Tous les param\u00E8tres d'initialisation pour entrer un nom de fichier SPFILE valide et son chemin complet."
}
,
{
"SPFILE_ALREADY_EXISTS"
,"Le fichier de param\u00E8tres c\u00F4t\u00E9 serveur \"{0}\" existe d\u00E9j\u00E0.\n Voulez-vous le remplacer ?"
}
,
{
"SET_DBNK_CACHE_SIZE"
,"La taille de bloc {1} du tablespace \"{0}\" ne concorde pas avec les tailles de bloc configur\u00E9es. D\u00E9finissez le param\u00E8tre \"{2}\" dans la page Tous les param\u00E8tres d''initialisation."
}
,
{
"PERCENT_PROGRESS"
,"{0} termin\u00E9"
}
,
{
"SHMMAX_VALIDATE"
, "La taille de la m\u00E9moire SGA ne peut pas \u00EAtre sup\u00E9rieure \u00E0 la taille maximale du segment de m\u00E9moire partag\u00E9e ({0}). Reportez-vous au guide d''installation Oracle pour configurer les param\u00E8tres de noyau de votre syst\u00E8me d''exploitation."
}
,
{
"ORA_BASE_IS_NOT_WRITABLE",
"Le r\u00E9pertoire de base Oracle Base n'existe pas ou n'est pas accessible en \u00E9criture sur tous les noeuds. Cr\u00E9ez un r\u00E9pertoire accessible en \u00E9criture sur tous les noeuds pour continuer."
}
,
{
"ASM_NOT_REGISTERED_WITH_LISTENER_ERROR"
, "Aucun processus d''\u00E9coute appropri\u00E9 n''a \u00E9t\u00E9 trouv\u00E9 pour la connexion \u00E0 l''instance ASM. Configurez le processus d''\u00E9coute \u00E0 partir du r\u00E9pertoire d''origine Oracle Home \"{0}\". Vous devez cr\u00E9er les processus d''\u00E9coute et inscrire les instances ASM aupr\u00E8s des nouveaux processus d''\u00E9coute pour pouvoir continuer."
}
,
{
"ASM_NOT_REGISTERED_WITH_LISTENER_CREATE"
,"Aucun processus d'\u00E9coute appropri\u00E9 n'a \u00E9t\u00E9 trouv\u00E9 pour la connexion \u00E0 l'instance ASM. Voulez-vous poursuivre la cr\u00E9ation du processus d'\u00E9coute ?"
}
,
{
"ASM_LISTENER_REGISTER_FAILED",
"Impossible de cr\u00E9er le processus d'\u00E9coute ; cette op\u00E9ration est requise pour pouvoir continuer"
}
,
{
"DELETE_ASM_COMMAND"
,"Supprimer les instances ASM :"
}
,
{
"DELETE_ASM_NODE_LIST"
,"noms des noeuds sur lesquels les instances ASM RAC doivent \u00EAtre enlev\u00E9es"
}
,

{
"HA_NOT_CONFIGURED"
,"Le r\u00E9pertoire d'origine Oracle Home de l'infrastructure de grille est install\u00E9 mais pas configur\u00E9. La base de donn\u00E9es cr\u00E9\u00E9e ne sera pas inscrite aupr\u00E8s d'Oracle Restart. Voulez-vous continuer ?"
}
,
{
"HA_NOT_RUNNING"
,"Oracle Restart n'est pas en cours d'ex\u00E9cution dans le r\u00E9pertoire d'origine Oracle Home de l'infrastructure de grille. La base de donn\u00E9es cr\u00E9\u00E9e ne sera pas inscrite aupr\u00E8s d'Oracle Restart. Voulez-vous continuer ?"
}
,
{
"HA_NOT_CURRENT_VERSION"
,"Si vous continuez, la base de donn\u00E9es cr\u00E9\u00E9e ne sera pas inscrite aupr\u00E8s d'Oracle Restart."
}
,
{
"SERVER_POOL_ALREADY_EXIST"
,"Le pool de serveurs \"{0}\" existe d\u00E9j\u00E0. Indiquez un autre nom ou s\u00E9lectionnez-en un dans la liste de pools de serveurs existants."}
,
{"CARDINALITY_ONLY_NUMBERS_ALLOWED"
,"Entrer uniquement des valeurs num\u00E9riques pour la cardinalit\u00E9"}
,
{"CARDINALITY_LESS_THEN_ONE"
,"La cardinalit\u00E9 ne peut pas \u00EAtre inf\u00E9rieure \u00E0 1"}
,
{"INVALID_SP_NAME"
,"Le nom du pool de serveurs ne peut pas \u00EAtre vide"}
,
{"CARDINALITY_IS_MORE"
,"La cardinalit\u00E9 indiqu\u00E9e est sup\u00E9rieure au nombre de serveurs dans le cluster."}
,
{"DB_CAN_NOT_COME_UP"
," Les instances de base de donn\u00E9es peuvent uniquement appara\u00EEtre pour les serveurs disponibles."}
,
{"SP_NAME_VALID_CHAR"
,"Nom de pool de serveurs non valide. Il ne doit contenir que des caract\u00E8res alphanum\u00E9riques"}
,
{"DEFAULT_LSNR_NOT_COFG"
,"Le processus d'\u00E9coute par d\u00E9faut \"LISTENER\" n'est pas configur\u00E9 dans le r\u00E9pertoire d'origine Oracle Home de l'infrastructure de grille. Utilisez NetCA pour configurer le processus d'\u00E9coute par d\u00E9faut et r\u00E9ex\u00E9cutez DBCA"}
,
{"DEFAULT_LSNR_NOT_RUNNING_ON_NODES"
,"Le processus d''\u00E9coute par d\u00E9faut n''est pas ex\u00E9cut\u00E9 sur les noeuds {0}. Vous ne pourrez pas acc\u00E9der \u00E0 la base de donn\u00E9es \"{1}\" \u00E0 partir de ces noeuds. Voulez-vous continuer ?"}
,
{"INSTANCE_OPERATION_NOT_ALLOWED"
,"L'op\u00E9ration d'instance n'est pas autoris\u00E9e pour la base de donn\u00E9es g\u00E9r\u00E9e par une strat\u00E9gie"}
,
{"GEN_INSTANCE_OPERATION_NOT_ALLOWED"
,"L''op\u00E9ration d''instance n''est pas autoris\u00E9e pour la base de donn\u00E9es {0}"}
,
{"SCAN_LSNR_NOT_COFG"
,"Le processus d'\u00E9coute d'analyse n'est pas configur\u00E9 dans le r\u00E9pertoire d'origine Oracle Home de l'infrastructure de grille. Pour cr\u00E9er une base de donn\u00E9es, le processus d'\u00E9coute d'analyse doit \u00EAtre configur\u00E9"}
,
{"SELSECT_SERVERPOOL"
,"S\u00E9lectionnez un pool de serveurs pour continuer."}
,
{"DB_CENTRIC_SERVER_NOT_AVAILABLE"
,"Les serveurs s\u00E9lectionn\u00E9s {0} font partie d''autres pools de serveurs, qui h\u00E9bergent peut-\u00EAtre d''autres bases de donn\u00E9es. Si vous s\u00E9lectionnez ces serveurs, la cr\u00E9ation de la base de donn\u00E9es peut supprimer des serveurs se trouvant dans d''autres pools. Voulez-vous continuer ?"}
,
{"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_CREATE"
,"Le nombre de serveurs pouvant \u00EAtre allou\u00E9s \u00E0 ce pool de serveurs est insuffisant. Les instances de base de donn\u00E9es peuvent ne pas appara\u00EEtre pour la cardinalit\u00E9 indiqu\u00E9e. Voulez-vous continuer ?"}
,
{"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE"
,"Aucun serveur n'est affect\u00E9 aux pools de serveurs s\u00E9lectionn\u00E9s. Les instances de base de donn\u00E9es peuvent ne pas appara\u00EEtre une fois cr\u00E9\u00E9es. Voulez-vous continuer ?"}
,
{"CRSADMIN_ROLE_REQ"
,"Vous devez disposer de privil\u00E8ges CRSAdmin pour cr\u00E9er un pool de serveurs."}
,
{"SP_AS_DBNAME_EXIST"
,"La configuration d''une base de donn\u00E9es g\u00E9r\u00E9e par un administrateur requiert la cr\u00E9ation d''un pool de serveurs portant le m\u00EAme nom que la base de donn\u00E9es.\n Il existe d\u00E9j\u00E0 un pool de serveurs nomm\u00E9 \"{0}\". Indiquez un autre nom de base de donn\u00E9es."}
,
{"PATH_NOT_WRITABLE"
,"L''emplacement du r\u00E9pertoire \"{0}\" n''est pas accessible en \u00E9criture."}
,
{"DIR_PATH_NOT_EXISTING"
,"L''emplacement de r\u00E9pertoire \"{0}\" n''existe pas."}
,
{"NODE_NOT_ACCESSIBLE"
,"Les noeuds de cluster {0} ne sont pas accessibles. V\u00E9rifiez si ces noeuds sont accessibles via ssh/rsh et ex\u00E9cutent Oracle Grid Infrastructure. L''instance de base de donn\u00E9es ne peut peut-\u00EAtre pas \u00EAtre lanc\u00E9e sur ces noeuds. Voulez-vous continuer ?"}
,
{"SID_NOT_UNIQUE"
,"Le nom de base de donn\u00E9es \"{0}\" est en conflit avec la base de donn\u00E9es de cluster existante \"{1}\". Les 8 premiers caract\u00E8res du nom de la base de donn\u00E9es doivent \u00EAtre uniques car ils sont utilis\u00E9s pour g\u00E9n\u00E9rer les noms d''instance des bases de donn\u00E9es g\u00E9r\u00E9es par des strat\u00E9gies."}
,
{"ACFS_WARNING"
,"L''emplacement s\u00E9lectionn\u00E9 \"{0}\" se trouve sur le syst\u00E8me de fichiers de cluster ASM (ACFS). Oracle d\u00E9conseille d''utiliser ACFS pour les fichiers de base de donn\u00E9es. Il est recommand\u00E9 d''utiliser directement les groupes de disques ASM sous-jacents pour le stockage de base de donn\u00E9es afin d''obtenir des performances de base de donn\u00E9es optimales. Voulez-vous continuer ?"}
,
{"ACFS_ERROR"
,"L''emplacement s\u00E9lectionn\u00E9 \"{0}\" se trouve sur le syst\u00E8me de fichiers de cluster ASM (ACFS). L''emplacement d''ACFS n''est pas autoris\u00E9 comme stockage partag\u00E9 pour la base de donn\u00E9es de cluster. Indiquez un groupe de disques ASM ou tout autre emplacement de stockage partag\u00E9 pris en charge."}
,
{"ACFS_DEPENDANCY_ERROR"
,"L''emplacement du syst\u00E8me de fichiers \"{0}\" est un syst\u00E8me de fichiers de cluster ASM et n''est pas inscrit aupr\u00E8s de Clusterware. Utilisez la commande \"srvctl add filesystem\" dans le r\u00E9pertoire d''origine Oracle Home Grid Infrastructure pour inscrire ce syst\u00E8me de fichiers en tant que ressource."}
,
{"INST_EXIST"
,"Une autre instance portant le nom \"{0}\" existe d\u00E9j\u00E0 sur le noeud \"{1}\"."}
,
{"FRA_SIZE_WARNING"
,"La taille de zone de r\u00E9cup\u00E9ration rapide indiqu\u00E9e \"{0} {1}\" est inf\u00E9rieure \u00E0 la valeur recommand\u00E9e. La taille de la zone de r\u00E9cup\u00E9ration rapide doit \u00EAtre au moins deux fois sup\u00E9rieure \u00E0 celle de la base de donn\u00E9es \"{2} {3}\". Voulez-vous continuer ?"}
,
{"SP_DOES_NOT_EXIST"
,"Le pool de serveurs {0} n''existe pas."}
,
{"DV_BLOCK_SIZE_CHECK"
,"Vous ne pouvez pas utiliser une taille de bloc de base de donn\u00E9es de 2 048 pour Database Vault. La taille de bloc minimale pour Database Vault est de 4 096 ou plus."}
,
{"ADMIN_MGD_INSUFFICIANT_SERVER"
,"Les serveurs s\u00E9lectionn\u00E9s {0} font partie d''autres pools de serveurs qui h\u00E9bergent les ressources suivantes. La cr\u00E9ation d''une base de donn\u00E9es g\u00E9r\u00E9e par un administrateur utilisant ces serveurs va enlever des serveurs \u00E0 des pools de serveurs existants et arr\u00EAter les ressources ci-dessous."}
,
{"POLICY_MGD_SP_CREATE_MSG"
,"Le nombre de serveurs pouvant \u00EAtre allou\u00E9s \u00E0 ce pool de serveurs est insuffisant. Pour cr\u00E9er un pool de serveurs avec la cardinalit\u00E9 indiqu\u00E9e, vous devez arr\u00EAter les ressources suivantes et transf\u00E9rer les serveurs vers le pool de serveurs libre."}
,
{"POLICY_MGD_SP_CREATE_CNFRM"
,"Si vous continuez sans transf\u00E9rer les serveurs obligatoires, les instances de base de donn\u00E9es risquent de ne pas appara\u00EEtre sur la cardinalit\u00E9 indiqu\u00E9e."}
,
{"POLICY_SP_CREATE_WARNING"
,"La cr\u00E9ation d'un pool de serveurs peut affecter les ressources suivantes :"}
,
{"POLICY_DB_OMF_WARN"
,"Oracle recommande d'utiliser les fichiers OMF (Oracle Managed Files) lors de la cr\u00E9ation des bases de donn\u00E9es g\u00E9r\u00E9es par des strat\u00E9gies. Gr\u00E2ce aux fichiers OMF, la base de donn\u00E9es cr\u00E9e dynamiquement les groupes de fichiers de journalisation obligatoires et les tablespaces d'annulation lors de l'augmentation de la cardinalit\u00E9 du pool de serveurs de base de donn\u00E9es. Si vous n'utilisez pas les fichiers OMF (Oracle Managed Files), des groupes de fichiers de journalisation et des tablespaces d'annulation suppl\u00E9mentaires doivent \u00EAtre ajout\u00E9s manuellement avant d'augmenter la cardinalit\u00E9 du pool de serveurs de base de donn\u00E9es."}
,
{"CARDILALITY_LESS_THAN_ONE"
,"La cardinalit\u00E9 du pool de serveurs s\u00E9lectionn\u00E9 est inf\u00E9rieure \u00E0 deux.\n"}
,
{"POLICY_DB_INST_FAIL_WARN"
,"Pour prot\u00E9ger une base de donn\u00E9es contre l'\u00E9chec d'une instance, la cardinalit\u00E9 du pool de serveurs doit \u00EAtre d'au moins deux.\n"}
,
{"ADMIN_DB_INST_FAIL_WARN"
,"Un seul noeud est s\u00E9lectionn\u00E9 pour la cr\u00E9ation de la base de donn\u00E9es.\n Pour prot\u00E9ger une base de donn\u00E9es contre l'\u00E9chec d'une instance ou d'un noeud, au moins deux noeuds doivent \u00EAtre s\u00E9lectionn\u00E9s.\n"}
,
{"INST_MGMT_NOT_POSSIBLE"
,"La gestion des instances n'est pas autoris\u00E9e pour la base de donn\u00E9es RAC One Node."}
,
{"RAC_ONE_SERV_NAME_USAGE"
,"Nom du service \u00E0 cr\u00E9er pour la base de donn\u00E9es RAC One Node."}
,
{"SERV_NAME_NOT_VALID"
,"Le nom de service indiqu\u00E9 n'est pas valide."}
,
{"SERV_NAME_START_ALPHA"
,"Nom de service non valide. Le nom de service doit commencer par un caract\u00E8re alphab\u00E9tique."}
,
{"CANNOT_DELETE_ONLY_PREFERRED_INSTANCE",
"Impossible de supprimer l''instance s\u00E9lectionn\u00E9e car elle appartient aux services suivants ''{0}'' en tant que seule instance pr\u00E9f\u00E9r\u00E9e. Modifiez les services et r\u00E9essayez."}
,
{"SP_CREATION_FAILED", "Echec de la cr\u00E9ation du pool de serveurs"}
,
{"PDB_FILEDEST_CREATE_FAILED", "Echec de la cr\u00E9ation du r\u00E9pertoire de destination du fichier de donn\u00E9es pluggable."}
,
{"CREATE_PDB_USAGE", "Cr\u00E9ez une base de donn\u00E9es pluggable en indiquant les param\u00E8tres suivants :"}
,
{"PDB_FILE_ARCHIVE_USAGE", "Chemin et nom complets du fichier d'archive PDB, obligatoire lors de la cr\u00E9ation d'une base de donn\u00E9es pluggable \u00E0 l'aide de FILEARCHIVE"}
,
{"PDB_BACKUP_FILE_USAGE", "Chemin et nom complets du fichier de sauvegarde PDB, obligatoire lors de la cr\u00E9ation d'une base de donn\u00E9es pluggable \u00E0 l'aide de RMANBACKUP"}
,
{"PDB_METADATA_FILE_USAGE", "Chemin et nom complets du fichier de m\u00E9tadonn\u00E9es PDB, obligatoire lors de la cr\u00E9ation d'une base de donn\u00E9es pluggable \u00E0 l'aide de RMANBACKUP"}
,
{"PDB_ADMIN_USER_USAGE", "Nom utilisateur de l'administrateur PDB, obligatoire uniquement lors de la cr\u00E9ation d'une base de donn\u00E9es pluggable"}
,
{"PDB_ADMIN_PWD_USAGE", "Mot de passe de l'administrateur PDB, obligatoire uniquement lors de la cr\u00E9ation d'une base de donn\u00E9es pluggable"}
,
{"PDB_DATA_FILE_USAGE", "Zone de fichier de donn\u00E9es PDB"}
,
{"PDB_NAME_USAGE", "Nouveau nom de base de donn\u00E9es pluggable"}
,
{"EXISTING_PDB_NAME_USAGE", "Nom de base de donn\u00E9es pluggable"}
,
{"PDB_CREATE_AS_CLONE_USAGE", "Cr\u00E9ez un clone de la base de donn\u00E9es pluggable. La transmission de la valeur True entra\u00EEne la g\u00E9n\u00E9ration d'un nouveau GUID pour la base de donn\u00E9es pluggable connect\u00E9e"}
,
{"UNPLUG_PDB_USAGE", "D\u00E9connectez une base de donn\u00E9es pluggable en indiquant les param\u00E8tres suivants :"}
,
{"DEELTE_PDB_USAGE", "Supprimez une base de donn\u00E9es pluggable en indiquant les param\u00E8tres suivants :"}
,
{"CONFIGURE_PDB_USAGE", "Configurez une base de donn\u00E9es pluggable en indiquant les param\u00E8tres suivants :"}
,
{"PDB_FILE_ARCHIVE_UNPLUG_USAGE", "Chemin et nom absolus du fichier d'archive PDB"}
,
{"PDB_FILE_BACKUP_UNPLUG_USAGE", "Chemin et nom absolus du fichier de sauvegarde PDB, obligatoire lorsque le type d'archive est RMAN"}
,
{"PDB_FILE_METADATA_FILE_UNPLUG_USAGE", "Chemin et nom absolus du fichier de m\u00E9tadonn\u00E9es PDB, obligatoire lorsque le type d'archive est RMAN"}
,
{"PDB_MDFILE_USAGE", "Indiquez True si le chemin de fichier de donn\u00E9es d\u00E9fini dans le fichier de m\u00E9tadonn\u00E9es du fichier d'archive PDB doit \u00EAtre utilis\u00E9 lors de l'extraction des fichiers de donn\u00E9es."}
,
{"PDB_USER_TS_USAGE", "Indiquez True si un tablespace utilisateur par d\u00E9faut doit \u00EAtre cr\u00E9\u00E9 dans la nouvelle base de donn\u00E9es pluggable."}
,
{"CREATE_NEW_ADMIN_USAGE", "Indiquez True si un administrateur de base de donn\u00E9es pluggable doit \u00EAtre cr\u00E9\u00E9 apr\u00E8s la connexion de la base de donn\u00E9es pluggable \u00E0 partir de l'archive ou de l'ensemble de fichiers."}
,
{"SOURCE_FILE_CONVERT_USAGE", "Cette clause indique comment localiser les fichiers r\u00E9pertori\u00E9s dans le fichier de m\u00E9tadonn\u00E9es XML de la base de donn\u00E9es pluggable."}
,
{"FILE_NAME_CONVERT_USAGE", "Cette clause indique comment g\u00E9n\u00E9rer les noms de fichiers."}
,
{"COPY_PDBFILES_USAGE", "Indiquez True si les fichiers de donn\u00E9es PDB doivent \u00EAtre copi\u00E9s."}
,
{"PDB_NAME_LENGTH", "Le nom de base de donn\u00E9es pluggable doit comporter entre 1 et 30 caract\u00E8res."}
,
{"SPECIFY_PDB_NAME", "Indiquer le nom de base de donn\u00E9es pluggable"}
,
{"SPECIFY_OMF_WOR_AREA", "Indiquer une zone de travail OMF pour d\u00E9compresser le fichier d'archive"}
,
{"SPECIFY_ASM_WORK_AREA", "Indiquer une zone de travail ASM pour d\u00E9compresser le fichier d'archive"}
,
{"SPECIFY_DB_FILE_LOC", "Indiquer l'emplacement du fichier de base de donn\u00E9es"}
,
{"SPECIFY_PDBADMIN_USER", "Indiquer le nom utilisateur de l'administrateur"}
,
{"SPECIFY_PDBADMIN_PWD", "Indiquer le mot de passe utilisateur de l'administrateur"}
,
{"ENTER_SYSTEM_PWD", "Saisir le mot de passe de l'utilisateur SYSTEM pour le sch\u00E9ma \u00E9chantillon"}
,
{"INVALID_PDB_NAME", "Nom de base de donn\u00E9es pluggable non valide." }
,
{"INVALID_PDB_NAME_PREFIX", "Pr\u00E9fixe de nom de base de donn\u00E9es pluggable non valide." }
,
{"PDB_START_WITH_ALPHA", "Le nom de base de donn\u00E9es pluggable doit commencer par un caract\u00E8re alphab\u00E9tique."}
,
{"PDB_START_WITH_ALPHA_PREFIX", "Le pr\u00E9fixe de nom de base de donn\u00E9es pluggable doit commencer par un caract\u00E8re alphab\u00E9tique."}
,
{"PDB_GDB_NAME_MATCH", "Le nom de base de donn\u00E9es pluggable ne peut pas \u00EAtre identique au nom de base de donn\u00E9es de conteneur."}
,
{"PDB_NAME_NOT_UNIQUE", "Le nom de base de donn\u00E9es pluggable \"{0}\" existe d\u00E9j\u00E0."}
,
{"PDB_NUMBER_MAX_LIMIT", "Le nombre de bases de donn\u00E9es pluggables configur\u00E9es doit \u00EAtre compris entre {0} et {1}."}
,
{"PDB_NUMBER_MAX_LIMIT_SE", "La cr\u00E9ation de plusieurs bases de donn\u00E9es pluggables exige la licence Enterprise Edition."}
,
{"NO_OF_PDB_USAGE", "Nombre de bases de donn\u00E9es pluggables \u00E0 cr\u00E9er, d\u00E9fini par d\u00E9faut sur 0"}
,
{"DBCA_NOTSUPPORTED_IN_GRID_HOME","L'assistant DBCA ne prend pas en charge cette op\u00E9ration dans le r\u00E9pertoire d'origine Oracle Home de l'infrastructure de grille.\nEx\u00E9cutez cet assistant \u00E0 partir du r\u00E9pertoire d'origine Oracle Home de base de donn\u00E9es pour les op\u00E9rations li\u00E9es \u00E0 la base de donn\u00E9es."}
,
{"INCORRECT_PASSWORD_WALLET","Le mot de passe de l'utilisateur du r\u00E9pertoire d'origine Oracle Home dans le portefeuille est incorrect. Corrigez-le en ex\u00E9cutant l'outil \"orasvcuserctl\" et ex\u00E9cutez \u00E0 nouveau l'assistant DBCA."}
,
{
"WALLET_SAVE_PASSWORD_FAILURE","Impossible d''enregistrer les informations d''identification et de connexion de l''utilisateur du r\u00E9pertoire d''origine Oracle Home dans le portefeuille. Probl\u00E8me sous-jacent : \n {0}"}
,
{
"DATAVAULT_ENABLED_CONFIG_ERROR","Database Vault est configur\u00E9 dans la base de donn\u00E9es s\u00E9lectionn\u00E9e. Database Vault doit \u00EAtre d\u00E9sactiv\u00E9 pour effectuer cette op\u00E9ration. D\u00E9sactivez-le et r\u00E9essayez."}
,
{
"NO_PDB_FOUND_ERR","La base de donn\u00E9es {0} ne contient aucune base de donn\u00E9es pluggable."}
,
{
"SELECTED_DB_NOT_CDB","La base de donn\u00E9es s\u00E9lectionn\u00E9e {0} n''est pas une base de donn\u00E9es de conteneur."}
,
{
"NOT_VALID_ARCHIVE_FILE","\"{0}\" n''est pas un fichier d''archive de base de donn\u00E9es pluggable valide"}
,
{
"MDFILE_ON_ASM_ERROR","Le fichier de m\u00E9tadonn\u00E9es de la base de donn\u00E9es pluggable d\u00E9finit un fichier de donn\u00E9es sur ASM. L'option de m\u00E9tadonn\u00E9es est prise en charge uniquement pour le syst\u00E8me de fichier."}
,
{
"NOT_VALID_PDB_ARCHIVE","Indiquez un fichier d'archive de base de donn\u00E9es pluggable valide."}
,
{
"SEPCIFY_PDB_METADATA_FILE","Indiquez un fichier de m\u00E9tadonn\u00E9es PDB valide."}
,
{
"SEPCIFY_PDB_BACKUP_FILE","Indiquez une sauvegarde du fichier de donn\u00E9es PDB valide."}
,
{
"NOT_VALID_PDB_METADATA_FILE", "{0} n''est pas un fichier de m\u00E9tadonn\u00E9es PDB valide."}
,
{
"NO_CONF_SEL_PDB", "Aucune modification de configuration s\u00E9lectionn\u00E9e pour la base de donn\u00E9es pluggable."}
,
{
"PDB_NOT_OPEN", "La base de donn\u00E9es pluggable \"{0}\" n''est pas ouverte"}
,
{
"NOT_VALID_PDB_ARCHIVE_LOC","Indiquez un emplacement de fichier valide pour l'archive de base de donn\u00E9es pluggable."
}
,
{
"PDB_ARCHIVE_NOT_IN_GZIP_FORMAT",
"L'archive de base de donn\u00E9es pluggable doit \u00EAtre au format GZIP et avoir l'extension tar.gz."}
,
{
"ARCHIVE_FILE_EXISTS",
"Le fichier \"{0}\" indiqu\u00E9 existe d\u00E9j\u00E0."
}
,
{
"FILE_DOES_NOT_EXISTS",
"Le fichier indiqu\u00E9, \"{0}\", n''existe pas."
}
,
{
"ARCHIVE_METADATA_FILE_EXISTS","L''op\u00E9ration de d\u00E9connexion doit cr\u00E9er un fichier de m\u00E9tadonn\u00E9es nomm\u00E9 \"{0}\". Ce fichier est en conflit avec un autre fichier existant au m\u00EAme emplacement."
}
,
{
"MGMTDB_RUNNING_REMOTE_NODE","La base de donn\u00E9es de gestion Oracle Grid est en cours d''ex\u00E9cution sur le noeud \"{0}\". Ex\u00E9cutez l''assistant DBCA sur le noeud \"{0}\" pour supprimer la base de donn\u00E9es."
}
,
{
"ORACLEHOME_USERPASSWORD_USAGE","Indiquez le mot de passe de l'utilisateur du r\u00E9pertoire d'origine Oracle Home si ce dernier a \u00E9t\u00E9 install\u00E9 \u00E0 l'aide de cet utilisateur"
}
,
{
"DATAVAULT_ENABLED_PLUG_ERROR1","Database Vault est activ\u00E9 pour la base de donn\u00E9es pluggable en cours de connexion. L'assistant DBCA ignorera la configuration de Database Vault et de Label Security. Les op\u00E9rations utilisateur de base de donn\u00E9es pluggable telles que la cr\u00E9ation d'utilisateurs suppl\u00E9mentaires et le verrouillage d'utilisateurs seront \u00E9galement ignor\u00E9es."
}
,
{
"DATAVAULT_ENABLED_PLUG_ERROR2", "Database Vault est d\u00E9j\u00E0 activ\u00E9 pour la base de donn\u00E9es pluggable connect\u00E9e. L'assistant DBCA ignorera la configuration de Database Vault et de Label Security."
}
,
{
"DATAVAULT_ENABLED_PLUG_ERROR3", "Database Vault est activ\u00E9 pour la base de donn\u00E9es pluggable en cours de connexion. L'assistant DBCA ignorera les op\u00E9rations utilisateur de base de donn\u00E9es pluggable telles que la cr\u00E9ation d'utilisateurs suppl\u00E9mentaires et le verrouillage d'utilisateurs."
}
,
{
"PDB_DF_LOCATION_NOT_EMPTY","L''emplacement des fichiers de donn\u00E9es de base de donn\u00E9es pluggable \"{0}\" n''est pas vide. Il est recommand\u00E9 d''avoir un emplacement vide pour ce type de fichier."
}
};



} // ENd of The MessageList_fr class
