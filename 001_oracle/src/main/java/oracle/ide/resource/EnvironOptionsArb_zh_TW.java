package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EnvironOptionsArb_zh_TW extends ArrayResourceBundle
{
  /**
   * Values run from 0 to 39 with no gaps, and each must equal the position of its text in
   * contents; for example, IDE_SETTINGS_TITLE = 0 selects the first array element.
   */
  public static final int IDE_SETTINGS_TITLE           = 0; // "偏好設定"
  public static final int LL_SYSTEM_FLAGS              = 1; // "系統旗標"
  public static final int LL_SHOW_SPLASH_SCREEN        = 2; // "啟動時顯示歡迎畫面(&W)"
  public static final int LL_AUTORELOADEXTMOD          = 3; // "自動重新載入外部修改的檔案(&A)"
  public static final int LL_SILENTRELOAD              = 4; // "取消修改檔案時不提示即重新載入(&S)"
  public static final int LL_LAF                       = 5; // "外觀與感覺(&L):"
  public static final int LL_LAF_THEME                 = 6; // "主題(&M):"
  public static final int LL_REQUIRES_RESTART          = 7; // "重新啟動後套用外觀與感覺變更"
  public static final int LL_SAVE_LOG                  = 8; // "將日誌儲存至檔案(&F)"
  public static final int LL_LOG_PREFFIX               = 9; // "日誌目錄(&D):"
  public static final int LL_BROWSE                    = 10;// "瀏覽(&B)..."
  public static final int LL_MAX_LOG_LINES             = 11;// "日誌行上限(&M):"
  public static final int LL_UNDO_LEVEL                = 12;// "還原層次(&U):"
  public static final int LL_SAVEBEFORECOMPILE         = 13;// "編譯前全部儲存(&V)"
  public static final int LL_CLEAR_COMPILER_LOG_BEFORE_COMPILING = 14;// "編譯前清除編譯器日誌(&B)"
  public static final int LL_SAVEONDEACTIVATION        = 15;// "停用或結束時全部儲存(&D)"
  public static final int LL_SHOWCOMPILEPROGRESS       = 16;// "顯示編譯進度(&O)"
  public static final int LL_FLOATONTOP                = 17;// "可停駐視窗永遠顯示在最上層(&T)"
  public static final int LL_ENCODING                  = 18;// "編碼(&E):"
  /**
   * The text at index 19 holds a {0} slot, which stays literal unless the text goes through a
   * formatting call with one argument.
   */
  public static final int LL_USEDEFAULTENCODING        = 19;// "使用預設編碼 ({0})(&C)"
  /**
   * Positions 22 to 25 are four separate texts that follow the label at 20 and the note at 21, one
   * per line-terminator choice.
   */
  public static final int LL_LINETERMINATOR            = 20;// "行結束點(&T):"
  public static final int LL_LINETERMINATOR_DETAIL     = 21;// "僅適用於新檔案"
  public static final int LL_LINE_PLATFORM             = 22;// "平台預設"
  public static final int LL_LINE_WINDOWS              = 23;// "歸位與換行 (Windows)"
  public static final int LL_LINE_UNIX                 = 24;// "換行 (Unix/Mac)"
  public static final int LL_LINE_MACINTOSH            = 25;// "歸位"
  public static final int LL_LOGHREFCOLOR              = 26;// "超連結顏色(&Y):"
  public static final int LL_LOGSYSTEMOUTCOLOR         = 27;// "程式輸出顏色(&O):"
  public static final int LL_LOGSYSTEMERRCOLOR         = 28;// "程式錯誤顏色(&E):"
  public static final int LL_LOGSYSTEMINCOLOR          = 29;// "程式輸入顏色(&I):"

  public static final int LL_BADLOGFILE_MESSAGE_TITLE = 30; // "無法開啟日誌檔"
  /**
   * The message at 31 wraps its {0} slot in escaped quotes and uses a \n\n pair to put a blank
   * line between its two parts.
   */
  public static final int LL_BADLOGFILE_MESSAGE       = 31; // "無法開啟 \"{0}\" 日誌檔; 可能無法存取路徑.\n\n「日誌目錄」設定必須指向有效的位置. 若要變更此設定, 請由「工具」功能表中選擇「偏好設定」, 然後瀏覽至「環境」>「日誌設定值」."

  public static final int LL_NAVIGATION_LEVEL          = 32;// "導覽層次(&N):"
  public static final int LL_RESETSKIPPEDMSG           = 33;// "重設略過的訊息(&R)"
  public static final int LL_VERIFYFILEDATA            = 34;// "啟動時檢查外部修改的檔案(&F)"
  public static final int LL_CLEAN_PROJECT_BEFORE_REBUILD = 35;// "重新建立專案前先清除專案(&R)"

  /**
   * Each title at an even index is paired with the message at the next odd index, 36 with 37 and
   * 38 with 39, and both of those messages carry one {0} slot.
   */
  public static final int LL_BADLOGFILELOCATION_MESSAGE_TITLE = 36;// "無法存取日誌目錄"
  public static final int LL_BADLOGFILELOCATION_MESSAGE_FMT   = 37;// "\"{0}\" 不是有效的資料夾; 路徑可能包含無效的字元或可能無法存取."
  public static final int LL_BADLOGFILEPATH_MESSAGE_TITLE   = 38;  // "無效的日誌檔路徑"
  public static final int LL_BADLOGFILEPATH_MESSAGE_FMT     = 39;  // "\"{0}\" 不是有效的資料夾; 路徑可能包含無效的字元."

  @Override
  protected Object[] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance sees the same 40
    // entries.
    return contents;
  }

  /**
   * Exactly 40 elements, indices 0 to 39; a missing or extra element shifts every later text onto
   * the wrong constant, and the compiler cannot detect that.
   */
  private static final Object[] contents =
  {
    /* 0 */ "偏好設定",
    /* 1 */ "系統旗標",
    /* 2 */ "啟動時顯示歡迎畫面(&W)",
    /* 3 */ "自動重新載入外部修改的檔案(&A)",
    /* 4 */ "取消修改檔案時不提示即重新載入(&S)",
    /* 5 */ "外觀與感覺(&L):",
    /* 6 */ "主題(&M):",
    /* 7 */ "重新啟動後套用外觀與感覺變更",

    /* 8 */ "將日誌儲存至檔案(&F)",
    /* 9 */ "日誌目錄(&D):",
    /*10 */ "瀏覽(&B)...",
    /*11 */ "日誌行上限(&M):",
    /*12 */ "還原層次(&U):",
    /*13 */ "編譯前全部儲存(&V)",
    /*14 */ "編譯前清除編譯器日誌(&B)",
    /*15 */ "停用或結束時全部儲存(&D)",
    /*16 */ "顯示編譯進度(&O)",
    /*17 */ "可停駐視窗永遠顯示在最上層(&T)",
    /*18 */ "編碼(&E):",
    /*19 */ "使用預設編碼 ({0})(&C)",
    /*20 */ "行結束點(&T):",
    /*21 */ "僅適用於新檔案",
    /*22 */ "平台預設",
    /*23 */ "歸位與換行 (Windows)",
    /*24 */ "換行 (Unix/Mac)",
    /*25 */ "歸位",
    /*26 */ "超連結顏色(&Y):",
    /*27 */ "程式輸出顏色(&O):",
    /*28 */ "程式錯誤顏色(&E):",
    /*29 */ "程式輸入顏色(&I):",
    /*30 */ "無法開啟日誌檔",
    /*31 */ "無法開啟 \"{0}\" 日誌檔; 可能無法存取路徑.\n\n「日誌目錄」設定必須指向有效的位置. 若要變更此設定, 請由「工具」功能表中選擇「偏好設定」, 然後瀏覽至「環境」>「日誌設定值」.",
    /*32 */ "導覽層次(&N):",
    /*33 */ "重設略過的訊息(&R)",
    /*34 */ "啟動時檢查外部修改的檔案(&F)",
    /*35 */ "重新建立專案前先清除專案(&R)",
    /*36 */ "無法存取日誌目錄",
    /*37 */ "\"{0}\" 不是有效的資料夾; 路徑可能包含無效的字元或可能無法存取.",
    /*38 */ "無效的日誌檔路徑",
    /*39 */ "\"{0}\" 不是有效的資料夾; 路徑可能包含無效的字元."
  };
}
