/*
 * Editor kit of BasicEditorPane: makes BasicDocuments and finds the kit's actions by name. Its
 * key-typed action inserts the typed character as one merged typing edit of the editor.
 */
package oracle.javatools.editor;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Kit of the editor pane.
 */
public class BasicEditorKit extends DefaultEditorKit {
  @Override
  public Document createDefaultDocument() {
    return new BasicDocument();
  }

  /** The kit action of that name, or null. */
  public Action findAction(String actionId) {
    for (Action a : getActions()) {
      if (actionId.equals(a.getValue(Action.NAME))) {
        return a;
      }
    }
    return null;
  }

  /**
   * Types a character; in a BasicEditorPane it becomes an edit that merges with the typing before.
   */
  public static class DefaultKeyTypedAction extends DefaultEditorKit.DefaultKeyTypedAction {
    private static final EditDescriptor TYPING =
      new EditDescriptor(EditorProperties.getEditorBundle().getString("UNDO_TYPING"), "merge-typed-insert");

    @Override
    public void actionPerformed(ActionEvent e) {
      JTextComponent target = getTextComponent(e);
      if (target instanceof BasicEditorPane && target.isEditable()) {
        BasicEditorPane editor = (BasicEditorPane) target;
        String content = e.getActionCommand();
        int before = editor.getCaretPosition();
        final boolean[] inserted = new boolean[1];
        DocumentListener listener = new DocumentListener() {
          public void insertUpdate(DocumentEvent de) { inserted[0] = true; }
          public void removeUpdate(DocumentEvent de) { }
          public void changedUpdate(DocumentEvent de) { }
        };
        Document doc = editor.getDocument();
        doc.addDocumentListener(listener);
        editor.beginEdit(TYPING);
        try {
          super.actionPerformed(e);
        } finally {
          editor.endEdit();
          doc.removeDocumentListener(listener);
        }
        if (inserted[0] && content != null && content.length() == 1) {
          editor.fireCharacterTypedEvent(before, content.charAt(0));
        }
      } else {
        super.actionPerformed(e);
      }
    }
  }
}
