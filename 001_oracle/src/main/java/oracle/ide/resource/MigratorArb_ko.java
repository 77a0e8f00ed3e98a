/*
 * Holds the Korean text of the migration wizard. getContents returns a static array of ten strings
 * whose positions are named by the int constants, which match those of the other locale classes in
 * both name and value.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class MigratorArb_ko
  extends ArrayResourceBundle
{
  /**
   * The constants double as array indices. Changing one number without moving its string makes a
   * lookup return a neighbouring entry's text; for example, key 4 would then reach some other
   * label.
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
   * Returns the shared array itself, not a copy, and nothing in this class ever writes to it.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  private static final Object[] contents =
  {
    //
    // MIGRATION_WIZARD_TITLE
    //
    "이전 마법사",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TITLE
    //
    "이전 마법사 시작",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TEXT
    //
    "이 마법사는 이전 릴리스에서 생성된 파일을 현재 릴리스로 이전하는 과정을 안내합니다.",
    
    //
    // MIGRATION_WIZARD_WELCOME_TITLE
    //
    "시작", 

    //
    // MIGRATION_WIZARD_INTRO_TITLE
    //
    "확인", 

    //
    // MIGRATION_WIZARD_SUMMARY_TITLE
    //
    "요약", 

    //
    // MIGRATION_WIZARD_SUMMARY_TEXT
    //
    "이전 설정이 완료되었습니다.", 

    //
    // MIGRATION_WIZARD_SUMMARY_DESCRIPTION
    //
    "선택한 파일을 이전하려면 [완료]를 누르십시오.", 

    //
    // MIGRATION_WIZARD_INTRO_CONTINUE_OPTION
    //
    "예(&Y)", 

    //
    // MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION
    //
    "아니오(&O)"

  };
}
