/*
 * The geometry metadata of one spatial path of a published type, as the database's geometry metadata
 * holds it: per dimension its name, lower and upper bound and tolerance, the SRID, the dimension count
 * of the spatial index, and the SRS namespace and its alias.
 */
package oracle.spatial.ws;

/**
 * Geometry metadata of a spatial path.
 */
public class GeomMetaInfo
{
  String[] dimName;
  double[] lb;
  double[] ub;
  double[] tolerance;
  int srid = -1;
  int spatialIndexDimension = 2;
  String srsns;
  String srsnsAlias;

  /** Metadata of two dimensions. */
  public GeomMetaInfo()
  {
    this(2);
  }

  public GeomMetaInfo(int numOfDimensions)
  {
    dimName = new String[numOfDimensions];
    lb = new double[numOfDimensions];
    ub = new double[numOfDimensions];
    tolerance = new double[numOfDimensions];
  }

  public int getNumOfDimensions() { return dimName.length; }

  public void setDimName(int i, String name) { dimName[i] = name; }

  public String getDimName(int i) { return dimName[i]; }

  public void setLB(int i, double v) { lb[i] = v; }

  public double getLB(int i) { return lb[i]; }

  public void setUB(int i, double v) { ub[i] = v; }

  public double getUB(int i) { return ub[i]; }

  public void setTolerance(int i, double v) { tolerance[i] = v; }

  public double getTolerance(int i) { return tolerance[i]; }

  public void setSRID(int srid) { this.srid = srid; }

  public int getSRID() { return srid; }

  public void setSpatialIndexDimension(int d) { spatialIndexDimension = d; }

  public int getSpatialIndexDimension() { return spatialIndexDimension; }

  public void setSRSNS(String srsns) { this.srsns = srsns; }

  public String getSRSNS() { return srsns; }

  public void setSRSNSAlias(String alias) { srsnsAlias = alias; }

  public String getSRSNSAlias() { return srsnsAlias; }
}
