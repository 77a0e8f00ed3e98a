/*
 * Supplies the Simplified Chinese dialog text as an array indexed by the public int constants,
 * handed to the ArrayResourceBundle base class through getContents. The Chinese characters are
 * written literally rather than escaped, so the encoding used at compile time has to match the
 * file's. Key values equal array positions and agree with every other DialogsArb locale class.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb_zh_CN extends ArrayResourceBundle
{
    /**
     * Gives back the static array itself on every call; no copy is made, so all lookups share it.
     */
    @Override
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Keys are array positions: 0 reads "确定", and slot 1 keeps the shared "{0} (*{1})" pattern.
     */
    public static final int OK = 0;

    public static final int FSB_FILTER_DESCRIPTION = 1;

    // MessageDialog related messages
    public static final int MD_YES = 2;
    /**
     * Slots 3 and 5 keep the Latin "Y" and "N" as mnemonic letters, apart from the Chinese labels
     * in 2 and 4.
     */
    public static final int MD_YES_MNEMONIC = 3;
    public static final int MD_NO = 4;
    public static final int MD_NO_MNEMONIC = 5;
    public static final int MD_DEFAULT_INFORMATION = 6;
    public static final int MD_DEFAULT_ERROR = 7;
    public static final int MD_DEFAULT_CONFIRM = 8;
    public static final int MD_DEFAULT_CRITICAL = 9;

    // WindowDialog related messages
    public static final int WW_TITLE = 10;
    /**
     * Labels put the ampersand and Latin letter in brackets after the text, such as "窗口(&W):" in
     * slot 11.
     */
    public static final int WW_LIST_LABEL = 11;
    public static final int WW_ACTIVATE = 12;
    public static final int WW_CLOSE = 13;

    // LruDialog related messages
    public static final int LRU_TITLE = 14;
    public static final int LRU_LIST_LABEL = 15;
    public static final int LRU_SHOW_ALL = 16;

    // InputFile related messages
    public static final int PROJECT_SHORTCUT_LABEL = 17;
    public static final int WORKSPACE_SHORTCUT_LABEL = 18;
    public static final int HOME_SHORTCUT_LABEL = 19;
    public static final int WORK_SHORTCUT_LABEL = 20;


    // For filters

    // constants relevant to DirectoryFilterDialog
    public static final int DIR_FILTER_APPLY_TO_SEL_DIR = 21;

    // ## translatable: dialog item.
    public static final int DIR_FILTER_APPLY_TO_ALL_DIR = 22;

    /**
     * Slot 21 places the quoted placeholder mid-label: with {0} as "src" it reads 应用于 "src"
     * 目录(&I).
     */
    public static final int DIR_FILTER_NAMES = 23;
    public static final int DIR_FILTER_RECURSE_DIRS = 24;
    public static final int DIR_FILTER_TITLE = 25;

    // constants relevant to FileFilterDialog
    public static final int FILE_FILTER_EXTENSIONS = 26;
    /**
     * Each constant must keep matching its slot; contents has 36 elements, and the trailing comma
     * after the last adds none.
     */
    public static final int FILE_FILTER_TITLE = 27;
    public static final int FILE_FILTER_ADD_LABEL = 28;
    public static final int FILE_FILTER_REMOVE_LABEL = 29;
    /**
     * Slot 30 ends with ": {0}", so the substituted value follows the colon.
     */
    public static final int FILTER_ALREADY_IN_LIST_MSG = 30;

    // ## translatable: dialog title
    public static final int FAILED_FAILED_ADD_TITLE = 31;

    // ## translatable: dialog item.
    public static final int INCLUDE_ALL_FILE_TYPES = 32;

    // ## translatable: dialog item.
    public static final int INCLUDE_SELECTED_FILE_TYPES = 33;

    // ## translatable
    public static final int FILE_TYPES_PANEL_LABEL = 34;

    // Used for OpenSaveDialog in addition to the above

    //## translatable
    public static final int OSD_OPTIONS = 35;


    // The contents array.
    private static final Object[] contents =
    {
        /* 0 */    "确定",
        /* 1 */    "{0} (*{1})",
        /* 2 */    "是",
        /* 3 */    "Y",
        /* 4 */    "否",
        /* 5 */    "N",
		/* 6 */    "信息",
		/* 7 */    "错误",
		/* 8 */    "确认",
		/* 9 */    "严重",
        /* 10 */   "窗口",
        /* 11 */   "窗口(&W):",
        /* 12 */   "激活(&A)",
        /* 13 */   "关闭(&C)",
        /* 14 */   "最近使用的文件",
        /* 15 */   "文件(&F):",
        /* 16 */   "全部显示(&S)",
        /* 17 */   "项目",
        /* 18 */   "应用程序",
        /* 19 */   "主目录",
        /* 20 */   "工作目录",
        /* 21 */   "应用于 \"{0}\" 目录(&I)",
        /* 22 */   "应用于顶级目录(&T)",
        /* 23 */   "目录名(&N):",
        /* 24 */   "递归子目录(&R)",
        /* 25 */   "要排除的目录",
        /* 26 */   "其他包含项(&A)",
        /* 27 */   "要包括的文件类型",
        /* 28 */   "添加到列表(&L)",
        /* 29 */   "从列表删除(&M)",
        /* 30 */   "无法将过滤器添加到列表以进行: {0}",
        /* 31 */   "无法将过滤器添加到列表",    // ## translatable: dialog title
		/* 32 */   "所有文件类型(&F)",   // ## translatable: dialog item.
		/* 33 */   "所选文件类型(&C)",   // ## translatable: dialog item.
		/* 34 */   "文件类型(&P):",  // ## translatable
		/* 35 */   "选项",  // ## translatable
    };
}
