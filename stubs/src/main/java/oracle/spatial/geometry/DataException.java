/*
 * Stand-in for the spatial library's geometry data error (oracle.spatial.geometry.DataException), written
 * from its callers in 001 oracle.spatial.wfs: a geometry or coordinate system value that cannot be used.
 */
package oracle.spatial.geometry;

/** Stand-in: invalid geometry or coordinate system data. */
public class DataException extends Exception
{
  public DataException(String message)
  {
    super(message);
  }
}
