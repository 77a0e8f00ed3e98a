/*
 * Supplies the Korean text and resource paths for an array-based resource bundle, where each
 * public int constant is the position of its value in the contents array. Lookups reach the values
 * through getContents, which hands that single static array to the inherited ArrayResourceBundle
 * logic. The constants carry the same numbers as in the pt_BR bundle, so one set of keys serves
 * both locales.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ModelArb_ko extends ArrayResourceBundle
{
  /**
   * Values run from 0 to 73 without gaps, matching the 74 array entries; if one entry before index
   * 17 were removed, SRC would then read "classes".
   */
  public static final int SYSTEM_DOC = 0;
  public static final int DEFAULT_PRJ_DOC = 1;
  public static final int DEFAULT_WORKSPACE_DOC = 2;
  public static final int DEFAULT_PRJ_NAME = 3;
  public static final int DEFAULT_PRJ_PACKAGE = 4;
  public static final int DEFAULT_PRJ_PACKAGE_PREFIX = 5;
  public static final int DEFAULT_WORKSPACE_NAME = 6;
  public static final int DEFAULT_CLASS_NAME = 7;
  public static final int HTML_DIR_SUFFIX = 8;
  /**
   * Entries for the IMAGE_ and _ICON keys are slash-rooted resource paths rather than display
   * text, and they are identical in both bundles.
   */
  public static final int IMAGE_SYSTEM = 9;
  public static final int IMAGE_PREFERENCES = 10;
  public static final int IMAGE_PROJECT = 11;
  public static final int IMAGE_WORKSPACE = 12;
  public static final int IMAGE_WORKSPACES = 13;
  public static final int IMAGE_GLOBAL_LIBRARIES = 14;
  public static final int IMAGE_FILENODE = 15;
  public static final int IMAGE_JAVANODE = 16;
  public static final int SRC = 17;
  public static final int CLASSES = 18;
  public static final int PUBLIC_HTML = 19;
  public static final int COMMON_HTML = 20;
  public static final int MISC_FOLDER = 21;
  public static final int IMAGE_UNKNOWN_NODE = 22;
  public static final int ALL_FILES = 23;
  /**
   * Mnemonic entries hold a single Latin letter even though the labels they pair with are in
   * Hangul, so the letter, such as A here, does not appear in the label text.
   */
  public static final int ALL_FILES_MNEMONIC = 24;
  public static final int ALL_FILES_ICON = 25;
  public static final int PACKAGE_TREE = 26;
  public static final int PACKAGE_TREE_MNEMONIC = 27;
  public static final int PACKAGE_TREE_ICON = 28;
  public static final int DIRECTORY_TREE = 29;
  public static final int DIRECTORY_TREE_MNEMONIC = 30;
  public static final int DIRECTORY_TREE_ICON = 31;
  public static final int PACKAGE_LIST = 32;
  public static final int PACKAGE_LIST_MNEMONIC = 33;
  public static final int PACKAGE_LIST_ICON = 34;
  public static final int FILE_LIST = 35;
  public static final int FILE_LIST_MNEMONIC = 36;
  public static final int FILE_LIST_ICON = 37;
  /**
   * Entry 38 appends the ampersand-marked letter in parentheses, "(&A)", after the text, while
   * entry 39 is the same text without it; both keep placeholder {0}.
   */
  public static final int ADD_TO_PROJECT = 38;
  public static final int ADD_TO_PROJECT_TITLE = 39;
  public static final int IMAGE_FILTER = 40;
  /**
   * Entries 41, 42 and 43 are the same word, as are entries 46 and 47, so singular and plural keys
   * give identical text in this locale.
   */
  public static final int WORKSPACES_SHORT_LABEL = 41;
  public static final int APPLICATION_SHORT_LABEL = 42;
  public static final int APPLICATIONS_SHORT_LABEL = 43;
  public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING = 44;
  public static final int PREFERENCES_SHORT_LABEL = 45;
  public static final int CONNECTION_SHORT_LABEL = 46;
  public static final int CONNECTIONS_SHORT_LABEL = 47;
  public static final int IMAGE_CONNECTIONS = 48;
  public static final int MISC_PACKAGES_LABEL = 49;
  public static final int TEXTNODE_ERROR_TITLE = 50;
  /**
   * Writing 을(를) gives both forms of the object particle, because the text that fills {0} is only
   * known at run time.
   */
  public static final int TEXTNODE_ERROR_OPENING = 51;
  public static final int IDE_SYSTEM_MIGRATION = 52;
  public static final int MIGRATE_DEFAULT_PROJECT = 53;
  public static final int MIGRATE_DEFAULT_WORKSPACE = 54;
  public static final int WARN_WSP_LOCATIONS = 55;
  public static final int SORT_BY_TYPE = 56;
  public static final int SORT_BY_TYPE_MNEMONIC = 57;
  public static final int SORT_BY_TYPE_ICON = 58;
  public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL = 59;
  public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL = 60;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE = 61;
  public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE = 62;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL = 63;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC = 64;
  /**
   * Entries 65 and 66 place {1} before {0}; because placeholders are numbered, {0} still names the
   * same argument as in the pt_BR text, where it comes first.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK = 65;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK = 66;
  /**
   * Entry 67 holds the object phrase for the selected files or folders and entry 68 the request to
   * choose a content path, so they form one sentence only when 67 is shown first.
   */
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT = 67;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT = 68;
  public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT = 69;
  public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL = 70;
  public static final int PROJECT = 71;
  public static final int WORKSPACE = 72;
  public static final int DEPLOYABLE_TEXT_NODE = 73;

  /**
   * Returns the static array itself, so every lookup shares one instance and nothing reading it
   * may write into it.
   */
  @Override
  protected Object[] getContents() { return contents; }

  private static final Object[] contents =
  {
    /* 0 */  "시스템",
    /* 1 */  "기본 프로젝트",
    /* 2 */  "기본 작업 영역",
    /* 3 */  "Project",
    /* 4 */  "",
    /* 5 */  "pkg",
    /* 6 */  "Application",
    /* 7 */  "Class",
    /* 8 */  "_html",
    /* 9 */  "/oracle/ide/icons/images/system.gif",
    /* 10 */ "",
    /* 11 */ "/oracle/ide/icons/images/project.png",
    /* 12 */ "/oracle/ide/icons/images/workspace.png",
    /* 13 */ "/oracle/ide/icons/images/workspaces.gif",
    /* 14 */ "/oracle/ide/icons/images/glibraries.gif",
    /* 15 */ "/oracle/ide/icons/images/filenode.png",
    /* 16 */ "/oracle/ide/icons/images/javanode.png",
    /* 17 */ "src",
    /* 18 */ "classes",
    /* 19 */ "public_html",
    /* 20 */ "common_html",
    /* 21 */ "기타 파일",
    /* 22 */ "/oracle/ide/icons/images/unknownnode.gif",
    /* 23 */ "모든 파일 표시",
    /* 24 */ "A",
    /* 25 */ "/oracle/ide/icons/images/viewall.gif",
    /* 26 */ "패키지 트리",
    /* 27 */ "T",
    /* 28 */ "/oracle/ide/icons/images/packagetreeview.png",
    /* 29 */ "디렉토리 트리",
    /* 30 */ "D",
    /* 31 */ "/oracle/ide/icons/images/directorytreeview.png",
    /* 32 */ "패키지 목록",
    /* 33 */ "P",
    /* 34 */ "/oracle/ide/icons/images/packagelistview.png",
    /* 35 */ "파일 목록",
    /* 36 */ "L",
    /* 37 */ "/oracle/ide/icons/images/filelistview.png",
    /* 38 */ "{0} 프로젝트에 추가(&A)",
    /* 39 */ "{0} 프로젝트에 추가",
    /* 40 */ "이미지",
    /* 41 */ "응용 프로그램",
    /* 42 */ "응용 프로그램",
    /* 43 */ "응용 프로그램",
    /* 44 */ "{0} 프로젝트는 병합 충돌 상태입니다. 추가 변경 사항을 저장하기 전에 프로젝트 파일의 병합 충돌을 해결하십시오.",
    /* 45 */ "환경설정",
    /* 46 */ "접속",
    /* 47 */ "접속",
    /* 48 */ "/oracle/ide/icons/images/connections.gif",
    /* 49 */ "기타 패키지",
    /* 50 */ "열기 오류",
    /* 51 */ "{0}을(를) 여는 중 오류가 발생했습니다.",
    /* 52 */ "응용 프로그램",
    /* 53 */ "기본 프로젝트 설정",
    /* 54 */ "기본 응용 프로그램 설정",
    /* 55 */ "모든 응용 프로그램 및 프로젝트 데이터는 이전 설치에서 생성되었던 위치에 그대로 남습니다. 새 설치에서는 이 데이터를 복사하지 않습니다. 새 설치에서도 계속 응용 프로그램 및 프로젝트 데이터에 액세스하려면 이 데이터를 삭제하지 마십시오.",
    /* 56 */ "유형별 정렬",
    /* 57 */ "S",
    /* 58 */ "/oracle/ide/icons/images/sortbytype.png",
    /* 59 */ "기본값",
    /* 60 */ "(모든 파일)",
    /* 61 */ "선택한 파일을 프로젝트에서 제거하겠습니까?\n\n참고: 프로젝트 콘텐츠는 {0} 아래의 [프로젝트 속성] 대화상자에서 수정할 수 있습니다.",
    /* 62 */ "프로젝트 콘텐츠 제외",
    /* 63 */ "프로젝트 콘텐츠에 추가",
    /* 64 */ "A",
    /* 65 */ "{1} 프로젝트에 {0}을(를) 추가하는 중입니다.",
    /* 66 */ "{1} 프로젝트에 {0}이(가) 추가되었습니다.",
    /* 67 */ "선택한 파일 또는 폴더를",
    /* 68 */ "추가할 콘텐츠 경로를 선택하십시오.",
    /* 69 */ "콘텐츠 경로:",
    /* 70 */ "{0}에 추가",
    /* 71 */ "Project",
    /* 72 */ "응용 프로그램",
    /* 73 */ "텍스트 문서"
  };
}
