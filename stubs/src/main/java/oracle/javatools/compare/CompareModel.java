/*
 * Stand-in for the IDE platform's compare model: the contributors and the differences found
 * between them.
 */
package oracle.javatools.compare;

/**
 * Result of a compare.
 */
public interface CompareModel {
  CompareType getType();

  CompareContributor getContributor(ContributorKind kind);

  CompareDifference[] getDifferences();

  int getDifferenceCount();

  /** Differences that are conflicts. */
  int getConflictCount();

  /** Conflicts marked resolved. */
  int getResolvedCount();
}
