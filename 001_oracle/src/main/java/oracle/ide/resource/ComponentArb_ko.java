/*
 * Maps the component keys to Korean texts through an index-ordered array, which getContents
 * exposes to ArrayResourceBundle. The int constants are the indexes, so a key finds its value only
 * because its entry sits at that position in contents. Entries 0 to 3 are image paths that read
 * the same in every locale, and the others are translated.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A subclass of ArrayResourceBundle whose only work is to return the Korean array.
 */
public final class ComponentArb_ko extends ArrayResourceBundle {

  /**
   * UP_ICON anchors the chain at 0, and every other key adds one to the key before it, so the
   * final key is 41.
   */
  public static final int UP_ICON = 0;
  public static final int DOWN_ICON = UP_ICON + 1; // 1
  public static final int DISABLED_UP_ICON = DOWN_ICON + 1; // 2
  public static final int DISABLED_DOWN_ICON = DISABLED_UP_ICON + 1; // 3
  /**
   * Tooltip texts start at index 4, right after the four icon paths.
   */
  public static final int BUTTON_UP_TOOLTIP = DISABLED_DOWN_ICON + 1; // 4
  public static final int BUTTON_DOWN_TOOLTIP = BUTTON_UP_TOOLTIP + 1; // 5
  public static final int BUTTON_ADD_PATH = BUTTON_DOWN_TOOLTIP + 1; // 6
  public static final int TITLE_ADD_PATH = BUTTON_ADD_PATH + 1; // 7
  public static final int BUTTON_ADD_ARCHIVE = TITLE_ADD_PATH + 1; // 8
  public static final int TITLE_ADD_ARCHIVE = BUTTON_ADD_ARCHIVE + 1; // 9
  public static final int BUTTON_REMOVE = TITLE_ADD_ARCHIVE + 1; // 10
  public static final int ARCHIVE_FILTER_LABEL = BUTTON_REMOVE + 1; // 11
  public static final int BUTTON_ADD_ENTRY = ARCHIVE_FILTER_LABEL + 1; // 12
  public static final int BUTTON_ADD_URL = BUTTON_ADD_ENTRY + 1; // 13
  public static final int BUTTON_EDIT_ENTRY = BUTTON_ADD_URL + 1; // 14
  /**
   * MSG_BAD_URL (15) holds a sentence that quotes its single {0} argument and has no other
   * placeholder.
   */
  public static final int MSG_BAD_URL = BUTTON_EDIT_ENTRY + 1; // 15
  public static final int ADD_URL_TITLE = MSG_BAD_URL + 1; // 16
  public static final int LABEL_NEW_URL = ADD_URL_TITLE + 1; // 17
  public static final int TITLE_BROWSE = LABEL_NEW_URL + 1; // 18
  public static final int NEWFILE_LABEL_DIRECTORY = TITLE_BROWSE + 1; // 19
  public static final int NEWFILE_LABEL_BROWSE = NEWFILE_LABEL_DIRECTORY + 1; // 20
  public static final int NEWFILE_LABEL_FILE = NEWFILE_LABEL_BROWSE + 1; // 21
  public static final int NEWFILE_LABEL_WORKSPACE = NEWFILE_LABEL_FILE + 1; // 22
  public static final int NEWFILE_LABEL_PROJECT = NEWFILE_LABEL_WORKSPACE + 1; // 23
  public static final int NEWFILE_MSG_DIRECTORY_ERROR_TITLE = NEWFILE_LABEL_PROJECT + 1; // 24
  public static final int NEWFILE_MSG_FILE_ERROR_TITLE = NEWFILE_MSG_DIRECTORY_ERROR_TITLE + 1; // 25
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE = NEWFILE_MSG_FILE_ERROR_TITLE + 1; // 26
  public static final int NEWFILE_MSG_INVALID_DIRECTORY_NAME = NEWFILE_MSG_CONFIRM_OVERWRITE_TITLE + 1; // 27
  public static final int NEWFILE_MSG_NULL_DIRECTORY_NAME = NEWFILE_MSG_INVALID_DIRECTORY_NAME + 1; // 28
  /**
   * INVALID_PATH (29) needs two arguments, {0} then {1}, placed ahead of the rest of the sentence.
   */
  public static final int INVALID_PATH = NEWFILE_MSG_NULL_DIRECTORY_NAME + 1; // 29
  public static final int NEWFILE_MSG_FILE_IS_READ_ONLY = INVALID_PATH + 1; // 30
  public static final int NEWFILE_MSG_CONFIRM_OVERWRITE = NEWFILE_MSG_FILE_IS_READ_ONLY + 1; // 31
  public static final int NEWFILE_MSG_NEWFILE_ALREADY_OPEN = NEWFILE_MSG_CONFIRM_OVERWRITE + 1; // 32
  public static final int NEWFILE_MSG_TOO_LONG_FILENAME = NEWFILE_MSG_NEWFILE_ALREADY_OPEN + 1; // 33
  public static final int NEWFILE_MSG_NEED_NEWFILE_NAME = NEWFILE_MSG_TOO_LONG_FILENAME + 1; // 34
  public static final int NEWFILE_MSG_FILENAME_PATH_SEPARATOR = NEWFILE_MSG_NEED_NEWFILE_NAME + 1; // 35
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE = NEWFILE_MSG_FILENAME_PATH_SEPARATOR + 1; // 36
  public static final int NEWFILE_MSG_CANNOT_CREATE_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE_TITLE + 1; // 37
  public static final int NEWFILE_DIRECTORY_FILE = NEWFILE_MSG_CANNOT_CREATE_FILE + 1; // 38
  /**
   * FILE (39) and NEWFILE_DIRECTORY_FILE (38) are plain nouns with no placeholders.
   */
  public static final int FILE = NEWFILE_DIRECTORY_FILE + 1; // 39
  public static final int CHECKBOX_LIST_SELECT_ALL = FILE + 1; // 40
  /**
   * 41 is the last index, which fixes the length of contents at 42.
   */
  public static final int CHECKBOX_LIST_DESELECT_ALL = CHECKBOX_LIST_SELECT_ALL + 1; // 41

