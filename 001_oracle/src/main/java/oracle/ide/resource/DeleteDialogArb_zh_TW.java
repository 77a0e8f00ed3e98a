/*
 * Supplies the Traditional Chinese text for the delete-confirmation and delete-failure dialogs,
 * keyed by integer position rather than by name. Each public constant gives the index of its
 * string in contents, and getContents returns that array to ArrayResourceBundle, which resolves a
 * key by reading that slot. Because the indexes match those in DeleteDialogArb_zh_CN, the same
 * constant picks the corresponding text whichever of the two bundles is in use.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DeleteDialogArb_zh_TW extends ArrayResourceBundle {

    /**
     * The value of each constant is the position of its entry in contents, starting at zero.
     * Adding, removing or reordering strings without renumbering every later constant would show
     * the wrong text under those keys.
     */
    public static final int CONFIRM_DELETE_PROJECT_TITLE				= 0;
    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER			= 1;
    public static final int CONFIRM_DELETE_PROJECT_MSG					= 2;
    /**
     * The label at 3 ends in (&R), and 4 stores R on its own. The two must name the same letter.
     */
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG				= 3;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC		= 4;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG		= 5;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC	= 6;
    /**
     * 7 and 8 are the two labels of one show/hide button, and both carry &P to agree with the P
     * held at index 9.
     */
    public static final int CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON	= 7;
    public static final int CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON	= 8;
    public static final int CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC				= 9;
    public static final int CONFIRM_DELETE_PROJECT_CONTENTS_TITLE		= 10;
    public static final int CONFIRM_DELETE_PROJECT_CONTENTS_MSG			= 11;
    public static final int CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH = 12;
    public static final int CONFIRM_DELETE_PROJECT_FINDING_CONTENTS		= 13;
    /**
     * 14 through 17 are the texts used when more than one project is chosen. 16 and 17 repeat the
     * wording of 3 and 5 exactly.
     */
    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL	= 14;
    public static final int CONFIRM_DELETE_PROJECT_MSG_PLURAL			= 15;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL =16;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL=17;
    public static final int CONFIRM_DELETE_PROJECT_DETAILS_HINT = 18;
    public static final int CONFIRM_DELETE_APPLICATION_TITLE			= 19;
    public static final int CONFIRM_DELETE_APPLICATION_MSG_HEADER		= 20;
    public static final int CONFIRM_DELETE_APPLICATION_MSG				= 21;
    public static final int CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON	= 22;
    public static final int CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON	= 23;
    public static final int CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC				= 24;
    public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE	= 25;
    public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_MSG		= 26;
    public static final int CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS	= 27;
    public static final int CONFIRM_DELETE_APPLICATION_DETAILS_HINT		= 28;
  /**
   * 29 to 31 are used after a delete fails. The message at 31 lists possible causes and asks the
   * user to delete the remaining items from the file system by hand.
   */
  public static final int DELETE_FAILED_DIALOG = 29;
    public static final int DELETE_FAILED_TITLE                    = 30;
    public static final int DELETE_FAILED_MESSAGE                  = 31;
    public static final int DELETE_FILE_TITLE                      = 32;
    public static final int DELETE_FILE_SHOW_USAGES                = 33;
    public static final int DELETE_FILE_HIDE_USAGES                = 34;
    public static final int DELETE_FILE_CONFIRM_MESSAGE            = 35;
    public static final int DELETE_FILE_FINDING_USAGES             = 36;
    /**
     * Entry 37 holds a {0} slot for the usage count. Entries 35 and 41 hold one for the item name
     * and the number of files.
     */
    public static final int DELETE_FILE_X_USAGES_FOUND             = 37;
    public static final int DELETE_PROJECT_ACTION_TEXT             = 38;
    public static final int DELETE_APPLICATION_ACTION_TEXT         = 39;
    public static final int DELETE_MNEMONIC                        = 40;
    /**
     * 41 is the last index, so contents needs 42 strings. A constant beyond that has no entry.
     */
    public static final int DELETE_FILES_CONFIRM_MESSAGE           = 41;

    private static final Object[] contents = {
        /* 00 */  "確認刪除專案", // LT">確認刪除專案"
        /* 01 */ "確定要刪除此專案: {0}?", // LT">確定要刪除此專案: {0}?"
        /* 02 */ "如果是的話, 請決定是只要從目前的應用程式 ({0}) 移除專案, 還是移除它並刪除檔案系統上所有相關的檔案.", // LT">如果是的話, 請決定是只要從目前的應用程式 ({0}) 移除專案, 還是移除它並刪除檔案系統上所有相關的檔案."
        /* 03 */ "從應用程式移除專案(&R)", // LT">從應用程式移除專案(&R)"
        /* 04 */ "R", // LT">R"
        /* 05 */ "移除專案並刪除其所有內容 (包括來源目錄)(&D)", // LT">移除專案並刪除其所有內容 (包括來源目錄)(&D)"
        /* 06 */ "D", // LT">D"
        /* 07 */ "顯示專案檔(&P) >>", // LT">顯示專案檔(&P) >>"
        /* 08 */ "<< 隱藏專案檔(&P)", // LT"<< 隱藏專案檔(&P)"
        /* 09 */ "P", // LT">P"
        /* 10 */ "確認刪除專案內容", // LT">確認刪除專案內容"
        /* 11 */ "您無法還原刪除專案內容動作. 仍然要刪除?", // LT">您無法還原刪除專案內容動作. 仍然要刪除?"
        /* 12 */ "({0} 來源路徑)", // LT">({0} 來源路徑)"
        /* 13 */ "正在尋找專案內容...", // LT">正在尋找專案內容..."
        /* 14 */ "確定要刪除這些專案: {0}?", // LT">確定要刪除這些專案: {0}?"
        /* 15 */ "如果是的話, 請決定是只要從目前的應用程式 ({0}) 移除這些專案, 還是要移除它們並刪除檔案系統上所有相關的內容.", // LT">如果是的話, 請決定是只要從目前的應用程式 ({0}) 移除這些專案, 還是要移除它們並刪除檔案系統上所有相關的內容."
        /* 16 */ "從應用程式移除專案(&R)", // LT">從應用程式移除專案(&R)"
        /* 17 */ "移除專案並刪除其所有內容 (包括來源目錄)(&D)", // LT">移除專案並刪除其所有內容 (包括來源目錄)(&D)"
        /* 18 */ "您可以視情況排除位於此專案資料夾之外的來源目錄.", // LT">您可以視情況排除位於此專案資料夾之外的來源目錄."
        /* 19 */ "確認刪除應用程式", // LT">確認刪除應用程式"
        /* 20 */ "確定要刪除此應用程式: {0}?", // LT">確定要刪除此應用程式: {0}?"
        /* 21 */ "這會包括它的所有專案及其目錄.", // LT">這會包括它的所有專案及其目錄."
        /* 22 */ "顯示應用程式檔案(&A) >>", // LT">顯示應用程式檔案(&A) >>"
        /* 23 */ "<< 隱藏應用程式檔案(&A)", // LT"<< 隱藏應用程式檔案(&A)"
        /* 24 */ "A", // LT">A"
        /* 25 */ "確認刪除應用程式", // LT">確認刪除應用程式"
        /* 26 */ "您無法還原刪除應用程式動作. 仍然要刪除?", // LT">您無法還原刪除應用程式動作. 仍然要刪除?"
        /* 27 */ "正在尋找應用程式內容...", // LT">正在尋找應用程式內容..."
        /* 28 */ "您可以視情況排除位於相關專案資料夾之外的來源目錄.", // LT">您可以視情況排除位於相關專案資料夾之外的來源目錄."
        /* 29 */ "檔案刪除錯誤",
        /* 30 */ "無法刪除檔案.",
        /* 31 */ "無法刪除下列檔案和 (或) 目錄 (可能是來源包含權限違規, 被其他程式使用以及來源控制狀態違規). 您將需要直接從檔案系統刪除這些項目.",

        /* 32 */ "確認刪除",
        /* 33 */ "顯示使用方式(&U) >>",
        /* 34 */ "<< 隱藏使用方式(&U)",
        /* 35 */ "確定要刪除 {0}?",
        /* 36 */ "正在尋找使用方式...",
        /* 37 */ "找到 {0} 個使用方式",
        /* 38 */ "刪除專案", // action text
        /* 39 */ "刪除應用程式", // action text
        /* 40 */ "D", // mnemonic
        /* 41 */ "確定刪除這 {0} 個檔案?",
    };

    /**
     * Hands back the shared static array directly, not a copy, so all lookups through this bundle
     * see the same array.
     */
    @Override
    protected Object[] getContents() {
        return contents;
    }
}
