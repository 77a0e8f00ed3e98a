/*
 * Stand-in for the IDE platform's compare view contract: a component showing a compare model.
 */
package oracle.javatools.compare;

import java.awt.Component;

/**
 * A view of a compare.
 */
public interface CompareView {
  Component getGUI();

  void setModel(CompareModel model);

  CompareModel getModel();
}
