/*
 * Stand-in for the IDE platform's compare view bias: which side counts as the newer one when
 * telling additions from removals.
 */
package oracle.javatools.compare;

/**
 * The side a compare view leans to.
 */
public enum CompareViewBias {
  LEFT, RIGHT
}
