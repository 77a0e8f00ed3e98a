/*
 * Tests the editor pane's edit brackets: an edit becomes one undo step, typed edits with the same
 * merge key join the previous step, and an unmatched endEdit is refused; edits of the document and of
 * its buffer both show as the pane's lines; the pane follows its buffer's read-only flag.
 */
package oracle.javatools.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.text.Element;
import javax.swing.undo.UndoManager;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;

import org.junit.jupiter.api.Test;

class BasicEditorPaneTest {
  private static void insert(BasicEditorPane pane, EditDescriptor d, int offset, String text) throws Exception {
    pane.beginEdit(d);
    try {
      pane.getDocument().insertString(offset, text, null);
    } finally {
      pane.endEdit();
    }
  }

  @Test
  void editsBecomeUndoStepsAndTypingMerges() throws Exception {
    BasicEditorPane pane = new BasicEditorPane();
    UndoManager undo = new UndoManager();
    pane.getDocument().addUndoableEditListener(undo);

    insert(pane, new EditDescriptor("Insert"), 0, "select 1\nfrom dual");
    assertEquals(2, pane.getLineCount());
    // the pane's lines: an edit through the document is shown once, an undo written to the buffer is shown too
    Element lines = pane.getDocument().getDefaultRootElement();
    assertEquals(2, lines.getElementCount());
    EditDescriptor typing = new EditDescriptor("Typing", "merge-typed-insert");
    insert(pane, typing, 18, ";");
    insert(pane, typing, 19, ";");
    assertEquals("select 1\nfrom dual;;", pane.getText());

    undo.undo();
    assertEquals("select 1\nfrom dual", pane.getText());
    undo.undo();
    assertEquals("", pane.getText());
    assertEquals(1, lines.getElementCount());
    assertFalse(undo.canUndo());
    assertThrows(IllegalStateException.class, pane::endEdit);
  }

  @Test
  void navigationThatMovesNothingLeavesUndoUsable() throws Exception {
    BasicEditorPane pane = new BasicEditorPane();
    UndoManager undo = new UndoManager();
    pane.getDocument().addUndoableEditListener(undo);
    insert(pane, new EditDescriptor("Insert"), 0, "abc");
    EditorProperties.getProperties().setProperty("undo-navigation", Boolean.TRUE);
    try {
      // a navigation that leaves the caret where it is
      pane.beginNavigation();
      pane.endNavigation();
    } finally {
      EditorProperties.getProperties().setProperty("undo-navigation", null);
    }
    assertTrue(undo.canUndo());
    undo.undo();
    assertEquals("", pane.getText());
  }

  @Test
  void textEditsUndoAfterThePaneIsDisposed() throws Exception {
    BasicEditorPane pane = new BasicEditorPane();
    BasicDocument doc = (BasicDocument) pane.getDocument();
    UndoManager undo = new UndoManager();
    doc.addUndoableEditListener(undo);
    insert(pane, new EditDescriptor("Insert"), 0, "abc");
    pane.dispose();
    undo.undo();
    assertEquals("", doc.getText(0, doc.getLength()));
    undo.redo();
    assertEquals("abc", doc.getText(0, doc.getLength()));
  }

  @Test
  void typedEventOnlyForInsertedCharacters() {
    BasicEditorPane pane = new BasicEditorPane();
    StringBuilder typed = new StringBuilder();
    pane.addCharacterTypedListener((editor, offset, c) -> typed.append(c));
    BasicEditorKit.DefaultKeyTypedAction action = new BasicEditorKit.DefaultKeyTypedAction();
    action.actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, "x"));
    action.actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, "\u0001"));
    assertEquals("x", pane.getText());
    assertEquals("x", typed.toString());
  }

  @Test
  void paneFollowsTheBufferReadOnlyFlag() {
    BasicEditorPane pane = new BasicEditorPane();
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    pane.setDocument(new BasicDocument(buffer));
    assertTrue(pane.isEditable());
    buffer.setReadOnly(true);
    assertFalse(pane.isEditable());
    buffer.setReadOnly(false);
    assertTrue(pane.isEditable());
  }
}
