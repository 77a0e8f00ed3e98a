/*
 * Told of each character typed into an editor.
 */
package oracle.javatools.editor;

/**
 * Follows typing in an editor.
 */
public interface CharacterTypedListener {
  void characterTyped(BasicEditorPane editor, int offset, char charTyped);
}
