/*
 * Supplies the Simplified Chinese text for the upgrade and database-move wizard as key–value
 * pairs: labels, option names, status words, progress messages and validation errors. The Java
 * resource-bundle lookup chooses this class when the zh_CN locale is requested, because of the
 * _zh_CN suffix on the base bundle name. Keys not found here are looked up along the bundle's
 * parent chain. Lookups go through getContents, which returns the static contents table. The
 * inherited ListResourceBundle code reads that table once and answers every later getString call
 * from its own map. Some values contain {0}, a one-argument placeholder in java.text.MessageFormat
 * syntax, which a caller substitutes before the text is shown.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written here, because
 * handleGetObject and getKeys come from the superclass. The superclass requires every row's first
 * element to be a non-null String key and its second to be a non-null value. If either is null,
 * building the lookup map fails with a NullPointerException on the first lookup.
 */
public class WizardResourceBundle_zh_CN extends ListResourceBundle
{

	/**
	 * The superclass calls this on the first lookup and treats each row as a two-element array,
	 * key first and translated text second. For example, the row keyed "OK_BUTTON" makes
	 * getString("OK_BUTTON") return the Chinese text in that row. The row keyed
	 * "SPECIFY_ABSOLUTE_PATH" returns a message whose {0} is meant to be replaced by the relative
	 * path that was entered. Text with leading or trailing newlines keeps them, so those rows
	 * carry their own vertical spacing when displayed.
	 */
	public Object[][] getContents(){
		// Returns the shared static table itself rather than a copy, so every instance of this
		// bundle reads the same rows. The superclass builds its lookup map only once per instance.
		// Edits made to contents after that first lookup therefore do not reach a bundle that has
		// already loaded.
		return contents;
	}
	
