/*
 * Tells listeners when the status of a compare view (counts, position) changes.
 */
package oracle.javatools.compare.view;

import javax.swing.event.ChangeListener;

/**
 * Tells listeners when the status of a compare view (counts, position) changes.
 */
public interface StatusView {
  void addStatusListener(ChangeListener l);
  void removeStatusListener(ChangeListener l);
}
