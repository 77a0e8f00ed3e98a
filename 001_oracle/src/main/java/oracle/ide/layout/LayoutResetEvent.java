/*
 * Tells that the layouts were reset to their defaults.
 */
package oracle.ide.layout;

import java.util.EventObject;

/**
 * A layout reset.
 */
public class LayoutResetEvent extends EventObject {
  public LayoutResetEvent(Object source) {
    super(source);
  }
}
