/*
 * One axis of a coverage (0 rows, 1 columns): its label and unit, its model (ground) range, its
 * cell range and upper-left cell coordinate. Slicing an axis hides it from the domain set.
 */
package oracle.spatial.wcs.process.getCoverage;

/**
 * A coverage axis with its model and cell limits.
 */
public class Dim
{
  /** 0 for the row axis, 1 for the column axis. */
  public final int type;
  public final String name;
  public final String uom;
  public double modelMin, modelMax;
  public long cellMin, cellMax;
  /** The axis' upper-left cell coordinate; cellMin starts there. */
  public final long ultCoord;
  /** Set when the axis is sliced to one position and left out of the output domain. */
  public boolean isHiden = false;

  public Dim(int type, String name, String uom, double modelMin, double modelMax, long cellMin, long cellMax)
  {
    this.type = type;
    this.name = name;
    this.uom = uom;
    this.modelMin = modelMin;
    this.modelMax = modelMax;
    this.cellMin = cellMin;
    this.cellMax = cellMax;
    this.ultCoord = cellMin;
  }

  /** The axis with that label (exact match), or null. */
  public static Dim getDimensionObj(Dim[] dims, String label)
  {
    if (dims == null || label == null)
      return null;
    for (Dim d : dims)
      if (label.equals(d.name))
        return d;
    return null;
  }

  public String toString()
  {
    return name + "[" + modelMin + "," + modelMax + "|" + cellMin + "," + cellMax + "]";
  }
}
