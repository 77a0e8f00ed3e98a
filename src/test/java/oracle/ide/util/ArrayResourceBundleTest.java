/*
 * Tests the integer-indexed bundles: a lookup through a bundle's static getter and the locale
 * chain of its translations.
 */
package oracle.ide.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ide.resource.CloseApplicationArb;

import org.junit.jupiter.api.Test;

class ArrayResourceBundleTest
{
  @Test
  void looksUpByIndexInTheLocaleBundle()
  {
    assertTrue(CloseApplicationArb.getString(CloseApplicationArb.CLOSE_APPLICATION_CONFIRMATION_TITLE)
        .startsWith("Confirm"));
    ArrayResourceBundle fr = (ArrayResourceBundle)
        ResourceBundle.getBundle(CloseApplicationArb.class.getName(), Locale.FRENCH);
    assertEquals("Confirmer la fermeture de l'application",
        fr.getStringImpl(CloseApplicationArb.CLOSE_APPLICATION_CONFIRMATION_TITLE));
    assertEquals(fr.getStringImpl(1), fr.getString("1"));
  }
}
