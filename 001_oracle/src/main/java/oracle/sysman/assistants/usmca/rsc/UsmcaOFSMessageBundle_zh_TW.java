/*
 * Supplies the Traditional Chinese (zh_TW) text for ASM cluster file system operations: create,
 * mount, dismount, resize, delete, mount-point registration and the related error conditions.
 * ResourceBundle.getBundle loads this class for locales that resolve to zh_TW, creates it through
 * the public no-argument constructor, and reads its table once through getContents. It has the
 * same 35 keys as the zh_CN table, one for one, so the same lookup and argument list work for
 * either locale. Any key absent here is looked up in the parent bundle of the family.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Inherits all lookup, key enumeration and parent-chain fallback from ListResourceBundle; this
 * class contributes only the data array.
 */
public class UsmcaOFSMessageBundle_zh_TW extends ListResourceBundle
{

    /**
     * Must remain public and take no arguments, because ResourceBundle.getBundle creates the
     * bundle reflectively through this constructor; otherwise zh_TW lookups cannot use this class.
     */
    public UsmcaOFSMessageBundle_zh_TW()
    {
    }

    /**
     * ListResourceBundle reads this lazily, the first time a key is requested, and copies the rows
     * into a map; a null key or value in any row would make that step throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // Hands back the static array directly rather than building a new one, so all instances
        // share one table.
        return contents;
    }

    /**
     * Each row pairs a key with its message. Brace numbers are argument indexes, so the
     * translation may reorder them: MOUNT_OFS_FAILURE uses {1}, then {0}, then {2} after a
     * newline, so arguments ("a", "b", "c") produce b, then a, then c on a new line. The two
     * MOUNTPOINT_*_REGISTRY failure messages show {0} and {1} as a pair in angle brackets. None of
     * these values contains an apostrophe; if the strings are run through java.text.MessageFormat,
     * an apostrophe added to a translation must be doubled, or it will swallow the placeholders
     * after it.
     */
    static final Object contents[][] = {
        {
            "CREATE_OFS_SUCCESS", "\u5DF2\u9806\u5229\u5728 {0} \u5EFA\u7ACB\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D."
        }, {
            "MANUAL_MOUNT_MESSAGE", "\u60A8\u53EF\u4EE5\u624B\u52D5\u639B\u8F09\u6A94\u6848\u7CFB\u7D71\u4EE5\u4F9B\u4F7F\u7528."
        }, {
            "REGISTRY_MOUNT_MESSAGE", "\u5C07\u6703\u81EA\u52D5\u639B\u8F09\u6A94\u6848\u7CFB\u7D71\u4EE5\u4F9B\u4F7F\u7528."
        }, {
            "CREATE_OFS_FAILURE", "\u5728 {0} \u5EFA\u7ACB\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D\u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{1}"
        }, {
            "FETCH_OFSS_SUCCESS", "\u5DF2\u9806\u5229\u64F7\u53D6\u300C\u6A94\u6848\u7CFB\u7D71\u300D. \u8ACB\u67E5\u95B1 {0}, \u77AD\u89E3\u8A73\u7D30\u8CC7\u8A0A."
        }, {
            "MOUNT_OFS_SUCCESS", "\u5DF2\u9806\u5229\u5728 {1} \u639B\u8F09\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D{0}."
        }, {
            "MOUNT_OFS_FAILURE", "\u5728 {1} \u639B\u8F09\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D{0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{2}"
        }, {
            "MOUNTALL_OFSS_SUCCESS", "\u5DF2\u9806\u5229\u639B\u8F09\u6240\u6709\u7684\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D."
        }, {
            "MOUNTALL_OFSS_FAILURE", "\u639B\u8F09\u6240\u6709\u7684\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D\u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{0}"
        }, {
            "MOUNTPOINT_ADD_REGISTRY_SUCCESS", "\u5DF2\u9806\u5229\u8A3B\u518A\u300C\u639B\u8F09\u9EDE\u300D<{0}, {1}>."
        }, {
            "MOUNTPOINT_ADD_REGISTRY_FAILURE", "\u8A3B\u518A\u300C\u639B\u8F09\u9EDE\u300D<{0}, {1}> \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{2}"
        }, {
            "MOUNTPOINT_REMOVE_REGISTRY_SUCCESS", "\u5DF2\u9806\u5229\u53D6\u6D88\u8A3B\u518A\u300C\u639B\u8F09\u9EDE\u300D<{0}, {1}>."
        }, {
            "MOUNTPOINT_REMOVE_REGISTRY_FAILURE", "\u53D6\u6D88\u8A3B\u518A\u300C\u639B\u8F09\u9EDE\u300D<{0}, {1}> \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{2}"
        }, {
            "DISMOUNT_OFS_SUCCESS", "\u5DF2\u9806\u5229\u5378\u8F09\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D{0}."
        }, {
            "DISMOUNT_OFS_FAILURE", "\u5378\u8F09\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D{0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{1}"
        }, {
            "DISMOUNTALL_OFSS_SUCCESS", "\u5DF2\u9806\u5229\u5378\u8F09\u6240\u6709\u7684\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D."
        }, {
            "DISMOUNTALL_OFSS_FAILURE", "\u5378\u8F09\u6240\u6709\u7684\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D\u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{0}"
        }, {
            "RESIZE_OFS_SUCCESS", "\u5DF2\u9806\u5229\u91CD\u65B0\u8ABF\u6574\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D{0} \u7684\u5927\u5C0F."
        }, {
            "VOLUME_NOT_ENABLED", "\u9078\u53D6\u7684 ASM \u78C1\u789F\u5340\u5DF2\u505C\u7528. \u5FC5\u9808\u555F\u7528 ASM \u78C1\u789F\u5340, \u624D\u80FD\u5EFA\u7ACB\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D."
        }, {
            "RESIZE_OFS_FAILURE", "\u91CD\u65B0\u8ABF\u6574\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D{0} \u7684\u5927\u5C0F\u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{1}"
        }, {
            "DELETE_OFS_SUCCESS", "\u5DF2\u9806\u5229\u522A\u9664\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D{0}."
        }, {
            "DELETE_OFS_FAILURE", "\u522A\u9664\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D{0} \u5931\u6557, \u8A0A\u606F\u5982\u4E0B:\n{1}"
        }, {
            "INCOMPLETE_OPERATION", "\u7121\u6CD5\u5224\u65B7\u4F5C\u696D\u72C0\u614B. \u8ACB\u6AA2\u67E5, \u7136\u5F8C\u91CD\u8A66."
        }, {
            "CANNOT_DELETE_MOUNTED_OFS_RAC", "\u7121\u6CD5\u522A\u9664\u5DF2\u639B\u8F09\u7684\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D. \u8ACB\u5148\u5728\u6240\u6709\u7BC0\u9EDE\u5378\u8F09\u6A94\u6848\u7CFB\u7D71, \u518D\u5617\u8A66\u522A\u9664"
        }, {
            "ACFS_ALREADY_INITED", "\u5DF2\u7D93\u8D77\u59CB\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D\u7684\u5B89\u5168\u6027\u8207\u52A0\u5BC6."
        }, {
            "CHECK_MOUNT_STATUS_FAILED_RAC", "\u7121\u6CD5\u6AA2\u67E5\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D\u7684\u639B\u8F09\u72C0\u614B. \u7121\u6CD5\u9023\u7DDA\u5230 ASM \u57F7\u884C\u8655\u7406, \u554F\u984C\u5982\u4E0B: "
        }, {
            "CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC", "\u7121\u6CD5\u522A\u9664\u5DF2\u639B\u8F09\u7684\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D\u6B63\u5728\u4F7F\u7528\u7684\u78C1\u789F\u7FA4\u7D44. \u8ACB\u5378\u8F09\u76F8\u95DC\u7684\u6A94\u6848\u7CFB\u7D71, \u7136\u5F8C\u91CD\u8A66\u4F5C\u696D."
        }, {
            "MOUNTPOINT_EXISTS_AS_FILE", "\u7121\u6CD5\u5EFA\u7ACB\u300C\u639B\u8F09\u9EDE\u300D\u76EE\u9304. \u6709\u8207\u300C\u639B\u8F09\u9EDE\u300D\u540D\u7A31\u76F8\u540C\u7684\u6A94\u6848\u5B58\u5728."
        }, {
            "MOUNTPOINT_CREATE_FAILED", "\u7121\u6CD5\u5EFA\u7ACB\u300C\u639B\u8F09\u9EDE\u300D\u76EE\u9304."
        }, {
            "MOUNTPOINT_NOT_EMPTY", "\u300C\u639B\u8F09\u9EDE\u300D\u76EE\u9304\u4E0D\u662F\u7A7A\u7684."
        }, {
            "REGISTER_MOUNTPOINT_COMMANDS_ROOT", "\u61C9\u4EE5\u6388\u6B0A\u7684\u4F7F\u7528\u8005\u8EAB\u5206\u57F7\u884C\u4E0B\u5217\u547D\u4EE4:"
        }, {
            "REGISTER_MOUNTPOINT_RAC_SUCCEEDED", "\u5728 Oracle Grid Infrastructure \u8A3B\u518A\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D\u6210\u529F."
        }, {
            "REGISTER_MOUNTPOINT_RAC_FAILED", "\u5728 Oracle Grid Infrastructure \u8A3B\u518A\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D\u5931\u6557."
        }, {
            "RAC_ACFS_START_SUCCEEDED", "\u639B\u8F09\u4F7F\u7528 ACFS \u8CC7\u6E90\u7684 ASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u6210\u529F."
        }, {
            "RAC_ACFS_START_FAILED", "\u639B\u8F09\u4F7F\u7528 ACFS \u8CC7\u6E90\u7684 ASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u5931\u6557."
        }
    };

}
