/*
 * Supplies French text for the upgrade assistant's user-interface messages as a
 * java.util.ListResourceBundle. The static contents table pairs each string key with its French
 * message, and getContents hands that table to the ListResourceBundle machinery. On the first key
 * lookup, the base class turns the pairs into a map and keeps it for all later lookups. When
 * ResourceBundle.getBundle picks this bundle for a French locale, any key missing here is looked
 * up in the parent bundle. Other code reads the text only through ResourceBundle calls such as
 * getString, never through the array directly.
 */
package oracle.sysman.assistants.dbma.dbux.resource;

import java.util.ListResourceBundle;

/**
 * UI Messages.
 *
 */
public class DbuxMessageList_fr extends ListResourceBundle {
  
  static final Object[][] contents = {
      { "TIMEZONE_MISMATCH", "La version du fichier de fuseaux horaires du r\u00e9pertoire d'origine Oracle Home cible est ant\u00e9rieure \u00e0 celle de ce fichier dans la base de donn\u00e9es en cours de mise \u00e0 niveau. Pour pouvoir mettre \u00e0 niveau la base de donn\u00e9es, appliquez un patch au r\u00e9pertoire d'origine Oracle Home cible avec un fichier de donn\u00e9es de fuseaux horaires de la m\u00eame version que celle utilis\u00e9e pour le r\u00e9pertoire d'origine Oracle Home source." },
      { "RDBMS_UTILITY_NOT_PRESENT", "Impossible d''ex\u00e9cuter les validations pr\u00e9alables \u00e0 la mise \u00e0 niveau. Fichier obligatoire {0} manquant. Assurez-vous que le fichier indiqu\u00e9 est pr\u00e9sent et r\u00e9ex\u00e9cutez les validations." },
      { "RDBMS_UTILITY_NOT_PRESENT_SHORT", "Outil de validation pr\u00e9alable \u00e0 la mise \u00e0 niveau manquant" },
      { "RDBMS_UTILITY_XSD_ERROR", "Impossible de valider le sch\u00e9ma pour le fichier upgrade.xml g\u00e9n\u00e9r\u00e9 par l''utilitaire \u00e0 ex\u00e9cuter avant la mise \u00e0 niveau : {0}. V\u00e9rifiez que l''utilitaire \u00e0 ex\u00e9cuter avant la mise \u00e0 niveau utilis\u00e9 dispose de la bonne version et r\u00e9ex\u00e9cutez les validations." },
      { "RDBMS_UTILITY_XSD_ERROR_SHORT", "Echec de la validation du sch\u00e9ma upgrade.xml" },
      { "COMPONENT_SCRIPT_MISSING", "Les composants suivants ne peuvent pas \u00eatre mis \u00e0 niveau car les scripts de mise \u00e0 niveau correspondants sont manquants. " },
      { "COMPONENT_SCRIPT_MISSING_SHORT", "Scripts de mise a niveau des composants manquants." },
      { "COMPONENT_TOBE_SKIPPED", "Pour mettre \u00e0 niveau ces composants, vous devez d'abord les installer \u00e0 l'aide d'OUI, puis r\u00e9ex\u00e9cuter l'assistant Mise \u00e0 niveau." },
      { "COMPONENT_TOBE_SKIPPED_NOTE", "Remarque : Si vous ignorez, les composants ci-dessus ne seront pas consid\u00e9r\u00e9s comme faisant partie du processus de mise \u00e0 niveau." },
      
      { "DIP_USER_PRESENT", "Le nom utilisateur DIP entre en conflit avec un utilisateur de base de donn\u00e9es obligatoire portant le m\u00eame nom. Pour r\u00e9soudre ce conflit, supprimez l'utilisateur et recr\u00e9ez-le avec un autre nom, puis poursuivez la mise \u00e0 niveau. " },
      { "DIP_USER_PRESENT_SHORT", "Conflit utilisateur DIP" },
      { "CLUSTER_DATABASE", "Le param\u00e8tre 'cluster_database' a actuellement la valeur 'TRUE' ; il faut lui attribuer la valeur 'FALSE' avant d'ex\u00e9cuter la mise \u00e0 niveau." },
      { "CLUSTER_DATABASE_SHORT", "Le param\u00e8tre 'cluster_database' est TRUE" },
      { "DBLINKS_WITH_PASSWORDS", "Les liens de base de donn\u00e9es comportent des mots de passe. Ces mots de passe seront crypt\u00e9s lors de la mise \u00e0 niveau. Le retour \u00e0 la version ant\u00e9rieure des liens de base de donn\u00e9es avec mots de passe n'est pas pris en charge." },
      { "DBLINKS_WITH_PASSWORDS_SHORT", "Liens de base de donn\u00e9es avec mot de passe" },
      { "CDC_CHANGE_SOURCE", "Modifiez la source pour CDC avant la mise \u00e0 niveau." },
      { "CDC_CHANGE_SOURCE_SHORT", "Modifiez la source CDC" },
      { "DESUPPORTED_CHARSET_AL24UTFFSS", "Le jeu de caract\u00e8res Unicode AL24UTFFSS n'est plus pris en charge. Vous devez convertir la base de donn\u00e9es en un jeu de caract\u00e8res pris en charge avant la mise \u00e0 niveau." },
      { "DESUPPORTED_CHARSET_AL24UTFFSS_SHORT", "Le jeu de caract\u00e8res Unicode AL24UTFFSS n'est plus pris en charge" },
      { "DESUPPORTED_CHARSET_AL24UTFFSS_CAUSE",
          "Le jeu de caract\u00e8res Unicode AL24UTFFSS n'est plus pris en charge, mais il est en cours d'utilisation" },
      { "DESUPPORTED_CHARSET_AL24UTFFSS_ACTION", "Vous devez convertir la base de donn\u00e9es en un jeu de caract\u00e8res pris en charge avant la mise \u00e0 niveau" },
      { "NCHAR_TYPE_NOT_SUPP", "Votre base de donn\u00e9es utilise un type de donn\u00e9es NCHAR non valide. Les types de donn\u00e9es NCHAR (NCHAR, NVARCHAR2 et NCLOB) sont limit\u00e9s \u00e0 l'encodage de jeu de caract\u00e8res Unicode (UTF8 et AL16UTF16). Pour attribuer aux colonnes NCHAR des tables utilisateur l'un des types de donn\u00e9es pris en charge, reportez-vous au manuel Oracle Database Upgrade Guide." },
      { "NCHAR_TYPE_NOT_SUPP_SHORT", "Type NCHAR utilis\u00e9 non valide" },
      { "NCHAR_TYPE_NOT_SUPP_CAUSE", "Type de donn\u00e9es NCHAR non valide en cours d'utilisation." },
      { "NCHAR_TYPE_NOT_SUPP_ACTION", "Vous devez convertir la base de donn\u00e9es en un type de donn\u00e9es NCHAR pris en charge avant la mise \u00e0 niveau" },
      { "WMSYS_REPLICATION_PRESENT", "Une wmsys.wm$replication_table figure dans la base de donn\u00e9es. Supprimez le support de r\u00e9plication avant d'effectuer la mise \u00e0 niveau vers une version plus r\u00e9cente. Ex\u00e9cutez la commande suivante : EXECUTE dbms_wm.DropReplicationSupport;" },
      { "WMSYS_REPLICATION_PRESENT_SHORT", "\"wmsys.wm$replication_table\" Pr\u00e9sent" },
      
      { "CONNECT_ROLE_IN_USE",
          "Pour des raisons de s\u00e9curit\u00e9, les privil\u00e8ges par d\u00e9faut octroy\u00e9s au r\u00f4le CONNECT ont \u00e9t\u00e9 r\u00e9duits. Ainsi, au terme de la mise \u00e0 niveau, les utilisateurs auxquels le r\u00f4le CONNECT a \u00e9t\u00e9 accord\u00e9 ne poss\u00e8deront que le privil\u00e8ge \"CREATE SESSION\". Pour vous assurer que les utilisateurs ne perdent aucun de leurs privil\u00e8ges actuels via le r\u00f4le CONNECT, vous devrez leur octroyer ces privil\u00e8ges manuellement apr\u00e8s la mise \u00e0 niveau." },
      { "CONNECT_ROLE_IN_USE_SHORT", "\"CONNECT\" R\u00f4le utilis\u00e9" },
      
      { "INVALID_OBJECTS_EXIST",
          "La base de donn\u00e9es contient des objets non valides avant la mise \u00e0 niveau. La liste des objets SYS/SYSTEM non valides a \u00e9t\u00e9 \u00e9crite dans registry$sys_inv_objs. La liste des objets non SYS/SYSTEM a \u00e9t\u00e9 \u00e9crite dans registry$nonsys_inv_objs, sauf s'il y en a plus de 5 000. Utilisez utluiobj.sql apr\u00e8s la mise \u00e0 niveau pour identifier tout nouvel objet non valide en raison de la mise \u00e0 niveau." },
      { "INVALID_OBJECTS_EXIST_1", "La liste des objets SYS/SYSTEM non valides a \u00e9t\u00e9 \u00e9crite dans registry$sys_inv_objs. La liste des objets non SYS/SYSTEM a \u00e9t\u00e9 \u00e9crite dans registry$nonsys_inv_objs." },
      { "INVALID_OBJECTS_EXIST_2", "Utilisez utluiobj.sql apr\u00e8s la mise \u00e0 niveau pour identifier tout nouvel objet non valide en raison de la mise \u00e0 niveau." },
      { "INVALID_OBJECTS_EXIST_SHORT", "Il existe des objets non valides" },
      { "INVALID_OBJECTS_EXIST_CAUSE", "Objet non valide trouv\u00e9 dans la base de donn\u00e9es." },
      { "INVALID_OBJECTS_EXIST_ACTION", "Il est recommand\u00e9 d'ex\u00e9cuter utlprp.sql pour tenter de valider les objets" },
      
      { "SSL_USERS_EXIST", "La base de donn\u00e9es contient des utilisateurs authentifi\u00e9s globalement. Pour mettre \u00e0 niveau les utilisateurs SSL, reportez-vous au manuel Oracle Database Upgrade Guide." },
      { "SSL_USERS_EXIST_SHORT", "Cette base de donn\u00e9es contient des utilisateurs SSL" },
      
      { "WITH_TIME_ZONES_EXIST",
          "La base de donn\u00e9es contient des types de donn\u00e9es TIMESTAMP WITH TIME ZONE affect\u00e9s par des informations de fuseau horaire mises \u00e0 jour. Avant de proc\u00e9der \u00e0 la mise \u00e0 niveau de la base de donn\u00e9es, reportez-vous au manuel Upgrade Guide pour identifier les colonnes affect\u00e9es." },
      
      { "STALE_STATISTICS", "La base de donn\u00e9es contient des statistiques d'optimiseur p\u00e9rim\u00e9es. Avant de proc\u00e9der \u00e0 la mise \u00e0 niveau de la base de donn\u00e9es, reportez-vous au manuel Upgrade Guide pour obtenir plus d'informations sur la mise \u00e0 jour des statistiques." },
      { "STALE_STATISTICS_SHORT", "Statistiques obsol\u00e8tes" },
      
      { "ULTRASEARCH_DATA", "Ultra Search n'est pas pris en charge et est enlev\u00e9 au pr\u00e9alable lors de la mise \u00e0 niveau par ex\u00e9cution de rdbms/admin/wkremov.sql. Si vous devez conserver des donn\u00e9es Ultra Search, effectuez une sauvegarde \u00e0 froid manuellement avant la mise \u00e0 niveau." },
      { "ULTRASEARCH_DATA_SHORT", "Ultra Search non pris en charge" },
      { "ULTRASEARCH_DATA_CAUSE", "La base de donn\u00e9es contient des donn\u00e9es Ultra Search" },
      { "ULTRASEARCH_DATA_ACTION", "Sauvegarder \u00e9ventuellement Ultra Search" },
      { "ULTRASEARCH_DATA_DETAIL", "Pour v\u00e9rifier l'existence des donn\u00e9es Ultra Search, ex\u00e9cutez la requ\u00eate suivante : SELECT COUNT(*) FROM wksys.wk$instance" },
      
      { "VERSION_MISMATCH",
          "La version de l'instance ne concorde pas avec celle du dictionnaire. Cela peut se produire lorsque la base de donn\u00e9es ne contient pas de patch de version. Pour r\u00e9soudre ce conflit, ex\u00e9cutez catpatch.sql \u00e0 partir du r\u00e9pertoire source OracleHome/rdbms/admin/ avant de lancer le processus de mise \u00e0 niveau." },
      { "VERSION_MISMATCH_SHORT", "La version d'instance ne concorde pas avec celle du dictionnaire" },
      
      { "OCM_USER_PRESENT",
          "L'utilisateur \"ORACLE_OCM\" existe dans la base de donn\u00e9es. Il s'agit d'un compte interne utilis\u00e9 par Oracle Configuration Manager. Oracle recommande de supprimer cet utilisateur avant de mettre \u00e0 niveau la base de donn\u00e9es." },
      { "OCM_USER_PRESENT_SHORT", "L'utilisateur \"ORACLE_OCM\" existe" },
      { "OCM_USER_PRESENT_CAUSE", "L'utilisateur OCM existe dans la base de donn\u00e9es" },
      { "OCM_USER_PRESENT_ACTION", "Enlever l'utilisateur OCM de la base de donn\u00e9es avant la mise \u00e0 niveau" },
      { "OCM_USER_PRESENT_DETAIL", "Le compte interne OCM existe dans la base de donn\u00e9es et doit \u00eatre supprim\u00e9 avant la mise \u00e0 niveau" },
      
      { "INVALID_WARNING_ID",
          "L'assistant Mise \u00e0 niveau de base de donn\u00e9es n'a pas r\u00e9ussi \u00e0 identifier certaines v\u00e9rifications pr\u00e9alables \u00e0 la mise \u00e0 niveau. Pour les identifier, ex\u00e9cutez preupgrd.sql \u00e0 partir du r\u00e9pertoire source OracleHome/rdbms/admin avant de lancer le processus de mise \u00e0 niveau." },
      { "PERCENT_PROGRESS", "{0} termin\u00e9 \n" },
      
      { "EM_PRESENT",
          "Le r\u00e9f\u00e9rentiel Enterprise Manager Database Control existe dans la base de donn\u00e9es. Dans la version 12.1, il est enlev\u00e9 lors de la mise \u00e0 niveau. Pour gagner du temps lors de la mise \u00e0 niveau, vous pouvez effectuer cette action au pr\u00e9alable, comme suit : copiez rdbms/admin/emremove.sql dans le nouveau r\u00e9pertoire d'origine Oracle Home et ex\u00e9cutez ce fichier \u00e0 partir du compte SYS lors de la connexion AS DBA." },
      { "EM_PRESENT_SHORT", "Le r\u00e9f\u00e9rentiel EM existe" },
      { "EM_PRESENT_CAUSE", "Le r\u00e9f\u00e9rentiel Enterprise Manager Database Control a \u00e9t\u00e9 enlev\u00e9" },
      { "EM_PRESENT_ACTION", "Les donn\u00e9es Enterprise Manager peuvent \u00eatre migr\u00e9es" },
      { "EM_PRESENT_DETAIL", "Les donn\u00e9es EM Database peuvent \u00eatre migr\u00e9es/enlev\u00e9es avant la mise \u00e0 niveau" },
      
      { "NACL_OBJECTS_EXIST",
          "La base de donn\u00e9es contient des sch\u00e9mas avec des objets qui d\u00e9pendent des packages r\u00e9seau. Pour obtenir des instructions concernant la configuration des listes de contr\u00f4le d'acc\u00e8s r\u00e9seau, reportez-vous au manuel Oracle Database Upgrade Guide. USER ORACLE_OCM poss\u00e8de des objets d\u00e9pendants." },
      { "NACL_OBJECTS_EXIST_SHORT", "Des listes de contr\u00f4le d'acc\u00e8s de r\u00e9seau d\u00e9pendantes existent" },
      { "NACL_OBJECTS_EXIST_CAUSE", "La base de donn\u00e9es contient des sch\u00e9mas avec des objets qui d\u00e9pendent de packages r\u00e9seau." },
      { "NACL_OBJECTS_EXIST_ACTION", "Pour obtenir des instructions concernant la configuration des listes de contr\u00f4le d'acc\u00e8s r\u00e9seau, reportez-vous au manuel de mise \u00e0 niveau" },
      { "NACL_OBJECTS_EXIST_DETAIL", "Pour obtenir des instructions concernant la reconfiguration des listes de contr\u00f4le d'acc\u00e8s r\u00e9seau, reportez-vous au manuel de mise \u00e0 niveau" },
      
      { "PURGE_RECYCLEBIN", "Votre corbeille contient des objets. Vous devez la vider avant de mettre \u00e0 niveau votre base de donn\u00e9es. Ex\u00e9cutez la commande \"PURGE DBA_RECYCLEBIN\" avant de poursuivre votre mise \u00e0 niveau." },
      { "PURGE_RECYCLEBIN_CAUSE", "Votre corbeille contient des objets." },
      { "PURGE_RECYCLEBIN_ACTION", "Ex\u00e9cutez la commande \"PURGE DBA_RECYCLEBIN\" avant de poursuivre la mise \u00e0 niveau." },
      { "PURGE_RECYCLEBIN_SHORT", "La corbeille n'est pas vide" },
      
      { "OLD_TIME_ZONES_EXIST",
          "La base de donn\u00e9es utilise une ancienne version du fichier de fuseaux horaires. Une fois la mise \u00e0 niveau termin\u00e9e, appliquez un patch \u00e0 la version du fichier de fuseaux horaires de base de donn\u00e9es \u00e0 l'aide du package DBMS_DST pour enregistrer la derni\u00e8re version de ce fichier." },
      { "OLD_TIME_ZONES_EXIST_SHORT", "Version de fuseau horaire ant\u00e9rieure" },
      { "OLD_TIME_ZONES_EXIST_CAUSE", "Vous devez mettre \u00e0 jour le fichier de fuseaux horaires. Vous pouvez le faire une fois la mise \u00e0 niveau ex\u00e9cut\u00e9e" },
      { "OLD_TIME_ZONES_EXIST_ACTION", "Ex\u00e9cuter le package dbms_dst une fois la base de donn\u00e9es mise \u00e0 niveau" },
      { "OLD_TIME_ZONES_EXIST_DETAIL", "Ex\u00e9cuter le package dbms_dst une fois la base de donn\u00e9es mise \u00e0 niveau" },
      
      { "NEW_TIME_ZONES_EXIST",
          "La base de donn\u00e9es utilise une version du fichier de fuseaux horaires plus r\u00e9cente que le r\u00e9pertoire d'origine Oracle Home. Appliquez des patches \u00e0 la version du fichier de fuseaux horaires du r\u00e9pertoire d'origine Oracle Home pour qu'elle concorde avec la version de la base de donn\u00e9es en cours de mise \u00e0 niveau. Si vous n'appliquez pas de patches au r\u00e9pertoire d'origine Oracle Home, la mise \u00e0 niveau sera abandonn\u00e9e." },
      { "NEW_TIME_ZONES_EXIST_SHORT", "Derni\u00e8re version de fuseau horaire" },
      { "NEW_TIME_ZONES_EXIST_CAUSE", "La base de donn\u00e9es contient un fichier de fuseaux horaires plus r\u00e9cent que celui du nouveau logiciel Oracle"  },
      { "NEW_TIME_ZONES_EXIST_ACTION", "Appliquer des patches au nouveau r\u00e9pertoire d'origine Oracle Home avec un fichier de fuseaux horaires correspondant \u00e0 la base de donn\u00e9es Oracle existante" },
      { "NEW_TIME_ZONES_EXIST_DETAIL", "S\u00e9lectionner la version dans v$timezone_file" },

      { "REFRESHES_EXIST", "Des r\u00e9g\u00e9n\u00e9rations de vues mat\u00e9rialis\u00e9es sont en cours. Assurez-vous que toutes ces r\u00e9g\u00e9n\u00e9rations sont termin\u00e9es avant de proc\u00e9der \u00e0 la mise \u00e0 niveau." },
      { "REFRESHES_EXIST_SHORT", "Les r\u00e9g\u00e9n\u00e9rations de vues mat\u00e9rialis\u00e9es existent" },
      { "REFRESHES_EXIST_CAUSE", "Vues mat\u00e9rialis\u00e9es en cours de r\u00e9g\u00e9n\u00e9ration" },
      { "REFRESHES_EXIST_ACTION", "V\u00e9rifier que les r\u00e9g\u00e9n\u00e9rations sont termin\u00e9es avant d'ex\u00e9cuter la mise \u00e0 niveau" },
      
      { "FILES_NEED_RECOVERY", "Une op\u00e9ration de restauration physique est n\u00e9cessaire sur certains fichiers. Assurez-vous qu'aucun fichier ne n\u00e9cessite cette restauration avant de proc\u00e9der \u00e0 la mise \u00e0 niveau." },
      { "FILES_NEED_RECOVERY_SHORT", "Les fichiers requi\u00e8rent une restauration physique" },
      { "FILES_NEED_RECOVERY_CAUSE", "Une op\u00e9ration de restauration physique est n\u00e9cessaire sur certains fichiers" },
      { "FILES_NEED_RECOVERY_ACTION", "V\u00e9rifier qu'aucun fichier ne n\u00e9cessite cette restauration" },
      
      { "FILES_BACKUP_MODE", "Certains fichiers sont en mode de sauvegarde. Assurez-vous qu'aucun fichier ne pr\u00e9sente ce mode avant de proc\u00e9der \u00e0 la mise \u00e0 niveau." },
      { "FILES_BACKUP_MODE_SHORT", "Fichiers en mode de sauvegarde" },
      { "FILES_BACKUP_MODE_CAUSE", "V\u00e9rifiez qu'aucun fichier n'est en mode de sauvegarde avant de proc\u00e9der \u00e0 la mise \u00e0 niveau." },
      { "FILES_BACKUP_MODE_ACTION", "V\u00e9rifier qu'aucun fichier n'est en mode de sauvegarde avant de proc\u00e9der \u00e0 la mise \u00e0 niveau" },
      
      { "2PC_TXN_EXIST", "Certaines transactions distribu\u00e9es non r\u00e9solues sont en attente. R\u00e9solvez-les avant de proc\u00e9der \u00e0 la mise \u00e0 niveau." },
      { "2PC_TXN_EXIST_SHORT", "Des transactions distribu\u00e9es non r\u00e9solues existent" },
      { "2PC_TXN_EXIST_CAUSE", "R\u00e9soudre les transactions distribu\u00e9es non r\u00e9solues avant de proc\u00e9der \u00e0 la mise \u00e0 niveau" },
      { "2PC_TXN_EXIST_ACTION", "R\u00e9soudre les transactions distribu\u00e9es non r\u00e9solues avant de proc\u00e9der \u00e0 la mise \u00e0 niveau" },
      
      { "SYNC_STANDBY_DB", "Synchronisez la base de donn\u00e9es de secours avant de proc\u00e9der \u00e0 la mise \u00e0 niveau. La base de donn\u00e9es de secours doit \u00eatre synchronis\u00e9e avant la mise \u00e0 niveau." },
      { "SYNC_STANDBY_DB_SHORT", "Synchronisation la base de donn\u00e9es de secours" },
      { "SYNC_STANDBY_DB_CAUSE", "Synchronisez la base de donn\u00e9es de secours avant de proc\u00e9der \u00e0 la mise \u00e0 niveau" },
      { "SYNC_STANDBY_DB_ACTION", "Synchronisez la base de donn\u00e9es de secours avant de proc\u00e9der \u00e0 la mise \u00e0 niveau" },
      
      { "HIDDEN_PARAMS", "Votre base de donn\u00e9es a masqu\u00e9 les param\u00e8tres d'initialisation d\u00e9finis. Oracle vous recommande de supprimer tous les param\u00e8tres d'initialisation masqu\u00e9s avant de proc\u00e9der \u00e0 la mise \u00e0 niveau. Ces param\u00e8tres seront supprim\u00e9s automatiquement lors de la mise \u00e0 niveau." },
      { "HIDDEN_PARAMS_SHORT", "Param\u00e8tres masqu\u00e9s" },
      { "NON_DEFAULT_EVENTS",
          "Les param\u00e8tres d'initialisation EVENT ou _TRACE_EVENT de votre base de donn\u00e9es sont d\u00e9finis. Oracle vous recommande de v\u00e9rifier tout \u00e9v\u00e9nement d\u00e9fini avant de proc\u00e9der \u00e0 la mise \u00e0 niveau. Ces param\u00e8tres seront conserv\u00e9s lors de la mise \u00e0 niveau." },
      { "NON_DEFAULT_EVENTS_SHORT", "Ev\u00e9nements autres que ceux par d\u00e9faut" },
      
      { "GATHER_STATS", "Oracle vous recommande de collecter des statistiques sur le dictionnaire avant de proc\u00e9der \u00e0 la mise \u00e0 niveau de la base de donn\u00e9es. Reportez-vous au manuel Upgrade Guide pour obtenir plus d'informations sur la collecte de statistiques avant de proc\u00e9der \u00e0 la mise \u00e0 niveau de la base de donn\u00e9es." },
      { "GATHER_STATS_SHORT", "Collecter des statistiques" },
      { "DV_ENABLED_ERROR", "L''option Database Vault est activ\u00e9e dans le r\u00e9pertoire d''origine Oracle Home : \"{0}\". Elle doit \u00eatre d\u00e9sactiv\u00e9e avant d''effectuer la mise \u00e0 niveau." },
      { "OLS_DISABLED_ERROR",
          "Votre base de donn\u00e9es contient Oracle Label Security mais cette option n'est pas activ\u00e9e dans le nouveau r\u00e9pertoire d'origine Oracle Home. Vous devez relier le binaire Oracle avec l'option Oracle Label Security, sinon le composant Oracle Label Security sera ignor\u00e9 pendant la mise \u00e0 niveau." },
      { "UNDOTBS2_SPACE",
          "L''espace dans le tablespace UNDOTBS2 ({0} octets) est peut-\u00eatre insuffisant pour proc\u00e9der \u00e0 la mise \u00e0 niveau. Il est recommand\u00e9 d''augmenter l''espace des tablespaces UNDOTBS avant d''appeler DBUA. Voulez-vous continuer ?" },
      { "REMOVE_DMSYS", "Le sch\u00e9ma DMSYS existe dans la base de donn\u00e9es. Avant toute mise \u00e0 niveau, Oracle recommande d'enlever de la base de donn\u00e9es le sch\u00e9ma DMSYS et les objets associ\u00e9s. Pour obtenir des instructions relatives \u00e0 cette t\u00e2che, reportez-vous au manuel Oracle Data Mining Administration Guide." },
      { "REMOVE_DMSYS_SHORT", "Le sch\u00e9ma DMSYS existe" },
      { "REMOVE_DMSYS_CAUSE", "Le sch\u00e9ma DMSYS existe dans la base de donn\u00e9es." },
      { "REMOVE_DMSYS_ACTION", "Pour obtenir des instructions relatives \u00e0 cette t\u00e2che, reportez-vous au manuel Oracle Data Mining Administration Guide" },
      
      { "DBMS_LDAP_DEPENDENCIES_EXIST", "La base de donn\u00e9es contient des sch\u00e9mas avec des objets qui d\u00e9pendent du package DBMS_LDAP. Reportez-vous au manuel Oracle Database Upgrade Guide pour obtenir des instructions concernant la configuration des listes de contr\u00f4le d'acc\u00e8s (ACL) r\u00e9seau." },
      { "DBMS_LDAP_DEPENDENCIES_EXIST_SHORT", "Des d\u00e9pendances DBMS LDAP existent" },
      { "DBMS_LDAP_DEPENDENCIES_EXIST_CAUSE", "La base de donn\u00e9es contient des sch\u00e9mas avec des objets qui d\u00e9pendent du package DBMS_LDAP" },
      { "DBMS_LDAP_DEPENDENCIES_EXIST_ACTION", "Pour obtenir des instructions concernant la configuration des listes de contr\u00f4le d'acc\u00e8s r\u00e9seau, reportez-vous au manuel de mise \u00e0 niveau" },
      
      { "APPQOSSYS_USER_PRESENT", "L'utilisateur APPQOSSYS existe dans la base de donn\u00e9es. Il s'agit d'un compte interne utilis\u00e9 par la gestion de la qualit\u00e9 de service de l'application Oracle. Supprimez cet utilisateur avant la mise \u00e0 niveau." },
      { "APPQOSSYS_USER_PRESENT_SHORT", "L'utilisateur APPQOSSYS existe dans la base de donn\u00e9es" },
      { "APPQOSSYS_USER_PRESENT_CAUSE", "L'utilisateur APPQOSSYS existe dans la base de donn\u00e9es" },
      { "APPQOSSYS_USER_PRESENT_ACTION", "Enlever l'utilisateur APPQOSYS de la base de donn\u00e9es" },
      { "APPQOSSYS_USER_PRESENT_DETAIL",
          "L'utilisateur APPQOSSYS existe dans la base de donn\u00e9es. Il s'agit d'un compte interne que vous devez enlever avant de mettre \u00e0 niveau la base de donn\u00e9es" },
      
      { "AUDSYS_USER_PRESENT", "Utilisateur AUDSYS trouv\u00e9 dans la base de donn\u00e9es. Il s'agit d'un compte interne utilis\u00e9 par l'audit de base de donn\u00e9es Oracle. Supprimez cet utilisateur avant la mise \u00e0 niveau." },
      { "AUDSYS_USER_PRESENT_SHORT", "Utilisateur AUDSYS trouv\u00e9 dans la base de donn\u00e9es." },
      { "AUDSYS_USER_PRESENT_CAUSE", "Utilisateur \"AUDSYS\" trouv\u00e9 dans la base de donn\u00e9es." },
      { "AUDSYS_USER_PRESENT_ACTION", "BEGIN dbms_preup.AUDSYS_USER_PRESENT_fixup; END;" },
      
      { "AUDIT_ADMIN_ROLE_PRESENT",
          "R\u00f4le \"AUDIT_ADMIN\" trouv\u00e9 dans la base de donn\u00e9es. Il s'agit d'un r\u00f4le d\u00e9fini par Oracle. Supprimez ce r\u00f4le avant la mise \u00e0 niveau." },
      { "AUDIT_ADMIN_ROLE_PRESENT_SHORT", "R\u00f4le AUDIT_ADMIN trouv\u00e9 dans la base de donn\u00e9es" },
      { "AUDIT_ADMIN_ROLE_PRESENT_CAUSE", "R\u00f4le \"AUDIT_ADMIN\" dans la base de donn\u00e9es." },
      { "AUDIT_ADMIN_ROLE_PRESENT_ACTION", "BEGIN dbms_preup.AAR_PRESENT_fixup; END;" },
      
      { "AUDIT_VIEWER",
          "R\u00f4le \"AUDIT_VIEWER\" trouv\u00e9 dans la base de donn\u00e9es. Il s'agit d'un r\u00f4le d\u00e9fini par Oracle. Supprimez ce r\u00f4le avant la mise \u00e0 niveau." },
      { "AUDIT_VIEWER_SHORT", "R\u00f4le AUDIT_VIEWER trouv\u00e9 dans la base de donn\u00e9es." },
      { "AUDIT_VIEWER_CAUSE", "R\u00f4le \"AUDIT_VIEWER\" dans la base de donn\u00e9es." },
      { "AUDIT_VIEWER_ACTION", "BEGIN dbms_preup.AUDIT_VIEWER_fixup; END;" },

      { "DV_ENABLED", "Oracle Database Vault est activ\u00e9 dans la base de donn\u00e9es. Depuis la version 12.1, vous devez obligatoirement d\u00e9sactiver Database Vault avant de mettre \u00e0 niveau la base de donn\u00e9es. Pour d\u00e9sactiver Database Vault, connectez-vous en tant qu'administrateur Database Vault et ex\u00e9cutez l'op\u00e9ration suivante : DVSYS.DBMS_MACAMD.DISABLE_DV()" },
      { "DV_ENABLED_SHORT", "Database Vault activ\u00e9" },
      { "DV_ENABLED_CAUSE", "L'option Database Vault est activ\u00e9e" },
      { "DV_ENABLED_ACTION", "D\u00e9sactiver l'option Database Vault avant la mise \u00e0 niveau" },
      
      { "REMOTE_REDO", "La configuration REDO n'est pas prise en charge. Elle utilise LOG_ARCHIVE_DEST_10 par d\u00e9faut pour l'archivage local des donn\u00e9es de journalisation dans la zone de r\u00e9cup\u00e9ration et elle a \u00e9galement d\u00e9fini LOG_ARCHIVE_DEST_1 pour une utilisation \u00e0 distance. LOG_ARCHIVE_DEST_1 est utilis\u00e9 pour l'archivage local par d\u00e9faut des donn\u00e9es de journalisation. Vous devez indiquer une destination pour l'archivage local car LOG_ARCHIVE_DEST_1 n'est pas disponible." },
      { "REMOTE_REDO_SHORT", "Indiquer une destination pour l'archivage local" },
      { "REMOTE_REDO_CAUSE", "Vous devez indiquer une destination pour l'archivage local car LOG_ARCHIVE_DEST_1 n'est pas disponible" },
      { "REMOTE_REDO_ACTION", "BEGIN dbms_preup.REMOTE_REDO_fixup; END" },
      { "REMOTE_REDO_DETAIL", "Vous devez indiquer une destination pour l'archivage local car LOG_ARCHIVE_DEST_1 n'est pas disponible" },
      
      { "ORDIMAGEINDEX_SHORT", "Ordsys.OrdImageIndiex en cours d'utilisation" },
      { "ORDIMAGEINDEX", "Ordsys.OrdImageIndiex est en cours d'utilisation. L'index de domaine d'image Oracle Multimedia pr\u00e9c\u00e9demment en phase d'abandon, ORDSYS.OrdImageIndex, n'est plus pris en charge et a \u00e9t\u00e9 enlev\u00e9 d'Oracle Database 12c" },
      { "ORDIMAGEINDEX_CAUSE", "Ordsys.OrdImageIndex en cours d'utilisation" },
      { "ORDIMAGEINDEX_ACTION", "Les images sont nettoy\u00e9es dans le cadre du processus de mise \u00e0 niveau" },
      
      { "ENABLED_INDEXES_TBL", "La table sys.enabled$indexes existe dans la base de donn\u00e9es. Supprimez la table sys.enabled$indexes avant de mettre \u00e0 niveau la base de donn\u00e9es." },
      { "ENABLED_INDEXES_TBL_SHORT", "La table sys.enabled$indexes existe dans la base de donn\u00e9es" },
      { "ENABLED_INDEXES_TBL_CAUSE", "La table sys.enabled$indexes existe dans la base de donn\u00e9es" },
      { "ENABLED_INDEXES_TBL_ACTION", "Supprimer la table avant la mise \u00e0 niveau" },
      { "ENABLED_INDEXES_TBL_DETAIL", "Pour voir si les index activ\u00e9s sont ex\u00e9cut\u00e9s, lancez la requ\u00eate suivante : SELECT COUNT(1) FROM SYS.ENABLED$INDEXES" },
      
      { "INVALID_LOG_ARCHIVE_FORMAT",
          "log_archive_format doit \u00eatre mis \u00e0 jour. log_archive_format requiert l'existence d'un qualificatif de format %r dans sa cha\u00eene de format. Param\u00e8tre en cours : log_archive_format='%t_%s_%r.dbf'. La journalisation d'archivage est actuellement d\u00e9sactiv\u00e9e, mais l'\u00e9chec de l'ajout de %r \u00e0 la cha\u00eene de format emp\u00eachera tout de m\u00eame le d\u00e9marrage de la base de donn\u00e9es mise \u00e0 niveau." },
      { "INVALID_LOG_ARCHIVE_FORMAT_SHORT", "Format d'archive de journalisation non valide" },
      { "INVALID_LOG_ARCHIVE_FORMAT_CAUSE", "log_archive_format non valide" },
      { "INVALID_LOG_ARCHIVE_FORMAT_ACTION", "Mettez \u00e0 jour le param\u00e8tre d'initialisation avec une valeur valide." },
      
      { "SYS_DEFAULT_TABLESPACE", "Le tablespace par d\u00e9faut des sch\u00e9mas SYS et SYSTEM a \u00e9t\u00e9 modifi\u00e9. Avant de mettre \u00e0 niveau la base de donn\u00e9es, assurez-vous que le tablespace par d\u00e9faut des sch\u00e9mas SYS et SYSTEM \u00e0 la valeur SYSTEM. Actuellement utilis\u00e9 : BEGIN dbms_preup.SYS_DEF_TABLESPACE_fixup;END;" },
      { "SYS_DEFAULT_TABLESPACE_SHORT", "Le tablespace SYSTEM n'est d\u00e9sormais plus la valeur par d\u00e9faut" },
      { "SYS_DEFAULT_TABLESPACE_CAUSE", "Les sch\u00e9mas SYSTEM ou SYS ont \u00e9t\u00e9 modifi\u00e9s, de m\u00eame que leur tablespace par d\u00e9faut" },
      { "SYS_DEFAULT_TABLESPACE_ACTION", "BEGIN dbms_preup.SYS_DEF_TABLESPACE_fixup; END;" },
      
      { "OLS_SYS_MOVE", "Afin de minimiser le temps d'arr\u00eat pendant la mise \u00e0 niveau, un script de pr\u00e9traitement OLS obligatoire \"rdbms/admin/olspreupgrade.sql\" du nouveau r\u00e9pertoire d'origine Oracle Home doit \u00eatre ex\u00e9cut\u00e9 avant la mise \u00e0 niveau." },
      { "OLS_SYS_MOVE_SHORT", "Ex\u00e9cuter le script de pr\u00e9traitement OLS" },
      { "OLS_SYS_MOVE_CAUSE", "Les donn\u00e9es d'audit li\u00e9es \u00e0 OLS dans aud$ passent du sch\u00e9ma SYSTEM au sch\u00e9ma SYS dans la version 12c. Cette \u00e9tape de pr\u00e9traitement doit \u00eatre ex\u00e9cut\u00e9e avant la mise \u00e0 niveau afin de minimiser le temps de mise \u00e0 niveau r\u00e9el." },
      { "OLS_SYS_MOVE_ACTION", "Copiez rdbms/admin/olspreupgrade.sql dans le nouveau r\u00e9pertoire d'origine Oracle Home et ex\u00e9cutez ce fichier \u00e0 l'aide du compte SYS." },
      { "OLS_SYS_MOVE_DETAIL",
          "Le script olspreupgrade.sql cr\u00e9e une table temporaire PREUPG_AUD$ dans le sch\u00e9ma SYS et d\u00e9place les enregistrements SYSTEM.aud$ vers SYS.PREUPG_AUD$. Pour plus d'informations sur l'ex\u00e9cution de ce script pour les bases de donn\u00e9es compatibles avec Database Vault, reportez-vous au manuel Oracle Database Upgrade Guide." },
      
      { "RDBMS_UTILITY_CHECK_SHORT", "V\u00e9rifications de l'outil pr\u00e9alable \u00e0 la mise \u00e0 niveau" },
      { "RDBMS_UTILITY_CHECK_SUCCESS", "Aucun avertissement ni aucune erreur n'a \u00e9t\u00e9 trouv\u00e9." },
      { "COMPONENT_SCRIPTS_AVAIL_CHECK_SHORT", "Disponibilit\u00e9 des scripts de composants" },
      { "COMPONENT_SCRIPTS_AVAIL_CHECK_SUCCESS", "Tous les scripts de mise \u00e0 niveau des composants sont pr\u00e9sents." },
      { "RDBMS_UTILITY_RUN_ERROR", "Erreur lors de l'ex\u00e9cution de l'outil pr\u00e9alable \u00e0 la mise \u00e0 niveau." },
      { "RDBMS_UPGRADE_SCRIPT_NOT_PRESENT", "Script SQL de mise \u00e0 niveau {0} manquant." },
      { "RDBMS_UPGRADE_SCRIPT_NOT_PRESENT_SHORT", "Disponibilit\u00e9 du script SQL de mise \u00e0 niveau" },
      { "DATABASE_READ_ONLY_SHORT", "Mode lecture seule" },
      { "DATABASE_READ_ONLY",
          "La base de donn\u00e9es est ouverte en mode lecture seule. Assurez-vous qu'elle peut \u00eatre rouverte en mode lecture/\u00e9criture avant de poursuivre la mise \u00e0 niveau r\u00e9elle." },
      { "RAC_UPGRADE_CHECK_VER_NOT_MATCH", "La version de ressources de base de donn\u00e9es {0} ne correspond pas \u00e0 la version du r\u00e9pertoire d''origine Oracle Home source {1}." },
      { "RAC_UPGRADE_CHECK_VER_SUCCEED", "V\u00e9rification de la version de ressources de base de donn\u00e9es r\u00e9ussie." },
      { "RAC_UPGRADE_CHECK_NO_RSC", "Aucune ressource CRS n'est associ\u00e9e \u00e0 la base de donn\u00e9es." },
      { "RAC_UPGRADE_CHECK_NOT_SUPPORTED_VER", "La mise \u00e0 niveau \u00e0 partir de la version {0} n''est pas prise en charge." },
      { "RAC_UPGRADE_CHECK_NODE_ERROR", "Erreur lors de la validation des noeuds de base de donn\u00e9es RAC." },
      { "RAC_UPGRADE_CHECK_NODE_SUCCEED", "Validation du noeud de base de donn\u00e9es RAC r\u00e9ussie." },
      { "RAC_UPGRADE_CHECK_NO_LOCAL_SID", "La base de donn\u00e9es RAC ne poss\u00e8de pas d'instance locale." },
      { "RAC_UPGRADE_CHECK_LOCAL_SID_SUCCEED", "Configuration de l'instance locale pour la base de donn\u00e9es RAC v\u00e9rifi\u00e9e." },
      { "RAC_UPGRADE_CHECK_USER_EQUIV_ERR", "Erreur de l''\u00e9quivalence utilisateur : {0}" },
      { "RAC_UPGRADE_CHECK_USER_EQUIV_SUCCEED", "Validation de l'\u00e9quivalence utilisateur r\u00e9ussie." },
      { "RAC_UPGRADE_CHECK_CANNOT_START_RACDB", "Impossible de d\u00e9marrer la base de donn\u00e9es RAC ou ses instances : {0}" },
      { "RAC_UPGRADE_CHECK_RACDB_STARTED", "La base de donn\u00e9es RAC et ses instances sont en cours d'ex\u00e9cution." },
      
      { "RAC_UPGRADE_CHECK_SHORT", "V\u00e9rification de la mise \u00e0 niveau de base de donn\u00e9es RAC" },
      
      { "UNEXPECTED_ERROR", "Impossible d''effectuer l''op\u00e9ration en raison d''une erreur inattendue : {0}" },
      
      { "DB_UPGRADABLE_STATUS_CHECK_SHORT", "V\u00e9rification du statut pouvant \u00eatre mis \u00e0 niveau de la base de donn\u00e9es source" },
      { "DB_UPGRADABLE_STATUS_CHECK_PASSED", "V\u00e9rification du statut pouvant \u00eatre mis \u00e0 niveau de la base de donn\u00e9es source r\u00e9ussie." },
      { "ERROR_UNSUPPORTED_SOURCE_VERSION",
          "La mise \u00e0 niveau \u00e0 partir de la version de base de donn\u00e9es {0} n''est pas prise en charge. Les versions prises en charge sont 10.2.0.5, 11.1.0.7, 11.2.0.2, 11.2.0.3 ou les versions sup\u00e9rieures." },
      { "ERROR_BACKUP_RUNNING", "Impossible de mettre \u00e0 niveau la base de donn\u00e9es car une sauvegarde de base de donn\u00e9es est en cours ou en attente." },
      { "ERROR_UPGRADE_RUNNING", "Impossible de mettre \u00e0 niveau la base de donn\u00e9es car son statut est \"Open Migrate\". Une mise \u00e0 niveau ou un retour \u00e0 la version ant\u00e9rieure doit \u00eatre en cours." },
      { "UPGRADE_STORAGE_CHECK_SHORT", "Mettre \u00e0 niveau des informations de stockage" }, { "UPGRADE_STORAGE_CHECK_SELECT_DB_ERROR", "Impossible de d\u00e9finir la base de donn\u00e9es s\u00e9lectionn\u00e9e." },
      { "UPGRADE_STORAGE_CHECK_INIT_ERROR", "Impossible d'initialiser CompManager." }, { "UPGRADE_STORAGE_CHECK_XML_ERROR", "Aucun fichier upgrade.xml." },
      { "UPGRADE_STORAGE_CHECK_SPACEUSAGE_ERROR", "Aucun fichier SpaceUsage.txt g\u00e9n\u00e9r\u00e9." },
      { "DB_OPTION_CHECK_SHORT", "V\u00e9rification des options de base de donn\u00e9es" },
      { "DB_OPTION_CHECK_OLS_DISABLED_ERROR",
          "Votre base de donn\u00e9es contient Oracle Label Security mais cette option n'est pas activ\u00e9e dans le nouveau r\u00e9pertoire d'origine Oracle Home. Vous devez relier le binaire Oracle avec l'option Oracle Label Security, sinon le composant Oracle Label Security sera ignor\u00e9 pendant la mise \u00e0 niveau." },
      { "DB_OPTION_CHECK_OLS_SUCCEED", "V\u00e9rification d'Oracle Label Security r\u00e9ussie." },
      { "DB_OPTION_CHECK_OLS_FOR_DV_ERROR",
          "Database Vault est configur\u00e9 sur cette base de donn\u00e9es. La mise \u00e0 niveau de la base de donn\u00e9es exige l'activation d'Oracle Label Security dans le nouveau r\u00e9pertoire d'origine Oracle Home. Activez Oracle Label Security dans le nouveau r\u00e9pertoire d'origine Oracle Home avant de proc\u00e9der \u00e0 la mise \u00e0 niveau de la base de donn\u00e9es." },
      { "DB_OPTION_CHECK_DV_ENABLED_ERROR",
          "L''option Database Vault est activ\u00e9e dans le r\u00e9pertoire d''origine Oracle Home : \"{0}\". Elle doit \u00eatre d\u00e9sactiv\u00e9e avant d''effectuer la mise \u00e0 niveau. Vous pouvez activer l''option Database Vault apr\u00e8s la mise \u00e0 niveau." },
      { "DB_OPTION_CHECK_DV_SUCCEED", "V\u00e9rification de Database Vault r\u00e9ussie." },
      { "DIAG_DEST_CHECK_SHORT", "V\u00e9rification de la destination de diagnostic" },
      { "DEFAULT_ADR_INFO_SHORT", "Informations sur la destination de diagnostic par d\u00e9faut" },
      { "AUDIT_DEST_CHECK_SHORT", "V\u00e9rification de la destination d'audit" },
      { "DEFAULT_AUDIT_INFO_SHORT", "Informations sur la destination d'audit par d\u00e9faut" },
      { "CUSTOM_SCRIPTS_CHECK_SHORT", "V\u00e9rification des scripts personnalis\u00e9s" }, { "SCRIPTS_DO_NOT_EXIST", "Le script personnalis\u00e9 \"{0}\" n''existe pas ou n''est pas un fichier." },
      { "ORACLE_HOME_OWNER_CHECK_SHORT", "V\u00e9rification du propri\u00e9taire du r\u00e9pertoire d'origine Oracle Home" },
      { "ORACLE_HOME_OWNER_CHECK_SUCCEED", "La v\u00e9rification du propri\u00e9taire du r\u00e9pertoire d'origine Oracle Home a \u00e9t\u00e9 effectu\u00e9e." },
      { "ASM_UPG_FEASIBLE_CHK_SHORT", "V\u00e9rification de la possibilit\u00e9 de mise \u00e0 niveau d'ASM" },
      { "ASM_UPG_FEASIBLE_CHK_SUCCEED", "La v\u00e9rification de la possibilit\u00e9 de mise \u00e0 niveau d'ASM a \u00e9t\u00e9 effectu\u00e9e." },
      { "NOT_ASM_DB", "La base de donn\u00e9es n'utilise pas le stockage ASM." },
      { "SUPPORTED_VERSION_CHECK_SHORT", "V\u00e9rification de la prise en charge de la version de mise \u00e0 niveau" },
      { "SUPPORTED_VERSION_CHECK_SUCCEED", "La v\u00e9rification de la prise en charge de la version de mise \u00e0 niveau a \u00e9t\u00e9 effectu\u00e9e." },
      { "DB_RESTORE_BACKUP_START", "Echec de la mise \u00e0 niveau de la base de donn\u00e9es. Restaurez la base de donn\u00e9es \u00e0 partir de la sauvegarde effectu\u00e9e avant le d\u00e9marrage de la mise \u00e0 niveau et annulez les modifications de configuration." },
      { "DB_RESTORE_BACKUP_END", "La base de donn\u00e9es a \u00e9t\u00e9 restaur\u00e9e \u00e0 partir de la sauvegarde et les modifications de configuration ont \u00e9t\u00e9 annul\u00e9es." },
      { "DB_RESTORE_SETTINGS_START", "Echec de la mise \u00e0 niveau de la base de donn\u00e9es. Annulez les modifications de configuration apport\u00e9es lors de la tentative de mise \u00e0 niveau." },
      { "DB_RESTORE_SETTINGS_END", "Les modifications apport\u00e9es \u00e0 la configuration ont \u00e9t\u00e9 annul\u00e9es." }, { "DB_RESTORE_FAILED", "Echec de l'op\u00e9ration de restauration." },
      // Space usage summary labels
      { "SPACE_USAGE_SUMMARY", "R\u00e9capitulatif de l'utilisation de l'espace" }, { "SPACE_USAGE_REASON_UPGRADE", "Raison de l'utilisation de l'espace : mise \u00e0 niveau" },
      { "SPACE_USAGE_TABLESPACE_NAME", "Nom de tablespace :  " },
      { "SPACE_USAGE_ADDITIONAL_SPACE", "Espace suppl\u00e9mentaire obligatoire :  " }, { "SPACE_USAGE_DATAFILE", "Fichier de donn\u00e9es :  " },
      { "SPACE_USAGE_DATAFILE_SIZE", "Espace maximal autoris\u00e9 sur un fichier de donn\u00e9es :  " },
      { "SPACE_USAGE_BACKUP_LOCATION", "Raison de l'utilisation de l'espace : sauvegarde " }, { "SPACE_USAGE_DIRECTORY", "R\u00e9pertoire :  " },
      { "SPACE_USAGE_REQUIRED_SPACE", "Espace obligatoire :  " }, { "SPACE_USAGE_DISK_SUMMARY", "R\u00e9capitulatif de l'utilisation de l'espace disque" },
      { "SPACE_USAGE_UNIT_MB", " Mo" },
      { "SPACE_USAGE_AUTOEXTENSIBLE_ON_MSG", "L'option auto-extensible doit \u00eatre activ\u00e9e pour ces fichiers de donn\u00e9es" },
      { "SPACE_USAGE_ADDITIONAL_SPACE_MSG", "L'espace suppl\u00e9mentaire obligatoire d\u00e9passe l'espace maximal autoris\u00e9 pour ces fichiers de donn\u00e9es" },
      { "SPACE_USAGE_ERROR_MESSAGE_COMMON", "Vous n'avez pas assez d'espace de tablespace ou d'espace disque libre pour effectuer la mise \u00e0 niveau." },
      { "SPACE_USAGE_LOG_DIRECTORY", "Raison de l'utilisation de l'espace : fichiers journaux et fichiers trace" },
      { "SPACE_USAGE_AUTOEXTENSIBLE_YES", "Auto-extensible : oui" }, { "SPACE_USAGE_AUTOEXTENSIBLE_NO", "Auto-extensible : non" },
      { "SPACE_USAGE_FRA", "Raison de l'utilisation de l'espace : journaux d'archivage et journaux Flashback" },
      { "SPACE_USAGE_FRA_DEST", "Zone de r\u00e9cup\u00e9ration rapide :" },
      { "SPACE_USAGE_ARCHIVE_DEST", "Destination de journal d'archivage :" },
      { "SPACE_USAGE_ERROR_MESSAGE_COMMON2", "Vous ne disposez pas d'un espace disque suffisant pour les journaux d'archivage et les journaux Flashback g\u00e9n\u00e9r\u00e9s lors de la mise \u00e0 niveau." },
      { "SPACE_USAGE_REQUIRED_SPACE2", "Estimation de l'espace requis :" },
      { "SPACE_USAGE_FRA_SIZE_MESSAGE",
          "La taille de la zone de r\u00e9cup\u00e9ration est inf\u00e9rieure \u00e0 la taille requise pour les journaux d''archivage et les journaux Flashback g\u00e9n\u00e9r\u00e9s lors de la mise \u00e0 niveau. Taille obligatoire : {0}, taille r\u00e9elle : {1}" },
      { "SPACE_USAGE_FRA_SUMMARY", "R\u00e9capitulatif de l'utilisation de l'espace des journaux d'archivage et des journaux Flashback" } };
  
  /**
   * ListResourceBundle calls this once, under its own lock, the first time a key or the key set is
   * requested. It copies the returned pairs into its cached map, so editing the array after that
   * first lookup does not change what the bundle returns.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so every instance of this bundle reads
    // from the same table.
    return (contents);
  }
}
