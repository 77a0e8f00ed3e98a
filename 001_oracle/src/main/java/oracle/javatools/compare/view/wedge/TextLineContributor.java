/*
 * Presents one line of a TextBuffer to the text compare as a character sequence whose indexes
 * count from the line's start offset. getLength gives the line's size without a trailing newline,
 * equal compares one character of this line with one of another line contributor, and toString
 * returns the line text. Each of these reads the line map and characters under the buffer's read
 * lock and releases it in finally.
 */
package oracle.javatools.compare.view.wedge;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

/**
 * Represent a line of text from a document as a compare contributor.
 */
final class TextLineContributor extends TextCompareContributor {

  /**
   * The line number.
   */
  private final int _line;
  
  /**
   * The document containing the line.
   */
  private final TextBuffer _buffer;
  
  /**
   * <P>Create a line contributor. The line contributor starts at the
   * beginning of the line and covers the text of the line excluding the
   * newline delimiter.</P>
   * 
   * @param baseContributor The document from which to retrieve the range.
   * 
   * @param line The line number to create a contributor from.
   */
  TextLineContributor(TextCompareContributor baseContributor, int line) {
    // Only the base contributor's buffer is kept, together with the line number.
    _buffer = baseContributor.getTextBuffer();
    _line = line;

  }

  /**
   * {@inheritDoc}
   */
  public String toString() {

    try{
      getTextBuffer().readLock();
      int lineStart = getTextBuffer().getLineMap().getLineStartOffset(getLineNumber());
      // Uses getLength, so the returned text leaves out a trailing newline.
      return new String(getTextBuffer().getChars(lineStart, getLength()));
    }finally{
      getTextBuffer().readUnlock();
    }
  }

  /**
   * {@inheritDoc}
   */
  public int getLength() {
    getTextBuffer().readLock();
    
    
    try{
      // For example, take a line starting at offset 10 with a newline at 13. If getLineEndOffset
      // returns 14, the newline check lowers it to 13, and the length is 13 minus 10, which is 3.
      int lineEnd =
        getTextBuffer().getLineMap().getLineEndOffset(getLineNumber());

      int lineStart = getTextBuffer().getLineMap().getLineStartOffset(getLineNumber());

      // If the offset of the last character is a newline, then backup one
      if (lineEnd > lineStart && getTextBuffer().getChar(lineEnd - 1) == '\n') {
        lineEnd--;
      }
  
        
      return lineEnd - lineStart;
    }finally{
      getTextBuffer().readUnlock();
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean equal(int thisIndex,
                       SequenceCompareContributor other,
                       int otherIndex) {

    // The other contributor must be a TextLineContributor or the cast throws ClassCastException.
    // Both buffers are read-locked, this one first, and both are unlocked in finally.
    TextLineContributor otherLine = (TextLineContributor)other;
    
   getTextBuffer().readLock();
   otherLine.getTextBuffer().readLock();
   try{
      // Indexes are relative to each line's start, so index 0 compares the first character of both
      // lines even when they sit at different buffer offsets.
      int thisDocumentIndex =
        thisIndex + getTextBuffer().getLineMap().getLineStartOffset(getLineNumber());
      int thatDocumentIndex =
        otherIndex + otherLine.getTextBuffer().getLineMap().getLineStartOffset(otherLine.getLineNumber());
  
  
      char thisChar = getTextBuffer().getChar(thisDocumentIndex);
      char thatChar = otherLine.getTextBuffer().getChar(thatDocumentIndex);
  
      return thisChar == thatChar;
   }finally{
     getTextBuffer().readUnlock();
     otherLine.getTextBuffer().readUnlock();
   }
  }

  /**
   * {@inheritDoc}
   */
  public TextBuffer getTextBuffer() {
    return _buffer;
  }

  private int getLineNumber() {
    return _line;
  }
}
