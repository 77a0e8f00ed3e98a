/*
 * Base bundle of the keyboard shortcut texts. The locale classes beside it (KeyStrokeArb_fr, ...)
 * are found through it; its own entries are the English ones of KeyStrokeArb_en.
 */
package oracle.ide.keyboard;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Default resource bundle for the keyboard shortcut texts, indexed by the KeyStrokeArb_en constants.
 */
public final class KeyStrokeArb extends ArrayResourceBundle {
  @Override
  protected Object[] getContents() {
    return new KeyStrokeArb_en().getContents();
  }
}
