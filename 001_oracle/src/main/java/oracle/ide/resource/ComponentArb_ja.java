/*
 * Holds the Japanese values for the same keys as the other component bundles, stored as an array
 * that getContents returns to ArrayResourceBundle. Lookup is purely positional: a constant's value
 * is the index of its text in contents, so both lists must keep the same order and length. Icon
 * paths at indexes 0 to 3 are shared with the other locales, and the remaining entries are
 * translated UI texts and message patterns.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Has no constructor and no fields beyond the static ones, so the class only supplies data.
 */
public final class ComponentArb_ja extends ArrayResourceBundle {

  /**
   * Each constant is one more than the previous, giving 0 to 41. Because they are compile-time
   * values, changing one means recompiling the code that reads it as well.
   */
  public static final int UP_ICON = 0;
  public static final int DOWN_ICON = UP_ICON + 1; // 1
  public static final int DISABLED_UP_ICON = DOWN_ICON + 1; // 2
  public static final int DISABLED_DOWN_ICON = DISABLED_UP_ICON + 1; // 3
  public static final int BUTTON_UP_TOOLTIP = DISABLED_DOWN_ICON + 1; // 4
  public static final int BUTTON_DOWN_TOOLTIP = BUTTON_UP_TOOLTIP + 1; // 5
  public static final int BUTTON_ADD_PATH = BUTTON_DOWN_TOOLTIP + 1; // 6
  public static final int TITLE_ADD_PATH = BUTTON_ADD_PATH + 1; // 7
  public static final int BUTTON_ADD_ARCHIVE = TITLE_ADD_PATH + 1; // 8
  public static final int TITLE_ADD_ARCHIVE = BUTTON_ADD_ARCHIVE + 1; // 9
  /**
   * Index 10 is the remove button. The Japanese texts put their & marker in a parenthesised letter
   * after the words, as in (&R).
   */
  public static final int BUTTON_REMOVE = TITLE_ADD_ARCHIVE + 1; // 10
  public static final int ARCHIVE_FILTER_LABEL = BUTTON_REMOVE + 1; // 11
  public static final int BUTTON_ADD_ENTRY = ARCHIVE_FILTER_LABEL + 1; // 12
  public static final int BUTTON_ADD_URL = BUTTON_ADD_ENTRY + 1; // 13
  public static final int BUTTON_EDIT_ENTRY = BUTTON_ADD_URL + 1; // 14
  public static final int MSG_BAD_URL = BUTTON_EDIT_ENTRY + 1; // 15
  public static final int ADD_URL_TITLE = MSG_BAD_URL + 1; // 16
  public static final int LABEL_NEW_URL = ADD_URL_TITLE + 1; // 17
  public static final int TITLE_BROWSE = LABEL_NEW_URL + 1; // 18
  public static final int NEWFILE_LABEL_DIRECTORY = TITLE_BROWSE + 1; // 19
  public static final int NEWFILE_LABEL_BROWSE = NEWFILE_LABEL_DIRECTORY + 1; // 20
  public static final int NEWFILE_LABEL_FILE = NEWFILE_LABEL_BROWSE + 1; // 21
  public static final int NEWFILE_LABEL_WORKSPACE = NEWFILE_LABEL_FILE + 1; // 22
  public static final int NEWFILE_LABEL_PROJECT = NEWFILE_LABEL_WORKSPACE + 1; // 23
  /**
   * Indexes 24 to 26 hold short titles and 27 and 28 hold full sentences; of these five, only 27
   * takes an argument.
   */
  public static final int NEWFILE_MSG_DIRECTORY_ERROR_TITLE = NEWFILE_LABEL_PROJECT + 1; // 24
  public static final int NEWFILE_MSG_FILE_ERROR_TITLE = NEWFILE_MSG_DIRECTORY_ERROR_TITLE + 1; // 25
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE = NEWFILE_MSG_FILE_ERROR_TITLE + 1; // 26
  public static final int NEWFILE_MSG_INVALID_DIRECTORY_NAME = NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE + 1; // 27
  public static final int NEWFILE_MSG_NULL_DIRECTORY_NAME = NEWFILE_MSG_INVALID_DIRECTORY_NAME + 1; // 28
  public static final int INVALID_PATH = NEWFILE_MSG_NULL_DIRECTORY_NAME + 1; // 29
  public static final int NEWFILE_MSG_FILE_IS_READ_ONLY = INVALID_PATH + 1; // 30
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE = NEWFILE_MSG_FILE_IS_READ_ONLY + 1; // 31
  /**
   * Index 32 puts {0} before the quoted {1} and places the verb after both, so its word order
   * differs from the Italian pattern while the argument numbering stays the same.
   */
  public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN = NEWFILE_MSG_CONFIRM_OVERWRITE + 1; // 32
  public static final int NEWFILE_MSG_TOO_LONG_FILENAME = NEWFILE_MSG_NEWFILE_ALREADY_OPEN + 1; // 33
  public static final int NEWFILE_MSG_NEED_NEWFILE_NAME = NEWFILE_MSG_TOO_LONG_FILENAME + 1; // 34
  public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR = NEWFILE_MSG_NEED_NEWFILE_NAME + 1; // 35
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE = NEWFILE_MSG_FILENAME_PATH_SEPARATOR + 1; // 36
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE + 1; // 37
  public static final int NEWFILE_DIRECTORY_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE + 1; // 38
  public static final int FILE = NEWFILE_DIRECTORY_FILE + 1; // 39
  public static final int CHECKBOX_LIST_SELECT_ALL = FILE + 1; // 40
  /**
   * The highest index is 41, and contents below has 42 elements to match.
   */
  public static final int CHECKBOX_LIST_DESELECT_ALL = CHECKBOX_LIST_SELECT_ALL + 1; // 41

