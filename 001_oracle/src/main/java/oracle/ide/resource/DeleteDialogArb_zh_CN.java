/*
 * Supplies the Simplified Chinese text for the delete-confirmation and delete-failure dialogs as
 * one positional array. Each public int constant is the index of its string in contents, and
 * getContents hands that array to the ArrayResourceBundle base class, so a lookup by constant
 * returns the entry at that position. The constants have the same values as in
 * DeleteDialogArb_zh_TW, so one index selects the matching text in either bundle.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DeleteDialogArb_zh_CN extends ArrayResourceBundle {

    public static final int CONFIRM_DELETE_PROJECT_TITLE				= 0;
    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER			= 1;
    public static final int CONFIRM_DELETE_PROJECT_MSG					= 2;
    /**
     * The label at index 3 marks its mnemonic letter with &R, and index 4 repeats that letter as
     * R. Changing one without the other leaves them out of step.
     */
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG				= 3;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC		= 4;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG		= 5;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC	= 6;
    /**
     * Indexes 7 and 8 are the show and hide states of one toggle. Both mark &P, the same letter
     * that index 9 stores.
     */
    public static final int CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON	= 7;
    public static final int CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON	= 8;
    public static final int CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC				= 9;
    public static final int CONFIRM_DELETE_PROJECT_CONTENTS_TITLE		= 10;
    public static final int CONFIRM_DELETE_PROJECT_CONTENTS_MSG			= 11;
    public static final int CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH = 12;
    public static final int CONFIRM_DELETE_PROJECT_FINDING_CONTENTS		= 13;
    /**
     * Indexes 14 to 17 are the plural forms used for several projects at once. Here 16 and 17 hold
     * exactly the same text as 3 and 5.
     */
    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL	= 14;
    public static final int CONFIRM_DELETE_PROJECT_MSG_PLURAL			= 15;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL =16;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL=17;
    public static final int CONFIRM_DELETE_PROJECT_DETAILS_HINT = 18;
    public static final int CONFIRM_DELETE_APPLICATION_TITLE			= 19;
    public static final int CONFIRM_DELETE_APPLICATION_MSG_HEADER		= 20;
    /**
     * Indexes 29 to 31 describe a failed delete, and the message at 31 tells the user to remove
     * the listed items from the file system directly.
     */
    public static final int CONFIRM_DELETE_APPLICATION_MSG				= 21;
    public static final int CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON	= 22;
    public static final int CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON	= 23;
    public static final int CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC				= 24;
    public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE	= 25;
    public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_MSG		= 26;
    public static final int CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS	= 27;
    public static final int CONFIRM_DELETE_APPLICATION_DETAILS_HINT		= 28;
  public static final int DELETE_FAILED_DIALOG = 29;
    public static final int DELETE_FAILED_TITLE                    = 30;
    public static final int DELETE_FAILED_MESSAGE                  = 31;
    public static final int DELETE_FILE_TITLE                      = 32;
    public static final int DELETE_FILE_SHOW_USAGES                = 33;
    public static final int DELETE_FILE_HIDE_USAGES                = 34;
    public static final int DELETE_FILE_CONFIRM_MESSAGE            = 35;
    public static final int DELETE_FILE_FINDING_USAGES             = 36;
    /**
     * The string at 37 has one {0} slot for the number of usages found. Index 35 has one for the
     * item being deleted and 41 has one for the file count.
     */
    public static final int DELETE_FILE_X_USAGES_FOUND             = 37;
    public static final int DELETE_PROJECT_ACTION_TEXT             = 38;
    public static final int DELETE_APPLICATION_ACTION_TEXT         = 39;
    public static final int DELETE_MNEMONIC                        = 40;
    /**
     * 41 is the highest index, so contents must hold exactly 42 entries. A key past the array's
     * end has no string.
     */
    public static final int DELETE_FILES_CONFIRM_MESSAGE           = 41;

    /**
     * The blank line after entry 31 and the trailing comma after entry 41 add no element, so
     * positions still run from 0 to 41 without a gap.
     */
    private static final Object[] contents = {
        /* 00 */  "确认删除项目", // LT">确认删除项目"
        /* 01 */ "是否确实要删除此项目: {0}?", // LT">是否确实要删除此项目: {0}?"
        /* 02 */ "如果是, 请确定是从当前应用程序 ({0}) 中仅删除此项目, 还是删除此项目及其在文件系统上的所有关联内容。", // LT">如果是, 请确定是从当前应用程序 ({0}) 中仅删除此项目, 还是删除此项目及其在文件系统上的所有关联内容。"
        /* 03 */ "从应用程序中删除项目(&R)", // LT">从应用程序中删除项目(&R)"
        /* 04 */ "R", // LT">R"
        /* 05 */ "删除项目及其所有内容 (包括源目录)(&D)", // LT">删除项目及其所有内容 (包括源目录)(&D)"
        /* 06 */ "D", // LT">D"
        /* 07 */ "显示项目文件(&P) >>", // LT">显示项目文件(&P) >>"
        /* 08 */ "<< 隐藏项目文件(&P)", // LT"<< 隐藏项目文件(&P)"
        /* 09 */ "P", // LT">P"
        /* 10 */ "确认删除项目内容", // LT">确认删除项目内容"
        /* 11 */ "您不能撤消删除项目内容的操作。是否仍要删除?", // LT">您不能撤消删除项目内容的操作。是否仍要删除?"
        /* 12 */ "({0} 源路径)", // LT">({0} 源路径)"
        /* 13 */ "正在查找项目内容...", // LT">正在查找项目内容..."
        /* 14 */ "是否确实要删除这些项目: {0}? ", // LT">是否确实要删除这些项目: {0}? "
        /* 15 */ "如果是, 请确定是从当前应用程序 ({0}) 中仅删除这些项目, 还是删除这些项目及其在文件系统上的所有关联内容。", // LT">如果是, 请确定是从当前应用程序 ({0}) 中仅删除这些项目, 还是删除这些项目及其在文件系统上的所有关联内容。"
        /* 16 */ "从应用程序中删除项目(&R)", // LT">从应用程序中删除项目(&R)"
        /* 17 */ "删除项目及其所有内容 (包括源目录)(&D)", // LT">删除项目及其所有内容 (包括源目录)(&D)"
        /* 18 */ "(可选) 排除此项目的文件夹之外的源目录。", // LT">(可选) 排除此项目的文件夹之外的源目录。"
        /* 19 */ "确认删除应用程序", // LT">确认删除应用程序"
        /* 20 */ "是否确实要删除此应用程序: {0}?", // LT">是否确实要删除此应用程序: {0}?"
        /* 21 */ "这包括其所有项目以及这些项目的目录。", // LT">这包括其所有项目以及这些项目的目录。"
        /* 22 */ "显示应用程序文件(&A) >>", // LT">显示应用程序文件(&A) >>"
        /* 23 */ "<< 隐藏应用程序文件(&A)", // LT"<< 隐藏应用程序文件(&A)"
        /* 24 */ "A", // LT">A"
        /* 25 */ "确认删除应用程序", // LT">确认删除应用程序"
        /* 26 */ "您不能撤消删除应用程序的操作。是否仍要删除?", // LT">您不能撤消删除应用程序的操作。是否仍要删除?"
        /* 27 */ "正在查找应用程序内容...", // LT">正在查找应用程序内容..."
        /* 28 */ "(可选) 排除关联的项目文件夹之外的源目录。", // LT">(可选) 排除关联的项目文件夹之外的源目录。"
        /* 29 */ "删除文件时出错",
        /* 30 */ "无法删除文件。",
        /* 31 */ "无法删除以下文件和/或目录 (可能是由于源中包含权限冲突, 被其他程序使用以及存在源控件状态冲突)。您需要将这些项直接从文件系统中删除。",

        /* 32 */ "确认删除",
        /* 33 */ "显示用法(&U) >>",
        /* 34 */ "<< 隐藏用法(&U)",
        /* 35 */ "是否确实要删除 {0}? ",
        /* 36 */ "正在查找用法...",
        /* 37 */ "找到 {0} 用法",
        /* 38 */ "删除项目", // action text
        /* 39 */ "删除应用程序", // action text
        /* 40 */ "D", // mnemonic
        /* 41 */ "是否确实要删除这些 {0} 文件?",
    };

    /**
     * Returns the static array itself rather than a copy, so every lookup through this bundle
     * reads one shared array.
     */
    @Override
    protected Object[] getContents() {
        return contents;
    }
}
