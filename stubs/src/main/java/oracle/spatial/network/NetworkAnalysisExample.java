/*
 * Example host of the network analysis classes (package oracle.spatial.network.lod), doing what
 * an application does: it opens a database connection, reads a network, and prints the shortest
 * path and a depth first path between two nodes.
 * Arguments: JDBC URL, network name, start node id, end node id. The network's node and link
 * tables are <NETWORK>_NODE$ and <NETWORK>_LINK$ (see NetworkExplorer).
 */
package oracle.spatial.network;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.spatial.network.lod.LogicalSubPath;
import oracle.spatial.network.lod.NetworkAnalyst;
import oracle.spatial.network.lod.NetworkExplorer;
import oracle.spatial.network.lod.PointOnNet;

/**
 * Prints paths between two nodes of a network.
 */
public class NetworkAnalysisExample
{
  public static void main(String[] args) throws Exception
  {
    if (args.length < 4)
    {
      System.err.println("usage: NetworkAnalysisExample <jdbc-url> <network> <start-node> <end-node>");
      System.exit(2);
    }
    try (Connection conn = DriverManager.getConnection(args[0]))
    {
      NetworkAnalyst analyst = new NetworkAnalyst(new NetworkExplorer(conn, args[1]));
      PointOnNet start = new PointOnNet(Long.parseLong(args[2])), end = new PointOnNet(Long.parseLong(args[3]));
      LogicalSubPath shortest = analyst.shortestPathDijkstra(start, end, null);
      System.out.println("Shortest: " + (shortest == null ? "no path" : shortest));
      LogicalSubPath any = analyst.pathDepthFirst(start, end, null);
      System.out.println("Depth first: " + (any == null ? "no path" : any));
    }
  }
}
