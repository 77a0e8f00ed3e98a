/*
 * Stand-in for the IDE platform's compare modes: two-way compare or three-way merge.
 */
package oracle.javatools.compare;

/**
 * Kind of compare view.
 */
public enum CompareMode {
  TWO_WAY_COMPARE, THREE_WAY_MERGE
}
