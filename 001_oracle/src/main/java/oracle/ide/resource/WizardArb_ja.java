/*
 * Holds the Japanese wizard texts in a fixed array that getContents returns whole. Constants 0 to
 * 5 are positions and must keep WizardArb's order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores Japanese strings from the wizard  
 * framework.
 */
public final class WizardArb_ja 
  extends ArrayResourceBundle 
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  /**
   * WIZARD_TITLE writes step and total as {1}/{2}; with arguments 2 and 5 this reads 2/5.
   */
  private static final Object[] contents = new Object[] 
  {
    "次回このページを表示しない",
    "S",
    "{0} - ステップ{1}/{2}: {3}",
    "ようこそ",
    "サマリー",
    "ウィザードが完了しました。続行するには「終了」をクリックしてください。",
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
