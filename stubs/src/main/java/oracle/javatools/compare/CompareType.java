/*
 * Stand-in for the IDE platform's compare types: compare texts line by line, or character
 * sequences character by character.
 */
package oracle.javatools.compare;

/**
 * Granularity of a compare.
 */
public enum CompareType {
  TEXT, CHARACTER
}
