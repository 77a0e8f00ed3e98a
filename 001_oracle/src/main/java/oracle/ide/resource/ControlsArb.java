/*
 * Base bundle for general control resources: six image paths and eight English strings, indexed 0
 * to 13 by literal constants. Static helpers forward each lookup or format call to one shared
 * bundle obtained from BundleLoader when the class is initialized, so callers never create an
 * instance themselves.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final  class ControlsArb extends ArrayResourceBundle {

  /**
   * Loaded once during class initialization using this class's name and class loader; because of
   * the cast, a result that is not an ArrayResourceBundle makes class initialization fail with a
   * ClassCastException wrapped in ExceptionInInitializerError.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)
    BundleLoader.getBundle(ControlsArb.class.getName(),
                           ControlsArb.class.getClassLoader());

    /**
     * Literal indexes here must equal those in variants such as ControlsArb_de, because each index
     * is applied to whichever bundle resources holds.
     */
    public static final int SPLASH_IMAGE = 0;
    public static final int TABLE_SORT_ARROW_DOWN = 1;
    public static final int TABLE_SORT_ARROW_UP = 2;
    public static final int TAB_SCROLL_BOTH_IMAGE = 3;
    public static final int TAB_SCROLL_LEFT_IMAGE = 4;
    public static final int TAB_SCROLL_RIGHT_IMAGE = 5;
    public static final int TAB_SORT_BY_TITLE = 6;
    public static final int TAB_SHOW_VISIBLE = 7;
    public static final int EDIT_PATH_TITLE = 8;
    public static final int VIEW_PATH_TITLE = 9;
    public static final int STANDARD_COLOR = 10;
    public static final int PICKER_ERROR_TITLE = 11;
    public static final int XMLTRANSFORM_ROW_XML_LABEL = 12;
    public static final int REQUIRED_FIELD_LEGEND = 13;

  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  protected Object[] getContents()
{
return contents;
}

  /**
   * Every static accessor below passes the index unchanged to the shared bundle; for example
   * getString(TAB_SORT_BY_TITLE) reads slot 6.
   */
  public static String getString(int index) {
    return resources.getStringImpl(index);
  }

  public static char getChar(int index) {
    return resources.getCharImpl(index);
  }

  public static Integer getInteger(int index) {
    return resources.getIntegerImpl(index);
  }

  static final private Object[] contents = {
    "/oracle/ide/icons/images/controls/_obsolete_splash_otn_do_not_use.gif", 
    "/oracle/ide/icons/images/controls/arrowd2.gif", 
    "/oracle/ide/icons/images/controls/arrowu2.gif", 
    "/oracle/ide/icons/images/controls/tabScrollBoth.gif", 
    "/oracle/ide/icons/images/controls/tabScrollLeft.gif", 
    "/oracle/ide/icons/images/controls/tabScrollRight.gif", 
    "Sort by Title", 
    "Show Visible", 
    "Edit {0}", 
    "View {0}", 
    "Standard &Colors:", 
    "Invalid Value", 
    "row", 
    "* indicates required field", 
    
  };
  /**
   * The overloads take one, two or three arguments, or an array for any count, to fill {0}, {1}
   * and so on; in this base table EDIT_PATH_TITLE with argument x would give Edit x.
   */
  public static String format(int index, Object[] args1) {
    return resources.formatImpl(index, args1);
  }

  public static String format(int index, Object arg1) {
    return resources.formatImpl(index, arg1);
  }

  public static String format(int index, Object arg1, Object arg2) {
    return resources.formatImpl(index, arg1, arg2);
  }

  public static String format(int index, Object arg1, Object arg2, Object arg3) {
    return resources.formatImpl(index, arg1, arg2, arg3);
  }

  public static Icon getIcon(int index) {
    return resources.getIconImpl(index);
  }

  public static Image getImage(int index) {
    return resources.getImageImpl(index);
  }

}
