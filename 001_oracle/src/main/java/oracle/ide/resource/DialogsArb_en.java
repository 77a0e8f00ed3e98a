/*
 * Holds English texts for the dialog keys, and all 36 strings are identical to those in
 * DialogsArb, so an English lookup and the base table give the same messages. The constants repeat
 * the base class's indexes and the array keeps the same order. The class offers no static
 * accessors and only hands its table to the ArrayResourceBundle base class through getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb_en extends ArrayResourceBundle
{
  /**
   * Key values must match DialogsArb exactly, because lookups go by position: MD_NO at 4 selects
   * "No", and MD_NO_MNEMONIC at 5 selects "N".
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
  
  /**
   * When the base table changes, this copy has to change with it; the two arrays share nothing but
   * their order and length, and nothing in the code keeps them in step.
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
}
