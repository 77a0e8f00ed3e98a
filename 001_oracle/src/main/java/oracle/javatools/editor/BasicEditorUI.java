/*
 * Look-and-feel delegate of BasicEditorPane: a plain text UI whose views are BasicViews and whose
 * caret is a BasicCaret.
 */
package oracle.javatools.editor;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.Caret;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;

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

  @Override
  public View create(Element elem) {
    return new BasicView(elem);
  }

  @Override
  protected Caret createCaret() {
    return new BasicCaret();
  }
}
