/*
 * Stand-in for the IDE platform's text buffer mark: an offset that moves with inserts and removes
 * before it.
 */
package oracle.javatools.buffer;

/**
 * A tracked position in a TextBuffer.
 */
public interface OffsetMark {
  /** The current offset. */
  int getOffset();

  /** Moves the mark to another offset. */
  void setOffset(int offset);

  /** The buffer holding the mark. */
  TextBuffer getTextBuffer();
}
