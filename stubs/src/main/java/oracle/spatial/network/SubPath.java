/*
 * Stand-in for the network data model's sub path (package oracle.spatial.network): the part of a
 * reference path between a point on its start link and a point on its end link, each given as a
 * link index and the fraction of that link.
 */
package oracle.spatial.network;

/**
 * Part of a reference path.
 */
public class SubPath
{
  private final Path referencePath;
  private final int startLinkIndex, endLinkIndex;
  private final double startPercentage, endPercentage;

  public SubPath(Path referencePath, int startLinkIndex, double startPercentage, int endLinkIndex, double endPercentage)
  {
    this.referencePath = referencePath;
    this.startLinkIndex = startLinkIndex;
    this.startPercentage = startPercentage;
    this.endLinkIndex = endLinkIndex;
    this.endPercentage = endPercentage;
  }

  public Path getReferencePath() { return referencePath; }
  public int getStartLinkIndex() { return startLinkIndex; }
  public int getEndLinkIndex() { return endLinkIndex; }
  public double getStartPercentage() { return startPercentage; }
  public double getEndPercentage() { return endPercentage; }

  /** The reference path's cost less the parts before the start point and after the end point. */
  public double getCost()
  {
    double c = 0;
    for (int i = startLinkIndex; i <= endLinkIndex; i++)
    {
      double lc = referencePath.getLinkAt(i).getCost();
      double from = i == startLinkIndex ? startPercentage : 0;
      double to = i == endLinkIndex ? endPercentage : 1;
      c += lc * (to - from);
    }
    return c;
  }
}