  /**
   * Returns the one shared static array, not a copy.
   */
  protected Object[] getContents() {
    return contents;
  }


  /**
   * Adding a key means inserting its text here at exactly the index its constant gets. For
   * example, CHECKBOX_LIST_SELECT_ALL (40) must stay the second-to-last entry.
   */
  private static final Object[] contents = {
    "/oracle/ide/icons/images/ShuttleOrderUp.gif", // NOTRANS
    "/oracle/ide/icons/images/ShuttleOrderDown.gif", // NOTRANS
    "/oracle/ide/icons/images/ShuttleOrderUpDisabled.gif", // NOTRANS
    "/oracle/ide/icons/images/ShuttleOrderDownDisabled.gif", // NOTRANS
    "위로 이동",
    "아래로 이동",
    "경로 추가(&A)...",
    "경로 추가",
    "ZIP/JAR 추가(&Z)...",
    "ZIP/JAR 추가",
    "제거(&R)",
    "아카이브 파일",
    "항목 추가(&A)...",
    "URL 추가(&U)...",
    "항목 편집(&E)...",
    "\"{0}\"은(는) 적합한 URL이 아닙니다.",
    "URL 추가",
    "새 URL 입력(&U):",
    "경로 항목 선택",
    "디렉토리(&D):",
    "찾아보기(&R)...",
    "파일 이름(&F):",
    "응용 프로그램 이름(&A):",
    "프로젝트 이름(&P):",
    "부적합한 디렉토리 이름",
    "부적합한 파일 이름",
    "겹쳐쓰기 확인",
    "\"{0}\"은(는) 적합한 디렉토리 이름이 아닙니다.",
    "적합한 디렉토리 이름이 필요합니다.",
    "{0} {1}이(가) 부적합합니다. 경로가 부적합한 문자를 포함하거나 너무 길거나, 경로에 액세스할 수 없을 수 있습니다.",
    "\"{0}\"은(는) 읽기 전용 파일입니다.",
    "{0} \"{1}\"이(가) 존재합니다. 겹쳐 쓰겠습니까?",
    "{0} \"{1}\"이(가) 현재 열려 있으므로 겹쳐 쓸 수 없습니다.",
    "{0}...",
    "적합한 파일 이름이 필요합니다.",
    "파일 이름에는 경로 구분 기호가 포함될 수 없습니다.",
    "파일을 생성할 수 없음",
    "{0} \"{1}\"을(를) 생성할 수 없습니다. 파일 이름이 적합한지와 파일 및 상위 디렉토리의 권한을 확인하십시오.",
    "디렉토리 이름",
    "파일",
    "모두 선택(&S)",
    "모두 선택 해제(&D)"
  };

}
