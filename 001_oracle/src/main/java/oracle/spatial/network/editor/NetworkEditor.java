/*
 * The network editor's main frame as its panels see it: it shows the information panel of the
 * latest result and the path or sub path picked in a panel, and its canvas highlights that path.
 */
package oracle.spatial.network.editor;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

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

  /** Shows a result panel on the frame's right side. */
  void showInformationPanel(InformationPanel panel)
  {
    getContentPane().add(panel, BorderLayout.EAST);
    pack();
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
   * The drawing area; it remembers the path to highlight.
   */
  static class CanvasPanel extends JPanel
  {
    Object highlighted;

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
