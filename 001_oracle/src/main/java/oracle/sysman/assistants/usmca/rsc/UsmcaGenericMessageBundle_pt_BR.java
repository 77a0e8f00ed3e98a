/*
 * Supplies Brazilian Portuguese text for the assistant's command-line messages: error texts, input
 * prompts, driver status words and usage help lines, each filed under an upper-case string key.
 * The class holds one static table of key and text pairs and hands it to the standard
 * ListResourceBundle machinery through getContents, which builds the key lookup on first use.
 * Callers resolve a key to a string and, where the text carries numbered placeholders such as {0},
 * fill them in afterwards. Nothing here formats, validates or changes the texts.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Because it subclasses ListResourceBundle and its name ends in _pt_BR, ResourceBundle.getBundle
 * picks this class for the pt_BR locale when asked for the same base name. A key absent from this
 * table is then searched in whatever parent bundles the loader links, and a key found in none
 * raises MissingResourceException.
 */
public class UsmcaGenericMessageBundle_pt_BR extends ListResourceBundle {
    /**
     * getContents is the abstract method ListResourceBundle requires, and the annotation makes
     * compilation fail if this signature ever stops matching it, rather than leaving the table
     * unreachable.
     */
    @Override
    public Object[][] getContents() {
	// Returns the static array itself, not a copy, so every call yields the same mutable rows.
	// ListResourceBundle reads it once, on its first lookup, and copies the pairs into its own
	// map, so editing the array after that lookup does not change which text a key returns.
	return contents;
    }

