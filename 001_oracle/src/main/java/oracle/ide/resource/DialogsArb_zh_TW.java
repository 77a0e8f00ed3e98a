/*
 * Supplies the Traditional Chinese dialog text in the same array-by-index form that getContents
 * hands to the ArrayResourceBundle base class. The characters are literal, so they depend on the
 * source encoding used at compile time. Key values equal array positions and match the other
 * DialogsArb locale classes, so one key works across locales.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb_zh_TW extends ArrayResourceBundle
{
    /**
     * Returns the shared static array; the base class reads an entry by indexing it with a
     * constant.
     */
    @Override
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Slot 0 reads "確定"; slot 1 keeps "{0} (*{1})", so {0} "Images" and {1} ".png" give "Images
     * (*.png)".
     */
    public static final int OK = 0;

    public static final int FSB_FILTER_DESCRIPTION = 1;

    // MessageDialog related messages
    public static final int MD_YES = 2;
    /**
     * Mnemonic slots 3 and 5 stay "Y" and "N" in Latin letters.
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
     * Labels append the mnemonic letter in brackets, such as "視窗(&W):" in slot 11 and "關閉(&C)" in
     * slot 13.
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
     * Slot 21 quotes {0} mid-label: with {0} as "lib" it reads 套用至 "lib" 目錄(&I).
     */
    public static final int DIR_FILTER_NAMES = 23;
    public static final int DIR_FILTER_RECURSE_DIRS = 24;
    public static final int DIR_FILTER_TITLE = 25;

    // constants relevant to FileFilterDialog
    public static final int FILE_FILTER_EXTENSIONS = 26;
    /**
     * Keys stay dense from 0 to 35, one element each; a new key needs its element at the same
     * position in every locale class.
     */
    public static final int FILE_FILTER_TITLE = 27;
    public static final int FILE_FILTER_ADD_LABEL = 28;
    public static final int FILE_FILTER_REMOVE_LABEL = 29;
    /**
     * Slot 30 places {0} mid-sentence, so a value of "docs" yields 無法將篩選器新增至 docs 的清單.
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
        /* 0 */    "確定",
        /* 1 */    "{0} (*{1})",
        /* 2 */    "是",
        /* 3 */    "Y",
        /* 4 */    "否",
        /* 5 */    "N",
		/* 6 */    "資訊",
		/* 7 */    "錯誤",
		/* 8 */    "確認",
		/* 9 */    "嚴重",
        /* 10 */   "視窗",
        /* 11 */   "視窗(&W):",
        /* 12 */   "啟動(&A)",
        /* 13 */   "關閉(&C)",
        /* 14 */   "最近使用的檔案",
        /* 15 */   "檔案(&F):",
        /* 16 */   "全部顯示(&S)",
        /* 17 */   "專案",
        /* 18 */   "應用程式",
        /* 19 */   "本位目錄",
        /* 20 */   "工作",
        /* 21 */   "套用至 \"{0}\" 目錄(&I)",
        /* 22 */   "套用至最上層目錄(&T)",
        /* 23 */   "目錄名稱(&N):",
        /* 24 */   "遞迴子目錄(&R)",
        /* 25 */   "排除目錄",
        /* 26 */   "其他包含項目(&A)",
        /* 27 */   "要包含的檔案類型",
        /* 28 */   "新增至清單(&L)",
        /* 29 */   "自清單移除(&M)",
        /* 30 */   "無法將篩選器新增至 {0} 的清單",
        /* 31 */   "新增篩選至清單失敗",    // ## translatable: dialog title
		/* 32 */   "所有檔案類型(&F)",   // ## translatable: dialog item.
		/* 33 */   "選取的檔案類型(&C):",   // ## translatable: dialog item.
		/* 34 */   "檔案類型(&P):",  // ## translatable
		/* 35 */   "選項",  // ## translatable
    };
}
