/*
 * Tells that a folded block of code was expanded or collapsed.
 */
package oracle.javatools.editor.folding;

import java.util.EventObject;

/**
 * A fold changed state.
 */
public class CodeExpansionEvent extends EventObject {
  private final int _startOffset;
  private final int _endOffset;

  public CodeExpansionEvent(Object source, int startOffset, int endOffset) {
    super(source);
    _startOffset = startOffset;
    _endOffset = endOffset;
  }

  public int getStartOffset() {
    return _startOffset;
  }

  public int getEndOffset() {
    return _endOffset;
  }
}
