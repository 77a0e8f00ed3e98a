/*
 * Caret of the editor; it exposes the selection between mark and dot as an EditorSelection.
 */
package oracle.javatools.editor;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;

/**
 * Caret with access to its selection.
 */
public class BasicCaret extends DefaultCaret {
  /**
   * The text between the caret's mark and dot.
   */
  public class EditorSelection {
    public String getSelectedText() {
      int start = Math.min(getDot(), getMark());
      int end = Math.max(getDot(), getMark());
      Document doc = getComponent() != null ? getComponent().getDocument() : null;
      if (doc == null || start == end) {
        return null;
      }
      try {
        return doc.getText(start, end - start);
      } catch (BadLocationException e) {
        return null;
      }
    }
  }

  public EditorSelection getEditorSelection() {
    return new EditorSelection();
  }
}
