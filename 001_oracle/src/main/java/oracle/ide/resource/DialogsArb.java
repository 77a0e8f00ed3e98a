/*
 * Supplies the IDE's dialog texts as an indexed table. Each int constant is a position in the
 * contents array. The static accessors pass that index to one shared bundle, loaded once through
 * BundleLoader when the class is initialized. The classes with _de, _en, _es, _fr and _it suffixes
 * repeat the same indexes with translated text, so a key picks the matching message whichever
 * class supplies the contents. Adding a message means appending a constant and a string here and
 * in every suffixed class, at the same position.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class DialogsArb extends ArrayResourceBundle
{
  /**
   * Looked up by this class's own name and class loader, then cast to ArrayResourceBundle, so
   * whatever the loader returns must extend that type; every static accessor below reads from this
   * one instance.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle) BundleLoader.getBundle(DialogsArb.class.getName(), 
                                                 DialogsArb.class.getClassLoader());
  
  /**
   * Keys run from OK at 0 to OSD_OPTIONS at 35 with no gaps, so contents must hold exactly 36
   * entries, and entry n is the text for key n.
   */
  public static final int OK = 0;
  public static final int FSB_FILTER_DESCRIPTION = 1;
  public static final int MD_YES = 2;
  public static final int MD_YES_MNEMONIC = 3;
  public static final int MD_NO = 4;
  public static final int MD_NO_MNEMONIC = 5;
  public static final int MD_DEFAULT_INFORMATION = 6;
  public static final int MD_DEFAULT_ERROR = 7;
  public static final int MD_DEFAULT_CONFIRM = 8;
  public static final int MD_DEFAULT_CRITICAL = 9;
  public static final int WW_TITLE = 10;
  public static final int WW_LIST_LABEL = 11;
  public static final int WW_ACTIVATE = 12;
  public static final int WW_CLOSE = 13;
  public static final int LRU_TITLE = 14;
  public static final int LRU_LIST_LABEL = 15;
  public static final int LRU_SHOW_ALL = 16;
  public static final int PROJECT_SHORTCUT_LABEL = 17;
  public static final int WORKSPACE_SHORTCUT_LABEL = 18;
  public static final int HOME_SHORTCUT_LABEL = 19;
  public static final int WORK_SHORTCUT_LABEL = 20;
  public static final int DIR_FILTER_APPLY_TO_SEL_DIR = 21;
  public static final int DIR_FILTER_APPLY_TO_ALL_DIR = 22;
  public static final int DIR_FILTER_NAMES = 23;
  public static final int DIR_FILTER_RECURSE_DIRS = 24;
  public static final int DIR_FILTER_TITLE = 25;
  public static final int FILE_FILTER_EXTENSIONS = 26;
  public static final int FILE_FILTER_TITLE = 27;
  public static final int FILE_FILTER_ADD_LABEL = 28;
  public static final int FILE_FILTER_REMOVE_LABEL = 29;
  public static final int FILTER_ALREADY_IN_LIST_MSG = 30;
  public static final int FAILED_FAILED_ADD_TITLE = 31;
  public static final int INCLUDE_ALL_FILE_TYPES = 32;
  public static final int INCLUDE_SELECTED_FILE_TYPES = 33;
  public static final int FILE_TYPES_PANEL_LABEL = 34;
  public static final int OSD_OPTIONS = 35;
  
  public static final ArrayResourceBundle getInstance() 
  {
    return resources;
  }
  
  /**
   * Hands the table below to the base class; an index into it is the value of a key constant.
   */
  protected Object[] getContents() 
  {
    return contents;
  }
  
  // These must be in the same order as declared above.
  private static final Object[] contents = {
    "OK",
    "{0} (*{1})",
    "Yes",
    "Y",
    "No",
    "N",
    "Information",
    "Error",
    "Confirm",
    "Critical",
    "Windows",
    "&Windows:",
    "&Activate",
    "&Close",
    "Recent Files",
    "&Files:",
    "&Show All",
    "Project",
    "Application",
    "Home",
    "Work",
    "Apply to \"{0}\" D&irectory",
    "Apply to &Top-Level Directories",
    "Directory &Names:",
    "&Recurse Subdirectories",
    "Directories to Exclude",
    "&Additional Inclusions",
    "File Types to Include",
    "Add to &List",
    "Re&move from List",
    "Cannot add filter to list for: {0}",
    "Failure Adding Filter to List",
    "All &File Types",
    "Sele&cted File Types",
    "File Ty&pes:",
    "Options"
  };
  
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
   * The array form takes any number of arguments; the overloads below cover one to three arguments
   * without the caller building an array.
   */
  public static String format(int key, Object[] arg1) 
  {
    return resources.formatImpl(key, arg1);
  }
  
  public static String format(int key, Object arg1) 
  {
    return resources.formatImpl(key, arg1);
  }
  
  /**
   * For FSB_FILTER_DESCRIPTION, whose text is "{0} (*{1})", the arguments "Java Files" and ".java"
   * fill the two placeholders and give "Java Files (*.java)".
   */
  public static String format(int key, Object arg1, Object arg2) 
  {
    return resources.formatImpl(key, arg1, arg2);
  }
  
  public static String format(int key, Object arg1, Object arg2, Object arg3) 
  {
    return resources.formatImpl(key, arg1, arg2, arg3);
  }
  
  /**
   * Labels mark their mnemonic letter with '&', as the C in "&Close", while MD_YES_MNEMONIC and
   * MD_NO_MNEMONIC keep their letter as a separate one-character entry.
   */
  public static char getMnemonic(int key) 
  {
    return resources.getMnemonicImpl(key);
  }
}
