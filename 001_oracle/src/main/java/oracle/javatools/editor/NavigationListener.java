/*
 * Told when the caret of an editor was moved by a navigation.
 */
package oracle.javatools.editor;

/**
 * Follows caret navigation in an editor.
 */
public interface NavigationListener {
  void navigated(BasicEditorPane editor, int newCaretPosition);
}
