/*
 * A compare view with its own horizontal scroll component.
 */
package oracle.javatools.compare.view;

import java.awt.Component;

/**
 * A compare view with its own horizontal scroll component.
 */
public interface CustomHorizontalScrollView {
  Component getHorizontalScrollComponent();
}
