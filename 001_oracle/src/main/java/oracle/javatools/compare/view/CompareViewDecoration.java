/*
 * Something registered to wrap every compare view's component (such as a banner above it); it is
 * told the view's model and asked to update when the model changes.
 */
package oracle.javatools.compare.view;

import java.awt.Component;

import oracle.javatools.compare.algorithm.BaseCompareModel;

/**
 * A decoration of compare views.
 */
public interface CompareViewDecoration {
  /** Wraps the view's component and returns the component to show. */
  Component decorate(BaseCompareView view, Component gui);

  void setModel(BaseCompareModel model);

  void update();
}
