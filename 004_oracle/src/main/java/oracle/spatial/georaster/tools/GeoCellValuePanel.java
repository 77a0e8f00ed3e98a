/*
 * Follows the mouse over a rendered raster image and reports where it is and what is there. A
 * status area shows the pyramid level, the cell row and column, and, for a georeferenced raster,
 * the model coordinates. With a database connection, the panel also runs one getCellValue query
 * per band and lists the results in a two-column Layer/Value table. setConn supplies the shared
 * state: connection, raster, table, column, raster ID, data table, level, image and status area.
 * Mouse movement is ignored until both the image and the raster are set.
 */
package oracle.spatial.georaster.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.RenderedImage;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

import oracle.jdbc.OracleCallableStatement;
import oracle.spatial.georaster.GeorFunctionalFittingModel;
import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.JGeoRasterMeta;
import oracle.sql.NUMBER;

/**   
* 
* This class is used to display cell value in a table.  
* 
* @see oracle.spatial.georaster.JGeoRaster
**/
public class GeoCellValuePanel extends JPanel implements MouseMotionListener, MouseListener
{
     /**
      * These type codes have the same values as java.awt.image.DataBuffer, because cellDepth
      * starts out as the sample model's DataBuffer type before the metadata can override it.
      */
     static final int TYPE_BYTE      = 0;
     static final int TYPE_USHORT    = 1;
     static final int TYPE_SHORT     = 2;
     static final int TYPE_INT       = 3;
     static final int TYPE_FLOAT     = 4;
     static final int TYPE_DOUBLE    = 5;
     static final int TYPE_UNDEFINED = 32;
     static final int TYPE_UBYTE     = 6;
     static final int TYPE_UINT      = 7;
     static final int TYPE_1BIT      = 8;
     static final int TYPE_2BIT      = 9;
     static final int TYPE_4BIT      = 10;

	private CellValuePanel m_cellValuePanel = new CellValuePanel();
	private JScrollPane m_scrollPane;
	private JGeoRaster m_jgeor = null;
	private Connection m_conn = null;

	private RenderedImage m_image;
	private int m_pyramidLevel = 0;
	private String m_tableName ="";
	private String m_columnName ="";
	private String m_rasterID ="";
	private String m_rdt= "";
	private String m_schema ="";
	private JTextArea m_statusArea;

