/*
 * Told after the layouts were reset.
 */
package oracle.ide.layout;

/**
 * Follows layout resets.
 */
public interface LayoutResetListener {
  void afterLayoutReset(LayoutResetEvent e);
}
