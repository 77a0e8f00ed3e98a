/*
 * A highlighted range of an editor's text, as handed back by a highlight layer; the handle to remove it with.
 */
package oracle.javatools.editor.highlight;

/**
 * One highlighted range.
 */
public interface HighlightedText {
  int getStartOffset();

  int getEndOffset();
}
