/*
 * Tests the text compare view: the default edit of a block copies it across (replace, insert) until
 * the texts agree, a side that cannot be edited offers no edit, and in a merge a conflict can be
 * marked resolved and the mark undone.
 */
package oracle.javatools.compare.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.view.wedge.TextCompareView;

import org.junit.jupiter.api.Test;

class TextCompareViewTest {
  /**
   * The contributor is given the same name for both of its name arguments.
   */
  private static TextCompareContributor side(TextBuffer b, String name) {
    return new TextCompareContributor(b, name, name);
  }

  /**
   * Reads the whole buffer, from offset 0 to its length.
   */
  private static String text(TextBuffer b) {
    return b.getString(0, b.getLength());
  }

  @Test
  void defaultEditsCopyBlocksAcross() throws Exception {
    TextBuffer left = TextBufferFactory.createTextBuffer("select a\nfrom t\nwhere x = 1\n");
    TextBuffer right = TextBufferFactory.createTextBuffer("select a\nfrom T\nwhere x = 1\norder by a\n");
    TextCompareView view = new TextCompareView();
    view.setModel(CompareModelFactory.createCompareModel(side(left, "left"), side(right, "right"), CompareType.TEXT));
    // The GUI is built before any edit, and the second editor already shows the right buffer's
    // text.
    assertNotNull(view.getGUI());
    assertEquals(2, view.getModel().getDifferenceCount());
    assertEquals(text(right), view.getEditor(ContributorKind.SECOND).getText());

    CompareDifference changed = view.getModel().getDifferences()[0];
    view.getDefaultEditAction(changed, ContributorKind.FIRST, ContributorKind.SECOND).actionPerformed(null);
    assertEquals("select a\nfrom t\nwhere x = 1\norder by a\n", text(right));
    assertEquals(1, view.getModel().getDifferenceCount());

    // The differences are computed again, so index 0 is now the added line.
    CompareDifference added = view.getModel().getDifferences()[0];
    // For a block that exists only on the right, copying from left to right gives no default edit,
    // while the reverse direction inserts the line on the left.
    assertNull(view.getDefaultEditAction(added, ContributorKind.FIRST, ContributorKind.SECOND));
    view.getDefaultEditAction(added, ContributorKind.SECOND, ContributorKind.FIRST).actionPerformed(null);
    assertEquals(text(right), text(left));
    // the copied line is a line of the pane (4 lines and the empty one after the last line end)
    assertEquals(5, view.getEditor(ContributorKind.FIRST).getDocument().getDefaultRootElement().getElementCount());
    assertEquals(0, view.getModel().getDifferenceCount());
    assertFalse(view.hasNavigableDifferences());
  }

  @Test
  void readOnlySidesOfferNoEdit() throws Exception {
    TextBuffer left = TextBufferFactory.createTextBuffer("a\nb\n");
    TextBuffer right = TextBufferFactory.createTextBuffer("a\nc\n");
    // With both buffers read-only, no direction offers an edit at all.
    left.setReadOnly(true);
    right.setReadOnly(true);
    TextCompareView view = new TextCompareView();
    view.setModel(CompareModelFactory.createCompareModel(side(left, "l"), side(right, "r"), CompareType.TEXT));
    CompareDifference d = view.getModel().getDifferences()[0];
    assertNull(view.getDefaultEditAction(d, ContributorKind.FIRST, ContributorKind.SECOND));
    // The edit actions come back as an empty array rather than null.
    assertEquals(0, view.getEditActions(d, ContributorKind.FIRST, ContributorKind.SECOND).length);
  }

  @Test
  void mergeConflictsCanBeResolvedAndUndone() throws Exception {
    TextBuffer ancestor = TextBufferFactory.createTextBuffer("a\nb\nc\nd\n");
    TextBuffer first = TextBufferFactory.createTextBuffer("a\nB\nc\nd\n");
    TextBuffer second = TextBufferFactory.createTextBuffer("a\nX\nc\nD\n");
    TextCompareView view = new TextCompareView(CompareMode.THREE_WAY_MERGE);
    view.setModel(CompareModelFactory.createCompareModel(side(first, "f"), side(second, "s"),
                                                         side(ancestor, "a"), CompareType.TEXT));
    assertEquals(2, view.getModel().getDifferenceCount());
    assertEquals(1, view.getModel().getConflictCount());
    // With a single conflict, going to the first one succeeds and there is no next one.
    assertTrue(view.goToFirstConflict());
    assertFalse(view.hasNextConflict());

    // Records each edit the view reports, so the resolve can be undone through its recorded edit.
    final List<ViewEdit> edits = new ArrayList<ViewEdit>();
    view.addViewEditListener(e -> edits.add(e.getEdit()));
    CompareDifference conflict = view.getModel().getDifferences()[0];
    Action resolve = null;
    // The action is found by its NAME value; null entries are skipped, and if several match, the
    // last one wins.
    for (Action a : view.getEditActions(conflict, ContributorKind.FIRST, ContributorKind.ANCESTOR)) {
      if (a != null && "Mark Resolved".equals(a.getValue(Action.NAME))) {
        resolve = a;
      }
    }
    assertNotNull(resolve);
    resolve.actionPerformed(null);
    assertEquals(1, view.getModel().getResolvedCount());
    assertFalse(view.hasNavigableConflicts());

    // The resolve is the first recorded edit, and undoing it restores both the resolved count and
    // conflict navigation.
    edits.get(0).undo();
    assertEquals(0, view.getModel().getResolvedCount());
    assertTrue(view.hasNavigableConflicts());
  }
}
