/*
 * Supplies the Brazilian Portuguese text for the same ASM Cluster File System messages, keyed by
 * the same identifiers as the other language bundles. ResourceBundle lookup picks this class for
 * the pt_BR locale from its class-name suffix. It gets the pairs through getContents and serves
 * them by key. Success texts report a finished create, mount, dismount, register, resize or
 * delete. Failure texts take the object name, the location and the underlying message as numbered
 * arguments.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Keys are the lookup contract, so they must not be renamed. Only the text may change. The texts
 * hold no single quotes; if they were formatted with java.text.MessageFormat, an added apostrophe
 * would have to be doubled to stay literal.
 */
public class UsmcaOFSMessageBundle_pt_BR extends ListResourceBundle {

  /**
   * The list of Strings for translation.
   */
  static final Object[][] contents = 
  {
     {"CREATE_OFS_SUCCESS", "O Sistema de Arquivos do Cluster ASM foi criado em {0} com sucesso."},
     {"MANUAL_MOUNT_MESSAGE", "Você pode montar o sistema de arquivos manualmente para uso."},
     {"REGISTRY_MOUNT_MESSAGE", "O sistema de arquivos será montado automaticamente para uso."},
     {"CREATE_OFS_FAILURE", "Falha na criação do Sistema de Arquivos de Cluster do ASM em {0} com a seguinte mensagem:\n{1}"},
     {"FETCH_OFSS_SUCCESS", "Sistemas de Arquivo extraídos com sucesso. Verifique {0} para obter detalhes."},
     {"MOUNT_OFS_SUCCESS", "O Sistema de Arquivos do Cluster ASM {0} foi montado em {1} com sucesso."},
     {"MOUNT_OFS_FAILURE", "Falha na montagem do Sistema de Arquivos de Cluster do ASM {0} em {1} com a seguinte mensagem:\n{2}"},
     {"MOUNTALL_OFSS_SUCCESS", "Todos os Sistemas de Arquivos de Cluster de ASM foram montados com sucesso"},
     {"MOUNTALL_OFSS_FAILURE", "Falha na montagem de todos os Sistemas de Arquivo de Cluster do ASM com a seguinte mensagem:\n{0}"},
     {"MOUNTPOINT_ADD_REGISTRY_SUCCESS", "Ponto de Montagem <{0}, {1}> registrado com sucesso."},
     {"MOUNTPOINT_ADD_REGISTRY_FAILURE", "Falha ao registrar o Ponto de Montagem <{0}, {1}> com a seguinte mensagem:\n{2}"},
     {"MOUNTPOINT_REMOVE_REGISTRY_SUCCESS", "Registro do Ponto de Montagem <{0}, {1}> cancelado com sucesso."},
     {"MOUNTPOINT_REMOVE_REGISTRY_FAILURE", "Falha ao cancelar o registro do Ponto de Montagem <{0}, {1}> com a seguinte mensagem:\n{2}"},
     {"DISMOUNT_OFS_SUCCESS", "O Sistema de Arquivos do Cluster ASM {0} foi desmontado com sucesso."},
     {"DISMOUNT_OFS_FAILURE", "Falha na desmontagem do Sistema de Arquivos de Cluster do ASM {0} com a seguinte mensagem:\n{1}"},
     {"DISMOUNTALL_OFSS_SUCCESS", "Todos os Sistemas de Arquivos de Cluster de ASM foram desmontados com sucesso."},
     {"DISMOUNTALL_OFSS_FAILURE", "Falha na desmontagem de todos os Sistemas de Arquivo de Cluster do ASM com a seguinte mensagem:\n{0}"},
     {"RESIZE_OFS_SUCCESS", "O Sistema de Arquivos do Cluster ASM {0} foi redimensionado com sucesso."},
     {"VOLUME_NOT_ENABLED", "O volume de ASM selecionado foi desativado. O volume de ASM deve ser ativado para criar o Sistema de Arquivos de Cluster do ASM."},
     {"RESIZE_OFS_FAILURE", "Falha no redimensionamento do Sistema de Arquivos de Cluster do ASM {0} com a seguinte mensagem:\n{1}"},
     {"DELETE_OFS_SUCCESS", "O Sistema de Arquivos do Cluster ASM {0} foi excluído com sucesso."},
     {"DELETE_OFS_FAILURE", "Falha na exclusão do Sistema de Arquivos de Cluster do ASM {0} com a seguinte mensagem:\n{1}"},
     {"INCOMPLETE_OPERATION", "Não foi possível determinar o status da operação. Verifique e tente novamente."},
     {"CANNOT_DELETE_MOUNTED_OFS_RAC", "Não é possível excluir o Sistema de Arquivos de Cluster do ASM Montado. Desmonte todos os nós antes de tentar excluir o Sistema de Arquivos"},
     {"ACFS_ALREADY_INITED", "A Segurança e Criptografia do Sistema de Arquivos de Cluster do ADM já foram inicializadas."},
     {"CHECK_MOUNT_STATUS_FAILED_RAC", "Não é possível verificar o status de montagem do Sistema de Arquivos de Cluster do ASM. Não é possível estabelecer conexão à instância do ASM. Problemas subjacentes: "},
     {"CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC", "Não é possível eliminar um grupo de discos que está sendo usado pelo Sistema de Arquivos de Cluster do ASM que foi montado. Desmonte o Sistema de Arquivos subjacente e tente novamente a operação."},
     {"MOUNTPOINT_EXISTS_AS_FILE", "Não é possível criar o diretório Ponto de Montagem. Há um arquivo com este mesmo nome."},
     {"MOUNTPOINT_CREATE_FAILED", "Não é possível criar o diretório Ponto de Montagem."},
     {"MOUNTPOINT_NOT_EMPTY", "O diretório Ponto de Montagem não está vazio."},
     {"REGISTER_MOUNTPOINT_COMMANDS_ROOT", "Os comandos a seguir devem ser executados como usuário privilegiado."},
     {"REGISTER_MOUNTPOINT_RAC_SUCCEEDED", "O registro do Sistema de Arquivos de Cluster do ASM no Oracle Grid Infrastructure foi bem-sucedido."},
     {"REGISTER_MOUNTPOINT_RAC_FAILED", "Falha ao registrar o Sistema de Arquivos de Cluster do ASM no Oracle Grid Infrastructure."},
     {"RAC_ACFS_START_SUCCEEDED", "A Montagem do Sistema de Arquivos de Cluster de ASM com o ACFS foi bem-sucedida."},
     {"RAC_ACFS_START_FAILED", "Falha na Montagem do Sistema de Arquivos de Cluster de ASM com o ACFS."}
  };


  /**
   * ListResourceBundle reads this array lazily on the first getString or getObject call and builds
   * a map from it. If a key is missing here, lookup goes to the parent bundle, if any, or else
   * throws MissingResourceException. For example, MOUNT_OFS_FAILURE formatted with the arguments
   * v1, /m and err gives "Falha na montagem do Sistema de Arquivos de Cluster do ASM v1 em /m com
   * a seguinte mensagem:" followed by a line break and err.
   */
  public Object[][] getContents()
  {
    // Hands out the static array without copying it, so callers share one instance.
    // CHECK_MOUNT_STATUS_FAILED_RAC ends with a colon and a space, so text appended after it reads
    // as the cause.
    return contents;
  }
}
