/*
 * The panel holding the columns of a compare view, laid out by SplitPanelLayout; its splitters can
 * be moved to a location.
 */
package oracle.javatools.compare.view;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Columns of a compare view.
 */
public class SplitPanel extends JPanel {
  public SplitPanel() {
    super(new SplitPanelLayout());
  }

  /**
   * Moves a splitter to an x location, in the coordinates of parent (the panel itself when null).
   * The right splitter's share is taken from the texts between the splitters.
   */
  public void moveSplitter(Component splitter, int location, boolean rightSplitter, Component parent) {
    if (splitter == null) {
      return;
    }
    int x = parent == null || parent == this ? location
            : SwingUtilities.convertPoint(parent, location, 0, this).x;
    int width = Math.max(1, getWidth());
    ((SplitPanelLayout) getLayout()).setSplit(splitter, (double) x / width);
    revalidate();
    repaint();
  }
}
