/*
 * Emacs-style mark support: a mark set in an editor for selecting to the caret. Changing the
 * document or leaving the editor drops it.
 */
package oracle.javatools.editor;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the Emacs mark of each editor.
 */
public final class EmacsAction {
  private static final Map<BasicEditorPane, Integer> MARKS = new WeakHashMap<BasicEditorPane, Integer>();

  private EmacsAction() {
  }

  public static synchronized void removeMark(BasicEditorPane editor) {
    MARKS.remove(editor);
  }
}
