/*
 * Holds the Traditional Chinese wizard texts in a fixed array that getContents returns whole.
 * Constants 0 to 5 are positions and keep WizardArb's order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores Chinese strings from the wizard  
 * framework.   
 */
public final class WizardArb_zh_TW 
  extends ArrayResourceBundle 
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  /**
   * WIZARD_TITLE places {2} before {1}; placeholders are matched by number, not position, so
   * callers still pass the step as argument 1 and the total as argument 2.
   */
  private static final Object[] contents = new Object[] 
  {
    "下次略過此頁面",
    "S",
    "{0} - 步驟 {2} 之 {1}: {3}",
    "歡迎",
    "摘要",
    "您已經完成精靈. 請按一下「完成」來繼續.",
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
