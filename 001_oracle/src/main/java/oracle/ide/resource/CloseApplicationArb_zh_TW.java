/*
 * Holds the Traditional Chinese texts for the close-application confirmation, looked up by the
 * same four index constants as the base bundle and exposed only through getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class CloseApplicationArb_zh_TW extends ArrayResourceBundle {
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb_zh_TW() {}

  protected Object[] getContents() {
    return contents;
  }

  /**
   * As in the Simplified Chinese bundle, the option markers are appended as (&P) and (&C);
   * position order must match the constants.
   */
  private static final Object[] contents = {      
      "確認關閉應用程式", // "Confirm Close Application"
      "決定是要在 IDE 中關閉此應用程式, 還是要關閉應用程式並從 JDeveloper 移除.", // "Decide whether to close this application within the IDE, or close and remove it from JDeveloper."
      "關閉應用程式專案和編輯器(&P)", // "Close application &projects and editors" (primary key is &P)
      "關閉應用程式並從 IDE 移除(&C)", // "&Close application and remove it from IDE" (primary key is &C)
  };
}
