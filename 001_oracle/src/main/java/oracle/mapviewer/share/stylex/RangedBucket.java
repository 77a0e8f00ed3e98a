/*
 * A bucket holding the values from a lower bound (inclusive) up to an upper bound (exclusive);
 * the last bucket of a series also holds its upper bound. A null bound leaves that side open.
 */
package oracle.mapviewer.share.stylex;

import oracle.mapviewer.share.Field;

/**
 * A bucket over a range of Field values.
 */
public class RangedBucket extends Bucket
{
  static final long serialVersionUID = 1L;
  Field lowerBound;
  Field upperBound;

  public RangedBucket(String id, Field lower, Field upper)
  {
    super(id);
    this.lowerBound = lower;
    this.upperBound = upper;
  }

  public Field getLowerBoundValue() { return lowerBound; }
  public Field getUpperBoundValue() { return upperBound; }

  /**
   * lower &lt;= f &lt; upper, or lower &lt;= f &lt;= upper for the last bucket.
   */
  public boolean contains(Field f)
  {
    if (f == null)
      return false;
    if (lowerBound != null && lowerBound.compareTo(f) > 0)
      return false;
    if (upperBound != null)
    {
      int c = f.compareTo(upperBound);
      if (c > 0 || (c == 0 && !lastBucket))
        return false;
    }
    return true;
  }
}
