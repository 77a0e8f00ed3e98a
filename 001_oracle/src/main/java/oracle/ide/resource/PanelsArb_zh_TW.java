/*
 * Holds twelve Traditional Chinese strings in one array, looked up by position. The strings cover
 * welcome and finish panel titles, a hyperlink-editing form, two write-protection messages and a
 * project node label. Each public int constant is the index of its text, so position in contents
 * is the only link between a constant and what it reads.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and without lookup methods of its own, so retrieval goes through the inherited
 * ArrayResourceBundle code, which reads the array that getContents returns.
 */
public final class PanelsArb_zh_TW extends ArrayResourceBundle
{

  // WelcomePanel

  /**
   * Don't Show Again button label
   */
  public static final int WELCOMEPANEL_SHOW_AGAIN_LABEL                  = 0;

  /**
   * Welcome Panel Title
   */
  public static final int WELCOMEPANEL_TITLE                             = 1;


  // FinishPanel

  /**
   * Finish Panel Title
   */
  public static final int FINISHPANEL_TITLE                              = 2;


  //
  //Editing a Hyperlink property
  //

  public static final int EDITOR_TYPE                                    = 3;
  /**
   * Indices 3 through 8 run consecutively over the six hyperlink editor entries. Inserting an
   * entry before index 9 would shift every later constant onto the wrong text.
   */
  public static final int EDITOR_URL                                     = 4;
  public static final int EDITOR_TEXT                                    = 5;
  public static final int EDITOR_HYPERLINK_INFORMATION                   = 6;
  public static final int EDITOR_INSERT_LINK                             = 7;
  public static final int EDITOR_BROWSE                                  = 8;


  //TDialogLauncher
  /**
   * {0}- file path info
   */
  public static final int TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG       = 9;

  /**
   * {0}- file paths info
   */
  public static final int TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG      = 10;

  /**
   * Project Properties panel node text
   */
  public static final int PROJECT_CONTENT_PROPERTIES_NODE_TEXT           = 11;


  /**
   * Returns the same static array on every call, so all instances share one table.
   */
  @Override
  protected Object[] getContents() { return contents; }

  /**
   * Twelve entries, one for each constant 0 to 11. Entries 9 and 10 each span four source lines
   * but form one element each, because + on literals yields a single constant string; both carry a
   * {0} slot for the path text.
   */
  private static final Object[] contents = {
    // LOCALIZE THIS
    "下次略過此頁面(&S)", // END OF MATERIAL TO LOCALIZE
    // LOCALIZE THIS
    "歡迎", // END OF MATERIAL TO LOCALIZE
    // LOCALIZE THIS
    "完成", // END OF MATERIAL TO LOCALIZE
    // LOCALIZE THIS
    "類型(&T):", // END OF MATERIAL TO LOCALIZE
    // LOCALIZE THIS
    "&URL:", // END OF MATERIAL TO LOCALIZE
    // LOCALIZE THIS
    "文字(&X):", // END OF MATERIAL TO LOCALIZE
    // LOCALIZE THIS
    "超連結資訊", // END OF MATERIAL TO LOCALIZE
    // LOCALIZE THIS
    "插入連結", // END OF MATERIAL TO LOCALIZE
    // LOCALIZE THIS
    "瀏覽(&B)...", // END OF MATERIAL TO LOCALIZE
    /*
    '{0}' parameter will be replaced with the full file name
    */
    // LOCALIZE THIS
    "下列來源檔禁止寫入:" +
    "\n\n" +
    "{0}\n" +
    "可以瀏覽此來源檔的特性, 但無法套用變更.", // END OF MATERIAL TO LOCALIZE
    /*
    '{0}' parameter will be replaced with the full file name
    */
    // LOCALIZE THIS
    "下列來源檔禁止寫入:" +
    "\n\n" +
    "{0}\n" +
    "可以瀏覽這些來源檔的特性, 但無法套用變更.", // END OF MATERIAL TO LOCALIZE
    // LOCALIZE THIS
    "專案來源路徑", // END OF MATERIAL TO LOCALIZE
  };
}
