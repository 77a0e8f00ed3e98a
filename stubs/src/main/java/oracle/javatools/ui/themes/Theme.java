/*
 * Stand-in for the IDE platform's theme: theme properties per component and state.
 */
package oracle.javatools.ui.themes;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of theme properties keyed by component and state.
 */
public class Theme {
  private final Map<String, ThemeProperties> _props = new HashMap<String, ThemeProperties>();

  /** The properties of that component in that state, made empty on first use. */
  public ThemeProperties getStateProperties(String component, String state) {
    String key = component + "/" + state;
    ThemeProperties p = _props.get(key);
    if (p == null) {
      p = new ThemeProperties();
      _props.put(key, p);
    }
    return p;
  }
}
