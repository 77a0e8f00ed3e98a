/*
 * Stand-in for the IDE platform's text buffer listener: told of each insert and remove.
 */
package oracle.javatools.buffer;

/**
 * Receives the changes of a TextBuffer.
 */
public interface TextBufferListener {
  /** count characters were inserted at offset (inserted holds them). */
  void insertUpdate(TextBuffer buffer, int offset, int count, char[] inserted);

  /** count characters were removed at offset (removed holds them). */
  void removeUpdate(TextBuffer buffer, int offset, int count, char[] removed);

  /** An attribute of the buffer changed: one of TextBuffer's ATTR_ numbers. */
  void attributeUpdate(TextBuffer buffer, int attribute);
}
