/*
 * Tree model of the raster viewer: a root holding the database branch (one node per connected
 * user, its schemas, tables, raster columns and rasters), the file system branch (image files
 * opened from disk) and the virtual mosaic branch.
 */
package oracle.spatial.georaster.tools;

import java.util.Enumeration;

import javax.swing.tree.DefaultTreeModel;

/**
 * Model of the viewer's tree.
 */
public class GeoRasterTreeModel extends DefaultTreeModel {
  public GeoRasterTreeNode m_root;
  public GeoRasterTreeNode m_database;
  public GeoRasterTreeNode m_fileSystem;
  public GeoRasterTreeNode m_virtualMosaic;

  public GeoRasterTreeModel() {
    super(new GeoRasterTreeNode("GeoRaster", GeoRasterTreeNode.ROOT));
    m_root = (GeoRasterTreeNode) getRoot();
    m_database = new GeoRasterTreeNode("Database", GeoRasterTreeNode.DATABASE);
    m_fileSystem = new GeoRasterTreeNode("File System", GeoRasterTreeNode.FILESYSTEM);
    m_virtualMosaic = new GeoRasterTreeNode("Virtual Mosaic", GeoRasterTreeNode.VirtualMosaic);
    m_root.add(m_database);
    m_root.add(m_fileSystem);
    m_root.add(m_virtualMosaic);
  }

  /** Adds a user node under the database branch, replacing one of the same user on the same database; returns it. */
  public GeoRasterTreeNode addUser(GeoRasterTreeNode user) {
    for (Enumeration e = m_database.children(); e.hasMoreElements(); ) {
      GeoRasterTreeNode old = (GeoRasterTreeNode) e.nextElement();
      if (old.toString().equals(user.toString()) && String.valueOf(old.m_hostName).equals(user.m_hostName)
          && String.valueOf(old.m_port).equals(user.m_port) && String.valueOf(old.m_dbName).equals(user.m_dbName)) {
        m_database.remove(old);
        break;
      }
    }
    m_database.add(user);
    reload(m_database);
    return user;
  }

  /** Adds an image file node under the file system branch. */
  public GeoRasterTreeNode addFile(GeoRasterTreeNode file) {
    m_fileSystem.add(file);
    reload(m_fileSystem);
    return file;
  }

  /** Adds a virtual mosaic node. */
  public GeoRasterTreeNode addVMObject(GeoRasterTreeNode vm) {
    m_virtualMosaic.add(vm);
    reload(m_virtualMosaic);
    return vm;
  }

  /** Reads every connected user's rasters again. */
  public void refresh(boolean getRasterInfo) {
    for (Enumeration e = m_database.children(); e.hasMoreElements(); ) {
      try {
        ((GeoRasterTreeNode) e.nextElement()).refresh(getRasterInfo);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    reload(m_database);
  }

  /** Tells the tree that children were removed (nodes call this after detaching themselves). */
  public void fireTreeNodesRemoved(Object source, Object[] path, int[] childIndices, Object[] children) {
    super.fireTreeNodesRemoved(source, path, childIndices, children);
  }
}
