/*
 * Supplies Simplified Chinese text for the upgrade assistant's backend, mapping fixed string keys
 * to step names, labels, status words and messages. ResourceBundle.getBundle selects this class
 * for a zh_CN locale by its name suffix, and keys absent here fall back to a parent bundle if one
 * exists. ListResourceBundle calls getContents on the first lookup and builds a key-to-value map
 * from the returned pairs, which getString and getObject then read. Values containing {0} or {1}
 * are MessageFormat patterns that callers fill in before display.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit public no-argument constructor, because
 * ResourceBundle.getBundle creates it reflectively from the class name. The _zh_CN suffix places
 * it in the candidate chain for a requested locale: a request for zh_CN tries StringList_zh_CN,
 * then StringList_zh, then the base StringList.
 */
public class StringList_zh_CN extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy. ListResourceBundle reads it once,
   * when the first key is requested, to fill its internal map, so rows changed afterwards are not
   * seen by an already loaded bundle. Each row must hold a String key at index 0 and a non-null
   * value at index 1; a null in either slot makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Every instance of this bundle returns the same array, so all zh_CN lookups in the process
    // draw on one table.
    return contents;
  }


  static final Object[][] contents = {
    { "OP_NAME", "正在升级 {0}" },
    { "BACKUP_NAME", "数据库备份" },
    { "BACKUP_OP_NAME", "正在备份数据库" },
    { "PRE_MIG_NAME", "升级前操作" },
    { "PRE_MIG_OP_NAME", "正在执行升级前操作" },
    { "RDBMS_UPG_NAME", "RDBMS 升级" },
    { "RDBMS_UPG_OP_NAME", "正在执行 RDBMS 升级" },
    { "POST_MIG_OP_NAME", "正在执行升级后操作" },
    { "POST_MIG_NAME", "升级后操作" },
    { "EM_CONFIGURATION_NAME", "Enterprise Manager 资料档案库" },
    { "EM_CONFIGURATION_LABEL", "Enterprise Manager" },
    { "EM_CONFIGURATION_OP_NAME", "创建 Enterprise Manager 资料档案库" },
    { "TZ_UPGRADE_LABEL", "时区升级" },
    { "CUSTOM_SCRIPT_NAME", "定制脚本" },
    { "CUSTOM_SCRIPT_OP_NAME", "正在运行定制脚本" },
    { "PRE_CUSTOM_SCRIPT_NAME", "升级前定制脚本" },
    { "PRE_CUSTOM_SCRIPT_OP_NAME", "正在运行升级前定制脚本" },
    { "POST_CUSTOM_SCRIPT_NAME", "升级后定制脚本" },
    { "POST_CUSTOM_SCRIPT_OP_NAME", "正在运行升级后定制脚本" },
    { "UPGRADE_ASM_NAME", "ASM 升级" },
    { "UPGRADE_ASM_OP_NAME", "升级 ASM" },
    { "UPGRADE_TZ_NAME", "时区升级" },
    { "UPGRADE_TZ_OP_NAME", "正在升级时区" },
    { "EM_CONFIG_UPGRADE_NAME", "Enterprise Manager 配置" },
    { "EM_CONFIG_UPGRADE_OP_NAME","使用 Enterprise Manager 配置数据库" },
    { "GENERATE_SUMMARY_OP_NAME", "生成概要" },
    { "GENERATE_SUMMARY_NAME", "生成概要" },    
    { "MOVE_DATABASE_FILES_NAME", "移动数据库文件" },
    { "RENAME_DATABASE_NAME", "重命名数据库" },

    /**
     * Progress info step IDs.
     */

    /** upgrade time step IDs */

    {"STEP_PRE_UPG_STEPS", "升级前步骤"},
    { "STEP_PRE_UPG_SCRIPT", "升级前定制脚本步骤" },
    { "STEP_PRE_UPG", "升级前步骤"},
    { "STEP_DB_UPG_STEPS", "数据库升级步骤"},
    { "STEP_CFG_DB_IN_NEW_HOME", "\u201C在新 Oracle 主目录中配置数据库\u201D步骤" },
    { "STEP_DB_COMP_UPG", "数据库和组件升级步骤"},
    { "STEP_POST_DB_UPG_SCRIPTS", "数据库升级后脚本步骤" },
    { "STEP_POST_UPG_STEPS", "升级后步骤"},
    { "STEP_POST_UPG", "升级后步骤"},
    { "STEP_POST_UPG_SCRIPT", "升级后定制脚本步骤"},
    { "STEP_TZ_UPG", "时区升级步骤"},
    { "STEP_GEN_SUMMARY", "生成概要"},
    { "STEP_MOVE_DATABASE_FILES", "移动数据库文件步骤"},

    /* labels */
    { "DATABASE_NAME_LABEL",            "数据库名" },
    { "CURR_OHOME_LABEL",               "源 Oracle 主目录" },
    { "CURR_DB_VER_LABEL",              "源数据库版本" },
    { "TARG_OHOME_LABEL",               "目标 Oracle 主目录" },
    { "TARG_DB_VER_LABEL",              "目标数据库版本" },
    { "BKUP_LOC_LABEL",                 "备份位置" },
    { "BKUP_AVAIL_SPACE_LABEL",         "可用空间 (MB)" },
    { "BKUP_SPACE_NEEDED_LABEL",        "所需空间 (MB)" },
    { "BKUP_SUMMARY_LABEL",             "通过从备份位置运行以下脚本 \"{0}\" 可以恢复数据库。\n注: 此操作将删除 Database Upgrade Assistant 所做的全部升级更改。" },
    { "UPGRADE_TZ_SUMMARY_LABEL",       "数据库的时区版本和 TIMESTAMP WITH TIME ZONE 数据已从版本 {0} 成功升级到版本 {1}。" },
    { "NEW_DBNAME_LABEL",       "新数据库名" },
 	{ "MIGRATION_COMPONENTS", "要升级的数据库组件" },
    { "DATABASE_COMPONENTS", "数据库组件" },
    { "MANUAL_MIGRATION","必须手动升级的数据库组件:" },
    { "DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database Upgrade Guide" },
    { "INIT_CHANGES_TITLE", "初始化参数更改" },
    { "INIT_CHANGES", "将对初始化参数作如下更改:" },
    { "INIT_CHANGES_DONE", "已对初始化参数作如下更改:" },
    { "ADD_PARAMS", "要添加的参数:" },
    { "ADD_PARAMS_DONE", "已添加的参数:" },
    { "UPDATE_PARAMS", "要更新的参数:" },
    { "UPDATE_PARAMS_DONE", "已更新的参数:" },
    { "RENAME_PARAMS", "要重命名的参数:" },
    { "RENAME_PARAMS_DONE", "已重命名的参数:" },
    { "OBSOLETE_PARAMS", "要删除的废弃参数:" },
    { "OBSOLETE_PARAMS_DONE", "已删除的废弃参数:" },
    { "UNHANDLED_PARAMS", "要被注释的参数:" },
    { "UNHANDLED_PARAMS_DONE", "已被注释的参数:" },
    { "DATABASE_AREA_OPTION","所有数据库文件使用公共位置" },
    { "DATABASE_FILE_LOCATION", "数据库文件位置" },
    { "USE_OMF", "使用 Oracle-Managed Files" },
    { "DB_CREATE_FILE_DEST_LABEL","数据库区" },
    { "MAP_FILE_OPTION","使用映射文件指定数据库文件的位置" },
    { "MAP_FILE_LOCATION", "映射文件" },

    { "DATABASE_IDENTIFICATION", "数据库标识" },
    { "GDB_NAME_LABEL","全局数据库名" },

    /* verification strings */
    { "RESTORE_CONFIRMATION_DATABASE", "是否确实要恢复旧的数据库?\n注: 这样做会将 Database Upgrade Assistant 所做的升级更改全部删除。" },
    { "RESTORE_CONFIRMATION_SETTINGS_ONLY", "是否确实要还原 Database Upgrade Assistant 对 Oracle 主目录所做的全部更改?\n\n注: 由于未使用 Database Upgrade Assistant 进行备份, 因此无法恢复数据库。请从原来执行的备份中恢复旧数据库。" },

    /* string values */
    { "NAME","名称" },
    { "VALUE","值" },
    { "OLD_VALUE","旧值" },
    { "OLD_VALUE_CONTENT","[No old value]" },
    { "NEW_VALUE","新值" },

    { "MANUAL_UPG_DETAIL", "关于手动升级的详细信息"},
    { "MANUAL_COMP_STATUS", "必须进行手动升级。有关详细信息, 请参阅 \"{0}\"。" },

    { "SOURCE_DB_NAME", "数据库名" },
    { "TARGET_DB_NAME", "目标数据库名" },
    { "OLD_NAME", "旧名称" },
    { "NEW_NAME","新名称" },
    { "RESULT_PAGE_TITLE", "升级结果" },
    { "DB_DETAIL_TITLE", "数据库详细信息" },
    { "UPGRADE_DETAIL_TITLE", "升级详细信息" },
    { "UPGRADE_STEPS_PERF_TITLE", "执行步骤信息:" },
    { "STEP_NAME", "步骤名" },
    { "LOG_FILE_NAME", "日志文件名" },
    { "STATUS", "状态" },
    { "STATUS_SKIPPED", "跳过" },
    { "STATUS_SUCC", "成功" },
    { "STATUS_FAILED", "失败" },
    { "SOME_DETAIL", "可获取有关该步骤的某些信息。" },
    { "GO_TOP", "转到最上方" },
	{ "MIG_COMPLETION", "以下概要列出了在升级过程中执行的各个步骤。\"{0}\" 中提供了所有步骤的日志文件以及此概要。" },

    { "SOURCE_DB", "源数据库" },
    { "TARGET_DB", "目标数据库" },
    { "VERSION", "发行版:" },
    { "VERSION_HEADER", "版本" },
    { "NAME:", "名称:" },
    { "ORACLE_HOME", "Oracle 主目录:" },
    { "UPGRADE_SUMMARY_TITLE", "数据库升级概要" },
    { "DB_UP_MSG_SUCC", "数据库已成功升级并准备就绪, 已可以使用。\n" },
    { "DB_UP_MSG_SUCC_WITH_SKIP","已完成升级 Oracle 数据库, 但升级其某些组件失败。请参阅{0}。" },
    { "DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE", "已完成升级 Oracle 数据库, 但升级其某些组件失败。有关详细信息, 请参阅{0}。" },
    { "DB_UP_MSG_FAILURE", "DBUA 无法升级此数据库或其中的某些组件。请参阅 {0}。" },
    { "DB_UP_MSG_FAILURE_CONSOLE", "DBUA 无法升级此数据库或其中的某些组件。有关详细信息, 请参阅{0}。" },
    { "GENERATE_MAP_FILE_DONE", "已生成数据库映射文件 {0}。" },
    { "ASM_MSG_FAILURE", "DBUA 无法升级 ASM。请参阅 {0}。" },
    { "ASM_MSG_FAILURE_CONSOLE", "DBUA 无法升级 ASM。有关详细信息, 请参阅 {0}。" },
    { "UPGRADE_DETAIL_TITLE_LINK", "升级详细信息" },
    { "POST_MIG_SQLLOG_TITLE", "#在数据库升级后运行以下一组 SQL 命令。" },
    { "POST_MIG_DEL_DATAFILE", "#删除位于 \"{0}\" 处的数据文件。" },
    { "POST_MIG_STARTUPDB", "#用 \"{0}\" 选项启动数据库。" },
    { "POST_MIG_NEWUSER_LOCK", "#使用以下 SQL 命令为添加到数据库的任何新用户锁定帐户。" },

    { "PRE_MIGRATION_CHECKS","忽略的警告" },
    { "POST_MIGRATION_CHECKS", "警告"},

    { "INSTANCE_LIST_SUMMARY", "将升级以下集群数据库实例:" },
    { "INSTANCE_LIST_RESULT", "已升级以下集群数据库实例:" },   

    { "VIRTUAL_IP_FOR_DBCLUA", "为数据库集群别名输入的虚拟 IP 地址" },
    { "VIRTUAL_IP_FOR_NODES", "为节点输入的虚拟 IP 地址" },
    { "VIRTUAL_IP_DETAILS", "输入的虚拟 IP 地址" },
    { "IP_ADDRESS", "IP 地址" },
    { "IP_NETMASK", "IP 网络掩码" },

    { "CONFIG_TYPE", "配置类型:" },
    { "RAC", "Real Application Clusters" },
    { "PRIMARY_SECONDARY", "一级/二级" },
    { "RAC_GUARD_ONE", "Oracle Real Application Clusters Guard" },
    { "INSTANCE_DETAILS", "数据库实例" },
    { "STATUS", "状态" },
    { "ACTIVE", "活动" },
    { "INACTIVE", "不活动" },
    { "SERVICES_DETAILS", "数据库服务" },
    { "SERVICES_CONFIGURED", "配置的服务" },
    { "INSTANCE_NAME", "实例名" },
    { "NODE_NAME", "节点名" },
    { "SERVICE_NAME", "服务名" },
    { "PREFERRED_INSTANCE", "首选实例" },
    { "AVAILABLE_INSTANCE", "可用实例" },
    { "INSTANCE_NOT_USED", "未使用的实例" },
    { "TAF_POLICY", "TAF 策略" },
    { "NONE", "无" },
    { "BASIC", "基本" },
    { "PRECONNECT", "预连接" },
    { "PRE_CONVERSION_NAME", "转换前步骤" },
    { "PRE_CONVERSION_OP_NAME", "转换前执行" },
    { "POST_CONVERSION_NAME", "转换后步骤" },
    { "POST_CONVERSION_OP_NAME", "转换后执行" },

    { "LOCK_USERS_STEP_NAME", "设置数据库以执行互斥操作步骤" },
    { "LOCK_USERS_STEP_OP_NAME", "设置数据库以进行互斥操作" },
    { "UNLOCK_USERS_STEP_NAME", "设置数据库以进行常规操作" },
    { "UNLOCK_USERS_STEP_OP_NAME", "设置数据库以进行常规操作" },
    { "CREATE_DBAPPS_NAME", "创建 RAC 高可用性扩展数据库资源" },
    { "CREATE_DBAPPS_OP_NAME", "创建数据库资源" },
    { "UPDATE_NETCONFIG_NAME", "更新网络配置" },
    { "UPDATE_NETCONFIG_OP_NAME", "更新网络配置" },

    { "HA_HALT_PACKS_STEP_NAME", "删除 PFS 包" },
    { "HA_BOOT_PACKS_STEP_NAME", "创建 PFS 包" },
    { "HA_HALT_PACKS_STEP_OP_NAME", "删除 PFS 包" },
    { "HA_BOOT_PACKS_STEP_OP_NAME", "创建 PFS 包" },

    { "RESTART_DB_NAME", "重新启动数据库" },
    { "RESTART_DB_OP_NAME", "重新启动数据库" },

    { "CUSTOM_SCRIPT_NAME_LABEL", "脚本名" },
    { "CUSTOM_SCRIPTS", "在升级结束时将运行以下 SQL 脚本:" },
    { "POST_CUSTOM_SCRIPTS", "升级后执行了以下 SQL 脚本:" },
    { "PRE_CUSTOM_SCRIPTS", "在升级之前将运行以下 SQL 脚本:" },
    { "PRE_UPG_CUSTOM_SCRIPTS", "升级前执行了以下 SQL 脚本:" },
    { "EM_CONFIG_GRID_CONTROL", "使用 Oracle Enterprise Manager Grid Control 集中管理数据库。" },
    { "EM_CONFIG_CLOUD_CONTROL", "使用 Oracle Enterprise Manager Cloud Control 集中管理数据库。" },
    { "EM_CONFIG_DB_CONTROL", "使用 Oracle Enterprise Manager Database Control 本地管理数据库。"},
    { "EM_CONFIG_EM_EXPRESS", "数据库将由 Enterprise Manager Database Express 管理。" },
    { "EM_CONFIG_UPGRADED", "已升级 Oracle Enterprise Manager 配置。"},
    { "TZ_UPGRADE_SUMMARY", "数据库的时区版本和 TIMESTAMP WITH TIME ZONE 数据将从版本 {0} 升级到版本 {1}。"},
    { "VIEW_10G_DOC", "以下文档说明了相对于早期数据库发行版的重大性能更改:\n{0}\n"},
    { "UPGRADE_ASM_SUMMARY_TITLE", "ASM 升级概要" },
    { "SOURCE", "源" },
    { "TARGET", "目标" },
    { "ASM_UPG_MSG_SUCC", "ASM 已成功升级并可以使用。\n" },

    { "LISTENER_REGISTRATION_NAME","监听程序注册" } ,  
    { "LISTENER_REGISTRATION_NAME_LABEL", "监听程序名" },
    { "LISTENER_REGISTRATION", "以下监听程序将注册到数据库:" },
    { "POST_LISTENER_REGISTRATION", "以下监听程序已注册到数据库:" } ,   

    { "TABLESPACE_CREATION_LABEL", "要创建的表空间" },
    { "DATAFILE", "数据文件" },
    { "SIZE", "大小" },
    { "TABLESPACE_CREATION_DESC", "将创建以下表空间:" },
    { "POST_TABLESPACE_CREATION_DESC","已创建以下表空间:" },

    { "CLONE_DATA_GATHERING", "从数据库收集信息" },
    { "CLONE_INSTANCE", "修改和启动 Oracle 实例" },
    { "CLONE_RMAN_COPY", "复制数据库文件" },
    { "CLONE_DB_SWITCH", "切换数据库文件" },
    { "CLONE_POST_CLONING", "清理数据库" },


    { "STEP_DBMOVE_STEPS", "数据库移动步骤" },
    { "STEP_DB_MOVE", "正在从新主目录中启动数据库" },
    { "STEP_POST_DB_MOVE", "正在执行数据库移动后操作" },

    { "DB_MOVE_NAME", "正在从新主目录中启动数据库" },
    { "DB_MOVE_OP_NAME", "正在从新主目录中启动数据库" },
    { "POST_DB_MOVE_OP_NAME", "正在执行数据库移动后操作" },
    { "STEP_CUSTOM_SCRIPTS", "定制脚本步骤" },
    { "MOVE_DATABASE_SUMMARY_TITLE", "数据库移动概要" },
    { "STEP_BACKUP_DATABASE", "数据库备份步骤" },
    { "STEP_LSNR_CONFIG", "监听程序配置步骤" },

    { "CANCEL", "取消" },
	{ "DIAGNOSTIC_DEST_WARNING", "环境 \"{0}\" 中的 ORACLE_BASE 值不同于安装 \"{1}\" 期间指定的值。DBUA 使用 ORACLE_BASE 来派生用于升级的默认文件位置。是否确实要使用新的 ORACLE_BASE 设置?" },
    { "DBMA_TITLE", "Database Upgrade Assistant" },
    { "RESTORE_DB_INFO_MSG", "正在恢复数据库。请稍候..." },
    { "MOVE_DATABASE_RESULT_TITLE", "移动数据库结果" },
	{ "MOVE_DB_DETAIL_TITLE_LINK", "移动数据库详细信息" },
	{ "DB_MOVE_MSG_SUCC_WITH_SKIP", "已完成移动 Oracle 数据库, 但其中的某些步骤失败。有关详细信息, 请参阅 {0}" },
	{ "DB_MOVE_MSG_FAILURE_CONSOLE", "DBUA 无法移动此数据库或其中的某些步骤失败。有关详细信息, 请参阅 {0}。" },
    { "DB_MOVE_MSG_SUCC", "数据库已成功移动并准备就绪, 已可以使用。\n" },
    { "MOVE_DATABASE_DETAIL_TITLE", "移动数据库详细信息" },
    { "MOVE_DB_OPERATION_COMPLETION", "以下概要列出了在数据库移动过程中执行的各个步骤。<b>\"{0}\" 中提供了所有步骤的日志文件以及此概要。</b>" },
    { "MOVE_DB_CUSTOM_SCRIPTS", "在数据库移动结束时将运行以下 SQL 脚本:" },
    { "MOVE_DB_POST_CUSTOM_SCRIPTS", "数据库移动后执行了以下 SQL 脚本:" },          
    { "WINDOWS_SECURITY_PASSOWRD_STORE_FAILURE", "无法将 Oracle 主目录用户身份证明存储到 wallet 中。根本问题: {0}" },          
    { "STEP_EM_CONFIG","Enterprise Manager 配置步骤" },
    { "RECOVERY_OPTIONS", "恢复选项 " },    
    { "NEW_BACKUP_RESTORE_OPTION", "创建新的脱机 RMAN 备份, 并在升级失败时使用此备份恢复数据库。" },
    { "EXISTING_BACKUP_RESTORE_OPTION", "使用现有 RMAN 备份可在升级失败时恢复数据库。" },
    { "CREATE_GRP_RESTORE_OPTION", "在发生任何升级失败时, 可在升级和闪回数据库之前创建新的可靠恢复点。" },
    { "EXISTING_GRP_RESTORE_OPTION", "使用现有的可靠恢复点 \"{0}\" 在发生任何升级失败时闪回数据库。" },
    { "RMAN_BACKUP", "RMAN 备份" },
    { "GUARANTEED_RESTORE_POINT", "可靠恢复点" },
	{ "PREUPGRADE_WARNINGS_IGNORED", "升级前检查" },
	{ "RESTORE_DB_WITH_OPTION_INFO_MSG", "正在恢复数据库: 正在使用{0}。请稍候..." },
  };
}
