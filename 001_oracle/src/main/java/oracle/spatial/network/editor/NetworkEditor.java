/*
 * The network editor's main frame as its panels see it: it shows the information panel of the
 * latest result and the path or sub path picked in a panel, and its canvas highlights that path.
 */
package oracle.spatial.network.editor;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import oracle.spatial.network.Node;
import oracle.spatial.network.Path;
import oracle.spatial.network.SubPath;

/**
 * Editor frame: an information area and a canvas.
 */
class NetworkEditor extends JFrame
{
  /** The canvas that highlights the picked path. */
  final CanvasPanel canvasPanel = new CanvasPanel();
  final JTextArea pathInformation = new JTextArea(6, 40);

  NetworkEditor()
  {
    super("Network Editor");
    getContentPane().add(canvasPanel, BorderLayout.CENTER);
    getContentPane().add(pathInformation, BorderLayout.SOUTH);
  }

  /** Shows a result panel on the frame's right side, in place of the one shown before. */
  void showInformationPanel(InformationPanel panel)
  {
    Component previous = ((BorderLayout) getContentPane().getLayout()).getLayoutComponent(BorderLayout.EAST);
    if (previous != null)
      getContentPane().remove(previous);
    getContentPane().add(panel, BorderLayout.EAST);
    pack();
    repaint();
  }

  void displayPathInformation(Path path)
  {
    pathInformation.setText("Path from node " + path.getStartNode().getID() + " to node "
      + path.getEndNode().getID() + ", " + path.getNoOfLinks() + " links, cost " + path.getCost());
  }

  void displaySubPathInformation(SubPath subPath)
  {
    pathInformation.setText("Sub path of path from node " + subPath.getReferencePath().getStartNode().getID()
      + " from link " + subPath.getStartLinkIndex() + "@" + subPath.getStartPercentage() + " to link "
      + subPath.getEndLinkIndex() + "@" + subPath.getEndPercentage() + ", cost " + subPath.getCost());
  }

  /**
   * The drawing area; it remembers the path to highlight and draws its nodes in a row, the links
   * between them grey and the highlighted part (all of a path, the covered part of a sub path) red.
   */
  static class CanvasPanel extends JPanel
  {
    Object highlighted;

    CanvasPanel()
    {
      setPreferredSize(new Dimension(480, 200));
      setBackground(Color.WHITE);
    }

    protected void paintComponent(Graphics g)
    {
      super.paintComponent(g);
      SubPath sp = highlighted instanceof SubPath ? (SubPath) highlighted : null;
      Path path = sp != null ? sp.getReferencePath() : (Path) highlighted;
      if (path == null)
        return;
      Graphics2D g2 = (Graphics2D) g;
      int y = getHeight() / 2;
      double step = (getWidth() - 60) / (double) Math.max(1, path.getNoOfLinks());
      g2.setStroke(new BasicStroke(4));
      for (int i = 0; i < path.getNoOfLinks(); i++)
      {
        int x = 30 + (int) (i * step);
        double from = sp == null || i > sp.getStartLinkIndex() ? 0 : i < sp.getStartLinkIndex() ? 1 : sp.getStartPercentage();
        double to = sp == null || i < sp.getEndLinkIndex() ? 1 : i > sp.getEndLinkIndex() ? 0 : sp.getEndPercentage();
        g2.setColor(Color.LIGHT_GRAY);
        g2.drawLine(x, y, (int) (x + step), y);
        g2.setColor(Color.RED);
        if (to > from)
          g2.drawLine((int) (x + from * step), y, (int) (x + to * step), y);
        g2.setColor(Color.BLACK);
        g2.drawString("link " + path.getLinkAt(i).getID() + " (" + path.getLinkAt(i).getCost() + ")", x + 12, y - 12);
      }
      for (int i = 0; i <= path.getNoOfLinks(); i++)
      {
        Node node = i == 0 ? path.getStartNode() : path.getLinkAt(i - 1).getEndNode();
        int x = 30 + (int) (i * step);
        g2.fillOval(x - 6, y - 6, 12, 12);
        g2.drawString(String.valueOf(node.getID()), x - 4, y + 24);
      }
    }

    void identifyPath(Path path)
    {
      highlighted = path;
      repaint();
    }

    void identifySubPath(SubPath subPath)
    {
      highlighted = subPath;
      repaint();
    }
  }
}
