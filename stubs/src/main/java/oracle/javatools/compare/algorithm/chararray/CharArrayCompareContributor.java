/*
 * Stand-in for the IDE platform's character array contributor: a compare side made of the
 * characters of an array.
 */
package oracle.javatools.compare.algorithm.chararray;

import java.beans.PropertyChangeListener;

import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;

/**
 * Characters to compare.
 */
public class CharArrayCompareContributor implements SequenceCompareContributor {
  private final char[] _chars;

  public CharArrayCompareContributor(char[] chars) {
    _chars = chars;
  }

  public int getLength() {
    return _chars.length;
  }

  public boolean equal(int thisIndex, SequenceCompareContributor other, int otherIndex) {
    return _chars[thisIndex] == ((CharArrayCompareContributor) other)._chars[otherIndex];
  }

  public String getShortLabel() {
    return "";
  }

  public String getLongLabel() {
    return "";
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
  }
}