    /**
     * Each row is a two-element {key, text} pair; the key must be a String and neither element may
     * be null, or loading the bundle throws NullPointerException. Lookups go by exact,
     * case-sensitive key. Placeholders are indexed, not positional: INVALID_PARAMETER_MESSAGE uses
     * {2} first, so when formatted with java.text.MessageFormat the arguments ("p", "v", "f.ora")
     * give "...Arquivo de Parâmetro f.ora - <p,v>". Backslash-escaped quotes inside the texts are
     * ordinary Java string escapes and appear as literal quote marks. The final modifier fixes
     * only the array reference; the rows stay writable.
     */
    static final Object[][] contents =
    {

	    /**
	    * EXCEPTION MESSAGES
	    */
	    {"NO_COMMAND", "Não foi especificado um comando para execução. Especifique um dos seguintes comandos:"},
	    {"MALFORMED_COMMANDLINE", "A linha de comando não está formada adequadamente. Digite \"asmca -h\" para obter a sintaxe da linha de comando."},
	    {"SPECIFY_SILENT", "o comutador -silent é necessário para o modo de linha de comando. Digite \"asmca -h\" para obter a sintaxe da linha de comando."},
	    {"INVALID_CLA_ARGUMENT", "{0} é um argumento de linha de comandos inválido"},
	    {"TEXT_INPUT_ERROR", "Erro na entrada. Tente novamente."},
	    {"TEXT_INPUT_NULL", "Entrada nula. Tente novamente."},
	    {"NOT_ALL_OPTIONS", "Nem todas as opções para o comando \"{0}\" foram fornecidas."},
	    {"INVALID_CLA_VALUE", "Valor inválido informado para a opção {0}. Esperado {1}"},
	    {"INVALID_INPUT", "Inválido. Informe uma entrada válida"},
	    {"GENERIC_EXCEPTION_MESSAGE","Exceção ao Processar a Solicitação. Verifique {0} para obter detalhes."},
	    {"INVALID_PARAMETER_MESSAGE", "Parâmetro inválido no Arquivo de Parâmetro {2} - <{0},{1}>"},
	    {"CLA_NOT_FORMED", "Linha de Comando Inválida: Esperava {0}"},
	    {"GO_AHEAD_CONFIRM_DELETE", "Tem certeza de que deseja excluir a instância do ASM (Y/S)? "},
	    {"STARTUP_FAIL_IN_DELETE", "O ASMCA não foi capaz de iniciar a instância do ASM, pois ele não pode verificar o status dos clientes ativos.\nTem certeza de que deseja excluir a instância do ASM (S/N)? "},
        	    
	    /**
	    * PROMPTS
	    */
	    
	    {"SYS_PASSWORD_PROMPT", "Informe a Senha de SYS "},
	    {"ASMSNMP_PASSWORD_PROMPT","Informe a Senha de ASMSNMP "},
	    
            /**
	    * RANDOM MESSGES
	    */
	    
	    {"REFER_MANUAL", "Consulte o manual para obter detalhes."},
	    {"USAGE_ASM_PWD", "senha do usuário SYS"},
	    {"USAGE_MON_PASSWORD", "Senha do monitor do ASM"},
	    {"USAGE_CENTRAL_AGENT", "home do agente"},
	    {"ASM_DRIVER_STATUS_LOADED", "Carregado"},
        {"ASM_DRIVER_STATUS_INSTALLED", "Instalado"},
	    {"ASM_DRIVER_STATUS_NOT_INSTALLED", "Não Instalado"},
	    
	    
	    /**
	    * USAGE MESSAGES
	    */

	    {"USAGE_ENTER_COMMAND", "Você pode digitar um dos seguintes comandos:"},
	    
	    {"USAGE_CONFIGURE_ASM_HEADER", "Configure uma instância ASM, especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_MIGRATE_ASM_HEADER", "Faça o upgrade de uma instância do ASM existente especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_CONFIG_PARAM_HEADER", "Configurar os parâmetros de ASM especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_PARAM_STRING","paramname=paramvalue"},
	    {"USAGE_CREATE_DG_HEADER", "Crie Grupos de Discos, especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_DISK_DISCOVERY_PATH", "caminho de descoberta do disco"},
	    {"USAGE_DG_NAME", "o nome do grupo de discos"},
	    {"USAGE_DISK_LIST", "lista de discos separada por vírgulas"},
	    {"USAGE_ADD_DISKS_HEADER", "Adicione discos aos Grupos de Discos, especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_ADD_DISK_LIST", "lista de discos no formato \"{\"{0}\"}\""},
	    {"USAGE_DISKS_LIST", "lista de discos separados por vírgula no formato {0}"},
	    {"USAGE_DISK_PATH", "caminho do disco"},
	    {"USAGE_DISK_NAME", "nome do disco"},
	    {"USAGE_DISK_SIZE", "tamanho do disco em MB"},
	    {"USAGE_FAILGROUP_NAME", "nome do grupo de falhas"},
	    {"USAGE_CREATE_VOLUME_HEADER", "Crie volumes, especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_VOLUME_NAME", "Nome do volume de ASM"},
	    {"USAGE_VOLUME_DG", "Nome do grupo de discos do ASM para o volume"},
	    {"USAGE_VOLUME_SIZE", "Tamanho do volume de ASM em GB"},
	    {"USAGE_CREATE_OFS_HEADER", "Crie Sistemas de Arquivo de Cluster do ASM especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_OFS_VOLUME_DEVICE", "Dispositivo de volume de ASM"},
	    {"USAGE_MOUNT_OFS_HEADER", "Monte os Sistemas de Arquivo de Cluster do ASM especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_OFS_MOUNTPOINT", "caminho do sistema de arquivo do host existente"},
	    {"USAGE_MOUNT_USERNAME", "nome do usuário da operação de montagem"},
	    {"USAGE_MOUNT_PASSWORD", "senha da operação de montagem"},
	    {"USAGE_DELETE_ASM_HEADER", "Exclua instância(s) ASM especificando os seguintes comandos e parâmetros:"},
	    {"REMOTE_SQL_ERROR", "Falha na Execução de SQL nos seguintes nós: {0}"},
	    {"REMOTE_SQL_ERROR_NODE", "Falha na Execução de SQL no nó {0} com erro {1}."},
	    {"GENERIC_CRS_FAILURE", "Falha genérica ao interagir com o CRS. Detalhes {0}"},
	    {"CANNOT_CONNECT_TO_LOCAL_ASM", "não é possível estabelecer conexão com a instância ASM Local."},
	    {"INSTANCE_VIEW_ERROR", "A consulta da instância de gv$instance não produziu nenhuma linha"},
	    {"MOUNT_ACFS_UNSUPPORTED_PLATFORM", "A opção -mountACFS não é suportada nesta plataforma"},
	    {"USAGE_FLEX_ASM_LSNR_PORT", "Número da porta de listener do ASM"},
	    {"USAGE_FLEX_ASM_NETWORKS", "Redes ASM separadas por vírgula, em que cada rede do form faz interface por nome/sub-rede"},
	    {"USAGE_FLEX_ASM_CARDINALITY", "cardinalidade de {0}"},
	    {"USAGE_FLEX_ASM_CLUSTERWIDE", "configurar {0} para execução em todo o cluster"},
	    {"USAGE_CONVERT_ASM_HEADER", "Converta o ASM Padrão em {0} especificando o comando e os parâmetros a seguir:"},
	    {"USAGE_CONVERT_ASM_TYPE", "Tipo de TASM {0}"},
	    {"USAGE_CONVERT_TO_STANDARD_ASM_HEADER", "Converta {0} em ASM Padrão especificando o comando a seguir."},
	    {"USAGE_ACFS_USER_NAME", "Nome do Usuário ACFS"},
	    {"USAGE_ACFS_GROUP_NAME", "Nome do Grupo ACFS"},
	    {"INVALID_ACFS_USER_NAME", "A validação do Nome do Usuário falhou com este erro: {0}"},
	    {"INVALID_ACFS_GROUP_NAME", "A validação do Nome do Grupo falhou com este erro: {0}"},
	    {"CONTINUE_YES_NO", "Deseja continuar?"},
	    {"ASMPROXY_DOWN", "A instância do Proxy do ASM está desativada no nó local. Inicie-a e tente novamente."},
	    {"INVALID_APPLICATION_ID", "O Identificador da Aplicação é inválido. Ele não pode conter espaço em branco."},
	    {"ORACLE_BASE_DIFFERENT_TO_INVENTORY", "O valor da variável de ambiente do ORACLE_BASE é diferente do valor ORACLE_BASE definido no inventário."},
	    {"ORACLE_BASE_DIR_DOESNT_EXIST", "A variável de ambiente do ORACLE_BASE especifica um diretório que não existe. O ASMCA será encerrado agora."},
	    {"ORACLE_BASE_DIR_NOT_WRITABLE", "A variável de ambiente do ORACLE_BASE especifica um diretório que não é gravável. O ASMCA será encerrado agora."},
	    {"USAGE_CREATE_LABEL_HEADER", "Crie Label, especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_LABEL_PREFIX", "o prefixo do label será usado para criar labels. Se a lista de labels for especificada, o prefixo do label será ignorado"},
	    {"USAGE_LABEL_LIST", "nomes de label separados por vírgulas"},
	    {"USAGE_DROP_LABEL_HEADER", "Elimine Label, especificando os seguintes comandos e parâmetros:"},
	    {"USAGE_AUTO_LABEL_DESC","gera labels automaticamente; se o prefixo não for especificado, o nome do grupo de discos será usado como prefixo"}	    
	    
    };
}
