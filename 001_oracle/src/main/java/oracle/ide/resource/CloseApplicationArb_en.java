/*
 * Holds the English texts for the close-application confirmation under the same four index
 * constants as the base bundle, with strings identical to the base array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class CloseApplicationArb_en extends ArrayResourceBundle {
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb_en() {}

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Position n here answers constant n, so reordering would shift every lookup.
   */
  private static final Object[] contents = {      
      "Confirm Close Application",  
      "Decide whether to close this application within the IDE, or close and remove it from JDeveloper.",
      "Close application &projects and editors",
      "&Close application and remove it from IDE",
  };
}
