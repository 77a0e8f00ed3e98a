/*
 * Holds one difference block across the first, second and ancestor buffers. Its line positions are
 * kept as plain numbers inherited from SequenceCompareDifference and, once evaluateOffsets runs,
 * also as offset marks placed at line starts in each TextBuffer. Blocks are built with
 * createOffsetDifferenceBlocks, or with the constructor plus setters, and evaluateOffsets then
 * turns each non-negative start and end line into an Offset. After that, getStart and getLength
 * read the current line from the marks instead of the stored numbers, so the reported position
 * follows the buffer. resetStart and resetLength release a mark and drop it, so the getters fall
 * back to the stored numbers.
 */
package oracle.javatools.compare.view.wedge;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;

/**
 * <P>Represents a document difference as a contiguous block of differences
 * between contributors, tracked through offset marks in the text buffers.</P>
 */
class OffsetDifferenceBlock extends SequenceCompareDifference {
  /**
   * The difference block kind for a <EM>no-change</EM> block.
   */
  public static final int TYPE_NOCHANGE = 0;
  
  /**
   * The difference block kind for a <EM>change</EM> block.
   */
  public static final int TYPE_CHANGE = 2;

  /**
   * The textBuffer for the first document.
   */
  private final TextBuffer _firstTextBuffer;
  
  /**
   * The textBuffer for the second document.
   */
  private final TextBuffer _secondTextBuffer;
  
  /**
   * The textBuffer for the ancestor document.
   */
  private final TextBuffer _ancestorTextBuffer;
  
  /**
   * The starting offset for the block in the first document.
   */
  private Offset _firstStartOffset;
  
  /**
   * The ending offset for the block in the first document.
   */
  private Offset _firstEndOffset;
  
  /**
   * The starting offset for the block in the second document.
   */
  private Offset _secondStartOffset;
  
  /**
   * The ending offset for the block in the second document.
   */
  private Offset _secondEndOffset;
  
  /**
   * The starting offset for the block in the ancestor document.
   */
  private Offset _ancestorStartOffset;
  
  /**
   * The ending offset for the block in the ancestor document.
   */
  private Offset _ancestorEndOffset;

  /**
   * <P>Creates a difference block.</P>
   *
   * @param kind                  The type of block.
   * @param firstTextBuffer       The first textBuffer for the diff.
   * @param secondTextBuffer      The second textBuffer for the diff.
   * @param ancestorTextBuffer    The ancestor textBuffer for the diff.
   */
  public OffsetDifferenceBlock(int kind,
                                       TextBuffer firstTextBuffer, 
                                       TextBuffer secondTextBuffer,
                                       TextBuffer ancestorTextBuffer) {
    super(kind);
    
    _firstTextBuffer = firstTextBuffer;
    _secondTextBuffer = secondTextBuffer;
    _ancestorTextBuffer = ancestorTextBuffer;
    
    // Every position starts at -1, so evaluateOffsets skips it and getStart and getLength return
    // -1 until a setter supplies a real line.
    _firstStart = -1;
    _firstLength = -1;
    _secondStart = -1;
    _secondLength = -1;
    _ancestorStart = -1;
    _ancestorLength = -1;
  }

  /**
   * <P>Creates a copy of a difference block.</P>
   *
   * @param offsetDifferenceBlock     the difference block to be cloned.
   */
  protected OffsetDifferenceBlock(OffsetDifferenceBlock offsetDifferenceBlock) {
    super(offsetDifferenceBlock);
    
    // The copy refers to the same buffer objects as the source block.
    _firstTextBuffer = offsetDifferenceBlock._firstTextBuffer;
    _secondTextBuffer = offsetDifferenceBlock._secondTextBuffer;
    _ancestorTextBuffer = offsetDifferenceBlock._ancestorTextBuffer;
    
    // Values are read through getStart and getLength, so a source that already has marks hands
    // over its current mark-derived lines. The copy's own Offset fields stay null until
    // evaluateOffsets is called on it.
    setFirstStart(offsetDifferenceBlock.getStart(ContributorKind.FIRST));
    setFirstLength(offsetDifferenceBlock.getLength(ContributorKind.FIRST));
    setSecondStart(offsetDifferenceBlock.getStart(ContributorKind.SECOND));
    setSecondLength(offsetDifferenceBlock.getLength(ContributorKind.SECOND));
    setAncestorStart(offsetDifferenceBlock.getStart(ContributorKind.ANCESTOR));
    setAncestorLength(offsetDifferenceBlock.getLength(ContributorKind.ANCESTOR));
  }

  /**
   * {@inheritDoc}
   */
  public int getMaxLength() {
    // Takes the widest of the three contributor lengths, so lengths 3, 0 and 5 give 5. A length
    // still at -1 only wins when all three are unset.
    return Math.max(
      Math.max(getLength(ContributorKind.FIRST),
               getLength(ContributorKind.SECOND)),
      getLength(ContributorKind.ANCESTOR));
  }

