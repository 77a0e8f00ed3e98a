/*
 * The text compare view: two texts side by side (or, for a merge, the first and second texts
 * around their common ancestor) in editors, joined by wedge gutters that show each differing block
 * and offer its default edit (copy across, replace, remove). The blocks are OffsetDifferenceBlocks,
 * so they follow the lines while the texts are edited; a one-line change also shows which
 * characters differ, found by comparing the two lines' characters. All editors scroll together
 * from one scroll bar, each to the line matching the first text's top line. main compares two or
 * three files on screen.
 */
package oracle.javatools.compare.view.wedge;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.CompareMode;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;
import oracle.javatools.compare.algorithm.BaseCompareModel;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.view.BaseCompareView;
import oracle.javatools.compare.view.BaseOverview;
import oracle.javatools.compare.view.DiffGutter;
import oracle.javatools.compare.view.SplitPanel;
import oracle.javatools.compare.view.SplitPanelLayout;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.highlight.HighlightLayer;

/**
 * Compares or merges texts on screen.
 */
public class TextCompareView extends BaseCompareView {
  /**
   * One editor, scroll pane and highlight layer per shown side; initializeView clears all three
   * maps together and fills them in the same loop, so a side is in all of them or in none.
   */
  private final Map<ContributorKind, BasicEditorPane> _editors =
    new EnumMap<ContributorKind, BasicEditorPane>(ContributorKind.class);
  private final Map<ContributorKind, JScrollPane> _scrolls =
    new EnumMap<ContributorKind, JScrollPane>(ContributorKind.class);
  private final Map<ContributorKind, HighlightLayer> _layers =
    new EnumMap<ContributorKind, HighlightLayer>(ContributorKind.class);
  /**
   * The side that last gained focus or whose focused caret last moved; navigation and
   * goToDifference place the caret in this side.
   */
  private ContributorKind _currentKind = ContributorKind.FIRST;
  /**
   * The block holding the focused caret, or the one last gone to; it is matched by identity
   * against the model's array, so updateModelImpl drops it once the model no longer holds that
   * same object.
   */
  private CompareDifference _current;

  /** A two-way compare. */
  public TextCompareView() {
    this(CompareMode.TWO_WAY_COMPARE);
  }

  public TextCompareView(CompareMode mode) {
    super(mode);
  }

  @Override
  protected void createOverviews() {
    _leftOverview = new BaseOverview(this, ContributorKind.FIRST);
    _rightOverview = new BaseOverview(this, ContributorKind.SECOND);
  }

  @Override
  protected Component getOverviewLeftEditor() {
    return _editors.get(ContributorKind.FIRST);
  }

  @Override
  protected Component getOverviewRightEditor() {
    return _editors.get(ContributorKind.SECOND);
  }

  /** The editor showing one side, or null. */
  public BasicEditorPane getEditor(ContributorKind kind) {
    return _editors.get(kind);
  }

  /**
   * Column order left to right; gutters are built between neighbouring entries, so the ancestor,
   * when present, sits between the two texts.
   */
  private List<ContributorKind> kinds() {
    List<ContributorKind> kinds = new ArrayList<ContributorKind>();
    kinds.add(ContributorKind.FIRST);
    if (getCompareMode() == CompareMode.THREE_WAY_MERGE) {
      kinds.add(ContributorKind.ANCESTOR);
    }
    kinds.add(ContributorKind.SECOND);
    return kinds;
  }

  private TextBuffer buffer(ContributorKind kind) {
    CompareModel m = getCompareModel();
    // Null with no model or no contributor for that side, such as ANCESTOR in a two-way compare;
    // any contributor present is cast to TextCompareContributor.
    return m == null || m.getContributor(kind) == null ? null
           : ((TextCompareContributor) m.getContributor(kind)).getTextBuffer();
  }

  // ---------------------------------------------------------------- building the view

