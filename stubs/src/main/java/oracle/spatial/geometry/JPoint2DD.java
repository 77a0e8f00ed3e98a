/*
 * Stand-in for the spatial library's 2D point of doubles (package oracle.spatial.geometry).
 */
package oracle.spatial.geometry;

/**
 * A point (x, y).
 */
public class JPoint2DD implements java.io.Serializable
{
  public double x, y;

  public JPoint2DD(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  public double getX() { return x; }
  public double getY() { return y; }

  public String toString() { return "(" + x + ", " + y + ")"; }
}
