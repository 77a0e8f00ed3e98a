/*
 * Supplies the Japanese dialog strings through ArrayResourceBundle, where each entry is found by
 * its integer position. The public int constants are indexes into the private contents array, and
 * getContents hands that array back. The constants and their values match the Italian and Korean
 * bundles here one for one, so this array must keep the same 32 positions in the same order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 Japanese resources for the directory options dialog.
 */
public final class DirOptionsArb_ja
    extends ArrayResourceBundle {
  /**
   * Hands back the static array itself rather than a copy, so all lookups share it. For example,
   * index 16, BROWSE_BUTTON_LABEL, reads "参照(&W)...".
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Index 0 is the first array element. The values continue without gaps up to 31.
   */
  public static final int TITLE = 0;

  /**
   * Each value is the position of its string, so swapping two values without swapping the strings
   * exchanges their texts. Giving USER_CANCELLED_COPY_MSG 18 would show the cancel title in place
   * of the question.
   */
  public static final int PROGRESS_BAR_DIALOG_TITLE = 1;
  public static final int PROGRESS_BAR_INITIAL_PROGRESS = 2;
  public static final int PROGRESS_BAR_PROCESS_DIRECTORY = 3;
  public static final int PROGRESS_BAR_RECURSE_DIRECTORY = 4;
  public static final int PROGRESS_BAR_FOUND_FILE = 5;
  public static final int PROGRESS_BAR_COPYING_FILE = 6;
  public static final int PROGRESS_BAR_COPY_FILE_TITLE = 7;
  /**
   * From here through BROWSE_BUTTON_LABEL, the labels end with a Latin letter after '&' inside
   * parentheses, as in "削除(&M)". The ADD and OPEN tree labels both use (&R), matching the Italian
   * and Korean letters.
   */
  public static final int DIRECTORY_FILTER_BUTTON = 8;
  public static final int FILE_FILTER_BUTTON = 9;
  public static final int ADD_BUTTON = 10;
  public static final int REMOVE_BUTTON = 11;
  public static final int URL_CHOOSER_TITLE = 12;
  public static final int COPY_CHECKBOX_LABEL = 13;
  public static final int CHECKBOX_TREE_LABEL_ADD = 14;
  public static final int CHECKBOX_TREE_LABEL_OPEN = 15;
  public static final int BROWSE_BUTTON_LABEL = 16;
  public static final int USER_CANCELLED_COPY_MSG = 17;
  public static final int USER_CANCELLED_COPY_TITLE = 18;
  public static final int NOT_ALL_FILES_COPIED_MSG = 19;
  public static final int NOT_ALL_FILES_COPIED_TITLE = 20;
  public static final int NO_FILES_SELECTED_ERROR_TITLE = 21;
  public static final int NO_FILES_SELECTED_ERROR_MSG = 22;
  public static final int PARENT_ALREADY_EXISTS_ERROR_MSG = 23;
  public static final int PARENT_ALREADY_EXISTS_ERROR_TITLE = 24;
  public static final int CHILD_DIRECTORIES_ALREADY_EXIST_MSG = 25;
  public static final int CHILD_DIRECTORIES_ALREADY_EXIST_TITLE = 26;
  public static final int JDEV_FILES_IN_LIST_ERROR_TITLE = 27;
  public static final int JDEV_FILES_IN_LIST_ERROR_MSG  = 28;
  public static final int REFINE_WORKSPACE_FILES_TITLE = 29;
  public static final int REFINE_PROJECT_FILES_SELECTION  = 30;
  /**
   * The last index, 31; the next new entry takes 32 and is appended after the final string.
   */
  public static final int CREATE_DIRECTORY_CONFIRM = 31;

  /**
   * The position in this array, not the trailing comment, decides which constant reads a string.
   * The JDEV_FILES_IN_LIST_ERROR_MSG text embeds \n line breaks and ends with a space after the
   * question. Strings with "{0}" expect one argument, while CREATE_DIRECTORY_CONFIRM uses the
   * java.util.Formatter form %s. None of the Japanese {0} strings contain an apostrophe, so
   * MessageFormat-style quoting does not arise here.
   */
  private static final Object[] contents = {
                                  // LABEL, ID
                                  "ファイル選択の調整",  // TITLE
                                  "ファイル選択の進行状況",  // PROGRESS_BAR_DIALOG_TITLE
                                  "ディレクトリの選択対象の拡大中",  // PROGRESS_BAR_INITIAL_PROGRESS
                                  "選択したディレクトリの処理中", // PROGRESS_BAR_PROCESS_DIRECTORY
                                  "再帰検索するディレクトリの検出", // PROGRESS_BAR_RECURSE_DIRECTORY
                                  "ファイルの検出", // PROGRESS_BAR_FOUND_FILE
                                  "ファイルのコピー中", // PROGRESS_BAR_COPYING_FILE
                                  "ファイル・コピーの進行状況", // PROGRESS_BAR_COPY_FILE_TITLE
                                  "ディレクトリ・フィルタ(&D)", // DIRECTORY_FILTER_BUTTON
                                  "ファイル・フィルタ(&I)", // FILE_FILTER_BUTTON
                                  "追加(&A)...", // ADD_BUTTON
                                  "削除(&M)", // REMOVE_BUTTON
                                  "ファイルまたはディレクトリの選択", // URL_CHOOSER_TITLE
                                  "プロジェクト・ディレクトリにファイルをコピー(&C):", // COPY_CHECKBOX_LABEL
                                  "追加するファイルの調整(&R):", // CHECKBOX_TREE_LABEL_ADD
                                  "開くファイルの調整(&R):", // CHECKBOX_TREE_LABEL_OPEN
                                  "参照(&W)...", // BROWSE_BUTTON_LABEL
                                  "すでにコピーされたファイルを削除しますか。", // USER_CANCELLED_COPY_MSG
                                  "ファイルのコピーが取り消されました", // USER_CANCELLED_COPY_TITLE
                                  "正常にコピーされなかったファイルがあります", // NOT_ALL_FILES_COPIED_MSG
                                  "ファイル・コピーの警告", // NOT_ALL_FILES_COPIED_TITLE
                                  "ファイルが選択されていません", // NO_FILES_SELECTED_ERROR_TITLE
                                  "すべてのファイルが明示的にまたはフィルタを介して対象外になりました", // NO_FILES_SELECTED_ERROR_MSG
                                  "親ディレクトリはすでに存在します。\"{0}\"を追加できません", // PARENT_ALREADY_EXISTS_ERROR_MSG
                                  "ディレクトリを追加中のエラー", // PARENT_ALREADY_EXISTS_ERROR_TITLE
                                  "このディレクトリの子ディレクトリがすでに存在します。\"{0}\"を追加すると、これらの子が削除されます。ディレクトリを追加しますか。", // CHILD_DIRECTORIES_ALREADY_EXIST_MSG
                                  "警告:  子ディレクトリがツリーにすでに存在します", // CHILD_DIRECTORIES_ALREADY_EXIST_TITLE
                                  "ディレクトリの処理中にワークスペースまたはプロジェクト・ファイルが検出されました", // JDEV_FILES_IN_LIST_ERROR_TITLE
                                  "ファイル・リストには、ワークスペースまたはプロジェクト・ファイルが含まれています。\n既存のワークスペースまたはプロジェクトを開くか、これらを無視してディレクトリ内の\nその他のファイルで作業できます。\n\n既存のワークスペースまたはプロジェクトを開きますか。 ", // JDEV_FILES_IN_LIST_ERROR_MSG
                                  "ワークスペース・ファイル選択の調整", // REFINE_WORKSPACE_FILES_TITLE
                                  "プロジェクト・ファイル選択の調整", // REFINE_PROJECT_FILES_SELECTION
                                  "ディレクトリ%sが存在しません。このディレクトリを作成しますか。", // CREATE_DIRECTORY_CONFIRM
  };
}
