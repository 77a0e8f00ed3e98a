/*
 * Supplies Brazilian Portuguese text for ASM configuration messages: progress notes, success and
 * failure reports, prompts, dialog titles and warnings. The strings are keyed by fixed identifiers
 * that calling code uses unchanged in every locale. The class is a java.util.ListResourceBundle,
 * so it is normally reached through ResourceBundle.getBundle with this package's base name and a
 * pt_BR locale, which selects it by the _pt_BR class-name suffix. ListResourceBundle calls
 * getContents once, on the first lookup, and copies the pairs into its own key map. Every later
 * getString call is answered from that map, and keys not listed here fall through to any parent
 * bundle in the lookup chain.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Each row of contents must be exactly one String key followed by its value. ListResourceBundle
 * casts the first element to String and rejects a null key or value with a NullPointerException
 * when the map is built, so a malformed row only fails at the first lookup, not at class load.
 * getContents hands back the shared static array itself rather than a copy. Values containing {0}
 * or {1} are patterns that callers fill with arguments. Under java.text.MessageFormat, a doubled
 * single quote, as around {0} in ASM_HAS_CLIENTS, prints as one literal quote. Entries built with
 * + are joined into a single string at compile time.
 */
public class UsmcaASMMessageBundle_pt_BR extends ListResourceBundle
{
    // This is the public method that returns the array containing the key value pairs
    @Override
    public Object[][] getContents()
      { return contents; }
    
