/*
 * Default messages for failed read-only checks and file moves, plus an alert title, read through
 * static helpers that forward an index constant to one bundle BundleLoader loads under this
 * class's name; locale variants hold the same entries at the same positions.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class VersionSystemArb extends ArrayResourceBundle
{
  /**
   * Initialized once with the class; getInstance and every static helper return or read this same
   * object.
   */
  private final static ArrayResourceBundle resources = 
      (ArrayResourceBundle) BundleLoader.getBundle(VersionSystemArb.class.getName(), 
                                                   VersionSystemArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  public static final int DEFSYS_ERROR_FILES_READONLY = 0;
  /**
   * Entry 1 takes two arguments, each printed on its own line after the message; entries 2 and 3
   * take one.
   */
  public static final int DEFSYS_ERROR_TYPE_MISMATCH = 1;
  public static final int DEFSYS_ERROR_DEST_FOLDER_MKDIR_FAILED = 2;
  public static final int DEFSYS_ERROR_RENAME_FAILED = 3;
  public static final int DEFSYS_ERROR_EDIT_POSTCONDITION = 4;
  public static final int DEFSYS_ERROR_MOVE_POSTCONDITION = 5;
  public static final int ALERT_TITLE = 6;

  protected Object[] getContents ()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * The trailing comma after entry 6 adds no element, so the length stays seven.
   */
  private static final Object[] contents =
  {
    /*0*/ "Unable to continue; files are read-only.",
    /*1*/ "Cannot move file: target exists as a different file type.\n{0}\n{1}",
    /*2*/ "Cannot move file: folder creation failed.\n{0}",
    /*3*/ "Cannot move file: rename operation failed.\n{0}",
    /*4*/ "Unable to continue; files are still read-only.",
    /*5*/ "Unable to continue; files could not be moved.",
    /*6*/ "Version System Error",
  };

  public static String format(int index, Object[] args)
  {
    return resources.formatImpl(index, args);
  }
  
  public static String format(int index, Object arg0)
  {
    return resources.formatImpl(index, arg0);
  }
  
  /**
   * Suits DEFSYS_ERROR_TYPE_MISMATCH, whose pattern has both {0} and {1}.
   */
  public static String format(int index, Object arg0, Object arg1)
  {
    return resources.formatImpl(index, arg0, arg1);
  }
  public static String format(int index, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(index, arg0, arg1, arg2);
  }
}
