/*
 * Supplies the Korean dialog strings through ArrayResourceBundle, which looks each entry up by its
 * integer position. The public int constants index the private contents array that getContents
 * returns. Their values match the Italian and Japanese bundles exactly, so all three arrays must
 * list their 32 strings in the same order for one constant to mean the same message in every
 * locale.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 Korean resources for the directory options dialog.
 */
public final class DirOptionsArb_ko
    extends ArrayResourceBundle {
  /**
   * Returns the shared static array directly, without copying. Index 12, URL_CHOOSER_TITLE, for
   * instance reads "파일 또는 디렉토리 선택".
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Index 0 is the first element; the constants then rise by one up to 31.
   */
  public static final int TITLE = 0;

  /**
   * The values double as array positions, so changing one without moving its string makes it read
   * another entry. Setting NOT_ALL_FILES_COPIED_TITLE to 19 would return the message text instead
   * of "파일 복사 경고".
   */
  public static final int PROGRESS_BAR_DIALOG_TITLE = 1;
  public static final int PROGRESS_BAR_INITIAL_PROGRESS = 2;
  public static final int PROGRESS_BAR_PROCESS_DIRECTORY = 3;
  public static final int PROGRESS_BAR_RECURSE_DIRECTORY = 4;
  public static final int PROGRESS_BAR_FOUND_FILE = 5;
  public static final int PROGRESS_BAR_COPYING_FILE = 6;
  public static final int PROGRESS_BAR_COPY_FILE_TITLE = 7;
  /**
   * Button and label strings from here through BROWSE_BUTTON_LABEL put '&' and a Latin letter in
   * parentheses after the Korean text, as in "추가(&A)...". Changing that letter changes which
   * character follows the '&'.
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
   * Highest index, 31, matching the last string. Additions take 32 and go at the array's end.
   */
  public static final int CREATE_DIRECTORY_CONFIRM = 31;

  /**
   * Array position alone ties a string to its constant; the trailing comments only record that
   * pairing. The {0} messages show the particle pair 을(를) after the placeholder because the
   * correct particle depends on the final sound of the inserted name. CREATE_DIRECTORY_CONFIRM
   * uses %s in java.util.Formatter style instead of {0}. The JDEV message embeds \n line breaks.
   */
  private static final Object[] contents = {
                                  // LABEL, ID
                                  "파일 선택 사항 세분화",  // TITLE
                                  "파일 선택 진행 중",  // PROGRESS_BAR_DIALOG_TITLE
                                  "디렉토리 선택 사항 확장 중",  // PROGRESS_BAR_INITIAL_PROGRESS
                                  "선택한 디렉토리 처리 중", // PROGRESS_BAR_PROCESS_DIRECTORY
                                  "순환할 디렉토리 발견", // PROGRESS_BAR_RECURSE_DIRECTORY
                                  "파일 발견", // PROGRESS_BAR_FOUND_FILE
                                  "파일 복사 중", // PROGRESS_BAR_COPYING_FILE
                                  "파일 복사 진행 중", // PROGRESS_BAR_COPY_FILE_TITLE
                                  "디렉토리 필터(&D)...", // DIRECTORY_FILTER_BUTTON
                                  "파일 필터(&I)...", // FILE_FILTER_BUTTON
                                  "추가(&A)...", // ADD_BUTTON
                                  "제거(&M)", // REMOVE_BUTTON
                                  "파일 또는 디렉토리 선택", // URL_CHOOSER_TITLE
                                  "프로젝트 디렉토리로 파일 복사(&C):", // COPY_CHECKBOX_LABEL
                                  "추가할 파일 세분화(&R):", // CHECKBOX_TREE_LABEL_ADD
                                  "열릴 파일 세분화(&R):", // CHECKBOX_TREE_LABEL_OPEN
                                  "찾아보기(&W)...", // BROWSE_BUTTON_LABEL
                                  "이미 복사된 파일을 삭제하겠습니까?", // USER_CANCELLED_COPY_MSG
                                  "파일 복사가 취소됨", // USER_CANCELLED_COPY_TITLE
                                  "모든 파일이 성공적으로 복사되지 않았습니다.", // NOT_ALL_FILES_COPIED_MSG
                                  "파일 복사 경고", // NOT_ALL_FILES_COPIED_TITLE
                                  "선택된 파일 없음", // NO_FILES_SELECTED_ERROR_TITLE
                                  "모든 파일이 명시적으로 또는 필터를 통해 제외되었습니다.", // NO_FILES_SELECTED_ERROR_MSG
                                  "상위 디렉토리가 존재하므로 \"{0}\"을(를) 추가할 수 없습니다.", // PARENT_ALREADY_EXISTS_ERROR_MSG
                                  "디렉토리를 추가하는 중 오류 발생", // PARENT_ALREADY_EXISTS_ERROR_TITLE
                                  "이 디렉토리의 하위 디렉토리가 존재합니다. \"{0}\"을(를) 추가하면 이러한 하위 디렉토리가 제거됩니다. 디렉토리를 추가하겠습니까?", // CHILD_DIRECTORIES_ALREADY_EXIST_MSG
                                  "경고: 하위 디렉토리가 트리에 있음", // CHILD_DIRECTORIES_ALREADY_EXIST_TITLE
                                  "디렉토리를 처리하는 중 작업 영역 또는 프로젝트 파일이 발견됨", // JDEV_FILES_IN_LIST_ERROR_TITLE
                                  "파일 목록에 작업 영역 또는 프로젝트 파일이 포함되어 있습니다.\n 이러한 기존 작업 영역 또는 프로젝트를 열거나,\n 작업 영역 및 프로젝트 파일을 무시하고 디렉토리의 다른 파일로 작업할 수 있습니다.\n\n 기존 작업 영역 또는 프로젝트를 열겠습니까? ", // JDEV_FILES_IN_LIST_ERROR_MSG
                                  "작업 영역 파일 선택 사항 세분화", // REFINE_WORKSPACE_FILES_TITLE
                                  "프로젝트 파일 선택 사항 세분화", // REFINE_PROJECT_FILES_SELECTION
                                  "%s 디렉토리가 존재하지 않습니다. 디렉토리를 지금 생성하겠습니까?", // CREATE_DIRECTORY_CONFIRM
  };
}
