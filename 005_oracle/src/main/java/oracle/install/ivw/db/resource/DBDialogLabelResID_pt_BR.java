/*
 * Supplies the Brazilian Portuguese texts of the database installer: page names and short tags,
 * labels, prompts, summary captions, status messages and help text, all as string pairs in one
 * static table that getContents hands to ListResourceBundle. The _pt_BR suffix lets
 * ResourceBundle.getBundle pick this class for that locale, and keys missing here fall back to the
 * parent bundles. The logo and splash entries join string literals, so each path is a compile-time
 * constant such as /oracle/install/ivw/db/resource/image/logo.png. Placeholders such as {0} and
 * {1} come back unfilled, and an ampersand marks the mnemonic letter.
 */
package oracle.install.ivw.db.resource;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese labels and messages of the database installer dialogs.
 */
public class DBDialogLabelResID_pt_BR extends ListResourceBundle
{

    /**
     * Key/value pairs of this resource bundle.
     */
    static final Object[][] mesgKey = {
            { "oracle.server.name", "Banco de Dados" },

            { "application.name", "Instalador do Oracle Database 12c Release 1" },
            { "application.logo",
                    "/" + "oracle/install/ivw/db/resource/image" + "/" + "logo.png" },
            { "application.splash",
                    "/" + "oracle/install/ivw/db/resource/image" + "/" + "splash.png" },

            { "quickInstallPage.name", "Configuração de Instalação Comum" },
            { "quickInstallPage.tag", "Instalação Típica" },

            { "installOptions.name", "Selecione a Opção de Instalação" },
            { "installOptions.tag", "Opção de Instalação" },

            { "inventoryPage.name", "Criar Inventário" },

            { "getOracleHome.name", "Especificar a Localização da Instalação" },
            { "getOracleHome.tag", "Local de Instalação" },

            { "dbEdition.name", "Selecionar Edição do Banco de Dados" },
            { "dbEdition.tag", "Edição do Banco de Dados" },

            { "performChecks.name", "Executar Verificações de Pré-Requisitos" },
            { "performChecks.tag", "Verificações de Pré-requisitos" },

            { "showSummary.name", "Resumo" },

            { "setup.name", "Instalar Produto " },

            { "finish.name", "Finalizar" },

            { "finishupdates.name", "Finalizar Atualizações" },

            { "recordingFinished.name", "Final da Gravação" },

            { "configurationType.name", "Selecionar Tipo de Configuração" },
            { "configurationType.tag", "Tipo de Configuração" },

            { "dbIdentifier.name", "Especificar Identificadores do Banco de Dados" },
            { "dbIdentifier.tag", "Identificadores do Banco de Dados" },

            { "configurationOption.name", "Especificar Opções de Configuração" },
            { "configurationOption.tag", "Opções de Configuração" },

            { "managementOption.name", "Especificar Opções de Gerenciamento" },
            { "managementOption.tag", "Opções de Gerenciamento" },

            { "storageOption.name", "Especificar Opções de Armazenamento do Banco de Dados" },
            { "storageOption.tag", "Armazenamento do Banco de Dados" },

            { "recoveryOption.name", "Especificar Opções de Recuperação" },
            { "recoveryOption.tag", "Opções de Recuperação" },

            { "selectASMDiskGroups.name", "Selecione Grupo de Discos ASM" },
            { "selectASMDiskGroups.tag", "Grupo de Discos ASM" },

            { "schemaPasswordDialog.name", "Especificar Senhas de Esquemas" },
            { "schemaPasswordDialog.tag", "Senhas de Esquemas" },

            { "DBTypeSelectionPage.name", "Opções de Instalação da Grade" },
            { "DBTypeSelectionPage.tag", "Opções de Instalação da Grade" },

            { "RACDBTypeSelectionPage.name", "Selecione o Tipo de banco de dados do Cluster" },
            { "RACDBTypeSelectionPage.tag", "Tipo de banco de dados do cluster" },

            { "nodeSelectionPage.name", "Selecione a Lista de Nós" },
            { "nodeSelectionPage.tag", "Seleção de Nós" },

            { "runConfigTools.name", "Executar Ferramentas de Configuração " },
            { "runConfigTools.tag", "Ferramentas de Configuração" },

            { "getPrivilegedOSGroups.name", "Grupos do Sistema Operacional com privilégios" },
            { "getPrivilegedOSGroups.tag", "Grupos do Sistema Operacional" },

            { "getOCMDetails.name",
                    "Especificar detalhes do Oracle Configuration Manager" },
            { "getOCMDetails.tag", "Oracle Direct Connect" },

            { "wizard.titleBar.wizardName", "Instalador do Oracle Database 12c Release 1" },

            { "dbSetupJob.description", "Instalação do Oracle Database" },
            { "dbConfigJob.description", "Configuração do Oracle Database" },

            { "productLanguage.name", "Selecionar Idiomas do Produto" },
            { "productLanguage.tag", "Idiomas do Produto" },

            { "installType.name", "Selecionar Tipo de Instalação"},
            { "installType.tag", "Tipo de Instalação"},

            { "getSystemClass.name", "Classe do Sistema" },

            { "DBNodeScalerDetails.tag", "Seleção de Nó" },
            { "DBNodeScalerDetails.name", "Seleção de Nó" },
            { "RootConfigurationMethodUI.name", "Configuração de execução de script raiz" },
            { "RootConfigurationMethodUI.tag", "Execução de script raiz" },

            { "AutoUpdatesOptionsUI.name", "Fazer Download de Atualizações do Software" },
            { "AutoUpdatesOptionsUI.tag", "Atualizações de Software" },

            { "UpdatesListUI.name", "Aplicar Atualizações de Software" },

            { "S_TEST_MSG0", "Você informou uma opção inválida." },
            { "S_TEST_MSG1", "\n\nA ferramenta detectou que o Oracle home {0} foi removido.\n\n" },

      { "INSTALL_DB_RECOVERY_OPTIONS_LOCATION_LABEL", "Localização da Área de Recuperação" },
      { "INSTALL_DB_ORADATA_LOCATION_LABEL", "Local do Arquivo do Banco de Dados" },
      { "DB_QUICK_INSTALL_BASIC_LABEL", "Instalação típica" },
      { "INSTALL_DB_INSTALL_EDITION_LABEL", "Edição do banco de dados" },
      { "DB_QUICK_INSTALL_ADVANCED_LABEL", "Instalação avançada" },
      { "DB_QUICK_INSTALL_DESKTOP_LABEL", "Instalação do desktop" },
      { "DB_QUICK_INSTALL_BASIC_BROWSE_LABEL", "P&rocurar..." },

      { "QuickInstallPane.lblPageDesc.text",
        "Execute a instalação completa do banco de dados com a configuração básica." },
      { "QuickInstallPane.lblOracleBase.text", "Oracle ba&se:" },
      { "QuickInstallPane.lblDestPath.text", "&Localização do software:" },
      { "QuickInstallPane.lblStorageLoc.text", "Localização de arquivo de &banco de dados:" },
      { "QuickInstallPane.lblDBEdition.text", "&Edição do banco de dados:" },
      { "QuickInstallPane.lblUnixGroup.text", "Grupo OSDB&A" },
      { "QuickInstallPane.lblGDBName.text", "&Nome do banco de dados global:" },
      { "QuickInstallPane.lblAdminPassword.text", "Sen&ha administrativa:" },
      { "QuickInstallPane.lblConfirmPassword.text", "&Confirmar senha:" },
      { "QuickInstallPane.lblRACOneServiceName.txt", "Nome do &serviço:" },
      { "QuickInstallPane.lblASMSNMPPassword.text", "Senha AS&MSNMP:" },
      { "QuickInstallPane.lblStorageType.text", "Tipo de &armazenamento:" },
      { "QuickInstallPane.cbxStorageType.item0", "Sistema de arquivos" },
      { "QuickInstallPane.cbxStorageType.item1",
        "Oracle Automatic Storage Management" },
      { "QuickInstallPane.lblCharacterType.text", "Conjunto de carac&teres:" },
      { "QuickInstallPane.cbxCharacterType.item0", "Default ({0})" },
      { "QuickInstallPane.cbxCharacterType.item1", "Unicode ({0})" },
      { "QuickInstallPane.ASMStorageChooser.btnASMChoose.text", "&Ok" },
      { "QuickInstallPane.ASMStorageChooser.btnASMCancel.text", "&Cancelar" },
      { "QuickInstallPane.btnOBBrowse.text", "P&rocurar..." },
      { "QuickInstallPane.btnOHBrowse.text", "Pr&ocurar..." },
      { "QuickInstallPane.btnDFBrowse.text", "Pro&curar..." },
      { "QuickInstallPane.EEOption.text", "Enterprise Edition ({0})" },
      { "QuickInstallPane.SEOption.text", "Standard Edition Two ({0})" },
      { "QuickInstallPane.SEOneOption.text", "Standard Edition One ({0})" },
      { "QuickInstallPane.PEOption.text", "Personal Edition ({0})" },

     { "INSTALL_DB_INSTALL_OPTIONS_DLG_UPGRADE_LABEL", "Fazer upgrade de um banco de dados existente" },

     { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_SOFTWARE_LOCATION", "Localização do software:" },
     { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_NAME", "Nome" },
     { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_ORAHOME_DESC",
        "Especificar a localização para os arquivos de software Oracle database separados pelos arquivos de configuração do banco de dados no diretório do Oracle base. Este diretório de software é o diretório do home do Oracle database." },
     { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_ORACLE_BASE", "Oracle base:" },
     { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_ORABASE_DESC",
        "Especifique um caminho para colocar todos os softwares da Oracle e arquivos relacionados à configuração instalados por este proprietário de instalação. Esta localização é o diretório do Oracle base para o proprietário de instalação." },
     { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_INSTALL_LOCATION", "Local da instalação" },
     { "INSTALL_DB_INSTALL_LOCATION_DLG_ORACLE_BASE_BROWSE", "P&rocurar..."},
     { "INSTALL_DB_INSTALL_LOCATION_DLG_ORACLE_HOME_BROWSE", "Pro&curar..."},
     { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_OFS_DESC", "Colocar o software no Oracle ASM File System (Oracle ASMFS)" },
	 { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_SELECT_PATH", "Selecionar caminho"},
     { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_SELECT", "Selecionar" },
     { "INSTALL_DB_INSTALL_LOCATION_DLG_LABEL_SELECT", "Selecionar" },

     { "INSTALL_DB_LABEL_ORACLE_BASE", "Oracle base:" },
     { "INSTALL_DB_LABEL_ORACLE_HOME", "Localização do Oracle home" },
     { "INSTALL_DB_LABEL_ORACLE_HOME_NAME", "Nome do Oracle home" },

     { "DB_QUICK_INSTALL_FILE_DIALOG_TITLE", "Selecionar caminho" },
     { "DB_QUICK_INSTALL_FILE_DIALOG_BUTTON_TEXT", "Selecionar" },

     { "INSTALL_DB_UPGRADE_FINISH_DLG_DB_SUCCESS_PROMPT_1",
        "O upgrade do Oracle Database para a versão {0} foi bem-sucedido." },
     { "INSTALL_DB_FINISH_DLG_DESC",
          "Oracle Database" },
     { "INSTALL_DB_INSTALL_FINISH_DLG_RELEASE_INFO_INSTRUCTION_PROMPT",
        "Clique no botão Informações da Release para exibir informações sobre a release atual." },
     { "INSTALL_DB_INSTALL_FINISH_DLG_RELEASE_INFO_LABEL", "Informações da Release..." },
     { "INSTALL_DB_INSTALL_FINISH_DLG_NEXT_STEPS_PROMPT", "Próximas Etapas:" },
     { "INSTALL_DB_INSTALL_FINISH_DLG_OH_INFO_PROMPT",
        "As informações a seguir estão disponíveis em:\n {0} \n ------------------------------------------\nUse o URL a seguir para acessar o Oracle HTTP Server e a Página de Boas-vindas" },
     { "INSTALL_DB_INSTALL_FINISH_DLG_SUCCESS_PROMPT_1",
       "A Instalação do Oracle Database {0} foi bem-sucedida." },

     { "INSTALL_DB_INSTALL_OPTIONS_DLG_PAGE_DESC",
        "Selecione qualquer uma das seguintes opções de instalação." },
     { "INSTALL_DB_INSTALL_OPTIONS_DLG_PAGE_DESC_SUPPORTING_INPLACE_UPGRADE",
        "Selecione uma das opções de instalação a seguir.\n\nObservação: se você deseja fazer upgrade de uma instância existente do Oracle Database 12c Release 1, selecione a opção \"Fazer upgrade de um banco de dados existente\"." },
     { "INSTALL_DB_INSTALL_OPTIONS_DLG_CREATE_DB_LABEL", "&Criar e configurar um banco de dados" },
     { "INSTALL_DB_INSTALL_OPTIONS_DLG_DB_SOFTWARE_LABEL", "Instalar somente o software do banco de &dados" },
     { "INSTALL_DB_INSTALL_OPTIONS_DLG_UPGRADE_LABEL", "Fazer &upgrade de um banco de dados existente" },

     { "CDB_NAME", "Criar como banco de dados Conta&iner" },
     { "PDB_NAME", "Nome do banco de dados plu&gável: " },

     { "InstallTypePane.rdoTypicalInstall.text", "Instalação &típica" },
     { "InstallTypePane.lblTypicalInstallDesc.text",
        "Executa a instalação completa do Oracle Database com a configuração básica." },
     { "InstallTypePane.rdoAdvancedInstall.text", "Instalação avança&da" },
     { "InstallTypePane.lblAdvancedInstallDesc.text",
        "Permite seleções avançadas, como senhas diferentes para as contas SYS, SYSMAN, SYSTEM e DBSNMP, conjunto de caracteres do banco de dados, idiomas do produto, backups automatizados, instalação personalizada e opções alternativas de armazenamento, como Oracle Automatic Storage Management." },
     { "DBEditionGUI.lblDBEditionPrompt.text", "Qual edição do banco de dados você deseja instalar?" },
     { "DBEditionGUI.rdoEnterpriseEdition.text", "&Enterprise Edition ({0})" },
     { "DBEditionGUI.lblEEDesc.text",
        "O Oracle Database 12c Enterprise Edition é um banco de dados de autogerenciamento que possui os recursos de escalabilidade, desempenho, alta disponibilidade e segurança necessários para executar as aplicações críticas mais exigentes." },
     { "DBEditionGUI.rdoStandardEdition.text", "&Standard Edition Two ({0})" },
     { "DBEditionGUI.lblSEDesc.text",
        "O Oracle Database 12c Standard Edition Two é uma solução de gerenciamento de dados completa idealmente adequada às necessidades de empresas de porte médio. Ele inclui os Oracle Real Application Clusters para disponibilidade de classe empresarial e vem completo com seu próprio Oracle Clusterware e recursos de gerenciamento de armazenamento." },
     { "DBEditionGUI.rdoStandardEditionOne.text", "Standard Edition &One ({0})" },
     { "DBEditionGUI.rdoPersonalEditionOne.text", "&Personal Edition ({0})" },
     { "DBEditionGUI.lblSEOneDesc.text",
        "O Oracle Database 12c Standard Edition One é uma solução de gerenciamento de dados completa idealmente adequada às necessidades de empresas de pequeno e médio porte." },
     { "DBEditionGUI.lblPEOneDesc.text",
        "Suporta o desenvolvimento e a implantação de um único usuário que requeira total compatibilidade com o Oracle Enterprise Edition 12c e Oracle Standard Edition Two 12c." },
     { "DBEditionGUI.btnSelectOptions.text", "Selecione Op&ções..." },



     { "INSTALL_DB_INSTALL_SUMMARY_GLOBAL_SETTING_CATEGORY", "Definições globais" },
     { "INSTALL_DB_INSTALL_SUMMARY_GLOBAL_DATABASE_NAME", "Nome do banco de dados global" },
     { "INSTALL_DB_INSTALL_SUMMARY_USER_DETAIL_CATEGORY", "Informações do usuário e do grupo" },
     { "INSTALL_DB_INSTALL_SUMMARY_INVENTORY_CATEGORY", "Informações do inventário" },
     { "INSTALL_DB_INSTALL_SUMMARY_CLUSTER_SETTING_CATEGORY", "Opções de Grade" },
     { "INSTALL_DB_INSTALL_SUMMARY_DBINFO_CATEGORY", "Informações do Banco de Dados" },
     { "INSTALL_DB_INSTALL_SUMMARY_INVENTORY_LOCATION", "Localização do inventário" },
     { "INSTALL_DB_INSTALL_SUMMARY_TITLE_ORACLE_BASE", "Oracle base" },
     { "INSTALL_DB_INSTALL_SUMMARY_TITLE_ORACLE_HOME", "Localização do software" },
     { "INSTALL_DB_INSTALL_SUMMARY_TITLE_ORACLE_HOME_NAME", "Nome do Oracle home" },
     { "INSTALL_DB_INSTALL_SUMMARY_TITLE_SOURCE_LOC", "Localização de origem" },
     { "INSTALL_DB_INSTALL_SUMMARY_PRIVILEGED_GROUPS", "Grupos do Sistema Operacional com privilégios" },
     { "INSTALL_DB_INSTALL_SUMMARY_INSTALL_USER", "Nome do usuário" },
     { "INSTALL_DB_INSTALL_SUMMARY_OPER_GROUP", "Grupo oraInventory" },
     { "INSTALL_DB_INSTALL_SUMMARY_INSTALL_METHOD", "Método de instalação" },
     { "INSTALL_DB_INSTALL_SUMMARY_TYPE_EE_LABEL", "Enterprise Edition" },
     { "INSTALL_DB_INSTALL_SUMMARY_TYPE_SE_LABEL", "Standard Edition Two" },
     { "INSTALL_DB_INSTALL_SUMMARY_TYPE_SE1_LABEL", "Standard Edition One " },
     { "INSTALL_DB_INSTALL_SUMMARY_TYPE_PE_LABEL", "Personal Edition" },
     { "INSTALL_DB_INSTALL_SUMMARY_TYPE_CUSTOM_LABEL", "Personalizar" },
     { "INSTALL_DB_INSTALL_SUMMARY_DB_CONFIG_TPYE", "Configuração" },
     { "INSTALL_DB_INSTALL_SUMMARY_SID_LABEL", "Oracle SID (System Identifier)" },
     { "INSTALL_PDB_NAME_LABEL", "Nome do banco de dados plugável" },
     { "INSTALL_DB_INSTALL_SUMMARY_CHARSET_LABEL", "Conjunto de caracteres do banco de dados" },
     { "INSTALL_DB_INSTALL_SUMMARY_MEMORY_FACTOR_LABEL", "Memória alocada" },
     { "INSTALL_DB_INSTALL_SUMMARY_AUTO_MEMORY_OPTION_LABEL", "Opção de gerenciamento automático da memória" },
     { "INSTALL_DB_INSTALL_SUMMARY_DB_MANAGE_METHOD", "Método de gerenciamento" },
     { "INSTALL_DB_INSTALL_SUMMARY_DB_MANAGE_METHOD_GC", "Grid Control" },
     { "INSTALL_DB_INSTALL_SUMMARY_DB_MANAGE_METHOD_DB", "Database Control" },
     { "INSTALL_DB_INSTALL_SUMMARY_STORAGE_TYPE", "Mecanismo de armazenamento de banco de dados" },
     { "INSTALL_DB_INSTALL_SUMMARY_STORAGE_TYPE_FS", "Sistema de arquivos" },
     { "INSTALL_DB_INSTALL_SUMMARY_STORAGE_TYPE_ASM", "Oracle ASM " },
     { "INSTALL_DB_INSTALL_SUMMARY_STORAGE_LOCATION", "Localização de arquivo de banco de dados" },
     { "INSTALL_DB_INSTALL_SUMMARY_RECOVERY", "Recuperação" },
     { "INSTALL_DB_INSTALL_SUMMARY_RECOVERY_ENABLED", "Ativado " },
     { "INSTALL_DB_INSTALL_SUMMARY_RECOVERY_DISABLED", "Desativado " },
     { "INSTALL_DB_INSTALL_SUMMARY_RECOVERY_STORAGE", "Tipo de Armazenamento de Recuperação" },
     { "INSTALL_DB_INSTALL_SUMMARY_DISK_SPACE", "Espaço em disco" },
     { "INSTALL_DB_INSTALL_SUMMARY_DISK_SPACE_REQUIRED", "Necessário {0} disponível {1}" },
     { "INSTALL_DB_INSTALL_SUMMARY_POLICY_RACONE_TYPE", "Banco de dados RAC One gerenciado pela política" },
     { "INSTALL_DB_INSTALL_SUMMARY_ADMIN_RACONE_TYPE", "Banco de dados RAC One gerenciado pelo Administrador" },
     { "INSTALL_DB_INSTALL_SUMMARY_POLICY_RAC_TYPE", "Banco de dados RAC gerenciado pela política" },
     { "INSTALL_DB_INSTALL_SUMMARY_ADMIN_RAC_TYPE", "Banco de dados RAC gerenciado pelo Administrador" },
     { "INSTALL_DB_INSTALL_SUMMARY_RACDB_TYPE", "Tipo de banco de dados do cluster" },
     { "INSTALL_DB_INSTALL_SUMMARY_CLUSTER_NODES", "Nós de Cluster" },
  	 { "INSTALL_DB_INSTALL_SUMMARY_ALL_NODES_SELECTION", "Todos" },
     { "RACONE_SERVICE_NAME_SUMMARY", "Nome do Serviço" },
     // "&" marks the mnemonic key
     { "RACONE_SERVICE_NAME_LABEL", "Nome do &Serviço:" },
	 
     { "MTS_PORT_DESC", "Número da Porta OraMTS" },

     { "INSTALL_DB_MGMT_OPTIONS_DESCRIPTION",
        "Por default, o Oracle Database 12c é gerenciado pelo Oracle Database Express. Você pode usar o Oracle Enterprise Manager 12c Cloud Control para gerenciar cada Oracle Database 12c centralmente. Especifique os detalhes da configuração do Cloud Control para gerenciar seu banco de dados." },
     
     { "LBL_DB_EXPRESS", "Configurar o DB E&xpress" },
     
     { "LBL_CLOUD_CONTROL", "Registrar no Enterprise Manager (EM) Cloud Con&trol" },
     
     { "LBL_OMS_HOST", "Host O&MS:" },
     
     { "LBL_OMS_PORT", "Porta OM&S:" },
     
     { "LBL_EM_ADMIN_USER", "Nome do Usuário A&dmin. do EM:" },
     
     { "LBL_EM_ADMIN_PASSWD", "Se&nha Administrativa do EM:" },
     
     { "SUMMARY_OMS_HOST", "Host OMS" },
     
     { "SUMMARY_OMS_PORT", "porta do OMS" },

     { "DB_MANAGE_METHOD_CC", "Cloud Control" },

     { "DB_MANAGE_METHOD_NOT", "Database Express" },
     
     { "DB_MANAGE_METHOD_DE", "Oracle Database Express" },

     { "INSTALL_DB_MGMT_OPTIONS_LABEL", "Selecione as opções de gerenciamento para sua instância." },

     { "INSTALL_DB_MGMT_LABEL_USE_GRID",
        "Utilize um &Cloud Control existente do Oracle Enterprise Manager para gerenciamento do banco de dados." },
     { "INSTALL_DB_MGMT_LABEL_USE_DB",
        "Use o Oracle Enterprise Manager &Database Control para o gerenciamento do banco de dados." },
     { "INSTALL_DB_MGMT_NO_EM_AGENT_EXISTS",
        "Não foi encontrado o Agente." },


     { "DB_BACKUP_RECOVERY_DLG_PROMPT",
         "Ativar ou desativar recuperação para seu banco de dados. Se você optar por ativar a recuperação, então o local especificado será usado como área de armazenamento de recuperação."
       },

     { "DB_BACKUP_RECOVERY_DO_NOT_ENABLE_BACKUP_LABEL", "&Não ativar backups automatizados"},

     { "DB_BACKUP_RECOVERY_ENABLE_BACKUP_LABEL", "Ativar R&ecuperação"},

     { "DB_BACKUP_RECOVERY_AREA_STORAGE_LABEL", "Armazenamento de área de recuperação"},

     { "DB_BACKUP_RECOVERY_FILE_SYSTEM_LABEL", "&Sistema de arquivos"},
     { "DB_BACKUP_RECOVERY_FILE_SYSTEM_PROMPT",
          "Use o sistema de arquivos para armazenar arquivos relativos a backup e recuperação do seu banco de dados."},
     { "DB_BACKUP_RECOVERY_FILE_LOCATION_LABEL", "&Localização da área de recuperação:"},

     { "DB_BACKUP_RECOVERY_ASM_LABEL", "Oracle A&utomatic Storage Management"},
     { "DB_BACKUP_RECOVERY_ASM_PROMPT",
         "Use o Oracle Automatic Storage Management para arquivos relativos a backup e recuperação."},

     { "DB_BACKUP_RECOVERY_BACKUPJOB_LABEL", "Credenciais do Sistema Operacional do Job de Backup"},
     { "DB_BACKUP_RECOVERY_BACKUPJOB_PROMPT",
         "Especifique as Credenciais do Sistema Operacional usadas pelo job de backup."},

     { "DB_BACKUP_RECOVERY_BACKUPJOB_USERNAME_LABEL", "&Nome do Usuário:"},
     { "DB_BACKUP_RECOVERY_BACKUPJOB_PASSWORD_LABEL", "Se&nha:"},

     { "INSTALL_DB_INSTALL_FINISH_DLG_NEXT_STEPS_PROMPT", "Próximas Etapas:" },



     { "INSTALL_DB_CONFIGURATION_TYPE_DLG_PROMPT",
        "Selecione o tipo de banco de dados que você deseja criar." },
     { "INSTALL_DB_CONFIGURATION_TYPE_DLG_GP_LABEL",
        "Finalidade &Geral / Processamento de Transações" },
     { "INSTALL_DB_CONFIGURATION_TYPE_DLG_GP_PROMPT",
        "Um banco de dados inicial destinado a uso para finalidades gerais ou para aplicações com uso intensivo de transações." },
     { "INSTALL_DB_CONFIGURATION_TYPE_DLG_TP_PROMPT",
        "Um banco de dados inicial otimizado para aplicações que fazem uso intenso de transações." },

     { "INSTALL_DB_CONFIGURATION_TYPE_DLG_DW_LABEL", "&Data Warehouse" },
     { "INSTALL_DB_CONFIGURATION_TYPE_DLG_DW_PROMPT",
        "Um banco de dados inicial otimizado para aplicações de data warehouse." },

     { "INSTALL_DB_CONFIGURATION_OPTION_MB_SUFFIX", " MB " },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_ALLOCATE_MEMORY_LABEL", "&Alocar memória:" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_AUTO_MEMORY_MGMT_DESC",
         "A ativação do Gerenciamento Automático de Memória permite que o banco de dados distribua a memória automaticamente entre a SGA (\"system global area\", área global do sistema) e a PGA (\"program global area\", área global do programa), com base no tamanho de destino da memória do banco de dados global especificada pelo usuário. Se o gerenciamento automático de memória não for ativado, a SGA e a PGA deverão ser dimensionadas manualmente."},
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_AUTO_MEMORY_MGMT_LABEL",
        "A&tivar Gerenciamento Automático da Memória"},
     { "INSTALL_DB_CONFIGURATION_OPTION_SGA_LABEL", "Alvo da SGA:" },
     { "INSTALL_DB_CONFIGURATION_OPTION_PGA_LABEL", "Alvo de agregação de PGA:" },
     { "INSTALL_DB_CONFIGURATION_OPTION_TOTAL_LABEL", "Memória do banco de dados de destino:" },

     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_SELECT_CHARSET_LABEL", "Selecione o conjunto de caract&eres do Banco de Dados." },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_UNICODE_CHARSET_DESC",
        "Definir o conjunto de caracteres como Unicode (AL32UTF8) permite armazenar diversos grupos de idiomas." },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_DEFAULT_CHARSET_DESC",
         "O conjunto de caracteres deste banco de dados se baseia na definição de idioma deste sistema operacional: {0}."},
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_DESC",
         "O conjunto de caracteres de banco de dados determina de que forma os dados de caracteres são armazenados no banco de dados."},


     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_UNICODE",
       "Padrão Unicode UTF-8" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_WESTEURO", "Oeste Europeu" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_EASTEURO", "Leste Europeu" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_NORTHEURO", "Europa do Norte " },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_BALTIC", "Báltico" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_CYRILLIC", "Cirílico" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_ARABIC", "Árabe" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_GREEK", "Grego" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_HEBREW", "Hebraico" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_JAPANESE", "Japonês" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_KOREAN", "Coreano" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_SIMPCHINESE", "Chinês Simplificado" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_TRADCHINESE", "Chinês Tradicional" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_THAI", "Tai" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_TURKISH", "Turco" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_VIETNAMESE", "Vietnamita" },

     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_SAMPLE_SCHEMA_DESC",
        "Você pode criar um banco de dados inicial com ou sem exemplos de esquema. É possível associar os exemplos de esquema ao banco de dados inicial existente após a criação. Consulte \"Ajuda\" para obter mais detalhes." },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_SHOW_MEMORY_BUTTON_LABEL",
        "Mostrar Distribuição de Memória..." },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_DEFAULT_CHARSET_LABEL", "Utilizar o &default" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_UNICODE_CHARSET_LABEL", "Usar &Unicode (AL32UTF8)" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHOOSE_CHARSET_LABEL",
        "Esc&olha na seguinte lista de conjuntos de caracteres" },

     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CREATE_SAMPLE_SCHEMA_LABEL",
        "C&riar banco de dados com exemplos de esquema" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_MEMORY_TAB_TITLE", "Memór&ia" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_CHARSET_TAB_TITLE", "&Conjuntos de caracteres" },
     { "INSTALL_DB_CONFIGURATION_OPTION_DLG_SCHEMA_TAB_TITLE", "&Esquemas de amostra" },

     { "INSTALL_DB_CONFIGURATION_OPTION_MEMORY_DIST_DLG_MBYTES", "M Bytes" },
     { "INSTALL_DB_CONFIGURATION_OPTION_MEMORY_DIST_DLG_TOTAL_MEMORY_LABEL",
        "Memória total para o Oracle Database:" },
     { "INSTALL_DB_CONFIGURATION_OPTION_MEMORY_DIST_DLG_ORACLE_PROCESS_SIZE_LABEL",
        "Tamanho do processo Oracle:" },
     { "INSTALL_DB_CONFIGURATION_OPTION_MEMORY_DIST_DLG_PGA_SIZE_LABEL", "Tamanho da PGA:" },
     { "INSTALL_DB_CONFIGURATION_OPTION_MEMORY_DIST_DLG_SGA_SIZE_LABEL", "Tamanho da SGA:" },
     { "INSTALL_DB_CONFIGURATION_OPTION_MEMORY_DIST_DLG_TITLE", "Distribuição de memória" },
     { "INSTALL_DB_CONFIGURATION_OPTION_MEMORY_DIST_DLG_CLOSE_BUTTON_TEXT", "Fechar" },

     { "INSTALL_DB_IDENTIFIER_PROMPT1",
        "Forneça as informações do identificador necessárias para acessar o banco de dados de forma exclusiva. Um banco de dados Oracle é identificado por um nome de banco de dados Global, em geral no formato \"nome.domínio\". Um banco de dados é referenciado por, pelo menos, uma instância Oracle que é identificada de forma exclusiva, em relação a qualquer outra instância, por um Identificador de sistema Oracle (SID). O nome do serviço de banco de dados é usado por aplicações para conectar-se ao banco de dados do RAC One Node." },
     { "INSTALL_DB_IDENTIFIER_PROMPT2",
        "Forneça as informações do identificador necessárias para acessar o banco de dados de forma exclusiva. Um banco de dados Oracle é identificado de forma exclusiva por um nome de banco de dados Global, em geral no formato \"nome.domínio\". Um banco de dados é referenciado por, pelo menos, uma instância Oracle que é identificada de forma exclusiva, em relação a qualquer outra instância, por um identificador de sistema Oracle (SID)." },

     { "INSTALL_CDB_PROMPT",
         "Cria um banco de dados container para consolidar vários bancos de dados em um único e permite a virtualização do banco de dados." },

     { "INSTALL_DB_GDBANDSID_DLG_TITLE",
        "Especificar opções de configuração do banco de dados" },
     { "INSTALL_DB_GDBANDSID_DLG_GDB_NAME_PROMPT",
        "Um banco de dados Oracle é identificado exclusivamente por um nome de banco de dados Global, normalmente com a forma \"nome.domínio\"." },
     { "INSTALL_DB_GDBANDSID_DLG_GDB_LABEL", "&Nome do banco de dados global:" },
     { "INSTALL_DB_GDBANDSID_DLG_SID_PROMPT",
        "Um banco de dados é referenciado por, pelo menos, uma instância Oracle identificada exclusivamente, com relação a qualquer outra instância neste computador, por um Identificador de Sistema Oracle (SID)." },
     { "INSTALL_DB_GDBANDSID_DLG_SID_LABEL", "Identificador de sistema Oracle (SID):" },
     { "INSTALL_DB_LABEL_GLOBAL_DATABASE_NAME", "Nome do banco de dados global" },
     { "INSTALL_DB_LABEL_SID", "SID" },

     { "INSTALL_DB_STORAGE_OPTION_DLG_PROMPT",
            "Selecione o mecanismo de Armazenamento que você quer usar para criar o banco de dados." },
     { "INSTALL_DB_STORAGE_OPTION_DLG_FILESYS_LABEL", "&Sistema de arquivos" },
     { "INSTALL_DB_STORAGE_OPTION_DLG_ASM_LABEL", "Oracle A&utomatic Storage Management" },
     { "INSTALL_DB_STORAGE_OPTION_DLG_FILESYS_PROMPT",
         "Use um sistema de arquivos para o armazenamento do banco de dados. Para melhor organização e desempenho do banco de dados, a Oracle recomenda a instalação em discos separados dos arquivos de dados e do software do banco de dados Oracle." },
     { "INSTALL_DB_STORAGE_OPTION_DLG_FILESYS_PROMPT_NON_LINUX",
         "Use um sistema de arquivos para o armazenamento do banco de dados. Para melhor organização e desempenho do banco de dados, a Oracle recomenda a instalação em discos separados dos arquivos de dados e do software do banco de dados Oracle." },
     { "INSTALL_DB_STORAGE_OPTION_DLG_ASM_PROMPT",
         "O Oracle Automatic Storage Management (Oracle ASM) simplifica a administração do armazenamento do banco de dados e posiciona os arquivos de banco de dados de modo a obter um desempenho de E/S ideal. Selecione essa opção caso você pretenda usar o Oracle ASM." },
     { "INSTALL_DB_STORAGE_OPTION_DLG_FILESYS_LOCATION_LABEL",
         "Especifique a localização do arquivo de &banco de dados:" },
     { "INSTALL_DB_STORAGE_OPTION_DLG_BROWSE_LABEL", "P&rocurar..." },
     { "INSTALL_DB_STORAGE_OPTION_DLG_BROWSE_DLG_TITLE", "Selecionar Local" },
     { "INSTALL_DB_STORAGE_OPTION_DLG_BROWSE_DLG_PROMPT", "Selecionar" },
     { "INSTALL_DB_LABEL_FILE_LOCATION", "Localização do Arquivo" },

     { "INSTALL_DB_STORAGE_OPTION_DLG_ASMSNMP_LABEL", "Especifique a &senha do usuário ASMSNMP:" },

     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_CONFIRM_PASSWORD_LABEL", "&Confirmar senha:" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_SAME_PASSWORD_LABEL", "Utilizar a mesma sen&ha para todas as contas" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_DIFF_PASSWORD_LABEL", "&Usar senhas diferentes para estas contas" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_ENTER_PASSWORD_LABEL", "Se&nha:" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_PROMPT",
        "O banco de dados inicial contém esquemas pré-carregados, sendo que a maior parte possui senhas que expirarão e serão bloqueadas ao final da instalação. Após a conclusão da instalação, desbloqueie e defina novas senhas para essas contas que você deseja usar. Os esquemas usados para o gerenciamento de banco de dados e as funções pós-instalação ficarão desbloqueados. As senhas dessas contas não expirarão. Especifique as senhas para essas contas." },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_USER_NAME_LABEL", "Nome do Usuário:" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_PASSWORD_COLUMN", "Senha" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_CONFIRM_COLUMN", "Confirmar senha" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_SYS_PASSWORD", "&SYS" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_SYSTEM_PASSWORD", "S&YSTEM" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_SYSMAN_PASSWORD", "SYSM&AN" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_DBSNMP_PASSWORD", "&DBSNMP" },
     { "INSTALL_DB_SCHEMA_PASSWORD_DLG_PDBADMIN_PASSWORD", "PDBAD&MIN" },

     { "DiskGroupSelectionPane.title",
      "Selecione um dos Grupos de Disco existentes a serem usados para armazenar o banco de dados que você está criando durante esta sessão de instalação." },
      { "DiskGroupSelectionPane.tblDiskGroup.column.diskGroupName", "Nome do grupo de discos" },
      { "DiskGroupSelectionPane.tblDiskGroup.column.size", "Tamanho (em MB)" },
      { "DiskGroupSelectionPane.tblDiskGroup.column.freeSpace", "Espaço disponível (em MB)" },
      { "DiskGroupSelectionPane.tblDiskGroup.column.redundancy", "Redundância" },
      { "DiskGroupSelectionPane.tblDiskGroup.column.asmCompatibility", "Compatibilidade de ASM" },
      { "DiskGroupSelectionPane.btnRefresh.text", "Atualiza&r" },
      { "DiskGroupSelectionPane.findDiskGroups.status.text", "Pesquisando por Grupos de Discos do Oracle ASM..." },
     { "INSTALL_DBTYPE_DLG_PROMPT",
        "Selecione o tipo de instalação de banco de dados que deseja executar." },
     { "INSTALL_DBTYPE_DLG_SI_LABEL", "Instalação do banco de dados de instância &única" },
     { "INSTALL_DBTYPE_DLG_RAC_LABEL", "Instalação do banco de dados do Oracle &Real Application Clusters" },
     { "INSTALL_DBTYPE_DLG_RACONE_LABEL", "Instalação do banco de dados em Um Nó do Oracl&e RAC" },
     { "RACDBTypeSelectionGUI.prompt",
     	"Escolha o tipo de configuração desejado do banco de dados Real Application Cluster." },
     { "RACDBTypeSelectionGUI.rbAdMngd", "Gerenciado pelo &administrador" },     
     { "RACDBTypeSelectionGUI.rbAdMngd.prompt",
     	"Em um banco de dados gerenciado pelo Administrador, as instâncias do banco de dados estão associadas a servidores específicos no cluster." },
     { "RACDBTypeSelectionGUI.rbPolMngd", "Gerenciado pela &política" },
     { "RACDBTypeSelectionGUI.rbPolMngd.prompt",
     	"Em um banco de dados gerenciado pela Política, as instâncias do banco de dados são automaticamente gerenciadas de acordo com os pools e servidores para uma utilização eficaz dos recursos." },
     { "RACDBTypeSelectionGUI.ServerPoolPrompt.text",
     	"Para configurar um banco de dados de cluster gerenciado pela Política, é necessário que um Pool de servidores seja configurado. Informe os detalhes para criar um novo Pool de servidores para este Banco de dados de cluster" },
     { "SERVERPOOL_NAME_SUMMARY", "Nome do pool de servidores" },
     { "RACDBTypeSelectionGUI.ServerPoolName.label", "Nome do pool de &servidores:" },
     { "SERVERPOOL_CARDINALITY_SUMMARY", "Cardinalidade do pool de servidores" },
     { "RACDBTypeSelectionGUI.ServerPoolCardinality.label", "&Cardinalidade:" },

     { "INSTALL_DB_NODE_SELECTION_DLG_CLUSTER_PROMPT",
        "Selecione nós (além do nó local) no cluster onde o Installer deve instalar o Oracle RAC ou o Oracle RAC One." },
     { "INSTALL_DB_NODE_SELECTION_DLG_CLUSTER_PROMPT_FOR_POLICY_MANAGED_RACDB",
	    "Nós do cluster nos quais o instalador deve instalar o Oracle RAC ou o Oracle RAC One." },
     { "INSTALL_DB_NODE_SELECTION_DLG_SELECT_ALL_PROMPT", "Selecion&ar tudo" },
     { "INSTALL_DB_NODE_SELECTION_DLG_DESELECT_ALL_PROMPT", "&Desmarcar tudo" },

     { "INSTALL_DB_RACONE_SERVICE_NAME",
        "O nome do Serviço de Banco de Dados é usado pelas aplicações para estabelecer conexão ao banco de dados do RAC One Node." },

     { "INSTALL_DB_NODE_SELECTION_DLG_NODENAME_LABEL", "Nome do nó" },

     { "UPGRADE_OPTION_DLG_PROMPT",
       "Você pode optar por fazer um upgrade de uma instância do Banco de Dados ou do ASM existente." },

     { "UPGRADE_OPTION_DB_UPGRADE_LABEL", "Upgrade do Banco de Dados" },

     { "UPGRADE_OPTION_ASM_UPGRADE_LABEL", "Upgrade do ASM" },

     { "UPGRADE_OPTION_DB_UPGRADE_PROMPT",
       "Esta opção permite que você faça upgrade de uma instância existente do Oracle Database." },

     { "UPGRADE_OPTION_ASM_UPGRADE_PROMPT",
       "Esta opção permite que você faça upgrade de uma instância do ASM existente." },

     { "UPGRADE_DB_DLG_PROMPT",
       "Você pode fazer upgrade de um dos bancos de dados listados abaixo para o Oracle Database 12c Release 1 durante esta sessão de instalação. O Assistente de Upgrade do Oracle Database (DBUA) será iniciado no final da instalação para ajudá-lo com o processo de upgrade. Alguns dos bancos de dados Oracle Real Application Clusters (Oracle RAC) listados abaixo podem ser marcados como \"não pode ser submetido a upgrade\". Consulte a ajuda para obter mais detalhes sobre os requisitos necessários para fazer upgrade de um banco de dados Oracle RAC para o 12c." },

     { "UPGRADE_DB_SELECT_LABEL", "Selecionar" },

     { "UPGRADE_DB_ORACLE_HOME_LABEL", "Oracle home" },

     { "UPGRADE_DB_DATABSE_NAME_LABEL", "Nome do Banco de Dados" },

     { "UPGRADE_DB_DATABASE_USES_ASM_LABEL", "Usa ASM" },

     { "UPGRADE_DB_DATABASE_UPGRADEABLE_LABEL", "Passível de Upgrade" },

     { "PrivilegedOSGroupsUI.OSDBA.title", "Grupo de &Administradores de Banco de Dados (OSDBA)"},
     { "PrivilegedOSGroupsUI.OSOPER.title", "Grupo de &Operadores de Banco de Dados (OSOPER) (Opcional)"},
     { "PrivilegedOSGroupsUI.OSBACKUP.title", "Grupo de Backup e &Recuperação de Banco de Dados (OSBACKUPDBA)"},
     { "PrivilegedOSGroupsUI.OSDG.title", "Grupo administrativo de Data &Guard (OSDGDBA)"},
     { "PrivilegedOSGroupsUI.OSKM.title", "Grupo administrativo de Gerenciamento de &Chaves de Criptografia (OSKMDBA)"},
     { "PrivilegedOSGroupsUI.title.withoutSYSASM",
         "É necessário ter privilégios SYS para criar um banco de dados utilizando a autenticação do sistema operacional (SO). A associação como membro em Grupos do SO garante o privilégio SYS correspondente, por exemplo a associação como membro no OSDBA concede o privilégio SYSDBA."
     },



     { "QuickInstallUi.statusControl.text", "Extraindo Localizações Compartilhadas..." },
     { "QuickInstallValidator.statusControl.text", "Validando local de armazenamento..." },

     { "INSTALL_DB_EDITION_EE", "Enterprise Edition" },
     { "INSTALL_DB_EDITION_SE", "Standard Edition Two" },
     { "INSTALL_DB_EDITION_SEONE", "Standard Edition One " },
     { "INSTALL_DB_EDITION_PE", "Personal Edition" },

     { "INSTALL_DB_SYSTEM_CLASS_DLG_DESKTOP_CLASS_LABEL", "Classe de &desktop" },
     { "INSTALL_DB_SYSTEM_CLASS_DLG_DESKTOP_CLASS_DESC",
        "Escolha esta opção se você estiver instalando em um sistema de classe de laptop ou desktop. Esta opção inclui um banco de dados inicial e permite uma configuração mínima." },
     { "INSTALL_DB_SYSTEM_CLASS_DLG_SERVER_CLASS_LABEL", "Classe do &servidor" },
     { "INSTALL_DB_SYSTEM_CLASS_DLG_SERVER_CLASS_DESC",
        "Escolha essa opção se estiver instalando em um sistema de classe de servidor, que a Oracle define como um sistema usado em um data center de produção. Essa opção permite a escolha de opções de configuração mais avançadas." },

     { "INSTALL_DB_INSTALL_FINISH_SILENT_UPGRADE_MESSAGE",
        "Inicialize o Assistente de Upgrade do Banco de Dados para fazer o upgrade deste banco de dados." },

     { "getWindowsSecureOptionDetails.name", "Especificar Usuário do Oracle Home" },
     { "getWindowsSecureOptionDetails.tag", "Seleção de Usuário do Oracle Home" },
     { "ORACLE_SERVICE_USER", "Seleção de Usuário do Oracle Home" },

     { "NodeSelectionValidator.liveliness.check.status.message",
           "Validando a prontidão do nó..." },
     {"INSTALL_DB_ADDNODE_SELECTION_DLG_CLUSTER_PROMPT",
        "Selecione os nós (além dos nós configurados no RAC) no cluster em que o instalador deve adicionar o Oracle RAC." },
        { "INSTALL_DB_ADDNODE_SUMMARY_DLG_NEW_NODES", "Novos Nomes de Host Públicos do Cluster"},
   	{ "DBNodeScalerDetailsUI.DBNodePane.lblDescription.text", "Especifique o nome do nó do host a ser adicionado." },
	{ "DBNodeScalerDetailsUI.DBNodePane.lblPublicHostname.text", "Nome do &Nó:" },
	{ "DBNodeScalerDetailsUI.DBNodePane.addDialog.title", "Adicionar Detalhes do Nó" },
	{ "INSTALL_DB_NODE_SELECTION_DLG_SELECT_ALL_PROMPT", "&Selecionar tudo" },
    { "INSTALL_DB_NODE_SELECTION_DLG_DESELECT_ALL_PROMPT", "&Desmarcar tudo" },
    { "INSTALL_DB_ADDNODE_SELECTION_ADD", "&Adicionar" },
    { "INSTALL_DB_ADDNODE_SELECTION_REMOVE","&Remover" },
    { "DB_ADDNODE_END_OF_INSTALL_MESSAGE", "Chamar Assistente de Configuração do Banco de Dados de {0} para executar a instância de adição de qualquer banco de dados de administrador gerenciado no novo nó, para concluir o procedimento addnode do banco de dados do real application cluster."},

         { "WindowsSecureOptionPane.lblPageDesc.text",
          "A Oracle recomenda que você especifique uma Conta do Usuário no Domínio do Windows padrão (não uma conta de Administrador) para instalar e configurar o Oracle Home, a fim de obter mais segurança. Essa conta é usada para executar o Windows Services para o Oracle Home. Não efetue log-in usando esta conta para desempenhar tarefas administrativas."
          },
	{ "DBNodeScalerDetails.validateNodes.status.message", "Validando nós especificados" },

        { "ADDNODE.helpText", "NOME\n" +
                    "\taddnode.sh - Adiciona um ou mais nós ao banco de dados do clusterware ou real application cluster.\n" +
                    "SINOPSE\n" +
                    "        addnode.sh \"CLUSTER_NEW_NODES={nomes de nós separados por vírgulas}\"\n\n" +
                    "DESCRIÇÃO\n" +
                    "\tChamado do nó de origem onde o clusterware já está configurado.\n\n" +
                    "\t\"CLUSTER_NEW_NODES={nós separados por vírgulas}\"\n" +
                    "\t\tEste é o nome de host público separado por vírgulas a ser adicionado ao clusterware ou real application cluster existente.\n" },

        { "AutoUpdatesOptionsUI.accessibleDescription",
         	"Faça download das atualizações do software dessa instalação. As atualizações de software são atualizações recomendadas para as verificações de requisitos do sistema do instalador, para Atualizações do Conjunto de Patches (PSUs) e outros patches recomendados. \n\n Selecione uma das opções a seguir:" },


      { "getWindowsSecureOptionDetails.accessibleDescription",
         	  "A Oracle recomenda que você especifique uma Conta do Usuário Windows com privilégio limitado para instalar e configurar um Oracle home, para obter maior segurança." }
    };

    /**
     * Returns the key/value pairs of this bundle.
     */
    @Override
    public Object[][] getContents()
    {
        // The same static array comes back on every call, not a copy. ListResourceBundle reads it
        // once, on the first lookup, into its own map, and it throws NullPointerException if any
        // key or value is null. Entries go into that map in array order, so a repeated key keeps
        // only its last value. For example, INSTALL_DB_NODE_SELECTION_DLG_SELECT_ALL_PROMPT
        // resolves to "&Selecionar tudo", not the earlier "Selecion&ar tudo". Likewise
        // INSTALL_DB_INSTALL_OPTIONS_DLG_UPGRADE_LABEL resolves to the later value with the &u
        // mnemonic.
        return mesgKey;
    }
}
