/*
 * Stand-in for the IDE platform's sequence contributor: a compare side seen as a sequence of
 * elements (lines, characters) that can be tested for equality with another side's elements.
 */
package oracle.javatools.compare.algorithm.sequence;

import oracle.javatools.compare.CompareContributor;

/**
 * A side made of comparable elements.
 */
public interface SequenceCompareContributor extends CompareContributor {
  /** Number of elements. */
  int getLength();

  /** True when this side's element equals the other side's element. */
  boolean equal(int thisIndex, SequenceCompareContributor other, int otherIndex);
}
