/*
 * Supplies the Brazilian Portuguese text for the ASM configuration assistant's screens: window
 * titles, button and menu labels, table column headers, tooltips, progress messages, confirmation
 * prompts and error messages. A single static table of key/value pairs carries all the data, and
 * the inherited ResourceBundle machinery turns it into lookups by key. Callers never touch the
 * table directly. They ask a ResourceBundle for a key such as "CREATE_VOLUME_DIALOG_TITLE" and get
 * back the translated String. Many values hold numbered placeholders like {0} and {1}, which are
 * filled in only after the text is fetched and passed through a formatter such as
 * java.text.MessageFormat.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Being a ListResourceBundle subclass whose name ends in _pt_BR, the class is picked up by
 * ResourceBundle.getBundle when the base name of this package's UsmcaUIMessageBundle is requested
 * for the pt_BR locale. The inherited getObject and getString first search this class's table and
 * then the parent bundle that getBundle links in, such as a pt bundle or the base bundle. A key
 * absent from every bundle in that chain ends in a MissingResourceException. The only member the
 * subclass must provide is getContents. Lookup, key enumeration and parent fallback all come from
 * ListResourceBundle.
 */
public class UsmcaUIMessageBundle_pt_BR extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this method when it builds its internal key-to-value map. That
     * happens once, the first time any lookup or key enumeration is made on this bundle. Every row
     * must be a two-element array holding a String key and a non-null value. A null key or value
     * causes a NullPointerException while that map is being built, and the failure then surfaces
     * on the first lookup rather than at class loading. The result is the row list defined below,
     * in declaration order.
     */
    public Object [][] getContents()
    {
        // The static table is handed back itself, not built per call, so every call returns the
        // same array reference. ListResourceBundle copies its entries into its own map, so later
        // lookups read that map rather than this array. If the same key appears twice in the
        // table, the later row replaces the earlier one during that copy. For example, a second
        // "OK" row would win over the first.
        return contents;
    }

    static final Object[][] contents =
    {
        { "APPLICATION_TITLE",                              "Assistente de Configura\u00E7\u00E3o do ASM: " },
        /* Subtitle prefix for the configure mode */
        { "APPLICATION_SUBTITLE_CONFIGURE",                 "Configurar ASM: " },
        /* The title for the dialog which confirms that an ASM instance should be started */
        { "CONFIRM_STARTUP_TITLE",                          "Confirmar Inicializa\u00E7\u00E3o" },
        /* The title for the config panel when no ASM Instance is detected, and we give the option of creating the ASM instance */
        { "CREATE_ASM_PAGE_TITLE",                          "Criar ASM" },

        /* The "Specify Diskgroup Button" */
        { "SPECIFY_DISKGROUP_BUTTON",                       "Especificar Grupo de Discos..." },
        /* The "Refresh Instance Button" */
        { "REFRESH_INSTANCE_BUTTON",                        "Atualizar" },

        /* Replaces the text of the label giving the selected diskgrup for the spfile. */
        { "SPECIFY_DISKGROUP_TEXT",                         "<N\u00E3o Especificado>"},
        /* Replaces the label of the label giving the selected diskgrup for the spfile. */
        { "SPECIFY_DISKGROUP_LABEL",                        "Grupo de Discos para arquivo de Par\u00E2metros do Servidor"},
        /* Replaces the message to provide diskroup info when creating ASM */
        { "SPECIFY_DISKGROUP_MESSAGE",                      "\u00C9 necess\u00E1rio um Grupo de Discos para armazenar o arquivo de Par\u00E2metros do Servidor. Digite informa\u00E7\u00F5es sobre o Grupo de Discos."},  
        
        
        /* The title for the ASM upgrade panel */
        { "MIGRATE_ASM_PAGE_TITLE",                         "Upgrade do ASM" },
        /* The title for the Diskgroups top level tab */
        { "DISKGROUPS_PAGE_TITLE",                          "Grupos de Discos" },
        /* The title for the Volumes top level tab */
        { "VOLUMES_PAGE_TITLE",                             "Volumes" },
        /* The title for the OFS top level tab */
        { "OFS_PAGE_TITLE",                                 "Sistema de Arquivos do Cluster ASM" },
        /* Edit ASM parameters dialog title */
        { "ASM_PARAMETERS_DIALOG_TITLE",                    "Par\u00E2metros do ASM" },
        /* Create Diskgroup dialog title */
        { "CREATE_DG_DIALOG_TITLE",                         "Criar Grupo de Discos" },
        /* Disk discovery path dialog title */
        { "DISKSTRING_DIALOG_TITLE",                        "Alterar o Caminho de Descoberta do Disco" },
        /* Add Disks dialog title */
        { "ADD_DISKS_DIALOG_TITLE",                         "Adicionar Discos" },
        /* Drop Disks dialog title */
        { "DROP_DISKS_DIALOG_TITLE",                        "Eliminar Discos" },
        /* Edit Attributes dialog title */
        { "EDIT_ATTRIBUTES_DIALOG_TITLE",                   "Editar Atributos do Grupo de Discos: "},
        /* Manage Templates dialog title */
        { "MANAGE_TEMPLATES_DIALOG_TITLE",                  "Gerenciar Modelos" },
        /* Create DB Home dialog title */
        { "CREATE_DBHOME_DIALOG_TITLE",                     "Criar ACFS para o Banco de Dados" },
        /* Create Volume dialog title */
        { "CREATE_VOLUME_DIALOG_TITLE",                     "Criar Volume" },
        /* Resize Volume dialog title */
        { "RESIZE_VOLUME_DIALOG_TITLE",                     "Redimensionar Volume do ASM" },
        /* Create Sistema de Arquivos do Cluster do ASM dialog title */
        { "CREATE_OFS_DIALOG_TITLE",                        "Criar Sistema de Arquivos de Cluster do ASM" },
        /* Resize Sistema de Arquivos do Cluster do ASM dialog title */
        { "RESIZE_OFS_DIALOG_TITLE",                        "Redimensionar o Sistema de Arquivos do Cluster" },
        /* Mount OFS dialog title */
        { "MOUNT_OFS_DIALOG_TITLE",                         "Montar o Comando ACFS" },
        /* Dismount OFS dialog title */
        { "DISMOUNT_OFS_ROOTDIALOG_TITLE",                  "Desmontar o Comando ACFS" },
        /* Mount all OFS dialog title */
        { "MOUNTALL_OFS_ROOTDIALOG_TITLE",                  "Montar Todo o Comando ACFS" },
        /* Dismount all OFS dialog title */
        { "DISMOUNTALL_OFS_ROOTDIALOG_TITLE",               "Desmontar Todo o Comando ACFS" },
        /* Register Mountpoint title */
        { "REGISTER_MOUNTPOINT_TITLE",                      "Registrar Ponto de Montagem" },
        /* Tip for the list of diskgroups with the right ADVM compatibility */
        { "CREATE_VOLUME_DG_ADVM_COMPATIBILITY_HINT",       "Os Grupos de Discos com Compatibilidade de ADVM definida como 11.2" },
        /* Confirm startup info. */
        { "CONFIRM_STARTUP_MESSAGE",
"O ASMCA detectou uma inst\u00E2ncia ASM com SID \"{0}\" que n\u00E3o est\u00E1 em execu\u00E7\u00E3o. Esta inst\u00E2ncia precisa estar em execu\u00E7\u00E3o " +
"para que o ASMCA configure-a. Deseja inicializar a inst\u00E2ncia agora?"},
        /* ASM startup progress title */
        { "ASM_STARTING_UP_TITLE",                          "Inicializando o ASM" },
        /* ASM startup progress message */
        { "ASM_STARTING_UP_MESSAGE",                        "Inicializando a inst\u00E2ncia do ASM \"{0}\" ...\n\n" +
                                                            "O ASMCA ser\u00E1 acionado depois que a inst\u00E2ncia for inicializada."},
        /* Problem connecting to node info. */
        { "GRID_NOT_RUNNING_TITLE",                         "O Grid Infrastructure pode estar desativado."},
        /* Problem connecting to node info. */
        { "GRID_NOT_RUNNING",
"N\u00E3o \u00E9 poss\u00EDvel obter a informa\u00E7\u00E3o do n\u00F3. O Oracle Grid Infrastructure pode estar desativado." },
        /* Quit confirmation title */
        { "QUIT_CONFIRM_TITLE",                             "Confirmar Sa\u00EDda" },
        /* Quit confirmation message */
        { "QUIT_CONFIRM_MESSAGE",                           "Realmente deseja sair desta aplica\u00E7\u00E3o?" },
        /* Label for the ASM instance SID */
        { "PARENT_ASM_SID_DISPLAY",                         "Inst\u00E2ncia ASM: " },
        /* The intro to the panel with which the user configures the ASM installation. */
        { "CREATE_ASM_PAGE_INTRO",
"O ASM (Gerenciamento Automatizado de Armazenamento) \u00E9 um gerenciador de volumes e sistema de arquivos integrado. Ele torna desnecess\u00E1rio que voc\u00EA gerencie arquivos e unidades de disco individuais. Para usar o ASM, voc\u00EA precisa de uma inst\u00E2ncia e de um grupo de discos do ASM configurados no host. Os grupos de discos do ASM oferecem o armazenamento ideal para os bancos de dados Oracle. Os grupos de discos do ASM tamb\u00E9m podem ser usados para hospedar o ACFS (Sistema de Arquivos do Cluster do ASM). Para configurar o ASM, forne\u00E7a as seguintes informa\u00E7\u00F5es e clique em Criar ASM." },
        /* The intro to the panel with which the user configures the ASM installation on a RAC system */
        { "CREATE_ASM_PAGE_INTRO_RAC",
"O ASM (Gerenciamento Automatizado de Armazenamento) \u00E9 um gerenciador de volume e um sistema de arquivos integrado de banco de dados. Para usar o ASM, voc\u00EA precisa de inst\u00E2ncias e de grupos de discos do ASM configurados no cluster. Os grupos de discos do ASM oferecem um armazenamento compartilhado ideal para bancos de dados do Oracle RAC (Real Application Cluster). Os grupos de discos do ASM tamb\u00E9m podem ser usados para hospedar o ACFS (Sistema de Arquivos do Cluster do ASM). Para configurar o ASM, forne\u00E7a as seguintes informa\u00E7\u00F5es e clique em Criar ASM." },
        /* The information message titled for the SYS authentication */
        { "CREATE_ASM_SYS_INFO",
            "Especifique a senha do administrador do ASM (usu\u00E1rio SYS com privil\u00E9gios SYSASM)."
        },
        /* The information message titled for the ASMSNMP authentication */
        { "CREATE_ASM_MON_INFO",
"Especifique a senha do usu\u00E1rio ASMSNMP (com atribui\u00E7\u00E3o SYSDBA menos privilegiada) que pode ser usada para monitorar a inst\u00E2ncia ASM."
        },
        /* The information message titled for the ASMSNMP authentication in RAC mode */
        { "CREATE_ASM_MON_INFO_RAC",
"Especifique a senha do usu\u00E1rio ASMSNMP (com atribui\u00E7\u00E3o SYSDBA menos privilegiada) que pode ser usada para monitorar inst\u00E2ncias ASM."
        },
        /* The optional ASM parameters panel on the Create new ASM Instance wizard */
        { "CREATE_ASM_PARAM_INFO",
"As defini\u00E7\u00F5es de par\u00E2metro ASM padr\u00E3o funcionam para a maior parte das instala\u00E7\u00F5es. Voc\u00EA pode alterar o padr\u00E3o, se necess\u00E1rio."
        },
        /* Label for the default disk discovery string */
        { "DEFAULT_DISKSTRING_LABEL",                               "<padr\u00E3o>" },
        
        /* The label for the system password. */
        { "CREATE_ASM_LABEL_SYS_PWD",                               "Senha SYS" },
        /* The label for the confirmed system password. */
        { "CREATE_ASM_LABEL_CONFIRM_SYS_PWD",                       "Confirmar Senha de SYS" },
        /* The label for the ASMSNMP password. */
        { "CREATE_ASM_MON_USR_PWD",                         "Senha de ASMSNMP" },
        /* The label for the confirmed ASMSNMP password. */
        { "CREATE_ASM_MON_USR_CONFIRM_PWD",                 "Confirmar Senha de ASMSNMP" },
        
        /* The information message titled for the spfile diskgroup selection. */
        { "CREATE_ASM_SPFILE_DISKGROUP_INFO",
"O arquivo de par\u00E2metros do servidor do ASM (spfile) ser\u00E1 armazenado em um grupo de discos do ASM." },
        /* Text on the Edit ASM Parent Parameters button */
        { "CREATE_ASM_ASM_PARAMETERS",                      "Par\u00E2metros do ASM..." },
        /* Listener selection instruction */
        { "CREATE_ASM_CHOOSE_LISTENER",                         "Escolha o listener ao qual esta inst\u00E2ncia do ASM est\u00E1 registrada." },
        /* The Listener choice for new ASM instance */
        { "CREATE_ASM_LISTENER",                                    "Listener" },
        /* Text on the Create ASM button */
        { "CREATE_ASM",                                     "Criar ASM" },
        /* Create ASM progress message */
        { "CREATING_ASM",                                   "Criando ASM ..." },
        /* Missing spfile warning */
        { "WARNING_MISSING_SPFILE_TITLE",                   "ASM: n\u00E3o utilizando spfile do ASM" },
        /* Missing spfile warning */
        { "WARNING_MISSING_SPFILE",                         "A inst\u00E2ncia do ASM n\u00E3o est\u00E1 usando SPFILE. As altera\u00E7\u00F5es feitas na string de descoberta de disco do ASM n\u00E3o " +
                                                            "ser\u00E3o persistentes e s\u00F3 ser\u00E3o efetivas na mem\u00F3ria. Deseja continuar?" },
        /* Configure asm_diskstring title */
        { "CONFIGURING_ASM_DISKSTRING_TITLE",               "ASM: Configurar asm_diskstring" },
        /* Tooltip when ACFS security is already enabled */
        { "ACFS_SEC_ENABLED_TIP",                           "Seguran\u00e7a do ACFS j\u00e1 ativada" },
        /* Tooltip when ACFS encryption is already enabled */
        { "ACFS_ENCR_ENABLED_TIP",                          "Criptografia de ACFS j\u00e1 ativada" },
        /* Configure asm_diskstring progress message */
        { "CONFIGURING_ASM_DISKSTRING",                     "Configurando asm_diskstring ..." },
        /* Text telling user of missmatch between SYS passwords. */
        { "SYS_PWD_MISMATCH",                               "Senhas Sys incompat\u00EDveis. Confirme a senha." },
        /* Text telling user of missmatch between ASMSNMP passwords. */
        { "MON_PWD_MISMATCH",                               "Monitorar Falta de Correspond\u00EAncia de Senhas. Confirme a senha." },
        { "HAS_NOT_CONFIGURED",
"O HAS n\u00E3o est\u00E1 configurado, a inst\u00E2ncia do ASM criada n\u00E3o ser\u00E1 registrada como um recurso de HAS. \u00C9 sugerido configurar o HAS " +
"antes de criar uma inst\u00E2ncia do ASM. Ainda deseja continuar?" },
        { "HAS_NOT_RUNNING",
"O HAS n\u00E3o est\u00E1 em execu\u00E7\u00E3o, a inst\u00E2ncia ASM criada n\u00E3o ser\u00E1 registrada como um recurso do HAS. \u00C9 sugerido executar o HAS antes " + 
"de criar uma inst\u00E2ncia do ASM. Deseja ainda continuar?" },
        { "HAS_UNDETERMINED",
"O status da instala\u00E7\u00E3o do HAS n\u00E3o pode ser determinado neste host. Deseja continuar?" },
        /* Column header in the ASM Parameter table */
        { "ASM_PARAMETERS_PARAMNAME_COLUMN",            "Nome" },
        /* Column header in the ASM Parameter table */
        { "ASM_PARAMETERS_PARAMVALUE_COLUMN",           "Valor" },
        /* Column header in the ASM Parameter table */
        { "ASM_PARAMETERS_OVERRIDE_COLUMN",             "Sobrepor Padr\u00E3o" },
        /* Column header in the ASM Parameter table */
        { "ASM_PARAMETERS_BASIC_COLUMN",                "B\u00E1sico" },
        /* Column header in the ASM Parameter table */
        { "ASM_PARAMETERS_CATEGORY_COLUMN",             "Categoria" },
        /* Title on south panel of ASM Parameter dialog */
        { "ASM_PARAMETERS_DESCRIPTION_TITLE",           "Descri\u00E7\u00E3o do Par\u00E2metro" },
        /* Text on button to set advanced */
        { "ASM_PARAMETERS_SHOW_ADV_PARAMS",             "Mostrar Par\u00E2metros Avan\u00E7ados" },
        /* Text on button to unset advanced */
        { "ASM_PARAMETERS_HIDE_ADV_PARAMS",             "Ocultar Par\u00E2metros Avan\u00E7ados" },
        /* Text on button to show the description */
        { "ASM_PARAMETERS_SHOW_DESCRIPTION",            "Mostrar Descri\u00E7\u00E3o" },
        /* Text on button to hide the description */
        { "ASM_PARAMETERS_HIDE_DESCRIPTION",            "Ocultar Descri\u00E7\u00E3o" },
        /* Description for asm parameter REMOTE_LOGIN_PASSWORDFILE */
        { "REMOTE_LOGIN_PWDFILE_DESCRIPTION",
"Descri\u00E7\u00E3o    : Especifica se as senhas de usu\u00E1rios com privil\u00E9gios ser\u00E3o verificadas pelo sistema operacional " +
                                                        "ou por um arquivo. Com NONE, o Oracle ignora o arquivo de senhas. Com EXCLUSIVE, cada usu\u00E1rio com privil\u00E9gios " +
                                                        "\u00E9 autenticado com o uso do arquivo de senhas do banco de dados. Com SHARED, muitos bancos de " +
                                                        "dados compartilham os usu\u00E1rios do arquivo de senhas SYS e INTERNAL. " +
                                                        "\nFaixa de Valores: NONE | SHARED | EXCLUSIVE " +
                                                        "\nValor Padr\u00E3o  : EXCLUSIVE" },
        /* The Security capability display name */
        { "ACFS_SECURITY",                              "Seguran\u00E7a" },
        /* The Security command */
        { "ACFS_SECURITY_COMMAND",                      "Comando de Seguran\u00E7a do ACFS" },
        /* The Security/Encryption command text for root */
        { "ACFS_SECURITY_COMMAND_TEXT_ROOT",             "Execute estes comandos como usu\u00E1rio privilegiado:" },
        /* The Security/Encryption command text for the ACFS security administrator */
        { "ACFS_SECURITY_COMMAND_TEXT",             "Execute estes comandos como Administrador de Seguran\u00E7a do ACFS:" },
        /* Set encryption panel display */
        { "SET_ENCRYPTION",                             "Definir Criptografia" },
        /* Enable encryption button display */
        { "ENABLE_ENCRYPTION",                          "Ativar Criptografia" },
        /* Disable encryption button display */
        { "DISABLE_ENCRYPTION",                         "Desativar Criptografia" },
        /* Security/Encryption node run message */
        { "ACFS_SECURITY_NODE_RUN",     
            "O(s) seguinte(s) comando(s) de Seguran\u00E7a e Criptografia do ACFS pode(m) ser executado(s) em qualquer um dos n\u00F3s " +
            "do cluster. " },
        /* The command text for security */
        { "ACFS_CONFIGURE_SECURITY_COMMAND",            "Comando para configurar a Seguran\u00E7a do ACFS: " },
        /* The command text for encryption */
        { "ACFS_CONFIGURE_ENCRYPTION_COMMAND",          "Comando para configurar a Criptografia ACFS: " },
        /* The Security/Encryption message displayed if Security and encryption already configured */
        { "ACFS_CONFIGURE_SECURITY_ENCRYPTION_CONFIGURED",  "Seguran\u00E7a e Criptografia do ACFS j\u00E1 configuradas." },
        /* The Security/Encryption message displayed if option not selected */
        { "ACFS_CONFIGURE_SECURITY_ENCRYPTION_NOSELECT",    "Selecione uma op\u00E7\u00E3o para configurar." },
        /* Security panel display */
        { "PREPARE_ENABLE_SECURITY",                    "Preparar e Ativar Seguran\u00E7a" },
        /* Enable security dialog display */
        { "ENABLE_SECURITY",                            "Ativar Seguran\u00E7a" },
        /* Disable security dialog display */
        { "DISABLE_SECURITY",                           "Desativar Seguran\u00E7a" },
        /* The security/encryption description text */
        { "SECURITY_DESC",
"A configura\u00E7\u00E3o da seguran\u00E7a e criptografia do ACFS envolve comandos de execu\u00E7\u00E3o como um usu\u00E1rio privilegiado. Os " +
            "comandos solicitar\u00E3o as credenciais quando voc\u00EA execut\u00E1-los. " },
            
        /* Security/Encryption full label when security only selected */
        { "SECURITY_DESC_LABEL",                        "Configurar Seguran\u00E7a do ACFS" },
        /* Backup operator name text */
        { "BACKUP_OPERATOR_NAME",                       "Informe o nome do grupo de operadores de backup" },
        /* Security and Encryption full label when both security and encryption selected */
        { "SECURITY_ENCRYPT_DESC_LABEL",                "Configurar a Seguran\u00E7a e Criptografia do ACFS" },
        /* Encryption label full label when encryption only selected */
        { "ENCRYPT_DESC_LABEL",                         "Configurar Criptografia de ACFS" },
        /* Security and encryption button label */
        { "SEC_BUTTON_LABEL",                           "Seguran\u00E7a e Criptografia" },
        /* Algorithm label */
        { "ALGORITHM_LABEL",                            "Selecionar Algoritmo" },
        /* Algorithm key size label */
        { "ALGORITHM_KEY_LABEL",                        "Tamanho da Chave do Algoritmo" },
        /* Security admin user label */
        { "SEC_ADMIN_LABEL",                            "Usu\u00E1rio Admin de Seguran\u00E7a" },
        /* Security administration group label */
        { "SEC_GROUP_LABEL",                            "Grupo Admin de Seguran\u00E7a" },
        /* The security user panel text */
        { "SEC_USER_DESC",
"Para configurar a seguran\u00E7a, \u00E9 necess\u00E1rio designar um usu\u00E1rio como Admin de Seguran\u00E7a. Informe os detalhes do Admin de Seguran\u00E7a" },
        /* The text introduction for ASM Grid Control Managmenet */
        { "EM_INFO",
"Cada inst\u00E2ncia do ASM pode ser gerenciada centralmente pelo Oracle Enterprise Manager Grid Control. " +
            "Use a op\u00E7\u00E3o abaixo para configura\u00E7\u00E3o do Enterprise Manager." },
        /* Label for the Management Service */
        { "OMS_SERVICE",                                "Servi\u00E7o de Gerenciamento" },
        /* Label for the Management Agent home */
        { "AGENT_HOME",                                 "Home do Agente de Gerenciamento" },
        /* The checkbox label for Grid Control mgmt configuration */
        { "USE_GRID_CONTROL",                           "Usar Grid Control para Gerenciamento da Inst\u00E2ncia do ASM" },
        /* The info message for Upgrade */
        { "MIGRATE_ASM_INTRO",
"O ASMCA detectou uma inst\u00E2ncia do ASM da vers\u00E3o {0}. \u00C9 necess\u00E1rio fazer upgrade da inst\u00E2ncia do ASM para a vers\u00E3o mais recente. " +
            "Como parte do upgrade, a inst\u00E2ncia ASM ser\u00E1 desativada e, em seguida, ativada. Certifique-se de que todos os " +
            "bancos de dados e aplica\u00E7\u00F5es que usam a inst\u00E2ncia ASM estejam desativados." },
        /* The information message for migrate */
        { "MIGRATE_ASM_INFO",
            "O ASMCA detectou uma inst\u00E2ncia do ASM da vers\u00E3o {0}. \u00C9 necess\u00E1rio fazer upgrade da inst\u00E2ncia do ASM para a vers\u00E3o mais recente. " +
            "Como parte do upgrade, a inst\u00E2ncia ASM ser\u00E1 desativada e, em seguida, ativada. Certifique-se de que todos os " +
            "bancos de dados e aplica\u00E7\u00F5es que usam a inst\u00E2ncia ASM estejam desativados " +
            "se este n\u00E3o for um upgrade incremental do ASM."
        },
        /* The information message titled for the SYS authentication */
        { "MIGRATE_ASM_SYS_INFO",
            "O privil\u00E9gio SYS \u00E9 necess\u00E1rio para executar a opera\u00E7\u00E3o de upgrade. Especifique a senha do usu\u00E1rio SYS."
        },
        /* Text on the Upgrade ASM button */
        { "MIGRATE_ASM_MIGRATE_ASM",                   "Upgrade do ASM" },
        /* Upgrade ASM progress message */
        { "MIGRATING_ASM",                             "Atualizando ASM..." },
        /* Info for the oracle home for an ASM instance being migrated. */
        { "UPGRADE_ASM_OH_INFO",
            "Caminho do Oracle Home do ASM:" },
        /* Info for the diskgroups of an ASM instance being migrated. */
        { "UPGRADE_ASM_DG_INFO",
"Se existirem grupos de discos, ser\u00E1 necess\u00E1rio adiantar manualmente o p\u00F3s-upgrade das compatibilidades do ASM para " +
                                                            "aproveitar os novos recursos da vers\u00E3o 11 g ou usar o Sistema de Arquivos do Cluster do ASM." },
        /* Label for the old grid home during ASM upgrade */
        { "UPGRADE_ASM_OLDHOME_LABEL",                  "Oracle Home do ASM {0}" },
        /* Label for the new grid home during ASM upgrade */
        { "UPGRADE_ASM_NEWHOME_LABEL",                  "{0} Home de Grid Infrastructure" },
                /* The table column header for diskgroup table */
        { "DG_NAME_COLUMN",                             "Nome do Grupo de Discos" },
        /* The table column header for diskgroup table */
        { "DG_SIZE_COLUMN",                             "Tamanho (GB)" },
        /* The table column header for diskgroup table */
        { "DG_FREE_COLUMN",                             "Livre (GB)" },
        /* The table column header for diskgroup table */
        { "DG_USABLE_COLUMN",                             "Utiliz\u00E1vel (GB)" },
        /* The table column header for diskgroup table */
        { "DG_REDUNDANCY_COLUMN",                       "Redund\u00E2ncia" },
        /* The table column header for diskgroup table */
        { "DG_STATE_COLUMN",                           "Estado" },
        /* The Diskgroup top level tab information */
        { "DG_PAGE_INFO",
"Voc\u00EA pode optar por criar um novo grupo de discos ou adicionar discos a um grupo existente. " +
                                                            "Para criar volumes din\u00E2micos, s\u00E3o necess\u00E1rios grupos de discos com compatibilidade ASM 11.2 ou superior."  },
        /* The Diskgroup table information */
        { "DG_TABLE_INFO",
"Dica: Para executar as opera\u00E7\u00F5es em um grupo de discos, clique com o bot\u00E3o direito do mouse na linha."  },
        /* The Diskgroup top level tab layering note */
        { "DG_MB_NOTE",
            "Observa\u00E7\u00E3o: Livre (MB) reflete o espa\u00E7o livre dispon\u00EDvel levando o espelhamento em considera\u00E7\u00E3o." },
        /* The Create button on Diskgroup top level tab */
        { "DISKGROUP_CREATE_BUTTON",                    "Criar" },
        /* The Mount All button on Diskgroup top level tab */
        { "DISKGROUP_MOUNTALL_BUTTON",                    "Montar Tudo" },
        /* The Dismount All button on Diskgroup top level tab */
        { "DISKGROUP_DISMOUNTALL_BUTTON",                    "Desmontar Tudo" },
        /* Mount All Diskgroup Confirmaton */
        { "MOUNTALL_CONFIRM_TITLE",                    "Confirmar Montar Tudo" },
        /* Dismount All Diskgroup Confirmaton */
        { "DISMOUNTALL_CONFIRM_TITLE",                  "Confirmar Desmontar Tudo" },
        /* Enable All Volumes Confirmaton */
        { "ENABLEALL_CONFIRM_TITLE",                  "Confirmar Ativar Tudo" },
        /* Disable All Volumes Confirmaton */
        { "DISABLEALL_CONFIRM_TITLE",                  "Confirmar Desativar Tudo" },
        /* Dismount Diskgroup Confirmaton */
        { "DISMOUNT_CONFIRM_TITLE",                    "Confirmar Desmontagem" },
        /* Disable Volume Confirmaton */
        { "DISABLE_CONFIRM_TITLE",                    "Confirmar Desativa\u00E7\u00E3o" },
        /* Drop Diskgroup Confirmaton */
        { "DROP_CONFIRM_TITLE",                        "Confirmar Elimina\u00E7\u00E3o" },
        /* Mount Diskgroup Confirmaton text */
        { "MOUNTALL_DG_CONFIRM_MESSAGE",               "Deseja realmente montar todos os Grupos de Discos?" },
        /* Dismount All Diskgroup confirmation */
        { "DISMOUNTALL_DG_CONFIRM_MESSAGE",             "Deseja realmente desmontar todos os Grupos de Discos?" },
        /* Dismount Diskgroup confirmation */
        { "DISMOUNT_DG_CONFIRM_MESSAGE",                "Deseja realmente desmontar os Grupos de Discos?" },
        /* Drop Diskgroup confirmation */
        { "DROP_CONFIRM_MESSAGE",                       "Deseja realmente eliminar os Grupos de Discos?" },
        /* Drop Diskgroup and clear labels confirmation */
        { "DROP_DG_AND_LABELS_CONFIRM_MESSAGE",         "Deseja realmente eliminar o Grupo de Discos e limpar seus labels?" },
        /* Enable All Volume confirmation */
        { "ENABLEALL_VOL_CONFIRM_MESSAGE",             "Deseja realmente ativar todos os Volumes?" },
        /* Disable All Volume confirmation */
        { "DISABLEALL_VOL_CONFIRM_MESSAGE",             "Deseja realmente desativar todos os Volumes?" },
        /* Disable Volume confirmation */
        { "DISABLE_VOL_CONFIRM_MESSAGE",             "Deseja realmente desativar o volume?" },
        /* Dismount OFS confirmation */
        { "DISMOUNT_OFS_CONFIRM_MESSAGE",               "Deseja realmente desmontar o Sistema de Arquivos de Cluster do ASM?" },
        /* Mount All OFSs confirmation */
        { "MOUNTALL_OFS_CONFIRM_MESSAGE",               "Deseja realmente montar todos os Sistemas de Arquivo de Cluster do ASM?" },
        /* Dismount All OFSs confirmation */
        { "DISMOUNTALL_OFS_CONFIRM_MESSAGE",               "Deseja realmente desmontar todos os Sistemas de Arquivo de Cluster do ASM?" },
        /* Delete OFS confirmation */
        { "DELETE_OFS_CONFIRM_MESSAGE",               "Deseja realmente excluir o Sistema de Arquivos de Cluster do ASM?" },
        /* Create password encryption wallet text for ACFS */
        { "ACFS_ENCR_PASS_PROTECT",     "Criar wallet protegida por senha" },
        /* Mount all diskgroups title */
        { "MOUNTING_ALL_DISKGROUPS_TITLE",              "Grupo de Discos: Montar Todos" },
        /* Mount all diskgroups msg */
        { "MOUNTING_ALL_DISKGROUPS",                    "Montando Todos os Grupos de Discos..." },
        /* Mount Diskgroup title */
        { "MOUNTING_DISKGROUP_TITLE",                    "Grupo de Discos: Montar" },
        /* Mount the diskgroup msg, with the name of the diskgroup */
        { "MOUNTING_DISKGROUP",                         "Montando Grupo de Discos {0} ..." },
        /* Dismount all diskgroups title */
        { "DISMOUNTING_ALL_DISKGROUPS_TITLE",              "Grupo de Discos: Desmontar Todos" },
        /* Dismount all diskgroups msg */
        { "DISMOUNTING_ALL_DISKGROUPS",                    "Desmontando Todos os Grupos de Discos..." },
        /* Dismount Diskgroup title */
        { "DISMOUNTING_DISKGROUP_TITLE",                    "Grupo de Discos: Desmontar" },
        /* Dismount the diskgroup msg, with the name of the diskgroup */
        { "DISMOUNTING_DISKGROUP",                         "Desmontando o Grupo de Discos {0} ..." },
        /* Drop Diskgroup title */
        { "DROPPING_DISKGROUP_TITLE",                    "Grupo de Discos: Eliminar" },
        /* Drop the diskgroup msg, with the name of the diskgroup */
        { "DROPPING_DISKGROUP",                         "Eliminando Grupo de Discos {0} ..." },
        
        /* The table column header for add/drop disk table */
        { "DISK_PATH_COLUMN",                           "Caminho do Disco" },
        /* The table column header for add/drop disk table */
        { "DISK_STATUS_COLUMN",                         "Status do Cabe\u00E7alho" },
        /* The table column header for add/drop disk table */
        { "DISK_NAME_COLUMN",                           "Nome do Disco" },
        /* The table column header for add/drop disk table */
        { "DISK_FAILURE_COLUMN",                        "Grupo com Falha" },
        /* The table column header for add/drop disk table */
        { "DISK_SIZE_COLUMN",                           "Tamanho (MB)" },
        /* The table column header for add/drop disk table */
        { "DISK_FORCE_COLUMN",                          "Impor" },
        /* The table column header for add/drop disk table */
        { "DISK_QUORUM_COLUMN",                         "Quorum" },
        /* The table column header for add/drop disk table */
        { "DISK_FAILGROUP_TYPE_COLUMN",                 "Tipo de Grupo de Falhas" },
        /* The create/edit diskgroup details dialog diskgroup name field */
        { "DG_DIALOG_DG_NAME",                          "Nome do Grupo de Discos" },
        /* The create/edit diskgroup details - Add/Drop disks add diskgroup - select member disks */
        { "DG_DIALOG_SELECT_MEMBER_DISKS",              "Selecione Discos de Membros" },
        /* The create/edit diskgroup details dialog redundancy field */
        { "DG_DIALOG_REDUNDANCY_LABEL",                 "Redund\u00E2ncia" },
        /* The create/edit diskgroup details dialog compatability field */
        { "DG_DIALOG_COMPATIBILITY_LABEL",              "Compatibilidade do Grupo de Discos" },
        /* The create/edit diskgroup details dialog attributes field */
        { "DG_DIALOG_ATTRIBUTES_LABEL",                 "Atributos do Grupo de Discos" },
        /* The create/edit diskgroup details dialog allocation unit size field */
        { "DG_DIALOG_AUSIZE_LABEL",                     "Tamanho da Unidade de Aloca\u00E7\u00E3o (MB)" },
        /* The create/edit diskgroup details dialog diskgroup db compatibility version field */
        { "DG_DIALOG_DBCOMPATIBILITY_LABEL",            "Compatibilidade de Banco de Dados" },
        /* The create/edit diskgroup details dialog diskgroup asm compatibility version field */
        { "DG_DIALOG_ASMCOMPATIBILITY_LABEL",           "Compatibilidade de ASM" },
        /* The create/edit diskgroup details dialog diskgroup advm compatibility version field */
        { "DG_DIALOG_ADVMCOMPATIBILITY_LABEL",           "Compatibilidade de ADVM" },
        /* The create/edit diskgroup details - Add/Drop disks add diskgroup add disks dialog - update list */
        { "DG_DIALOG_CANDIDATE_LABEL",                   "Mostrar Eleg\u00EDveis" },
        /* The create/edit diskgroup details - Add/Drop disks add diskgroup add disks dialog - update list */
        { "DG_DIALOG_ALL_LABEL",            "Mostrar Tudo" },
        /* The create/edit diskgroup details - Add/Drop disks add diskgroup add disks dialog - update list */
        { "DG_DIALOG_MEMBER_LABEL",         "Mostrar Membros" },
        
        /* The create/edit diskgroup details - Add/Drop disks add diskgroup add disks dialog - discover path */
        { "DG_DIALOG_DISCOVERY_PATH",       "Caminho de Descoberta de Disco: " },
        /* The create/edit diskgroup details - Add/Drop disks add diskgroup add disks dialog - change discover button */
        { "DG_DIALOG_DISCOVERY_BUTTON",     "Alterar o Caminho de Descoberta do Disco" },
        /* The create/edit diskgroup details - Add/Drop disks add diskgroup add disks dialog - stamp disks button */
        { "DG_DIALOG_STAMPDISKS_BUTTON",    "Marcar Discos" },
        /* Diskgroup details create/edit dialog DB home name label */
        { "DG_DIALOG_DBHOMENAME_LABEL",     "Nome do Home do BD"},
        /* The create/edit diskgroup details dialog quorum disk text */
        { "DG_DIALOG_QUORUM_INFO",
"O n\u00FAmero de grupos de falha \u00E9 usado para armazenar arquivos de vota\u00E7\u00E3o em clusters estendidos e n\u00E3o " +
                                          "cont\u00E9m dados de usu\u00E1rio. \u00C9 necess\u00E1ria compatibilidade ASM 11.2 ou superior." },
        /* The create/edit diskgroup details dialog advanced options text */
        { "DG_DIALOG_ADVANCED_OPTIONS_INFO",
"Clique no bot\u00E3o Mostrar Op\u00E7\u00F5es Avan\u00E7adas para alterar os atributos do grupo de discos. " +
                      "Pode ser necess\u00E1rio alterar os atributos de compatibilidade do grupo de discos com base na " +
                      "utiliza\u00E7\u00E3o do grupo de discos para diferentes vers\u00F5es de bancos de dados ou Sistemas de Arquivos " +
                                          "do Cluster do ASM." },
        /* The create/edit diskgroup details dialog discover path text */
        { "DG_DIALOG_DISCOVERY_LABEL",
"Observa\u00E7\u00E3o: Se voc\u00EA n\u00E3o estiver visualizando os discos que acredita estarem dispon\u00EDveis, verifique o Caminho de " +
                            "Descoberta de Disco e as permiss\u00F5es de leitura/grava\u00E7\u00E3o nos discos. O Caminho de Descoberta de Discos limita o " +
                            "conjunto de discos considerados para descoberta. " },
        /* The Create diskgroup details dialog */
        { "DG_DIALOG_AUSIZE_INFO",
"Uma unidade de aloca\u00E7\u00E3o (AU) \u00E9 a unidade fundamental na qual o espa\u00E7o em disco cont\u00EDguo \u00E9 alocado para os " +
                           "arquivos ASM. O tamanho do arquivo ASM \u00E9 um m\u00FAltiplo de AUs. O tamanho de AU n\u00E3o pode ser modificado posteriormente." },
        /* The Create diskgroup details dialog */
        { "DG_DIALOG_COMPATIBILITY_INFO",
"Especifica as vers\u00F5es m\u00EDnimas de software do ASM, Banco de Dados e volumes do ASM com os quais este grupo de discos " +
                                           "precisa ser compat\u00EDvel." },
        /* The Create diskgroup details dialog */
        { "DG_DIALOG_COMPATIBILITY_TIP",
            "Consulte o Oracle Automatic Storage Management Administrator's Guide para obter mais detalhes sobre a Matriz de compatibilidade." },


        /* The create/edit diskgroup details - compatibility tab - compatibility tips */
        { "DG_DIALOG_ASM_COMPATIBILITY_HINT",   "A vers\u00E3o m\u00EDnima do software necess\u00E1ria para que uma inst\u00E2ncia ASM monte este grupo de discos (10.1 e mais recente)" },
        /* The create/edit diskgroup details - compatibility tab - compatibility tips */
        { "DG_DIALOG_DB_COMPATIBILITY_HINT",    "A vers\u00E3o m\u00EDnima do software necess\u00E1ria para uma inst\u00E2ncia do banco de dados usar os arquivos " +  
                                                "neste grupo de discos. (10.1 e superior)" },
        /* The create/edit diskgroup details - compatibility tab - compatibility tips */
        { "DG_DIALOG_ADVM_COMPATIBILITY_HINT",   "A vers\u00E3o m\u00EDnima do software necess\u00E1ria para que um Volume ASM use este grupo de discos (11.2 e mais recente)" },
        /* The create/edit diskgroup details - compatibility tab - compatibility tips */
        { "DRIVER_LOAD_FOR_ADVM_HINT",   "Os drivers de USM devem estar dispon\u00EDveis e carregados para definir a Compatibilidade de ADVM" },

        /* The create diskgroup details dialog */
        { "DG_DIALOG_REDUNDANCY_INFO",
"A redund\u00E2ncia \u00E9 obtida atrav\u00E9s do armazenamento de v\u00E1rias c\u00F3pias de dados em grupos de falha diferentes. A redund\u00E2ncia normal precisa " +
                                         "de discos de pelo menos dois grupos de falha diferentes e a alta redund\u00E2ncia, de pelo menos, tr\u00EAs grupos de falha diferentes." },
        /* The Tooltip for the redundancy dialog redundancy buttons */
        { "HIGH_REDUNDANCY_TOOLTIP",        "3 c\u00F3pias de dados" },
        /* The Tooltip for the redundancy dialog redundancy buttons */
        { "NORMAL_REDUNDANCY_TOOLTIP",      "2 c\u00F3pias de dados" },
        /* The Tooltip for the redundancy dialog redundancy buttons */
        { "EXTERNAL_REDUNDANCY_TOOLTIP",    "Sem c\u00F3pia de dados" },

        { "DISKSTRING_DESC",
"A altera\u00E7\u00E3o do caminho de descoberta afetar\u00E1 TODOS os grupos de discos. " +
            "Se a string de descoberta precisar conter v\u00EDrgulas, coloque cada string entre aspas simples separadas por v\u00EDrgulas." },
        /* Label for Disk path dialog */
        { "DISCOVERY_LABEL",                            "Caminho de Descoberta de Disco" },
        /* Text on the Dialog Box button to Open Create DBHome Dialog */
        { "CREATE_OFSDBHOME",                           "Criar Home do BD do ACFS" },
        /* Create diskgroup title */
        { "CREATING_DISKGROUP_TITLE",                   "Grupo de Discos: Cria\u00E7\u00E3o" },
        /* Creating diskgroup msg, with the name of the diskgroup */
        { "CREATING_DISKGROUP",                         "Criando Grupo de Discos {0} ..." },
        /* Add disks title */
        { "ADDING_DISKS_TITLE",                         "Grupo de Discos: Adicionar Discos" },
        /* add the disks to diskgroup msg, with the name of the diskgroup */
        { "ADDING_DISKS",                               "Adicionando Discos ao Grupo de Discos {0} ..." },
        /* Drop disks title */
        { "DROPPING_DISKS_TITLE",                       "Grupo de Discos: Eliminar Discos" },
        /* Drop disks msg, with the name of the diskgroup */
        { "DROPPING_DISKS",                             "Eliminando Discos do Grupo de Discos {0} ..." },
        /* Text instruction for selecting quorum disk */
        { "DG_DIALOG_SELECT_QUORUM",   
"\u00C9 necess\u00E1rio selecionar a op\u00E7\u00E3o de quorum para adicionar o disco {0} ao n\u00FAmero de falhas do grupo {1}" },
        /* Text instruction for selecting adding disks */
        { "DG_DIALOG_ADD_DISKS_MIN",   "Selecione um ou mais discos para adicionar ao Grupo de Discos" },
        /* Text instruction for selecting dropping disks */
        { "DG_DIALOG_DROP_DISKS_MIN",   "Selecione um ou mais discos para eliminar do Grupo de Discos" },
        /* Text instruction for the minimum number of disks for external redundnacy */
        { "DG_DIALOG_MIN_DISKS_EXTERNAL",   
"Voc\u00EA precisa de pelos menos um disco, excluindo o n\u00FAmero de discos, para criar um " +
                                              "Grupo de Discos com redund\u00E2ncia externa" },
        /* Text instruction for the minimum number of disks normal redundancy */
        { "DG_DIALOG_MIN_DISKS_NORMAL",   
"S\u00E3o necess\u00E1rios discos de, pelo menos, dois grupos de falhas diferentes, " +
                                              "excluindo-se o n\u00FAmero de discos e de grupos de falha, para criar um Grupo de Discos " +
                                              "com redund\u00E2ncia normal" },
        /* Text instruction for the minimum number of disks under high redundancy */
        { "DG_DIALOG_MIN_DISKS_HIGH",   
"Voc\u00EA precisa de discos de pelo menos tr\u00EAs diferentes grupos de falhas, excluindo-se o n\u00FAmero de discos e de grupos de falha, " +
                                              "para criar um Grupo de Discos com alta redund\u00E2ncia" },

        /* Button label when Diskgroups under Create Diskgroup dialog */
        { "DG_DIALOG_LABELDISKS_BUTTON",          "Identificar Discos... " },
                
        /* Clear labels button label */
        { "DG_DIALOG_CLEAR_LABELS_BUTTON",          "Limpar DiscosLabels... " },

        /* Menu item label when Diskgroups tab is active */
        { "MENU_ADD_DISKS",                             "Adicionar Discos" },
        /* Menu item label when Diskgroups tab is active */
        { "MENU_DROP_DISKS",                            "Eliminar Discos" },
        /* Menu item label when Diskgroups tab is active */
        { "MENU_EDIT_ATTRIBUTES",                       "Editar Atributos" },
        /* Menu item label when Diskgroups tab is active */
        { "MENU_MANAGE_TEMPLATES",                      "Gerenciar Modelos" },
        /* Menu item label when Diskgroups tab is active */
        { "MENU_CREATE_DBHOME",                         "Criar ACFS para Uso do Banco de Dados" },
        /* Menu item label when Diskgroups tab is active */
        { "MENU_MOUNT",                                 "Montar" },
        /* Menu item label when Diskgroups tab is active */
        { "MENU_DISMOUNT",                              "Desmontar" },
        /* Menu item label when Diskgroups tab is active */
        { "MENU_DROP",                                  "Eliminar" },
        
        /* Menu item label for Drop and Clear Labels */
        { "MENU_DROP_AND_CLEAR_LABELS",                  "Eliminar e Limpar Labels" },
        
        /* The Edit Attributes details dialog */
        { "EA_DIALOG_COMPATIBILITY_INFO",            "Avan\u00E7ar a compatibilidade do grupo de discos permite que o usu\u00E1rio use os novos recursos " +
                                                    "dispon\u00EDveis na vers\u00E3o mais recente. Esta opera\u00E7\u00E3o n\u00E3o pode ser revertida." },
        /* The Edit Attributes details dialog */
        { "EA_DIALOG_REPAIR_INFO_1",                    "Este \u00E9 o tempo pendente ap\u00F3s um disco ser colocado off-line antes de a inst\u00E2ncia do ASM eliminar " +
                                                    "o disco e rebalancear os dados em outros discos. Durante este tempo, talvez voc\u00EA n\u00E3o tenha a redund\u00E2ncia " +
                                                    "desejada para todos os seus dados." },
        /* The Edit Attributes details dialog */
        { "EA_DIALOG_REPAIR_INFO_2",                    "Especifique um per\u00EDodo que seja suficiente para voc\u00EA reparar o disco. Lembre-se que os valores maiores, " +
                                                    "por exemplo mais de 1 dia, aumentam a probabilidade de perda de dados porque os arquivos do grupo de discos s\u00E3o " +
                                                    "protegidos com um grau menor de redund\u00E2ncia durante este per\u00EDodo." },
        { "EA_DIALOG_REPAIR_TIP",                "Os discos off-line ser\u00E3o eliminados e os dados ser\u00E3o rebalanceados em outros discos ap\u00F3s o per\u00EDodo especificado." },
        { "EA_DIALOG_REPAIR_TITLE",                 "Tempo de Reparo do Disco" },
        
        /* Update Attribute title */
        { "UPDATING_ATTRIBUTES_TITLE",              "Grupo de Discos: Editar Atributos" },
        /* Update Attribute msg */
        { "UPDATING_ATTRIBUTES",                     "Atualizando Atributos..." },
        /* The Template Internal code in dialog */
        { "TEMPLATES_DIALOG_INTERNAL",                      "Interno" },
        /* The Template Striped code in dialog */
        { "TEMPLATES_DIALOG_STRIPED",                       "Dividido" },
        /* The Template Primary region display in dialog */
        { "TEMPLATES_DIALOG_PRIMARY",                       "Regi\u00E3o de Extens\u00E3o Principal" },
        /* The Template Mirror region display in dialog */
        { "TEMPLATES_DIALOG_MIRROR",                        "Regi\u00E3o de Extens\u00E3o de Espelho" },
        /* The Template help text in dialog */
        { "DROP_TEMPLATES_INFO",
"Os Modelos Internos (Sistema) n\u00E3o podem ser eliminados. Para eliminar um modelo que n\u00E3o \u00E9 do sistema, " +
                                                           "clique com o bot\u00E3o direito em sua linha." },
        /* The Template help text in dialog */
        { "TEMPLATES_INFO",                             
"Se os dados s\u00E3o frequentemente acessados e na maioria das vezes apenas para leitura, coloque " +
                                                                        "as extens\u00F5es principais na regi\u00E3o on-line e as extens\u00F5es de espelho na regi\u00E3o off-line. Se os " +
                                                                        "dados s\u00E3o frequentemente acessados e atualizados, coloque as extens\u00F5es principal e de espelho na " + 
                                                                        "regi\u00E3o on-line." },
        /* Template drop menu item label */
        { "MENU_DROP_TEMPLATE",                         "Eliminar Modelo" },
        /* Text instruction for duplicate templates */

        {"DUPLICATE_TEMPLATE_ERROR",                    "Um modelo com o nome {0} j\u00E1 existe. N\u00E3o \u00E9 poss\u00EDvel criar outro modelo com o mesmo nome."},

        /* Text instruction for missing template names */
        {"TEMPLATE_NAME_MANDATORY",                     "O Nome do Modelo \u00E9 obrigat\u00F3rio. N\u00E3o \u00E9 poss\u00EDvel salvar os modelos vazios." },

        /* Text instruction for Repeated template names */
        {"TEMPLATE_NAMES_UNIQUE",                       "Os Nomes do Modelo devem ser exclusivos, {0} foi especificado mais de uma vez." },

        /* Add Templates title */
        { "ADDING_TEMPLATES_TITLE",                     "Grupo de Discos: Adicionar Modelos" },
        /* Add Templates msg */
        { "ADDING_TEMPLATES",                           "Adicionando Modelos..." },
        /* Delete drop dialog msg */
        { "DROP_TEMPLATE_MESSAGE",                      "Deseja realmente eliminar o modelo?" },
        /* Drop Templates title */
        { "DROPPING_TEMPLATE_TITLE",                    "Grupo de Discos: Eliminar Modelo" },
        /* Drop Templates msg */
        { "DROPPING_TEMPLATE",                          "Eliminando Modelo..." },
        /* The Create Database Home panel title */
        { "DBHOME_PANE_TITLE",                          "Criar ACFS para Uso do Banco de Dados" },
        /* The Create ACFS panel volume name label */
        { "DBHOME_VOLUME_NAME_LABEL",                   "Nome do Volume" },
        /* The Create ACFS panel mountpoint label */
        { "DBHOME_MOUNTPOINT_LABEL",                    "Ponto de Montagem" },
        /* The Create ACFS panel size label */
        { "DBHOME_SIZE_LABEL",                          "Tamanho (GB)" },
        /* The Create ACFS panel register in ACMS label */
        { "DBHOME_REGISTER_LABEL",                      "Adicionar Banco de Dados ao Registro de Montagem" },
        /* The Create ACFS panel owner name label */
        { "DBHOME_OWNER_LABEL",                            "Nome do Propriet\u00E1rio" },
        /* The Create ACFS panel owner group label */
        { "DBHOME_GROUP_LABEL",                            "Grupo do Propriet\u00E1rio" },
        /* The Mount Home title */
        { "MOUNT_DBHOME_TITLE",                         "Montar Home do Banco de Dados" },
        /* The Register Home title */
        { "REGISTER_DBHOME_TITLE",                      "Registrar/Iniciar Home do Banco de Dados" },
        /* The Mount Home commands column header */
        { "MOUNT_DBHOME_COLUMN_NAME",                    "Montar Comandos do Home do Banco de Dados" },
        /* The Register Home commands column header */
        { "REGISTER_DBHOME_COLUMN_NAME",                 "Registrar/Iniciar Comandos do Home do Banco de Dados" },
        /* The Run ACFS Script Dialog title */
        { "RUN_ACFS_SCRIPT_TITLE",                 "ACFS do Banco de Dados: Executar Script do ACFS" },    
        /* The message telling user to run the ACFS script again */
        { "RUN_ACFS_SCRIPT_AGAIN",                      "O Sistema de Arquivos de Cluster do ASM n\u00E3o foi montado. Certifique-se de que o script foi executado " +
                                                        "para montar e iniciar o sistema de arquivos." },
        /* The Run ACFS Script Dialog location label */
        { "ACFS_SCRIPT_LOCATION",                 "Localiza\u00E7\u00E3o do Script ACFS" }, 
         /* Create DB home title */
        { "CREATING_DBHOME_TITLE",                   "Grupo de Discos: ACFS para Cria\u00E7\u00E3o de Banco de Dados" },
        /* Creating dbHome msg, with the name of the dbHome */
        { "CREATING_DBHOME",                         "Criando ACFS para Uso do Banco de Dados {0} no Grupo de Discos {1}..." },
        /* Creating dbHome min size msg, with the min size  */
        { "DBHOME_SIZE_MIN",                         "O ACFS do Home do Bando de Dados n\u00E3o pode ser inferior {0} GB." },
 
        /* The table column header for volume table */
        { "VOL_NAME_COLUMN",                            "Volume" },
        /* The table column header for volume table */
        { "VOL_DEVICE_COLUMN",                            "Dispositivo de Volume" },
        /* The table column header for volume table */
        { "VOL_DG_COLUMN",                              "Grupo de Discos" },
        /* The table column header for volume table */
        { "VOL_STATE_COLUMN",                          "Estado" },
        /* The table column header for volume table */
        { "VOL_USAGE_COLUMN",                           "Uso" },
        /* The table column header for volume table */
        { "VOL_MOUNT_POINT_COLUMN",                    "Ponto de Montagem" },
        /* The table column header for volume table */
        { "ACTIVE_MOUNT_POINT_COLUMN",                   "Ponto de Montagem Ativo" },
        /* The table column header for volume table */
        { "ALL_MOUNT_POINT_COLUMN",                   "Todos os Pontos de Montagem" },
        /* The table column header for volume table */
        { "VOL_SIZE_COLUMN",                   "Tamanho (GB)" },
        /* Volume Dialog Name heading */
        { "VOLUME_NAME",                   "Nome do Volume" },

        /* The Volume top level tab information */
        { "VOL_PAGE_INFO",
"Os volumes do ASM s\u00E3o geralmente formatados com o ACFS (Sistema de Arquivos do Cluster do ASM). O ACFS pode ser usado para armazenar " +
                                                            "arquivos como Execut\u00E1veis, arquivos do Oracle Diagnostic, arquivos de configura\u00E7\u00E3o de Aplica\u00E7\u00F5es etc. Para criar um " +
                                                            "Sistema de Arquivos de Cluster de ASM \u00E9 necess\u00E1rio primeiro criar um Volume do ASM." },
        /* The Volume table information */
        { "VOL_TABLE_INFO",
"Dica: Para executar opera\u00E7\u00F5es em um volume, clique com o bot\u00E3o direito do mouse na linha."  },
        /* The message for create volume when no diskgroup with right ASM compatibility */
        { "CREATE_VOLUME_NO_DG",
"Nenhum Grupo de Discos com compatibilidade ASM 11.2 ou superior foi encontrado. Defina o atributo " +
                                                            "de compatibilidade do ASM como 11.2 ou superior para o grupo de discos no qual voc\u00EA deseja criar um volume " + 
                                                            "e tente novamente." },
        /* The Enable All button on Volume top level tab */
        { "VOL_ENABLEALL_BUTTON",                    "Ativar Tudo" },
        /* The Disable All button on Volume top level tab */
        { "VOL_DISABLEALL_BUTTON",                    "Desativar Tudo" },
        /* Delete dialog title */
        { "DELETE_CONFIRM_TITLE",                        "Confirmar Exclus\u00E3o" },
        /* Delete dialog msg */
        { "DELETE_VOLUME_CONFIRM_MESSAGE",                   "Realmente deseja excluir o volume?" },
        /* Menu item label when Volume tab is active */
        { "MENU_ENABLE",                                 "Ativar" },
        /* Menu item label when Volume tab is active */
        { "MENU_DISABLE",                               "Desativar" },
        /* Menu item label when Volume tab is active */
        { "MENU_RESIZE",                               "Redimensionar" },
        /* Menu item label when Volume tab is active */
        { "MENU_DELETE",                                 "Excluir" },
        /* Unknown state */
        { "UNKNOWN",                               "Desconhecido" },

        /* Creating volume title */
        { "CREATING_VOLUME_TITLE",                   "Volume: Cria\u00E7\u00E3o" },
        /* Creating volume msg, with the name of the volume */
        { "CREATING_VOLUME",                         "Criando Volume {0} ..." },
        /* Enable all volumes title */
        { "ENABLING_ALL_VOLUMES_TITLE",              "Volumes: Ativar Tudo" },
        /* Enable all volumes msg */
        { "ENABLING_ALL_VOLUMES",                    "Ativando todos os Volumes..." },
        /* Enabling volumes title */
        { "ENABLING_VOLUME_TITLE",                   "Volume: Ativar" },
        /* Enable the volumes msg, with the name of the volume */
        { "ENABLING_VOLUME",                         "Ativando Volume {0} ..." },
        /* Disable all volumes title */
        { "DISABLING_ALL_VOLUMES_TITLE",              "Volumes: Desativar Tudo" },
        /* Disable all volumes msg */
        { "DISABLING_ALL_VOLUMES",                    "Desativando todos os Volumes..." },
        /* Disabling volumes title */
        { "DISABLING_VOLUME_TITLE",                   "Volume: Desativar" },
        /* Disable the volume msg, with the name of the volume */
        { "DISABLING_VOLUME",                         "Desativando Volume {0} ..." },
        /* Resizing volume title */
        { "RESIZING_VOLUME_TITLE",                   "Volume: Redimensionar" },
        /* Resize the volume msg, with the name of the volume */
        { "RESIZING_VOLUME",                         "Redimensionando Volume {0} ..." },
        /* Deleting volume title */
        { "DELETING_VOLUME_TITLE",                   "Volume: Excluir" },
        /* Delete the volume msg, with the name of the volume */
        { "DELETING_VOLUME",                         "Excluindo Volume {0}..." },
        /* Create Volume choice selection for T bytes */
        { "CREATE_VOLUME_TB",                           "T Bytes" },
        /* Create Volume choice selection for G bytes */
        { "CREATE_VOLUME_GB",                           "G Bytes" },
        /* Create Volume choice selection for M bytes */
        { "CREATE_VOLUME_MB",                           "M Bytes" },
        /* Create Volume choice selection for kbytes */
        { "CREATE_VOLUME_KB",                           "KBytes" },
        /* Create Volume redundancy choice selection */
        { "CREATE_VOLUME_INHERIT",                      "Herdar do Grupo de Discos" },
        /* Text on button to set advanced */
        { "CREATE_VOLUME_SHOW_ADV_OPTIONS",                 "Mostrar Op\u00E7\u00F5es Avan\u00E7adas" },
        /* Text on button to unset advanced */
        { "CREATE_VOLUME_HIDE_ADV_OPTIONS",                 "Ocultar Op\u00E7\u00F5es Avan\u00E7adas" },
        /* Tip for the list of diskgroups with the right ASM compatibility */
        { "CREATE_VOLUME_DG_ASM_COMPATIBILITY_HINT",    "Os Grupos de Discos com Compatibilidade de ASM definida como 11.2" },
        /* Resize Volume info message */
        { "RESIZE_VOLUME_INFO",                         "Aumentar o volume requer que o grupo de discos tenha espa\u00E7o livre utiliz\u00E1vel suficiente, levando o " +
                                              "n\u00EDvel de redund\u00E2ncia em considera\u00E7\u00E3o. Reduzir o tamanho do volume libera espa\u00E7o para o grupo de discos." },
        /* Diskgroup free space label */
        { "DISKGROUP_FREE_SPACE",    "Espa\u00E7o Livre do Grupo de Discos (GB)" },
        /* Diskgroup usable space label */
        { "DISKGROUP_USABLE_SPACE",    "Espa\u00E7o em Grupo de Discos Utiliz\u00E1vel (GB)" },
        /* Resize Volume warning message */
        { "RESIZE_VOLUME_WARNING",      "Este volume \u00E9 usado por um Sistema de Arquivos de Cluster ASM. \u00C9 muito recomendado que voc\u00EA " +
                                                            "redimensione o sistema de arquivos, em vez do volume. Clique em SIM para continuar, redimensionando este volume ou " +
                                                            "em N\u00C3O para abortar esta opera\u00E7\u00E3o." },
        /* Volumes Table mount point column */
        { "REGISTERED_MOUNT_POINT_COLUMN",  "Ponto de Montagem Registrado" },
        /* The OFS top level tab information */
        { "OFS_PAGE_INFO",
"O ACFS (Sistema de Arquivos do Cluster do ASM) pode ser usado para armazenar arquivos como Execut\u00E1veis, arquivos do Oracle Diagnostic, " +
                                                        "arquivos de configura\u00E7\u00E3o de Aplica\u00E7\u00F5es etc. Para criar o ACFS, \u00E9 necess\u00E1rio primeiro criar um Volume do ASM." },
        /* The OFS table information */
        { "OFS_TABLE_TIP",
"Dica: A tabela mostra os sistemas de arquivo montados e desmontados. Para os sistemas de arquivo desmontados, o \u00FAltimo ponto de montagem conhecido \u00E9 mostrado. " +
            "Para executar opera\u00E7\u00F5es em um Sistema de Arquivos de Cluster ASM, clique com o bot\u00E3o direito do mouse na linha."  },
        /* The OFS table information */
        { "OFS_TABLE_NOTE_LINUX", "Dica: Alguns comandos ACFS podem ser executados como usu\u00E1rio privilegiado/raiz somente. Se voc\u00EA escolher qualquer uma dessas opera\u00E7\u00F5es, " +
                    "o ASMCA gerar\u00E1 o comando que poder\u00E1, em seguida, ser executado como usu\u00E1rio privilegiado/raiz manualmente."  },
        /* Create OFS when no DGs detected */
        { "CREATE_ACFS_NO_DG",
"Nenhum Grupo de Discos com compatibilidade ASM 11.2 ou superior foi encontrado. Defina o atributo " +
                                                            "de compatibilidade do ASM como 11.2 ou superior para o grupo de discos no qual voc\u00EA deseja criar um ACFS " + 
                                                            "e tente novamente." },
        /* Mount All Volume Tip the tooltip of Mount All ACFSs */
        { "MOUNTALL_ACFS_TIP",                    "Montar Todos os ACFSs" },
         /* DisMount All Volume Tip the tooltip of DisMount All ACFSs */
        { "DISMOUNTALL_ACFS_TIP",                    "Desmontar Todos os ACFSs" },
        /* Security and Encryption all tool tip */
        { "ACFS_BUTTON_TIP",                "Configurar a Seguran\u00E7a e Criptografia" },   
        /* Security tool tip */
        { "ACFS_SEC_TIP",                "Configurar Seguran\u00E7a" },    
        /* Encryption tool tip */
        { "ACFS_ENCR_TIP",                "Configurar Criptografia" },    
        /* Menu item label when Volume tab is active to show the mount command. */
        { "MENU_SHOW_MOUNT_COMMAND",                             "Comando Mostrar Montagem" },
        /* Menu item label when Volume tab is active to show the dismount command. */
        { "MENU_SHOW_DISMOUNT_COMMAND",                          "Comando Mostrar Desmontagem" },
        /* Menu item label for 'Register Mountpoint' when Volume tab is active. */
        { "MENU_REGISTER_MOUNTPOINT",                           "Registrar Ponto de Montagem" },
        /* Menu item label for 'Un-register Mountpoint' when Volume tab is active. */
        { "MENU_UNREGISTER_MOUNTPOINT",                         "Cancelar Registro do Ponto de Montagem" },
            
        /* Create OFS title */
        { "CREATING_OFS_TITLE",                            "Sistema de Arquivos do Cluster ASM: Cria\u00E7\u00E3o" },
        /* Create OFS msg */
        { "CREATING_OFS",                                 "Criando Sistema de Arquivos de Cluster do ASM em {0} ..." },
        /* Mount OFS title */
        { "MOUNTING_OFS_TITLE",                            "Sistema de Arquivos de Cluster de ASM: Montagem" },
        /* Mount OFS msg */
        { "MOUNTING_OFS",                                 "Montando Sistema de Arquivos de Cluster de ASM {0} ..." },
        /* Dismount OFS title */
        { "DISMOUNTING_OFS_TITLE",                            "Sistema de Arquivos do Cluster de ASM: Desmontar" },
        /* Dismount OFS msg */
        { "DISMOUNTING_OFS",                                 "Desmontando Sistema de Arquivos de Cluster de ASM {0} ..." },
        /* Mount all OFSs title */
        { "MOUNTINGALL_OFSS_TITLE",                         "Sistema de Arquivos do Cluster de ASM: Montar Todos" },
        /* Mount all OFSs msg */
        { "MOUNTINGALL_OFSS",                               "Montando Todos os Sistemas de Arquivos do Cluster de ASM ..." },
        /* Dismount all OFSs title */
        { "DISMOUNTINGALL_OFSS_TITLE",                         "Sistema de Arquivos do Cluster de ASM: Desmontar Todos" },
        /* Dismount all OFSs msg */
        { "DISMOUNTINGALL_OFSS",                               "Desmontando Todos os Sistemas de Arquivos do Cluster de ASM ..." },
        /* Resize OFS title */
        { "RESIZING_OFS_TITLE",                                 "Sistema de Arquivos do Cluster: Redimensionar" },
        /* Resize OFS msg */
        { "RESIZING_OFS",                                  "Redimensionando o Sistema de Arquivos do Cluster do ASM {0}..." },
            
        /* Delete OFS title */
        { "DELETING_OFS_TITLE",                        "Sistema de Arquivos de Cluster do ASM: Exclus\u00E3o" },
        /* Delete OFS msg */
        { "DELETING_OFS",                              "Excluindo o Sistema de Arquivos do Cluster do ASM {0}..." },
        /* Register mountpoint title */
        { "REGISTERING_MOUNTPOINT_TITLE",              "Ponto de Montagem: Registrar" },
        /* Register mountpoint msg */
        { "REGISTERING_MOUNTPOINT",                              "Registrando <{0},{1}> ..." },
        /* Unregister mountpoint title */
        { "UNREGISTERING_MOUNTPOINT_TITLE",              "Ponto de Montagem: Remover Registro" },
        /* Unregister mountpoint msg */
        { "UNREGISTERING_MOUNTPOINT",                              "Cancelando o Registro <{0},{1}> ..." },

        /* Root user must run the mount command message */
        { "MOUNT_AS_ROOT_INFO",
"Para montar o Sistema de Arquivos do Cluster de ASM, execute o comando de montagem gerado abaixo como usu\u00E1rio privilegiado/raiz diretamente no prompt de comando do host."  },
        /* Root user must run the dismount command message */
        { "DISMOUNT_AS_ROOT_INFO",
"Para desmontar o Sistema de Arquivos do Cluster de ASM, execute o comando de desmontagem gerado abaixo como usu\u00E1rio privilegiado/raiz " + 
            "diretamente no prompt de comando do host."  },
        /* Root user must run the mount all command message */
        { "MOUNTALL_AS_ROOT_INFO",
"Para montar todos os Sistemas de Arquivos do Cluster de ASM que est\u00E3o registrados no registro de montagem, execute o comando montar tudo gerado abaixo como " + 
            "usu\u00E1rio privilegiado/raiz diretamente no prompt de comando do host."  },
        /* Root user must run the dismount all command message */
        { "DISMOUNTALL_AS_ROOT_INFO",
"Para desmontar todos os Sistemas de Arquivos do Cluster de ASM, execute o comando desmontar tudo gerado abaixo como " +
            "usu\u00E1rio privilegiado/raiz diretamente no prompt de comando do host."  },
        /* OFS Creation panel information message */
        { "CREATE_OFS_PAGE_INFO",
"A cria\u00E7\u00E3o do Sistema de Arquivos de Cluster do ASM cria a estrutura no disco. O sistema de arquivo precisa ser montado antes dele " + 
                                                                  "estar dispon\u00EDvel para uso."  },   
        /* OFS Creation panel information message */
        { "CREATE_OFS_VOLUME_DEVICE_INFO",
"Dica: Escolha um dispositivo de volume existente ou crie um novo volume, escolhendo Criar Volume na lista drop-down." },        
        /* Label for OFS Creation panel mount point selection when user wants to mount */
        { "REGISTER_MOUNTPOINT_INFO_SI",
"Especifique um ponto de montagem, se voc\u00EA quiser montar o sistema de arquivos." },        
        /* Label for OFS Creation panel mount point selection when user wants to mount on RAC */
        { "REGISTER_MOUNTPOINT_INFO_RAC",
"Registrar o Ponto de Montagem no Sistema de Arquivos do Cluster do ASM permitir\u00E1 que o sistema de arquivos seja " + 
                                                                                    "montado automaticamente em todos os n\u00F3s." },
        /* OFS Creation panel information message */
        { "CREATE_OFS_EMPTY_VOLUME_DEVICE_INFO",
"Dica: Nenhum dispositivos de volume adequado do ACFS encontrado. Crie um novo volume escolhendo Criar Volume na lista drop-down." },        
        /* Resize OFS panel information message */
        { "RESIZE_OFS_PAGE_INFO",
            "O redimensionamento de um Sistema de Arquivos de Cluster ASM tamb\u00E9m redimensiona o volume de ASM no qual ele reside. " +
            "Aumentar o tamanho do sistema de arquivos requer que o grupo de discos tenha espa\u00E7o livre suficiente. " +
            "Diminuir o tamanho do sistema de arquivos libera espa\u00E7o no grupo de discos."  },
        /* Mount OFS panel information message */
        { "MOUNT_OFS_PAGE_INFO_UNIX",
"Um Sistema de Arquivos do Cluster do ASM deve ser montado antes dele ser usado. O comando de montagem pode ser executado como usu\u00E1rio privilegiado/raiz somente. " +
            "Clicar no bot\u00E3o \"Gerar Comando\" ir\u00E1 gerar o comando de montagem que pode ser executado como usu\u00E1rio privilegiado/raiz manualmente." },

        /* Mount OFS panel information message */
        { "MOUNT_OFS_PAGE_INFO_WINDOWS",
"Um Sistema de Arquivos de Cluster de ASM deve ser montado para que possa ser usado."  },
            
        /* OFS volume device column header */
        { "OFS_VOL_DEVICE_COLUMN",
"Dispositivo de Volume do Sistema de Arquivos do Cluster ASM"  },
            
        /* Column text for label "Last Known Mount Point" used in table panels  */
        { "LAST_KNOWN_MOUNTPOINT_COLUMN",
"\u00DAltimo Ponto de Montagem Conhecido"  },
            
        { "MOUNT_POINT_INFO",
"O Ponto de Montagem \u00E9 o diret\u00F3rio no qual este Sistema de Arquivos de Cluster ASM \u00E9 montado. " +
            "Este diret\u00F3rio (o caminho de todo o diret\u00F3rio) j\u00E1 deve existir no sistema de arquivos do host."  },
            
        { "REGISTER_OFS_MOUNTPOINT",
"Registrar Ponto de Montagem do Sistema de Arquivos do Cluster ASM"  },
            
        /* Label text on button to Show the Mount/Dismount Command */
        { "SHOW_COMMAND",
                                                            "Mostrar Comando"  },
            
        /* Label text on button to Generate the Mount/Dismount Command */
        { "GENERATE_COMMAND",
                                                            "Gerar Comando"  },
            
        /* Mount Point creation title */
        { "CREATE_MOUNT_POINT_TITLE",
                                                            "Criar Ponto de Montagem"  },
            
        /* The Message for invalid mountpoint */
        { "MOUNT_POINT_DOES_NOT_EXIST",
"O ponto de montagem {0} especificado n\u00E3o existe. Escolha outro ponto de montagem."  },
            
        /* The Message for non-empty mountpoint */
        { "MOUNT_POINT_NOT_EMPTY",
"O ponto de montagem {0} especificado n\u00E3o est\u00E1 vazio. Escolha outro ponto de montagem."  },

        /* The Message for registered mountpoint. */
        { "MOUNTPOINT_DIFFER_REGISTRY",
            "O ponto de montagem especificado {0} \u00E9 diferente " +
            "do ponto de montagem {1} registrado para este dispositivo de volume no registro de montagem. A entrada do registro de montagem n\u00E3o " +
            "ser\u00E1 alterada como parte da opera\u00E7\u00E3o de montagem. Tem certeza de que deseja continuar?" },

        /* Name cell text used in table panels  */
        { "NAME",                        "Nome" },        
        /* Group Name cell text used in table panels  */
        { "GROUP_NAME",                        "Nome do Grupo" },       
        /* Redundancy cell text used in table panels  */
        { "REDUNDANCY",                        "Redund\u00E2ncia" },        
        /* Size cell text used in table panels  */
        { "SIZE",                        "Tamanho" },        
        /* HIGH cell text used in table panels  */
        { "HIGH",                        "Alto" },        
        /* NORMAL cell text used in table panels  */
        { "NORMAL",                        "Normal" },        
        /* EXTERNAL cell text used in table panels  */
        { "EXTERNAL",                        "Externo" },        
        /* NONE cell text used in table panels  */
        { "EXTERNAL_NONE",                        "Externo (Nenhum)" },        
        /* MIRROR cell text used in table panels  */
        { "MIRROR",                        "Espelho" },        
        /* UNPROTECTED cell text used in table panels  */
        { "UNPROTECTED",                        "N\u00E3o protegido" },        
        /* STRIPING cell text used in table panels  */
        { "STRIPING",                        "Dividindo" },        
        /* Stripe width text used in table panels  */
        { "STRIPE_WIDTH",                        "Largura de Stripe" },        
        /* Stripe columns text used in table panels  */
        { "STRIPE_COLUMNS",                        "Colunas de Stripe" },        
        /* AVAILABILITY text used in table panels  */
        { "AVAILABILITY",                        "Disponibilidade" },        
        /* The AUTO label */
        { "AUTO",                                "Autom\u00E1tico" },        
        /* The USED label */
        { "USED",                                "% Usado" },        
        /* The BROWSE label used in table panels   */
        { "BROWSE",                                "Procurar" },        
        /* The Warning label used in table panels */
        { "WARNING",                                 "Advert\u00EAncia" },
        /* The NONE text in general */
        { "NONE",                                 "Nenhum" },
        /* The YES text in general */
        { "YES",                                 "Sim" },
        /* The NO text in general */
        { "NO",                                 "N\u00E3o" },
        /* The OK text in general */
        { "OK",                                 "OK" },
        /* The Save text in general */
        { "SAVE",                                "Salvar" },
        /* The Cancel text in general */
        { "CANCEL",                                "Cancelar" },
        /* The Help text in general */
        { "HELP",                                "Ajuda" },
        /* The Exit text in general */
        { "EXIT",                                  "Sair" },
        /* The Close text in general */
        { "CLOSE",                                  "Fechar" },
        /* The 'Validation Error' label in general */
        { "VALIDATION_ERROR", "Erro de Valida\u00E7\u00E3o" },
        /* The format of an invalid value supplied by the user. */
        { "INVALID_VALUE",  "Valor Inv\u00E1lido especificado para {0}."},
        /* An indication that a value for the text field {0} cannot be empty. */
        { "NULL_VALUE",     "{0} n\u00E3o pode ficar vazio."},

        /* The label for the command text area on the ACMS Create OFS panel. */
        { "CREATE_OFS_COMMAND",        "Comando Criar ACFS" },
        /* The label for the command text area on the Mount Point Registry panel. */
        { "REGISTER_MOUNTPOINT_COMMAND",        "Registrar Comando do Ponto de Montagem" },

        /* The label for the option for the lower volume table row 
         */
        { "MENU_MOUNT_LOCAL",                 "Montar no N\u00F3 Local" },         
        /* The label for the option for the lower volume table row 
         */
        { "MENU_DISMOUNT_LOCAL",                       "Desmontar no N\u00F3 Local" },        
        /* The label for the option for the volume table row 
         */
        { "MENU_MOUNT_ALLNODES",                 "Montar em Todos os N\u00F3s" },         
        /* The label for the option for the volume table row 
         */
        { "MENU_DISMOUNT_ALLNODES",                       "Desmontar em Todos os N\u00F3s" },    
        
        /* The label for the option for the lower volume table row 
         */
        { "MENU_ENABLE_LOCAL",                 "Ativar no N\u00F3 Local" },         
        /* The label for the option for the lower volume table row 
         */
        { "MENU_DISABLE_LOCAL",                       "Desativar no N\u00F3 Local" },        
        /* The label for the option for the volume table row 
         */
        { "MENU_ENABLE_ALLNODES",                 "Ativar em Todos os N\u00F3s" },         
        /* The label for the option for the volume table row 
         */
        { "MENU_DISABLE_ALLNODES",                       "Desativar em Todos os N\u00F3s" },
        
        
        /* Title for ASM Instance Details dialog */
        { "ASM_INSTANCE_DETAILS_TITLE",              "Detalhes da inst\u00E2ncia ASM" },        
        /* Label for ASM Instance Details Button */
        { "ASM_INSTANCE_DETAILS_BUTTON",              "Detalhes de ASM" }, 
        /* Info Message to mention that the ASM in Cluster is configured */
        {"CLUSTER_ASM_MESSAGE",                               "ASM em todo cluster \u00E9 configurado." },
        /* Label for ASM Instance operation */
        { "ASM_INSTANCE_OPERATION",              "Opera\u00E7\u00E3o de ASM" },
        /* Info Message to mention about ASM Instance details */
        { "ASM_INSTANCES_INFO",
"Para opera\u00E7\u00F5es relacionadas aos Volumes e aos ACFS (Sistema de Arquivos do Cluster do ASM), o driver " +
            "ADVM (Gerenciador de Volumes Din\u00E2micos do ASM) deve ser carregado em todos os n\u00F3s do cluster."},
        /* Label for ASM Instance Details Instance name */
        { "ASM_INSTANCE_NAME",              "Nome da Inst\u00E2ncia" },
        /* ADVM Message for Volume/ACFS */
        { "ADVM_NOTE",     "Observa\u00E7\u00E3o: Para opera\u00E7\u00F5es relativas a Volumes/ACFS, o driver do ADVM deve ser carregado em todos os n\u00F3s."},
        /* Label for ASM Instance Details Instance status*/
        { "ASM_INSTANCE_STATUS",              "Status" },

        /* Label for ASM Instance Details Instance Driver status*/
        { "ASM_DRIVER_STATUS",              "Status do Driver do ADVM" },
        /* Label for ASM Instance Details Node name*/
        { "ASM_NODE_NAME",              "N\u00F3" },

        /* ASM Password dialog title */
        { "ASM_PASSWORD_DIALOG_TITLE",                    "Senha do ASM" },
        /* Message to prompt for the SYS password */
        { "ASM_PASSWORD_DIALOG_MESSAGE",                    "Especifique a senha de SYS para o ASM" },
        /* Label for the ASM password field */    
        { "ASM_PASSWORD_DIALOG_LABEL",            "Informe a senha do ASM:" }, 
        
        /* Label for ASM Instance Status Up */
        { "ASM_INSTANCE_STATUS_UP",              "Ativado" },
        /* Label for ASM Instance Status Down */
        { "ASM_INSTANCE_STATUS_DOWN",              "Desativado" },
        /* Info Message to mention about ASM Instance */
        { "ASM_INSTANCE_TABLE_INFO",
            "Inst\u00E2ncias ASM" },
        /* Info Message to mention about ASM Instance details */
        { "ASM_INSTANCES_NOTE", 
"Dica: Para executar opera\u00E7\u00F5es em uma inst\u00E2ncia ASM, clique com o bot\u00E3o direito do mouse na linha."  },
        /* Tool Tip for ASM Instance tab */
        { "ASM_INSTANCES_PAGE_TITLE", 
                                                        "Inst\u00E2ncias ASM" },
        /* Label for ASM Instance Start Menu option */
        { "ASM_INSTANCE_START",              "Iniciar Inst\u00E2ncia" },
        /* Label for ASM Instance Starting message */
        { "ASM_INSTANCE_STARTING",              "Iniciando a Inst\u00E2ncia ASM no n\u00F3 {0}" },
        /* Title for ASM Instance Starting dialog */
        { "ASM_INSTANCE_START_TITLE",              "Configurar ASM: Iniciar Inst\u00E2ncia" },
        /* Message to prompt the start of the local instance */
        { "CONFIRM_STARTUP_MESSAGE_RAC",
"O ASMCA detectou o Cluster ASM, mas a inst\u00E2ncia do ASM local com SID \"{0}\" n\u00E3o est\u00E1 em execu\u00E7\u00E3o. Esta inst\u00E2ncia precisa " +
            "estar em execu\u00E7\u00E3o para que o ASMCA configure-a. Deseja inicializ\u00E1-la agora?"},
            
        /* Root user must run the mount all command message on RAC */
        { "MOUNTALL_AS_ROOT_INFO_RAC",
"Para montar todos os Sistemas de Arquivo de Cluster do ASM que est\u00E3o registrados no registro de montagem, execute o comando gerado abaixo como " +
            "usu\u00E1rio privilegiado/raiz nos seguintes n\u00F3s: \n\n\"{0}\"\n"  },
        /* Root user must run the dismount all command message on RAC */
        { "DISMOUNTALL_AS_ROOT_INFO_RAC",
"Para desmontar todos os Sistemas de Arquivo de Cluster do ASM, execute o comando gerado abaixo como " +
            "usu\u00E1rio privilegiado/raiz nos seguintes n\u00F3s: \n\n\"{0}\"\n"  },
        /* Root user must run the dismount command message on RAC */
        { "DISMOUNT_AS_ROOT_INFO_RAC",
"Para desmontar o Sistema de Arquivo de Cluster do ASM, execute o comando gerado abaixo como " +
            "usu\u00E1rio privilegiado/raiz nos seguintes n\u00F3s: \n\n\"{0}\"\n"  },
        /* Root user must run the mount command message on RAC */
        { "MOUNT_AS_ROOT_INFO_RAC",
"Para montar o Sistema de Arquivo de Cluster do ASM, execute o comando gerado abaixo como " +
            "usu\u00E1rio privilegiado/raiz nos seguintes n\u00F3s: \n\n\"{0}\"\n"  },
        /* Error Message */
        { "REMOTE_DISMOUNT_FAILED_RAC",            "Falha ao desmontar o grupo de discos no n\u00F3 remoto" },
        /* Menu item label*/
        { "SERVICED_DATABASES_INSTANCE_RAC_MENU",  "Exibir Bancos de Dados Conectados"},
        /* Title of Serviced Database for ASM instance */
        { "SERVICED_DATABASES_INSTANCE_RAC_TITLE",
            "As Inst\u00E2ncias do Banco de Dados conectadas \u00E0 inst\u00E2ncia ASM no n\u00F3 \"{0}\""},
        /* Help text */
        { "SERVICED_DATABASES_INSTANCE_RAC_INFO",
"A tabela lista as inst\u00E2ncias do banco de dados conectadas \u00E0 inst\u00E2ncia ASM no n\u00F3 \"{0}\"."},
        /* Error Message */
        { "SERVICED_DATABASES_INSTANCE_RAC_ERROR",
            "N\u00E3o h\u00E1 inst\u00E2ncias do banco de dados conectadas \u00E0 inst\u00E2ncia ASM no n\u00F3s \"{0}\"."},
        /* Menu item label */
        { "SERVICED_DATABASES_DISKGROUP_RAC_MENU",  "Exibir Bancos de Dados Atendidos"},
        /* Title of Serviced Database for Diskgroup */
        { "SERVICED_DATABASES_DISKGROUP_RAC_TITLE",
"As Inst\u00E2ncias do Banco de Dados atendidas pelo grupo de discos \"{0}\""},
        /* Help text */
        { "SERVICED_DATABASES_DISKGROUP_RAC_INFO",
"A tabela lista as inst\u00E2ncias do banco de dados atendidas pelo grupo de discos \"{0}\" no momento."},
        /* Error Message */
        { "SERVICED_DATABASES_DISKGROUP_RAC_ERROR",
            "N\u00E3o h\u00E1 inst\u00E2ncias do banco de dados atendidas pelo grupo de discos  \"{0}\" no momento."},
        /* Menu item label for diskgroup */
        { "CLUSTER_STATUS_DISKGROUP_RAC_MENU",  "Exibir Detalhes do Status"},
        /* Title of Cluster Status Dialog */
        { "CLUSTER_STATUS_DISKGROUP_RAC_TITLE", "Detalhes do grupo de discos {0}"},
        /* Title of Cluster Status Dialog Help */
        { "CLUSTER_STATUS_DISKGROUP_RAC_INFO",
"A tabela lista o status de montagem do grupo de discos \"{0}\" em todos os n\u00F3s do cluster."},
        /* Error Message */
        { "CLUSTER_STATUS_DISKGROUP_RAC_ERROR",
            "N\u00E3o \u00E9 poss\u00EDvel recuperar o status de montagem do grupo de discos \"{0}\"."},
        /* Menu item label */
        { "CLUSTER_STATUS_VOLUME_RAC_MENU",  "Exibir Detalhes do Status"},
        /* Title of Cluster Status Dialog */
        { "CLUSTER_STATUS_VOLUME_RAC_TITLE", "Detalhes do volume {0}"},
        /* Title of Cluster Status Dialog Help */
        { "CLUSTER_STATUS_VOLUME_RAC_INFO",
"A tabela lista o estado do volume \"{0}\" em todos os n\u00F3s do cluster."},
        /* Error Message */
        { "CLUSTER_STATUS_VOLUME_RAC_ERROR",
            "N\u00E3o \u00E9 poss\u00EDvel recuperar o estado do volume \"{0}\"."},
        /* Menu item label */
        { "CLUSTER_STATUS_OFS_RAC_MENU",  "Exibir Detalhes do Status"},
        /* Title of Cluster Status Dialog */
        { "CLUSTER_STATUS_OFS_RAC_TITLE", "Detalhes do Sistema de Arquivos do Cluster do ASM {0}"},
        /* Title of Cluster Status Dialog Help */
        { "CLUSTER_STATUS_OFS_RAC_INFO",
            "A tabela lista o status de montagem do Sistema de Arquivo do Cluster ASM   \"{0}\" em todos os n\u00F3s do cluster."},
        /* Error Message */
        { "CLUSTER_STATUS_OFS_RAC_ERROR",
            "N\u00E3o \u00E9 poss\u00EDvel recuperar o status de montagem do Sistema de Arquivos de Cluster do ASM \"{0}\"."},
        /* Please wait Title resource */
        { "SERVICED_DATABASES_DISKGROUP_WAIT_TITLE",                    "Bancos de Dados Atendidos" },
        /* Please wait Description resource */
        { "SERVICED_DATABASES_DISKGROUP_WAIT_DESCRIPTION",              "Recuperando informa\u00E7\u00F5es do banco de dados atendido." },
        /* Table Header Title resource (Database Name) */
        { "SERVICED_DATABASES_DISKGROUP_HEADER1",                       "Nome do Banco de Dados" },
        /* Table Header Title resource (Nodes) */
        { "SERVICED_DATABASES_DISKGROUP_HEADER2",                       "N\u00F3s" },
        /* Table Header Title resource (Database Instances) */
        { "SERVICED_DATABASES_DISKGROUP_HEADER3",                       "Inst\u00E2ncias do Banco de Dados" },
        /* Table Header Title resource (Database Size) */
        { "SERVICED_DATABASES_DISKGROUP_HEADER4",                       "Tamanho do Banco de Dados (GB)" },
        /* Table Header Title resource (Database Oracle Home) */
        { "SERVICED_DATABASES_DISKGROUP_HEADER5",                       "Oracle Home do Banco de Dados" },
        /* PleaseWait Dialog Title for Diskgroup Cluster Status */
        { "CLUSTER_STATUS_DISKGROUP_WAIT_TITLE",                    "Detalhes do status do Grupo de Discos" },
        /* PleaseWait Dialog Description for Diskgroup Cluster Status */
        { "CLUSTER_STATUS_DISKGROUP_WAIT_DESCRIPTION",              "Recuperando informa\u00E7\u00F5es de status do Grupo de Discos.." },
        /* Table Header Title resource (ASM Instance Name) */
        { "CLUSTER_STATUS_DISKGROUP_HEADER1",                       "Nome da Inst\u00E2ncia do ASM" },
        /* Table Header Title resource (Node) */
        { "CLUSTER_STATUS_DISKGROUP_HEADER2",                       "N\u00F3" },
        /* Table Header Title resource (Status) */
        { "CLUSTER_STATUS_DISKGROUP_HEADER3",                       "Status do Grupo de Discos" },
        /* PleaseWait Dialog Title for Volume Cluster Status */
        { "CLUSTER_STATUS_VOLUME_WAIT_TITLE",                    "Detalhes do estado do volume" },
        /* PleaseWait Dialog Description for Volume Cluster Status */
        { "CLUSTER_STATUS_VOLUME_WAIT_DESCRIPTION",              "Recuperando informa\u00E7\u00F5es de status do volume." },
        /* Table Header Title resource (ASM Instance Name) */
        { "CLUSTER_STATUS_VOLUME_HEADER1",                       "Nome da Inst\u00E2ncia do ASM" },
        /* Table Header Title resource (Node) */
        { "CLUSTER_STATUS_VOLUME_HEADER2",                       "N\u00F3" },
        /* Table Header Title resource (Status) */
        { "CLUSTER_STATUS_VOLUME_HEADER3",                       "Estado do Volume" },
        
        /* PleaseWait Dialog Title for OFS Cluster Status */
        { "CLUSTER_STATUS_OFS_WAIT_TITLE",                    "Detalhes do Sistema de Arquivos do Cluster ASM" },
        /* PleaseWait Dialog Description for OFS Cluster Status */
        { "CLUSTER_STATUS_OFS_WAIT_DESCRIPTION",              "Recuperando informa\u00E7\u00F5es de status do Sistema de Arquivos do Cluster ASM." },
        /* Table Header Title resource (ASM Instance Name) */
        { "CLUSTER_STATUS_OFS_HEADER1",                       "Nome da Inst\u00E2ncia do ASM" },
        /* Table Header Title resource (Node) */
        { "CLUSTER_STATUS_OFS_HEADER2",                       "N\u00F3" },
        /* Table Header Title resource (Status) */
        { "CLUSTER_STATUS_OFS_HEADER3",                       "Status do Sistema de Arquivos do Cluster ASM" },
        
        /* Message shown for usm driver */
        { "NO_USM_DRIVER",
"A guia Volume est\u00E1 desativada, pois n\u00E3o h\u00E1 drivers de USM iniciados. Instale e inicie os drivers de USM em todos " +
                                                            "os n\u00F3s para ativar as opera\u00E7\u00F5es relacionadas do Volume."},
                
        /* Mount Diskgroup Confirmaton text */
        { "MOUNTALL_DG_RAC_CONFIRM_MESSAGE",               "A opera\u00E7\u00E3o \"Montar Tudo\" montar\u00E1 todos os grupos de discos em todos os n\u00F3s. Deseja realmente montar todos " +
                                                                "os Grupos de Discos?" },
        /* Dismount All Diskgroup confirmation */
        { "DISMOUNTALL_DG_RAC_CONFIRM_MESSAGE",             "A opera\u00E7\u00E3o \"Desmontar Tudo\" desmontar\u00E1 todos " +
                                                                    "os grupos de discos em todos os n\u00F3s. Deseja realmente desmontar todos os Grupos de Discos?" },

        /* Menu item label*/
        { "ASM_INSTANCE_STOP",              "Interromper Inst\u00E2ncia" },
        /* Label for ASM Instance Stopping message */
        { "ASM_INSTANCE_STOPPING",              "Interrompendo a Inst\u00E2ncia ASM no n\u00F3 {0}" },
        /* Title for ASM Instance Stopping dialog */
        { "ASM_INSTANCE_STOP_TITLE",              "Configurar ASM: Interromper Inst\u00E2ncia" },
        /* Message for error in stopping an ASM instance */
        { "ASM_INSTANCE_STOP_ERROR",              "Falha ao interromper a inst\u00E2ncia ASM no n\u00F3 {0} com a seguinte mensagem: \n\n{1}" },
        /* Confirmation message for stopping an ASM instance */
        { "ASM_INSTANCE_STOP_CONFIRM",              "Tem certeza de que deseja interromper a inst\u00E2ncia ASM em execu\u00E7\u00E3o no n\u00F3 {0}?" },
        /* Create button label */
        { "ACFS_CREATE",                              "Criar" },
        /* Menu Item */
        { "ACFS_MOUNT_ALL_COMMAND_LINUX",            "Comando Mostrar Montagem de Todos" },
        /* Menu Item */
        { "ACFS_DISMOUNT_ALL_COMMAND_LINUX",            "Comando Mostrar Desmontagem de Todos" },
        /* Button for mount_all windows */
        { "ACFS_MOUNT_ALL_COMMAND_WINDOWS",            "Montar Tudo" },
        /* Button for dismount_all windows */
        { "ACFS_DISMOUNT_ALL_COMMAND_WINDOWS",            "Desmontar Tudo" },
        /* Force stop option label */
        { "ASM_FORCE_STOP","Impor Interrup\u00E7\u00E3o" },
        /* Label for the Database Name in the ASM Dialog */
        { "ASM_INSTANCE_DATABASE_NAME", "Nome do Banco de Dados" },
        /* Label for the Database Instance in the ASM Dialog */
        { "ASM_INSTANCE_DATABASE_INSTANCE_NAME", "Nome da Inst\u00E2ncia do Banco de Dados" },
        /* Label for the Database Release in the ASM Dialog */
        { "ASM_INSTANCE_DATABASE_VERSION", "Vers\u00E3o do Banco de Dados" },
        /* Label for the ACFS usage the Volume */
        { "ACFS_USAGE_LABEL", "Uso do Sistema de Arquivos do Cluster do ASM" }, 
        /* Label for the radio button for ACFS Database Home , used during registry */
        { "REGISTER_DBHOME_ACFS", "Sistema de Arquivos do Home do Banco de Dados" },
        /* Label for the radio button for ACFS Gener Purpose Home , used during registry */
        { "REGISTER_GENERAL_ACFS", "Sistema de Arquivos para Fins Gerais" }, 
        /* Label for the ACFS Information Text for General Volumes */
        { "ACFS_USAGE_INFO_SI",
"Se voc\u00EA criar um Sistema de Arquivos do Cluster do ASM para uso do banco de dados Oracle, ele dever\u00E1 ser montado antes da instala\u00E7\u00E3o do banco de dados Oracle." },
        
        /* Label for the ACFS Information Text for General Volumes */
        { "ACFS_USAGE_INFO",
"Se voc\u00EA criar um Sistema de Arquivos do Cluster do ASM para uso do banco de dados Oracle, ele ser\u00E1 registrado no Grid Infrastructure " +
                                                            "como um recurso gerenciado. O Grid Infrastructure utiliza esse recurso para manter as depend\u00EAncias de recursos do banco de dados, " +
                                                            "do ASM, e do ACFS." },

        /* The helptext for Registering Mount Point for RAC from general purpose volume page */
        { "REGISTER_GENERAL_PURPOSE_MOUNTPOINT_INFO_RAC",
"Registrar o Ponto de Montagem no Sistema de Arquivos do Cluster do ASM para Fins Gerais permitir\u00E1 que o sistema de arquivos " +
                                                                                    "seja montado automaticamente em todos os n\u00F3s." },
        /* The Message for invalid DB Home volume - volume too small */
        { "VOLUME_SIZE_SMALL_DBHOME",
"O volume selecionado n\u00E3o pode ser usado para criar o Sistema de Arquivos do Cluster do ASM para o home do banco de dados. Selecione um volume com, no m\u00EDnimo, {0} GB de tamanho."  },
        /* Instruction to run the registration commands as a privileged user */
        { "REGISTER_MOUNTPOINT_COMMANDS_ROOT",
"Os comandos a seguir devem ser executados como usu\u00E1rio privilegiado."  },            
        /* Force ASM Creation message */
        { "FORCE_ASM_CREATION",
"O ASMCA detectou um ASM parcialmente configurado no cluster. A continua\u00E7\u00E3o ir\u00E1 interromper o ASM existente " +
                                                            "e recri\u00E1-lo. Deseja continuar?" },
        /* Force ASM Creation message */
        { "FORCE_ASM_CREATION_PASSWORD_FILE",
"O ASMCA detectou um ASM parcialmente configurado no cluster. Clique em Sim para continuar a configura\u00E7\u00E3o completa do ASM. Deseja continuar?" },
        /* Message for FileSystem creation panel in RAC */
        { "OFS_PAGE_INFO_RAC",
"O ACFS (Sistema de Arquivos do Cluster do ASM) \u00E9 um sistema de arquivos para fins gerais que pode ser usado para execut\u00E1veis, arquivos de diagn\u00F3sticos, " +
            "arquivos de aplica\u00E7\u00F5es etc. no Oracle e fora do ambiente Oracle. Para usar o ACFS, \u00E9 necess\u00E1rio primeiro criar o Volume do ASM." },
        /* The generic please wait message */
        { "GENERIC_WAIT_MESSAGE",
                                                            "Recuperando dados do ASM." },
        /* The Assistant Title name */
        { "GENERIC_ASMCA_TITLE",
                                                            "Assistente de Configura\u00E7\u00E3o do ASM" },
        /* The String for ABSOLUTE MOUNTPOINT */
        { "MOUNTPOINT_ABSOLUTE_MESSAGE",
          "O Ponto de Montagem para o Sistema de Arquivos do Cluster do ASM deve ter um caminho absoluto."},
        /* The Message for a mountpoint in use */
        { "MOUNTPOINT_INUSE",
"O Ponto de Montagem especificado est\u00E1 sendo usado por outro Sistema de Arquivos."  },
        /* The Message for non-empty mountpoint */
        { "MOUNTPOINT_NOT_EMPTY_RAC_SOMENODES",
"O Ponto de Montagem especificado n\u00E3o est\u00E1 vazio nos n\u00F3s ''{0}''. Clique em Sim para prosseguir e utilizar o Ponto de Montagem especificado."  },
        /* The Message for non-empty mountpoint */
        { "MOUNTPOINT_NOT_EMPTY_SI",
"O Ponto de Montagem especificado n\u00E3o est\u00E1 vazio. Clique em Sim para prosseguir e utilizar o Ponto de Montagem especificado."  },
        /* The Message for invalid mountpoint */
        { "MOUNTPOINT_IS_FILE",
"O Ponto de Montagem especificado n\u00E3o pode ser um arquivo."  },
        /* The Message for a mountpoint in use on RAC nodes */
        { "MOUNTPOINT_INUSE_RAC",
            "O Ponto de Montagem especificado est\u00E1 sendo usado por outro Sistema de Arquivos nos n\u00F3s ''{0}''."  },
        /* The MOUNT POINT message for table window in RAC */
        { "MOUNTPOINT_INUSE_RAC_SOMENODES",
"O Ponto de Montagem especificado est\u00E1 sendo usado por outro Sistema de Arquivos em alguns n\u00F3s."  },
        /* The message for not enough DB HOME SIZE */
        { "DBHOME_NOT_ENOUGH_SIZE",
"O grupo de discos selecionado n\u00E3o tem espa\u00E7o suficiente para criar um volume do Oracle Home no tamanho especificado."  },
         
        /* Label for "mount point" input field in creating ACFS in RAC */
        { "RAC_ACFS_MOUNT_POINT", "Ponto de Montagem" },   
        /* Label for "username" input field in creating ACFS in RAC */
        { "RAC_ACFS_USER_NAME", "Nome do Usu\u00E1rio" },   
        /* Label for "group" input field in creating ACFS in RAC */
        { "RAC_ACFS_GROUP_NAME", "Nome do Grupo" },   
        /* Label for "Options" input field in creating ACFS in RAC */
        { "RAC_ACFS_MOUNT_OPTIONS", "Op\u00E7\u00F5es de Montagem" },   
        /* Label for "Description" input field in creating ACFS in RAC */
        { "RAC_ACFS_DESCRIPTION", "Descri\u00E7\u00E3o" },   
        /* Label for "Application Id" input field in creating ACFS in RAC */
        { "RAC_ACFS_APPLICATION_ID", "Identificador da Aplica\u00E7\u00E3o" },   
        /* Label for "Auto Mount" input field in creating ACFS in RAC */
        { "RAC_ACFS_AUTO_MOUNT", "Montagem Autom\u00E1tica" },   
        /* Label for "ACFS Type" input field in creating ACFS in RAC */
        { "RAC_ACFS_TYPE", "Tipo de ACFS" },   
        /* Label for "Cluster FS" input field in creating ACFS in RAC */
        { "RAC_ACFS_CLUSTERFS", "Sistema de Arquivos do Cluster" },  
        /* Label for "Filesystem Type" input field in creating ACFS in RAC */
        { "RAC_ACFS_CLUSTERFS_FSTYPE", "Tipo de Sistema de Arquivos" },  
        /* Label for "Select Volume" input field in creating ACFS in RAC */
        { "RAC_ACFS_CLUSTERFS_VOLUME", "Selecionar Volume" },  
        /* Label for "Node Local FS" field in creating ACFS in RAC */
        { "RAC_ACFS_NODELOCALFS", "Sistema de Arquivos Local do N\u00F3" },
        /* Label for "Filesystem Type" input field for Node Local FS in creating ACFS in RAC */
        { "RAC_ACFS_NODELOCALFS_FSTYPE", "Tipo de Sistema de Arquivos" },    
        /* Label for "Node" input field for Node Local FS in creating ACFS in RAC */
        { "RAC_ACFS_NODELOCALFS_NODE", "N\u00F3" },    
          /* Label for "Select Volume" input field for Node Local FS in creating ACFS in RAC */
        { "RAC_ACFS_NODELOCALFS_VOLUME", "Selecionar Volume" },    
        /* The OFS top level tab information for RAC */
        { "CREATE_ACFS_RAC_PAGE_INFO",
"A cria\u00E7\u00E3o do Sistema de Arquivos do Cluster do ASM cria a estrutura em disco. Use o Sistema de Arquivos do Cluster para " +
                                                            "home ou arquivos de dados do Oracle Database. O Sistema de Arquivos Local do N\u00F3 pode ser usado para armazenar Arquivos de Diagn\u00F3stico " +
                                                            "Oracle, Arquivos da Aplica\u00E7\u00E3o etc." }, 
            
        /* Validation Warning title */
        { "VALIDATION_WARNING",
                                                            "Advert\u00EAncia de Valida\u00E7\u00E3o" },
        /* The message for the same volume selected for more than one node for Local Node File System */
        { "RAC_ACFS_NODELOCALFS_SAME_VOLUME",
"O mesmo volume n\u00E3o pode ser usado para mais de um n\u00F3 em um Sistema de Arquivos Local do N\u00F3."  },
        /* The message for not selected node for any node for Local Node File System */
        { "RAC_ACFS_NODELOCALFS_ATLEAST_ONENODE",
          "O Sistema de Arquivos Local do N\u00F3 deve ser configurado em pelo menos um n\u00F3."  },
        /* The Message for invalid DB Home volume - volume too small for ORACLE_DATA*/
        { "VOLUME_SIZE_SMALL_DBHOME_ORADATA",
"O volume selecionado n\u00E3o pode ser usado para criar o Sistema de Arquivos do Cluster do ASM para home do banco de dados. " +
            "Selecione um volume com no m\u00EDnimo {0} GB de tamanho. Deseja continuar?"  },
        /* Create ACFS progress message */
        { "CREATING_ACFS",                                   "Criando Sistema de Arquivos do Cluster do ASM ..." },    
        /* Run ACFS script title*/
        { "RUN_ACFS_SCRIPT_WINDOW_TITLE",    "Sistema de Arquivos do Cluster do ASM: Executar Script ACFS" },     
        /* Label to input owner */
        { "ACFS_OWNER_LABEL", "Nome do Propriet\u00E1rio do ACFS" },     
        /* Label to input group */
        { "ACFS_GROUP_LABEL", "Grupo de Propriet\u00E1rios do ACFS" },     
        /* Message for ACMS registration script creation success*/
        { "ACFS_REGNSCRIPT_CREATION_SUCCESS_RAC",  
"Execute o script de registro {0} do ACFS como usu\u00E1rio privilegiado para registrar o ACFS no Grid Infrastructure e montar o ACFS. " +
                                "\u00C9 necess\u00E1rio que o script de registro do ACFS seja executado apenas neste n\u00F3: {1}."  },
        { "ACFS_SCRIPT_CREATION_FAILURE_RAC",  
"N\u00E3o \u00E9 poss\u00EDvel criar o script de registro do ACFS. Para registrar o ACFS no Grid Infrastructure e montar o ACFS, " +
                                "execute os comandos listados anteriormente como usu\u00E1rio privilegiado/raiz neste n\u00F3: {0}"  },
        {  "ACFS_VOLUME_NOT_ENABLED",  
"O volume selecionado n\u00E3o est\u00E1 ativado. O volume deve ser ativado para cria\u00E7\u00E3o do ACFS."  },
        {  "ACFS_VOLUME_NOT_ENABLED_NODES",  
"O volume selecionado n\u00E3o est\u00E1 ativado nos n\u00F3s \"{0}\". O volume deve ser ativado para cria\u00E7\u00E3o do ACFS."  },
        { "ACFS_VOLUME_NOT_ENABLED_NODE",     
"O volume selecionado \"{0}\" n\u00E3o est\u00E1 ativado no n\u00F3 \"{1}\". O volume deve ser ativado para cria\u00E7\u00E3o do ACFS."},

        /* Message for ACMS node volume selection about no selection */
        {  "ACFS_VOLUME_NOT_SELECTED_FOR_NODE",  
"Selecione um Volume para o n\u00F3 \"{0}\"."  }, 
        {  "RAC_ACFS_NODELOCALFS_SELECT_VOLUME",  
                                                    "Selecionar Volume"  }, 
        {  "FLEX_ASM_CONVERSION_TITLE",  
                                                    "Converter para {0}"  }, 
        {  "FLEX_ASM_NETWORK_ERROR",  
                                                    "Selecione pelo menos uma rede a ser designada como Rede {0}."  }, 
        {  "FLEX_ASM_DG_COMPAT_UPDATE_MSG",  
"A compatibilidade de ASM do grupo de discos {0} ser\u00E1 " +
            "definida como {1} para cria\u00E7\u00E3o do arquivo de senha do ASM no grupo de discos."  }, 
        {  "FLEX_ASM_CLUSTER_DOWN_MSG",
"A convers\u00E3o para {0} requer que o Oracle Grid Infrastructure reinicie um n\u00F3 de cada vez. Deseja continuar?" }, 
        {  "FLEX_ASM_INFO",
"O {0} requer que uma ou mais interfaces de rede designadas para comunica\u00E7\u00E3o entre " +
            "as inst\u00E2ncias do ASM. O Listener do ASM ser\u00E1 configurado nas interfaces de rede selecionadas."}, 
        {  "FLEX_ASM_LISTENER",  
                                                   "Porta de Listener do ASM"  }, 
        {  "FLEX_ASM_NETWORKS",  
                                                   "Selecione a(s) rede(s) a ser utilizada para o ASM"  }, 
        {  "FLEX_ASM_INTERFACE_NAME",  
                                                   "Nome da Interface"  }, 
        {  "FLEX_ASM_INTERFACE_TYPE",  
                                                   "Interface em Uso"  },
        {  "FLEX_ASM_INTERFACE_SUBNET",  
                                                   "Sub-rede"  },
        {  "FLEX_ASM_INTERFACE_INUSE_YES",  
                                  "Sim"  }, 
        {  "FLEX_ASM_INTERFACE_INUSE_NO",  
                                   "N\u00E3o"  },
        {  "FLEX_ASM_CARDINALITY",  
                                                   "Cardinalidade do ASM"  }, 
        {  "FLEX_TO_CLASSIC_ASM",  
                                                   "Converter para ASM Padr\u00E3o"  }, 
        {  "CLASSIC_TO_FLEX_ASM",  
                                                   "Converter para {0}"  }, 
        {  "ASM_CONVERSION_TITLE",  
                                                   "Convers\u00E3o de ASM"  }, 
        {  "CLASSIC_ASM_INFO",
"A configura\u00E7\u00E3o de ASM Padr\u00E3o executa as inst\u00E2ncias do ASM em todos os n\u00F3s do cluster."}, 
        {  "CLASSIC_ASM_CLUSTER_DOWN_MSG",
                                                   "A convers\u00E3o para ASM Padr\u00E3o requer que o Oracle Grid Infrastructure reinicie um n\u00F3 de cada vez. Deseja continuar?"  }, 
        {  "INSTANCE_TYPE",  
                                                   "Tipo de Inst\u00E2ncia"  }, 
        {  "FLEX_ASM_CARDINALITY_DESC",  
"Selecione esta op\u00E7\u00E3o se voc\u00EA planeja utilizar o ASM de vers\u00F5es do banco de dados inferiores \u00E0 12.1 neste cluster."  }, 
        {  "FLEX_ASM_CARDINALITY_DESC_PRE12DB",  
"O {0} precisa ser configurado para ser executado em todo o cluster, visto que vers\u00F5es do banco de dados inferiores \u00E0 12.1 est\u00E3o " +
            "configuradas no cluster." }, 
        {  "FLEX_ASM_CARDINALITY_ALL",  
                                                   "Configurar o {0} para ser executado em todo o cluster"  }, 
        {  "FLEX_ASM_INFO_DETAILS",  
"O {0} permite que uma inst\u00E2ncia do Oracle ASM seja executada em um servidor f\u00EDsico separado dos servidores de banco de dados. " +
            "Com os grupos de discos {0} s\u00E3o gerenciados por um grupo pequeno de inst\u00E2ncias do Oracle ASM " + 
            "executadas em uma sub-rede dos n\u00F3s do cluster."  }, 
        
       { "CONVERSION_SCRIPT_LOCATION",     
                                                   "Script de Convers\u00E3o de ASM"},
       { "CONVERSION_EXIT",     
                                                   "Sair"},
       { "CREATE_OFS_VOLUME_DEVICE_INFO_RAC",
"Dica: Selecione um dispositivo existente no volume ou crie um novo volume selecionando a op\u00E7\u00E3o Criar Volume na tab Volumes." },        
       { "ACFS_INFO_DETAILS",     
"A cria\u00E7\u00E3o do Sistema de Arquivos de Cluster do ASM para uso do Banco de Dados cria o volume necess\u00E1rio e formata o sistema de arquivos. " +
            "Se o ACFS for utilizado para o Oracle Home do Banco de Dados, o tamanho dever\u00E1 ser de, pelo menos, {0} GB."},
       { "INVALID_MOUNTPOINT",     
                                                   "Ponto de montagem inv\u00E1lido."},
       
       
       { "LABEL_DISKS_NO_DISKS_SELECTED_ERROR_TITLE",     
                                                   "Nenhum disco selecionado"},
       { "LABEL_DISKS_NO_DISKS_SELECTED_ERROR_MSG",     
                                                   "Voc\u00EA deve selecionar pelo menos um disco a ser identificado."},
       
       { "LABEL_DISKS_NO_PREFIX_ERROR_TITLE",     
                                                   "O prefixo de label n\u00E3o pode ficar vazio"},
       { "LABEL_DISKS_NO_PREFIX_ERROR_MSG",     
                                                   "Especifique um prefixo de label para identificar os discos."},
       
       
       { "LABEL_DISKS_WIZARD_TITLE",     
                                                   "Identificar Discos"},
       { "LABEL_DISKS_WIZARD_SELECT_DISKS_PAGE_TITLE",     
                                                   "Selecionar discos"},
       { "LABEL_DISKS_WIZARD_EDIT_DISKS_PAGE_TITLE",     
                                                   "Editar labels"},
       { "LABEL_DISKS_WIZARD_COMPLETE_LABELING_PAGE_TITLE",     
                                                   "Concluir label"},
       { "LABEL_DISKS_WIZARD_INSTRUCTION_MSG",     
                                                   "Para identificar o disco, pressione o bot\u00E3o Finalizar."},
       
       { "LABEL_DISKS_WIZARD_SELECT_DISKS_MSG",     
                                                   "Selecione os discos a serem identificados"},
       
       { "LABEL_DISKS_WIZARD_PREFIX_LABEL_MSG",     
                                                   "Prefixo do Label"},
       
       { "LABEL_DISKS_WIZARD_EDIT_LABEL_MSG",     
                                                   "Editar os labels dos discos"},
       
       { "LABEL_DISKS_WIZARD_TABLE_LABEL_NAME_TITLE",     
                                                   "Nome do Label"},
       
       { "LABEL_DISKS_WIZARD_TABLE_DEVICE_TITLE",     
                                                   "Dispositivo"},
       
       { "LABEL_DISKS_WIZARD_TABLE_SIZE_TITLE",     
                                                   "Tamanho (MB)"},
       
       { "LABEL_DISKS_WIZARD_TABLE_STATUS_TITLE",     
                                                   "Status"},
       
       { "LABEL_DISKS_MISSING_LABEL_NAME_ERROR_TITLE",     
                                                   "Est\u00E1 faltando o nome do label do disco"},
       
       { "LABEL_DISKS_MISSING_LABEL_NAME_ERROR_MSG",     
                                                   "Um disco n\u00E3o tem um nome de label."},
       
       { "LABEL_DISKS_SUCCESS_TITLE",     
                                                   "Labels de discos conclu\u00EDdos"},
       
       { "LABEL_DISKS_SUCCESS_MSG",     
                                                   "Labels de discos conclu\u00EDdos com sucesso"},
       
       { "LABEL_DISKS_ERROR_TITLE",     
                                                   "N\u00E3o \u00E9 poss\u00EDvel identificar o disco"},
       
       { "LABEL_DISKS_ERROR_MSG",     
                                                   "Os labels dos discos falharam com esta mensagem: {0}"},
       
       { "LABEL_AFD_DISCOVERY_LABEL",     
                                                   "String de Descoberta AFD"},
       
       { "LABEL_AFD_UPDATE_DISCOVERY_LABEL",     
                                                   "Atualizar"},
       
       { "LABEL_AFD_CANDIDATE_LABEL",     
                                                   "Mostrar Candidato"},
       
       { "LABEL_AFD_SHOW_ALL_LABEL",     
                                                   "Mostrar Tudo"},
       
       { "LABEL_AFD_APPLY_PREFIX_LABEL",     
                                                   "Aplicar Prefixo"},
       
       { "LABEL_DISKS_CLOSE_LABEL",     
                                                   "Identificar Discos e fechar Janela"},
              
       { "LABEL_DISKS_CANCEL_LABEL",     
                                                   "Cancelar"},
       
       { "LABEL_DISKS_LABEL_MISSING_TITLE",     
                                                   "Label n\u00E3o encontrado"},
       
       { "LABEL_DISKS_LABEL_MISSING_MSG",     
                                                   "Alguns dos discos selecionados para identifica\u00E7\u00E3o n\u00E3o cont\u00EAm um label"},
       
       { "LABEL_DISKS_LABEL_REPEATED_TITLE",     
                                                   "Label Duplicado"},
       
       { "LABEL_DISKS_LABEL_REPEATED_MSG",     
                                                   "N\u00E3o \u00E9 poss\u00EDvel usar o mesmo nome de label para mais de um disco"},
       
       { "LABEL_DISKS_CONFIRMATION_TITLE",     
                                                   "Confirmar label de disco"},
       
       { "LABEL_DISKS_CONFIRMATION_MSG",     
                                                   "Tem certeza de que deseja identificar os discos selecionados?"},
       
       { "LABEL_DISKS_IN_PROGRESS_TITLE",     
                                                   "Identificando discos"},
       
       { "LABEL_DISKS_IN_PROGRESS_MSG",     
                                                   "Identificando discos..."},
       
       { "CLEAR_LABELS_DIALOG_TITLE",     
                                                   "Limpar Labels"},
       
       { "CLEAR_LABELS_CLOSEDIALOG_LABEL",     
                                                   "Identificar Labels e fechar Janela"},
       
       { "CLEAR_LABELS_CONFIRMATION_TITLE",     
                                                   "Confirmar limpeza de label"},
       
       { "CLEAR_LABELS_CONFIRMATION_MSG",     
                                                   "Tem certeza de que deseja limpar os labels dos discos selecionados?"},
       
       { "CLEAR_LABELS_IN_PROGRESS_TITLE",     
                                                   "Limpando labels"},
       
       { "CLEAR_LABELS_IN_PROGRESS_MSG",     
                                                   "Limpando labels..."},
       
       { "CLEAR_LABELS_ERROR_TITLE",     
                                                   "N\u00E3o \u00E9 poss\u00EDvel limpar o label"},
       
       { "CLEAR_LABELS_ERROR_MSG",     
                                                   "Falha ao limpar os labels com a seguinte mensagem: {0}"},
       
       { "CLEAR_LABELS_NO_DISKS_SELECTED_ERROR_TITLE",     
                                                   "Nenhum disco selecionado"},
       
       { "CLEAR_LABELS_NO_DISKS_SELECTED_ERROR_MSG",     
                                                   "\u00C9 necess\u00E1rio selecionar pelo menos um disco para limpar seus labels."},
       
       { "CLEAR_LABELS_BUTTON_LABEL",     
                                                   "Limpar Labels"},
       
       { "LABEL_DISKS_BUTTON_LABEL",     
                                                   "Identificar Discos"},
       
    };
}
