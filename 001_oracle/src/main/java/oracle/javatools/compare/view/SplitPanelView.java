/*
 * A compare view whose panes are divided by movable splitters.
 */
package oracle.javatools.compare.view;

import java.awt.Component;

/**
 * A compare view whose panes are divided by movable splitters.
 */
public interface SplitPanelView {
  Component getRightSplitter();
}
