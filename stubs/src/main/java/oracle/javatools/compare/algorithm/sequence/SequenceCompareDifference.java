/*
 * Stand-in for the IDE platform's sequence difference: a block given by a start and length on the
 * first, second and ancestor sequences (-1 when unknown).
 */
package oracle.javatools.compare.algorithm.sequence;

import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;

/**
 * A block of a sequence compare.
 */
public class SequenceCompareDifference extends BaseCompareDifference {
  /** Kind of a changed block. */
  public static final int KIND_CHANGE = 2;

  protected int _firstStart;
  protected int _firstLength;
  protected int _secondStart;
  protected int _secondLength;
  protected int _ancestorStart = -1;
  protected int _ancestorLength = -1;

  public SequenceCompareDifference(int kind) {
    super(kind);
  }

  protected SequenceCompareDifference(SequenceCompareDifference other) {
    super(other.getKind());
    setId(other.getId());
    setConflict(other.isConflict());
    setResolved(other.isResolved());
    _firstStart = other._firstStart;
    _firstLength = other._firstLength;
    _secondStart = other._secondStart;
    _secondLength = other._secondLength;
    _ancestorStart = other._ancestorStart;
    _ancestorLength = other._ancestorLength;
  }

  public void setFirstStart(int start) { _firstStart = start; }
  public void setFirstLength(int length) { _firstLength = length; }
  public void setSecondStart(int start) { _secondStart = start; }
  public void setSecondLength(int length) { _secondLength = length; }
  public void setAncestorStart(int start) { _ancestorStart = start; }
  public void setAncestorLength(int length) { _ancestorLength = length; }

  @Override
  public int getStart(ContributorKind contributor) {
    switch (contributor) {
      case FIRST: return _firstStart;
      case SECOND: return _secondStart;
      default: return _ancestorStart;
    }
  }

  @Override
  public int getLength(ContributorKind contributor) {
    switch (contributor) {
      case FIRST: return _firstLength;
      case SECOND: return _secondLength;
      default: return _ancestorLength;
    }
  }

  @Override
  public Object clone() {
    return new SequenceCompareDifference(this);
  }

  @Override
  public String toString() {
    return "[" + _firstStart + "+" + _firstLength + " | " + _secondStart + "+" + _secondLength +
           (_ancestorStart >= 0 ? " | " + _ancestorStart + "+" + _ancestorLength : "") + "]";
  }
}