  @Override
  protected void initializeView(CompareModel compareModel) {
    SplitPanel panel = getSplitPanel();
    // Everything is rebuilt from empty, so a second call with another model leaves no old columns,
    // editors or layers behind; a null model leaves the panel empty.
    panel.removeAll();
    _editors.clear();
    _scrolls.clear();
    _layers.clear();
    if (compareModel == null) {
      return;
    }
    for (final ContributorKind kind : kinds()) {
      TextCompareContributor tc = (TextCompareContributor) compareModel.getContributor(kind);
      BasicEditorPane editor = new BasicEditorPane();
      editor.setDocument(new BasicDocument(tc.getTextBuffer()));
      // An editor accepts typing only when its contributor is editable and the view is not
      // edit-locked.
      editor.setEditable(tc.isEditable() && !isEditLocked());
      editor.addFocusListener(new FocusAdapter() {
        @Override
        public void focusGained(FocusEvent e) {
          // Each listener captures its own kind, so focus records which side the user is working
          // in.
          _currentKind = kind;
        }
      });
      // The caret listener also receives the kind, so caretMoved can look up this editor and its
      // block starts.
      editor.addCaretListener(e -> caretMoved(kind));
      _editors.put(kind, editor);
      _layers.put(kind, editor.createHighlightLayer());
      JScrollPane scroll = createHorizontalScrollPane(editor);
      _scrolls.put(kind, scroll);
      JPanel column = new JPanel(new BorderLayout());
      column.add(titleOf(kind), BorderLayout.NORTH);
      column.add(scroll, BorderLayout.CENTER);
      // Overview strips go on the outer edges: the left one beside the first text, the right one
      // beside the second.
      if (kind == ContributorKind.FIRST && getLeftOverview() != null) {
        column.add(getLeftOverview(), BorderLayout.WEST);
      }
      if (kind == ContributorKind.SECOND && getRightOverview() != null) {
        column.add(getRightOverview(), BorderLayout.EAST);
      }
      // FIRST fills the layout's left slot, SECOND the right one, and ANCESTOR the center slot
      // between them.
      panel.add(column, kind == ContributorKind.FIRST ? SplitPanelLayout.LEFT
                        : kind == ContributorKind.SECOND ? SplitPanelLayout.RIGHT : SplitPanelLayout.CENTER);
    }
    List<ContributorKind> kinds = kinds();
    // Gutters ask lineY for positions each time they paint or hit-test, so wedges follow the
    // editors' scrolling.
    DiffGutter.LineLocator locator = this::lineY;
    // With two sides the left gutter joins FIRST and SECOND; with three it joins FIRST and
    // ANCESTOR, and the right gutter below joins ANCESTOR and SECOND.
    setLeftDiffGutter(new DiffGutter(this, kinds.get(0), kinds.get(1), locator));
    panel.add(getLeftDiffGutter(), SplitPanelLayout.LEFT_SPLITTER);
    getLeftDiffGutter().addMouseListener(new CentralGutterMouseHandler());
    if (kinds.size() == 3) {
      setRightDiffGutter(new DiffGutter(this, kinds.get(1), kinds.get(2), locator));
      panel.add(getRightDiffGutter(), SplitPanelLayout.CENTER_SPLITTER);
      getRightDiffGutter().addMouseListener(new CentralGutterMouseHandler());
    }
    panel.add(getVerticalScrollPanel(), SplitPanelLayout.VERTICAL_SCROLL);
    panel.setPreferredSize(new Dimension(900, 500));
    // Resizing changes the viewport's extent, which the shared scroll bar's range depends on.
    panel.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent e) {
        updateScrollRange();
      }
    });
    // Highlighting and the scroll range are set only after the editors and scroll panes exist,
    // because both read those maps.
    updateModelImpl();
  }

  private JLabel titleOf(ContributorKind kind) {
    return kind == ContributorKind.FIRST ? getLeftTitle()
           : kind == ContributorKind.SECOND ? getRightTitle() : getCenterTitle();
  }

  private int lineHeight() {
    BasicEditorPane e = _editors.get(ContributorKind.FIRST);
    // Every side is measured with the first editor's font height; before any editor exists the
    // height is taken as 16.
    return e == null ? 16 : e.getFontMetrics(e.getFont()).getHeight();
  }

  /** The top of a line of one side, in the coordinates of the gutters (the split panel's). */
  private int lineY(ContributorKind kind, int line) {
    BasicEditorPane editor = _editors.get(kind);
    if (editor == null) {
      return 0;
    }
    int y = editor.getInsets().top + line * lineHeight();
    return SwingUtilities.convertPoint(editor, 0, y, getSplitPanel()).y;
  }

  // ---------------------------------------------------------------- model

  @Override
  protected CompareModel createModel(CompareModel compareModel, CompareDifference[] differences) {
    if (compareModel == null) {
      return null;
    }
    // FIRST and SECOND must be text contributors; ANCESTOR may be absent, giving a null ancestor
    // buffer.
    TextBuffer first = ((TextCompareContributor) compareModel.getContributor(ContributorKind.FIRST)).getTextBuffer();
    TextBuffer second = ((TextCompareContributor) compareModel.getContributor(ContributorKind.SECOND)).getTextBuffer();
    TextCompareContributor anc = (TextCompareContributor) compareModel.getContributor(ContributorKind.ANCESTOR);
    TextBuffer ancestor = anc == null ? null : anc.getTextBuffer();
    List<SequenceCompareDifference> seq = new ArrayList<SequenceCompareDifference>();
    for (CompareDifference d : differences) {
      seq.add((SequenceCompareDifference) d);
    }
    // Every difference must be a SequenceCompareDifference; the blocks are built over the three
    // buffers in the model's order.
    OffsetDifferenceBlock[] blocks = OffsetDifferenceBlock.createOffsetDifferenceBlocks(
      seq.toArray(new SequenceCompareDifference[0]), first, second, ancestor);
    for (OffsetDifferenceBlock b : blocks) {
      // Each block evaluates its offsets here, before the model that holds the blocks is returned.
      b.evaluateOffsets();
    }
    return new BaseCompareModel(compareModel, blocks);
  }

  @Override
  protected void updateModelImpl() {
    // A current block no longer among the model's differences is dropped, so stepping restarts
    // from the caret line instead of from a missing index.
    if (_current != null && !contains(_current)) {
      _current = null;
    }
    // Highlights, then the scroll range, then a repaint so gutters and overviews draw the new
    // blocks.
    highlightDifferences();
    updateScrollRange();
    getSplitPanel().repaint();
  }

  private boolean contains(CompareDifference d) {
    for (CompareDifference x : getCompareModel().getDifferences()) {
      if (x == d) {
        return true;
      }
    }
    return false;
  }

  /** Highlights each block's lines; for a one-line change, only the differing characters. */
  private void highlightDifferences() {
    // All layers are emptied first so highlights of blocks that disappeared do not stay.
    for (HighlightLayer l : _layers.values()) {
      l.removeAllHighlights();
    }
    CompareModel m = getCompareModel();
    if (m == null) {
      return;
    }
    for (CompareDifference cd : m.getDifferences()) {
      BaseCompareDifference d = (BaseCompareDifference) cd;
      // Character detail only in a two-way compare and only when the block is one line on each
      // side: lengths 1 and 1 compare characters, lengths 1 and 2 highlight whole lines.
      if (getCompareMode() == CompareMode.TWO_WAY_COMPARE &&
          d.getLength(ContributorKind.FIRST) == 1 && d.getLength(ContributorKind.SECOND) == 1) {
        highlightCharacters(d);
        continue;
      }
      // Each shown side highlights its own line range; a side where the block is empty gets
      // nothing, since highlightLines returns on length 0.
      for (ContributorKind kind : _layers.keySet()) {
        highlightLines(kind, d.getStart(kind), d.getLength(kind));
      }
    }
  }

  private void highlightLines(ContributorKind kind, int start, int length) {
    TextBuffer b = buffer(kind);
    if (b == null || length <= 0 || start < 0) {
      return;
    }
    LineMap map = b.getLineMap();
    int from = map.getLineStartOffset(start);
    int to = start + length >= map.getLineCount() ? b.getLength() : map.getLineStartOffset(start + length);
    _layers.get(kind).addHighlight("compare-change", from, to);
  }

  private void highlightCharacters(BaseCompareDifference d) {
    TextCompareContributor first = (TextCompareContributor) getContributor(ContributorKind.FIRST);
    TextCompareContributor second = (TextCompareContributor) getContributor(ContributorKind.SECOND);
    // Each line becomes its own character sequence, so character starts are offsets within the
    // line; adding the line's start offset turns them into buffer offsets, e.g. a line at offset
    // 120 with a difference at 4 of length 3 highlights 124 to 127.
    TextLineContributor a = new TextLineContributor(first, d.getStart(ContributorKind.FIRST));
    TextLineContributor b = new TextLineContributor(second, d.getStart(ContributorKind.SECOND));
    SequenceCompareModel chars = new SequenceCompareModel(CompareType.CHARACTER, a, b, null);
    int aLine = first.getTextBuffer().getLineMap().getLineStartOffset(d.getStart(ContributorKind.FIRST));
    int bLine = second.getTextBuffer().getLineMap().getLineStartOffset(d.getStart(ContributorKind.SECOND));
    for (SequenceCompareDifference c : chars.getDifferenceBlocks()) {
      // A character difference with no characters on one side, such as an insertion, highlights
      // only the side that has them.
      if (c.getLength(ContributorKind.FIRST) > 0) {
        _layers.get(ContributorKind.FIRST).addHighlight("compare-change", aLine + c.getStart(ContributorKind.FIRST),
          aLine + c.getStart(ContributorKind.FIRST) + c.getLength(ContributorKind.FIRST));
      }
      if (c.getLength(ContributorKind.SECOND) > 0) {
        _layers.get(ContributorKind.SECOND).addHighlight("compare-change", bLine + c.getStart(ContributorKind.SECOND),
          bLine + c.getStart(ContributorKind.SECOND) + c.getLength(ContributorKind.SECOND));
      }
    }
  }

  // ---------------------------------------------------------------- scrolling

  private void updateScrollRange() {
    BasicEditorPane first = _editors.get(ContributorKind.FIRST);
    JScrollPane scroll = _scrolls.get(ContributorKind.FIRST);
    if (first == null || scroll == null) {
      return;
    }
    // The range is the first editor's full height; the value is clamped to max - extent so
    // shrinking text leaves no gap, e.g. max 1600, extent 400 and value 1500 become value 1200
    // with 400 visible.
    int max = first.getPreferredSize().height;
    int extent = Math.max(1, scroll.getViewport().getExtentSize().height);
    getVerticalScrollbar().setValues(Math.min(getVerticalScrollbar().getValue(), Math.max(0, max - extent)),
                                     Math.min(extent, max), 0, max);
    // A unit step moves one line and a block step one screenful.
    getVerticalScrollbar().setUnitIncrement(lineHeight());
    getVerticalScrollbar().setBlockIncrement(extent);
  }

  /** Scrolls the first text to y and every other text to the line matching its top line. */
  @Override
  protected void verticalScrollTo(int value) {
    int topLine = value / Math.max(1, lineHeight());
    for (ContributorKind kind : _scrolls.keySet()) {
      int line = kind == ContributorKind.FIRST ? topLine : mapLine(ContributorKind.FIRST, topLine, kind);
      int y = kind == ContributorKind.FIRST ? value : line * lineHeight();
      JScrollPane scroll = _scrolls.get(kind);
      Point p = scroll.getViewport().getViewPosition();
      // Only the vertical position changes; each editor keeps its horizontal position, and
      // negative positions are raised to 0.
      scroll.getViewport().setViewPosition(new Point(p.x, Math.max(0, y)));
    }
    // Gutter wedges depend on every editor's scroll position, so they are redrawn.
    getSplitPanel().repaint();
  }

  /** The line of another side matching a line of one side, through the blocks before it. */
  int mapLine(ContributorKind from, int line, ContributorKind to) {
    CompareModel m = getCompareModel();
    if (m == null || from == to) {
      return line;
    }
    // Shift carried from the last block ending before the line; the loop stops at the first block
    // starting after the line, so blocks are taken in ascending start order.
    int delta = 0;
    for (CompareDifference cd : m.getDifferences()) {
      BaseCompareDifference d = (BaseCompareDifference) cd;
      int start = d.getStart(from);
      if (start > line) {
        break;
      }
      if (line < start + d.getLength(from)) {
        return d.getStart(to) + Math.min(line - start, Math.max(0, d.getLength(to) - 1));
      }
      delta = d.getStart(to) + d.getLength(to) - (start + d.getLength(from));
    }
    return line + delta;
  }

  // ---------------------------------------------------------------- navigation

  private void caretMoved(ContributorKind kind) {
    BasicEditorPane e = _editors.get(kind);
    // Caret moves in an editor without focus are ignored, so they do not change the current side
    // or block.
    if (e == null || getCompareModel() == null || !e.isFocusOwner()) {
      return;
    }
    _currentKind = kind;
    int line = e.getLineFromOffset(e.getCaretPosition());
    for (CompareDifference cd : getCompareModel().getDifferences()) {
      BaseCompareDifference d = (BaseCompareDifference) cd;
      // At least one line is matched, so a block empty on this side still counts when the caret is
      // on its start line.
      if (line >= d.getStart(kind) && line < d.getStart(kind) + Math.max(1, d.getLength(kind))) {
        _current = cd;
        return;
      }
    }
    // A caret outside every block leaves no current block, so stepping then starts from the caret
    // line.
    _current = null;
  }

  @Override
  protected CompareDifference getCurrentDifference() {
    return _current;
  }

  @Override
  protected ContributorKind getCurrentContributorKind() {
    return _currentKind;
  }

  /** The caret line of the current side. */
  private int caretLine() {
    BasicEditorPane e = _editors.get(_currentKind);
    return e == null ? 0 : e.getLineFromOffset(e.getCaretPosition());
  }

  private CompareDifference step(boolean forward, boolean conflictsOnly) {
    CompareModel m = getCompareModel();
    if (m == null) {
      return null;
    }
    CompareDifference[] all = m.getDifferences();
    int index = -1;
    // The scan keeps the last identical entry; index stays -1 when _current is null or not in the
    // model.
    for (int i = 0; i < all.length; i++) {
      if (all[i] == _current) {
        index = i;
      }
    }
    if (index < 0) {
      // no current block: step from the caret line
      int line = caretLine();
      // Forward takes the first block starting strictly after the caret line and backward the last
      // starting strictly before it, so a block at the caret line itself is passed over either
      // way.
      if (forward) {
        for (CompareDifference d : all) {
          if (((BaseCompareDifference) d).getStart(_currentKind) > line && (!conflictsOnly || open(d))) {
            return d;
          }
        }
        return null;
      }
      for (int i = all.length - 1; i >= 0; i--) {
        if (((BaseCompareDifference) all[i]).getStart(_currentKind) < line && (!conflictsOnly || open(all[i]))) {
          return all[i];
        }
      }
      return null;
    }
    // From the current block, moves one entry at a time, skipping plain or resolved blocks when
    // only conflicts are wanted; it returns null past either end instead of wrapping.
    for (int i = forward ? index + 1 : index - 1; i >= 0 && i < all.length; i += forward ? 1 : -1) {
      if (!conflictsOnly || open(all[i])) {
        return all[i];
      }
    }
    return null;
  }

  private static boolean open(CompareDifference d) {
    // Only unresolved conflicts count as open; plain differences and resolved conflicts are
    // skipped when stepping through conflicts.
    return d.isConflict() && !d.isResolved();
  }

  @Override
  protected CompareDifference getPreviousDifference() {
    return step(false, false);
  }

  @Override
  protected CompareDifference getNextDifference() {
    return step(true, false);
  }

  @Override
  protected CompareDifference getPreviousConflict() {
    return step(false, true);
  }

  @Override
  protected CompareDifference getNextConflict() {
    return step(true, true);
  }

  /** Makes the block current, scrolls it into view and puts the caret at its start. */
  @Override
  protected void goToDifference(CompareDifference difference, boolean requestFocus) {
    _current = difference;
    BaseCompareDifference d = (BaseCompareDifference) difference;
    int firstLine = d.getStart(ContributorKind.FIRST);
    getVerticalScrollbar().setValue(Math.max(0, (firstLine - 2) * lineHeight()));
    BasicEditorPane e = _editors.get(_currentKind);
    TextBuffer b = buffer(_currentKind);
    if (e != null && b != null) {
      // The line is clamped to the last buffer line and the offset to the buffer length, so a
      // block starting past the end, such as an addition after the last line, still gets a valid
      // caret.
      int line = Math.min(d.getStart(_currentKind), Math.max(0, b.getLineMap().getLineCount() - 1));
      e.setCaretPosition(Math.min(b.getLength(), b.getLineMap().getLineStartOffset(line)));
      if (requestFocus) {
        e.requestFocusInWindow();
      }
    }
    // Listeners are told only after the caret and scroll position are set.
    firePositionChanged();
    getSplitPanel().repaint();
  }

  // ---------------------------------------------------------------- edits

  /** The text of lines [start, start + length) of a side, ending with a line end. */
  private String linesOf(ContributorKind kind, int start, int length) {
    TextBuffer b = buffer(kind);
    // An empty block yields empty text, so copying it inserts nothing.
    if (length <= 0) {
      return "";
    }
    LineMap map = b.getLineMap();
    int from = map.getLineStartOffset(start);
    int to = start + length >= map.getLineCount() ? b.getLength() : map.getLineStartOffset(start + length);
    String s = b.getString(from, to - from);
    // A line end is added when the source's last line lacks one, so the copy is always whole
    // lines.
    return s.endsWith("\n") ? s : s + "\n";
  }

  /** Replaces lines [start, start + length) of a side by text, as one undoable edit of its editor. */
  private void replaceLines(ContributorKind kind, int start, int length, String text, String editName) {
    TextBuffer b = buffer(kind);
    BasicEditorPane editor = _editors.get(kind);
    LineMap map = b.getLineMap();
    // A start past the last line means the end of the buffer.
    int from = start >= map.getLineCount() ? b.getLength() : map.getLineStartOffset(start);
    // Length 0 makes an insertion at from with nothing removed.
    int to = length <= 0 ? from
             : start + length >= map.getLineCount() ? b.getLength() : map.getLineStartOffset(start + length);
    boolean unterminated = b.getLength() > 0 && b.getChar(b.getLength() - 1) != '\n';
    if (to == b.getLength() && unterminated) {
      // the last line has no line end: text put at the end keeps it that way
      if (from == b.getLength()) {
        // Buffer "a\nb" with "c\n" inserted at its end: the text becomes "\nc\n", then loses its
        // final line end to give "\nc", so the buffer ends as "a\nb\nc" still without a final line
        // end.
        text = "\n" + text;
      }
      if (text.endsWith("\n")) {
        text = text.substring(0, text.length() - 1);
      }
    }
    if (editor != null) {
      // Through the editor the remove and insert form one named entry in its undo history; without
      // an editor the buffer's own edit bracket is used.
      editor.beginEdit(new EditDescriptor(editName));
    } else {
      b.beginEdit();
    }
    // Removal comes before insertion at the same offset, and the bracket is closed in finally even
    // if either step throws.
    try {
      b.remove(from, to - from);
      b.insert(from, text);
    } finally {
      if (editor != null) {
        editor.endEdit();
      } else {
        b.endEdit();
      }
    }
  }

  @Override
  protected void replaceBlock(BaseCompareDifference block, ContributorKind source, ContributorKind destination) {
    // The destination's block lines are replaced by the source's block lines, copied with a final
    // line end.
    replaceLines(destination, block.getStart(destination), block.getLength(destination),
                 linesOf(source, block.getStart(source), block.getLength(source)),
                 getBundle().getString("REPLACE_ACTION_NAME"));
  }

  @Override
  protected void insertBlockCopy(BaseCompareDifference block, ContributorKind source, ContributorKind destination) {
    // Length 0 inserts the source's lines at the destination block's start, keeping the
    // destination's own lines.
    replaceLines(destination, block.getStart(destination), 0,
                 linesOf(source, block.getStart(source), block.getLength(source)),
                 getBundle().getString("INSERT_ACTION_NAME"));
  }

  @Override
  protected void deleteBlock(BaseCompareDifference block, ContributorKind contributor) {
    // Empty text removes the block's lines from that side.
    replaceLines(contributor, block.getStart(contributor), block.getLength(contributor), "",
                 getBundle().getString("REMOVE_ACTION_NAME"));
  }

  // ---------------------------------------------------------------- example

  private static TextCompareContributor contributor(String path) throws IOException {
    File f = new File(path);
    // The whole file is read into memory and decoded as UTF-8.
    TextBuffer b = TextBufferFactory.createTextBuffer(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    return new TextCompareContributor(b, f.getName(), f.getAbsolutePath());
  }

  /**
   * Compares two files (first second) or merges three (first second ancestor): prints the blocks,
   * then shows the view in a window unless there is no display.
   */
  public static void main(String[] args) throws Exception {
    // Any count other than two or three arguments prints the usage and exits with status 2.
    if (args.length != 2 && args.length != 3) {
      System.err.println("usage: TextCompareView first second [ancestor]");
      System.exit(2);
    }
    TextCompareContributor first = contributor(args[0]);
    TextCompareContributor second = contributor(args[1]);
    TextCompareContributor ancestor = args.length == 3 ? contributor(args[2]) : null;
    // With two files the ancestor passed is null.
    final CompareModel model = CompareModelFactory.createCompareModel(first, second, ancestor, CompareType.TEXT);
    for (CompareDifference cd : model.getDifferences()) {
      BaseCompareDifference d = (BaseCompareDifference) cd;
      System.out.println("lines " + (d.getStart(ContributorKind.FIRST) + 1) + "+" + d.getLength(ContributorKind.FIRST) +
                         " <> " + (d.getStart(ContributorKind.SECOND) + 1) + "+" + d.getLength(ContributorKind.SECOND) +
                         (ancestor != null ? " (ancestor " + (d.getStart(ContributorKind.ANCESTOR) + 1) + "+" +
                                             d.getLength(ContributorKind.ANCESTOR) + ")" : "") +
                         (cd.isConflict() ? " CONFLICT" : ""));
    }
    System.out.println(model.getDifferenceCount() + " differences, " + model.getConflictCount() + " conflicts");
    // Without a display only the printed summary is produced.
    if (GraphicsEnvironment.isHeadless()) {
      return;
    }
    // The Swing components are built and shown on the event dispatch thread.
    SwingUtilities.invokeLater(() -> {
      TextCompareView view = new TextCompareView(ancestor != null ? CompareMode.THREE_WAY_MERGE
                                                                  : CompareMode.TWO_WAY_COMPARE);
      view.setModel(model);
      JFrame frame = new JFrame("Compare " + first.getShortLabel() + " - " + second.getShortLabel());
      frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      frame.getContentPane().add(view.getGUI());
      frame.pack();
      frame.setVisible(true);
      // Called after the frame is packed and shown, so scrolling and caret placement act on
      // laid-out editors.
      view.goToInitialDifference();
    });
  }
}
