/*
 * Base bundle of the keyboard shortcut texts. The locale classes beside it (KeyStrokeArb_fr, ...)
 * are found through it; its own entries are the English ones of KeyStrokeArb_en.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Default resource bundle for the keyboard shortcut texts, indexed by the KeyStrokeArb_en constants.
 */
public final class KeyStrokeArb extends ArrayResourceBundle {
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(KeyStrokeArb.class.getName(),
                                                 KeyStrokeArb.class.getClassLoader());

  public static ArrayResourceBundle getInstance() {
    return resources;
  }

  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  public static String format(int key, Object... args) {
    return resources.formatImpl(key, args);
  }

  @Override
  protected Object[] getContents() {
    return new KeyStrokeArb_en().getContents();
  }
}
