/*
 * A thin strip beside a compare column showing where all differences of that side lie, scaled to
 * the strip's height; clicking a mark goes to that difference.
 */
package oracle.javatools.compare.view;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;

/**
 * Overview of one side's differences.
 */
public class BaseOverview extends JComponent {
  /**
   * The view is asked for its model on every call rather than the model being stored here, so the
   * strip follows model changes without being told; _kind picks which side's starts and lengths
   * are read.
   */
  private final BaseCompareView _view;
  private final ContributorKind _kind;

  public BaseOverview(BaseCompareView view, ContributorKind kind) {
    _view = view;
    _kind = kind;
    // Only the width matters: a BorderLayout side slot, such as the one TextCompareView puts the
    // strip in, gives it the column's full height.
    setPreferredSize(new Dimension(BaseCompareView.OVERVIEW_WIDTH, 10));
    setFocusable(true);
    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // A click is mapped back through the same spans that painting uses, so the difference
        // chosen is the one whose mark is under the pointer.
        CompareDifference d = getDifferenceAt(e.getY());
        if (d != null) {
          _view.goToDifference(d);
        }
      }
    });
  }

  /**
   * Scale denominator: the side's length when its contributor is a SequenceCompareContributor,
   * kept at least 1 so the division in span never divides by zero; for any other contributor, or
   * with no model, it is 1.
   */
  private int total() {
    CompareModel m = _view.getCompareModel();
    CompareContributor c = m == null ? null : m.getContributor(_kind);
    return c instanceof SequenceCompareContributor ? Math.max(1, ((SequenceCompareContributor) c).getLength()) : 1;
  }

  private int[] span(BaseCompareDifference d) {
    int h = Math.max(1, getHeight());
    int t = total();
    int y = d.getStart(_kind) * h / t;
    int yb = (d.getStart(_kind) + Math.max(0, d.getLength(_kind))) * h / t;
    return new int[] { y, Math.max(yb, y + 2) };
  }

  /** The difference marked at that height, or null. */
  public CompareDifference getDifferenceAt(int y) {
    CompareModel m = _view.getCompareModel();
    if (m == null) {
      return null;
    }
    // Blocks are tried in model order, each span widened by one pixel up and down, and the first
    // hit wins, so where marks overlap the earlier difference is returned.
    for (CompareDifference cd : m.getDifferences()) {
      if (cd instanceof BaseCompareDifference) {
        int[] s = span((BaseCompareDifference) cd);
        if (y >= s[0] - 1 && y <= s[1] + 1) {
          return cd;
        }
      }
    }
    return null;
  }

  @Override
  public AccessibleContext getAccessibleContext() {
    // Made once on first request and kept in the inherited field, so later calls return the same
    // context, which reports a PANEL role.
    if (accessibleContext == null) {
      accessibleContext = new AccessibleJComponent() {
        @Override
        public AccessibleRole getAccessibleRole() {
          return AccessibleRole.PANEL;
        }
      };
    }
    return accessibleContext;
  }

  /** Describes the side's differences for assistive technologies. */
  public void updateAccessibleText() {
    CompareModel m = _view.getCompareModel();
    if (m != null) {
      // The bundle pattern receives the difference count as argument {0} and the conflict count as
      // {1}.
      getAccessibleContext().setAccessibleName(MessageFormat.format(
        _view.getBundle().getString("ACC_OVERVIEW_TEXT"), m.getDifferenceCount(), m.getConflictCount()));
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    // The whole strip is cleared first, falling back to white when no background is set, so marks
    // of an earlier model do not remain.
    g.setColor(getBackground() != null ? getBackground() : java.awt.Color.WHITE);
    g.fillRect(0, 0, getWidth(), getHeight());
    CompareModel m = _view.getCompareModel();
    if (m == null) {
      return;
    }
    for (CompareDifference cd : m.getDifferences()) {
      if (cd instanceof BaseCompareDifference) {
        int[] s = span((BaseCompareDifference) cd);
        // Only unresolved conflicts take the conflict colour; resolved conflicts and plain changes
        // take the change colour, and both are darkened.
        g.setColor(ColorConstants.get(cd.isConflict() && !cd.isResolved() ? ColorConstants.CONFLICT
                                                                          : ColorConstants.CHANGE).darker());
        // Inset one pixel at each side; the height is span end minus start, which span keeps at
        // two or more.
        g.fillRect(1, s[0], getWidth() - 2, s[1] - s[0]);
      }
    }
  }
}
