/*
 * Supplies the Japanese wording of a migration wizard as ten strings in one static array, which
 * getContents hands out. An int constant names each array position, and these keys match the other
 * locale variants one for one.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class MigratorArb_ja
  extends ArrayResourceBundle
{
  /**
   * Each value is its entry's index in contents, so keys 0 to 9 must stay gap-free and in the same
   * order as the strings below.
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
  
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * These are non-ASCII literals, so the source must be compiled with the encoding it was saved
   * in, or the text comes out garbled.
   */
  private static final Object[] contents =
  {
    //
    // MIGRATION_WIZARD_TITLE
    //
    "移行ウィザード",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TITLE
    //
    "移行ウィザードへようこそ",
    
    //
    // MIGRATION_WIZARD_WELCOME_PAGE_TEXT
    //
    "このウィザードでは、旧リリースで作成されたファイルを現在のリリースに移行するプロセスを順を追って説明します。",
    
    //
    // MIGRATION_WIZARD_WELCOME_TITLE
    //
    "ようこそ",

    //
    // MIGRATION_WIZARD_INTRO_TITLE
    //
    "確認",

    //
    // MIGRATION_WIZARD_SUMMARY_TITLE
    //
    "サマリー",

    //
    // MIGRATION_WIZARD_SUMMARY_TEXT
    //
    "移行の設定が完了しました。",

    //
    // MIGRATION_WIZARD_SUMMARY_DESCRIPTION
    //
    "「終了」をクリックして、選択したファイルを移行します。",

    //
    // MIGRATION_WIZARD_INTRO_CONTINUE_OPTION
    //
    "はい(&Y)",

    //
    // MIGRATION_WIZARD_INTRO_DONT_CONTINUE_OPTION
    //
    "いいえ(&O)"
  };
}
