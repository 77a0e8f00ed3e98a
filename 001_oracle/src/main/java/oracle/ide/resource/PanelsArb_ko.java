/*
 * Korean table for the panel texts, the counterpart at each position of the PanelsArb entries. It
 * declares the same twelve key values, and they must not change, since each key is used only as an
 * index into contents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class PanelsArb_ko extends ArrayResourceBundle
{
  /**
   * Same numbering as PanelsArb; a shift would put Korean text under the wrong label.
   */
  public static final int WELCOMEPANEL_SHOW_AGAIN_LABEL = 0;
  public static final int WELCOMEPANEL_TITLE = 1;
  public static final int FINISHPANEL_TITLE = 2;
  public static final int EDITOR_TYPE = 3;
  public static final int EDITOR_URL = 4;
  public static final int EDITOR_TEXT = 5;
  public static final int EDITOR_HYPERLINK_INFORMATION = 6;
  public static final int EDITOR_INSERT_LINK = 7;
  public static final int EDITOR_BROWSE = 8;
  public static final int TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG = 9;
  public static final int TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG = 10;
  public static final int PROJECT_CONTENT_PROPERTIES_NODE_TEXT = 11;

  /**
   * Returns the static array itself, shared by every caller.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Most labels add their & marker in parentheses after the text, such as "(&T)", but "&URL:"
   * keeps the English form. Text is written literally, so the source encoding must match what the
   * compiler expects. Entries 9 and 10 are identical strings, so the single and plural keys yield
   * the same message; both keep {0}.
   */
  private static final Object[] contents =
  {
    // WARNING: MESSAGE KEYS LISTED BELOW MAP TO CONSTANTS DECLARED IN PanelsArb.
    // PLEASE DO NOT CHANGE THE ORDER OF THESE KEYS AND THEIR ASSOCIATED MESSAGES.
    "다음에 이 페이지 건너뛰기(&S)",                //WELCOMEPANEL_SHOW_AGAIN_LABEL
    "시작",                        //WELCOMEPANEL_TITLE
    "완료",                               //FINISHPANEL_TITLE
    "유형(&T):",                             //EDITOR_TYPE
    "&URL:",                                //EDITOR_URL
    "텍스트(&X):",                            //EDITOR_TEXT
    "하이퍼링크 정보",              //EDITOR_HYPERLINK_INFORMATION
    "링크 삽입",                 //EDITOR_INSERT_LINK
    "찾아보기(&B)...",                  //EDITOR_BROWSE
    "다음 소스 파일은 쓰기 보호 상태입니다.\n\n{0}\n이 소스 파일의 속성은 검색할 수 있지만 변경 사항을 적용할 수는 없습니다.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG
    "다음 소스 파일은 쓰기 보호 상태입니다.\n\n{0}\n이 소스 파일의 속성은 검색할 수 있지만 변경 사항을 적용할 수는 없습니다.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG
    "프로젝트 소스 경로",           //PROJECT_CONTENT_PROPERTIES_NODE_TEXT
  };
}