  /**
   * Gives back the static array itself, so all callers see the same instance.
   */
  protected Object[] getContents() {
    return contents;
  }


  /**
   * The order here must track the constants above one for one. For example, DISABLED_DOWN_ICON (3)
   * reads the fourth path, and BUTTON_UP_TOOLTIP (4) reads the first Japanese string.
   */
  private static final Object[] contents = {
    "/oracle/ide/icons/images/ShuttleOrderUp.gif", // NOTRANS
    "/oracle/ide/icons/images/ShuttleOrderDown.gif", // NOTRANS
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif", // NOTRANS
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif", // NOTRANS
    "上へ移動",
    "下へ移動",
    "パスの追加(&A)...",
    "パスの追加",
    "ZIP/JARの追加(&Z)...",
    "ZIP/JARの追加",
    "削除(&R)",
    "アーカイブ・ファイル",
    "エントリの追加(&A)",
    "URLの追加(&U)...",
    "エントリの編集(&E)...",
    "\"{0}\"は有効なURLではありません。",
    "URLの追加",
    "新規URLの入力(&U):",
    "パス・エントリの選択",
    "ディレクトリ(&D):",
    "参照(&R)...",
    "ファイル名(&F):",
    "アプリケーション名(&A):",
    "プロジェクト名(&P):",
    "無効なディレクトリ名",
    "無効なファイル名",
    "上書きの確認",
    "\"{0}\"は有効なディレクトリ名ではありません。",
    "有効なディレクトリ名が必要です。",
    "{0} {1}が無効です。パスに無効な文字が含まれているか、パスが長すぎるか、またはパスがアクセス不可の可能性があります。",
    "ファイル\"{0}\"は、読取り専用です。",
    "{0} \"{1}\"が存在します。上書きしますか。",
    "{0} \"{1}\"は現在開かれており、上書きできません。",
    "{0}...",
    "有効なファイル名が必要です。",
    "ファイル名にパス・セパレータを含めることはできません。",
    "ファイル作成不可",
    "{0} \"{1}\"は作成できません。ファイル名が有効か、そしてファイルおよびその親ディレクトリへの権限を確認してください。",
    "ディレクトリ名",
    "ファイル",
    "すべて選択(&S)",
    "すべて選択解除(&D)"
  };

}