    // A 2-dimensional Object array that will hold the Key/Value pairs
    // The keys would be language independent strings (SUCCESS, FAILURE)
    // that will not change. The values would be the language dependent
    // strings which would differ depending on the locale. This program
    // would just get these strings from this file and display to the user
    //
    static final Object[][] contents = {
      {
         "ASM_STATUS_CHECK_WARNING","Exceção detectada ao verificar se o ASM está em execução."
      },
      {
        "ASM_CREATING", "Criando ASM com SID {0}"
      },
      {
        "ASM_CREATED", "ASM Criado"
      },
      {
        "ASM_STARTING", "Iniciando ASM com SID {0}"
      },      
      {
          "ASM_STARTED_SUCCESS", "ASM criado e iniciado com sucesso."
      },
      {
        "ASM_UPGRADED_SUCCESS", "ASM atualizado e iniciado com sucesso."
      },
      {
        "ASM_UPGRADELOCAL_SUCCESS", "A Configuração de ASM foi submetida a upgrade com sucesso."
      },
      {
        "ASM_UPGRADED_FIRST_SUCCESS", "Um upgrade do ASM foi iniciado no primeiro nó."
      },
      {
        "ASM_UPGRADED_LAST_SUCCESS", "Um upgrade do ASM foi concluído no último nó."
      },
      {
        "ASM_UPGRADED_INIT_SUCCESS", "O upgrade do ASM foi inicializado no primeiro nó."
      },
      {
        "ASM_UPGRADED_RENAME_SUCCESS", "O Serviço do Windows do ASM foi movido para outro home."
      },
      {
        "ASM_UPGRADED_RENAME_FAILED", "O ASMCA não pôde mover o Serviço do Windows do ASM para outro home."
      }, 
      {
        "ASM_UPGRADED_NO_WIN_SVC", "Não existe um serviço do Windows do ASM."
      },
      {
        "SYS_ALTER_ERROR", "Falha ao definir a senha do usuário SYS."
      },
      {
        "GRANT_SYS_ERROR", "Falha ao conceder privilégios ao usuário SYS."
      },
      {
        "ASM_UPGRADED_WIN_SVC_STOP_FAILED", "O ASMCA não pôde interromper o serviço do Windows do ASM de {0}; talvez ele já tenha sido interrompido."
      },
      {
        "ASM_UPGRADED_NOOP", "Não há um ASM configurado."
      },
      {
        "UPDATE_PASSWORD_FILE_ERROR", "Não foi possível definir a localização do arquivo de senha para o recurso do ASM."
      },
      {
        "CSS_NOT_EXCLUSIVE", "O CSS não está sendo executando no modo exclusivo. O CSS deve ser executado no modo exclusivo para a configuração do ASM local."
      },
      {
        "CSS_NOT_EXCLUSIVE_FAILURE", "O ASMCA não pôde verificar se o CSS está sendo executado no modo exclusivo: \n{0}"
      },
      {
        "ASM_STARTED_FAILURE",   "Falha de ASM ao iniciar. Verifique {0} para obter detalhes."
      },
      {
        "CONFIGURE_PRESENT_ASM_STARTED", "O ASM foi iniciado com sucesso."
      },
      {
        "ASM_ALREADY_LATEST", "O ASM com SID {0} já é da versão mais recente."
      },
      {
        "CONFIGURE_ASM_FAIL", "Falha na configuração do ASM com a seguinte mensagem:\n{0}"
      },
      {
        "MIGRATE_ASM_FAIL", "Falha no upgrade do ASM com a seguinte mensagem:\n{0}"
      },
      {
        "UPGRADE_OLDASM_START_FAIL", "O upgrade não pode continuar porque ocorreu uma falha na inicialização da instância do ASM. Corrija o problema ou inicialize a instância do ASM e tente novamente."
      },
      {
        "CANNOT_DELETE_ASM_USE_FORCE", "O(s) seguinte(s) cliente(s) foram encontrados para o ASM. \n\n{0}\n\nUse a opção -force para impor a exclusão."
      }, 
      {
        "ASM_ALREADY_PRESENT_LATEST", "Uma instância do ASM com SID {0} já foi detectada."
      },
      {
          "ASM_ALREADY_PRESENT_NOT_LATEST", "Uma Instância ASM mais antiga com SID {0} foi detectada. Use -upgradeASM para fazer upgrade para a versão mais recente."
      },
      {
        "CANNOT_DELETE_ASM", "O Assistente de Configuração ASM não encontrou nenhum ASM a ser excluído neste cluster."
      },
      {
          "DELETE_ASM_SUCCESSFUL", "O ASM com SID {0} foi excluído com sucesso. Verifique {1} para obter os detalhes."
      },
      {
          "ASM_USER_INPUT", "Digite {0} "
      },
      {
          "ASM_NOT_PRESENT", "Não é possível executar a operação - Nenhuma instância do ASM encontrada"
      },
      {
          "ASM_ALREADY_PRESENT", "Uma instância do ASM com SID {0} já foi detectada."
      },
      {
          "ASM_ALREADY_PRESENT_NO_MORE", "Uma instância ASM com SID {0} foi detectada. Recomenda-se executar uma instância ASM por host."
      },
      {
          "INVALID_PARAMETER", "Parâmetro Inválido: {0}"
      },
      {
          "EMPTY_PARAMETER_LIST", "A lista de parâmetros não pode ficar vazia. Use -param para especificar parâmetros a serem configurados."
      },
      {
          "CONFIGURE_PARAMETER_FAILURE", "Falha na configuração do Parâmetro {0} com a seguinte mensagem:"
      },
      {
          "CONFIGURE_PARAMETER_SUCCESSFUL", "O parâmetro {0} foi configurado com sucesso. "
      },
      {
          "ASM_NOT_RUNNING", "A Instância do ASM não está em execução. Inicie a instância e tente novamente ou use -startup para impor a inicialização da instância."
      },
      {
          "CANNOT_MIGRATE_ASM_RUNNING_CLIENTS", "Os seguintes clientes foram encontrados ao executar.\n{0}\nFaça shutdown e tente o upgrade novamente."
      },
      {
          "CANNOT_MIGRATE_ASM_LIBSKGXP", "Não é possível copiar o lbskgxp para o novo home\n"
      },
      {
          "ASM_SERVICE_STOP_FAILED", "Erro ao interromper o serviço do ASM. Tente novamente."
      },  
      {
          "ASM_SERVICE_START_FAILED", "Erro ao iniciar o serviço ASM. Tente novamente."
      },
      {
          "ASM_MIGRATE_SUCCESS", "ASM migrado com sucesso."
      },
      {
          "ASM_POSTCONFIGURATION_SUCCESS", "PostConfiguration concluída com sucesso"
      },
      {
          "ASM_PASSWORDFILE_RAC_ERROR", "Não foi possível copiar o arquivo de senha. O seguinte erro ocorreu: {0}"
      },
      {
          "ASM_GRANTSYASM_SUCCESS", "SYSASM concedido ao usuário SYS com sucesso."
      },
      {
          "ASM_GRANTSYASM_ERROR", "Não foi possível conceder SYSASM ao usuário SYS. Ocorreu o seguinte erro:\n{0}"
      },
      {
          "ASM_LOCALINSTANCE_ERROR", "Não é possível estabelecer conexão com a instância ASM local. O seguinte erro ocorreu: {0}"
      },
      {
          "ASM_PASSWORDFILE_LOCAL_ERROR", "Não é possível criar o arquivo de senha. O seguinte erro ocorreu: {0}"
      },
      {
          "ASM_LOCALINSTANCE_ERROR_NOEXCEPTION", "Não foi possível recuperar a instância local do ASM. Sem exceção"
      },
      {
          "ASM_LOCALNODE_ERROR_NOEXCEPTION", "Não foi possível recuperar o nó local. Sem exceção"
      },
      {
          "ASM_LOCALNODE_ERROR", "Não foi possível recuperar o nó local. O seguinte erro ocorreu: {0}"
      },
      {
          "ASM_LOCALNODE_KFOD_ERROR", "Kfod retornou erro ao verificar a instância local. O seguinte erro ocorreu: {0}"
      },
      {
          "SIHA_NOT_INSTALLED","O Oracle Grid Infrastructure não está instalado. O ASMCA precisa do Oracle Grid Infrastructure para configurar o ASM."
      },
      {
          "SIHA_NOT_CONFIGURED","O Oracle Grid Infrastructure não foi configurado adequadamente. O ASMCA precisa do Oracle Grid Infrastructure para configurar o ASM."
      },
      {
          "SIHA_NOT_RUNNING","O Oracle Grid Infrastructure não está em execução. O ASMCA precisa do Oracle Grid Infrastructure para configurar o ASM."
      },
      {
          "ERROR_DETECTING_SIHA","Erro ao detectar o Oracle Grid Infrastructure. O ASMCA precisa do Oracle Grid Infrastructure para configurar o ASM."
      },
      {
          "HA_CONFIG_FAILURE","Falha ao configurar o recurso HA. O seguinte erro ocorreu:\n{0}"
      },
      {
          "HA_RESOURCE_BOUNCE_FAIL","Falha ao desativar/iniciar o recurso HA"
      },
      {
          "LISTENER_REGISTRATION_FAIL","Falha ao registrar o ASM no listener. O seguinte erro ocorreu:\n{0}"
      },
      {
          "ASM_GRANTSYASM_SUCCESS", "SYSASM concedido com sucesso."
      },
      {
          "ASM_MONITOR_SUCCESS", "Usuário monitor adicionado com sucesso."
      },
      {
          "ASM_MONITOR_FAILURE","Falha ao adicionar usuário do ADMSNMP. O seguinte erro ocorreu:\n{0}"
      },
      {
          "EM_CONFIGURATION_SUCCESS", "Instância do ASM configurada no EM com sucesso."
      },
      {
          "EM_CONFIGURATION_FAILURE","Falha o configurar a instância do ASM no EM. Ocorreu o seguinte erro:\n{0}"
      },
      {
          "ASM_SPFILE_CREATION_ERROR", "Falha na criação do spfile do ASM no grupo de discos. Ocorreu o seguinte erro: {0}"
      },
      {
          "ASM_PWFILE_CREATION_ERROR", "Falha na criação do arquivo de senha do ASM. Ocorreu o seguinte erro: {0}"
      },
      {
          "ASM_HAS_CLIENTS", "O ASMCA descobriu que os clientes do ASM (Bancos de Dados e/ou ACFS) ''{0}'' estão usando a instância do ASM. " +
                                "Exclua o banco de dados que está usando o Assistente de Configuração de Banco de Dados ou use a ferramenta de cancelamento de configuração para remover os Oracle homes. " +
                                "Para o ACFS, desmonte o ACFS."
      },
      {
          "ASM_HAS_OCRVD", "O ASMCA detectou que Repositório de Cluster Oracle (OCR) e os voting disks (VD) estão armazenados no ASM. O ASMCA não pode excluir o ASM."
      },
      {
          "DELETE_ASM_SUCCESSFUL_RAC", "Instâncias do ASM excluídas com sucesso. Verifique {0} para obter os detalhes."
      },
      {
          "FAIL_STOP_ASM_SVC_MSG","O ASMCA não pôde interromper o OracleASMService{0} no nó {1}. Interrompa o serviço e clique em CONTINUAR."
      },
      {
          "MIGRATE_ASM_OH_ERROR", "Falha no upgrade do ASM."
      },             
      { 
          "ORACLE_ASM_SERVICE_START_FAILED","Falha ao iniciar o Serviço ASM {0}" 
      },
      { 
          "START_ASM_ROLLING_UPGRADE","Iniciando upgrade incremental do ASM" 
      },
      { 
          "STOPPED_DB_INSTANCE","A instância do banco de dados {0} foi interrompida no nó {1}" 
      },
      { 
          "STOPPING_DB_INSTANCE","Interrupção da instância do banco de dados {0} no nó {1}" 
      },
      { 
          "STOPPED_ASM_INSTANCE","A instância do ASM {0} foi interrompida no nó {1}" 
      },            
      { 
          "STARTED_DB_INSTANCE","A instância do banco de dados {0} foi iniciada no nó {1}" 
      },
      { 
          "STARTING_DB_INSTANCE","Iniciando a instância do banco {0} no nó {1}" 
      },
      { 
          "STARTED_ASM_INSTANCE","A instância do ASM {0} foi iniciada no nó {1}" 
      },
      { 
          "END_ASM_ROLLING_UPGRADE","Upgrade incremental do ASM concluído" 
      },
      { 
          "ASM_STOP_FAILED","Falha ao interromper o ASM." 
      },
      { 
          "ASM_DB_STOP_FAILED","Falha ao interromper os bancos de dados que usam o ASM." 
      },
      {
          "ASM_DB_START_FAILED","Falha ao iniciar os bancos de dados que usam ASM."
      },
      { 
          "NOT_STOP_ASM_DB","O upgrade de ASM não pode continuar enquanto os bancos de dados que usam ASM não forem desativados." 
      },  
      { 
          "NO_LOCAL_INST_TITLE","Nenhuma Instância de ASM Local" 
      }, 
      { 
          "CONFIRM_STOP_ASMDB_TITLE","Interromper Bancos de Dados que usam ASM" 
      }, 
      { 
          "CONFIRM_STOP_ASMDB_MESSAGE","O upgrade do ASM requer a interrupção dos seguintes bancos de dados ''{0}''. Deseja continuar?" 
      }, 
      { 
          "NO_LOCAL_INST_MESSAGE","O ASMCA detectou ASM anterior a 11gR2, mas ele não tem uma instância local configurada neste nó. " +
                                  "Se quiser fazer upgrade do ASM para 11gR2, é necessário executar o ASMCA em um nó onde a instância " +
                                  "11gR2 ASM está configurada." 
      },
      {
        "ORACLEBASE_MISMATCH_WARNING","O valor do ORACLE_BASE de seu ambiente \"{0}\" é diferente daquele especificado durante a instalação \"{1}\". "+
                                      "Tem certeza de que deseja usar o valor do ORACLE_BASE especificado pela variável de ambiente?"
      },
      {
        "ORACLEBASE_MISMATCH_WARNING_TITLE","Advertência do Oracle Base"
      },
      {
        "DIAGNOSTIC_DIR_NOT_WRITABLE","O diretório \"{0}\" especificado para o parâmetro diagnostic_dest não é gravável nos nós \"{1}\". " +
                                      "Certifique-se de que o diretório seja gravável e tente novamente."
      },
      {
        "DIAGNOSTIC_DIR_CREATION_FAILURE","Não foi possível criar o diretório \"{0}\" especificado para o parâmetro diagnostic_dest nos nós \"{1}\". " +
                                      "Certifique-se de que o diretório-pai seja gravável e tente novamente."
      },
      {
        "ORACLE_USER_ERR", "Executar ASMCA como proprietário de um novo home de Grid Infrastructure."
      },
      {
          "CANNOT_RUN_ASMCA_RIM_NODE", "ASMCA não pode executar nenhuma operação no Nó de Folha. Execute o ASMCA do Nó do Hub."
      },
      {
          "CANNOT_RUN_ASMCA_CLIENT_CLUSTER", "O ASMCA não pode executar nenhuma operação em um Cluster do Cliente. Execute o ASMCA em um Cluster do ASM da Nuvem."
      },
      {
          "ASM_CONNECTION_ERROR", "Não é possível estabelecer conexão com a instância do ASM. O ASMCA será encerrado agora."
      },
      {
          "ASM_CONNECTION_ERROR_DETAIL", "Não é possível estabelecer conexão com a instância do ASM..\n {0} \nASMCA será encerrado agora."
      },
      {
          "ASM_CONVERSION_ROOT_MESSAGE_LOCAL", "Execute os comandos a seguir como usuário privilegiado no nó local."
      },
      {
          "ASM_CONVERSION_ROOT_MESSAGE", "Para concluir a conversão do ASM, execute o script a seguir como usuário privilegiado em todos os nós, um nó por vez. O script deve ser executado primeiro no nó local."
      },
      {
          "OCR_NOT_IN_ASM", "O Repositório do Oracle Clusterware (OCR) não está no grupo de discos do ASM. Migre o OCR para o grupo de discos do ASM e tente novamente."
      },
      {
          "OCR_VALIDATION_ERROR", "Não é possível validar o local do OCR."
      },
      {
          "FLEX_ASM_RESTART_PENDING_TITLE", "Advertência de Conversão do ASM."
      },
      {
          "FLEX_ASM_RESTART_PENDING", "As instâncias do ASM nos nós ''{0}'' ainda estão em execução no modo Cluster. Para executá-las no modo Flex, reinicie o Grid Infrastructure nesses nós."
      },
      {
          "FLEX_ASM_RESTART_SUCESS_TITLE", "Conversão do ASM Bem-sucedida."
      },
      {
          "FLEX_ASM_RESTART_SUCESS", "A operação de Conversão do ASM foi bem-sucedida."
      },
      {
          "FLEX_ASM_DG_SPFILE_MSG", "O spfile do ASM será criado no grupo de discos {0}."
      },
      {
          "FLEX_ASM_DG_PWDFILE_MSG", "O arquivo de senha do ASM será criado no grupo de discos {0}."
      },
      {
          "SPFILE_VALIDATION_ERROR", "O SPFile do ASM não está no grupo de discos. Crie o SPFile no grupo de discos do ASM e tente novamente."
      },
      {
          "PASSWORDFILE_VALIDATION_ERROR", "O arquivo de senha do ASM não está no grupo de discos. Crie o arquivo de senha no grupo de discos do ASM e tente novamente."
      },
      {
          "ASM_CONVERSION_PROGRESS", "A Conversão do ASM está em andamento"
      },
      {
          "FLEX_ASMLSNR_PORT_ERROR", "A porta do Listener do ASM é inválida ou está vazia."
      },
      {
          "FLEX_ASMLSNR_PORT_BUSY", "A porta de Listener do ASM não está disponível para uso nos nós {0}."
      },
      {
          "FLEX_CLUSTER_CONVERT_ERROR", "A configuração {0} não pode ser convertida para o ASM Padrão em um ambiente Flex Cluster"
      },
      {
          "FLEX_ASM_NETWORK_ERROR", "As redes do ASM especificadas são inválidas."
      },
      {
          "FLEX_ASM_SUBNET_PORT_ERROR", "A porta {0} não está disponível na sub-rede {1}"
      },
      {
          "FLEX_ASM_CARDINALITY_ERROR", "A Cardinalidade do ASM especificada é inválida."
      },
      {
          "FLEX_ASM_TO_FLEX_ASM_ERROR", "A conversão do ASM não foi realizada. Ele já está configurado como {0} neste cluster."
      },
      {
          "STD_ASM_TO_STD_ASM_ERROR", "A conversão do ASM não foi realizada. Ele já está configurado como ASM Padrão neste cluster."
      },
      {
        "FLEX_ASM_CARDINALITY_PRE12C_ERROR", "A Cardinalidade do ASM especificada é inválida. As versões anteriores à 12c do banco de dados precisam da cardinalidade ALL do ASM."
      },
      {
          "FLEX_ASM_CRS_DOWN_ERROR", "O Oracle Grid Infrastructure está desativado nos nós \"{0}\". Não é possível executar a conversão do ASM Flex."
      },
      {
          "FLEX_ASM_NODE_DOWN_ERROR", "Os nós desse cluster \"{0}\" estão desativados. Não é possível executar a conversão do ASM Flex."
      },
      {
          "FLEX_ASM_INIT_CREDLS_ERROR", "A inicialização das Credenciais do ASM falhou."
      },
      {
          "FLEX_ASM_CREDLS_IMPORT_ERROR", "A operação de importação das Credenciais do ASM falhou no nó {0}."
      },
      {
          "FLEX_ASM_CREDLS_FILECOPY_ERROR", "A operação de cópia das Credenciais do ASM falhou no nó {0}."
      },
      {
          "ASM_JOIN_CLUSTER_SUCCESS", "A operação de junção do Cluster foi bem-sucedida."
      },
      {
          "ASM_DOWNGRADE_SUCCESS", "A operação de downgrade do ASM foi bem-sucedida."
      },
      {
          "ASM_CONVERSION_ROOT_MESSAGE_ONESCRIPT", "Para concluir a conversão do ASM, execute o script a seguir como usuário privilegiado no nó local."
      },
      {
          "ORACLEUSER_MISMATCH_WARNING", "O ASMCA deveria ser chamado como um proprietário \"{0}\" do Home do Grid Infrastructure para executar operações relacionadas ao ASM. No momento, você chamou o ASMCA como usuário \"{1}\".\nDeseja continuar?"
      },
      {
          "ORACLEUSER_MISMATCH_WARNING_TITLE", "Advertência de Usuário Oracle"
      },
      {
          "FLEX_ASM_CONVERSION_SUCCESS", "A conversão {0} foi concluída com sucesso."
      },
      {
          "ASM_CONVERSION_CRSBOUNCE_MESSAGE", "A reinicialização do Grid Infrastructure falhou. Para concluir a conversão do ASM, execute o script \"{0}\" como usuário privilegiado em todos os nós, um nó por vez. O script deve ser executado primeiro no nó local."
      },
      {
          "ASM_UPGRADE_NODE_ASM_SUCCESS_MESSAGE", "A Configuração do ASM foi submetida a upgrade no nó local com sucesso."
      },
      {
          "ASM_UPGRADE_NODE_ASM_FAILED_MESSAGE", "Falha ao fazer upgrade de configuração do ASM no nó local."
      },
      {
          "ASM_DOWNGRADE_WARNING", "Falha na operação de downgrade de ASM. Defina o parâmetro diagnostic_dest de ASM para o valor do Oracle Base do Oracle Home submetido a downgrade."
      }
  };
}
