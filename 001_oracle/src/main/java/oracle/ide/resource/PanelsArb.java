/*
 * Supplies the text for welcome and finish panels, a hyperlink editor, write-protected-file
 * messages and a project node, each looked up by a small integer key. When the class loads, one
 * bundle is fetched by this class's fully qualified name and class loader and kept in resources.
 * Every static getter and format method goes through that object. Each key is the position of its
 * text in a contents array, so a key works only while every table keeps that exact order and
 * length.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The string resource bundle for the panels.
 */
public final class PanelsArb extends ArrayResourceBundle
{
  /**
   * Assigned once during class initialization and shared by all callers; getInstance and every
   * static lookup below read this one object.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(PanelsArb.class.getName(),
                                                PanelsArb.class.getClassLoader());
  /**
   * Values run from 0 to 11 with no gaps, matching the twelve contents entries; each locale class
   * repeats them, so a new key must be appended here and at the same position in every table.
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
   * Return an instance of this resource bundle class.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }


  /**
   * Returns the English table itself, not a copy; the entry at index n is the text for the
   * constant of value n, so index 2 is the finish title.
   */
  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The key must be one of the constants above, 0 to 11.
   */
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
   * The contents array contains the message strings for this bundle.
   * The message keys are defined by constants in PanelsArb.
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

  /**
   * Only entries 9 and 10 contain a {0} slot, so those are the keys these format overloads serve;
   * the files to report are the argument meant for that slot.
   */
  public static String format(int key, Object[] args)
  {
    return resources.formatImpl(key, args);
  }

  public static String format(int key, Object arg)
  {
    return resources.formatImpl(key, arg);
  }

  public static String format(int key, Object arg0, Object arg1)
  {
    return resources.formatImpl(key, arg0, arg1);
  }

  public static String format(int key, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg0, arg1, arg2);
  }
}
