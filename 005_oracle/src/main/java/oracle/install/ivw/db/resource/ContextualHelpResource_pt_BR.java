/*
 * Supplies the Brazilian Portuguese help text that the installer's screens show for their fields,
 * buttons and options. It does this as a ListResourceBundle, so the only code is the getContents
 * override, and the base class handles all lookup. Each row of the static table pairs a key with
 * its text. A key is built as screen name, control name, then "conciseHelpText" or
 * "extendedHelpText", and most controls have both. The _pt_BR suffix on the class name is what
 * lets ResourceBundle.getBundle pick this bundle for the pt-BR locale. Any key missing here is
 * then looked up in the parent bundles for the same base name. Adding a help entry means adding
 * one two-element row with a non-null String key and a non-null value, because ListResourceBundle
 * rejects null keys or values when it builds its lookup.
 */
package oracle.install.ivw.db.resource;

import java.util.ListResourceBundle;

/**
 *  Contextual Help Resource Contains text information.
 *  Contains a 2-dimensional Object array where each row represents a
 *  resource. The first element of each row is the key or name that
 *  uniquely identifies the resource. The second element of each row
 *  is the value of the resource.
 */
public class ContextualHelpResource_pt_BR extends ListResourceBundle
{
    /**
     * Block contents. 2D array contains textual help information.
     */
    private static final Object[][] contents =
        {

        {"QuickInstallUI.txtOracleBase.conciseHelpText",
                "Forneça a localização-base de todos os produtos Oracle."},
        {"QuickInstallUI.txtOracleBase.extendedHelpText",
                "A localização do Oracle Base é o diretório base para "+
                "todos os produtos Oracle."},
        //Oracle Home text box
        {"QuickInstallUI.txtOracleHome.conciseHelpText",
                "Especifique o local para copiar os arquivos binários "+ 
                "do produto"},
        {"QuickInstallUI.txtOracleHome.extendedHelpText",
                "Os arquivos binários do produto são copiados no local "+
                "fornecido. Certifique-se de que o local esteja vazio."},

        // file location
        {"QuickInstallUI.txtStorageLocation.conciseHelpText",
                "Forneça a localização para armazenar o conteúdo do "+
                "banco de dados."},
        {"QuickInstallUI.txtStorageLocation.extendedHelpText",
                "O conteúdo do banco de dados foi copiado para o local "+
                "que você forneceu. Certifique-se de que o local não esteja "+
                "vazio."},

        // Database edition box
        {"QuickInstallUI.cbxInstallationType.conciseHelpText",
                "Tipo de Instalação"},
        {"QuickInstallUI.cbxInstallationType.extendedHelpText",
                "A Standard Edition Two só inclui itens de servidor e cliente "+
                "de banco de dados."},
        //UNIX Group box
        {"QuickInstallUI.cbxUnixGroup.conciseHelpText",
                 "Conceder privilégios SYSDBA a um grupo de Sistema "+
                 "Operacional (OSDBA)"},
        {"QuickInstallUI.cbxUnixGroup.extendedHelpText",
                 "Você pode usar privilégios de SYSDBA para criar um banco "+
                 "de dados usando autenticação do banco de dados. Por exemplo, dba."},

        //Global db name text box
        {"QuickInstallUI.txtGlobalDB.conciseHelpText",
                     "Nome do banco de dados iniciador"},
        {"QuickInstallUI.txtGlobalDB.extendedHelpText",
                    "Verifique se o nome do banco de dados inicial tem menos de "+
                    "8 caracteres."},
        //Password text box
        {"QuickInstallUI.txtPassword.conciseHelpText",
                    "Senha para o banco de dados inicial."},
        {"QuickInstallUI.txtPassword.extendedHelpText",
                    "A senha deve ter mais de 8 caracteres, menos de 128 "+
                    "caracteres e deve conter caracteres alfabéticos e "+
                    "numéricos."},
        {"QuickInstallUI.txtConfirmPassword.conciseHelpText",
                    "Confirmar senha"},
        {"QuickInstallUI.txtConfirmPassword.extendedHelpText",
                    "Informe a mesma senha para o banco de dados inicial."},
        //ASMSNMP Password Text Field
        {"QuickInstallUI.txtASMSNMPPassword.conciseHelpText",
                    "A senha para a instância ASM existente"},
        {"QuickInstallUI.txtASMSNMPPassword.extendedHelpText",
                    "A senha deve ter mais de 8 caracteres, menos de 128 "+
                    "caracteres e deve conter caracteres alfabéticos e "+
                    "numéricos."},

        //Storage Type text box
        {"QuickInstallUI.cbxStorageType.conciseHelpText",
                 "Selecione o tipo de armazenamento preferível"},
        {"QuickInstallUI.cbxStorageType.extendedHelpText",
                 "Selecione qual tipo de armazenamento é preferível. "+
                 "Sistema de Arquivo vs Gerenciamento de Armazenamento "+
                 "Automático (ASM)."},

        //Character Type text box
        {"QuickInstallUI.cbxCharacterType.conciseHelpText",
                 "Selecione o tipo de Caractere preferencial"},
        {"QuickInstallUI.cbxCharacterType.extendedHelpText",
                 "Selecione qual tipo de Caractere é preferencial: "+
                 "Conjunto de Caracteres Default vs Conjunto de Caracteres "+
                 "Unicode"},
        //Racone text box
       {
                "QuickInstallUI.txtRacOneServiceName.conciseHelpText", 
                "Forneça o nome do serviço para o Oracle RAC One Node."
       },
       {
        "QuickInstallUI.txtRacOneServiceName.extendedHelpText",
        "O nome do serviço do Oracle RAC One Node é usado pelas aplicações "+
        "para estabelecer conexão ao banco de dados do RAC One Node."
       },
       //CDB options
       {
            "QuickInstallUI.txtPDBName.conciseHelpText",
            "Forneça um nome de banco de dados plugável."
       },
        {
            "QuickInstallUI.txtPDBName.extendedHelpText",
            "Ele deve ser exclusivo no Banco de Dados container e será "+
            "usado para criar um novo serviço default para o Banco de "+
            "Dados plugável."
        },
        {
            "QuickInstallUI.chxCDB.conciseHelpText",
            "Marque esta caixa de seleção para criar como banco de dados "+
            "container."
        },
        {
            "QuickInstallUI.chxCDB.extendedHelpText",
            "Marque esta caixa de seleção para criar como banco de dados "+
            "container."
        },
        //InstallLocationsPane Strings
         {"InstallLocationPane.cbxOracleBases.conciseHelpText",
                     "Forneça a localização-base de todos os produtos "+
                 "Oracle"},
            {"InstallLocationPane.cbxOracleBases.extendedHelpText",
                    "Oracle base é o diretório para todos os produtos "+
                "Oracle."},

             {"InstallLocationPane.cbxSoftwareLoc.conciseHelpText",
                            "Especifique o local para copiar os arquivos "+
                            "binários do produto"},
            {"InstallLocationPane.cbxSoftwareLoc.extendedHelpText",
                            "Forneça um local vazio para copiar os "+
                            "arquivos binários do produto."},


        //InstallOptionsUI
        {"InstallOptionsUI.rdoCreateDB.conciseHelpText",
               "Criar um novo banco de dados"},
        {"InstallOptionsUI.rdoCreateDB.extendedHelpText",
                    "Selecione esta opção para criar um banco de dados "+
                    "após a instalação do produto."},
        {"InstallOptionsUI.rdoSoftwareOnly.conciseHelpText",
                           "Copiar somente os arquivos binários do produto"},
        {"InstallOptionsUI.rdoSoftwareOnly.extendedHelpText",
                           "Este modo de instalação requer menos tempo. Ele "+
                           "só instala os arquivos binários do Oracle Database."},
        {"InstallOptionsUI.rdoUpgrade.conciseHelpText",
                           "Fazer upgrade de um banco de dados"},
        {"InstallOptionsUI.rdoUpgrade.extendedHelpText",
                           "Selecione esta opção para fazer upgrade de um banco "+
                           "de dados de release anterior."},

        //InventoryUI
        {"InventoryUI.textInventoryDir.conciseHelpText",
                "O diretório que contém os arquivos do inventário"},
        {"InventoryUI.textInventoryDir.extendedHelpText",
                 "Todos os produtos Oracle instalados no seu "+
                 "servidor usam a mesma localização de inventário "+
                 "(oraInventory)."},
        {"InventoryUI.comboGroupName.conciseHelpText",
                "Especifique o grupo oraInventory"},
       {"InventoryUI.comboGroupName.extendedHelpText",
                "Membros deste grupo têm privilégios para gravar "+
                "no diretório de inventário do Oracle (oraInventory)."},


        // InstallTypeUI Strings
                {"InstallTypeUI.rdoTypicalInstall.conciseHelpText",
                        "Selecione esta opção para fazer a instalação básica"},
                {"InstallTypeUI.rdoTypicalInstall.extendedHelpText",
                        "Esta opção tem um conjunto de valores default selecionado"
                        + " para a instalação."},

                {"InstallTypeUI.rdoAdvancedInstall.conciseHelpText",
                        "Selecione esta opção para especificar detalhes de configuração."},
                {"InstallTypeUI.rdoAdvancedInstall.extendedHelpText", "Esta opção permite que o usuário "
                        + "selecione valores de configuração específicos."},

                // DBEditionUI Strings
                {"DBEditionUI.rdoEnterpriseEdition.conciseHelpText", "Instalar banco de dados para enterprise"},
                {"DBEditionUI.rdoEnterpriseEdition.extendedHelpText",
                        "Selecione esta opção para fazer a instalação da edição enterprise do banco de dados"},
                {"DBEditionUI.rdoStandardEdition.conciseHelpText", "Instalar banco de dados com recursos padrão"},
                {"DBEditionUI.rdoStandardEdition.extendedHelpText",
                        "Selecione esta opção para fazer a instalação da standard edition two do banco de dados"},
                {"DBEditionUI.rdoPersonalEdition.conciseHelpText", "Instalar banco de dados para uso pessoal"},
                {"DBEditionUI.rdoPersonalEdition.extendedHelpText",
                        "Selecione esta opção para fazer a instalação da edição pessoal do banco de dados"},
                {"DBEditionUI.rdoStandardEditionOne.conciseHelpText", "Instalar o Oracle Standard Edition One"},
                {"DBEditionUI.rdoStandardEditionOne.extendedHelpText",
                        "Selecione esta opção para instalar a Standard Edition One do banco de dados"},

                // ConfigurationTypeUI strings
                {"ConfigurationTypeUI.rdoGeneralPurpose.conciseHelpText", "Instalar Banco de Dados de Finalidades Gerais"},
                {"ConfigurationTypeUI.rdoGeneralPurpose.extendedHelpText",
                        "Selecione esta opção para instalar um banco de dados"
                        + " inicial para finalidades gerais."},
                {"ConfigurationTypeUI.rdoDataWarehousing.conciseHelpText", "Banco de dados para data warehousing "},
                {"ConfigurationTypeUI.rdoDataWarehousing.extendedHelpText",
                        "Selecione esta opção para instalar um banco de dados inicial "
                        + "otimizado para aplicações de data warehousing."},

                // DBIdentifierUI text messages

                {"DBIdentifierUI.txtGDB.conciseHelpText", "Forneça um nome de banco de dados global."},
                {"DBIdentifierUI.txtGDB.extendedHelpText",
                        "Um banco de dados é identificado de forma exclusiva pelo nome "
                        + "de banco de dados global."},
                {"DBIdentifierUI.txtSID.conciseHelpText", "Forneça um identificador de sistema Oracle"},
                {"DBIdentifierUI.txtSID.extendedHelpText",
                        "O identificador do sistema (SID) define o nome de "
                        + "uma instância do Oracle Database."},
                {
                        "DBIdentifierUI.txtRACOneService.conciseHelpText", 
                        "Forneça um nome do serviço para o Oracle RAC One Node."
           },
                
                {
                    "DBIdentifierUI.txtRACOneService.extendedHelpText",
                    "O nome do serviço do Oracle RAC One Node é usado pelas aplicações "+
                    "para estabelecer conexão ao banco de dados do RAC One Node."
                  },
                  {
                    "DBIdentifierUI.txtPDBName.conciseHelpText",
                    "Forneça um nome de banco de dados plugável."
              },
           {
                    "DBIdentifierUI.txtPDBName.extendedHelpText",
                    "Ele deve ser exclusivo no Banco de Dados container e será "+
                    "usado para criar um novo serviço default para o Banco de "+
                    "Dados plugável."
            },
            {
                    "DBIdentifierUI.chxCDB.conciseHelpText",
                    "Marque esta caixa de seleção para criar como banco de dados "+
                    "container."
            },
            {
                    "DBIdentifierUI.chxCDB.extendedHelpText",
                    "Marque esta caixa de seleção para criar como banco de dados "+
                    "container."
            },
            
        // RACDBTypeSelectionUI text messages
                {"RACDBTypeSelectionUI.txtSrvrPlNm.conciseHelpText", "Nome do pool de servidores"},
                {"RACDBTypeSelectionUI.txtSrvrPlNm.extendedHelpText",
                        "Especifique um nome para o novo pool de Servidores"},

                {"RACDBTypeSelectionUI.spinSrvrPlCd.conciseHelpText", "Cardinalidade"},
                {"RACDBTypeSelectionUI.spinSrvrPlCd.extendedHelpText",
                        "Especifique o número de servidores para o novo pool de Servidores"},

                // ConfigurationOptionsUI text messages

                {"ConfigurationOptionsUI.txtPercentage.conciseHelpText", "Fornecer percentual de memória "},
                {"ConfigurationOptionsUI.txtPercentage.extendedHelpText",
                        "Forneça o percentual de memória física total a ser alocado."},
                {"ConfigurationOptionsUI.rdoChooseCharset.conciseHelpText", "Selecione o conjunto de caracteres "},
                {"ConfigurationOptionsUI.rdoChooseCharset.extendedHelpText",
                        "Selecione o conjunto de caracteres na lista de conjuntos"
                        + " de caracteres deste banco de dados."},
                {"ConfigurationOptionsUI.rdoDefaultCharset.conciseHelpText", "Selecione o conjunto de caracteres default"},
                {"ConfigurationOptionsUI.rdoDefaultCharset.extendedHelpText",
                        "Selecione o conjunto de caracteres para este banco de "
                        + "dados com base nas definições de idioma do sistema operacional."},
                {"ConfigurationOptionsUI.rdoUnicodeCharset.conciseHelpText", "Selecione o conjunto de caracteres Unicode"},
                {"ConfigurationOptionsUI.rdoUnicodeCharset.extendedHelpText",
                        "Selecione esta opção para armazenar vários grupos de "
                        + "idiomas."},
                {"ConfigurationOptionsUI.chxCreateSampleSchema.conciseHelpText", "Selecionar banco de dados com esquemas"},
                {"ConfigurationOptionsUI.chxCreateSampleSchema.extendedHelpText",
                        "Selecione esta opção para criar um banco de dados "
                        + "inicial com esquemas de amostra."},
                {"ConfigurationOptionsUI.chbxAutoMemMgmtOptn.conciseHelpText",
                        "Ativa o gerenciamento automático da memória."},
                {"ConfigurationOptionsUI.chbxAutoMemMgmtOptn.extendedHelpText",
                        "Selecione esta opção para ativar o "
                        + "gerenciamento automático da memória."},

                // StorageOptionsUI Strings

                {"StorageOptionsUI.rdoFileSystem.conciseHelpText", "Selecionar armazenamento do sistema de arquivos"},
                {"StorageOptionsUI.rdoFileSystem.extendedHelpText", "Selecione esta opção para usar o sistema de "
                        + "arquivos para armazenamento do banco de dados."},

                {"StorageOptionsUI.rdoASM.conciseHelpText", "Selecionar armazenamento do ASM"},
                {"StorageOptionsUI.rdoASM.extendedHelpText", "Selecione esta opção para usar o Oracle "
                        + "Automatic Storage Management."},

                {"StorageOptionsUI.txtFileLocation.conciseHelpText", "Fornecer localização do sistema de arquivos"},
                {"StorageOptionsUI.txtFileLocation.extendedHelpText",
                        "A Oracle recomenda que você altere o caminho default "
                        + "escolhido pelo Oracle Universal Installer."},

                // Schema Password Strings

                {"SchemaPasswordUI.rdoDifferentPasswords.conciseHelpText", "Especificar senhas diferentes"},
                {"SchemaPasswordUI.rdoDifferentPasswords.extendedHelpText",
                        "Selecione esta opção para informar outra senha para cada "
                        + "conta listada na tabela."},

                {"SchemaPasswordUI.rdoSamePasswords.conciseHelpText", "Especificar a mesma senha"},
                {"SchemaPasswordUI.rdoSamePasswords.extendedHelpText",
                        "Selecione esta opção para informar uma mesma senha para "
                        + "todas as contas listadas na tabela."},

                {"SchemaPasswordUI.txtPassword.conciseHelpText", "Informar Senha"},
                {"SchemaPasswordUI.txtPassword.extendedHelpText",
                        "Informe uma senha para todas as contas listadas na tabela."},

                {"SchemaPasswordUI.txtConfirmPasswd.conciseHelpText", "Confirmar senha"},
                {"SchemaPasswordUI.txtConfirmPasswd.extendedHelpText",
                        "Informe a senha novamente neste campo para todas "
                        + "as contas listadas na tabela."},

                {"SchemaPasswordUI.txtSysPassword.conciseHelpText", "Informe a Senha para o usuário SYS"},

                {"SchemaPasswordUI.txtSysPassword.extendedHelpText",
                        "Informe a senha para o usuário SYS"},

                // ManagementOptions Strings

                {"ManagementOptionsUI.chxCloudControl.conciseHelpText",
                        "Use um agente de Cloud Control existente para "
                        + "gerenciar o banco de dados."},
                {"ManagementOptionsUI.chxCloudControl.extendedHelpText",
                        "Marque esta opção se você desejar usar um agente "
                        + "de Cloud Control existente."},

                {"ManagementOptionsUI.txtAdminPasswd.conciseHelpText",
                        "Especifique a senha do administrador do Enterprise Manager."},
                {"ManagementOptionsUI.txtAdminPasswd.extendedHelpText",
                        "Especifique a senha do administrador do Enterprise Manager."},

                {"ManagementOptionsUI.txtAdminUser.conciseHelpText", "Especifique o usuário do Enterprise Manager."},
                {"ManagementOptionsUI.txtAdminUser.extendedHelpText",
                        "Especifique o usuário do Enterprise Manager."},

                {"ManagementOptionsUI.txtOMSHost.conciseHelpText", "Especifique o host OMS"},
                {"ManagementOptionsUI.txtOMSHost.extendedHelpText",
                        "Especifique o host OMS."},

                {"ManagementOptionsUI.txtOMSPort.conciseHelpText", "Especifique a porta OMS."},
                {"ManagementOptionsUI.txtOMSPort.extendedHelpText",
                        "Especifique a porta OMS."},

                {"ManagementOptionsUI.txtASMSNMPPasswd.conciseHelpText",
                        "Especifique a senha do usuário ASMSNMP"},
                {"ManagementOptionsUI.txtASMSNMPPasswd.extendedHelpText",
                        "A senha do usuário ASMSNMP é necessária para que o "
                        + "Cloud Control seja capaz de monitorar a instância ASM."},

                // Recovery and Backup Strings

                {"RecoveryBackupUI.chbxEnableBackup.conciseHelpText", "Ativar Recuperação para o banco de dados"},
                {"RecoveryBackupUI.chbxEnableBackup.extendedHelpText",
                        "Selecione se quiser ativar a recuperação para seu banco de dados."},

                {"RecoveryBackupUI.radioFileStorage.conciseHelpText", "Use o Sistema de Arquivos para recuperação do banco de dados."},
                {"RecoveryBackupUI.radioFileStorage.extendedHelpText",
                        "Selecione para usar um sistema de arquivos para " + "recuperação do banco de dados ou use outra opção. "},

                {"RecoveryBackupUI.radioASMStorage.conciseHelpText", "Use o Oracle ASM para recuperação do banco de dados"}, 
                {"RecoveryBackupUI.radioASMStorage.extendedHelpText",
                        "Selecione ASM ou uma alternativa para usar para recuperação "
                        + "do banco de dados. "}, 

                {"RecoveryBackupUI.textRecoveryStorage.conciseHelpText", 
                        "Especifique o local para recuperação do banco de dados"},
                {"RecoveryBackupUI.textRecoveryStorage.extendedHelpText",
                        "Os arquivos relacionados à recuperação do banco de dados "
                        + "são armazenados em relação a este diretório."},

                // DBTypeSelectionUI.java Strings
                {"DBTypeSelectionUI.rdbRACInstall.conciseHelpText", "Instalar banco de dados em um cluster"},
                {"DBTypeSelectionUI.rdbRACInstall.extendedHelpText",
                        "Execute a instalação do banco de dados do Oracle RAC "
                        + "nos nós de membro de cluster selecionados."},
                {"DBTypeSelectionUI.rdbRACOneInstall.conciseHelpText", "Instalar banco de dados em um cluster"},
                {"DBTypeSelectionUI.rdbRACOneInstall.extendedHelpText",
                        "Execute a instalação do banco de dados do Oracle RAC "
                        + "One Node nos nós de membro de cluster selecionados."},

                {"DBTypeSelectionUI.rdbSIInstall.conciseHelpText", "Instalar banco de dados no host local"},
                {"DBTypeSelectionUI.rdbSIInstall.extendedHelpText",
                        "Selecione a instalação de banco de dados local para "
                        + "instalar um banco de dados de instância única no nó atual."},

                /**
                 * All required text for PrivlegedOSGroupsUI
                 */

                {"PrivilegedOSGroupsUI.OSDBA.conciseHelpText", "Conceder privilégios SYSDBA a um grupo de Sistema Operacional (OSDBA)"},
                {"PrivilegedOSGroupsUI.OSDBA.extendedHelpText",
                        "Privilégios SYSDBA são exigidos para criar um "
                        + "banco de dados usando autenticação de sistema "
                        + "operacional, ou seja, dba."},

                {
                        "PrivilegedOSGroupsUI.OSOPER.conciseHelpText", 
                        "Conceder privilégios SYSOPER a um grupo (OSOPER)."
                },{
                        "PrivilegedOSGroupsUI.OSOPER.extendedHelpText",
                        "Os privilégios SYSOPER são concedidos a membros do grupo OSOPER."
                },
                {
                        "PrivilegedOSGroupsUI.OSBACKUP.conciseHelpText", 
                        "Conceda privilégios SYSBACKUP a um grupo (OSBACKUPDBA)."
                },
                {
                        "PrivilegedOSGroupsUI.OSBACKUP.extendedHelpText",
                        "Os privilégios SYSBACKUP são concedidos a membros do grupo OSBACKUPDBA."
                },
                {
                        "PrivilegedOSGroupsUI.OSDG.conciseHelpText", 
                        "Conceda privilégios SYSDG a um grupo (OSDGDBA)."
                },
                {
                        "PrivilegedOSGroupsUI.OSDG.extendedHelpText",
                        "Os privilégios SYSDG são concedidos a membros do grupo OSDGDBA."
                },
                {
                        "PrivilegedOSGroupsUI.OSKM.conciseHelpText", 
                        "Conceda privilégios SYSKM a um grupo (OSKMDBA)."
                },
                {
                        "PrivilegedOSGroupsUI.OSKM.extendedHelpText",
                        "Os privilégios SYSKM são concedidos a membros do grupo OSKMDBA."
                },	
                {"SystemClassUI.rdoDesktopClass.conciseHelpText",
                        "Classe de desktop"},
                {"SystemClassUI.rdoDesktopClass.extendedHelpText",
                        "Selecione esta opção para obter uma instalação default "
                        + "simples do banco de dados."},
                {"SystemClassUI.rdoServerClass.conciseHelpText",
                        "Classe do servidor"},
                {"SystemClassUI.rdoServerClass.extendedHelpText",
                        "As opções de configuração incluem Oracle RAC, "
                        + "ASM, backup e recuperação, e integração com "
                        + "o Grid Control, entre muitas outras."},


                        
                /**  
                 * All required text for AutoUpdatesOptionsPane
                 */                        

                        {"AutoUpdatesOptionsPane.rdoMyOracleSupport.conciseHelpText",
                                "Selecione esta opção para fazer o download de "
                                + "updates."},
                        {"AutoUpdatesOptionsPane.rdoMyOracleSupport.extendedHelpText",
                                "Selecione esta opção para fazer o download de updates."},
                        {"AutoUpdatesOptionsPane.rdoOffline.conciseHelpText",
                                "Selecione esta opção para usar as " + "atualizações submetidas a download."},
                        {"AutoUpdatesOptionsPane.rdoOffline.extendedHelpText",
                                "Selecione esta opção para usar as "  + "atualizações submetidas a download."},
                        {"AutoUpdatesOptionsPane.rdoSkipUpdates.conciseHelpText",
                                "Selecione esta opção para ignorar as atualizações."},
                        {"AutoUpdatesOptionsPane.rdoSkipUpdates.extendedHelpText",
                                "Selecione esta opção para ignorar as atualizações."},
                        {"AutoUpdatesOptionsPane.txtMOSUserName.conciseHelpText",
                                "Forneça o nome do usuário do My Oracle Support."},
                        {"AutoUpdatesOptionsPane.txtMOSUserName.extendedHelpText",
                                "Forneça o nome do usuário do My Oracle Support."},
                        {"AutoUpdatesOptionsPane.txtMOSPassword.conciseHelpText",
                                "Forneça a senha do My Oracle Support."},
                        {"AutoUpdatesOptionsPane.txtMOSPassword.extendedHelpText",
                                "Forneça a senha do My Oracle Support."},
                        {"AutoUpdatesOptionsPane.txtDownloadLocation.conciseHelpText",
                                "Forneça a localização das atualizações "
                                + "submetidas a download."},
                        {"AutoUpdatesOptionsPane.txtDownloadLocation.extendedHelpText", 
                                "Forneça a localização das atualizações submetidas a download."},



                        /** All required text for UpdatesListPane*/
                        {"UpdatesListPane.chxApplyUpdates.conciseHelpText",  
                                "Selecione esta opção para aplicar todas as atualizações."},
                        {"UpdatesListPane.chxApplyUpdates.extendedHelpText", 
                                "Selecione esta opção para aplicar todas as atualizações."},
                        
                        {"UpdatesListPane.txtDownloadLocation.conciseHelpText",
                                "Forneça uma localização para fazer o download das atualizações."},
                        {"UpdatesListPane.txtDownloadLocation.extendedHelpText",
                                "Forneça uma localização para fazer o download das atualizações." },


                        /**
                       * All required text for WindowsSecureOptionPane
                       */ 
                        {"WindowsSecureOptionPane.jRadioBtnExistingUser.conciseHelpText",
                                "Utilize as credenciais de usuário existentes."},
                        {"WindowsSecureOptionPane.jRadioBtnExistingUser.extendedHelpText",
                                "Selecione esta opção para utilizar as credenciais de usuário "
                                        + "existentes para o usuário do Oracle Home."},
                        {"WindowsSecureOptionPane.jRadioBtnNewUser.conciseHelpText",
                                "Crie um Novo usuário."},
                        {"WindowsSecureOptionPane.jRadioBtnNewUser.extendedHelpText",
                                "Selecione esta opção para criar um novo usuário local "
                                        + "do Windows a ser utilizado como usuário do Oracle Home."},
                        {"WindowsSecureOptionPane.jRadioBtnBuiltInUser.conciseHelpText",
                                "Use a Conta Incorporada."},
                        {"WindowsSecureOptionPane.jRadioBtnBuiltInUser.extendedHelpText",
                                "Selecione esta opção para utilizar a conta Incorporada do "
                                        + "Windows para o usuário do Oracle Home."},
                        {"WindowsSecureOptionPane.jTxtFldExistingUserName.conciseHelpText",
                                "Forneça o nome de usuário existente."},
                        {"WindowsSecureOptionPane.jTxtFldExistingUserName.extendedHelpText",
                                "Forneça o nome de usuário existente."},
                        {"WindowsSecureOptionPane.txtExistingUserPassword.conciseHelpText",
                                "Forneça a senha de usuário existente."},
                        {"WindowsSecureOptionPane.txtExistingUserPassword.extendedHelpText",
                                "Forneça a senha de usuário existente."},
                        {"WindowsSecureOptionPane.jTxtFldNewUserName.conciseHelpText",
                                "Forneça um novo nome de usuário."},
                        {"WindowsSecureOptionPane.jTxtFldNewUserName.extendedHelpText",
                                "Forneça um novo nome de usuário."},
                        {"WindowsSecureOptionPane.txtNewUserPassword.conciseHelpText",
                                "Forneça uma nova senha de usuário."},
                        {"WindowsSecureOptionPane.txtNewUserPassword.extendedHelpText",
                                "Forneça uma nova senha de usuário."},
                        {"WindowsSecureOptionPane.txtConfirmPassword.conciseHelpText",
                                "Confirme a nova senha de usuário."},
                        {"WindowsSecureOptionPane.txtConfirmPassword.extendedHelpText",
                                "Confirme a nova senha de usuário."},

                                {
                                        "RootConfigurationMethodPane.rdoUseRoot.conciseHelpText", 
                                        "Utilizar credencial de usuário \"raiz\"."
                                },
                                {
                                        "RootConfigurationMethodPane.rdoUseRoot.extendedHelpText", 
                                        "Selecione esta opção para utilizar a credencial de usuário"
                                        + " \"raiz\" para executar scripts raiz automaticamente."
                                },
                                {
                                        "RootConfigurationMethodPane.rootPassword.conciseHelpText", 
                                        "Senha do usuário root."
                                },
                                {
                                        "RootConfigurationMethodPane.rootPassword.extendedHelpText", 
                                        "Informe a senha do usuário root."
                                },
                                {
                                        "RootConfigurationMethodPane.rdoUseSudo.conciseHelpText", 
                                        "Utilizar programa Sudo"
                                },
                                {
                                        "RootConfigurationMethodPane.rdoUseSudo.extendedHelpText", 
                                        "Selecione esta opção para utilizar o programa Sudo para "
                                        + "executar scripts raiz automaticamente."
                                },
                                {
                                        "RootConfigurationMethodPane.txtSudoPath.conciseHelpText", 
                                        "Caminho do programa Sudo."
                                },
                                {
                                        "RootConfigurationMethodPane.txtSudoPath.extendedHelpText", 
                                        "Informe o local em que o programa Sudo está configurado no sistema."
                                },
                                {
                                        "RootConfigurationMethodPane.btnBrowseSudoPath.conciseHelpText", 
                                        "Botão Procurar"
                                },
                                {
                                        "RootConfigurationMethodPane.btnBrowseSudoPath.extendedHelpText", 
                                        "Clique no botão para selecionar o local do programa Sudo"
                                        + " utilizando o FileChooser"
                                },
                                {
                                        "RootConfigurationMethodPane.sudoPassword.conciseHelpText", 
                                        "Senha de usuário Sudo"
                                },
                                {
                                        "RootConfigurationMethodPane.sudoPassword.extendedHelpText", 
                                        "Informe uma senha que possa ser utilizada para executar o script"
                                        + " raiz utilizando o programa Sudo."
                        },
                        {
                                "RootConfigurationMethodPane.rdoUsePB.conciseHelpText", 
                                "Utilize o Power Broker."
                        },
                        {
                                "RootConfigurationMethodPane.rdoUsePB.extendedHelpText", 
                                "Selecione esta opção para utilizar o programa Power Broker para "
                                + "executar scripts raiz automaticamente."
                        },
                        {
                                "RootConfigurationMethodPane.txtPBPath.conciseHelpText", 
                                "Caminho do programa Power Broker."
                        },
                        {
                                "RootConfigurationMethodPane.txtPBPath.extendedHelpText", 
                                "Informe o local em que o programa Power Broker está configurado "
                                + "no sistema."
                        },
                        {
                                "RootConfigurationMethodPane.btnBrowsePBPath.conciseHelpText", 
                                "Botão Procurar"
                        },
                        {
                                "RootConfigurationMethodPane.btnBrowsePBPath.extendedHelpText", 
                                "Clique no botão para selecionar o local do programa Power Broker "
                                + "utilizando o FileChooser"
                        },
                        {
                                "RootConfigurationMethodPane.pbPassword.conciseHelpText", 
                                "Senha para o Power Broker."
                        },
                        {
                                "RootConfigurationMethodPane.pbPassword.extendedHelpText", 
                                "Informe uma senha que possa ser utilizada para executar o script "
                                + "raiz utilizando o programa Power Broker."
                        },
                        {
                                "RootConfigurationMethodPane.cbxRunConfigScripts.conciseHelpText", 
                                "Executar scripts de configuração automaticamente."
                        },
                        {
                                "RootConfigurationMethodPane.cbxRunConfigScripts.extendedHelpText", 
                                "Selecione esta opção para permitir que o instalador execute as "
                                + "operações relacionadas ao usuário \"raiz\" automaticamente."
                        },
                        {
                                "RootConfigurationMethodPane.txtSudoUser.conciseHelpText", 
                                "Nome do usuário do Sudo."
                        },
                        {
                                "RootConfigurationMethodPane.txtSudoUser.extendedHelpText", 
                                "Especifique o usuário que tenha privilégios para executar "
                                + "os scripts root utilizando o programa Sudo."
                        },
                        {
                                "RootConfigurationMethodPane.txtPBUser.conciseHelpText", 
                                "Nome do usuário do Power Broker."
                        },
                        {
                                "RootConfigurationMethodPane.txtPBUser.extendedHelpText", 
                                "Especifique o usuário que tenha privilégios para executar "
                                + "os scripts root utilizando o programa Power Broker."
                        }

        };

    /**
     * Gets the resource contents in form of name-value pairs.
     * @return
     *    Object[][] - a 2-D array containing the name-value pairs.
     */
    @Override
    public Object[][] getContents()
    {
        // This returns the same static array on every call, with no copy made here.
        // ListResourceBundle reads it the first time a key is requested and turns the rows into
        // its own key-to-value table. After that, getString and getObject answer from that table
        // and do not scan the rows again. For example,
        // getString("InventoryUI.comboGroupName.conciseHelpText") returns the second element of
        // the row whose first element is that key, "Especifique o grupo oraInventory". A row must
        // keep the key first and the text second, or lookups will fail to match. If a key appeared
        // in two rows, the lookup table would keep only one of the two texts.
        return contents;
    }
}