	/**   
	* Constructor 
	**/
	public GeoCellValuePanel()
	{
		setPreferredSize(new Dimension(180, 300));
		setMinimumSize(new Dimension(180, 300));
		setBackground(Color.white);
		setLayout(new GridBagLayout());

		m_scrollPane = new JScrollPane(m_cellValuePanel);
		add(m_scrollPane, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**   
	* Set the image rendered by renderer 
	**/
	public void setImage(RenderedImage img) 
	{
		m_image = img;
	}

	/**   
	* Set the pyramid level 
	**/
	public void setPyramid(int level) 
	{
		m_pyramidLevel = level;
	}

	/**   
	* Set schema 
	**/
	public void setSchema(String schema) 
	{
		m_schema = schema;
	}

	// implement MouseListener interface
	public void mouseClicked(MouseEvent evt) 
	{
	}
	public void mousePressed(MouseEvent evt) 
	{
	}
	public void mouseReleased(MouseEvent evt) 
	{
	}
	public void mouseEntered(MouseEvent evt) 
	{
	}
	public void mouseExited(MouseEvent evt) 
	{
		// Leaving the image clears the cell details and shows only the current pyramid level.
		String str = "    [pyramid level = " + m_pyramidLevel + "]";
		if(m_statusArea != null) m_statusArea.setText(str);
	}
	public void mouseDragged(MouseEvent evt) 
	{
		// Dragging is handled like plain movement, so the readout keeps updating while a button is
		// held.
		mouseMoved(evt);
	}

	/** 
	* Implement MouseMotionListener interface. On moving the mouse, display
	* the row no, col no, pixel value.
	*  
	**/
	public void mouseMoved(MouseEvent evt)
	{
		if(m_image == null || m_jgeor == null)
			return;

		double evtX = (double)evt.getX();
		double evtY = (double)evt.getY();

		JGeoRasterMeta meta = m_jgeor.getMetadataObject();

		// One pixel at pyramid level L covers 2^L base cells. At level 2, skipBlock is 4, and with
		// 1000 columns a mouse x of 249 passes (250*4 = 1000) while 250 is rejected (1004 > 1000).
		int skipBlock = (int) Math.pow(2, m_pyramidLevel);
		if((evtX + 1) * skipBlock > m_jgeor.getMetadataObject().getRasterInfo().getDimensionSize(1).longValue())
			return;
		if((evtY + 1) * skipBlock > m_jgeor.getMetadataObject().getRasterInfo().getDimensionSize(0).longValue())
			return;

		// colNo and rowNo stay in pyramid-level pixels offset by the upper-left coordinate,
		// because getCellValue below receives the pyramid level together with them.
		long colNo = (int) evtX + m_jgeor.getMetadataObject().getRasterInfo().getULTCoordinate(1).longValue();
		long rowNo = (int) evtY + m_jgeor.getMetadataObject().getRasterInfo().getULTCoordinate(0).longValue();
		double oriX;
		double oriY;
		if(meta != null && meta.getSpatialReferenceInfo() != null 
			&& meta.getSpatialReferenceInfo().getModelCoordinateLocation() != null
			&& meta.getSpatialReferenceInfo().getModelCoordinateLocation().trim().equalsIgnoreCase("CENTER"))
		{
			// For cell-centre referencing, the pixel centre is scaled to base cells and shifted
			// back half a cell. At level 1, evtX 10 gives 10.5*2 - 0.5 = 20.5 plus the upper-left
			// column.
			oriX = (evtX+0.5)* skipBlock -0.5 + m_jgeor.getMetadataObject().getRasterInfo().getULTCoordinate(1).longValue();
			oriY = (evtY+0.5)* skipBlock -0.5 + m_jgeor.getMetadataObject().getRasterInfo().getULTCoordinate(0).longValue();
		}
		else
		{
			// For corner referencing, the pixel's corner is just scaled. At level 1, evtX 10 gives
			// 20 plus the upper-left column.
			oriX = evtX* skipBlock + m_jgeor.getMetadataObject().getRasterInfo().getULTCoordinate(1).longValue();
			oriY = evtY* skipBlock + m_jgeor.getMetadataObject().getRasterInfo().getULTCoordinate(0).longValue();
		}

		String str = "    [pyramid level = " + m_pyramidLevel + "]" 
					+ "\t[col = " + colNo + ", row = " + rowNo + "]"
					;

		if(meta != null && meta.getSpatialReferenceInfo() != null && meta.getSpatialReferenceInfo().isReferenced() != null
			&& meta.getSpatialReferenceInfo().isReferenced())
		{
			GeorFunctionalFittingModel ff = meta.getSpatialReferenceInfo().getFunctionalFittingModel();
			if(ff != null)
			{
				double x, y;
				// When the second element of every numerator and denominator vector is at most 2,
				// the three-argument getModelCoordinate overload is used. Otherwise the
				// four-argument one is used, with 0.0 as the extra argument.
				if(((Integer)ff.getRowNumerator().elementAt(1)).intValue() <= 2 &&
					((Integer)ff.getRowDenominator().elementAt(1)).intValue() <= 2 &&
					((Integer)ff.getColNumerator().elementAt(1)).intValue() <= 2 &&
					((Integer)ff.getColDenominator().elementAt(1)).intValue() <= 2)
				{
					x = meta.getSpatialReferenceInfo().getModelCoordinate(oriY, oriX, 0L)[0];
					y = meta.getSpatialReferenceInfo().getModelCoordinate(oriY, oriX, 0L)[1];
				}
				else
				{
					x = meta.getSpatialReferenceInfo().getModelCoordinate(oriY, oriX, 0L, 0.0)[0];
					y = meta.getSpatialReferenceInfo().getModelCoordinate(oriY, oriX, 0L, 0.0)[1];
				}
				str = str + "\t[x = " + x + ", y = " + y + "]";
			}
		}

		if(m_jgeor instanceof JGeoRasterVM) 
		{
			// For a JGeoRasterVM, the whole status text is replaced. The SRID is shown, and x and
			// y are computed linearly from the base-level position. y is negated, so a growing row
			// number lowers y from m_extent_b.
			str = "    [srid=" + ((JGeoRasterVM)m_jgeor).m_srid + "]" 
					+ "\t[plevel=" + m_pyramidLevel + "]" 
					+ "\t[col=" + colNo + ",row=" + rowNo + "]";

			str += "\t[x="+(oriX * ((JGeoRasterVM)m_jgeor).m_resolution_lb +  ((JGeoRasterVM)m_jgeor).m_extent_l)+",y="+ (-oriY * ((JGeoRasterVM)m_jgeor).m_resolution_lb + ((JGeoRasterVM)m_jgeor).m_extent_b)+ "]";

		}
		if(m_statusArea != null) m_statusArea.setText(str);

		// The status text is set even with no connection. Only the table lookup needs m_conn and a
		// visible panel.
		if (isVisible() == false || m_conn == null)
			return;

		OracleCallableStatement st_get = null;
	
		int bands = 0;
		try
		{
			// get cell depth
			int cellDepth = m_image.getSampleModel().getDataType();
			// A metadata cell depth with a known prefix overrides the sample model's type. Any
			// other depth keeps the sample model's type.
			String strCellDepth = meta.getRasterInfo().getCellDepth();
			if (strCellDepth.startsWith("8BIT_U"))
				cellDepth = TYPE_BYTE;
			else if (strCellDepth.startsWith("16BIT_U"))
				cellDepth = TYPE_USHORT;
			else if (strCellDepth.startsWith("16BIT_S"))
				cellDepth = TYPE_SHORT;
			else if (strCellDepth.startsWith("32BIT_U"))
				cellDepth = TYPE_INT;
			else if (strCellDepth.startsWith("32BIT_REAL"))
				cellDepth = TYPE_FLOAT;
			else if (strCellDepth.startsWith("64BIT_REAL"))
				cellDepth = TYPE_DOUBLE;

			//clear the table
			m_cellValuePanel.m_model.m_value = new Vector();

			// a raster without band dimension has a single layer
			bands = 1;
			// A raster without a third dimension is treated as having a single band.
			if(m_jgeor.getMetadataObject().getRasterInfo().getDimensionSize(2) != null) 
				bands = m_jgeor.getMetadataObject().getRasterInfo().getDimensionSize(2).intValue();

			//get cell z-values for all layers
			for (int k = 1; k < bands+1; k++)
			{	
				// Table row k shows band k-1, because row 0 of the model is taken by the column
				// titles.
				int layer = k - 1;
				String sql = 	"select sdo_geor.getCellValue(a."+ m_columnName +",?,?,?,?)" + 
								" from " + m_schema + "." + m_tableName + " a" + 
								" where a."+ m_columnName + ".rasterid = ?" +
								" and a."+ m_columnName + ".rasterdatatable = ?"; 
				// The schema, table and column names are joined into the SQL text. The level, row,
				// column, band, raster ID and upper-cased data table name are bound as parameters
				// 1 to 6.
				st_get = (OracleCallableStatement) m_conn.prepareCall(sql);
				st_get.setInt(1, new Integer(m_pyramidLevel));
				st_get.setLong(2, new Long(rowNo));
				st_get.setLong(3, new Long(colNo));
				st_get.setInt(4, new Integer(layer));
				st_get.setNUMBER(5, new NUMBER(m_rasterID));
				st_get.setString(6, m_rdt.toUpperCase());

				ResultSet rs = st_get.executeQuery();
		
				if (rs.next())
				{
					switch(cellDepth)
					{
					case TYPE_BYTE:
						// The byte is masked back to 0..255. A stored 200 reads as byte -56 and is
						// shown as 200.
						byte bval = (byte)(rs.getInt(1));
						m_cellValuePanel.m_model.setValueAt(String.valueOf((bval & 0xff)), k, 1);
						break;
					case TYPE_USHORT:
						int ival = rs.getInt(1);
						// The value is masked to 0..65535, so 16-bit unsigned cells never show as
						// negative.
						m_cellValuePanel.m_model.setValueAt(String.valueOf((ival & 0xffff)), k, 1);
						break;
					case TYPE_SHORT:
						short sval = rs.getShort(1);
						m_cellValuePanel.m_model.setValueAt(String.valueOf(sval), k, 1);
						break;
					case TYPE_INT:
						m_cellValuePanel.m_model.setValueAt(String.valueOf(rs.getLong(1)), k, 1);
						break;
					case TYPE_FLOAT:
						float fval = rs.getFloat(1);
						m_cellValuePanel.m_model.setValueAt(String.valueOf(fval), k, 1);
						break;
					case TYPE_DOUBLE:
						double dval = rs.getDouble(1);
						m_cellValuePanel.m_model.setValueAt(String.valueOf(dval), k, 1);
						break;
					// An undefined type closes the open statement and returns before the table is
					// refreshed.
					case TYPE_UNDEFINED:
						rs.close();
						st_get.close();
					return;
					}
				}
				rs.close();
				st_get.close();
			}
			// The model ignores listeners, so the JTable gets no change events. It is repainted
			// and revalidated here to show the new values.
			m_cellValuePanel.m_table.repaint();
			m_cellValuePanel.repaint();
			m_cellValuePanel.m_table.revalidate();
			m_cellValuePanel.revalidate();

		}
		catch (SQLException e)
		{
			if(GeoRasterTool.m_debug)
			{
				System.out.println(getClass().getName() + "-->" + e);
				e.printStackTrace();
			}
			try
			{
				// Closes the statement that was open when the query failed. Values already written
				// for earlier bands stay in the table.
				if (st_get != null) st_get.close();
			}
			catch (SQLException e1)
			{
				if(GeoRasterTool.m_debug)	System.out.println(getClass().getName() + "-->" + e1);
			}
		}

	}
	
	/**
	 * Must be called before mouse events are useful: mouseMoved returns early while the image or
	 * the raster is null. rasterID must be text that the NUMBER constructor can parse.
	 */
	public void setConn(Connection conn, JGeoRaster jgeor, String table, String column, String rasterID, String rdt, int pyramidLevel, RenderedImage image, JTextArea statusArea) 
	{
		m_conn = conn;
		m_jgeor = jgeor;
		m_image = image;
		m_tableName = table;
		m_columnName = column;
		m_rasterID = rasterID;
		m_rdt = rdt;
		m_pyramidLevel = pyramidLevel;
		m_statusArea = statusArea;
	}

	/**
	* CellValueTable
	**/
	class CellValuePanel extends JPanel 
	{
		CellValueTableModel m_model;
		JTable m_table;

		CellValuePanel() 
		{
			m_model = new CellValueTableModel();
			m_table = new JTable(m_model);
			setBackground(Color.white);
			setLayout(new GridBagLayout());
			DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
			dtcr.setHorizontalAlignment(SwingConstants.CENTER);
			// getColumnClass returns Object for every column, so this centred renderer applies to
			// both columns.
			m_table.setDefaultRenderer(m_table.getColumnClass(0), dtcr);

			add(m_table, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		}
	}

	/**
	* Cell Value Table Model
	**/
	class CellValueTableModel implements TableModel 
	{
		private Vector m_value = new Vector();
		public int getRowCount() 
		{
			// One extra row is reported, because row 0 repeats the column titles inside the table
			// body.
			return m_value.size()+1;
		}
		public int getColumnCount() 
		{
			return 2;
		}
		public String getColumnName(int columnIndex) 
		{
			return ((columnIndex == 0) ? "Layer" : "Value");
		}
		public Class getColumnClass(int columnIndex) 
		{
			try
			{
				return Class.forName("java.lang.Object");
			} 
			catch (Exception e)	
			{
				return null;
			}
		}

		public boolean isCellEditable(int rowIndex, int columnIndex) 
		{
			return false;
		}

		public Object getValueAt(int rowIndex, int columnIndex) 
		{
			if (rowIndex == 0)
				return ((columnIndex == 0) ? "Layer" : "Value");
			// Column 0 shows the 1-based row index as the layer label. Column 1 reads the vector
			// at row-1.
			return ((columnIndex == 0) ? ("" + (rowIndex)) : m_value.elementAt(rowIndex-1));
		}

		public void setValueAt(Object aValue, int rowIndex, int columnIndex) 
		{
			// Writes to row 0 or to column 0 are ignored, so the title row and the layer labels
			// cannot be changed.
			if (columnIndex == 1 && rowIndex > 0) 
			{
				// Pads the vector with empty strings up to rowIndex entries. On an empty vector,
				// setting row 3 first gives three empty entries, and then index 2 is replaced.
				if(rowIndex > m_value.size()) 
				{
					for(int i = m_value.size(); i < rowIndex; i++) 
						m_value.add("");
				}
				m_value.remove(rowIndex-1);
				m_value.insertElementAt(aValue, rowIndex-1);
			}
		}

		public void addTableModelListener(TableModelListener l) 
		{
		}
		public void removeTableModelListener(TableModelListener l) 
		{
		}
	}
}
