/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.util.LocaleUtils: the locale of a
 * component, or the default one where the component has none yet.
 */
package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.IllegalComponentStateException;
import java.util.Locale;

/** Locale helpers. */
public class LocaleUtils {
  public static Locale getDefaultableLocale(Component component) {
    try {
      return component == null ? Locale.getDefault() : component.getLocale();
    } catch (IllegalComponentStateException e) {
      return Locale.getDefault();
    }
  }
}
