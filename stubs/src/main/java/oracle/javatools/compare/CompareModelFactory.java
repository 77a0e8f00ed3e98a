/*
 * Stand-in for the IDE platform's compare model factory: compares sequence contributors (text
 * lines, characters) and gives a sequence compare model; with an ancestor it makes a three-way
 * merge model.
 */
package oracle.javatools.compare;

import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareModel;

/**
 * Makes compare models.
 */
public final class CompareModelFactory {
  private CompareModelFactory() {
  }

  public static CompareModel createCompareModel(CompareContributor first, CompareContributor second,
                                                CompareType type) throws CompareFailedException {
    return createCompareModel(first, second, null, type);
  }

  public static CompareModel createCompareModel(CompareContributor first, CompareContributor second,
                                                CompareContributor ancestor, CompareType type)
    throws CompareFailedException {
    if (!(first instanceof SequenceCompareContributor) || !(second instanceof SequenceCompareContributor) ||
        (ancestor != null && !(ancestor instanceof SequenceCompareContributor))) {
      throw new CompareFailedException("Contributors cannot be compared as sequences");
    }
    return new SequenceCompareModel(type, (SequenceCompareContributor) first,
                                    (SequenceCompareContributor) second,
                                    (SequenceCompareContributor) ancestor);
  }
}