  public void evaluateOffsets() {
    if (_firstStartOffset == null && _firstStart >= 0) {
      _firstStartOffset =
        Offset.createOffset(_firstTextBuffer, _firstStart);
    }
    
    if (_firstEndOffset == null && _firstStart >= 0 && _firstLength >= 0) {
      _firstEndOffset =
        Offset.createOffset(_firstTextBuffer, _firstStart + _firstLength);
    }
    
    if (_secondStartOffset == null && _secondStart >= 0) {
      _secondStartOffset =
        Offset.createOffset(_secondTextBuffer, _secondStart);
    }
    
    if (_secondEndOffset == null && _secondStart >= 0 && _secondLength >= 0) {
      _secondEndOffset =
        Offset.createOffset(_secondTextBuffer, _secondStart + _secondLength);
    }
    
    if (_ancestorStartOffset == null && _ancestorStart >= 0) {
      _ancestorStartOffset =
        Offset.createOffset(_ancestorTextBuffer, _ancestorStart);
    }
    
    if (_ancestorEndOffset == null && _ancestorStart >= 0 && _ancestorLength >= 0) {
      _ancestorEndOffset =
        Offset.createOffset(_ancestorTextBuffer, _ancestorStart + _ancestorLength);
    }
  }

  /**
   * Calls cleanup on a start mark to remove it from its buffer, then nulls the field so the getter
   * returns the stored number again and evaluateOffsets can place a new mark. Nothing happens if
   * that mark was never created.
   */
  public void resetStart(ContributorKind contributor) {
    if (contributor == ContributorKind.ANCESTOR && _ancestorStartOffset != null) {
      _ancestorStartOffset.cleanup();
      _ancestorStartOffset = null;
    }
    
    if (contributor == ContributorKind.SECOND && _secondStartOffset != null) {
      _secondStartOffset.cleanup();
      _secondStartOffset = null;
    }
    
    if (contributor == ContributorKind.FIRST && _firstStartOffset != null) {
      _firstStartOffset.cleanup();
      _firstStartOffset = null;
    }
  }

