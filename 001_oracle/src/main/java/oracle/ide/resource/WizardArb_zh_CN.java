/*
 * Holds the Simplified Chinese wizard texts in a fixed array that getContents returns whole.
 * Constants 0 to 5 are positions and keep WizardArb's order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores Chinese strings from the wizard
 * framework.   
 */
public final class WizardArb_zh_CN 
  extends ArrayResourceBundle 
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  /**
   * WIZARD_TITLE wraps the total {2} in its own phrase after the step {1}; numbered placeholders
   * let the surrounding text change freely.
   */
  private static final Object[] contents = new Object[] 
  {
    "下次跳过此页",
    "S",
    "{0} - 步骤 {1} (共 {2} 步): {3}",
    "欢迎使用",
    "概要",
    "您已完成此向导。单击“完成”继续。",
  };
  
  protected Object[] getContents()
  {
    return contents;
  }
}
