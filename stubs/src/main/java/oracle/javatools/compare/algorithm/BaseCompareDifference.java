/*
 * Stand-in for the IDE platform's base compare difference: a block with a kind (0 for no change)
 * and a start and length on each side.
 */
package oracle.javatools.compare.algorithm;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.ContributorKind;

/**
 * A difference with ranges on each side.
 */
public abstract class BaseCompareDifference extends CompareDifference {
  private final int _kind;

  protected BaseCompareDifference(int kind) {
    _kind = kind;
  }

  /** 0 for a block without change, another value for a change. */
  public int getKind() {
    return _kind;
  }

  public abstract int getStart(ContributorKind contributor);

  public abstract int getLength(ContributorKind contributor);

  /** True when the block holds elements on that side. */
  public boolean hasContribution(ContributorKind contributor) {
    return contributor != null && getLength(contributor) > 0;
  }

  /** True when both sides hold elements, so one replaces the other. */
  public boolean isChange(ContributorKind first, ContributorKind second) {
    return hasContribution(first) && hasContribution(second);
  }
}
