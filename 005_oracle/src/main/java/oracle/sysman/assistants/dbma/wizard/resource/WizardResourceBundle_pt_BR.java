/*
 * Supplies the Brazilian Portuguese text for the database upgrade wizard's screens as key and
 * value pairs through the standard ListResourceBundle mechanism. ResourceBundle.getBundle picks
 * this class by its _pt_BR suffix when the requested locale is Brazilian Portuguese, then calls
 * getContents and builds its own lookup table from the pairs. Screen code asks for a string by
 * key, and any key missing here is looked up in the parent bundles for pt and then the base name.
 * The only state is the static contents table.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * <p/>
 * WizardResourceBundle_pt_BR contains wizard panels resources for Brazilian
 * Portuguese.
 */
public class WizardResourceBundle_pt_BR extends ListResourceBundle
{
    
    /**
     * @return contents
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so a change made by a caller
        // to a row would be seen by any later caller of this method. ListResourceBundle normally
        // calls this once, lazily, and copies the pairs into its own map, so later edits to the
        // array would not reach lookups already served from that map.
        return contents;
    }
    
    /**
     * Each row is a two-element array whose first item is the String key and whose second is the
     * displayed text, and the key spellings must match those used by the screens exactly, since
     * lookup is by exact string. Rows are grouped by wizard page, following the section comments.
     * Adjacent literals joined with + are all constants and are combined at compile time into one
     * String per key. The leading newlines in the LABEL_DESC entries add blank lines above the
     * welcome text, and the trailing ones in LABEL_DESC3 add space below it. Entries holding {0}
     * are patterns with one argument slot, for a path or a button caption, and need that slot
     * filled before they are shown.
     */
    static Object[][] contents =
    {
        // Wizard description label
        {"LABEL_DESC1", "\n\n\n"
        + "O Assistente de Upgrade de Banco de Dados (DBUA) o conduz interativamente durante o processo"
        + " de upgrade do seu banco de dados do Oracle para o Oracle Database 12c Release 1 (12.1)."},
        
        {"LABEL_DESC2", "\n\n"
        + "O DBUA faz upgrade das principais releases do Oracle Database"
        + " suportadas para atualização direta. Além disso, o DBUA pode ser utilizado para fazer upgrade dos bancos de dados criados utilizando"
        + " qualquer edição do Oracle Database, incluindo o Oracle Express Edition (Oracle XE)."},
        
        {"LABEL_DESC3", "\n\n"
        + "O DBUA também pode ser utilizado para mover um banco de dados Oracle de outro Oracle home da mesma "
        + "release.\n\n\n"},

	{"LABEL_DESC", "Selecione a operação que deseja executar:"},
        // DBUA operation mode
        {"LABEL_UPGRADE_DB", "Atualizar Oracle Database"},
        {"LABEL_MIGRATE_DB", "Mover o Banco de Dados de Outro Oracle Home Release 12.1"},
        {"LABEL_ORACLE_HOME", "Oracle Home de Destino"},
        
        // Choose Database
        {"LABEL_SELECT_DB", "Selecionar Banco de Dados"},
        {"LABEL_TARGET_ORACLE_HOME", "Oracle Home de Destino"},
        {"LABEL_TARGET_ORACLE_HOME_VERSION", "Release do Oracle Home de Destino"},
        {"LABEL_SOURCE_ORACLE_HOME", "Oracle Home de Origem"},
        {"LABEL_SOURCE_ORACLE_HOME_VERSION", "Release do Oracle Home de Origem"},
        {"LABEL_SELECT", "Selecionar"},
        {"LABEL_NAME_SID", "Nome"},
        {"LABEL_VERSION", "Release"},
        {"LABEL_DB_STATUS", "Status"},
        {"LABEL_TYPE", "Tipo"},
        {"DB_TYPE_SI", "Instância Única"},
        {"DB_TYPE_SIHA", "Oracle Restart"},
        {"DB_TYPE_RAC", "RAC"},
        {"DB_TYPE_RACONE", "RAC One"},
        {"DB_STATUS_UP", "Ativado"},
        {"DB_STATUS_DOWN", "Desativado"},
        
        // Enter credentials
        {"LABEL_PASSWORD", "Senha"},
        {"LABEL_PASSWORD_TITLE", "Especificar Credenciais"},
        {"LABEL_WINDOWS_SER_USER", "Usuário Oracle Home"},
        {"LABEL_SYSDBA_USER_NAME", "Nome de usuário do SYSDBA"},

        // Verify pre-upgrade status
        // legend list
        {"SHOW_TYPE_ALL", "Tudo"},
        {"SHOW_TYPE_WARNING_AND_FAILURE", "Advertência e Falha"},
        {"SHOW_TYPE_FAILURE_ONLY", "Somente com falha"},
        
        {"ACTION_FIX", "Corrigir"},
        {"ACTION_IGNORE", "Ignorar"},
        {"ACTION_REVALIDATE", "Revalidar"},
        
        {"LABEL_SHOW", "Mostrar"},
        {"LABEL_SET_ACTION", "Definir Ação"},
        {"LABEL_VALIDATION", "Validação"},
        {"LABEL_STATUS", "Gravidade"},
        {"LABEL_FIXABLE", "Corrigível"},
        {"LABEL_ACTION", "Ação"},
        {"ABEL_VALIDATION_RESULT", "Resultados da Validação"},
        
        {"LABEL_VALIDATION_DETAIL", "Detalhes da Validação"},
        {"LABEL_CHECK_AGAIN", "Verificar Novamente"},
        {"LABEL_FIX_CHECK", "Aplicar Ação"},
        
        {"STATUS_SUCCESS", "Com Sucesso"},
        {"STATUS_WARNING", "Advertência"},
        {"STATUS_FAILURE", "Com Falha"},
        {"STATUS_ALERT", "Alerta"},
        
        {"FIXABLE_YES", "Sim"},
        {"FIXABLE_NO", "Não"},
        
        {"FIXUP_STAGE_VALIDATION", "Agora"},
        {"FIXUP_STAGE_PREUPGRADE", "Pré-Upgrade"},
        {"FIXUP_STAGE_POSTUPGRADE", "Pós-Upgrade"},
        {"FIXUP_DETAIL_DESC", "Corrigir"},
        {"FIXUP_DETAIL_STATUS", "Status"},
        {"FIXUP_DETAIL_OUTPUT", "Saída"},
        
        {"RUN_PRE_UPGRADE_UTILITY", "Executar Utilitário de Pré-Upgrade..."},
        {"TITLE_PRE_UPGRADE_UTILITY", "Verificações do Utilitário de Pré-Upgrade"},
        {"TITLE_RAC_DB_CHECK", "Verificações de Upgrade do Banco de Dados RAC"},
        {"RUN_RAC_HOME_CHECK", "Executar Verificação do Home do RAC..."},
        {"RUN_RAC_LSNR_CHECK", "Executar Verificação do Listener RAC..."},
        {"RUN_RAC_DB_CHECK", "Executar Verificação do Banco de Dados do RAC.."},
        {"TITLE_DB_UPGRADE_CHECK", "Verificações de Upgrade do Banco de Dados"},
        {"RUN_DB_OPTION_CHECK", "Executar Verificação de Opções de Banco de Dados..."},
        {"RUN_UPGRADE_PERMISSION_CHECK", "Executar Verificação de Permissão de Upgrade..."},
        {"RUN_HOME_OWNER_CHECK", "Executar Verificação do Proprietário do Oracle Home..."},
        {"RUN_SUPPORTED_VERSION_CHECK", "Executar Verificação de Versão de Upgrade Suportada..."},
        {"RUN_ASM_UPGRADE_FEASIBLE_CHECK", "Executar Verificação Viável do Upgrade do ASM..."},
        
        {"NEED_HANDLE_ERR_WARN", "O(s) erro(s) e a(s) advertência(s) a seguir precisam ser tratados:"},
        {"NEED_HANDLE_ERR", "O(s) erro(s) e a seguir precisa(m) ser tratado(s):"},
        {"NEED_HANDLE_WARN", "A(s) advertência(s) a seguir precisa(m) ser tratada(s):"},
        {"DETAIL_WINDOW_TITLE", "Detalhes da Validação"},
        {"DETAIL_WINDOW_CLOSE", "Fechar"},
        {"DETAIL", "Detalhes: "},
        {"CAUSE", "Causa: "},
        {"ACTION", "Ação: "},
        {"EXPECTED", "Esperado: "},
        {"ACTUAL", "Real: "},
        
        // Upgrade related
        {"LABEL_METHOD", "Paralelismo de Upgrade"},
        
        {"LABEL_OPTION", "Opções de Upgrade"},
        {"LABEL_TIMEZONE", "Upgrade de Fuso Horário"},
        {"LABEL_SCRIPTS", "Scripts SQL Personalizados"},
        {"LABEL_LOCATION", "Localização dos Arquivos"},
        
        // Custom parallelism
        {"LABEL_PARALLELISM", "Selecionar Paralelismo de Upgrade:"},
        
        {"LABEL_PARALLELISM_RECOMPILE", "        Selecionar Paralelismo de Recompilação:"},
        
        // Upgrade options
        {"LABEL_STATISTICS", "Reunindo Estatísticas Antes do Upgrade"},
        {"LABEL_OFFLINE", "Defina os Tablespaces de Usuário Somente Leitura Durante o Upgrade."},
        {"LABEL_RECOMPILE", "Recompile os Objetos Inválidos Durante o Upgrade."},
        {"LABEL_ARCHIVELOG", "Manter o Log de Arquivamento ATIVADO durante o Upgrade"},
        
        // Upgrade timezone
        {"LABEL_TIMEZONE_UPGRADE", "Fazer Upgrade dos Dados do Fuso Horário"},
        {"LABEL_BEFORE_UPGRADE", "Antes do Upgrade"},
        {"LABEL_AFTER_UPGRADE", "Após o Upgrade"},
        
        // Custom scripts selection
        {"LABEL_BROWSE", "Procurar"},
        {"LABEL_DIAGDEST", "Destino do Diagnóstico"},
        {"LABEL_AUDITDEST", "Destino do Arquivo de Áudio"},
        {"LABEL_SCRIPTDESC", "Especifique os scripts SQL personalizados que deseja executar antes e/ou depois do upgrade:"},
        
        // Backup and restore labels
        {"LABEL_BACKUP_RESTORE", "Selecione uma opção para a recuperação do banco de dados em caso de problema no upgrade:"},
        {"LABEL_GRP", "Utilizar Flashback e Ponto de Restauração Garantido"},
        {"LABEL_BACKUP", "Utilizar Backup do RMAN"},
        {"LABEL_NOTHING", "Tenho minha própria estratégia de backup e restauração"},
        {"LABEL_CREATE_GRP", "Criar um Novo Ponto de Restauração Garantido"},
        {"LABEL_EXIST_GRP", "Utilizar o Ponto de Restauração Garantido Existente"},
        {"LABEL_CREATE_BACKUP", "Criar um Novo Backup Off-line do RMAN"},
        {"LABEL_BACKUP_LOC", "Localização do Backup"},
        {"LABEL_EXIST_BACKUP", "Utilizar Backup do RMAN Existente"},
        {"LABEL_RESTORE_LOC", "Restaurar Localização do Script"},
        {"LABEL_RESTORE_SCRIPT", "Exibir/Editar Script de Restauração"},
        {"LABEL_BACKUP_TS", "Timestamp de Backup de RMAN Mais Recente: "},
        {"OK_BUTTON", "OK"},
        {"CANCEL_BUTTON", "Cancelar"},
        {"MORE_DETAILS", "mais detalhes"},
        {"SPECIFY_BACKUP_LOCATION", "Especifique a localização de backup"},
        {"SPECIFY_ABSOLUTE_PATH", "O caminho \"{0}\" especificado é relativo. Especifique o caminho absoluto"},
        
        // progress page
        {"MIGRATION_COMPLETION_MESSAGE", "O upgrade foi concluído. Clique em \"OK\" para ver os resultados do upgrade."},
        {"DB_MOVE_COMPLETION_MESSAGE", "A Operação para Mover o Banco de Dados foi concluída. Clique em \"OK\" para ver os resultados da operação de movimentação do banco de dados."},
        {"UPGRADE_COMPLETION_MESSAGE", "O upgrade foi concluído. Clique em \"{0}\" para ver os resultados do upgrade."},
        {"DATABASE_MOVE_COMPLETION_MESSAGE", "A operação para Mover o Banco de Dados foi concluída. Clique em \"{0}\" para ver os resultados da operação de movimentação de banco de dados."},
        
        
        {"LABEL_FRA_SIZE", "Tamanho da Área de Recuperação Rápida"},
        {"LABEL_FRA_LOCATION", "Localização da Área de Recuperação Rápida"},
        {"LABEL_MAPPING_FILE_LOCATION", "Arquivo de Mapeamento"},
        {"LABEL_COMMON_DATABASE_FILES_LOCATION", "Usar Localização Comum para Todos os Arquivos de Banco de Dados"},
        {"LABEL_MOVE_DATABASE_FILES", "Mover Arquivos de Banco de Dados como Parte do Upgrade"},
        {"LABEL_MOVE_DATABASE_FILES_TITLE", "Mover Arquivos de Banco de Dados"},
        {"LABEL_MOVE_FRA", "Mover a Área de Recuperação Rápida como Parte do Upgrade"},
        {"LABEL_DATABASE_FILES_LOCATION", "Localização de Arquivos de Banco de Dados"},
        
        {"LABEL_FILE_SYSTEM", "Sistema de Arquivos"},
        {"LABEL_AUTOMATIC_STORAGE_MANAGEMENT", "Gerenciamento de Armazenamento Automático"},
        {"LABEL_MULTIPLEX_REDO_CNTL", "Multiplexar Redo Logs e Arquivos de Controle"},
        {"LABEL_USE_OMF", "Usar Oracle Managed Files"},
        {"LABEL_SPECIFY_MAPPING_FILE", "Usar um Arquivo de Mapeamento para Especificar a Localização dos Arquivos de Banco de Dados"},
        {"LABEL_RENAME_DATABASE", "Renomear Banco de Dados"},
        {"LABEL_STORAGE_TYPE", "Tipo de Armazenamento"},
        
        {"LABEL_GLOBAL_DATABASE_NAME", "Nome do Banco de Dados Global"},
        
        
        {"DIRECTORY_DATAFILELOC_NOT_EXITST", "O diretório \"{0}\" no local do arquivo de dados não existe"},
        
        {"DATAFILELOC_NOT_DIRECTORY", "\"{0}\" não é um diretório"},
        {"DIRECTORY_FRALOC_NOT_EXIST", "O diretório \"{0}\" no local da FRA não existe"},
        
        {"FRALOC_NOT_DIRECTORY", "O \"{0}\" no local da FRA não é um diretório"},
        {"FILE_MAPFILELOC_NOT_EXIST", "O arquivo \"{0}\" no local do arquivo de Mapeamento não existe"},
        {"MAPFILELOC_NOT_FILE", "O \"{0}\" no local do arquivo de mapeamento não é um arquivo"},
        {"DATAFILELOC_NOT_FILE", "\"{0}\" não é um arquivo"},
        {"DIRECTORY_DATAFILELOC_NOT_WRITABLE", "\"{0}\" não é gravável"},
        {"SID_NULL", "O SID especificado está vazio"},
        {"GDBNAME_NULL", "O nome do Banco de Dados Global especificado está vazio"},
        
        {"MOVE_DATABASE_ROLLING_FASHION", "Mover Banco de Dados em Estilo de Rolagem"},
        {"MOVE_DATABASE_CUSTOM_SCRIPTS_DESC", "Especifique os scripts SQL personalizados a serem executados após mover o banco de dados"},
        {"MOVE_DATABASE_OPTIONS_TITLE", "Opções para Mover Banco de Dados"},
        
        {"HOME_VERSION_DIFFERENT", "A versão do home do banco de dados selecionada deve ser igual à versão do oracle home atual"},
        
        {"DB_INFO_MSG", "Obtendo informações do banco de dados. Aguarde..."},
        
        {"RMAN_RESTORE_SCRIPT_NOTE", "Especifique o script de restauração do backup do RMAN existente."},
        {"RMAN_RESTORE_SCRIPT_TITLE", "script de restauração do RMAN"},
        
        {"SPACE_USAGE_ERROR_MSG", "Você pode exibir o relatório detalhado de análise do espaço no painel de detalhes a seguir."},
        {"RESTORE_DB_BTN", "Restaurar Banco de Dados"},
        {"RESTORE_SETTINGS_BTN", "Restaurar Apenas Definições"},
        {"APPLYING_ACTION", "Aplicando ações selecionadas"}
    };
}
