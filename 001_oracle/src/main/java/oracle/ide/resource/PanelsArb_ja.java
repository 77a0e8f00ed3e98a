/*
 * Japanese table for the panel texts, matching PanelsArb entry for entry and keyed by the same
 * twelve positions. The redeclared key values must stay identical to those in PanelsArb, because a
 * key is only an index into contents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class PanelsArb_ja extends ArrayResourceBundle
{
  /**
   * Same 0 to 11 numbering as PanelsArb.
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
   * Returns the static array itself, not a copy.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Labels append their & marker in parentheses after the text, as in "(&S)", rather than placing
   * it inside a word. Characters are written literally, so the compiler must read this file in its
   * saved encoding. Entries 9 and 10 hold the same string, so choosing the single or plural key
   * gives the same text here; both keep {0}.
   */
  private static final Object[] contents =
  {
    // WARNING: MESSAGE KEYS LISTED BELOW MAP TO CONSTANTS DECLARED IN PanelsArb.
    // PLEASE DO NOT CHANGE THE ORDER OF THESE KEYS AND THEIR ASSOCIATED MESSAGES.
    "次回このページを表示しない(&S)",                   //WELCOMEPANEL_SHOW_AGAIN_LABEL
    "ようこそ",                   //WELCOMEPANEL_TITLE
    "終了",                     //FINISHPANEL_TITLE
    "タイプ(&T):",                        //EDITOR_TYPE
    "URL(&U):",                           //EDITOR_URL
    "テキスト(&X):",                          //EDITOR_TEXT
    "ハイパーリンク情報",              //EDITOR_HYPERLINK_INFORMATION
    "リンクの挿入",                         //EDITOR_INSERT_LINK
    "参照(&B)...",                    //EDITOR_BROWSE
    "次のソース・ファイルは読取り専用です:\n\n{0}\nこのソース・ファイルのプロパティを参照できますが、変更は適用されません。", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG
    "次のソース・ファイルは読取り専用です:\n\n{0}\nこのソース・ファイルのプロパティを参照できますが、変更は適用されません。", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG
    "プロジェクトのソースパス",     //PROJECT_CONTENT_PROPERTIES_NODE_TEXT
  };
}
