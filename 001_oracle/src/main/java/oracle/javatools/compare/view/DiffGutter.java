/*
 * The gutter between two text columns of a compare view. For each difference it paints a wedge
 * joining the block's lines on the left to its lines on the right, coloured by kind (change,
 * addition, removal, conflict, resolved), with the icon of the default edit action. Points map
 * back to the block painted there and to the side (left or right half) they are on.
 */
package oracle.javatools.compare.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;

/**
 * Wedges between two compared texts.
 */
public class DiffGutter extends JComponent {
  /**
   * Gives the y position (in gutter coordinates) of the top of a line of one side.
   */
  public interface LineLocator {
    int getLineY(ContributorKind contributor, int line);
  }

  private final BaseCompareView _view;
  private final ContributorKind _left;
  private final ContributorKind _right;
  private final LineLocator _locator;

  public DiffGutter(BaseCompareView view, ContributorKind left, ContributorKind right, LineLocator locator) {
    _view = view;
    _left = left;
    _right = right;
    _locator = locator;
    setPreferredSize(new Dimension(40, 10));
    setOpaque(true);
  }

  /** The side of the gutter the point is on. */
  public ContributorKind getContributorAtPoint(Point p) {
    return p.x < getWidth() / 2 ? _left : _right;
  }

  /** The side across from the given one. */
  public ContributorKind getOtherContributorKind(ContributorKind kind) {
    return kind == _left ? _right : _left;
  }

  /** The difference whose wedge holds the point, or null. */
  public CompareDifference getBlockAtPoint(Point p) {
    for (CompareDifference d : differences()) {
      if (d instanceof BaseCompareDifference && wedge((BaseCompareDifference) d).contains(p)) {
        return d;
      }
    }
    return null;
  }

  private CompareDifference[] differences() {
    CompareModel model = _view.getCompareModel();
    return model == null ? new CompareDifference[0] : model.getDifferences();
  }

  /** The wedge of a block; an empty side is drawn two pixels high so it can be clicked. */
  Polygon wedge(BaseCompareDifference d) {
    int lt = _locator.getLineY(_left, d.getStart(_left));
    int lb = _locator.getLineY(_left, d.getStart(_left) + Math.max(0, d.getLength(_left)));
    int rt = _locator.getLineY(_right, d.getStart(_right));
    int rb = _locator.getLineY(_right, d.getStart(_right) + Math.max(0, d.getLength(_right)));
    if (lb - lt < 2) {
      lb = lt + 2;
    }
    if (rb - rt < 2) {
      rb = rt + 2;
    }
    int w = getWidth();
    return new Polygon(new int[] { 0, w, w, 0 }, new int[] { lt, rt, rb, lb }, 4);
  }

  /** The colour of a block. */
  Color colorOf(BaseCompareDifference d) {
    if (d.isConflict()) {
      return ColorConstants.get(d.isResolved() ? ColorConstants.RESOLVED : ColorConstants.CONFLICT);
    }
    if (_view.isAddition(d, _left, _right)) {
      return ColorConstants.get(ColorConstants.ADD);
    }
    if (_view.isRemoval(d, _left, _right)) {
      return ColorConstants.get(ColorConstants.REMOVE);
    }
    return ColorConstants.get(ColorConstants.CHANGE);
  }

  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g.create();
    try {
      g2.setColor(getBackground() != null ? getBackground() : Color.WHITE);
      g2.fillRect(0, 0, getWidth(), getHeight());
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      for (CompareDifference cd : differences()) {
        if (!(cd instanceof BaseCompareDifference)) {
          continue;
        }
        BaseCompareDifference d = (BaseCompareDifference) cd;
        Polygon p = wedge(d);
        g2.setColor(colorOf(d));
        g2.fillPolygon(p);
        g2.setColor(colorOf(d).darker());
        g2.drawPolygon(p);
        Icon icon = _view.getDefaultEditActionIcon(d, _left, _right, false);
        if (icon != null) {
          icon.paintIcon(this, g2, 2, p.ypoints[0]);
        }
      }
    } finally {
      g2.dispose();
    }
  }
}
