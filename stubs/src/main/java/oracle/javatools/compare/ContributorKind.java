/*
 * Stand-in for the IDE platform's compare contributor kinds: the first (left) and second (right)
 * texts of a compare, and the common ancestor of a three-way merge.
 */
package oracle.javatools.compare;

/**
 * Which side of a compare.
 */
public enum ContributorKind {
  FIRST, SECOND, ANCESTOR
}
