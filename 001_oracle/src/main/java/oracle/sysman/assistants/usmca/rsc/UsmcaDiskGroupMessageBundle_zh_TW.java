/*
 * Supplies zh_TW text for disk group status, validation and compatibility messages to the standard
 * ResourceBundle lookup. ResourceBundle.getBundle finds this class by its base name plus the zh_TW
 * locale suffix, then reads its key/value pairs through getContents. Each entry pairs a fixed
 * English key, which callers pass to getString or getObject, with a translated message template.
 * Templates hold numbered placeholders such as {0} and {1}, which callers fill in later, so each
 * caller must supply arguments in the index order the key expects. Nothing changes after class
 * initialization, and the static contents table is the only shared data.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Because this class extends ListResourceBundle, the base class builds the key lookup. On first
 * access it calls getContents and copies every pair into a map, so later lookups do not walk the
 * array again. If a key is missing here, getBundle's parent chain is searched next, through less
 * specific bundles for the same base name down to the base bundle. Only after that does
 * MissingResourceException reach the caller. A null key or null value anywhere in the table makes
 * that first load fail with NullPointerException, so every row must have both elements set.
 */
public class UsmcaDiskGroupMessageBundle_zh_TW extends ListResourceBundle
{
  /**
   * Overrides the abstract hook of ListResourceBundle. Widening it from protected to public is
   * legal and lets other code read the raw pairs directly. Each row it returns is a two-element
   * array: index 0 holds the String key and index 1 holds the message value. The base class relies
   * on that shape when it builds its map, so a row with a different length or a non-String key
   * would break loading.
   */
  public Object[][] getContents()
  {
    // Hands back the same static array on every call, so repeated calls do no extra work. Every
    // caller sees exactly the rows declared below, in declaration order.
    return contents;
  }
  
