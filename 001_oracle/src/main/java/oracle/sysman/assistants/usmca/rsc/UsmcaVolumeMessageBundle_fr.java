/*
 * Supplies the French text for the volume messages. Each row of contents pairs a message key with
 * its text, and getContents hands that table to ListResourceBundle, which builds its key lookup
 * from it the first time a key is requested. Texts containing {0} are java.text.MessageFormat
 * patterns whose argument fills that slot; for example, CREATE_VOLUME_SUCCESS with VOL1 gives
 * "Volume VOL1 créé."
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a French locale because of the _fr suffix on the
 * base name UsmcaVolumeMessageBundle. A key absent here is looked up in a parent bundle of that
 * base name, if one exists, so a key spelled even slightly differently from the other language
 * files is treated as missing.
 */
public class UsmcaVolumeMessageBundle_fr extends ListResourceBundle
{
   /**
    * @see java.util.ListResourceBundle#getContents()
    */
   public Object[][] getContents()
   {
      // The static array itself is returned, so every instance shares one table. Its keys must be
      // Strings and its values non-null, or ListResourceBundle fails while building its lookup.
      // The doubled apostrophes in patterns with {0} come out as one: with VOL1,
      // INVALID_VOLUME_NAME begins "VOL1 n'est pas un nom de volume valide".
      return contents;
   }

   // @formatter:off
   static final Object[][] contents =
   {
      {
         "VOLUME_MANDATORY", "Les volumes doivent être indiqués"
      },
      {
         "INVALID_VOLUME_NAME",
         "{0} n''est pas un nom de volume valide. Les noms de volume ne doivent pas dépasser 11 caractères et doivent commencer par une lettre. En outre, ils ne peuvent comporter que des caractères alphanumériques et des traits de soulignement."
      },
      {
         "INVALID_DBHOME_NAME",
         "{0} n''est pas un nom de volume valide pour le répertoire de base Oracle de base de données hébergée ACFS. Les noms de volume ne doivent pas dépasser 11 caractères et doivent commencer par une lettre. En outre, ils ne peuvent comporter que des caractères alphanumériques et des traits de soulignement."
      },
      {
         "CREATE_VOLUMES_SUCCESS", "Volumes créés. Pour plus de détails, consultez {0}."
      },
      {
         "CREATE_VOLUME_SUCCESS", "Volume {0} créé."
      },
      {
         "CREATE_VOLUME_FAILURE", "Echec de la création du volume {0}, avec le message suivant :"
      },
      {
         "FETCH_VOLUMES_SUCCESS", "Volumes extraits. Pour plus de détails, consultez {0}."
      },
      {
         "VOLUME_ALREADY_EXISTS", "Le volume {0} existe déjà. Impossible de le recréer"
      },
      {
         "VOLUME_DOESNOT_EXIST", "Le volume {0} n''existe pas. Impossible d''effectuer l''opération"
      },
      {
         "ENABLE_VOLUME_SUCCESS", "Volume {0} activé."
      },
      {
         "ENABLE_VOLUME_FAILURE", "Echec de l''activation du volume {0}, avec le message suivant :"
      },
      {
         "DISABLE_VOLUME_SUCCESS", "Volume {0} désactivé."
      },
      {
         "DISABLE_VOLUME_FAILURE", "Echec de la désactivation du volume {0}, avec le message suivant :"
      },
      {
         "RESIZE_VOLUME_SUCCESS", "Volume {0} redimensionné."
      },
      {
         "RESIZE_VOLUME_FAILURE", "Echec du redimensionnement du volume {0}, avec le message suivant :"
      },
      {
         "DELETE_VOLUME_SUCCESS", "Volume {0} supprimé."
      },
      {
         "DELETE_VOLUME_FAILURE", "Echec de la suppression du volume {0}, avec le message suivant :"
      },
      {
         "ACFS_RESOURCE_FOUND_FOR_VOLUMEDEVICE",
         "L'unité de volume en cours de suppression est inscrite auprès de Grid Infrastructure en tant que ressource gérée. Cela peut être dû à la présence d'un système de fichiers de cluster ASM sous-jacent. S'il est présent dans ce volume, utilisez l'option de suppression de l'ACFS sur l'onglet Système de fichiers de cluster ASM ou utilisez srvctl pour arrêter et enlever la ressource ACFS."
      }

   };
   // @formatter:on
}
