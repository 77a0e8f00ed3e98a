/*
 * Holds the Japanese texts for the close-application confirmation under the same four index
 * constants as the base bundle.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class CloseApplicationArb_ja extends ArrayResourceBundle {
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb_ja() {}

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Here the & marker is appended as (&P) and (&C), keeping the English letters though the visible
   * text has no Latin letters; position order must follow the constants.
   */
  private static final Object[] contents = {      
      "アプリケーションのクローズの確認", // "Confirm Close Application"
      "このアプリケーションをIDE内で閉じるか、または閉じてJDeveloperから削除するかを決定します。", // "Decide whether to close this application within the IDE, or close and remove it from JDeveloper."
      "アプリケーション・プロジェクトとエディタを閉じる(&P)", // "Close application &projects and editors" (primary key is &P)
      "アプリケーションを閉じてIDEから削除(&C)", // "&Close application and remove it from IDE" (primary key is &C)
  };
}
