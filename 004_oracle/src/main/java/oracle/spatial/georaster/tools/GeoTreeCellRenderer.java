/*
 * Draws each GeoRasterTreeNode row with one shared JLabel whose caption and icon are chosen by the
 * node's type, loading the images from an image folder resolved against this class. Because the
 * same label is returned for every row, each call overwrites its icon, text, tooltip and
 * background. The Graphics kept from the last paint is used on later calls to size the label to
 * its text. Until the first paint, the fixed 160 by 20 preferred size applies.
 */
package oracle.spatial.georaster.tools;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public class GeoTreeCellRenderer extends JLabel implements TreeCellRenderer
{
  /**
   * Last Graphics passed to paint; null until the label has been painted once.
   */
  private Graphics m_graphics = null;


  public GeoTreeCellRenderer()
  {
    setPreferredSize( new Dimension(160, 20) );
    setOpaque( true );
    setBackground( Color.white );
  }


  public Component getTreeCellRendererComponent( JTree tree, Object value,
                                                 boolean selected,
                                                 boolean expanded,
                                                 boolean leaf,
                                                 int row,
                                                 boolean hasFocus )
  {
    // Values of other classes get the label unchanged, showing whatever the previous call left on
    // it.
    if( !(value instanceof GeoRasterTreeNode) )
    {
      return( this );
    }

    GeoRasterTreeNode node = (GeoRasterTreeNode)value;
    String text = "";
    // Default icon for kinds not matched below; it is loaded on every call and replaced by
    // whichever branch is taken.
    ImageIcon icon = new ImageIcon( getClass().getResource("image/root.jpg") );

    if( node.getType() == GeoRasterTreeNode.ROOT )
    {
      text = "Rasters List";
      icon = null;
    }
    else if( node.getType() == GeoRasterTreeNode.DATABASE )
    {
      text = "GEORASTER OBJECTS";
      icon = new ImageIcon( getClass().getResource("image/database.jpg") );
    }
    else if( node.getType() == GeoRasterTreeNode.INSTANCE )
    {
      // Joins host, port and database with @ and ::, e.g. DATABASE INSTANCE@dbhost::1521::db1.
      text = "DATABASE INSTANCE"+"@"+node.m_hostName+"::"+node.m_port+"::"+node.m_dbName;
      icon = new ImageIcon( getClass().getResource("image/instance.jpg") );
    }
    else if( node.getType() == GeoRasterTreeNode.FILESYSTEM )
    {
      text = "RASTER FILES";
      icon = new ImageIcon( getClass().getResource("image/filesystem.jpg") );
    }
    else if( node.getType() == GeoRasterTreeNode.DBUSER )
    {
      text = "USER: " + value.toString();
      icon = new ImageIcon( getClass().getResource("image/user.jpg") );
    }
    else if( node.getType() == GeoRasterTreeNode.SCHEMA )
    {
      text = "SCHEMA: " + value.toString();
      icon = new ImageIcon( getClass().getResource("image/schema.jpg") );
    }
    else if( node.getType() == GeoRasterTreeNode.TABLE )
    {
      text = "TABLE: " + value.toString();
      icon = new ImageIcon( getClass().getResource("image/table.jpg") );
    }
    else if( node.getType() == GeoRasterTreeNode.COLUMN )
    {
      text = "COLUMN: " + value.toString();
      icon = new ImageIcon( getClass().getResource("image/column.jpg") );
    }
    else if (node.getType() == GeoRasterTreeNode.OBJECT) 
    {
      icon = new ImageIcon( getClass().getResource("image/object.jpg") );
      // Uses the node's own toString, which already carries the RDT and RasterID prefix, so no
      // caption prefix is added.
      text = value.toString();
    }
    else if( node.getType() == GeoRasterTreeNode.FILE  )
    {
      icon = new ImageIcon( getClass().getResource("image/object.jpg") );
      text = "FILE: " + value.toString();
    }
    else if( node.getType() == GeoRasterTreeNode.VirtualMosaic ) 
    {
      text = "Virtual Mosaic Objects";
      icon = new ImageIcon( getClass().getResource("image/filesystem.jpg") );
    }
    else if( node.getType() == GeoRasterTreeNode.VMObject ) 
    {
      icon = new ImageIcon( getClass().getResource("image/object.jpg") );
      text = "VMObject: " + value.toString();
    }
    if( m_graphics != null )
    {
      // Width is the measured text width plus 30 pixels; text 100 pixels wide gives a 130 by 20
      // cell.
      int w = m_graphics.getFontMetrics().stringWidth( text ) + 30;
      setPreferredSize( new Dimension(w, 20) );
    }

    setIcon( icon );
    setText( text );
    setToolTipText(text);
    // The background is set on every call because the label is shared between rows.
    if( selected )
    {
      setBackground( new Color(204, 204, 255) );
    }
    else
    {
      setBackground( Color.white );
    }

    return( this );
  }

  /**
   * Keeps the Graphics so getTreeCellRendererComponent can measure text with the current font.
   */
  public void paint( Graphics g )
  {
    m_graphics = g;
    super.paint( g );
  }

}
