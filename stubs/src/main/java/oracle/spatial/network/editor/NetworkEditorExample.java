/*
 * Example host doing the network editor's part for its within-reaching-cost result panel: it builds
 * a small network through the network data model stand-in (package oracle.spatial.network), finds
 * each node's cheapest path to node 5, and opens the editor frame with the panel listing the paths
 * within the reaching cost (argument, default 6). Picking a node in the panel draws its path on the
 * frame's canvas.
 */
package oracle.spatial.network.editor;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.spatial.network.Link;
import oracle.spatial.network.Node;
import oracle.spatial.network.Path;

/**
 * Opens the editor frame with a within-reaching-cost result.
 */
public class NetworkEditorExample
{
  public static void main(String[] args) throws Exception
  {
    final double cost = args.length > 0 ? Double.parseDouble(args[0]) : 6;
    long start = System.currentTimeMillis();
    Node[] n = new Node[6];
    for (int i = 1; i < n.length; i++)
      n[i] = new Node(i, 0);
    Link[] links = {new Link(12, n[1], n[2], 2), new Link(23, n[2], n[3], 1.5), new Link(35, n[3], n[5], 1),
                    new Link(43, n[4], n[3], 3), new Link(25, n[2], n[5], 5), new Link(14, n[1], n[4], 1)};
    // Cheapest path of each node to node 5: extend the paths found by one link until none gets cheaper.
    Path[] best = new Path[n.length];
    best[5] = new Path(n[5], null);
    for (boolean changed = true; changed; )
    {
      changed = false;
      for (Link l : links)
      {
        Path to = best[l.getEndNode().getID()];
        int from = l.getStartNode().getID();
        if (to != null && (best[from] == null || l.getCost() + to.getCost() < best[from].getCost()))
        {
          Link[] chain = new Link[to.getNoOfLinks() + 1];
          chain[0] = l;
          for (int i = 0; i < to.getNoOfLinks(); i++)
            chain[i + 1] = to.getLinkAt(i);
          best[from] = new Path(l.getStartNode(), chain);
          changed = true;
        }
      }
    }
    ArrayList<Path> within = new ArrayList<Path>();
    for (int i = 1; i < 5; i++)
      if (best[i] != null && best[i].getCost() <= cost)
        within.add(best[i]);
    final Path[] paths = within.toArray(new Path[0]);
    final long time = System.currentTimeMillis() - start;
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        NetworkEditor editor = new NetworkEditor();
        editor.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        editor.showInformationPanel(new WithinReachingCostResultPanel(paths, time, cost, editor));
        editor.setVisible(true);
      }
    });
  }
}
