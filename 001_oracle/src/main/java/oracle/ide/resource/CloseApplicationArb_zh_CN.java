/*
 * Holds the Simplified Chinese texts for the close-application confirmation, looked up by the same
 * four index constants as the base bundle; like the other locale classes it overrides only
 * getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class CloseApplicationArb_zh_CN extends ArrayResourceBundle {
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb_zh_CN() {}

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Markers are appended as (&P) and (&C) after the text, and entries stay in constant order.
   */
  private static final Object[] contents = {      
      "确认关闭应用程序",  // "Confirm Close Application"
      "确定是在 IDE 中关闭此应用程序还是从 JDeveloper 关闭并删除它。", // "Decide whether to close this application within the IDE, or close and remove it from JDeveloper."
      "关闭应用程序项目和编辑器(&P)", // "Close application &projects and editors" (primary key is &P)
      "关闭应用程序并从 IDE 中删除(&C)", // "&Close application and remove it from IDE" (primary key is &C)
  };
}