  /**
   * Works like resetStart but on end marks, so getLength falls back to the stored length for the
   * affected block side.
   */
  public void resetLength(ContributorKind contributor) {
    if (contributor == ContributorKind.ANCESTOR && _ancestorEndOffset != null) {
      _ancestorEndOffset.cleanup();
      _ancestorEndOffset = null;
    }
    
    if (contributor == ContributorKind.SECOND && _secondEndOffset != null) {
      _secondEndOffset.cleanup();
      _secondEndOffset = null;
    }
    
    if (contributor == ContributorKind.FIRST && _firstEndOffset != null) {
      _firstEndOffset.cleanup();
      _firstEndOffset = null;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setStart(ContributorKind contributor,
                       int start) {
    // Each check is independent, so a contributor other than the three handled changes nothing.
    if (contributor == ContributorKind.ANCESTOR) {
      setAncestorStart(start);
    }
    if (contributor == ContributorKind.FIRST) {
      setFirstStart(start);
    }
    if (contributor == ContributorKind.SECOND) {
      setSecondStart(start);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setLength(ContributorKind contributor,
                        int length) {
    if (contributor == ContributorKind.ANCESTOR) {
      setAncestorLength(length);
    }
    if (contributor == ContributorKind.FIRST) {
      setFirstLength(length);
    }
    if (contributor == ContributorKind.SECOND) {
      setSecondLength(length);
    }
  }

  /**
   * {@inheritDoc}
   */
  public int getStart(ContributorKind contributor) {
    // A live mark takes precedence over the stored field, which is used only before
    // evaluateOffsets or after a reset.
    if (contributor == ContributorKind.ANCESTOR) {
      return _ancestorStartOffset != null ? _ancestorStartOffset.getLineFromOffset() : _ancestorStart;
    }
    
    if (contributor == ContributorKind.FIRST) {
      return _firstStartOffset != null ? _firstStartOffset.getLineFromOffset() : _firstStart;
    }
    
    if (contributor == ContributorKind.SECOND) {
      return _secondStartOffset != null ? _secondStartOffset.getLineFromOffset() : _secondStart;
    }
    
    // Reached only for a contributor other than the three handled; with assertions disabled it
    // returns -1.
    assert (false);
    
    return -1;
  }

  public int getLength(ContributorKind contributor) {
    if (contributor == ContributorKind.ANCESTOR) {
      return _ancestorEndOffset != null ? 
             _ancestorEndOffset.getLineFromOffset() - getStart(ContributorKind.ANCESTOR) :
             _ancestorLength;
    }
    
    if (contributor == ContributorKind.FIRST) {
      return _firstEndOffset != null ? 
             _firstEndOffset.getLineFromOffset() - getStart(ContributorKind.FIRST) :
             _firstLength;
    }
    
    if (contributor == ContributorKind.SECOND) {
      return _secondEndOffset != null ? 
             _secondEndOffset.getLineFromOffset() - getStart(ContributorKind.SECOND) :
             _secondLength;
    }
    
    assert (false);
    
    return -1;
  }

  public String toString() {
    StringBuffer str = new StringBuffer();
    
    str.append("Kind=");
    // Any kind other than 2 is printed as TYPE_NOCHANGE.
    str.append(getKind() == 2 ? "TYPE_CHANGE" : "TYPE_NOCHANGE");
    str.append("; Id=");
    str.append(getId());
    str.append("; 1 Start=");
    str.append(String.valueOf(getStart(ContributorKind.FIRST)));
    str.append("; 1 Length=");
    str.append(String.valueOf(getLength(ContributorKind.FIRST)));
    str.append("; 2 Start=");
    str.append(String.valueOf(getStart(ContributorKind.SECOND)));
    str.append("; 2 Length=");
    str.append(String.valueOf(getLength(ContributorKind.SECOND)));
    str.append("; A Start=");
    str.append(String.valueOf(getStart(ContributorKind.ANCESTOR)));
    str.append("; A Length=");
    str.append(String.valueOf(getLength(ContributorKind.ANCESTOR)));
    str.append("; Resolved=");
    str.append(String.valueOf(isResolved()));
    str.append(";");
    
    return str.toString();
  }

  /**
   * {@inheritDoc}
   */
  public Object clone() {
    // Goes through the copy constructor, so the clone shares the buffers but holds no marks of its
    // own.
    return new OffsetDifferenceBlock(this);
  }

  /**
   * Create difference blocks corresponding to the supplied compare difference
   * blocks.
   *
   * @param differenceBlocks cannot be <CODE>null</CODE>.
   * @param firstTextBuffer the first textBuffer for the diff.
   * @param secondTextBuffer the second textBuffer for the diff.
   * @param ancestorTextBuffer the ancestor textBuffer for the diff.
   * @return The corresponding OffsetDifferenceBlocks.
   */
  public static final OffsetDifferenceBlock[]
  createOffsetDifferenceBlocks(SequenceCompareDifference[] differenceBlocks,
                               TextBuffer firstTextBuffer,
                               TextBuffer secondTextBuffer,
                               TextBuffer ancestorTextBuffer) {
    // Builds one block per input at the same index, carrying over kind, id, conflict and resolved
    // state and all six line values; a null array throws NullPointerException. No marks exist yet,
    // so each result needs evaluateOffsets before its positions follow later edits.
    OffsetDifferenceBlock[] offsetDifferenceBlocks =
      new OffsetDifferenceBlock[differenceBlocks.length];
    
    for (int i = 0; i < offsetDifferenceBlocks.length; i++) {
      offsetDifferenceBlocks[i] =
        new OffsetDifferenceBlock(differenceBlocks[i].getKind(),
                                          firstTextBuffer,
                                          secondTextBuffer,
                                          ancestorTextBuffer);
      
      offsetDifferenceBlocks[i].setId(differenceBlocks[i].getId());
      offsetDifferenceBlocks[i].setConflict(differenceBlocks[i].isConflict());
      offsetDifferenceBlocks[i].setResolved(differenceBlocks[i].isResolved());
      offsetDifferenceBlocks[i].setFirstStart(differenceBlocks[i].getStart(ContributorKind.FIRST));
      offsetDifferenceBlocks[i].setFirstLength(differenceBlocks[i].getLength(ContributorKind.FIRST));
      offsetDifferenceBlocks[i].setSecondStart(differenceBlocks[i].getStart(ContributorKind.SECOND));
      offsetDifferenceBlocks[i].setSecondLength(differenceBlocks[i].getLength(ContributorKind.SECOND));
      offsetDifferenceBlocks[i].setAncestorStart(differenceBlocks[i].getStart(ContributorKind.ANCESTOR));
      offsetDifferenceBlocks[i].setAncestorLength(differenceBlocks[i].getLength(ContributorKind.ANCESTOR));
    }
    
    return offsetDifferenceBlocks;
  }
  
  /**
   * Pairs an offset mark with its buffer, so a line number can be recomputed from the mark's
   * current offset and the mark can be removed later.
   */
  private static class Offset {
    private final OffsetMark _offsetMark;
    private final TextBuffer _textBuffer;
    
    private Offset(TextBuffer textBuffer, OffsetMark offsetMark) {
      _textBuffer = textBuffer;
      _offsetMark = offsetMark;
    }
    
    static Offset createOffset(TextBuffer textBuffer, int line) {
      final LineMap lineMap = textBuffer.getLineMap();
      
      // When the line map reports an end offset before the start offset for this line, no mark is
      // added and the Offset holds null.
      if (lineMap.getLineEndOffset(line) < lineMap.getLineStartOffset(line)) {
        return new Offset(textBuffer, null);
      }
      
      // The mark is placed at the line's start offset, so looking up its offset yields the line
      // that contains it.
      return new Offset(textBuffer, 
                        textBuffer.addOffsetMark(textBuffer.getLineMap().getLineStartOffset(line),
                                                  false));
    }
    
    int getLineFromOffset() {
      // Without a mark, the result is the buffer's line count.
      return _offsetMark != null ? 
             _textBuffer.getLineMap().getLineFromOffset(_offsetMark.getOffset()) :
             _textBuffer.getLineMap().getLineCount();
    }
    
    void cleanup() {
      // A null mark was never added to the buffer, so there is nothing to remove.
      if (_offsetMark != null) {
        _textBuffer.removeOffsetMark(_offsetMark);
      }
    }
  }
}
