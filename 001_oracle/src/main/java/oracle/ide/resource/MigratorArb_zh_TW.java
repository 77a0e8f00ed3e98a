/*
 * Holds the Traditional Chinese text of the migration wizard in a static ten-entry array returned
 * by getContents. Int constants name the positions and match those of the other locale classes.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class MigratorArb_zh_TW
  extends ArrayResourceBundle
{
  /**
   * Keys 0 to 9 index the strings in contents in order. A value moved within that range silently
   * returns another entry's text.
   */
  public static final int MIGRATION_WIZARD_TITLE = 0;
  public static final int MIGRATION_WIZARD_WELCOME_PAGE_TITLE = 1;
  public static final int MIGRATION_WIZARD_WELCOME_PAGE_TEXT = 2;
  public static final int MIGRATION_WIZARD_WELCOME_TITLE = 3;
  public static final int MIGRATION_WIZARD_INTRO_TITLE = 4;
  public static final int MIGRATION_WIZARD_SUMMARY_TITLE = 5;
  public static final int MIGRATION_WIZARD_SUMMARY_TEXT = 6;
  public static final int MIGRATION_WIZARD_SUMMARY_DESCRIPTION = 7;
  public static final int MIGRATION_WIZARD_INTRO_CONTINUE_OPTION = 8;
  public static final int MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION = 9;
  
  /**
   * Returns the static array itself, which is shared by every instance and caller.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * These are non-ASCII literals, so the compiler's source encoding has to match the file's.
   */
  private static final Object[] contents =
  {
    //
    // MIGRATION_WIZARD_TITLE
    //
    "移轉精靈",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TITLE
    //
    "歡迎使用移轉精靈",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TEXT
    //
    "此精靈將逐步引導您把在舊版本建立的檔案移轉至目前的版本.", 
    
    //
    // MIGRATION_WIZARD_WELCOME_TITLE
    //
    "歡迎", 

    //
    // MIGRATION_WIZARD_INTRO_TITLE
    //
    "確認", 

    //
    // MIGRATION_WIZARD_SUMMARY_TITLE
    //
    "摘要", 

    //
    // MIGRATION_WIZARD_SUMMARY_TEXT
    //
    "移轉設定完成.", 

    //
    // MIGRATION_WIZARD_SUMMARY_DESCRIPTION
    //
    "按一下「完成」來移轉選取的檔案.", 

    //
    // MIGRATION_WIZARD_INTRO_CONTINUE_OPTION
    //
    "是(&Y)", 

    //
    // MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION
    //
    "否(&O)"

  };
}
