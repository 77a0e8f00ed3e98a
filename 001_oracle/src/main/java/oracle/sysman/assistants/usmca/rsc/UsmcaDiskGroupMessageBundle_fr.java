/*
 * Supplies the French text for messages reported by disk group work. It covers creating, mounting,
 * dismounting and dropping disk groups, adding and removing disks and templates, and updating
 * attributes. It also covers compatibility and quorum checks, disk group name rules, and creating
 * and registering the cluster file system for database use. The class keeps one static table of
 * key/message pairs and hands it to the ListResourceBundle machinery through getContents, which
 * builds its lookup map from that table on the first key lookup. Callers reach the bundle through
 * ResourceBundle.getBundle with a French locale and fetch a message by its key. Where the text has
 * {0} or {1} slots, callers fill them by position with disk group, template, file, node, size or
 * version values; for ADD_TEMPLATE_SUCCESS, {0} is the template and {1} the disk group.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

public class UsmcaDiskGroupMessageBundle_fr extends ListResourceBundle 
{
   /**
    * Get the content of a message bundle.
    * The content of one message String should be:
    * <code>{"KEY","MESSAGE"},</code>
    * Everything within each {} is used for one message:
    * <code>"KEY"</code> is used for getting the message and
    * <code>"MESSAGE"</code> is the message
    */
   public Object[][] getContents() 
   {
      // Returns the static array itself rather than a copy, so every instance of this bundle
      // shares one table. ListResourceBundle calls this method on the first lookup of an instance
      // and copies each pair into a map keyed by the first element. Each key must be a String, and
      // neither a key nor a value may be null, or that first load throws. Long messages such as
      // DB_COMPATIBILITY_ADVANCE_WARNING or INVALID_DG_NAME are joined with + into one
      // compile-time constant, so each still counts as a single value for its key.
      return contents;
   }

   /** Begin Translation Content */
   static final Object[][] contents = 
   {
	   {"DISKGROUP_MANDATORY_FOR_CONFIGURE",           "Vous devez indiquer des groupes de disques pour configurer ASM."},
      {"DISK_STRING_MANDATORY",			"La cha\u00eene de disque doit \u00eatre indiqu\u00e9e"},
      {"DISKGROUP_NAME_MANDATORY",              "Vous devez indiquer le nom du groupe de disques"},
      {"DISK_LIST_MANDATORY",                         "La liste des disques doit \u00eatre indiqu\u00e9e"}, 
      {"DISKGROUP_MANDATORY",                         "Les groupes de disques doivent \u00eatre indiqu\u00e9s"}, 
      {"DISKGROUP_ALREADY_EXISTS",                    "Le groupe de disques {0} existe d\u00e9j\u00e0. Impossible de le recr\u00e9er"},
      {"DISKGROUP_DOESNOT_EXIST",                     "Le groupe de disques {0} n''existe pas. Impossible d''effectuer l''op\u00e9ration"},
      {"CREATE_DISKGROUPS_SUCCESS",                   "Groupes de disques cr\u00e9\u00e9s. Pour plus de d\u00e9tails, consultez {0}."},
      {"CREATE_DISKGROUP_SUCCESS",                  "Le groupe de disques {0} a \u00e9t\u00e9 cr\u00e9\u00e9."},
      {"CREATE_DISKGROUP_FAILURE",                    "Echec de la cr\u00e9ation du groupe de disques {0}, avec le message suivant :"},
      {"FETCH_DISKGROUPS_SUCCESS",                    "Groupes de disques extraits. Pour plus de d\u00e9tails, consultez {0}."},
      {"FETCH_ALL_DISKS_SUCCESS",                     "Tous les disques de l''instance ont \u00e9t\u00e9 extraits. Pour plus de d\u00e9tails, consultez {0}."},
      {"ADD_DISKS_SUCCESS",                           "Disques ajout\u00e9s au groupe de disques {0}"}, 
      {"ADD_DISKS_FAILURE",                           "Echec de l''ajout des disques au groupe de disques {0}, avec le message suivant :"},
      {"DROP_DISKS_SUCCESS",                          "Disques supprim\u00e9s du groupe de disques {0}"},
      {"DROP_DISKS_FAILURE",                          "Echec de la suppression des disques du groupe de disques {0}, avec le message suivant :\n{1}"},
      {"MOUNT_DISKGROUP_SUCCESS",                     "Le groupe de disques {0} a \u00e9t\u00e9 mont\u00e9."},
      {"MOUNT_DISKGROUP_FAILURE",                     "Echec du montage du groupe de disques {0}, avec le message suivant :"},
      {"DISMOUNT_DISKGROUP_SUCCESS",                  "Le groupe de disques {0} a \u00e9t\u00e9 d\u00e9mont\u00e9."},
      {"DISMOUNT_DISKGROUP_FAILURE",                  "Echec du d\u00e9montage du groupe de disques {0}, avec le message suivant :"},
      {"DROP_DISKGROUP_SUCCESS",                      "Le groupe de disques {0} a \u00e9t\u00e9 supprim\u00e9."},
      {"DROP_DISKGROUP_FAILURE",                      "Echec de la suppression du groupe de disques {0}, avec le message suivant :"},
      {"UPDATE_DG_ATTRIBUTES_SUCCESS",                "Les attributs du groupe de disques {0} ont \u00e9t\u00e9 mis \u00e0 jour."},
      {"UPDATE_DG_ATTRIBUTES_FAILURE",                "Echec de la mise \u00e0 jour des attributs du groupe de disques {0}, avec le message suivant :"},
      {"ADD_TEMPLATE_SUCCESS",                        "Mod\u00e8le {0} ajout\u00e9 au groupe de disques {1}"},
      {"ADD_TEMPLATE_FAILURE",                        "Echec de l''ajout du mod\u00e8le {0} au groupe de disques {1}, avec le message suivant :"},
      {"DROP_TEMPLATE_SUCCESS",                       "Mod\u00e8le {0} supprim\u00e9 du groupe de disques {1}"},
      {"DROP_TEMPLATE_FAILURE",                       "Echec de la suppression du mod\u00e8le {0} du groupe de disques {1}, avec le message suivant :"},
      {"DBHOME_CREATION_SUCCESS",                     "L''ACFS pour l''utilisation de la base de donn\u00e9es {0} a \u00e9t\u00e9 cr\u00e9\u00e9 sur le groupe de disques {1}."},
      {"DBHOME_CREATION_FAILURE",                     "Echec de la cr\u00e9ation de l''ACFS pour l''utilisation de la base de donn\u00e9es {0} sur le groupe de disques {1}, avec le message suivant :"},
      {"DBHOME_SCRIPT_CREATION_SUCCESS_SI",           "Pour monter l'ACFS pour l'utilisation de la base de donn\u00e9es, ex\u00e9cutez directement le script ci-dessus dans l'invite de commande de l'h\u00f4te en tant qu'utilisateur root/dot\u00e9 de privil\u00e8ges."},
      {"DBHOME_SCRIPT_CREATION_FAILURE_SI",           "Impossible de cr\u00e9er le script de montage de l'ACFS. Pour monter le syst\u00e8me de fichiers pour l'utilisation de la base de donn\u00e9es, ex\u00e9cutez directement les commandes r\u00e9pertori\u00e9es ci-dessus dans l'invite de commande de l'h\u00f4te en tant qu'utilisateur root/dot\u00e9 de privil\u00e8ges."},
      {"DBHOME_SCRIPT_CREATION_SUCCESS_RAC",          "Ex\u00e9cutez le script d''inscription ACFS g\u00e9n\u00e9r\u00e9 {0} en tant qu''utilisateur dot\u00e9 de privil\u00e8ges pour inscrire le syst\u00e8me de fichiers de cluster ASM aupr\u00e8s de l''infrastructure de grille et le monter. Le script d''inscription ACFS doit \u00eatre ex\u00e9cut\u00e9 uniquement sur ce noeud : {1}."},
      {"DBHOME_SCRIPT_CREATION_FAILURE_RAC",          "Impossible de cr\u00e9er le script d''inscription de l''ACFS. Pour inscrire ce dernier aupr\u00e8s d''Oracle Grid Infrastructure et le monter, ex\u00e9cutez les commandes r\u00e9pertori\u00e9es ci-dessus en tant qu''utilisateur root/dot\u00e9 de privil\u00e8ges sur le noeud suivant : {0}"},
      {"ASM_COMPATIBILITY_FOR_EXADATA",               "La compatibilit\u00e9 ASM doit \u00eatre d'au moins 11.1.0.7.0 pour utiliser les disques Exadata"},
      {"DB_COMPATIBILITY_FOR_EXADATA",                "La compatibilit\u00e9 de base de donn\u00e9es doit \u00eatre d'au moins 11.1.0.7.0 pour utiliser les disques Exadata"},
      {"ASM_COMPATIBILITY_FOR_DB_COMPATIBILITY",      "ASM doit au moins \u00eatre compatible avec la version 11.1.0.0.0 pour d\u00e9finir la compatibilit\u00e9 de base de donn\u00e9es"},
      {"ASM_COMPATIBILITY_FOR_ADVM_COMPATIBILITY",    "ASM doit au moins \u00eatre compatible avec la version 11.2.0.0.0 pour d\u00e9finir la compatibilit\u00e9 ADVM"},
      {"ASM_COMPATIBILITY_LESS_THAN_DB_COMPATIBILITY","La compatibilit\u00e9 de base de donn\u00e9es ne doit pas \u00eatre sup\u00e9rieure \u00e0 la compatibilit\u00e9 ASM." },
      {"MINIMUM_ADVM_COMPATIBILITY",                  "La compatibilit\u00e9 ADVM doit \u00eatre au minimum de 11.2.0.0.0"},
      {"MAXIMUM_ASM_COMPATIBILITY",                   "La compatibilit\u00e9 ASM ne peut pas \u00eatre sup\u00e9rieure \u00e0 {0}"},
      {"MAXIMUM_DB_COMPATIBILITY",                    "La compatibilit\u00e9 de base de donn\u00e9es ne peut pas \u00eatre sup\u00e9rieure \u00e0 {0}"},
      {"MAXIMUM_ADVM_COMPATIBILITY",                  "La compatibilit\u00e9 ADVM ne peut pas \u00eatre sup\u00e9rieure \u00e0 {0}"},
      {"ASM_COMPATIBILITY_LOWER_ERROR",               "Impossible de r\u00e9duire la compatibilit\u00e9 ASM"},
      {"DB_COMPATIBILITY_LOWER_ERROR",                "Impossible de r\u00e9duire la compatibilit\u00e9 de base de donn\u00e9es"},
      {"ADVM_COMPATIBILITY_LOWER_ERROR",              "Impossible de r\u00e9duire la compatibilit\u00e9 ADVM"},
      {"DB_COMPATIBILITY_FOR_REPAIR_TIME",            "La base de donn\u00e9es doit au moins \u00eatre compatible avec la version 11.1.0.0.0 pour d\u00e9finir la dur\u00e9e de r\u00e9paration du disque"},
      {"ASM_COMPATIBILITY_FOR_DBHOME",                "ASM doit au moins \u00eatre compatible avec la version 11.2.0.0.0 pour cr\u00e9er l'ACFS pour l'utilisation de la base de donn\u00e9es"},
      {"DB_COMPATIBILITY_ADVANCE_WARNING",            "L'avancement de la compatibilit\u00e9 de la base de donn\u00e9es est une \u00e9tape irr\u00e9versible. "+
                                                       "Une fois la compatibilit\u00e9 de la base de donn\u00e9es avanc\u00e9e, les versions ant\u00e9rieures des bases de donn\u00e9es utilisant ce groupe de disques ne pourront plus acc\u00e9der \u00e0 leurs donn\u00e9es. " +
                                                       "Vous ne pourrez donc plus utiliser ce groupe de disques pour cr\u00e9er des versions ant\u00e9rieures des bases de donn\u00e9es. " +
                                                       "Voulez-vous continuer ?"}, 
      {"ONE_OR_MORE_DG_CREATION_FAILED",              "Echec de la cr\u00e9ation d''au moins un groupe de disques comme suit :\n{0}"},
      {"INVALID_DG_NAME",                             "Nom de groupe de disques non valide. Un nom de groupe de disques doit avoir une longueur comprise entre 1 et 30 caract\u00e8res. "+
                                                      "Il doit commencer par un caract\u00e8re alphab\u00e9tique et ne comporter que des caract\u00e8res alphab\u00e9tiques, des chiffres ou les caract\u00e8res '_', '#' ou '$'."},
      {"DBHOME_CREATION_SUCCESS_RAC",                 "Ex\u00e9cutez le script d''inscription ACFS {0} en tant qu''utilisateur dot\u00e9 de privil\u00e8ges pour inscrire le syst\u00e8me de fichiers de cluster ASM aupr\u00e8s de l''infrastructure de grille et le monter. "+
                                                      "Le script d''inscription ACFS doit \u00eatre ex\u00e9cut\u00e9 uniquement sur ce noeud : {1}."},
      {"DBHOME_CREATION_FAILURE_RAC",                 "Echec de la cr\u00e9ation du syst\u00e8me de fichiers de cluster ASM avec le message suivant : {1}."},
      {"DBHOME_CREATION_FAILURE_SCRIPT_RAC",          "Impossible de cr\u00e9er le script d''inscription de l''ACFS. Ex\u00e9cutez les commandes r\u00e9pertori\u00e9es ci-dessus en tant qu''utilisateur root/dot\u00e9 de privil\u00e8ges sur le noeud suivant : {0}"},
      {"NO_FAILGROUP_EXTERNAL",                       "Vous ne pouvez pas indiquer de groupe d'\u00e9chec pour les groupes de disques de redondance externe"},
      {"ASM_COMPATIBILITY_QUORUM",                    "La compatibilit\u00e9 ASM doit \u00eatre d'au moins 11.2.0.0.0 pour indiquer des disques \"votants\" et des groupes d'\u00e9chec \"votants\""},
      {"QUORUM_DISKS_REGULAR_FAILGROUP",              "Vous ne pouvez pas ajouter de disque \"votant\" \u00e0 un groupe d'\u00e9chec r\u00e9gulier"},
      {"QUORUM_TRUE_QUORUM_FAILGROUP",                "Le quorum doit avoir la valeur True pour permettre l'ajout de disques \u00e0 un groupe d'\u00e9chec \"votant\""},
      {"ACFS_RESOURCE_EXISTS",                        "Le syst\u00e8me de fichiers de cluster ASM est d\u00e9j\u00e0 inscrit en tant que ressource g\u00e9r\u00e9e dans Grid Infrastructure. "+
                                                      "Le script enl\u00e8vera et inscrira le syst\u00e8me de fichiers de cluster ASM avec le point de montage indiqu\u00e9." },
      {"DB_COMPATIBILITY_FOR_HIGH_AU_SIZE",    "La compatibilit\u00e9 de base de donn\u00e9es doit \u00eatre d''au moins ''{0}'' pour une taille d''unit\u00e9 d''allocation sup\u00e9rieure \u00e0 ''{1}''. " },
      {"DIFFERENT_ASM_MEMBER_DISK_SIZE",       "La taille des disques s\u00e9lectionn\u00e9s n''est pas identique et ne permet pas un nombre \u00e9gal de blocs de taille AU de {0} Mo." }
   }; 
}
