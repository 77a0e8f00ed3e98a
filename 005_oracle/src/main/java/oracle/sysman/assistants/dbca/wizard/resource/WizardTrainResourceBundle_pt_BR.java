/*
 * Supplies the Brazilian Portuguese text for the database configuration wizard as a fixed table of
 * key/value pairs, which the standard ResourceBundle lookup loads when a pt_BR locale is requested
 * for this bundle's base name. The table holds the splash and logo image paths, a display name and
 * a short tag for each wizard page, and a concise and an extended help text for many page
 * controls. The runtime takes the table through getContents once, builds its own lookup map from
 * it, and answers key lookups from that map. Keys missing here are looked up in the parent bundle
 * of the locale chain, if one is set.
 */
package oracle.sysman.assistants.dbca.wizard.resource;

import java.util.ListResourceBundle;

/**
 * Specification resource bundles for each page in the Wizard.
 */

public class WizardTrainResourceBundle_pt_BR extends ListResourceBundle
{

    private static final Object[][] contents =
        {
            // Tela de Início do Aplicativo
            { "application.splash", "/oracle/sysman/assistants/util/wizard/images/splash.png" },
            { "application.logo", "/oracle/sysman/assistants/util/wizard/images/logo.png" },

            // Nomes de Tela
            { "application.name", "Assistente de Configura\u00e7\u00e3o de Bancos de Dados" },
            { "databaseOperationPage.name", "Opera\u00e7\u00e3o de Banco de Dados" },
            { "databaseOperationPage.tag", "Opera\u00e7\u00e3o de Banco de Dados" },
            
            { "racPlacement.name", "Posicionamento do Banco de Dados" },
            { "racPlacement.tag", "Posicionamento do Banco de Dados" },
            
            { "templateManagementPage.name", "Gerenciamento de Modelos" },
            { "templateManagementPage.tag", "Gerenciamento de Modelos" },
            
            { "databaseTemplatePage.name", "Modelo de Banco de Dados" },
            { "databaseTemplatePage.tag", "Modelo de Banco de Dados" },
            
            { "sourceDatabaseTemplatePage.name", "Modelo do Banco de Dados de Origem" },
            { "sourceDatabaseTemplatePage.tag", "Modelo do Banco de Dados de Origem" },

            { "templatePropertiesPage.name", "Propriedades de Modelo" },
            { "templatePropertiesPage.tag", "Propriedades de Modelo" },

            { "databaseFilesLocationPage.name", "Localiza\u00e7\u00e3o de Arquivos de Banco de Dados" },
            { "databaseFilesLocationPage.tag", "Localiza\u00e7\u00e3o de Arquivos de Banco de Dados" },

            { "sourceDatabasePage.name", "Banco de Dados de Origem" },
            { "sourceDatabasePage.tag", "Banco de Dados de Origem" },

            { "templateDataProperitesPage.name", "Propriedades de Modelo" },
            { "templateDataPropertiesPage.tag", "Propriedades de Modelo" },

            { "deleteDatabasePage.name", "Deletar Banco de Dados" },
            { "deleteDatabasePage.tag", "Deletar Banco de Dados" },

            { "selectModePage.name", "Modo de Cria\u00e7\u00e3o" },
            { "selectModePage.tag", "Modo de Cria\u00e7\u00e3o" },

            { "dataVaultCredentialsPage.name", "Database Vault e Label Security" },
            { "dataVaultCredentialsPage.tag", "Database Vault e OLS" },

            { "instanceOperationPage.name", "Opera\u00e7\u00e3o da Inst\u00e2ncia" },
            { "instanceOperationPage.tag", "Opera\u00e7\u00e3o da Inst\u00e2ncia"},

            { "databasePasswordPage.name", "Lista de Bancos de Dados" },
            { "databasePasswordPage.tag", "Lista de Bancos de Dados" },

            { "databaseListPage.name", "Lista de Bancos de Dados" },
            { "databaseListPage.tag", "Lista de Bancos de Dados" },

            { "listInstancePage.name", "Listar Inst\u00e2ncia" },
            { "listInstancePage.tag", "Listar Inst\u00e2ncia" },

            { "addInstancePage.name", "Adicionar Inst\u00e2ncia" },
            { "addInstancePage.tag", "Adicionar Inst\u00e2ncia"},

            { "databaseTypePage.name", "Modelo de Banco de Dados" },
            { "databaseTypePage.tag", "Modelo de Banco de Dados" },

            { "databaseIdentificationPage.name", "Identifica\u00e7\u00e3o do Banco de Dados" },
            { "databaseIdentificationPage.tag", "Identifica\u00e7\u00e3o do Banco de Dados" },

            { "racDatabaseIdentificationPage.name", "Identifica\u00e7\u00e3o do Banco de Dados" },
            { "racDatabaseIdentificationPage.tag", "Identifica\u00e7\u00e3o do Banco de Dados" },

            { "networkConfigurationPage.name", "Configura\u00e7\u00e3o de Rede" },
            { "networkConfigurationPage.tag", "Configura\u00e7\u00e3o de Rede" },
            
            { "dbDVConfigPage.name", "Op\u00e7\u00f5es de Banco de Dados" },
            { "dbDVConfigPage.tag", "Op\u00e7\u00f5es de Banco de Dados" },

            { "connectionModePage.name", "Modo de Conex\u00e3o" },
            { "connectionModePage.tag", "Modo de Conex\u00e3o" },

            { "dataVaultCredentials.name", "Credenciais do Database Vault" },
            { "dataVaultCredentials.tag", "Credenciais do Database Vault" },
            
            { "databaseCredentialsPage.name", "Credenciais do Banco de Dados" },
            { "databaseCredentialsPage.tag", "Credenciais do Banco de Dados" },
            
            { "storageLocationsPage.name", "Locais de Armazenamento" },
            { "storageLocationsPage.tag", "Locais de Armazenamento" },
            
            { "databaseOptionsPage.name", "Op\u00e7\u00f5es de Banco de Dados" },
            { "databaseOptionsPage.tag", "Op\u00e7\u00f5es de Banco de Dados" },
            
            { "initParamsPage.name", "Par\u00e2metros de Inicializa\u00e7\u00e3o" },
            { "initParamsPage.tag", "Par\u00e2metros de Inicializa\u00e7\u00e3o" },
            
            { "creationOptionsPage.name", "Op\u00e7\u00f5es de Cria\u00e7\u00e3o" },
            { "creationOptionsPage.tag", "Op\u00e7\u00f5es de Cria\u00e7\u00e3o" },
            
            { "progressPage.name", "P\u00e1gina de Andamento" },
            { "progressPage.tag", "P\u00e1gina de Andamento" },
            
            { "managePluggableDatabasesPage.name", "Gerenciar Bancos de Dados Plug\u00e1veis" },
            { "managePluggableDatabasesPage.tag", "Gerenciar Bancos de Dados Plug\u00e1veis" },
            
            { "createPluggableDatabasePage.name", "Criar Banco de Dados Plug\u00e1vel" },
            { "createPluggableDatabasePage.tag", "Criar Banco de Dados Plug\u00e1vel" },
            
            { "pdbDBOption.name", "Op\u00e7\u00f5es do Banco de Dados Plug\u00e1vel" },
            { "pdbDBOption.tag", "Op\u00e7\u00f5es do Banco de Dados Plug\u00e1vel" },
            
            { "unplugDatabasePage.name", "Desplugar Banco de Dados Plug\u00e1vel" },
            { "unplugDatabasePage.tag", "Desplugar Banco de Dados Plug\u00e1vel" },
            
            { "deletePDB.name", "Deletar Banco de Dados Plug\u00e1vel" },
            { "deletePDB.tag", "Deletar Banco de Dados Plug\u00e1vel" },
            
            { "PDBList.name", "Lista do Banco de Dados Plug\u00e1vel" },
            { "PDBList.tag", "Lista do Banco de Dados Plug\u00e1vel" },
            
            { "ConfigurePluggableDB.name", "Op\u00e7\u00f5es do Banco de Dados Plug\u00e1vel" },
            { "ConfigurePluggableDB.tag", "Op\u00e7\u00f5es do Banco de Dados Plug\u00e1vel" },
            
            { "summaryPage.name", "Resumo" },
            { "summryPage.tag", "Resumo" },
			
      { "validation.tag", "Verifica\u00e7\u00f5es de Pr\u00e9-Requisito" },    
      { "validation.name", "Verifica\u00e7\u00f5es de Pr\u00e9-Requisito" },
            
      { "dataVaultExistingUsers.tag", "Credenciais do Database Vault" },
      { "dataVaultExistingUsers.name", "Credenciais do Database Vault" },
      
      { "managementOptionPage.tag", "Op\u00e7\u00f5es de Gerenciamento" },
      { "managementOptionPage.name", "Op\u00e7\u00f5es de Gerenciamento" },
      
      { "customizePDBFilesPage.tag", "Locais de Arquivos de Dados do PDB" },
      { "customizePDBFilesPage.name", "Locais de Arquivos de Dados do PDB" },
      
      

          

          /*********************************START:SELECT MODE PAGE CMD LINK TEXTS AND DETAILED HELP TEXTs ********************************************************/
          { "DatabaseOperationsPage.createDBrb.conciseHelpText", "Criar um novo banco de dados" },
          { "DatabaseOperationsPage.createDBrb.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar um novo banco de dados" },
          
          { "DatabaseOperationsPage.configureDBrb.conciseHelpText", "Configure um banco de dados existente" },
          { "DatabaseOperationsPage.configureDBrb.extendedHelpText", "Selecione esta op\u00e7\u00e3o para configurar um banco de dados existente" },
          
          { "DatabaseOperationsPage.deletedbrb.conciseHelpText", "Delete um banco de dados existente" },
          { "DatabaseOperationsPage.deletedbrb.extendedHelpText", "Selecione esta op\u00e7\u00e3o para deletar um banco de dados existente e todos seus arquivos associados" },
          
          { "DatabaseOperationsPage.instmgmtrb.conciseHelpText", "Gerencie a Inst\u00e2ncia do Banco de Dados" },
          { "DatabaseOperationsPage.instmgmtrb.extendedHelpText","Selecione esta op\u00e7\u00e3o para adicionar ou deletar de um banco de dados do Oracle Real Application Clusters gerenciado pelo administrador existente."},
          
          { "DatabaseOperationsPage.templaterb.conciseHelpText", "Gerencie modelos do Banco de Dados" },
          { "DatabaseOperationsPage.templaterb.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar e gerenciar um modelo do banco de dados" },

          { "DatabaseOperationsPage.pdbrb.conciseHelpText", "Gerenciar Bancos de Dado Plug\u00e1vel" },
          { "DatabaseOperationsPage.pdbrb.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar, deletar ou desplugar um novo Banco de Dados Plug\u00e1vel" },
          /********************************Select Mode Page Stops************************************************************************************************/

          /********************************START:Typical Database Conf PAGE CMD LINK TEXTS AND DETAILED HELP TEXTs**********************************************/
          { "TypicalDatabaseConfPage.cdbCheckBox.conciseHelpText", "Ativar Consolida\u00e7\u00e3o de Bancos de Dados" },
          { "TypicalDatabaseConfPage.cdbCheckBox.extendedHelpText", "Cria um cont\u00eainer de bancos de dados para consolidar v\u00e1rios bancos de dados em um s\u00f3 banco de dados." },
          
          { "TypicalDatabaseConfPage.txtGDBName.conciseHelpText", "Nome do Banco de Dados Global" },
          { "TypicalDatabaseConfPage.txtGDBName.extendedHelpText", "Um banco de dados Oracle \u00e9 identificado exclusivamente por um Nome do Banco de Dados Global, normalmente com a forma \"name.domain\"."},
          
          { "TypicalDatabaseConfPage.cbxStorageType.conciseHelpText", "Tipo de Armazenamento" },
          { "TypicalDatabaseConfPage.cbxStorageType.extendedHelpText", "Selecionar tipo de armazenamento para arquivos de Banco de Dados e Arquivos Compactados" },
          
          { "TypicalDatabaseConfPage.txtStorageLoc.conciseHelpText", "Localiza\u00e7\u00e3o de Arquivos de Banco de Dados" },
          { "TypicalDatabaseConfPage.txtStorageLoc.extendedHelpText", "Especifique a localiza\u00e7\u00e3o dos arquivos de bancos de dados." },
          
          { "TypicalDatabaseConfPage.txtRecoveryLoc.conciseHelpText", "\u00c1rea de Recupera\u00e7\u00e3o R\u00e1pida" },
          { "TypicalDatabaseConfPage.txtRecoveryLoc.extendedHelpText", "Localiza\u00e7\u00e3o default para logs e backups do arquivo compactado." },
          
          { "TypicalDatabaseConfPage.pwdAdminPassword.conciseHelpText", "Senha Administrativa" },
          { "TypicalDatabaseConfPage.pwdAdminPassword.extendedHelpText", "Esta senha ser\u00e1 definida para todos os usu\u00e1rios do banco de dados que forem deixados desbloqueados." },
          
          { "TypicalDatabaseConfPage.m_pdbName.conciseHelpText", "Informe o Nome do Banco de Dados Plug\u00e1vel" },
          { "TypicalDatabaseConfPage.m_pdbName.extendedHelpText", "O nome do PDB \u00e9 usado como nome do servi\u00e7o, recomenda-se que seja exclusivo em todos os bancos de dados em um host ou cluster." },
          
          /********************************Typical Database Conf Page Stops***************************************/

          /********************************START:Database Name fields**********************************************/
          { "DatabaseNamePage.txtSID.conciseHelpText", "Informe o Identificador do Sistema da Oracle" },
          { "DatabaseNamePage.txtSID.extendedHelpText","O Identificador do Sistema (SID) define o nome de uma inst\u00e2ncia do Oracle Database."},
          
          { "DatabaseNamePage.m_cdbCheckBox.conciseHelpText", "Selecione para Criar Banco de Dados do Cont\u00eainer." },
          { "DatabaseNamePage.m_cdbCheckBox.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar o banco de dados como Banco de Dados do Cont\u00eainer"},
          
          { "DatabaseNamePage.m_noOfPDB.conciseHelpText", "Informe o N\u00famero do Banco de Dados Plug\u00e1vel" },
          { "DatabaseNamePage.m_noOfPDB.extendedHelpText", "Ao criar mais de um PDB, um nome exclusivo do PDB \u00e9 gerado para cada PDB, anexando o n\u00famero da sequ\u00eancia." },

          { "DatabaseNamePageRAC.txtSrvName.conciseHelpText", "Informe o nome do Servi\u00e7o para o Oracle RAC One Node" },
          { "DatabaseNamePageRAC.txtSrvName.extendedHelpText", "O nome do servi\u00e7o a ser utilizado pelas aplica\u00e7\u00f5es para estabelecer conex\u00e3o com o banco de dados do RAC One Node e para facilitar a realoca\u00e7\u00e3o on-line." },
          
          { "DatabaseNamePage.m_createPDBs.conciseHelpText", "Criar um CDB com um ou mais PDBs" },
          { "DatabaseNamePage.m_createPDBs.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar um CDB com um ou mais PDBs" },
          
          { "DatabaseNamePage.m_createPDBs_SE.conciseHelpText", "Criar um CDB com um PDB" },
          { "DatabaseNamePage.m_createPDBs_SE.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar um CDB com um PDB." },
          
          { "DatabaseNamePage.m_doNotCreatePDB.conciseHelpText", "Criar um CDB vazio" },
          { "DatabaseNamePage.m_doNotCreatePDB.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar um CDB vazio sem qualquer PDB nele." },
          
          { "DatabaseNamePage.m_pdbPrefix.conciseHelpText", "Informe o Prefixo de Nome do PDB" },
          { "DatabaseNamePage.m_pdbPrefix.extendedHelpText", "Prefixo utilizado para gerar nomes de PDB ao criar mais de um PDB." },
          /********************************Database Name fields ended**********************************************/

          /********************************START:ChangePassword Page**********************************************/
          { "PasswordPage.rbDiffPwd.conciseHelpText", "Especifique uma senha diferente" },
          { "PasswordPage.rbDiffPwd.extendedHelpText", "Selecione esta op\u00e7\u00e3o para inserir diferentes senhas para cada usu\u00e1rio listado na tabela." },
          
          { "PasswordPage.rbSamePwd.conciseHelpText", "Especifique a mesma senha" },
          { "PasswordPage.rbSamePwd.extendedHelpText", "Selecione esta op\u00e7\u00e3o para inserir a mesma senha para todas as contas de usu\u00e1rio." },
          
          { "PasswordPage.password.conciseHelpText", "Informar Senha" },
          { "PasswordPage.password.extendedHelpText", "Informe a senha de todas as contas." },
          
          { "PasswordPage.cnfrmPwd.conciseHelpText", "Confirmar Senha" },
          { "PasswordPage.cnfrmPwd.extendedHelpText", "Informe a mesma senha para todas as contas novamente." },
          
          { "PasswordPage.winUserPassword.conciseHelpText", "Senha de Usu\u00e1rio do Oracle Home" },
          { "PasswordPage.winUserPassword.extendedHelpText","Informe a Senha de Usu\u00e1rio do Oracle Home."},
          
          { "PasswordPage.winUserPasswordDisable.conciseHelpText", "Senha de Usu\u00e1rio do Oracle Home" },
          { "PasswordPage.winUserPasswordDisable.extendedHelpText","A Senha de Usu\u00e1rio do Oracle Home foi recuperada da secure wallet."},
          
          /**************************************ChangePassword Page Ends**********************************************/


          /********************************START:DatabaseAreaPane Fields**********************************************/
          { "DatabaseAreaPage.cbxStorageType.conciseHelpText", "Selecione a Op\u00e7\u00e3o de Armazenamento" },
          { "DatabaseAreaPage.cbxStorageType.extendedHelpText","Selecione a op\u00e7\u00e3o de armazenamento para os arquivos de banco do dados."},
          
          { "DatabaseAreaPage.cbxFRAStorageType.conciseHelpText", "Selecionar \u00c1rea de Recupera\u00e7\u00e3o R\u00e1pida" },
          { "DatabaseAreaPage.cbxFRAStorageType.extendedHelpText", "Selecione a op\u00e7\u00e3o de armazenamento para a \u00c1rea de Recupera\u00e7\u00e3o R\u00e1pida."},
          
          { "DatabaseAreaPage.m_templateLocationsChkBox.conciseHelpText", "Use Localiza\u00e7\u00f5es do Modelo" },
          { "DatabaseAreaPage.m_templateLocationsChkBox.extendedHelpText","Selecione esta op\u00e7\u00e3o para usar as localiza\u00e7\u00f5es do arquivo conforme definido no modelo do DBCA."},
          
          { "DatabaseAreaPage.m_databaseDestChkBox.conciseHelpText", "Use localiza\u00e7\u00f5es comuns" },
          { "DatabaseAreaPage.m_databaseDestChkBox.extendedHelpText","Selecione esta op\u00e7\u00e3o para usar uma localiza\u00e7\u00e3o comum para todos os arquivos de banco de dados."},
          
          { "DatabaseAreaPage.m_dbCreateFileDestEdit.conciseHelpText", "Informe a \u00c1rea de localiza\u00e7\u00e3o do banco de dados" },
          { "DatabaseAreaPage.m_dbCreateFileDestEdit.extendedHelpText", "Informe uma localiza\u00e7\u00e3o comum para todos os arquivos de banco de dados."},
          
          { "DatabaseAreaPage.m_omfChkBox.conciseHelpText", "Usar Oracle Managed Files" },
          { "DatabaseAreaPage.m_omfChkBox.extendedHelpText","Usar Oracle Managed Files simplifica o gerenciamento do banco de dados./"},
          
          { "DatabaseAreaPage.m_recoveryAreaChkBox.conciseHelpText", "Selecionar a op\u00e7\u00e3o \u00c1rea de Recupera\u00e7\u00e3o R\u00e1pida" },
          { "DatabaseAreaPage.m_recoveryAreaChkBox.extendedHelpText","Usar o campo Fast Recovery Area para especificar a localiza\u00e7\u00e3o e o tamanho da sua \u00e1rea de recupera\u00e7\u00e3o r\u00e1pida."},
          
          { "DatabaseAreaPage.m_dbRecoveryFileDestEdit.conciseHelpText", "Informar a Localiza\u00e7\u00e3o da \u00c1rea de Recupera\u00e7\u00e3o R\u00e1pida" },
          { "DatabaseAreaPage.m_dbRecoveryFileDestEdit.extendedHelpText","Informar a localiza\u00e7\u00e3o da \u00c1rea de Recupera\u00e7\u00e3o R\u00e1pida que apresenta a localiza\u00e7\u00e3o do disco centralizado para arquivos de backup e recupera\u00e7\u00e3o."},
          
          { "DatabaseAreaPage.m_dbRecoveryFileSizeEdit.conciseHelpText", "Informar o Tamanho da \u00c1rea de Recupera\u00e7\u00e3o R\u00e1pida" },
          { "DatabaseAreaPage.m_dbRecoveryFileSizeEdit.extendedHelpText","Informe o tamanho da \u00c1rea de Recupera\u00e7\u00e3o R\u00e1pida (FRA). Recomenda-se que o tamanho da FRA seja 2 vezes o tamanho dos arquivos do banco de dados."},
          
          { "DatabaseAreaPage.m_enableArchiveChkBox.conciseHelpText", "Selecionar ativar o Arquivamento" },
          { "DatabaseAreaPage.m_enableArchiveChkBox.extendedHelpText","Selecione esta op\u00e7\u00e3o para ativar o banco de dados para arquivar os logs de redo."},
          
          /****************************Database Area fields end**************************************************/

          /********************************RAC Placment Page**********************************************/
          { "RacPlacementPage.newSPrb.conciseHelpText", "Criar Novo Pool do Servidores" },
          { "RacPlacementPage.newSPrb.extendedHelpText", "Especificar nome do pool de servidores e cardinalidade." },
          
          { "RacPlacementPage.newSPrbBC.conciseHelpText", "Criar Novo Pool do Servidores" },
          { "RacPlacementPage.newSPrbBC.extendedHelpText", "Especifique o nome do pool do servidor e a cardinalidade. Para criar banco de dados de Consulta Paralela (PQ), especifique o nome do pool do servidor e cardinalidade de PQ." },
          
          { "RacPlacementPage.existingSPrb.conciseHelpText", "Usar Pool do Servidor Existente" },
          { "RacPlacementPage.existingSPrb.extendedHelpText", "Usar o Pool do Servidor Existente para criar o banco de dados gerenciado por pol\u00edticas." },
          
          { "RacPlacementPage.existingSPrbBC.conciseHelpText", "Usar Pool do Servidor Existente" },
          { "RacPlacementPage.existingSPrbBC.extendedHelpText", "Para criar um banco de dados da Consulta Paralela (PQ), escolha o pool do servidor com categoria \"rim\"." },

          { "RacPlacementPage.txtSPName.conciseHelpText", "Nome do Pool de Servidores." },
          { "RacPlacementPage.txtSPName.extendedHelpText", "O novo pool de servidores consiste em n\u00f3s \"hub\"." },
          
          { "RacPlacementPage.txtSPNameNoBC.conciseHelpText", "Nome do Pool de Servidores." },
          { "RacPlacementPage.txtSPNameNoBC.extendedHelpText", "Especifique o nome do pool de servidores." },

          { "RacPlacementPage.txtSPNameOpt.conciseHelpText", "Nome do Pool de Servidores da Consulta Paralela." },
          { "RacPlacementPage.txtSPNameOpt.extendedHelpText", "O novo pool de servidores da Consulta Paralela consistir\u00e1 em n\u00f3s \"leaf\"." },
          
          /********************************RAC placment Page Fields end**********************************************/

          /********************************DirectoryService Fields Start**********************************************/

          { "DirectoryServiceConfigPage.registerDB.conciseHelpText", "Registrar o Banco de Dados" },
          { "DirectoryServiceConfigPage.registerDB.extendedHelpText", "Selecione esta op\u00e7\u00e3o para registrar o banco de dados com o Servidor do Diret\u00f3rio." },
          
          { "DirectoryServiceConfigPage.dontRegisterDB.conciseHelpText", "N\u00e3o registre o Banco de Dados" },
          { "DirectoryServiceConfigPage.dontRegisterDB.extendedHelpText","Selecione esta op\u00e7\u00e3o para ignorar o registro do banco de dados com o Servidor do Diret\u00f3rio."},
          
          { "DirectoryServiceConfigPage.keepRegnDB.conciseHelpText", "Manter o Banco de Dados Registrado" },
          { "DirectoryServiceConfigPage.keepRegnDB.extendedHelpText","Selecione esta op\u00e7\u00e3o para manter o banco de dados registrado com o Servidor do Diret\u00f3rio."},
          
          { "DirectoryServiceConfigPage.unRegisterDB.conciseHelpText", "Cancelar Registro do Banco de Dados" },
          { "DirectoryServiceConfigPage.unRegisterDB.extendedHelpText","Selecione esta op\u00e7\u00e3o para cancelar o registro do banco de dados do Servidor do Diret\u00f3rio."},
          
          { "DirectoryServiceConfigPage.m_customDBEdit.conciseHelpText", "Nome Comum do Banco de Dados (CN)" },
          { "DirectoryServiceConfigPage.m_customDBEdit.extendedHelpText", "Especifique um nome comum de banco de dados. O nome comum ser\u00e1 usado para registrar o banco de dados do Servidor de Diret\u00f3rio." },
          
          { "DirectoryServiceConfigPage.m_userDNEdit.conciseHelpText", "Informar Usu\u00e1rio DN" },
          { "DirectoryServiceConfigPage.m_userDNEdit.extendedHelpText", "Especifique o nome distinto (DN), que identifica um usu\u00e1rio exclusivo no Servidor do Diret\u00f3rio." },
          
          { "DirectoryServiceConfigPage.m_userpasswordEdit.conciseHelpText", "Informar Senha" },
          { "DirectoryServiceConfigPage.m_userpasswordEdit.extendedHelpText", "Especificar a Senha do Servidor do Diret\u00f3rio." },
          
          { "DirectoryServiceConfigPage.m_walletPassEdit.conciseHelpText", "Informe uma Senha no Oracle Wallet" },
          { "DirectoryServiceConfigPage.m_walletPassEdit.extendedHelpText", "Especifique uma senha do Oracle Wallet." },
          
          { "DirectoryServiceConfigPage.m_walletPassConfirmEdit.conciseHelpText", "Confirmar Senha do Wallet" },
          { "DirectoryServiceConfigPage.m_walletPassConfirmEdit.extendedHelpText", "Informe novamente a senha do wallet para confirma\u00e7\u00e3o." },
          
          /********************************DirectoryService Fields Stop**********************************************/

          /********************************Vault-Credentials Start**********************************************/

          { "VaultCredentialsPage.m_configDV.conciseHelpText", "Ativar Database Vault" },
          { "VaultCredentialsPage.m_configDV.extendedHelpText", "Selecione esta op\u00e7\u00e3o para ativar o Database Vault. Isso tamb\u00e9m ir\u00e1 ativar o Oracle Label Security se j\u00e1 n\u00e3o estiver ativado." },
          
          { "VaultCredentialsPage.m_ownerNameEdit.conciseHelpText", "Informe o nome de usu\u00e1rio do Propriet\u00e1rio do Database Vault" },
          { "VaultCredentialsPage.m_ownerNameEdit.extendedHelpText", "O usu\u00e1rio do Propriet\u00e1rio do Database vault pode gerar relat\u00f3rios do Oracle Database Vault e monitorar o Oracle Database Vault." },
          
          { "VaultCredentialsPage.m_ownerConfirmEdit.conciseHelpText", "Informar Senha" },
          { "VaultCredentialsPage.m_ownerConfirmEdit.extendedHelpText", "Informe a senha do propriet\u00e1rio do Database Vault." },
          
          { "VaultCredentialsPage.m_ownerNameConfirmEdit.conciseHelpText", "Confirmar Senha" },
          { "VaultCredentialsPage.m_ownerNameConfirmEdit.extendedHelpText", "Informe a mesma senha para o propriet\u00e1rio do Database Vault." },

          { "VaultCredentialsPage.m_managerChkbox.conciseHelpText", "Selecione para criar um gerenciador de conta separado" },
          { "VaultCredentialsPage.m_managerChkbox.extendedHelpText", "Usu\u00e1rios a quem esta fun\u00e7\u00e3o \u00e9 concedida podem criar e manter contas e perfis do banco de dados." },
          
          { "VaultCredentialsPage.m_accountEdit.conciseHelpText", "Informe o nome da conta do gerenciador do Database Vault" },
          { "VaultCredentialsPage.m_accountEdit.extendedHelpText", "Usu\u00e1rios do gerenciador do Database Vault podem criar e manter contas e perfis do banco de dados." },
          
          { "VaultCredentialsPage.m_managerEdit.conciseHelpText", "Informar Senha" },
          { "VaultCredentialsPage.m_managerEdit.extendedHelpText", "Informe a senha do gerenciador do Database Vault." },
 
          { "VaultCredentialsPage.m_managerConfirmEdit.conciseHelpText", "Confirmar Senha" },
          { "VaultCredentialsPage.m_managerConfirmEdit.extendedHelpText", "Informe a mesma senha para o gerenciador do Database Vault." },
          
          { "VaultCredentialsPage.m_configOLS.conciseHelpText", "Ativar o Oracle Label Security" },
          { "VaultCredentialsPage.m_configOLS.extendedHelpText", "Selecione esta op\u00e7\u00e3o para ativar o Oracle Label Security." },
          
          { "VaultCredentialsPage.m_olsOIDCheckBox.conciseHelpText", "Configure o Oracle Label Security com o Oracle Internet Directory" },
          { "VaultCredentialsPage.m_olsOIDCheckBox.extendedHelpText", "Se o Oracle Internet Directory estiver configurado, selecione esta op\u00e7\u00e3o para registrar o banco de dados com o servi\u00e7o do Diret\u00f3rio." },
          
          /********************************Vault-Credentials End************************************************/

          /********************************Vault-Existing User Start**********************************************/
          { "VaultExistingUserPanel.m_ownerNameEdit.conciseHelpText", "Informe o nome de usu\u00e1rio do Propriet\u00e1rio do Database Vault" },
          { "VaultExistingUserPanel.m_ownerNameEdit.extendedHelpText", "Informe um novo usu\u00e1rio do Propriet\u00e1rio do Vault para criar ou selecionar um dos usu\u00e1rios existentes." },          
          
          { "VaultExistingUserPanel.m_accountEdit.conciseHelpText", "Informe o nome da conta do gerenciador do Database Vault" },
          { "VaultExistingUserPanel.m_accountEdit.extendedHelpText", "Informe um novo usu\u00e1rio do gerenciador do Vault para criar ou selecionar um dos usu\u00e1rios existentes." },
          
          { "VaultExistingUserPanel.m_lbacsysPassword.conciseHelpText", "Informe a Senha do usu\u00e1rio LBACSYS" },
          { "VaultExistingUserPanel.m_lbacsysPassword.extendedHelpText", "As credenciais LBACSYS s\u00e3o obrigat\u00f3rias para configurar o OLS com OID" },

          { "VaultExistingUserPanel.m_userDN.conciseHelpText", "Informar Usu\u00e1rio DN" },
          { "VaultExistingUserPanel.m_userDN.extendedHelpText", "Especifique o nome distinto (DN), que identifica um usu\u00e1rio exclusivo no Servidor do Diret\u00f3rio." },
          
          { "VaultExistingUserPanel.m_userDNPassword.conciseHelpText", "Informar Senha" },
          { "VaultExistingUserPanel.m_userDNPassword.extendedHelpText", "Especificar a Senha do Servidor do Diret\u00f3rio." },
          
          /********************************Vault-Existing User ended*******************************************/


          /********************************Sample Schema selected**********************************************/
          
          { "SampleSchemaPage.specifySchema.conciseHelpText", "Exemplo de Esquema" },
          { "SampleSchemaPage.specifySchema.extendedHelpText", "Selecione esta op\u00e7\u00e3o para adicionar uma amostra de esquema." },

          { "SampleSchemaPage.specifySchemaPDB.conciseHelpText", "Exemplo de Esquema no PDB" },
          { "SampleSchemaPage.specifySchemaPDB.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar o PDB com o exemplo de esquema." },

          { "SampleSchemaPage.m_txtScriptPath.conciseHelpText", "Insira o script personalizado" },
          { "SampleSchemaPage.m_txtScriptPath.extendedHelpText", "Especifique um script personalizado que precisa ser executado no final da opera\u00e7\u00e3o do Banco de Dados." },

          /*******************************Using Custom Script ended**********************************************/


          /********************************MemoryTabPage Fields**********************************************/
          
          { "MemoryTabPage.m_typicalChkbox.conciseHelpText", "Selecione a Op\u00e7\u00e3o T\u00edpica" },
          { "MemoryTabPage.m_typicalChkbox.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar um banco de dados com configura\u00e7\u00e3o de mem\u00f3ria m\u00ednima." },
          
          { "MemoryTabPage.m_customChkbox.conciseHelpText", "Selecione a Op\u00e7\u00e3o Personalizada" },
          { "MemoryTabPage.m_customChkbox.extendedHelpText", "Selecione esta op\u00e7\u00e3o para personalizar o gerenciamento da mem\u00f3ria." },
          
          { "MemoryTabPage.m_memoryTargetTextField.conciseHelpText", "Informe o Tamanho do SGA e do PGA" },
          { "MemoryTabPage.m_memoryTargetTextField.extendedHelpText", "Informe o tamanho total do SGA e do PGA de mem\u00f3ria f\u00edsica para alocar." },
          
          { "MemoryTabPage.m_memorySlider.conciseHelpText", "Especifique o Tamanho do SGA e do PGA" },
          { "MemoryTabPage.m_memorySlider.extendedHelpText", "Especifique o tamanho total do SGA e do PGA de mem\u00f3ria f\u00edsica para alocar." },

          { "MemoryTabPage.m_memoryTargetChkbox.conciseHelpText", "Ativar gerenciamento autom\u00e1tico da mem\u00f3ria" },
          { "MemoryTabPage.m_memoryTargetChkbox.extendedHelpText", "Selecione esta op\u00e7\u00e3o para ativar o gerenciamento autom\u00e1tico da mem\u00f3ria." },
          
          { "MemoryTabPage.m_autoMemChoice.conciseHelpText", "Personalizar a distribui\u00e7\u00e3o da mem\u00f3ria" },
          { "MemoryTabPage.m_autoMemChoice.extendedHelpText", "Selecione a op\u00e7\u00e3o para personalizar como a mem\u00f3ria deve ser distribu\u00edda entre SGA e PGA." },

          { "MemoryTabPage.m_SGASpinEdit.conciseHelpText", "Informar tamanho de SGA" },
          { "MemoryTabPage.m_SGASpinEdit.extendedHelpText", "Informar o tamanho total de SGA a ser alocado." },

          { "MemoryTabPage.m_PGASpinEdit.conciseHelpText", "Informar tamanho de PGA" },
          { "MemoryTabPage.m_PGASpinEdit.extendedHelpText", "Informar o tamanho total de PGA a ser alocado." },

          { "MemoryTabPage.m_sharedPoolSpinEdit.conciseHelpText", "Informar o tamanho do Shared Pool" },
          { "MemoryTabPage.m_sharedPoolSpinEdit.extendedHelpText", "Informar o tamanho total do pool compartilhado a ser alocado." },

          { "MemoryTabPage.m_bufferCacheSpinEdit.conciseHelpText", "Informe o tamanho do Buffer Cache" },
          { "MemoryTabPage.m_bufferCacheSpinEdit.extendedHelpText", "Informar o tamanho total do cache do buffer a ser alocado." },

          { "MemoryTabPage.m_javaPoolSpinEdit.conciseHelpText", "Informe o tamanho do pool do java" },
          { "MemoryTabPage.m_javaPoolSpinEdit.extendedHelpText", "Informar o pool do java total a ser alocado." },

          { "MemoryTabPage.m_largePoolSpinEdit.conciseHelpText", "Informe o tamanho do Large Pool" },
          { "MemoryTabPage.m_largePoolSpinEdit.extendedHelpText", "Informar o tamanho total do pool grande a ser alocado." },

          /*****************************MemoryTabPage Fields ended**********************************************/
          /**************************InitParamas Character Fields started***************************************/
          
          { "InitParamsCharacterSetPage.m_defaultRadio.conciseHelpText", "Selecione o conjunto de caracteres default" },
          { "InitParamsCharacterSetPage.m_defaultRadio.extendedHelpText", "Selecione isso se as aplica\u00e7\u00f5es do banco de dados precisarem dar suporte somente ao idioma que \u00e9 utilizado pelo sistema operacional no momento." },
          
          { "InitParamsCharacterSetPage.m_UTFRadio.conciseHelpText", "Selecionar usar o Unicode" },
          { "InitParamsCharacterSetPage.m_UTFRadio.extendedHelpText", "Selecione esta op\u00e7\u00e3o se for necess\u00e1rio dar suporte a v\u00e1rios idiomas para usu\u00e1rios do banco de dados e aplica\u00e7\u00f5es do banco de dados." },

          { "InitParamsCharacterSetPage.m_charSetListRadio.conciseHelpText", "Conjuntos de caracteres selecionados" },
          { "InitParamsCharacterSetPage.m_charSetListRadio.extendedHelpText", "Selecione esta op\u00e7\u00e3o se voc\u00ea desejar utilizar um conjunto de caracteres diferente do conjunto de caracteres default usado pelo sistema operacional" },

          { "InitParamsCharacterSetPage.m_charSetChoice.conciseHelpText", "Selecione o conjunto de Caracteres do Banco de Dados." },
          { "InitParamsCharacterSetPage.m_charSetChoice.extendedHelpText", "Selecione o conjunto de caracteres a ser definido como o conjunto de caracteres do Banco de Dados." },

          { "InitParamsCharacterSetPage.m_recommendedCheck.conciseHelpText", "Mostrar o conjunto de Caracteres Recomendados" },
          { "InitParamsCharacterSetPage.m_recommendedCheck.extendedHelpText", "Selecione esta op\u00e7\u00e3o se voc\u00ea desejar que a lista eliminada do conjunto de caracteres seja mostrada somente nos conjuntos de caracteres recomendados da Oracle." },

          { "InitParamsCharacterSetPage.m_nationalCharSetChoice.conciseHelpText", "Selecione o Conjunto de Caracteres Nacionais" },
          { "InitParamsCharacterSetPage.m_nationalCharSetChoice.extendedHelpText", "Selecione um conjunto de caracteres alternativo que permita armazenar caracteres Unicode em um banco de dados que n\u00e3o tem um conjunto de caracteres do banco de dados Unicode" },
          
          { "InitParamsCharacterSetPage.m_nlsLangChoice.conciseHelpText", "Selecione o idioma default" },
          { "InitParamsCharacterSetPage.m_nlsLangChoice.extendedHelpText", "A defini\u00e7\u00e3o do idioma default determina como o banco de dados suporta as informa\u00e7\u00f5es sens\u00edveis \u00e0 configura\u00e7\u00e3o regional." },
          
          { "InitParamsCharacterSetPage.m_nlsTerritoryChoice.conciseHelpText", "Selecionar o Territ\u00f3rio Default do Banco de Dados" },
          { "InitParamsCharacterSetPage.m_nlsTerritoryChoice.extendedHelpText", "Selecione o territ\u00f3rio na lista drop-down." },

          
          { "ConnectionModePage.m_dedicatedConnChkBox.conciseHelpText", "Selecione o Modo de Servidor Dedicado" },
          { "ConnectionModePage.m_dedicatedConnChkBox.extendedHelpText", "Selecione esta op\u00e7\u00e3o quando um processo do servidor dedicado for necess\u00e1rio para cada processo do usu\u00e1rio." },
          
          { "ConnectionModePage.m_sharedConnChkBox.conciseHelpText", "Selecione o Modo de Servidor Compartilhado" },
          { "ConnectionModePage.m_sharedConnChkBox.extendedHelpText", "Selecione esta op\u00e7\u00e3o para permitir v\u00e1rios processos de usu\u00e1rio para compartilhar poucos processos do servidor." },
          
          { "ConnectionModePage.m_SharedServerSpinEdit.conciseHelpText", "Especifique o N\u00famero de Servidores Compartilhados" },
          { "ConnectionModePage.m_SharedServerSpinEdit.extendedHelpText", "Especifique o n\u00famero de servidores compartilhados a serem iniciados." },

          
          { "ConsolidatedDBDetail.createPDB.conciseHelpText", "Criar um Banco de Dados Plug\u00e1vel" },
          { "ConsolidatedDBDetail.createPDB.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar um novo PDB ou conecte ou desconecte um PDB." },

          { "ConsolidatedDBDetail.unplugPDB.conciseHelpText", "Desplugar um Banco de Dados Plug\u00e1vel" },
          { "ConsolidatedDBDetail.unplugPDB.extendedHelpText", "Selecione o esta op\u00e7\u00e3o para desconectar um PDB existente. Como parte da opera\u00e7\u00e3o de desconex\u00e3o, o PDB selecionado ser\u00e1 fechado e eliminado ap\u00f3s a gera\u00e7\u00e3o do arquivo compactado do PDB ou do conjunto de arquivos. \n" },
          
          { "ConsolidatedDBDetail.deletePDB.conciseHelpText", "Deletar um Banco de Dados Plug\u00e1vel" },
          { "ConsolidatedDBDetail.deletePDB.extendedHelpText", "Selecione esta op\u00e7\u00e3o para deletar um PDB e todos seus arquivos associados." },
      
          /**********************PDB Database area Start*****************************************************/
      
          { "PDBDatabaseArea.m_cbxStorageType.conciseHelpText", "Selecionar tipo de Armazenamento" },
          { "PDBDatabaseArea.m_cbxStorageType.extendedHelpText", "Selecionar tipo de armazenamento para PDB." },
          
          { "PDBDatabaseArea.m_pdbDBAreaEdit.conciseHelpText", "Informe o Local de Arquivos do Banco de Dados Plug\u00e1vel" },
          { "PDBDatabaseArea.m_pdbDBAreaEdit.extendedHelpText", "Especifique a localiza\u00e7\u00e3o dos arquivos de dados de PDB." },

          { "PDBDatabaseArea.m_workAreaEdit.conciseHelpText", "Informe uma \u00c1rea de Trabalho Tempor\u00e1ria" },
          { "PDBDatabaseArea.m_workAreaEdit.extendedHelpText", "A localiza\u00e7\u00e3o do arquivo tempor\u00e1rio de onde o Arquivo Compactado do PDB foi extra\u00eddo antes de copiar os arquivos no destino." },

          { "PDBDatabaseArea.m_OMFWorkAreaEdit.conciseHelpText", "Informe uma \u00c1rea de Trabalho Tempor\u00e1ria" },
          { "PDBDatabaseArea.m_OMFWorkAreaEdit.extendedHelpText", "A localiza\u00e7\u00e3o do arquivo tempor\u00e1rio de onde o Arquivo Compactado do PDB foi extra\u00eddo antes de copiar os arquivos no destino." },

          { "PDBDatabaseArea.m_pdbAdminEdit.conciseHelpText", "Informe o Usu\u00e1rio Administrador do PDB" },
          { "PDBDatabaseArea.m_pdbAdminEdit.extendedHelpText", "Especifique o nome de um usu\u00e1rio que ser\u00e1 criado como usu\u00e1rio local no PDB com a atribui\u00e7\u00e3o PDB_ADMIN." },

          { "PDBDatabaseArea.m_pdbAdminPwdEdit.conciseHelpText", "Informar Senha" },
          { "PDBDatabaseArea.m_pdbAdminPwdEdit.extendedHelpText", "Especifique a senha para o usu\u00e1rio administrador do PDB." },
          
          { "PDBDatabaseArea.m_pdbAdminConfPwdEdit.conciseHelpText", "Confirmar Senha" },
          { "PDBDatabaseArea.m_pdbAdminConfPwdEdit.extendedHelpText", "Especifique a senha para o usu\u00e1rio administrador do PDB novamente." },
          
          { "PDBDatabaseArea.m_rbomf.conciseHelpText", "Selecione a op\u00e7\u00e3o do arquivo gerenciado" },
          { "PDBDatabaseArea.m_rbomf.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar Arquivos Gerenciados pelo Oracle de seus arquivos de dados do PDB." },

          { "PDBDatabaseArea.m_rbmetaDataFile.conciseHelpText", "Selecione a Op\u00e7\u00e3o do Meta arquivo" },
          { "PDBDatabaseArea.m_rbmetaDataFile.extendedHelpText", "Selecione esta op\u00e7\u00e3o para usar as localiza\u00e7\u00f5es do arquivo conforme especificado no arquivo de metadados XML do PDM." },
          
          { "PDBDatabaseArea.m_rbcommonArea.conciseHelpText", "Especificar Localiza\u00e7\u00e3o Comum" },
          { "PDBDatabaseArea.m_rbcommonArea.extendedHelpText", "Selecione esta op\u00e7\u00e3o para usar uma localiza\u00e7\u00e3o comum para todos os arquivos de dados de PDB." },
          
          { "PDBDatabaseArea.m_createUserTableSpace.conciseHelpText", "Criar Tablespace do Usu\u00e1rio Default" },
          { "PDBDatabaseArea.m_createUserTableSpace.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar um tablespace do usu\u00e1rio default no PDB." },

          { "PDBDatabaseArea.m_lockUsers.conciseHelpText", "Bloquear todos os usu\u00e1rios PDB existentes" },
          { "PDBDatabaseArea.m_lockUsers.extendedHelpText", "Selecione esta op\u00e7\u00e3o para bloquear todos os usu\u00e1rios PDB existentes ap\u00f3s plugar-se ao PDB." },

          { "PDBDatabaseArea.m_createNewPDBAdmin.conciseHelpText", "Criar um novo administrador do PDB" },
          { "PDBDatabaseArea.m_createNewPDBAdmin.extendedHelpText", "Selecione esta op\u00e7\u00e3o para criar um novo usu\u00e1rio local no PDB com a atribui\u00e7\u00e3o PDB_ADMIN." },
          
          { "PDBDatabaseArea.m_createasClone.conciseHelpText", "Criar PDB Como Clone" },
          { "PDBDatabaseArea.m_createasClone.extendedHelpText", "Se for selecionado, o PDB plugado obter\u00e1 um novo PDB GUID." },       
          
          /**********************PDB Database end*****************************************************************/

          /*********************PDBIdentification Field Starts******************************************************/


          { "PDBIdentificaion.defaultPDB.conciseHelpText", "Novo Banco de Dados Plug\u00e1vel" },
          { "PDBIdentificaion.defaultPDB.extendedHelpText", "Cria um PDB em um CDB usando o seed do PDB." },
          
          { "PDBIdentificaion.useArchive.conciseHelpText", "Usar Arquivo Compactado do PDB" },
          { "PDBIdentificaion.useArchive.extendedHelpText", "Use esta op\u00e7\u00e3o para conectar um Arquivo Compactado desconectado do PDB." },
          
          { "PDBIdentificaion.useBackUp.conciseHelpText", "Usar Conjunto de Arquivos do PDB" },
          { "PDBIdentificaion.useBackUp.extendedHelpText", "Use esta op\u00e7\u00e3o para conectar um PDB usando um conjunto de arquivos do PDB (arquivo de backup RMAN e de metadados XML do PDB)." },
          
          { "PDBIdentificaion.txtTemplateLoc.conciseHelpText", "Arquivo Compactado do PDB" },
          { "PDBIdentificaion.txtTemplateLoc.extendedHelpText", "O Arquivo Compactado de PDB \u00e9 um arquivo TAR compactado que cont\u00e9m arquivos de dados do PDB e arquivo de metadados XML do PDB gerado durante a opera\u00e7\u00e3o de desconex\u00e3o do PDB." },
          
          { "PDBIdentificaion.txtMetadafile.conciseHelpText", "Arquivo de Metadados do PDB" },
          { "PDBIdentificaion.txtMetadafile.extendedHelpText", "O Arquivo de Metadados XML do PDB descreve a lista de arquivos de dados e outros atributos de um PDB desconectado." }, 
          
          { "PDBIdentificaion.txtBackUpLoc.conciseHelpText", "Back-up do Arquivo de Dados do PDB" },
          { "PDBIdentificaion.txtBackUpLoc.extendedHelpText", "Backup RMAN comprimido de todos os arquivos de dados de um PDB desconectado" }, 
          
          { "PDBIdentificaion.useMetadataFile.conciseHelpText", "Utilizar PDB Metadata XML" },
          { "PDBIdentificaion.useMetadataFile.extendedHelpText", "Cria um PDB utilizando o arquivo de Metadados XML do PDB e os arquivos de dados existentes." },
          
          /******************PDBIdentifcation Fields Ends**************************************************/

          /**********************UnplugDatabase Fields Starts**********************************************/

          { "UnplugDatabase.createArchive.conciseHelpText", "Criar Arquivo Compactado do PDB" },
          { "UnplugDatabase.createArchive.extendedHelpText", "Op\u00e7\u00e3o recomendada para transportar o PDB quando os CDBs de origem e destino est\u00e3o usando o sistema de arquivos para armazenamento. N\u00e3o suportado para PDB que usa ASM como armazenamento." },

          { "UnplugDatabase.createBackUp.conciseHelpText", "Criar um Conjunto de Arquivos do PDB" },
          { "UnplugDatabase.createBackUp.extendedHelpText", "Op\u00e7\u00e3o recomendada para transportar o PDB quando o CDB de origem ou destino est\u00e1 usando o ASM para armazenamento." },

          { "UnplugDatabase.txtTemplateLoc.conciseHelpText", "Especifique um Nome de Arquivo Compactado" },
          { "UnplugDatabase.txtTemplateLoc.extendedHelpText", "Informe o caminho e o nome do Arquivo Compactado do PDB. O Arquivo Compactado do PDB \u00e9 um arquivo TAR compactado que cont\u00e9m arquivos de dados do PDB e arquivo de metadados XML do PDB gerado durante a opera\u00e7\u00e3o de desconex\u00e3o do PDB." },

          { "UnplugDatabase.txtMetadafile.conciseHelpText", "Especifique um Nome de Arquivo de Metadados" },
          { "UnplugDatabase.txtMetadafile.extendedHelpText", "Informe o caminho e o nome do arquivo de metadados XML do PDB. O Arquivo de Metadados de XML do PDB descreve a lista de arquivos de dados e outros atributos de um PDB desconectado." },

          { "UnplugDatabase.txtBackUpLoc.conciseHelpText", "Especifique o nome do Backup do Arquivo de Dados" },
          { "UnplugDatabase.txtBackUpLoc.extendedHelpText", "Informe o caminho e o nome do backup RMAN comprimido de todos os arquivos de dados de um PDB desconectado." },
          
          { "UnplugDatabase.generateMetadataFile.conciseHelpText", "Gerar PDB Metadata XML" },
          { "UnplugDatabase.generateMetadataFile.extendedHelpText", "Op\u00e7\u00e3o recomendada para PDBs grandes em que o empacotamento de arquivos como Backup de TAR ou RMAN n\u00e3o \u00e9 vi\u00e1vel. Os arquivos de dados desplugados do PDB precisam ser copiados manualmente." },
          /***************Unplug PDB Fields ends***************************************************************/

          /**************Management Option Page Fields Start***************************************************/

          { "ManagementOptionPage.cbxConfEmExpress.conciseHelpText", "Configurar EM (Enterprise Manager) Database Express" },
          { "ManagementOptionPage.txtWalletPwd.conciseHelpText", "Senha do Wallet" },
          { "ManagementOptionPage.txtConfirmPwd.conciseHelpText", "Confirmar Senha" },
          { "ManagementOptionPage.cbxRegisterGridControl.conciseHelpText","Registrar no EM (Enterprise Manager) Cloud Control"},
          { "ManagementOptionPage.txtOmsHost.conciseHelpText", "Host do OMS" },
          { "ManagementOptionPage.txtOmsPort.conciseHelpText", "Porta de OMS" },
          { "ManagementOptionPage.txtAdminUsername.conciseHelpText", "Nome de Usu\u00e1rio Administrativo do EM" },
          { "ManagementOptionPage.txtAdminPwd.conciseHelpText", "Senha Administrativa do EM" },
          { "ManagementOptionPage.cbxConfCVU.conciseHelpText","Configurar o Banco de Dados para Verifica\u00e7\u00f5es do CVU"},
          { "ManagementOptionPage.cbxConfEmExpress.extendedHelpText", "EM Database Express \u00e9 um produto de gerenciamento de banco de dados baseado na web incorporado no banco de dados Oracle." },
          { "ManagementOptionPage.txtWalletPwd.extendedHelpText", "Senha do Wallet" },
          { "ManagementOptionPage.txtConfirmPwd.extendedHelpText", "Confirmar Senha" },
          { "ManagementOptionPage.cbxRegisterGridControl.extendedHelpText","Adiciona o banco de dados e suas entidades relacionadas como Listener, ASM e Clusterware como destinos gerenciados no EM Cloud Control"},
          { "ManagementOptionPage.txtOmsHost.extendedHelpText", "Nome do host do servidor de gerenciamento EM" },
          { "ManagementOptionPage.txtOmsPort.extendedHelpText", "N\u00famero da porta do servidor de gerenciamento do EM" },
          { "ManagementOptionPage.txtAdminUsername.extendedHelpText", "Nome do usu\u00e1rio Administrador do EM com privil\u00e9gios para adicionar destinos no EM Cloud Control." },
          { "ManagementOptionPage.txtAdminPwd.extendedHelpText", "Senha do usu\u00e1rio Administrador do EM com privil\u00e9gios para adicionar destinos no EM Cloud Control." },
          { "ManagementOptionPage.cbxConfCVU.extendedHelpText","A senha DBSNMP ser\u00e1 armazenada em uma wallet do CVUDB para que o CVU conecte-se ao banco de dados para executar as verifica\u00e7\u00f5es de configura\u00e7\u00e3o de banco de dados em um intervalo peri\u00f3dico."},
          /******************Management Option Fields ends*************************************************/

          /****************** Template Management Page CMD LINK TEXTS AND DETAILED HELP TEXT**********************************************/

          { "TemplateProperties.m_templateName.conciseHelpText", "Nome do Modelo" },
          { "TemplateProperties.m_templateDesc.conciseHelpText", "Descri\u00e7\u00e3o do Modelo" },
          { "TemplateProperties.m_datafile.conciseHelpText", "Backup do Arquivo de Dados" },
          { "TemplateProperties.m_templateName.extendedHelpText", "Utilizado como nome do arquivo de modelo. O modelo criado \u00e9 armazenado no diret\u00f3rio ORACLE_HOME/assistants/dbca/template." },
          { "TemplateProperties.m_templateDesc.extendedHelpText", "Informe um texto descritivo opcional para o modelo" },
          { "TemplateProperties.m_datafile.extendedHelpText", "Local do backup RMAN compactado que consiste em todos os arquivos de dados do modelo do banco de dados" },

        };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy, so every instance of this bundle reads the
        // same pairs. ListResourceBundle calls this when it first builds its lookup map and
        // answers later lookups from that map.
        return contents;
    }
}
