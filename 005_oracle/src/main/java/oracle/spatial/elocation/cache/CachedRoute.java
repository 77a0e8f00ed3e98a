/*
 * Holds one cached route for the route cache: its id, its geometry text, its bounding rectangle
 * and the last time it was read, which the cache's cleanup compares against the fixed expiry.
 */
package oracle.spatial.elocation.cache;

import oracle.spatial.elocation.dispatcher.RouterAgent;

/**
 * Class used by RouteCacheServer to wrap information about the cached routes.
 */
public class CachedRoute
{
  // if a route is not accessed for this time (in this case 30 minutes)
  // then it will be deleted by RouteCacheServer
  public final static long DEFAULT_EXPIRATION_TIME = 30 * 60 * 1000;

  // the geometry for the route
  private double[] coordinates;

  // the string representing the route geometry
  private String coordinatesStr;

  // the mbr of the route coordinates
  private double[] mbr;

  // the id of the cached route
  private String id;

  // the last time when the route was accessed in Cache
  private long lastAccessTime;

  /**
   * Constructor.
   * @param id                id used to store the route in the RouteCache
   * @param coordinatesStr    the route geometry as string
   * @param mbr               coords mbr
   */
  public CachedRoute(String id, String coordinatesStr, double[] mbr)
  {
    // The access time starts at zero, and the cache sets it right after construction so the expiry
    // window begins at insertion.
    this.id = id;
    this.coordinatesStr = coordinatesStr;
    this.mbr = mbr;
  }

  /**
   * The last time when this object was accessed in the cache.
   */
  public void setLastAccessTime(long accessTime)
  {
    lastAccessTime = accessTime;
  }

  /**
   * The last time when this object was accessed in the cache.
   */
  public long getLastAccessTime()
  {
    return lastAccessTime;
  }

  /**
   * The id used for storing this route.
   */
  public String getId()
  {
    return id;
  }

  /**
   * Returns the route geometry as array of doubles.
   */
  public double[] getCoordinates()
  {
    // The text is parsed on the first call after it is set, splitting on commas and whitespace.
    // The array is kept, so later calls return the same array until the text is set again.
    if (coordinates == null)
    {
      coordinates =
          RouterAgent.parseCoordinates(coordinatesStr, ", \n\t\r\f");
    }

    return coordinates;
  }

  /**
   * Sets the route geometry.
   */
  public void setCoordinatesAsString(String coordinatesStr)
  {
    this.coordinatesStr = coordinatesStr;
    this.coordinates = null;
  }

  /**
   * Returns the route geometry as string.
   */
  public String getCoordinatesAsString()
  {
    return coordinatesStr;
  }

  /**
   * Returns the route mbr.
   */
  public double[] getMBR()
  {
    // The array is returned as stored, not copied, so a caller's changes show up in the cached
    // route.
    return mbr;
  }

}
