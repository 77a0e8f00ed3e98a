/*
 * Holds default file-copy messages and an add-icon path, and offers static helpers that read
 * through one bundle loaded by BundleLoader under this class's name, which locale variants such as
 * UtilArb_de mirror index for index.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class UtilArb extends ArrayResourceBundle
{
  /**
   * Every static getter and format call reads this shared instance, not this object's own
   * contents.
   */
  private final static ArrayResourceBundle resources = 
      (ArrayResourceBundle) BundleLoader.getBundle(UtilArb.class.getName(), 
                                                   UtilArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  public static final int FILECOPY_FAILED = 0;
  public static final int FILECOPY_NOTADIR = 1;
  public static final int ADD_ICON = 2;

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
   * Entry 2 is an image path rather than display text; entries 0 and 1 each hold one {0}
   * placeholder.
   */
  private static final Object[] contents =
  {
     /*0*/ "Failed to copy file {0}.",

     /*1*/ "Target path {0} is not a directory, You cannot copy a directory to a file.",
     /*2*/ "/oracle/ide/icons/images/add.gif"
  };

  /**
   * The overloads differ only in how many arguments they forward, so format(FILECOPY_FAILED, name)
   * suits entry 0.
   */
  public static String format(int index, Object[] args)
  {
    return resources.formatImpl(index, args);
  }
  
  public static String format(int index, Object arg0)
  {
    return resources.formatImpl(index, arg0);
  }
  
  public static String format(int index, Object arg0, Object arg1)
  {
    return resources.formatImpl(index, arg0, arg1);
  }
  public static String format(int index, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(index, arg0, arg1, arg2);
  }
    public static Icon getIcon(int key)
    {
        return resources.getIconImpl(key);
    }
    public static Image getImage(int key)
    {
        return resources.getImageImpl(key);
    }
  }
