/*
 * Granule tally that starts a new granule whenever the next row would take the current one past
 * a maximum size (a row larger than the maximum gets a granule of its own).
 */
package oracle.hadoop.loader.lib;

/**
 * Granules of at most maxSize bytes.
 */
public class MaxSizeGranuleMaker extends GranuleMaker
{
  private final long maxSize;

  /**
   * @param maxSize largest granule size in bytes
   */
  public MaxSizeGranuleMaker(long maxSize)
  {
    this.maxSize = maxSize;
  }

  @Override
  protected boolean startsNewGranule(long currentLength, long rowLength)
  {
    return maxSize > 0 && currentLength + rowLength > maxSize;
  }
}
