/*
 * Tells whether a difference is an addition or a removal as seen by a view: with a right bias
 * the second side is the newer one, so a block only it contributes to is an addition.
 */
package oracle.javatools.compare.view;

import oracle.javatools.compare.CompareViewBias;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;

/**
 * Difference classification of views.
 */
public final class CompareViewUtil {
  private CompareViewUtil() {
  }

  /** True when only the newer side holds the block. */
  public static boolean isAddition(BaseCompareDifference difference, ContributorKind first,
                                   ContributorKind second, CompareViewBias bias) {
    ContributorKind newer = bias == CompareViewBias.LEFT ? first : second;
    ContributorKind older = bias == CompareViewBias.LEFT ? second : first;
    return difference.hasContribution(newer) && !difference.hasContribution(older);
  }

  /** True when only the older side holds the block. */
  public static boolean isRemoval(BaseCompareDifference difference, ContributorKind first,
                                  ContributorKind second, CompareViewBias bias) {
    ContributorKind newer = bias == CompareViewBias.LEFT ? first : second;
    ContributorKind older = bias == CompareViewBias.LEFT ? second : first;
    return difference.hasContribution(older) && !difference.hasContribution(newer);
  }
}