  static final Object[][] contents =
  {      
    {
      "DISKGROUP_MANDATORY_FOR_CONFIGURE",
      "\u5FC5\u9808\u6307\u5B9A\u78C1\u789F\u7FA4\u7D44\u4EE5\u8A2D\u5B9A ASM."
    },    
    {
      "DISK_STRING_MANDATORY",
      "\u5FC5\u9808\u6307\u5B9A\u78C1\u789F\u5B57\u4E32"
    },    
    {
      "DISKGROUP_NAME_MANDATORY",
      "\u5FC5\u9808\u6307\u5B9A\u78C1\u789F\u7FA4\u7D44\u540D\u7A31"
    },    
    {
      "DISK_LIST_MANDATORY",
      "\u5FC5\u9808\u6307\u5B9A\u78C1\u789F\u6E05\u55AE"
    },    
    {
      "DISKGROUP_MANDATORY",
      "\u5FC5\u9808\u6307\u5B9A\u78C1\u789F\u7FA4\u7D44"
    },    
    {
      "DISKGROUP_ALREADY_EXISTS",
      "\u78C1\u789F\u7FA4\u7D44 {0} \u5DF2\u5B58\u5728. \u7121\u6CD5\u518D\u6B21\u5EFA\u7ACB"
    },    
    {
      "DISKGROUP_DOESNOT_EXIST",
      "\u78C1\u789F\u7FA4\u7D44 {0} \u4E0D\u5B58\u5728. \u7121\u6CD5\u57F7\u884C\u4F5C\u696D"
    },    
    {
      "CREATE_DISKGROUPS_SUCCESS",
      "\u5DF2\u9806\u5229\u5EFA\u7ACB\u78C1\u789F\u7FA4\u7D44. \u8ACB\u67E5\u95B1 {0}, \u77AD\u89E3\u8A73\u7D30\u8CC7\u8A0A."
    },    
    {
      "CREATE_DISKGROUP_SUCCESS",
      "\u5DF2\u9806\u5229\u5EFA\u7ACB\u78C1\u789F\u7FA4\u7D44 {0}."
    },    
    {
      "CREATE_DISKGROUP_FAILURE",
      "\u5EFA\u7ACB\u78C1\u789F\u7FA4\u7D44 {0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:"
    },    
    {
      "FETCH_DISKGROUPS_SUCCESS",
      "\u5DF2\u9806\u5229\u64F7\u53D6\u78C1\u789F\u7FA4\u7D44. \u8ACB\u67E5\u95B1 {0}, \u77AD\u89E3\u8A73\u7D30\u8CC7\u8A0A."
    },    
    {
      "FETCH_ALL_DISKS_SUCCESS",
      "\u5DF2\u9806\u5229\u64F7\u53D6\u57F7\u884C\u8655\u7406\u4E2D\u7684\u6240\u6709\u78C1\u789F. \u8ACB\u67E5\u95B1 {0}, \u77AD\u89E3\u8A73\u7D30\u8CC7\u8A0A."
    },    
    {
      "ADD_DISKS_SUCCESS",
      "\u5DF2\u9806\u5229\u5C07\u78C1\u789F\u65B0\u589E\u81F3\u78C1\u789F\u7FA4\u7D44 {0}"
    },    
    {
      "ADD_DISKS_FAILURE",
      "\u5C07\u78C1\u789F\u65B0\u589E\u81F3\u78C1\u789F\u7FA4\u7D44 {0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:"
    },    
    {
      "DROP_DISKS_SUCCESS",
      "\u5DF2\u9806\u5229\u5F9E\u78C1\u789F\u7FA4\u7D44 {0} \u522A\u9664\u78C1\u789F"
    },    
    {
      "DROP_DISKS_FAILURE",
      "\u5F9E\u78C1\u789F\u7FA4\u7D44 {0} \u522A\u9664\u78C1\u789F\u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{1}"
    },    
    {
      "MOUNT_DISKGROUP_SUCCESS",
      "\u5DF2\u9806\u5229\u639B\u8F09\u78C1\u789F\u7FA4\u7D44 {0}."
    },    
    {
      "MOUNT_DISKGROUP_FAILURE",
      "\u639B\u8F09\u78C1\u789F\u7FA4\u7D44 {0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:"
    },    
    {
      "DISMOUNT_DISKGROUP_SUCCESS",
      "\u5DF2\u9806\u5229\u5378\u8F09\u78C1\u789F\u7FA4\u7D44 {0}."
    },    
    {
      "DISMOUNT_DISKGROUP_FAILURE",
      "\u5378\u8F09\u78C1\u789F\u7FA4\u7D44 {0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:"
    },    
    {
      "DROP_DISKGROUP_SUCCESS",
      "\u5DF2\u9806\u5229\u522A\u9664\u78C1\u789F\u7FA4\u7D44 {0}."
    },    
    {
      "DROP_DISKGROUP_FAILURE",
      "\u522A\u9664\u78C1\u789F\u7FA4\u7D44 {0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:"
    },    
    {
      "UPDATE_DG_ATTRIBUTES_SUCCESS",
      "\u5DF2\u9806\u5229\u66F4\u65B0\u78C1\u789F\u7FA4\u7D44 {0} \u7684\u5C6C\u6027."
    },    
    {
      "UPDATE_DG_ATTRIBUTES_FAILURE",
      "\u66F4\u65B0\u78C1\u789F\u7FA4\u7D44 {0} \u7684\u5C6C\u6027\u5931\u6557, \u8A0A\u606F\u5982\u4E0B:"
    },    
    {
      "ADD_TEMPLATE_SUCCESS",
      "\u5DF2\u9806\u5229\u5C07\u6A23\u677F {0} \u65B0\u589E\u81F3\u78C1\u789F\u7FA4\u7D44 {1}"
    },    
    {
      "ADD_TEMPLATE_FAILURE",
      "\u5C07\u6A23\u677F {0} \u65B0\u589E\u81F3\u78C1\u789F\u7FA4\u7D44 {1} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:"
    },    
    {
      "DROP_TEMPLATE_SUCCESS",
      "\u5DF2\u9806\u5229\u5F9E\u78C1\u789F\u7FA4\u7D44 {1} \u522A\u9664\u6A23\u677F {0}"
    },    
    {
      "DROP_TEMPLATE_FAILURE",
      "\u5F9E\u78C1\u789F\u7FA4\u7D44 {1} \u522A\u9664\u6A23\u677F {0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:"
    },    
    {
      "DBHOME_CREATION_SUCCESS",
      "\u5DF2\u9806\u5229\u5728\u78C1\u789F\u7FA4\u7D44 {1} \u5EFA\u7ACB\u8CC7\u6599\u5EAB\u4F7F\u7528\u7684 ACFS {0}."
    },    
    {
      "DBHOME_CREATION_FAILURE",
      "\u5728\u78C1\u789F\u7FA4\u7D44 {1} \u5EFA\u7ACB\u8CC7\u6599\u5EAB\u4F7F\u7528\u7684 ACFS {0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:"
    },    
    {
      "DBHOME_SCRIPT_CREATION_SUCCESS_SI",
      "\u82E5\u8981\u639B\u8F09\u8CC7\u6599\u5EAB\u4F7F\u7528\u7684 ACFS, \u8ACB\u4EE5\u6388\u6B0A\u7684\u4F7F\u7528\u8005/root \u4F7F\u7528\u8005\u8EAB\u5206, \u76F4\u63A5\u5728\u4E3B\u6A5F\u7684\u547D\u4EE4\u63D0\u793A\u4E2D\u57F7\u884C\u4E0A\u8FF0\u547D\u4EE4\u6A94."
    },    
    {
      "DBHOME_SCRIPT_CREATION_FAILURE_SI",
      "\u7121\u6CD5\u5EFA\u7ACB ACFS \u639B\u8F09\u547D\u4EE4\u6A94. \u82E5\u8981\u639B\u8F09\u8CC7\u6599\u5EAB\u4F7F\u7528\u7684\u6A94\u6848\u7CFB\u7D71, \u8ACB\u4EE5\u6388\u6B0A\u7684\u4F7F\u7528\u8005/root \u4F7F\u7528\u8005\u8EAB\u5206, \u76F4\u63A5\u5728\u4E3B\u6A5F\u547D\u4EE4\u63D0\u793A\u4E2D\u57F7\u884C\u4E0A\u8FF0\u547D\u4EE4."
    },    
    {
      "DBHOME_SCRIPT_CREATION_SUCCESS_RAC",
      "\u4EE5\u6388\u6B0A\u7684\u4F7F\u7528\u8005\u8EAB\u5206\u57F7\u884C\u7522\u751F\u7684 ACFS \u8A3B\u518A\u547D\u4EE4\u6A94 {0}, \u4EE5\u5411 Grid Infrastructure \u8A3B\u518A\u4E26\u639B\u8F09 ACFS. ACFS \u8A3B\u518A\u547D\u4EE4\u6A94\u53EA\u9700\u5728\u9019\u500B\u7BC0\u9EDE\u4E0A\u57F7\u884C: {1}."
    },    
    {
      "DBHOME_SCRIPT_CREATION_FAILURE_RAC",
      "\u7121\u6CD5\u5EFA\u7ACB ACFS \u8A3B\u518A\u547D\u4EE4\u6A94. \u82E5\u8981\u5411 Grid Infrastructure \u8A3B\u518A\u4E26\u639B\u8F09 ACFS, \u8ACB\u4EE5\u6388\u6B0A\u7684\u4F7F\u7528\u8005\u6216 root \u4F7F\u7528\u8005\u8EAB\u5206, \u5728\u9019\u500B\u7BC0\u9EDE\u57F7\u884C\u4E0A\u8FF0\u547D\u4EE4: {0}"
    },    
    {
      "ASM_COMPATIBILITY_FOR_EXADATA",
      "\u82E5\u8981\u4F7F\u7528 Exadata \u78C1\u789F, ASM \u76F8\u5BB9\u6027\u5FC5\u9808\u81F3\u5C11\u70BA 11.1.0.7.0"
    },    
    {
      "DB_COMPATIBILITY_FOR_EXADATA",
      "\u82E5\u8981\u4F7F\u7528 Exadata \u78C1\u789F, \u8CC7\u6599\u5EAB\u76F8\u5BB9\u6027\u5FC5\u9808\u81F3\u5C11\u70BA 11.1.0.7.0"
    },    
    {
      "ASM_COMPATIBILITY_FOR_DB_COMPATIBILITY",
      "\u82E5\u8981\u8A2D\u5B9A\u8CC7\u6599\u5EAB\u76F8\u5BB9\u6027, ASM \u76F8\u5BB9\u6027\u5FC5\u9808\u81F3\u5C11\u70BA 11.1.0.0.0"
    },    
    {
      "ASM_COMPATIBILITY_FOR_ADVM_COMPATIBILITY",
      "\u82E5\u8981\u8A2D\u5B9A ADVM \u76F8\u5BB9\u6027, ASM \u76F8\u5BB9\u6027\u5FC5\u9808\u81F3\u5C11\u70BA 11.2.0.0.0"
    },    
    {
      "ASM_COMPATIBILITY_LESS_THAN_DB_COMPATIBILITY",
      "\u8CC7\u6599\u5EAB\u76F8\u5BB9\u6027\u4E0D\u80FD\u5927\u65BC ASM \u76F8\u5BB9\u6027"
    },    
    {
      "MINIMUM_ADVM_COMPATIBILITY", "ADVM \u76F8\u5BB9\u6027\u5FC5\u9808\u81F3\u5C11\u70BA 11.2.0.0.0"
    },    
    {
      "MAXIMUM_ASM_COMPATIBILITY", "ASM \u76F8\u5BB9\u6027\u4E0D\u80FD\u5927\u65BC {0}"
    },    
    {
      "MAXIMUM_DB_COMPATIBILITY", "\u8CC7\u6599\u5EAB\u76F8\u5BB9\u6027\u4E0D\u80FD\u5927\u65BC {0}"
    },    
    {
      "MAXIMUM_ADVM_COMPATIBILITY", "ADVM \u76F8\u5BB9\u6027\u4E0D\u80FD\u5927\u65BC {0}"
    },    
    {
      "ASM_COMPATIBILITY_LOWER_ERROR", "\u4E0D\u53EF\u964D\u4F4E ASM \u76F8\u5BB9\u6027"
    },    
    {
      "DB_COMPATIBILITY_LOWER_ERROR", "\u4E0D\u53EF\u964D\u4F4E\u8CC7\u6599\u5EAB\u76F8\u5BB9\u6027"
    },    
    {
      "ADVM_COMPATIBILITY_LOWER_ERROR", "\u4E0D\u53EF\u964D\u4F4E ADVM \u76F8\u5BB9\u6027"
    },    
    {
      "DB_COMPATIBILITY_FOR_REPAIR_TIME",
      "\u82E5\u8981\u8A2D\u5B9A\u78C1\u789F\u4FEE\u5FA9\u6642\u9593, \u8CC7\u6599\u5EAB\u76F8\u5BB9\u6027\u5FC5\u9808\u81F3\u5C11\u70BA 11.1.0.0.0"
    },    
    {
      "ASM_COMPATIBILITY_FOR_DBHOME",
      "\u82E5\u8981\u5EFA\u7ACB\u8CC7\u6599\u5EAB\u4F7F\u7528\u7684 ACFS, ASM \u76F8\u5BB9\u6027\u5FC5\u9808\u81F3\u5C11\u662F 11.2.0.0.0"
    },    
    {
      "DB_COMPATIBILITY_ADVANCE_WARNING",
      "\u300C\u5347\u7D1A\u70BA\u65B0\u7248\u8CC7\u6599\u5EAB\u76F8\u5BB9\u6027\u300D\u662F\u7121\u6CD5\u56DE\u5FA9\u7684\u6B65\u9A5F. \u5C07\u8CC7\u6599\u5EAB\u76F8\u5BB9\u6027\u4E2D\u7684\u7248\u672C\u8A2D\u70BA\u65B0\u7248\u5F8C, \u4EFB\u4F55\u76EE\u524D\u4F7F\u7528\u6B64\u78C1\u789F\u7FA4\u7D44\u7684\u820A\u7248\u8CC7\u6599\u5EAB\u5C07\u7121\u6CD5\u518D\u5B58\u53D6\u5176\u8CC7\u6599. \u6B64\u5916, \u60A8\u4E5F\u7121\u6CD5\u518D\u4F7F\u7528\u6B64\u78C1\u789F\u7FA4\u7D44\u4F86\u5EFA\u7ACB\u820A\u7248\u7684\u8CC7\u6599\u5EAB. \u78BA\u5B9A\u8981\u7E7C\u7E8C?"
    },    
    {
      "ONE_OR_MORE_DG_CREATION_FAILED",
      "\u5EFA\u7ACB\u4E00\u6216\u591A\u500B\u78C1\u789F\u7FA4\u7D44\u5931\u6557, \u5982\u4E0B\u6240\u793A:\n{0}"
    },
    {
      "INVALID_DG_NAME", 
      "\u7121\u6548\u7684\u78C1\u789F\u7FA4\u7D44\u540D\u7A31. \u78C1\u789F\u7FA4\u7D44\u540D\u7A31\u7684\u9577\u5EA6\u5FC5\u9808\u4ECB\u65BC 1 \u5230 30 \u500B\u5B57\u5143\u4E4B\u9593. \u540D\u7A31\u958B\u982D\u5FC5\u9808\u662F\u5B57\u6BCD\u5B57\u5143, \u4E26\u4E14\u53EA\u80FD\u5305\u542B\u5B57\u6BCD\u5B57\u5143\u3001\u6578\u5B57\u6216 '_'\u3001'#'\u3001'$' \u5B57\u5143."
    },
    {
      "DBHOME_CREATION_SUCCESS_RAC",
      "\u4EE5\u6388\u6B0A\u7684\u4F7F\u7528\u8005\u8EAB\u5206\u57F7\u884C ACFS \u8A3B\u518A\u547D\u4EE4\u6A94 {0}, \u4EE5\u5411 Grid Infrastructure \u8A3B\u518A\u4E26\u639B\u8F09 ACFS. ACFS \u8A3B\u518A\u547D\u4EE4\u6A94\u53EA\u9700\u5728\u9019\u500B\u7BC0\u9EDE\u4E0A\u57F7\u884C: {1}."
    },
    {
      "DBHOME_CREATION_FAILURE_RAC", "\u5EFA\u7ACB ASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u5931\u6557, \u8A0A\u606F\u5982\u4E0B: {1}."
    },
    {
      "DBHOME_CREATION_FAILURE_SCRIPT_RAC",
      "\u7121\u6CD5\u5EFA\u7ACB ACFS \u8A3B\u518A\u547D\u4EE4\u6A94. \u8ACB\u4EE5\u6388\u6B0A\u7684\u4F7F\u7528\u8005/root \u4F7F\u7528\u8005\u8EAB\u5206, \u76F4\u63A5\u5728\u9019\u500B\u7BC0\u9EDE\u57F7\u884C\u4E0A\u8FF0\u547D\u4EE4: {0}"
    },
    {
      "NO_FAILGROUP_EXTERNAL",
      "\u60A8\u7121\u6CD5\u6307\u5B9A\u5916\u90E8\u5197\u9918\u78C1\u789F\u7FA4\u7D44\u7684\u5931\u6557\u7FA4\u7D44"
    },
    {
      "ASM_COMPATIBILITY_QUORUM",
      "\u82E5\u8981\u6307\u5B9A\u6CD5\u5B9A\u78C1\u789F\u548C\u6CD5\u5B9A\u5931\u6557\u7FA4\u7D44, ASM \u76F8\u5BB9\u6027\u5FC5\u9808\u81F3\u5C11\u70BA 11.2.0.0.0"
    },
    {
      "QUORUM_DISKS_REGULAR_FAILGROUP",
      "\u60A8\u7121\u6CD5\u5C07\u6CD5\u5B9A\u78C1\u789F\u65B0\u589E\u81F3\u4E00\u822C\u5931\u6557\u7FA4\u7D44"
    },
    {
      "QUORUM_TRUE_QUORUM_FAILGROUP",
      "\u9700\u8981\u5C07\u300C\u6CD5\u5B9A\u300D\u8A2D\u70BA true, \u624D\u80FD\u5C07\u78C1\u789F\u65B0\u589E\u81F3\u6CD5\u5B9A\u5931\u6557\u7FA4\u7D44"
    },
    {
      "ACFS_RESOURCE_EXISTS",
      "\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D\u5DF2\u5728 Grid Infrastructure \u4E2D\u8A3B\u518A\u70BA\u53D7\u7BA1\u7406\u7684\u8CC7\u6E90. \u547D\u4EE4\u6A94\u5C07\u79FB\u9664\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D, \u518D\u4EE5\u6307\u5B9A\u7684\u639B\u8F09\u9EDE\u8A3B\u518A\u5B83."
    },
    
    {
      "DB_COMPATIBILITY_FOR_HIGH_AU_SIZE",
      "\u300C\u914D\u7F6E\u55AE\u4F4D\u300D\u5927\u5C0F\u82E5\u8D85\u904E ''{1}'',\u300C\u8CC7\u6599\u5EAB\u76F8\u5BB9\u6027\u300D\u81F3\u5C11\u61C9\u70BA ''{0}''. "
    },
    {
      "DIFFERENT_ASM_MEMBER_DISK_SIZE",
      "\u6240\u9078\u78C1\u789F\u7684\u5927\u5C0F\u4E0D\u76F8\u540C, \u7121\u6CD5\u5141\u8A31\u7B49\u91CF\u7684 {0}MB AU \u5927\u5C0F\u5340\u584A"
    }
  };
}
