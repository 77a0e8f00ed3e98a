/*
 * Maps fixed string keys to localized message templates for ASM status, error, warning and
 * confirmation text, for the zh_CN locale picked by ResourceBundle's naming convention.
 * ResourceBundle.getBundle finds this class by its _zh_CN suffix and creates it.
 * ListResourceBundle then calls getContents and builds its key lookup from the static contents
 * table, so callers read messages through getString or getObject rather than the array. Many
 * templates carry numbered placeholders such as {0} and {1} that the caller fills in. A key absent
 * here is looked up in any less specific bundle of the same base name, and if none has it,
 * MissingResourceException is thrown.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class reflectively, using its public no-argument
 * constructor, which is the implicit default here. Adding only constructors that take arguments
 * would stop the bundle from loading. The fully qualified name must stay the base bundle name plus
 * "_zh_CN" for the locale to be matched. Because it subclasses ListResourceBundle, it only has to
 * supply the key/value table. Key lookup, fallback to parent bundles and the keys enumeration are
 * all inherited, and all of them work from whatever getContents returns.
 */
public class UsmcaASMMessageBundle_zh_CN extends ListResourceBundle
{
  /************************************************************************
   *                                                                      *
   * ASMCA Messages                                                       *
   *                                                                      *
   ************************************************************************/

  /**
   * Returns Messages 
   */
  public Object [][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every call and every instance hands
    // back the same object. ListResourceBundle turns these rows into its internal lookup map the
    // first time a key is requested and answers later lookups from that map. Each row must be a
    // two-element array whose first element is a String key; a row with a null key or null value
    // makes that first lookup throw NullPointerException. An empty array would load without error,
    // and every getString call would then fall through to the parent bundle.
    return contents;
  }

