/*
 * Supplies Simplified Chinese text for the ASM configuration assistant's command-line prompts,
 * usage help and error messages as a ListResourceBundle. The bundle looks up messages by key and
 * returns the matching localized string. Each entry pairs a key with its text, and many texts
 * carry numbered placeholders such as {0}, {1} or {2} that callers fill with values. The keys must
 * match those of the other language variants of the bundle so that lookups by key resolve in every
 * locale.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * UsmcaGenericMessageBundle is the class containing generic
 * text strings and messages.
 */

public class UsmcaGenericMessageBundle_zh_CN extends ListResourceBundle
{
  /**
   * Each row is a two-element pair of key and localized text, and a null key or value makes
   * ListResourceBundle throw NullPointerException when it loads its lookup table. Placeholders
   * follow MessageFormat rules, so a literal brace must be quoted. For example,
   * USAGE_ADD_DISK_LIST formatted with the argument "a" yields "{a} 格式的磁盘列表". A literal apostrophe
   * would likewise need doubling. Escaped double quotes such as \"asmca -h\" and the \n in
   * STARTUP_FAIL_IN_DELETE are Java string escapes, so they reach the user as a quote character
   * and a line break.
   */
  final static Object[][] contents = {
  /* General strings */
  {"NO_COMMAND","未指定要执行的命令。请指定以下命令之一:"},
  {"MALFORMED_COMMANDLINE","命令行格式不正确。请键入 \"asmca -h\" 以获取命令行语法。"},
  {"SPECIFY_SILENT","命令行模式需要 -silent 开关。请键入 \"asmca -h\" 以获取命令行语法。"},
  {"INVALID_CLA_ARGUMENT","{0} 是无效的命令行参数"},
  {"TEXT_INPUT_ERROR","输入错误。请重试"},
  {"TEXT_INPUT_NULL","输入为空值。请重试"},
  /* CLA parsing/ other errors */
  {"NOT_ALL_OPTIONS","未提供命令 \"{0}\" 的全部选项。"},
  {"INVALID_CLA_VALUE","为 {0} 选项传递的值无效: 应为 {1}"},
  {"INVALID_INPUT","无效。请输入有效内容"},
  {"GENERIC_EXCEPTION_MESSAGE","处理请求时出现异常错误。有关详细信息, 请查看 {0}"},
  {"INVALID_PARAMETER_MESSAGE","{2} 参数文件中的参数无效 - <{0},{1}>"},
  {"CLA_NOT_FORMED","命令行无效: 应为 {0}"},
  {"GO_AHEAD_CONFIRM_DELETE","是否确实要删除 ASM 实例 (Y/N)? "},
  {"STARTUP_FAIL_IN_DELETE","ASMCA 无法启动 ASM 实例, 不能检查活动客户机的状态。\n是否确实要删除 ASM 实例 (Y/N)? "},
  {"SYS_PASSWORD_PROMPT","输入 SYS 口令"},
  {"ASMSNMP_PASSWORD_PROMPT","输入 ASMSNMP 口令"},
  {"REFER_MANUAL","有关详细信息, 请参阅手册。"},
  {"USAGE_ASM_PWD","SYS 用户口令"},
  {"USAGE_MON_PASSWORD","ASM 监视口令"},
  {"USAGE_CENTRAL_AGENT","代理主目录"},
  {"ASM_DRIVER_STATUS_LOADED","已加载"},
  {"ASM_DRIVER_STATUS_INSTALLED","已安装"},
  {"ASM_DRIVER_STATUS_NOT_INSTALLED","未安装"},
  /* usage strings **/
  {"USAGE_ENTER_COMMAND","您可以输入以下命令之一:"},
  {"USAGE_CONFIGURE_ASM_HEADER","通过指定以下命令和参数来配置 ASM 实例:"},
  {"USAGE_MIGRATE_ASM_HEADER","通过指定以下命令和参数来升级现有 ASM 实例:"},
  {"USAGE_CONFIG_PARAM_HEADER","通过指定以下命令和参数来配置 ASM 参数:"},
  {"USAGE_PARAM_STRING","paramname=paramvalue"},
  {"USAGE_CREATE_DG_HEADER","通过指定以下命令和参数来创建磁盘组:"},
  {"USAGE_DISK_DISCOVERY_PATH","磁盘搜索路径"},
  {"USAGE_DG_NAME","磁盘组名"},
  {"USAGE_DISK_LIST","逗号分隔的磁盘列表"},
  {"USAGE_ADD_DISKS_HEADER","通过指定以下命令和参数来向磁盘组添加磁盘:"},
  {"USAGE_ADD_DISK_LIST","'{'{0}'}' 格式的磁盘列表"},
  {"USAGE_DISKS_LIST","以逗号分隔的磁盘列表, 格式为 {0}"},
  {"USAGE_DISK_PATH","磁盘路径"},
  {"USAGE_DISK_NAME","磁盘名"},
  {"USAGE_DISK_SIZE","磁盘大小 (MB)"},
  {"USAGE_FAILGROUP_NAME","故障组名"},
  {"USAGE_CREATE_VOLUME_HEADER","通过指定以下命令和参数来创建卷:"},
  {"USAGE_VOLUME_NAME","ASM 卷名"},
  {"USAGE_VOLUME_DG","卷的 ASM 磁盘组名"},
  {"USAGE_VOLUME_SIZE","ASM 卷大小 (GB)"},
  {"USAGE_CREATE_OFS_HEADER","通过指定以下命令和参数来创建 ASM 集群文件系统:"},
  {"USAGE_OFS_VOLUME_DEVICE","ASM 卷设备"},
  {"USAGE_MOUNT_OFS_HEADER","通过指定以下命令和参数来装载 ASM 集群文件系统:"},
  {"USAGE_OFS_MOUNTPOINT","现有主机文件系统路径"},
  {"USAGE_MOUNT_USERNAME","装载操作用户名"},
  {"USAGE_MOUNT_PASSWORD","装载操作口令"},
  {"USAGE_DELETE_ASM_HEADER","通过指定以下命令和参数来删除 ASM 实例:"},
  /* Errors */
  {"REMOTE_SQL_ERROR","SQL 未能在以下节点上执行: {0}"},
  {"REMOTE_SQL_ERROR_NODE","SQL 未能在节点 {0} 上执行, 出现错误 {1}。"},
  {"GENERIC_CRS_FAILURE","与 CRS 交互时出现一般故障。详细信息 {0}"},
  {"CANNOT_CONNECT_TO_LOCAL_ASM","无法连接到本地 ASM 实例。"},
  {"INSTANCE_VIEW_ERROR","来自 gv$instance 的实例查询未生成任何行"},
  {"MOUNT_ACFS_UNSUPPORTED_PLATFORM","此平台不支持 -mountACFS 选项"},
  {"USAGE_FLEX_ASM_LSNR_PORT","ASM 监听程序端口号"},
  {"USAGE_FLEX_ASM_NETWORKS","以逗号分隔的 ASM 网络, 每个网络均采用接口名称/子网的格式"},
  {"USAGE_FLEX_ASM_CARDINALITY","{0} 的基数"},
  {"USAGE_FLEX_ASM_CLUSTERWIDE","将{0}配置为在集群范围内运行"},
  {"USAGE_CONVERT_ASM_HEADER","通过指定以下命令和参数来将标准 ASM 转换为{0}:"},
  {"USAGE_CONVERT_ASM_TYPE","ASM 类型{0}"},
  {"USAGE_CONVERT_TO_STANDARD_ASM_HEADER","通过指定以下命令将{0}转换为标准 ASM。"},
  {"USAGE_ACFS_USER_NAME","ACFS 用户名"},
  {"USAGE_ACFS_GROUP_NAME","ACFS 组名"},
  {"INVALID_ACFS_USER_NAME","验证用户名时失败, 出现以下错误: {0}"},
  {"INVALID_ACFS_GROUP_NAME","验证组名时失败, 出现以下错误: {0}"},
  {"CONTINUE_YES_NO","是否继续? "},
  {"ASMPROXY_DOWN","ASM 代理实例在本地节点上已关闭。请启动 ASM 代理实例并重试。"},
  {"INVALID_APPLICATION_ID","应用程序标识符无效。应用程序标识符不能包含空格。"},
  {"ORACLE_BASE_DIFFERENT_TO_INVENTORY","ORACLE_BASE 环境变量值与清单中定义的 ORACLE_BASE 值不同。"},
  {"ORACLE_BASE_DIR_DOESNT_EXIST","ORACLE_BASE 环境变量指定的目录不存在。ASMCA 现在将退出。"},
  {"ORACLE_BASE_DIR_NOT_WRITABLE","ORACLE_BASE 环境变量指定的目录不可写。ASMCA 现在将退出。"},
  {"USAGE_CREATE_LABEL_HEADER", "通过指定以下命令和参数来创建标签:"},
  {"USAGE_LABEL_PREFIX", "标签前缀将用于创建标签。如果指定标签列表, 则忽略标签前缀"},
  {"USAGE_LABEL_LIST", "逗号分隔的标签名称"},
  {"USAGE_DROP_LABEL_HEADER", "通过指定以下命令和参数来删除标签:"},
  {"USAGE_AUTO_LABEL_DESC", "自动生成标签; 如果未指定前缀, 则将磁盘组名用作前缀"}
  };

  /**
   * Gets the contents for this object.
   *
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
      // Returns the same shared array on every call rather than a copy. ListResourceBundle reads
      // it only once, when it builds and caches its key map. As a result, changing an entry of the
      // array after the first lookup does not alter the strings that this bundle instance returns.
      return contents;
  }
}
