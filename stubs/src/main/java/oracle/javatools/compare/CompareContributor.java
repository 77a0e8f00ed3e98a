/*
 * Stand-in for the IDE platform's compare contributor: one of the things compared, with labels and
 * property change notice ("modified", "editable").
 */
package oracle.javatools.compare;

import java.beans.PropertyChangeListener;

/**
 * A side of a compare.
 */
public interface CompareContributor {
  String getShortLabel();

  String getLongLabel();

  void addPropertyChangeListener(PropertyChangeListener l);

  void removePropertyChangeListener(PropertyChangeListener l);
}
