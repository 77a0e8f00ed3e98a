/*
 * Holds the Korean wizard texts in a fixed array that getContents returns whole. Constants 0 to 5
 * are positions and keep WizardArb's order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores Korean strings from the wizard  
 * framework.   
 */
public final class WizardArb_ko 
  extends ArrayResourceBundle
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  /**
   * WIZARD_TITLE shows step over total as {1}/{2}, so arguments 2 and 5 appear as 2/5.
   */
  private static final Object[] contents = new Object[] 
  {
    "다음에 이 페이지 건너뛰기",
    "S",
    "{0} - 단계 {1}/{2}: {3}",
    "시작",
    "요약",
    "마법사를 완료했습니다. 계속하려면 [완료]를 누르십시오.",
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
