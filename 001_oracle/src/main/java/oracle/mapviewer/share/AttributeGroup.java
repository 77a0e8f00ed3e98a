/*
 * Holds a feature's plain attribute fields and its spatial value as two separately set references,
 * returned exactly as stored.
 */
package oracle.mapviewer.share;

public class AttributeGroup
{
  private Field[] fields = null;
  private Object spatial = null;

  public Field[] getNonComplexAttributes()
  {
    return fields;
  }

  public void setNonComplexAttributes(Field[] att)
  {
    this.fields = att;
  }

  public Object getSpatialAttribute()
  {
    return spatial;
  }

  public void setSpatialAttribute(Object spatial)
  {
    this.spatial = spatial;
  }

}