	//List of string constants associated with the UI Components
	static Object[][] contents={
		{"LABEL_DESC1","\n\n\nDatabase Upgrade Assistant (DBUA) 以交互方式指导您完成将 Oracle 数据库升级到 Oracle Database 12c 发行版 1 (12.1) 的步骤。"},
		{"LABEL_DESC2","\n\nDBUA 执行支持直接升级的 Oracle 数据库重大发行版升级。此外, DBUA 还可用于升级使用任何版本的 Oracle 数据库创建的数据库, 包括 Oracle Express Edition (Oracle XE)。"},
		{"LABEL_DESC3","\n\n另外, DBUA 还可用于在同一发行版内从不同的 Oracle 主目录移动 Oracle 数据库。\n\n\n"},
        	{"LABEL_DESC","请选择希望执行的操作:"},
		{"LABEL_UPGRADE_DB","升级 Oracle 数据库"},
		{"LABEL_MIGRATE_DB","从不同的发行版 12.1 Oracle 主目录移动数据库"},
        	{"LABEL_ORACLE_HOME","目标 Oracle 主目录"},
		{"LABEL_SELECT_DB", "选择数据库"},
		{"LABEL_TARGET_ORACLE_HOME", "目标 Oracle 主目录"},
		{"LABEL_TARGET_ORACLE_HOME_VERSION", "目标 Oracle 主目录发行版"},
		{"LABEL_SOURCE_ORACLE_HOME", "源 Oracle 主目录"},		
		{"LABEL_SOURCE_ORACLE_HOME_VERSION", "源 Oracle 主目录发行版"},
		{"LABEL_SELECT", "选择"}, 
		{"LABEL_NAME_SID", "名称/SID"},
		{"LABEL_VERSION", "发行版"},
		{"LABEL_DB_STATUS", "状态"},
		{"LABEL_TYPE", "类型"},
		{"DB_TYPE_SI","单实例"}, 
		{"DB_TYPE_SIHA", "Oracle Restart"}, 
		{"DB_TYPE_RAC", "RAC"}, 
		{"DB_TYPE_RACONE", "RAC One"}, 
		{"DB_STATUS_UP","启动"},  
		{"DB_STATUS_DOWN","关闭"}, 
		{"LABEL_PASSWORD","口令"},
		{"LABEL_PASSWORD_TITLE","指定身份证明"},
		{"LABEL_WINDOWS_SER_USER", "Oracle 主目录用户"},
		{"LABEL_SYSDBA_USER_NAME", "SYSDBA 用户名"},
		{"SHOW_TYPE_ALL", "全部"},
		{"SHOW_TYPE_WARNING_AND_FAILURE", "警告和失败"}, 
		{"SHOW_TYPE_FAILURE_ONLY", "仅失败"},
		{"ACTION_FIX", "修复"},
		{"ACTION_IGNORE", "忽略"},
		{"ACTION_REVALIDATE", "重新验证"},
		{"LABEL_SHOW", "显示"},
		{"LABEL_SET_ACTION", "设置操作"},
		{"LABEL_VALIDATION", "验证"},
		{"LABEL_STATUS", "严重性"},
		{"LABEL_FIXABLE", "可修复的"},
		{"LABEL_ACTION", "操作"},
		{"ABEL_VALIDATION_RESULT", "验证结果"},
		{"LABEL_VALIDATION_DETAIL", "验证详细信息"},
		{"LABEL_CHECK_AGAIN", "重新检查"},
		{"LABEL_FIX_CHECK", "应用操作"},
		{"STATUS_SUCCESS", "成功"}, 
		{"STATUS_WARNING", "警告"},
		{"STATUS_FAILURE", "失败"},
		{"STATUS_ALERT", "预警"},
		{"FIXABLE_YES", "是"}, 
		{"FIXABLE_NO", "否"},
		{"FIXUP_STAGE_VALIDATION","立即"},
		{"FIXUP_STAGE_PREUPGRADE","升级前操作"},	
		{"FIXUP_STAGE_POSTUPGRADE","升级后操作"}, 	
		{"FIXUP_DETAIL_DESC","修复"},
		{"FIXUP_DETAIL_STATUS","状态"},
		{"FIXUP_DETAIL_OUTPUT","输出"},
		{"RUN_PRE_UPGRADE_UTILITY","运行升级前实用程序..."}, 
		{"TITLE_PRE_UPGRADE_UTILITY","升级前实用程序检查"},
		{"TITLE_RAC_DB_CHECK","RAC 数据库升级检查"},
		{"RUN_RAC_HOME_CHECK","运行 RAC 主目录检查..."},
		{"RUN_RAC_LSNR_CHECK","运行 RAC 监听程序检查..."},
		{"RUN_RAC_DB_CHECK","运行 RAC 数据库检查..."},
		{"TITLE_DB_UPGRADE_CHECK","数据库升级检查"},	
		{"RUN_DB_OPTION_CHECK","运行数据库选项检查..."}, 
		{"RUN_UPGRADE_PERMISSION_CHECK","运行升级权限检查..."},
		{"RUN_HOME_OWNER_CHECK","运行 Oracle 主目录所有者检查..."},
		{"RUN_SUPPORTED_VERSION_CHECK","运行支持的升级版本检查..."},
		{"RUN_ASM_UPGRADE_FEASIBLE_CHECK","运行 ASM 升级可行性检查..."},
		{"NEED_HANDLE_ERR_WARN", "以下错误和警告需要处理:"},
		{"NEED_HANDLE_ERR", "以下错误需要处理:"},
		{"NEED_HANDLE_WARN", "以下警告需要处理:"}, 		
		{"DETAIL_WINDOW_TITLE","验证详细信息"},
		{"DETAIL_WINDOW_CLOSE", "关闭"},
		{"DETAIL", "详细信息: "},
		{"CAUSE", "原因: "},
		{"ACTION", "操作: "},
		{"EXPECTED", "应为: "},
		{"ACTUAL", "实际为: "},
		{"LABEL_METHOD","升级并行度"},
		{"LABEL_OPTION","升级选项"},
		{"LABEL_TIMEZONE","时区升级"},
		{"LABEL_SCRIPTS","定制 SQL 脚本"},
		{"LABEL_LOCATION","文件位置"},
		{"LABEL_PARALLELISM","选择升级并行度:"},
		{"LABEL_PARALLELISM_RECOMPILE","        选择重新编译并行度:"},
		{"LABEL_STATISTICS","在升级前收集统计信息"},
		{"LABEL_OFFLINE","在升级过程中将用户表空间设置为只读"},
		{"LABEL_RECOMPILE","在升级后重新编译无效对象。"},
		{"LABEL_ARCHIVELOG","在升级期间始终启用归档日志"},
		{"LABEL_TIMEZONE_UPGRADE","升级时区数据"},
		{"LABEL_BEFORE_UPGRADE","升级前"},
		{"LABEL_AFTER_UPGRADE","升级后"},
		{"LABEL_BROWSE","浏览"},
		{"LABEL_DIAGDEST","诊断目标"},
		{"LABEL_AUDITDEST","审计文件目标位置"},
		{"LABEL_SCRIPTDESC","指定要在升级前和/或升级后运行的定制 SQL 脚本:"},
		{"LABEL_BACKUP_RESTORE", "选择用于在升级出现问题时恢复数据库的选项:"},
		{"LABEL_GRP", "使用闪回和可靠的恢复点"},
		{"LABEL_BACKUP", "使用 RMAN 备份"},
		{"LABEL_NOTHING", "我有自己的备份和恢复策略"}, 
		{"LABEL_CREATE_GRP", "创建新的可靠恢复点"}, 
		{"LABEL_EXIST_GRP", "使用现有的可靠恢复点"}, 
		{"LABEL_CREATE_BACKUP", "创建新的脱机 RMAN 备份"},
		{"LABEL_BACKUP_LOC", "备份位置"}, 
		{"LABEL_EXIST_BACKUP", "使用现有 RMAN 备份"},
		{"LABEL_RESTORE_LOC", "恢复脚本位置"},
		{"LABEL_RESTORE_SCRIPT", "查看/编辑恢复脚本" },
		{"LABEL_BACKUP_TS", "最新 RMAN 备份时间戳: "}, 
		{"OK_BUTTON","确定"},
		{"CANCEL_BUTTON","取消"},
		{"MORE_DETAILS","详细信息"},
		{"SPECIFY_BACKUP_LOCATION","请指定备份位置"}, 
		{"SPECIFY_ABSOLUTE_PATH","指定的路径 \"{0}\" 是相对路径。请指定绝对路径"},
	 	{"MIGRATION_COMPLETION_MESSAGE","升级完毕。请单击 \"确定\" 来查看升级结果。"},
		{"DB_MOVE_COMPLETION_MESSAGE","移动数据库已完成。单击 \"确定\" 可查看移动数据库的结果。"},
		{"UPGRADE_COMPLETION_MESSAGE","升级已完成。请单击 \"{0}\" 来查看升级结果。"}, 
		{"DATABASE_MOVE_COMPLETION_MESSAGE","移动数据库已完成。请单击 \"{0}\" 来查看移动数据库的结果。"},
		{"LABEL_FRA_SIZE","快速恢复区大小"},
		{"LABEL_FRA_LOCATION","快速恢复区位置"},
		{"LABEL_MAPPING_FILE_LOCATION","映射文件"},
		{"LABEL_COMMON_DATABASE_FILES_LOCATION","所有数据库文件使用公共位置"},
		{"LABEL_MOVE_DATABASE_FILES","在升级过程中移动数据库文件"},
		{"LABEL_MOVE_DATABASE_FILES_TITLE", "移动数据库文件"},
		{"LABEL_MOVE_FRA","在升级过程中移动快速恢复区"},
		{"LABEL_DATABASE_FILES_LOCATION","数据库文件位置"},
		{"LABEL_FILE_SYSTEM","文件系统"},
		{"LABEL_AUTOMATIC_STORAGE_MANAGEMENT", "自动存储管理"},
		{"LABEL_MULTIPLEX_REDO_CNTL","多路复用重做日志和控制文件"},
		{"LABEL_USE_OMF","使用 Oracle Managed File"},
		{"LABEL_SPECIFY_MAPPING_FILE","使用映射文件指定数据库文件的位置"},
	        {"LABEL_RENAME_DATABASE","重命名数据库"},
	        {"LABEL_STORAGE_TYPE","存储类型"},
	        {"LABEL_GLOBAL_DATABASE_NAME","全局数据库名"},
	        {"DIRECTORY_DATAFILELOC_NOT_EXITST","数据文件位置的目录 \"{0}\" 不存在"},
	        {"DATAFILELOC_NOT_DIRECTORY","\"{0}\" 不是目录"},
	        {"DIRECTORY_FRALOC_NOT_EXIST","FRA 位置的目录 \"{0}\" 不存在"},
	        {"FRALOC_NOT_DIRECTORY","FRA 位置的 \"{0}\" 不是目录"},
	        {"FILE_MAPFILELOC_NOT_EXIST","映射文件位置的文件 \"{0}\" 不存在"},
	        {"MAPFILELOC_NOT_FILE","映射文件位置的 \"{0}\" 不是文件"},
	        {"DATAFILELOC_NOT_FILE","\"{0}\" 不是文件"},
	        {"DIRECTORY_DATAFILELOC_NOT_WRITABLE","\"{0}\" 不可写"},
	        {"SID_NULL","指定的 SID 为空"},
	        {"GDBNAME_NULL","指定的全局数据库名为空"},
	        {"MOVE_DATABASE_ROLLING_FASHION","以滚动方式移动数据库"},
	        {"MOVE_DATABASE_CUSTOM_SCRIPTS_DESC","指定要在移动数据库后运行的定制 SQL 脚本"},
	        {"MOVE_DATABASE_OPTIONS_TITLE","移动数据库选项"},
	        {"HOME_VERSION_DIFFERENT","所选数据库主目录版本应与当前 Oracle 主目录版本相同"},
	        {"DB_INFO_MSG","正在获取数据库信息, 请稍候..."},
			{"RMAN_RESTORE_SCRIPT_NOTE","请为现有 RMAN 备份指定恢复脚本。"},
			{"RMAN_RESTORE_SCRIPT_TITLE","RMAN 恢复脚本"},
			{"SPACE_USAGE_ERROR_MSG","您可以在下面的详细信息面板中查看详细的空间分析报告。"},
			{"RESTORE_DB_BTN","恢复数据库"},
			{"RESTORE_SETTINGS_BTN","仅恢复设置"},
			{"APPLYING_ACTION","正在应用所选操作"},
          };	
}
