/*
 * Base of the classification buckets a BucketSeries holds: an id, an optional label, the render
 * and label style names used for values that fall in the bucket, and the default and last flags.
 * Subclasses decide which Field values a bucket contains.
 */
package oracle.mapviewer.share.stylex;

import java.io.Serializable;

import oracle.mapviewer.share.Field;

/**
 * One class of a bucket series; contains(Field) tells whether a value belongs to it.
 */
public abstract class Bucket implements Cloneable, Serializable
{
  static final long serialVersionUID = 1L;
  /** The bucket id, matched ignoring case by BucketSeries.getBucketById. */
  String bucketId;
  String bucketLabel;
  String renderStyleName;
  String labelStyleName;
  /** A default bucket is the fallback when no bucket contains a value. */
  boolean defaultBucket = false;
  /** Set on the bucket with the highest range; a ranged last bucket includes its upper bound. */
  boolean lastBucket = false;

  public Bucket(String id)
  {
    this.bucketId = id;
  }

  /** Tells whether the value falls in this bucket. */
  public abstract boolean contains(Field f);

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException ex)
    {
      throw new InternalError(ex.toString());
    }
  }

  public String getBucketId() { return bucketId; }
  public String getBucketLabel() { return bucketLabel; }
  public String getRenderStyleName() { return renderStyleName; }
  public void setRenderStyleName(String name) { renderStyleName = name; }
  public String getLabelStyleName() { return labelStyleName; }
  public boolean isDefaultBucket() { return defaultBucket; }
  public void setDefaultBucket(boolean flag) { defaultBucket = flag; }
  public void setAsLastBucket(boolean flag) { lastBucket = flag; }
}