  /**
   * Each row is {key, template}. Keys are matched exactly and case-sensitively against what
   * callers pass to getString. Formatted with java.text.MessageFormat, {n} takes the argument at
   * index n, not the nth placeholder in the text. STOPPING_DB_INSTANCE places {1} before {0}, so
   * the arguments ("db1", "node2") still put the node name in {1} and the instance in {0}. A
   * doubled apostrophe, as in ''{0}'' under ASM_HAS_CLIENTS, prints one quote on each side of the
   * value, for example 'orcl'. A lone apostrophe would instead start a quoted run that suppresses
   * substitution. \n gives line breaks, and \" embeds double quotes.
   */
  static final Object[][] contents = {
    // LOCALIZE THE FOLLOWING 

    {"ASM_STATUS_CHECK_WARNING",
        "\u68c0\u67e5 ASM \u662f\u5426\u8fd0\u884c\u65f6\u51fa\u73b0\u5f02\u5e38\u9519\u8bef"},

    {"ASM_CREATING",
        "\u521b\u5efa SID \u4e3a {0} \u7684 ASM"},

    {"ASM_CREATED",
        "\u5df2\u521b\u5efa ASM"},

    {"ASM_STARTING",
        "\u542f\u52a8 SID \u4e3a {0} \u7684 ASM"},

    {"ASM_STARTED_SUCCESS", 
        "\u5df2\u6210\u529f\u521b\u5efa\u5e76\u542f\u52a8 ASM\u3002"},

    {"ASM_UPGRADED_SUCCESS", 
        "\u5df2\u6210\u529f\u5347\u7ea7\u5e76\u542f\u52a8 ASM\u3002"},

    {"ASM_UPGRADELOCAL_SUCCESS", 
        "\u5df2\u6210\u529f\u5347\u7ea7 ASM \u914d\u7f6e\u3002"},
      
    {"ASM_UPGRADED_FIRST_SUCCESS",
        "ASM \u5347\u7ea7\u5df2\u5728\u7b2c\u4e00\u4e2a\u8282\u70b9\u4e0a\u5f00\u59cb\u3002"},

    {"ASM_UPGRADED_LAST_SUCCESS", 
        "ASM \u5347\u7ea7\u5df2\u5728\u6700\u540e\u4e00\u4e2a\u8282\u70b9\u4e0a\u5b8c\u6210\u3002"},

    {"ASM_UPGRADED_INIT_SUCCESS", 
        "ASM \u5347\u7ea7\u5df2\u5728\u7b2c\u4e00\u4e2a\u8282\u70b9\u4e0a\u521d\u59cb\u5316\u3002"},

    {"ASM_UPGRADED_RENAME_SUCCESS", 
        "ASM Windows \u670d\u52a1\u5df2\u79fb\u5230\u65b0\u7684\u4e3b\u76ee\u5f55\u3002"},

    {"ASM_UPGRADED_RENAME_FAILED", 
        "ASMCA \u65e0\u6cd5\u5c06 ASM Windows \u670d\u52a1\u79fb\u5230\u65b0\u7684\u4e3b\u76ee\u5f55\u3002"},

    {"ASM_UPGRADED_NO_WIN_SVC", 
        "\u6ca1\u6709 ASM Windows \u670d\u52a1\u3002"},

    {"SYS_ALTER_ERROR", 
        "\u65e0\u6cd5\u4e3a SYS \u7528\u6237\u8bbe\u7f6e\u53e3\u4ee4\u3002"},

    {"GRANT_SYS_ERROR", 
        "\u65e0\u6cd5\u5c06\u6743\u9650\u6388\u4e88 SYS \u7528\u6237\u3002"},

    {"ASM_UPGRADED_WIN_SVC_STOP_FAILED",
        "ASMCA \u65e0\u6cd5\u505c\u6b62{0}\u7684 ASM Windows \u670d\u52a1, \u5b83\u53ef\u80fd\u5df2\u505c\u6b62\u3002" },
 
    {"ASM_UPGRADED_NOOP",
        "\u6ca1\u6709\u914d\u7f6e ASM\u3002" },

    {"UPDATE_PASSWORD_FILE_ERROR",
        "\u65e0\u6cd5\u4e3a ASM \u8d44\u6e90\u8bbe\u7f6e\u53e3\u4ee4\u6587\u4ef6\u4f4d\u7f6e\u3002" },

    {"CSS_NOT_EXCLUSIVE",
        "CSS \u6ca1\u6709\u5728\u72ec\u5360\u6a21\u5f0f\u4e0b\u8fd0\u884c\u3002CSS \u5e94\u8be5\u5728\u72ec\u5360\u6a21\u5f0f\u4e0b\u8fd0\u884c\u624d\u80fd\u914d\u7f6e\u672c\u5730 ASM\u3002" },

    {"CSS_NOT_EXCLUSIVE_FAILURE",
        "\u5982\u679c CSS \u5728\u72ec\u5360\u6a21\u5f0f\u4e0b\u8fd0\u884c, \u5219 ASMCA \u65e0\u6cd5\u8fdb\u884c\u68c0\u67e5: \n{0}" },

    {"ASM_STARTED_FAILURE",  
        "\u65e0\u6cd5\u542f\u52a8 ASM\u3002\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u67e5\u770b {0}\u3002" },

    {"CONFIGURE_PRESENT_ASM_STARTED", 
        "\u5df2\u6210\u529f\u542f\u52a8 ASM\u3002"},

    {"ASM_ALREADY_LATEST",
        "SID \u4e3a {0} \u7684 ASM \u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c\u3002" },

    {"CONFIGURE_ASM_FAIL",
        "\u672a\u80fd\u914d\u7f6e ASM, \u8fd4\u56de\u6d88\u606f\u5982\u4e0b:\n{0}" },

    {"MIGRATE_ASM_FAIL", 
        "\u672a\u80fd\u5347\u7ea7 ASM, \u8fd4\u56de\u6d88\u606f\u5982\u4e0b:\n{0}" },

    {"UPGRADE_OLDASM_START_FAIL", 
        "\u65e0\u6cd5\u7ee7\u7eed\u8fdb\u884c\u5347\u7ea7, \u56e0\u4e3a ASM \u5b9e\u4f8b\u65e0\u6cd5\u542f\u52a8\u3002\u8bf7\u4fee\u590d\u6b64\u95ee\u9898\u6216\u8005\u542f\u52a8 ASM \u5b9e\u4f8b, \u7136\u540e\u91cd\u8bd5\u3002" },

    {"CANNOT_DELETE_ASM_USE_FORCE", 
        "\u627e\u5230 ASM \u7684\u4ee5\u4e0b\u5ba2\u6237\u673a:\n\n{0}\n\n\u8bf7\u4f7f\u7528 -force \u9009\u9879\u5f3a\u5236\u5220\u9664\u3002" }, 

    {"ASM_ALREADY_PRESENT_LATEST", 
        "\u5df2\u68c0\u6d4b\u5230 SID \u4e3a {0} \u7684 ASM \u5b9e\u4f8b\u3002" }, 

    {"ASM_ALREADY_PRESENT_NOT_LATEST", 
        "\u5df2\u68c0\u6d4b\u5230 SID \u4e3a {0} \u7684\u65e7 ASM \u5b9e\u4f8b\u3002\u8bf7\u4f7f\u7528 -upgradeASM \u5c06\u5176\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c\u3002" }, 

    {"CANNOT_DELETE_ASM", 
        "ASM Configuration Assistant \u5728\u6b64\u96c6\u7fa4\u4e0a\u672a\u627e\u5230\u4efb\u4f55\u8981\u5220\u9664\u7684 ASM\u3002" }, 

    {"DELETE_ASM_SUCCESSFUL",
        "\u5df2\u6210\u529f\u5220\u9664 SID \u4e3a {0} \u7684 ASM\u3002\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u67e5\u770b {1}\u3002" }, 

    {"ASM_USER_INPUT",
        "\u8f93\u5165 {0} "},

    {"ASM_NOT_PRESENT", 
        "\u65e0\u6cd5\u6267\u884c\u64cd\u4f5c - \u672a\u627e\u5230 ASM \u5b9e\u4f8b"},

    {"ASM_ALREADY_PRESENT", 
        "\u5df2\u68c0\u6d4b\u5230 SID \u4e3a {0} \u7684 ASM \u5b9e\u4f8b\u3002" },

    {"ASM_ALREADY_PRESENT_NO_MORE", 
        "\u5df2\u68c0\u6d4b\u5230 SID \u4e3a {0} \u7684 ASM \u5b9e\u4f8b\u3002\u5efa\u8bae\u5728\u6bcf\u53f0\u4e3b\u673a\u4e0a\u5206\u522b\u8fd0\u884c\u4e00\u4e2a ASM \u5b9e\u4f8b\u3002" }, 

    {"INVALID_PARAMETER", 
        "\u65e0\u6548\u53c2\u6570: {0}" },

    {"EMPTY_PARAMETER_LIST",
        "\u53c2\u6570\u5217\u8868\u4e0d\u80fd\u4e3a\u7a7a\u3002\u8bf7\u4f7f\u7528 -param \u6307\u5b9a\u8981\u914d\u7f6e\u7684\u53c2\u6570\u3002" }, 

    {"CONFIGURE_PARAMETER_FAILURE",
        "\u672a\u80fd\u914d\u7f6e\u53c2\u6570 {0}, \u8fd4\u56de\u6d88\u606f\u5982\u4e0b:" }, 

    {"CONFIGURE_PARAMETER_SUCCESSFUL",
        "\u5df2\u6210\u529f\u914d\u7f6e\u53c2\u6570 {0}\u3002" }, 

    {"ASM_NOT_RUNNING", 
        "ASM \u5b9e\u4f8b\u672a\u8fd0\u884c\u3002\u8bf7\u542f\u52a8\u8be5\u5b9e\u4f8b\u5e76\u91cd\u8bd5, \u6216\u4f7f\u7528 -startup \u5f3a\u5236\u542f\u52a8\u8be5\u5b9e\u4f8b\u3002" }, 

    {"CANNOT_MIGRATE_ASM_RUNNING_CLIENTS",
        "\u627e\u5230\u4ee5\u4e0b\u6b63\u5728\u8fd0\u884c\u7684\u5ba2\u6237\u673a\u3002\n{0}\n\u8bf7\u5c06\u5176\u5173\u95ed\u5e76\u91cd\u8bd5\u5347\u7ea7\u3002" }, 

    {"CANNOT_MIGRATE_ASM_LIBSKGXP", 
        "\u65e0\u6cd5\u5c06 libskgxp \u590d\u5236\u5230\u65b0\u7684\u4e3b\u76ee\u5f55\n" }, 

    {"ASM_SERVICE_STOP_FAILED", 
        "\u505c\u6b62 ASM \u670d\u52a1\u65f6\u51fa\u9519\u3002\u8bf7\u91cd\u8bd5\u3002" }, 

    {"ASM_SERVICE_START_FAILED", 
        "\u542f\u52a8 ASM \u670d\u52a1\u65f6\u51fa\u9519\u3002\u8bf7\u91cd\u8bd5\u3002" }, 

    {"ASM_MIGRATE_SUCCESS", 
        "\u5df2\u6210\u529f\u79fb\u690d ASM\u3002" }, 

    {"ASM_POSTCONFIGURATION_SUCCESS", 
        "PostConfiguration \u5df2\u6210\u529f\u5b8c\u6210" },

    {"ASM_PASSWORDFILE_RAC_ERROR", 
        "\u65e0\u6cd5\u590d\u5236\u53e3\u4ee4\u6587\u4ef6\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef: {0}" },

    {"ASM_GRANTSYASM_SUCCESS", 
        "\u5df2\u6210\u529f\u5c06 SYSASM \u6388\u4e88 SYS \u7528\u6237\u3002" },

    {"ASM_GRANTSYASM_ERROR", 
        "\u65e0\u6cd5\u5c06 SYSASM \u6388\u4e88 SYS \u7528\u6237\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef:\n{0}" },

    {"ASM_LOCALINSTANCE_ERROR", 
        "\u65e0\u6cd5\u8fde\u63a5\u5230\u672c\u5730 ASM \u5b9e\u4f8b\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef: {0}" },  

    {"ASM_PASSWORDFILE_LOCAL_ERROR", 
        "\u65e0\u6cd5\u521b\u5efa\u53e3\u4ee4\u6587\u4ef6\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef: {0}" },

    {"ASM_LOCALINSTANCE_ERROR_NOEXCEPTION", 
        "\u65e0\u6cd5\u68c0\u7d22\u672c\u5730 ASM \u5b9e\u4f8b\u3002\u65e0\u5f02\u5e38\u9519\u8bef" },  

    {"ASM_LOCALNODE_ERROR_NOEXCEPTION", 
        "\u65e0\u6cd5\u68c0\u7d22\u672c\u5730\u8282\u70b9\u3002\u65e0\u5f02\u5e38\u9519\u8bef" },  

    {"ASM_LOCALNODE_ERROR", 
        "\u65e0\u6cd5\u68c0\u7d22\u672c\u5730\u8282\u70b9\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef: {0}" },  

    {"ASM_LOCALNODE_KFOD_ERROR", 
        "\u68c0\u67e5\u672c\u5730\u5b9e\u4f8b\u65f6, Kfod \u8fd4\u56de\u9519\u8bef\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef: {0}" },

    {"SIHA_NOT_INSTALLED",
         "\u672a\u5b89\u88c5 Oracle Grid Infrastructure\u3002ASMCA \u9700\u8981 Oracle Grid Infrastructure \u6765\u914d\u7f6e ASM\u3002"},

    {"SIHA_NOT_CONFIGURED",
         "\u672a\u6b63\u786e\u914d\u7f6e Oracle Grid Infrastructure\u3002ASMCA \u9700\u8981 Oracle Grid Infrastructure \u6765\u914d\u7f6e ASM\u3002"},

    {"SIHA_NOT_RUNNING", 
        "Oracle Grid Infrastructure \u672a\u8fd0\u884c\u3002ASMCA \u9700\u8981 Oracle Grid Infrastructure \u6765\u914d\u7f6e ASM\u3002"},

    {"ERROR_DETECTING_SIHA",
        "\u68c0\u6d4b Oracle Grid Infrastructure \u65f6\u51fa\u9519\u3002ASMCA \u9700\u8981 Oracle Grid Infrastructure \u6765\u914d\u7f6e ASM\u3002"},

    {"HA_CONFIG_FAILURE",
        "\u672a\u80fd\u914d\u7f6e HA \u8d44\u6e90\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef:\n{0}"},

    {"HA_RESOURCE_BOUNCE_FAIL",
      	"\u65e0\u6cd5\u5173\u95ed/\u542f\u52a8 HA \u8d44\u6e90"},

    {"LISTENER_REGISTRATION_FAIL",
        "\u672a\u80fd\u5c06 ASM \u6ce8\u518c\u5230\u76d1\u542c\u7a0b\u5e8f\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef:\n{0}"},

    {"ASM_GRANTSYASM_SUCCESS", 
        "\u5df2\u6210\u529f\u6388\u4e88 SYSASM\u3002" },

    {"ASM_MONITOR_SUCCESS", 
        "\u5df2\u6210\u529f\u6dfb\u52a0\u76d1\u89c6\u7528\u6237\u3002" },

    {"ASM_MONITOR_FAILURE", 
        "\u6dfb\u52a0 ASMSNMP \u7528\u6237\u5931\u8d25\u3002\u53d1\u751f\u4e86\u4e0b\u5217\u9519\u8bef:\n{0}" },

    {"EM_CONFIGURATION_SUCCESS",
        "\u5df2\u5728 EM \u4e2d\u6210\u529f\u914d\u7f6e ASM \u5b9e\u4f8b\u3002" },

    {"EM_CONFIGURATION_FAILURE",
        "\u672a\u80fd\u5728 EM \u4e2d\u914d\u7f6e ASM \u5b9e\u4f8b\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef:\n{0}" },

    {"ASM_SPFILE_CREATION_ERROR",
        "\u672a\u80fd\u5728\u78c1\u76d8\u7ec4\u4e2d\u521b\u5efa ASM spfile\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef: {0}"},

    {"ASM_PWFILE_CREATION_ERROR",
        "\u672a\u80fd\u521b\u5efa ASM \u53e3\u4ee4\u6587\u4ef6\u3002\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef: {0}"},

    {"ASM_HAS_CLIENTS",
        "ASMCA \u53d1\u73b0 ASM \u5ba2\u6237\u673a (\u6570\u636e\u5e93\u548c/\u6216 ACFS) ''{0}'' \u6b63\u5728\u4f7f\u7528 ASM \u5b9e\u4f8b\u3002\u8bf7\u4f7f\u7528 Database Configuration Assistant \u5220\u9664\u8be5\u6570\u636e\u5e93, \u6216\u8005\u4f7f\u7528\u53d6\u6d88\u914d\u7f6e\u5de5\u5177\u5220\u9664 Oracle \u4e3b\u76ee\u5f55\u3002\u5bf9\u4e8e ACFS, \u8bf7\u5378\u88c5 ACFS\u3002"},

    {"ASM_HAS_OCRVD",
        "ASMCA \u68c0\u6d4b\u5230 ASM \u4e2d\u5b58\u50a8\u4e86 Oracle \u96c6\u7fa4\u8d44\u6599\u6863\u6848\u5e93 (OCR) \u548c\u8868\u51b3\u78c1\u76d8 (VD)\u3002ASMCA \u65e0\u6cd5\u5220\u9664 ASM\u3002"},

    {"DELETE_ASM_SUCCESSFUL_RAC",
        "\u5df2\u6210\u529f\u5220\u9664 ASM \u5b9e\u4f8b\u3002\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u67e5\u770b {0}\u3002" },

    {"FAIL_STOP_ASM_SVC_MSG",
        "ASMCA \u65e0\u6cd5\u505c\u6b62\u8282\u70b9 {1} \u4e0a\u7684 OracleASMService{0}\u3002\u8bf7\u505c\u6b62\u670d\u52a1\u5e76\u5355\u51fb\u201c\u7ee7\u7eed\u201d\u3002" },

    {"MIGRATE_ASM_OH_ERROR", 
        "ASM \u5347\u7ea7\u5931\u8d25" },

    {"ORACLE_ASM_SERVICE_START_FAILED", 
        "\u65e0\u6cd5\u542f\u52a8 ASM \u670d\u52a1 {0}" },

    {"START_ASM_ROLLING_UPGRADE", 
        "\u542f\u52a8 ASM \u6eda\u52a8\u5347\u7ea7" },

    {"STOPPED_DB_INSTANCE",
        "\u6570\u636e\u5e93\u5b9e\u4f8b {0} \u5df2\u5728\u8282\u70b9 {1} \u4e0a\u505c\u6b62" },

    {"STOPPING_DB_INSTANCE",
        "\u5728\u8282\u70b9 {1} \u4e0a\u505c\u6b62\u6570\u636e\u5e93\u5b9e\u4f8b {0}" },

    {"STOPPED_ASM_INSTANCE",
        "ASM \u5b9e\u4f8b {0} \u5df2\u5728\u8282\u70b9 {1} \u4e0a\u505c\u6b62" },

    {"STARTED_DB_INSTANCE",
        "\u6570\u636e\u5e93\u5b9e\u4f8b {0} \u5df2\u5728\u8282\u70b9 {1} \u4e0a\u542f\u52a8" },

    {"STARTING_DB_INSTANCE",
        "\u5728\u8282\u70b9 {1} \u4e0a\u542f\u52a8\u6570\u636e\u5e93\u5b9e\u4f8b {0}" },

    {"STARTED_ASM_INSTANCE",
        "ASM \u5b9e\u4f8b {0} \u5df2\u5728\u8282\u70b9 {1} \u4e0a\u542f\u52a8" },

    {"END_ASM_ROLLING_UPGRADE", 
        "\u5df2\u5b8c\u6210 ASM \u6eda\u52a8\u5347\u7ea7" },

    {"ASM_STOP_FAILED",
        "\u65e0\u6cd5\u505c\u6b62 ASM\u3002" },

    {"ASM_DB_STOP_FAILED",
        "\u65e0\u6cd5\u505c\u6b62\u5f53\u524d\u6b63\u5728\u4f7f\u7528 ASM \u7684\u6570\u636e\u5e93\u3002" },

    {"ASM_DB_START_FAILED",
        "\u65e0\u6cd5\u542f\u52a8\u4f7f\u7528 ASM \u7684\u6570\u636e\u5e93\u3002" },

    {"NOT_STOP_ASM_DB", 
        "\u53ea\u6709\u5728\u4f7f\u7528 ASM \u7684\u6570\u636e\u5e93\u5173\u95ed\u540e, \u624d\u80fd\u7ee7\u7eed\u6267\u884c ASM \u5347\u7ea7\u3002" },

    {"NO_LOCAL_INST_TITLE",
        "\u65e0\u672c\u5730 ASM \u5b9e\u4f8b" },

    {"CONFIRM_STOP_ASMDB_TITLE",
        "\u505c\u6b62\u6b63\u5728\u4f7f\u7528 ASM \u7684\u6570\u636e\u5e93" },

    {"CONFIRM_STOP_ASMDB_MESSAGE",
        "\u5347\u7ea7 ASM \u9700\u8981\u505c\u6b62\u4ee5\u4e0b\u6570\u636e\u5e93 ''{0}'', \u662f\u5426\u7ee7\u7eed?" },

    {"NO_LOCAL_INST_MESSAGE",
        "ASMCA \u68c0\u6d4b\u5230\u4f4e\u4e8e 11gR2 \u7684 ASM, \u4f46\u5728\u6b64\u8282\u70b9\u4e0a\u672a\u914d\u7f6e\u672c\u5730\u5b9e\u4f8b\u3002\u5982\u679c\u8981\u5c06 ASM \u5347\u7ea7\u5230 11gR2, \u9700\u8981\u5728\u914d\u7f6e\u4e86\u4f4e\u4e8e 11gR2 \u7684 ASM \u5b9e\u4f8b\u7684\u8282\u70b9\u4e0a\u8fd0\u884c ASMCA\u3002" }, 

    {"ORACLEBASE_MISMATCH_WARNING",
        "\u73af\u5883 \"{0}\" \u4e2d\u7684 ORACLE_BASE \u503c\u4e0d\u540c\u4e8e\u5b89\u88c5 \"{1}\" \u671f\u95f4\u6307\u5b9a\u7684\u503c\u3002\u662f\u5426\u786e\u5b9e\u8981\u4f7f\u7528\u73af\u5883\u53d8\u91cf\u6307\u5b9a\u7684 ORACLE_BASE \u503c?" },

    {"ORACLEBASE_MISMATCH_WARNING_TITLE",
        "Oracle \u57fa\u76ee\u5f55\u8b66\u544a" },

    {"DIAGNOSTIC_DIR_NOT_WRITABLE",
        "\u5728\u8282\u70b9 \"{1}\" \u4e0a\u4e3a diagnostic_dest \u53c2\u6570\u6307\u5b9a\u7684\u76ee\u5f55 \"{0}\" \u4e0d\u53ef\u5199\u5165\u3002\u8bf7\u786e\u4fdd\u6b64\u76ee\u5f55\u662f\u53ef\u5199\u7684, \u7136\u540e\u91cd\u8bd5\u3002" },

    {"DIAGNOSTIC_DIR_CREATION_FAILURE",
        "\u65e0\u6cd5\u5728\u8282\u70b9 \"{1}\" \u4e0a\u521b\u5efa\u4e3a diagnostic_dest \u53c2\u6570\u6307\u5b9a\u7684\u76ee\u5f55 \"{0}\"\u3002\u8bf7\u786e\u4fdd\u7236\u76ee\u5f55\u662f\u53ef\u5199\u7684, \u7136\u540e\u91cd\u8bd5\u3002" },

    {"ORACLE_USER_ERR",
        "\u4ee5\u65b0\u7f51\u683c\u57fa\u7840\u7ed3\u6784\u4e3b\u76ee\u5f55\u6240\u6709\u8005\u7684\u8eab\u4efd\u8fd0\u884c ASMCA\u3002" },

    {"CANNOT_RUN_ASMCA_RIM_NODE",
        "ASMCA \u65e0\u6cd5\u5728\u53f6\u8282\u70b9\u4e2d\u6267\u884c\u4efb\u4f55\u64cd\u4f5c\u3002\u8bf7\u4ece\u4e2d\u5fc3\u670d\u52a1\u5668\u8282\u70b9\u8fd0\u884c ASMCA\u3002" },

    {"CANNOT_RUN_ASMCA_CLIENT_CLUSTER",
        "ASMCA \u65e0\u6cd5\u5728 Client Cluster \u4e2d\u6267\u884c\u4efb\u4f55\u64cd\u4f5c\u3002\u8bf7\u5728 Cloud ASM Cluster \u4e2d\u8fd0\u884c ASMCA\u3002" },

    {"ASM_CONNECTION_ERROR",
        "\u65e0\u6cd5\u5efa\u7acb\u5230 ASM \u5b9e\u4f8b\u7684\u8fde\u63a5\u3002ASMCA \u73b0\u5728\u5c06\u9000\u51fa\u3002" },

    {"ASM_CONNECTION_ERROR_DETAIL",
        "\u65e0\u6cd5\u5efa\u7acb\u5230 ASM \u5b9e\u4f8b\u7684\u8fde\u63a5\u3002\n {0} \nASMCA \u73b0\u5728\u5c06\u9000\u51fa\u3002" },

    {"ASM_CONVERSION_ROOT_MESSAGE_LOCAL",
        "\u8bf7\u5728\u672c\u5730\u8282\u70b9\u4e2d\u4ee5\u6388\u6743\u7528\u6237\u7684\u8eab\u4efd\u8fd0\u884c\u4ee5\u4e0b\u547d\u4ee4\u3002" },

    {"ASM_CONVERSION_ROOT_MESSAGE",
        "\u8981\u5b8c\u6210 ASM \u8f6c\u6362, \u8bf7\u4ee5\u6388\u6743\u7528\u6237\u8eab\u4efd\u5728\u6240\u6709\u8282\u70b9\u4e2d\u8fd0\u884c\u4ee5\u4e0b\u811a\u672c (\u4e00\u6b21\u4e00\u4e2a\u8282\u70b9)\u3002\u8be5\u811a\u672c\u5e94\u9996\u5148\u5728\u672c\u5730\u8282\u70b9\u4e2d\u8fd0\u884c\u3002" },

    {"OCR_NOT_IN_ASM",
        "Oracle Clusterware Repository (OCR) \u4e0d\u5728 ASM \u78c1\u76d8\u7ec4\u4e2d\u3002\u8bf7\u5c06 OCR \u79fb\u690d\u5230 ASM \u78c1\u76d8\u7ec4, \u7136\u540e\u91cd\u8bd5\u3002" },

    {"OCR_VALIDATION_ERROR",
        "\u65e0\u6cd5\u9a8c\u8bc1 OCR \u4f4d\u7f6e\u3002" },
        
    {"FLEX_ASM_RESTART_PENDING_TITLE",
        "ASM \u8f6c\u6362\u8b66\u544a\u3002" },

    {"FLEX_ASM_RESTART_PENDING",
        "\u8282\u70b9 ''{0}'' \u4e2d\u7684 ASM \u5b9e\u4f8b\u4ecd\u5728\u96c6\u7fa4\u6a21\u5f0f\u4e0b\u8fd0\u884c\u3002\u8981\u5728\u7075\u6d3b\u6a21\u5f0f\u4e0b\u8fd0\u884c\u8fd9\u4e9b\u5b9e\u4f8b, \u8bf7\u5728\u8fd9\u4e9b\u8282\u70b9\u4e0a\u91cd\u65b0\u542f\u52a8\u7f51\u683c\u57fa\u7840\u7ed3\u6784\u3002" },

    {"FLEX_ASM_RESTART_SUCESS_TITLE",
        "ASM \u8f6c\u6362\u6210\u529f\u3002" },

    {"FLEX_ASM_RESTART_SUCESS",
        "ASM \u8f6c\u6362\u64cd\u4f5c\u6210\u529f\u3002" },

    {"FLEX_ASM_DG_SPFILE_MSG",
        "\u5c06\u5728\u78c1\u76d8\u7ec4{0}\u4e2d\u521b\u5efa ASM spfile\u3002" },

    {"FLEX_ASM_DG_PWDFILE_MSG",
        "\u5c06\u5728\u78c1\u76d8\u7ec4{0}\u4e2d\u521b\u5efa ASM \u53e3\u4ee4\u6587\u4ef6\u3002" },

    {"SPFILE_VALIDATION_ERROR",
        "ASM \u7684 SPFile \u4e0d\u5728\u78c1\u76d8\u7ec4\u4e2d\u3002\u8bf7\u5728 ASM \u78c1\u76d8\u7ec4\u4e2d\u521b\u5efa SPFile, \u7136\u540e\u91cd\u8bd5\u3002"},

    {"PASSWORDFILE_VALIDATION_ERROR",
        "ASM \u7684\u53e3\u4ee4\u6587\u4ef6\u4e0d\u5728\u78c1\u76d8\u7ec4\u4e2d\u3002\u8bf7\u5728 ASM \u78c1\u76d8\u7ec4\u4e2d\u521b\u5efa\u53e3\u4ee4\u6587\u4ef6, \u7136\u540e\u91cd\u8bd5\u3002"},

    {"ASM_CONVERSION_PROGRESS",
        "\u6b63\u5728\u8fdb\u884c ASM \u8f6c\u6362"},

    {"FLEX_ASMLSNR_PORT_ERROR",
        "ASM \u76d1\u542c\u7a0b\u5e8f\u7aef\u53e3\u65e0\u6548\u6216\u4e3a\u7a7a\u3002"},

    {"FLEX_ASMLSNR_PORT_BUSY",
        "ASM \u76d1\u542c\u7a0b\u5e8f\u7aef\u53e3\u4e0d\u53ef\u5728\u8282\u70b9{0}\u4e2d\u4f7f\u7528\u3002"},

    {"FLEX_CLUSTER_CONVERT_ERROR",
        "{0}\u914d\u7f6e\u65e0\u6cd5\u5728\u5f39\u6027\u96c6\u7fa4\u73af\u5883\u4e2d\u8f6c\u6362\u4e3a\u6807\u51c6 ASM"},

    {"FLEX_ASM_NETWORK_ERROR",
        "\u6307\u5b9a\u7684 ASM \u7f51\u7edc\u65e0\u6548\u3002"},

    {"FLEX_ASM_SUBNET_PORT_ERROR",
        "\u7aef\u53e3 {0} \u5728\u5b50\u7f51{1}\u4e2d\u4e0d\u53ef\u7528"},

    {"FLEX_ASM_CARDINALITY_ERROR",
        "\u6307\u5b9a\u7684 ASM \u57fa\u6570\u65e0\u6548\u3002"},

    {"FLEX_ASM_TO_FLEX_ASM_ERROR",
        "\u672a\u6267\u884c ASM \u8f6c\u6362\u3002ASM \u5df2\u5728\u6b64\u96c6\u7fa4\u4e2d\u914d\u7f6e\u4e3a{0}\u3002"},

    {"STD_ASM_TO_STD_ASM_ERROR",
        "\u672a\u6267\u884c ASM \u8f6c\u6362, ASM \u5df2\u5728\u6b64\u96c6\u7fa4\u4e2d\u914d\u7f6e\u4e3a\u6807\u51c6 ASM\u3002"},

    {"FLEX_ASM_CARDINALITY_PRE12C_ERROR",
        "\u6307\u5b9a\u7684 ASM \u57fa\u6570\u65e0\u6548\u3002\u6570\u636e\u5e93 12c \u4e4b\u524d\u7684\u7248\u672c\u9700\u8981 ASM \u57fa\u6570 ALL\u3002"},

    {"FLEX_ASM_CRS_DOWN_ERROR",
        "Oracle Grid Infrastructure \u5df2\u5728\u8282\u70b9 \"{0}\" \u4e0a\u5173\u95ed\u3002\u65e0\u6cd5\u6267\u884c Flex ASM \u8f6c\u6362\u3002"},

    {"FLEX_ASM_NODE_DOWN_ERROR",
        "\u6b64\u96c6\u7fa4 \"{0}\" \u7684\u8282\u70b9\u5df2\u5173\u95ed\u3002\u65e0\u6cd5\u6267\u884c Flex ASM \u8f6c\u6362\u3002"},

    {"FLEX_ASM_INIT_CREDLS_ERROR",
        "\u672a\u80fd\u521d\u59cb\u5316 ASM \u8eab\u4efd\u8bc1\u660e\u3002"},

    {"FLEX_ASM_CREDLS_IMPORT_ERROR",
        "ASM \u8eab\u4efd\u8bc1\u660e\u5bfc\u5165\u64cd\u4f5c\u5728\u8282\u70b9{0}\u4e0a\u5931\u8d25\u3002"},

    {"FLEX_ASM_CREDLS_FILECOPY_ERROR",
        "ASM \u8eab\u4efd\u8bc1\u660e\u590d\u5236\u64cd\u4f5c\u5728\u8282\u70b9{0}\u4e0a\u5931\u8d25\u3002"},

    {"ASM_JOIN_CLUSTER_SUCCESS",
        "\u96c6\u7fa4\u52a0\u5165\u64cd\u4f5c\u6210\u529f"},

    {"ASM_DOWNGRADE_SUCCESS",
        "ASM \u964d\u7ea7\u64cd\u4f5c\u6210\u529f" },

    {"ASM_CONVERSION_ROOT_MESSAGE_ONESCRIPT",
        "\u8981\u5b8c\u6210 ASM \u8f6c\u6362, \u8bf7\u5728\u672c\u5730\u8282\u70b9\u4e2d\u4ee5\u6388\u6743\u7528\u6237\u7684\u8eab\u4efd\u8fd0\u884c\u4ee5\u4e0b\u811a\u672c\u3002" },

    { "ORACLEUSER_MISMATCH_WARNING",
       "\u5e94\u8be5\u4ee5\u7f51\u683c\u57fa\u7840\u7ed3\u6784\u4e3b\u76ee\u5f55\u6240\u6709\u8005 \"{0}\" \u7684\u8eab\u4efd\u8c03\u7528 ASMCA \u624d\u80fd\u6267\u884c\u4e0e ASM \u76f8\u5173\u7684\u64cd\u4f5c\u3002\u60a8\u5f53\u524d\u5df2\u7ecf\u4ee5\u7528\u6237 \"{1}\" \u7684\u8eab\u4efd\u8c03\u7528 ASMCA\u3002\n\u662f\u5426\u7ee7\u7eed?" },
 
   {"ORACLEUSER_MISMATCH_WARNING_TITLE",
       "Oracle \u7528\u6237\u8b66\u544a" },

   { "FLEX_ASM_CONVERSION_SUCCESS",
       "{0}\u8f6c\u6362\u5df2\u6210\u529f\u5b8c\u6210\u3002"},

   { "ASM_CONVERSION_CRSBOUNCE_MESSAGE",
       "\u672a\u80fd\u91cd\u65b0\u542f\u52a8\u7f51\u683c\u57fa\u7840\u7ed3\u6784\u3002\u8981\u5b8c\u6210 ASM \u8f6c\u6362, \u8bf7\u4ee5\u6388\u6743\u7528\u6237\u8eab\u4efd\u5728\u6240\u6709\u8282\u70b9\u4e2d\u8fd0\u884c \"{0}\" \u811a\u672c (\u4e00\u6b21\u4e00\u4e2a\u8282\u70b9)\u3002\u8be5\u811a\u672c\u5e94\u9996\u5148\u5728\u672c\u5730\u8282\u70b9\u4e2d\u8fd0\u884c\u3002" },

   { "ASM_UPGRADE_NODE_ASM_SUCCESS_MESSAGE",
       "ASM \u914d\u7f6e\u5df2\u5728\u672c\u5730\u8282\u70b9\u4e2d\u6210\u529f\u5347\u7ea7\u3002" },

   { "ASM_UPGRADE_NODE_ASM_FAILED_MESSAGE",
       "\u65e0\u6cd5\u5728\u672c\u5730\u8282\u70b9\u4e2d\u5347\u7ea7 ASM \u914d\u7f6e\u3002" },

   { "ASM_DOWNGRADE_WARNING",
     "ASM \u964d\u7ea7\u64cd\u4f5c\u5931\u8d25\u3002\u8bf7\u5c06 ASM diagnostic_dest \u53c2\u6570\u8bbe\u7f6e\u4e3a\u964d\u7ea7\u7684 Oracle \u4e3b\u76ee\u5f55\u7684 Oracle \u57fa\u76ee\u5f55\u503c\u3002" }
  };
  
  
} /* UsmcaASMMessageBundle_zh_CN */
