/*
 * Tests the keyboard shortcut texts: the locale classes are found through the base bundle, and
 * the base bundle answers in English.
 */
package oracle.ide.keyboard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ide.util.ArrayResourceBundle;

import org.junit.jupiter.api.Test;

class KeyStrokeArbTest {
  @Test
  void localeBundlesHangOffTheBase() {
    ArrayResourceBundle fr = (ArrayResourceBundle)
      ResourceBundle.getBundle(KeyStrokeArb.class.getName(), Locale.FRENCH);
    assertEquals("Raccourci", fr.getStringImpl(KeyStrokeArb_en.KEYSTROKE_PANEL_TABLE_COLUMN_SHORTCUT));
    ArrayResourceBundle root = (ArrayResourceBundle)
      ResourceBundle.getBundle(KeyStrokeArb.class.getName(), Locale.ROOT);
    assertEquals("Command", root.getStringImpl(KeyStrokeArb_en.KEYSTROKE_PANEL_TABLE_COLUMN_COMMAND));
  }
}
