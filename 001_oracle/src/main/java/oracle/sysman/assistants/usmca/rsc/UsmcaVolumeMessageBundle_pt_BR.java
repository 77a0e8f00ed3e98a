/*
 * Supplies the Brazilian Portuguese text for the volume messages. Each row of contents pairs a
 * message key with its text, and getContents passes that table to ListResourceBundle, which builds
 * its key lookup from it the first time a key is requested. Texts containing {0} are
 * java.text.MessageFormat patterns; for example, RESIZE_VOLUME_SUCCESS with DATA1 gives "Volume
 * DATA1 redimensionado com sucesso."
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix makes ResourceBundle.getBundle choose this class for the pt_BR locale, before
 * trying a pt bundle and then the base name UsmcaVolumeMessageBundle. A key missing here is
 * therefore looked up along that chain, so keys must match the other language files exactly.
 */
public class UsmcaVolumeMessageBundle_pt_BR extends ListResourceBundle
{
   /**
    * @see java.util.ListResourceBundle#getContents()
    */
   public Object[][] getContents()
   {
      // The static array itself is returned and shared by all instances. Keys must be Strings and
      // values non-null, or ListResourceBundle fails while building its lookup. The FAILURE texts
      // end in a colon and have no slot for the error detail, which has to be shown separately
      // after them.
      return contents;
   }

   // @formatter:off
   static final Object[][] contents =
   {
      {
         "VOLUME_MANDATORY", "Os volumes devem ser especificados"
      },
      {
         "INVALID_VOLUME_NAME",
         "{0} é um nome de volume inválido. Os nomes de volume não devem ser maiores que 11 caracteres, devem começar com um caractere alfabético e podem conter somente caracteres alfanuméricos e sublinhados."
      },
      {
         "INVALID_DBHOME_NAME",
         "{0} é um nome de volume inválido para o home do banco de dados hospedado de ACFS. Os nomes de volume não devem ser maiores que 11 caracteres, devem começar com um caractere alfabético e podem conter somente caracteres alfanuméricos e sublinhados."
      },
      {
         "CREATE_VOLUMES_SUCCESS", "Volumes criados com sucesso. Verifique {0} para obter os detalhes."
      },
      {
         "CREATE_VOLUME_SUCCESS", "Volume {0} criado com sucesso."
      },
      {
         "CREATE_VOLUME_FAILURE", "Falha na criação do volume {0} com a seguinte mensagem:"
      },
      {
         "FETCH_VOLUMES_SUCCESS", "Volumes extraídos com sucesso. Verifique {0} para obter detalhes."
      },
      {
         "VOLUME_ALREADY_EXISTS", "O volume {0} já existe. Não é possível criar novamente."
      },
      {
         "VOLUME_DOESNOT_EXIST", "O volume {0} não existe. A operação não pode ser executada"
      },
      {
         "ENABLE_VOLUME_SUCCESS", "Volume {0} ativado com sucesso."
      },
      {
         "ENABLE_VOLUME_FAILURE", "Falha ao ativar o volume {0} com a seguinte mensagem:"
      },
      {
         "DISABLE_VOLUME_SUCCESS", "Volume {0} desativado com sucesso."
      },
      {
         "DISABLE_VOLUME_FAILURE", "Falha na desativação do volume {0} com a seguinte mensagem:"
      },
      {
         "RESIZE_VOLUME_SUCCESS", "Volume {0} redimensionado com sucesso."
      },
      {
         "RESIZE_VOLUME_FAILURE", "Falha ao redimensionar o volume {0} com a seguinte mensagem:"
      },
      {
         "DELETE_VOLUME_SUCCESS", "Volume {0} excluído com sucesso."
      },
      {
         "DELETE_VOLUME_FAILURE", "Falha ao excluir o volume {0} com a seguinte mensagem:"
      },
      {
         "ACFS_RESOURCE_FOUND_FOR_VOLUMEDEVICE",
         "O dispositivo de Volume que está sendo excluído está registrado no Grid Infrastructure como um recurso gerenciado. Isso pode ser devido à presença de um Sistema de Arquivos do Cluster ASM subjacente. Se o ACFS estiver presente neste volume, use a opção excluir ACFS na guia do Sistema de Arquivos do Cluster ASM ou use srvctl para interromper ou remover o recurso ACFS."
      }

   };
   // @formatter:on
}
