/*
 * Supplies the base English wizard texts and a static access point to them. At class
 * initialization it loads one bundle under this class's own name and class loader, keeps it in a
 * static field, and forwards every static getter and format overload to that shared instance. The
 * locale-suffixed WizardArb classes in this package repeat the same constants and array order.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * <p>
 * This resource bundle is used by the wizard framework.
 * </p>
 */
public final class WizardArb extends ArrayResourceBundle 
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  /**
   * Static fields initialize in textual order, so contents is already set when the loader call
   * below runs. The trailing comma adds no element: six entries for constants 0 to 5. WIZARD_TITLE
   * has four placeholders; MessageFormat-style arguments "Name", 2, 5, "Location" would give "Name
   * - Step 2 of 5: Location".
   */
  private static final Object[] contents = new Object[] 
  {
    "Skip This Page Next Time",
    "S",
    "{0} - Step {1} of {2}: {3}",
    "Welcome",
    "Summary",
    "You have completed the wizard. Click Finish to proceed.",
  };

  // --- Implementation. --------------------------------------------
  
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)
    BundleLoader.getBundle(WizardArb.class.getName(), 
                           WizardArb.class.getClassLoader());
  
  /**
   * Returns the bundle loaded once during class initialization; the loader result is cast, so
   * anything other than an ArrayResourceBundle fails class initialization with a
   * ClassCastException.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  protected Object[] getContents()
  {
    return contents;
  }
  
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }
  
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * The fixed-arity overloads stop at three parameters, so WIZARD_TITLE, with four placeholders,
   * needs this array form.
   */
  public static String format(int index, Object[] params)
  {
    return resources.formatImpl(index, params);
  }

  public static String format(int index, Object param1)
  {
      return resources.formatImpl(index, param1);
  }

  public static String format(int index, Object param1, Object param2)
  {
      return resources.formatImpl(index, param1, param2);
  }

  public static String format(int index, Object param1, Object param2, Object param3)
  {
      return resources.formatImpl(index, param1, param2, param3);
  }

  /**
   * SHOW_AGAIN_MNEMONIC is the key this is meant for; its entry is the single letter S.
   */
  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }
}
