/*
 * Supplies the four strings of a close-application confirmation, a title, a header and two
 * options, as an array bundle looked up by integer index. The static getters send every lookup
 * through one bundle that is loaded once at class initialization. The locale-suffixed classes
 * repeat the same index constants over translated arrays, so index n means the same text in every
 * one.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class CloseApplicationArb extends ArrayResourceBundle {
  /**
   * Loaded by this class's own name and class loader; every static getter below reads from this
   * field, not from contents.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle) BundleLoader.getBundle(CloseApplicationArb.class.getName(), CloseApplicationArb.class.getClassLoader());
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb() {}

  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  protected Object[] getContents() {
    return contents;
  }

  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  private static final Object[] contents =
  {   "Confirm Close Application",//Standard Title of the dialog.
      "Decide whether to close this application within the IDE, or close and remove it from JDeveloper.",//main header.
      "Close application &projects and editors", //close option.
      "&Close application and remove it from IDE", //remove option.
  };
}
