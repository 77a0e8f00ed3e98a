/*
 * English table holding the same twelve strings, text for text, as the contents array in
 * PanelsArb, in the same order. Unlike that class it has no loader and no static lookup methods;
 * it only hands out its array through getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class PanelsArb_en extends ArrayResourceBundle
{
  /**
   * Must equal the values in PanelsArb, since each number is a position in contents.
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
   * Java allows the comma after the last entry and adds no element for it, so the length stays 12.
   * Entries 9 and 10 differ only in singular and plural wording, and each keeps its {0} slot.
   */
  private static final Object[] contents =
  {
    // WARNING: MESSAGE KEYS LISTED BELOW MAP TO CONSTANTS DECLARED IN PanelsArb.
    // PLEASE DO NOT CHANGE THE ORDER OF THESE KEYS AND THEIR ASSOCIATED MESSAGES.
    "&Skip This Page Next Time",  //WELCOMEPANEL_SHOW_AGAIN_LABEL
    "Welcome",                    //WELCOMEPANEL_TITLE
    "Finish",                     //FINISHPANEL_TITLE
    "&Type:",                     //EDITOR_TYPE
    "&URL:",                      //EDITOR_URL
    "Te&xt:",                     //EDITOR_TEXT
    "HyperLink Information",      //EDITOR_HYPERLINK_INFORMATION
    "Insert Link",                //EDITOR_INSERT_LINK
    "&Browse...",                 //EDITOR_BROWSE
    "The following source file is write-protected:\n\n{0}\nThe properties of this source file may be browsed, but no changes will be applied.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG
    "The following source files are write-protected:\n\n{0}\nThe properties of these source files may be browsed, but no changes will be applied.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG
    "Project Source Paths",       //PROJECT_CONTENT_PROPERTIES_NODE_TEXT
  };
}
