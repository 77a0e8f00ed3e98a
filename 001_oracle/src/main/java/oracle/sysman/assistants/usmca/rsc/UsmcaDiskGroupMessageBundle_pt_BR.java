/*
 * Holds the Brazilian Portuguese text for the same disk group message keys.
 * ResourceBundle.getBundle loads it for a locale with language pt and country BR, and
 * ListResourceBundle reads its key/value pairs through getContents. Callers take a value by key
 * and, where it contains {n} placeholders, format it with java.text.MessageFormat, passing disk
 * group, template, database, script or node names as arguments. Nothing is computed here. The
 * static table is the whole content, and all instances share it.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is how getBundle matches this class to the locale, so the class name and
 * package must stay as they are for lookups to reach it. When a key is not defined here, the
 * lookup continues to the parent in the candidate chain for the locale. If no bundle in the chain
 * has the key, getString throws MissingResourceException. Keys therefore have to be spelled
 * exactly as callers request them.
 */
public class UsmcaDiskGroupMessageBundle_pt_BR extends ListResourceBundle
{
  /**
   * Every row is a pair of a String key and a non-null value. A null in either place makes
   * ListResourceBundle throw NullPointerException when it first builds its lookup map, and a
   * repeated key keeps only the last row's value. Placeholder numbers are argument positions:
   * DISKGROUP_ALREADY_EXISTS with "DATA" gives "O Grupo de Discos DATA já existe. Não é possível
   * criar novamente." DB_COMPATIBILITY_FOR_HIGH_AU_SIZE with ("X", "Y") gives "...no mínimo, 'X'
   * para o Tamanho da Unidade de Alocação superior a 'Y'. ": each doubled apostrophe prints as
   * one, and the trailing space stays. Failure texts ending in a colon expect the caller to append
   * the error, while DROP_DISKS_FAILURE takes it as {1}.
   */
  static final Object[][] contents = {
    { "DISKGROUP_MANDATORY_FOR_CONFIGURE", "O(s) Grupo(s) de Discos devem ser especificados para configuração de ASM."},
    { "DISK_STRING_MANDATORY", "A String do Disco deve ser especificada"},
    { "DISKGROUP_NAME_MANDATORY", "O nome do Grupo de Discos deve ser especificado"},
    { "DISK_LIST_MANDATORY", "A Lista de Discos deve ser especificada"},
    { "DISKGROUP_MANDATORY", "Os Grupos de Discos devem ser especificados"},
    { "DISKGROUP_ALREADY_EXISTS", "O Grupo de Discos {0} já existe. Não é possível criar novamente." },
    { "DISKGROUP_DOESNOT_EXIST", "O Grupo de Discos {0} não existe. A operação não pode ser executada." },
    { "CREATE_DISKGROUPS_SUCCESS", "Grupos de Discos criados com sucesso. Verifique {0} para obter os detalhes." },
    { "CREATE_DISKGROUP_SUCCESS", "O Grupo de Discos {0} foi criado com sucesso."},
    { "CREATE_DISKGROUP_FAILURE", "Falha na criação do Grupo de Discos {0} com a seguinte mensagem:"},
    { "FETCH_DISKGROUPS_SUCCESS", "Grupos de Discos extraídos com sucesso. Verifique {0} para obter os detalhes." },
    { "FETCH_ALL_DISKS_SUCCESS", "Todos os discos da instância foram extraídos com sucesso. Verifique {0} para obter os detalhes." },
    { "ADD_DISKS_SUCCESS", "Discos adicionados com sucesso ao grupo de discos {0}" },
    { "ADD_DISKS_FAILURE", "Falha na adição de discos ao grupo de discos {0} com a seguinte mensagem:" },
    { "DROP_DISKS_SUCCESS", "Discos eliminados com sucesso do grupo de discos {0}" },
    { "DROP_DISKS_FAILURE", "Falha ao eliminar discos do grupo de discos {0} com a seguinte mensagem:\n{1}" },
    { "MOUNT_DISKGROUP_SUCCESS", "O Grupo de Discos {0} foi montado com sucesso." },
    { "MOUNT_DISKGROUP_FAILURE", "Falha na montagem do Grupo de Discos {0} com a seguinte mensagem:" },
    { "DISMOUNT_DISKGROUP_SUCCESS", "O Grupo de Discos {0} foi desmontado com sucesso." },
    { "DISMOUNT_DISKGROUP_FAILURE", "Falha na desmontagem do Grupo de Discos {0} com a seguinte mensagem:" },
    { "DROP_DISKGROUP_SUCCESS", "O Grupo de Discos {0} foi eliminado com sucesso." },
    { "DROP_DISKGROUP_FAILURE", "Falha ao ignorar o Grupo de Discos {0} com a seguinte mensagem:" },
    { "UPDATE_DG_ATTRIBUTES_SUCCESS", "Os atributos do Grupo de Discos {0} foram atualizados com sucesso."},
    { "UPDATE_DG_ATTRIBUTES_FAILURE", "Falha na atualização dos Atributos do Grupo de Discos {0} com a seguinte mensagem:"},
    { "ADD_TEMPLATE_SUCCESS", "O modelo {0} foi adicionado com sucesso ao Grupo de Discos {1}"},
    { "ADD_TEMPLATE_FAILURE", "Falha na adição do Modelo {0} ao Grupo de Discos {1} com a seguinte mensagem:"},
    { "DROP_TEMPLATE_SUCCESS", "O modelo {0} foi eliminado com sucesso do Grupo de Discos {1}"},
    { "DROP_TEMPLATE_FAILURE", "Falha na eliminação do Modelo {0} ao Grupo de Discos {1} com a seguinte mensagem:"},
    { "DBHOME_CREATION_SUCCESS", "O ACFS para o uso do Banco de Dados {0} foi criado com sucesso no Grupo de Discos {1}." },    
    { "DBHOME_CREATION_FAILURE", "A criação do ACFS para o uso do Banco de Dados {0} no Grupo de Discos {1} falhou com a seguinte mensagem:" },
    { "DBHOME_SCRIPT_CREATION_SUCCESS_SI", "Para montar o ACFS do uso do banco de dados, execute o script acima como usuário privilegiado/raiz no prompt de comando do host diretamente."},
    { "DBHOME_SCRIPT_CREATION_FAILURE_SI", "Não é possível criar o script de montagem do ACFS. Para montar o sistema do arquivos para uso do banco de dados, execute os comandos listados acima como usuário privilegiado/raiz no prompt de comando do host diretamente."},
    { "DBHOME_SCRIPT_CREATION_SUCCESS_RAC", "Execute o script de registro {0} do ACFS como usuário privilegiado para registrar o ACFS no Grid Infrastructure e montar o ACFS. É necessário que o script de registro do ACFS seja executado apenas neste nó: {1}."},
    { "DBHOME_SCRIPT_CREATION_FAILURE_RAC", "Não é possível criar o script de registro do ACFS. Para registrar o Grid Infrastructure e montar o ACFS, execute os comandos listados anteriormente como usuário privilegiado/raiz neste nó: {0}"},
    { "ASM_COMPATIBILITY_FOR_EXADATA", "A Compatibilidade do ASM deve ser de, no mínimo, 11.1.0.7.0 para que os Discos Exadata sejam usados"},
    { "DB_COMPATIBILITY_FOR_EXADATA", "A Compatibilidade do Banco de Dados deve ser de, no mínimo, 11.1.0.7.0 para que os Discos Exadata sejam usados"},
    { "ASM_COMPATIBILITY_FOR_DB_COMPATIBILITY", "A Compatibilidade do ASM deve ser de, no mínimo, 11.1.0.0.0 para definir a Compatibilidade do Banco de Dados"},
    { "ASM_COMPATIBILITY_FOR_ADVM_COMPATIBILITY", "A Compatibilidade do ASM deve ser de, no mínimo, 11.2.0.0.0 para definir a Compatibilidade do ADVM"},
    { "ASM_COMPATIBILITY_LESS_THAN_DB_COMPATIBILITY", "A Compatibilidade do Banco de Dados não pode ser maior que a Compatibilidade de ASM"},
    { "MINIMUM_ADVM_COMPATIBILITY", "A Compatibilidade do ADVM deve ser de, no mínimo, 11.2.0.0.0"},
    { "MAXIMUM_ASM_COMPATIBILITY", "A Compatibilidade do ASM não pode ser maior que {0}"},
    { "MAXIMUM_DB_COMPATIBILITY", "A Compatibilidade do Banco de Dados não pode ser maior que {0}"},
    { "MAXIMUM_ADVM_COMPATIBILITY", "A Compatibilidade do ADVM não pode ser maior que {0}"},
    { "ASM_COMPATIBILITY_LOWER_ERROR", "A compatibilidade do ASM não pode ser reduzida"},
    { "DB_COMPATIBILITY_LOWER_ERROR", "A Compatibilidade do Banco de Dados não pode ser reduzida"},
    { "ADVM_COMPATIBILITY_LOWER_ERROR", "A Compatibilidade de ADVM não pode ser reduzida"},
    { "DB_COMPATIBILITY_FOR_REPAIR_TIME", "A Compatibilidade do Banco de Dados deve ser de,  no mínimo, 11.1.0.0.0 para definir o Tempo de Reparo do Disco"},
    { "ASM_COMPATIBILITY_FOR_DBHOME", "A Compatibilidade do ASM deve ser de, no mínimo, 11.2.0.0.0 para criar o ACFS para uso do Banco de Dados"},
    { "DB_COMPATIBILITY_ADVANCE_WARNING", "O Avanço da Compatibilidade do Banco de Dados é uma etapa irreversível. Depois do avanço da compatibilidade do banco de dados, nenhuma versão anterior dos bancos de dados que atualmente usa este grupo de discos poderá mais acessar os dados. Além disso, você não pode mais usar este grupo de discos para criar as versões anteriores dos bancos de dados. Tem certeza de que deseja continuar?"},
    { "ONE_OR_MORE_DG_CREATION_FAILED", "A criação de um ou mais grupo(s) de discos falhou, conforme mostrado abaixo:\n{0}" },
    { "INVALID_DG_NAME", "O nome do Grupo de Discos é inválido. O nome do Grupo de Discos deve ter entre 1 e 30 caracteres. Ele deverá começar com um caractere alfabético e incluir apenas caracteres alfabéticos, números e os caracteres '_', '#' e '$' ." },
    { "DBHOME_CREATION_SUCCESS_RAC", "Execute o script de registro {0} do ACFS como usuário privilegiado para registrar o ACFS no Grid Infrastructure e montar o ACFS. É necessário que o script de registro do ACFS seja executado apenas neste nó: {1}." },
    { "DBHOME_CREATION_FAILURE_RAC", "Falha na criação do sistema de Arquivos de Cluster do ASM com a seguinte mensagem: {1}." },
    { "DBHOME_CREATION_FAILURE_SCRIPT_RAC", "Não é possível criar o script de registro do ACFS. Execute os comandos listados anteriormente como usuário privilegiado/raiz neste nó: {0}" },
    { "NO_FAILGROUP_EXTERNAL", "Não é possível especificar o(s) grupo(s) de falha dos grupos de discos com redundância externa" },
    { "ASM_COMPATIBILITY_QUORUM", "A compatibilidade do ASM deve ser de, no mínimo, 11.2.0.0.0 para especificar o número de discos e o número de grupos de falha" },
    { "QUORUM_DISKS_REGULAR_FAILGROUP", "Não é possível aumentar o número de discos em um grupo de falhas regular" },
    { "QUORUM_TRUE_QUORUM_FAILGROUP" , "Para que seja possível adicionar discos ao número de grupos de falha, o quorum deve ser definido como verdadeiro"},
    { "ACFS_RESOURCE_EXISTS", "O Sistema de Arquivos do Cluster do ASM já está registrado como um recurso gerenciado no Grid Infrastructure. O script removerá e registrará o Sistema de Arquivos do Cluster do ASM com o ponto de montagem especificado."},
    { "DB_COMPATIBILITY_FOR_HIGH_AU_SIZE", "A Compatibilidade do Banco de Dados deve ser de, no mínimo, ''{0}'' para o Tamanho da Unidade de Alocação superior a ''{1}''. " },
    { "DIFFERENT_ASM_MEMBER_DISK_SIZE", "O tamanho dos discos selecionados não é igual, de forma a permitir um número igual de blocos de tamanho de AU de {0}MB" }
  };

  /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  public Object[][] getContents() {
    // Hands back the shared static array directly rather than a copy. ListResourceBundle reads it
    // once, when the first key is requested, and serves every later getString or getObject call
    // from the map it built from these rows.
    return contents;
  }

}
