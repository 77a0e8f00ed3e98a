/*
 * Stand-in for the IDE platform's text buffer listener: told of each insert and remove.
 */
package oracle.javatools.buffer;

/**
 * Receives the changes of a TextBuffer.
 */
public interface TextBufferListener {
  void insertUpdate(TextBuffer buffer, int offset, char[] inserted);

  void removeUpdate(TextBuffer buffer, int offset, char[] removed);
}
