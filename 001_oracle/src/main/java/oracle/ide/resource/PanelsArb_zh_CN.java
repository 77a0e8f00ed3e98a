/*
 * Simplified Chinese table for the panel texts, matching PanelsArb entry for entry. It declares
 * the same twelve key values, which must stay identical, since a key is used only as a position in
 * contents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class PanelsArb_zh_CN extends ArrayResourceBundle
{
  /**
   * Same numbering as PanelsArb.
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
   * Labels append their & marker in parentheses, as in "(&B)", while "&URL:" keeps the English
   * form. Characters are literal, so the compiler must read the file in its saved encoding.
   * Entries 9 and 10 differ in a single word for singular and plural, and both keep the {0} slot.
   */
  private static final Object[] contents =
  {
    // WARNING: MESSAGE KEYS LISTED BELOW MAP TO CONSTANTS DECLARED IN PanelsArb.
    // PLEASE DO NOT CHANGE THE ORDER OF THESE KEYS AND THEIR ASSOCIATED MESSAGES.
    "下次跳过此页(&S)",                   //WELCOMEPANEL_SHOW_AGAIN_LABEL
    "欢迎使用",                   //WELCOMEPANEL_TITLE
    "完成",                        //FINISHPANEL_TITLE
    "类型(&T):",                             //EDITOR_TYPE
    "&URL:",                                //EDITOR_URL
    "文本(&X):",                            //EDITOR_TEXT
    "超链接信息",                     //EDITOR_HYPERLINK_INFORMATION
    "插入链接",                         //EDITOR_INSERT_LINK
    "浏览(&B)...",                          //EDITOR_BROWSE
    "以下源文件受写保护:\n\n{0}\n可以浏览此源文件的属性, 但不会应用任何更改。", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG
    "以下源文件受写保护:\n\n{0}\n可以浏览这些源文件的属性, 但不会应用任何更改。", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG
    "项目源路径",                  //PROJECT_CONTENT_PROPERTIES_NODE_TEXT
  };
}
