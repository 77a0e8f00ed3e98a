/*
 * Holds the Simplified Chinese text of the migration wizard as ten strings in a static array that
 * getContents returns. Each position is named by an int constant shared with the other locale
 * classes.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class MigratorArb_zh_CN
  extends ArrayResourceBundle
{
  /**
   * Each constant is the index of its string below, so these values and the order of entries in
   * contents must be changed together.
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
   * Gives back the one static array, so every caller and instance shares the same entries.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The last entry carries no trailing comma, so an appended entry needs a comma added before it.
   */
  private static final Object[] contents =
  {
    //
    // MIGRATION_WIZARD_TITLE
    //
    "移植向导",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TITLE
    //
    "欢迎使用移植向导",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TEXT
    //
    "本向导将指导您完成将用旧版本创建的文件移植到当前版本的整个过程。",
    
    //
    // MIGRATION_WIZARD_WELCOME_TITLE
    //
    "欢迎使用", 

    //
    // MIGRATION_WIZARD_INTRO_TITLE
    //
    "确认", 

    //
    // MIGRATION_WIZARD_SUMMARY_TITLE
    //
    "概要", 

    //
    // MIGRATION_WIZARD_SUMMARY_TEXT
    //
    "移植设置已完成。", 

    //
    // MIGRATION_WIZARD_SUMMARY_DESCRIPTION
    //
    "单击“完成”移植所选文件。", 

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
