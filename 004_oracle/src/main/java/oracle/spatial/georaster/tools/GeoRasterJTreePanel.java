/*
 * Left pane of the raster viewer: the tree of connected users, their rasters, opened image files
 * and virtual mosaics.
 */
package oracle.spatial.georaster.tools;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeSelectionModel;

/**
 * The viewer's tree pane.
 */
public class GeoRasterJTreePanel extends JPanel {
  public GeoRasterTreeModel m_geoTreeModel = new GeoRasterTreeModel();
  private JTree m_tree = new JTree(m_geoTreeModel);

  public GeoRasterJTreePanel() {
    super(new BorderLayout());
    m_tree.setCellRenderer(new GeoTreeCellRenderer());
    m_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    m_tree.setShowsRootHandles(true);
    add(new JScrollPane(m_tree), BorderLayout.CENTER);
  }

  public JTree getJTree() {
    return m_tree;
  }
}
