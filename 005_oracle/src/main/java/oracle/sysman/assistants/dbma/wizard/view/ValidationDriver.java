/*
 * Holds the upgrade wizard's prerequisite check page so that its validator (which the flow makes
 * apart from the page) can read the page's checks and the actions chosen for them.
 */
package oracle.sysman.assistants.dbma.wizard.view;

/** The link from the validation page's validator to the page. */
public final class ValidationDriver
{
  private static final ValidationDriver INSTANCE = new ValidationDriver();
  private ValidationPage m_validationPage;

  private ValidationDriver()
  {
  }

  /** The one driver. */
  public static ValidationDriver getInstance()
  {
    return INSTANCE;
  }

  /** Registers the page (the last one made wins). */
  public void registerValidationPage(ValidationPage page)
  {
    m_validationPage = page;
  }

  /** The registered page, or null before one is made. */
  public ValidationPage getValidationPage()
  {
    return m_validationPage;
  }
}
