/*
 * Told when folded code is expanded or collapsed.
 */
package oracle.javatools.editor.folding;

/**
 * Follows code folding.
 */
public interface CodeExpansionListener {
  void codeExpanded(CodeExpansionEvent event);

  void codeCollapsed(CodeExpansionEvent event);
}
