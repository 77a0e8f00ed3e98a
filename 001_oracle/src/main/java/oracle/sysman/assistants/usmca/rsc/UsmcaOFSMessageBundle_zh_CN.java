/*
 * Supplies the Simplified Chinese (zh_CN) text for messages about creating, mounting, dismounting,
 * resizing, deleting and registering ASM cluster file systems, as 35 key/value pairs.
 * ResourceBundle.getBundle picks this class when the requested locale resolves to zh_CN, builds it
 * through the public no-argument constructor, and then reads the table through getContents. A
 * lookup by key returns the stored string, and a key absent here is looked up in the parent bundle
 * of the family. Calling code depends only on the keys; the values are localized and may put their
 * numbered placeholders in a different order.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so this class only has to supply the key/value array; the superclass
 * turns it into a lookup map on first access and provides getObject, getKeys and parent fallback.
 */
public class UsmcaOFSMessageBundle_zh_CN extends ListResourceBundle
{

    /**
     * Stays public with no parameters because ResourceBundle.getBundle creates bundle classes
     * reflectively through this constructor; without it this locale cannot be loaded and lookups
     * fall back to another bundle or throw MissingResourceException.
     */
    public UsmcaOFSMessageBundle_zh_CN()
    {
    }

    /**
     * ListResourceBundle calls this once, when it first needs the table, not on every lookup;
     * every row must hold a non-null String key and a non-null value, or building the map throws
     * NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every instance of this bundle reads the same
        // table.
        return contents;
    }

    /**
     * Each row is {key, message}. The numbers in braces are argument indexes, not positions, so a
     * message can use them out of order: MOUNT_OFS_SUCCESS puts {1} before {0}, so arguments ("a",
     * "b") come out with b ahead of a. Failure messages put a newline before their last index, so
     * the detail text starts on its own line. CHECK_MOUNT_STATUS_FAILED_RAC ends with a colon and
     * a space but has no placeholder, so any detail has to be appended to it. If a key is
     * duplicated, only the later row survives in the map.
     */
    static final Object contents[][] = {
        {
            "CREATE_OFS_SUCCESS", "\u5DF2\u6210\u529F\u5728{0}\u4E0A\u521B\u5EFA ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u3002"
        }, {
            "MANUAL_MOUNT_MESSAGE", "\u53EF\u4EE5\u624B\u52A8\u88C5\u8F7D\u6587\u4EF6\u7CFB\u7EDF\u4EE5\u4F9B\u4F7F\u7528\u3002"
        }, {
            "REGISTRY_MOUNT_MESSAGE", "\u5C06\u81EA\u52A8\u88C5\u8F7D\u6587\u4EF6\u7CFB\u7EDF\u4EE5\u4F9B\u4F7F\u7528\u3002"
        }, {
            "CREATE_OFS_FAILURE", "\u672A\u80FD\u5728{0}\u4E0A\u521B\u5EFA ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF, \u8FD4\u56DE\u6D88\u606F\u5982\u4E0B:\n{1}"
        }, {
            "FETCH_OFSS_SUCCESS", "\u5DF2\u6210\u529F\u63D0\u53D6\u6587\u4EF6\u7CFB\u7EDF\u3002\u6709\u5173\u8BE6\u7EC6\u4FE1\u606F, \u8BF7\u67E5\u770B {0}\u3002"
        }, {
            "MOUNT_OFS_SUCCESS", "\u5DF2\u6210\u529F\u5728{1}\u4E0A\u88C5\u8F7D ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF{0}\u3002"
        }, {
            "MOUNT_OFS_FAILURE", "\u672A\u80FD\u5728{1}\u4E0A\u88C5\u8F7D ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF{0}, \u8FD4\u56DE\u6D88\u606F\u5982\u4E0B:\n{2}"
        }, {
            "MOUNTALL_OFSS_SUCCESS", "\u5DF2\u6210\u529F\u88C5\u8F7D\u6240\u6709 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u3002"
        }, {
            "MOUNTALL_OFSS_FAILURE", "\u672A\u80FD\u88C5\u8F7D\u6240\u6709 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF, \u8FD4\u56DE\u6D88\u606F\u5982\u4E0B:\n{0}"
        }, {
            "MOUNTPOINT_ADD_REGISTRY_SUCCESS", "\u5DF2\u6210\u529F\u6CE8\u518C\u88C5\u8F7D\u70B9 <{0}, {1}>\u3002"
        }, {
            "MOUNTPOINT_ADD_REGISTRY_FAILURE", "\u672A\u80FD\u6CE8\u518C\u88C5\u8F7D\u70B9 <{0}, {1}>, \u8FD4\u56DE\u6D88\u606F\u5982\u4E0B:\n{2}"
        }, {
            "MOUNTPOINT_REMOVE_REGISTRY_SUCCESS", "\u5DF2\u6210\u529F\u6CE8\u9500\u88C5\u8F7D\u70B9 <{0}, {1}>\u3002"
        }, {
            "MOUNTPOINT_REMOVE_REGISTRY_FAILURE", "\u672A\u80FD\u6CE8\u9500\u88C5\u8F7D\u70B9 <{0}, {1}>, \u8FD4\u56DE\u6D88\u606F\u5982\u4E0B:\n{2}"
        }, {
            "DISMOUNT_OFS_SUCCESS", "\u5DF2\u6210\u529F\u5378\u88C5 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF{0}\u3002"
        }, {
            "DISMOUNT_OFS_FAILURE", "\u672A\u80FD\u5378\u88C5 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF{0}, \u8FD4\u56DE\u6D88\u606F\u5982\u4E0B:\n{1}"
        }, {
            "DISMOUNTALL_OFSS_SUCCESS", "\u5DF2\u6210\u529F\u5378\u88C5\u6240\u6709 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u3002"
        }, {
            "DISMOUNTALL_OFSS_FAILURE", "\u672A\u80FD\u5378\u88C5\u6240\u6709 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF, \u8FD4\u56DE\u6D88\u606F\u5982\u4E0B:\n{0}"
        }, {
            "RESIZE_OFS_SUCCESS", "\u5DF2\u6210\u529F\u8C03\u6574 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF {0} \u7684\u5927\u5C0F\u3002"
        }, {
            "VOLUME_NOT_ENABLED", "\u6240\u9009 ASM \u5377\u5DF2\u7981\u7528\u3002\u5E94\u542F\u7528 ASM \u5377\u624D\u80FD\u521B\u5EFA ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u3002"
        }, {
            "RESIZE_OFS_FAILURE", "\u672A\u80FD\u8C03\u6574 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF{0}\u7684\u5927\u5C0F, \u8FD4\u56DE\u6D88\u606F\u5982\u4E0B:\n{1}"
        }, {
            "DELETE_OFS_SUCCESS", "\u5DF2\u6210\u529F\u5220\u9664 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF {0}\u3002"
        }, {
            "DELETE_OFS_FAILURE", "\u672A\u80FD\u5220\u9664 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF{0}, \u8FD4\u56DE\u6D88\u606F\u5982\u4E0B:\n{1}"
        }, {
            "INCOMPLETE_OPERATION", "\u65E0\u6CD5\u786E\u5B9A\u64CD\u4F5C\u72B6\u6001\u3002\u8BF7\u68C0\u67E5\u5E76\u91CD\u8BD5\u3002"
        }, {
            "CANNOT_DELETE_MOUNTED_OFS_RAC", "\u65E0\u6CD5\u5220\u9664\u5DF2\u88C5\u8F7D\u7684 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u3002\u8BF7\u5148\u5728\u6240\u6709\u8282\u70B9\u4E2D\u5378\u88C5\u8BE5\u6587\u4EF6\u7CFB\u7EDF, \u7136\u540E\u518D\u5C1D\u8BD5\u5C06\u5176\u5220\u9664"
        }, {
            "ACFS_ALREADY_INITED", "ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u7684\u5B89\u5168\u548C\u52A0\u5BC6\u5DF2\u521D\u59CB\u5316\u3002"
        }, {
            "CHECK_MOUNT_STATUS_FAILED_RAC", "\u65E0\u6CD5\u68C0\u67E5 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u7684\u88C5\u8F7D\u72B6\u6001\u3002\u65E0\u6CD5\u8FDE\u63A5\u5230 ASM \u5B9E\u4F8B, \u57FA\u7840\u95EE\u9898\u5982\u4E0B: "
        }, {
            "CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC", "\u65E0\u6CD5\u5220\u9664\u6B63\u7531\u5DF2\u88C5\u8F7D\u7684 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u6240\u4F7F\u7528\u7684\u78C1\u76D8\u7EC4\u3002\u8BF7\u5378\u88C5\u5E95\u5C42\u6587\u4EF6\u7CFB\u7EDF\u5E76\u91CD\u8BD5\u8BE5\u64CD\u4F5C\u3002"
        }, {
            "MOUNTPOINT_EXISTS_AS_FILE", "\u65E0\u6CD5\u521B\u5EFA\u88C5\u8F7D\u70B9\u76EE\u5F55\u3002\u5DF2\u5B58\u5728\u4E0E\u88C5\u8F7D\u70B9\u540C\u540D\u7684\u6587\u4EF6\u3002"
        }, {
            "MOUNTPOINT_CREATE_FAILED", "\u65E0\u6CD5\u521B\u5EFA\u88C5\u8F7D\u70B9\u76EE\u5F55\u3002"
        }, {
            "MOUNTPOINT_NOT_EMPTY", "\u88C5\u8F7D\u70B9\u76EE\u5F55\u4E0D\u4E3A\u7A7A\u3002"
        }, {
            "REGISTER_MOUNTPOINT_COMMANDS_ROOT", "\u5E94\u4EE5\u6388\u6743\u7528\u6237\u7684\u8EAB\u4EFD\u8FD0\u884C\u4EE5\u4E0B\u547D\u4EE4:"
        }, {
            "REGISTER_MOUNTPOINT_RAC_SUCCEEDED", "\u5DF2\u6210\u529F\u5C06 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u6CE8\u518C\u5230 Oracle Grid Infrastructure\u3002"
        }, {
            "REGISTER_MOUNTPOINT_RAC_FAILED", "\u672A\u80FD\u5C06 ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u6CE8\u518C\u5230 Oracle Grid Infrastructure\u3002"
        }, {
            "RAC_ACFS_START_SUCCEEDED", "\u5DF2\u6210\u529F\u4F7F\u7528 ACFS \u8D44\u6E90\u88C5\u8F7D ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u3002"
        }, {
            "RAC_ACFS_START_FAILED", "\u672A\u80FD\u4F7F\u7528 ACFS \u8D44\u6E90\u88C5\u8F7D ASM \u96C6\u7FA4\u6587\u4EF6\u7CFB\u7EDF\u3002"
        }
    };

}
