/*
 * Look-and-feel delegate of BasicEditorPane: a plain text UI whose views are BasicViews and whose
 * caret is a BasicCaret; it paints the pane's highlight layers behind the text.
 */
package oracle.javatools.editor;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.Caret;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;

import oracle.javatools.editor.highlight.HighlightLayer;

/**
 * UI delegate of the editor pane.
 */
public class BasicEditorUI extends BasicTextUI {
  public static ComponentUI createUI(JComponent c) {
    return new BasicEditorUI();
  }

  @Override
  protected String getPropertyPrefix() {
    return "EditorPane";
  }

  /** The pane's own kit, so a document the UI makes is a BasicDocument. */
  @Override
  public EditorKit getEditorKit(JTextComponent tc) {
    return tc instanceof JEditorPane ? ((JEditorPane) tc).getEditorKit() : super.getEditorKit(tc);
  }

  /** Paints the editor's highlight layers behind its text. */
  @Override
  protected void paintBackground(Graphics g) {
    super.paintBackground(g);
    JTextComponent c = getComponent();
    if (!(c instanceof BasicEditorPane)) {
      return;
    }
    Rectangle alloc = getVisibleEditorRect();
    Iterator layers = ((BasicEditorPane) c).getHighlightLayers();
    if (alloc == null || layers == null) {
      return;
    }
    while (layers.hasNext()) {
      HighlightLayer layer = (HighlightLayer) layers.next();
      for (HighlightLayer.Highlight h : layer.getHighlights()) {
        new DefaultHighlighter.DefaultHighlightPainter(layer.getColor(h.getKind()))
          .paint(g, h.getStartOffset(), h.getEndOffset(), alloc, c);
      }
    }
  }

  @Override
  public View create(Element elem) {
    return new BasicView(elem);
  }

  @Override
  protected Caret createCaret() {
    return new BasicCaret();
  }
}
