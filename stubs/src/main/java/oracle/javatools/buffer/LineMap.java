/*
 * Stand-in for the IDE platform's line map: converts between offsets and line numbers (0-based)
 * of a text buffer.
 */
package oracle.javatools.buffer;

/**
 * Line structure of a TextBuffer.
 */
public interface LineMap {
  int getLineCount();

  /** The line holding the offset. */
  int getLineFromOffset(int offset);

  /** Offset of the line's first character. */
  int getLineStartOffset(int line);

  /** Offset just past the line, after its newline. */
  int getLineEndOffset(int line);
}
