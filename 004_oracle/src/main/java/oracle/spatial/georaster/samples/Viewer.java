/*
 * Shows a large raster in a scrollable panel by loading only the part that is in view.
 * setJGeoRaster sizes the inner panel to the full raster so the scrollbars cover every cell, then
 * loads a tile at the top-left corner. Each finished scroll loads a new tile at the new scroll
 * origin. paint draws that tile at the same origin, so it lines up with the viewport. Scroll
 * events do nothing until setJGeoRaster has been called.
 */
package oracle.spatial.georaster.samples;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.geom.AffineTransform;
import java.awt.image.RenderedImage;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.spatial.georaster.JGeoRaster;

/**   
* This class is used to show the image.  
* 
* @see oracle.spatial.georaster.JGeoRaster
* 
**/
public class Viewer extends JPanel implements AdjustmentListener
{
	private ImagePanel m_imagePanel = new ImagePanel();
	JScrollPane m_scrollPane;
	JGeoRaster m_jgeor ;
	/**
	 * Scroll origin of the tile loaded last, in pixels, so that repeated events at the same
	 * position do not load the tile again.
	 */
	int x = 0;
	int y = 0;

	// Constructor
	public Viewer() {
		// add the viewer panel to this scrol pane
		setLayout(new GridBagLayout());
		m_scrollPane = new JScrollPane(m_imagePanel);
		add(m_scrollPane, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		m_scrollPane.setVisible(true);
		// set the scrollbar step
		m_scrollPane.getHorizontalScrollBar().setUnitIncrement(8);
		m_scrollPane.getVerticalScrollBar().setUnitIncrement(8);
		m_scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		// add listeners
		m_scrollPane.getHorizontalScrollBar().addAdjustmentListener(this);
		m_scrollPane.getVerticalScrollBar().addAdjustmentListener(this);
	}

	/**		
	*  @param jgeor
	**/
	public void setJGeoRaster(JGeoRaster jgeor) 
	{
		m_jgeor = jgeor;
		// dimension 1 is the column dimension, dimension 0 the row dimension
		long width = m_jgeor.getMetadataObject().getRasterInfo().getDimensionSize(1);
		long height = m_jgeor.getMetadataObject().getRasterInfo().getDimensionSize(0);
		// The panel takes the raster's full column and row count, not the tile size, so the
		// scrollbars range over the whole raster.
		m_imagePanel.setPreferredSize(new Dimension((int) width, (int) height));
		m_scrollPane.getHorizontalScrollBar().setValue(0);
		m_scrollPane.getVerticalScrollBar().setValue(0);
		// Loads the first tile directly, because the setValue(0) calls above fire no load when the
		// stored origin is already 0,0.
		m_imagePanel.fetchImage(m_jgeor, 0, 0);
		m_imagePanel.revalidate();
	}

	// AdjustmentListener implementation
	public void adjustmentValueChanged(AdjustmentEvent event) 
	{
		if(m_jgeor == null)
			return;
		// Skips events while the user drags a scrollbar, so only one tile is loaded when the thumb
		// is released.
		if (event.getValueIsAdjusting())
			return;
		// A scroll of either bar loads the tile again from both current bar values; the origin
		// moves only when that load succeeds.
		if(m_scrollPane.getHorizontalScrollBar().getModel().getValue() != x || m_scrollPane.getVerticalScrollBar().getModel().getValue() != y)
		{
			int newX = m_scrollPane.getHorizontalScrollBar().getModel().getValue();
			int newY = m_scrollPane.getVerticalScrollBar().getModel().getValue();
			if(m_imagePanel.fetchImage(m_jgeor, newX, newY))
			{
				x = newX;
				y = newY;
			}
		}
	}

	/**
	* Inner class for handling image panel
	**/
	class ImagePanel extends JPanel 
	{
		RenderedImage m_image = null;

		int m_oriPixX = 0;
		int m_oriPixY = 0;
		ImagePanel() 
		{
			setBackground(new Color(50, 50, 50));
		}
		/**
		 * Loads one tile of at most 601 rows by 801 columns with its top-left cell at the given
		 * origin, clamped to the raster's last row and column.
		 */
		private boolean fetchImage(JGeoRaster jgeor, int oriPixX, int oriPixY) 
		{
			try 
			{
				int imgRowStart = oriPixY;
				int imgColStart = oriPixX;
				// The end indices are inclusive. For example, a 1000-row raster with origin row
				// 500 gives an end of min(1100, 999) = 999.
				int imgRowEnd = (int) Math.min(oriPixY+600, jgeor.getMetadataObject().getRasterInfo().getDimensionSize(0).longValue() -1);
				int imgColEnd = (int) Math.min(oriPixX+800, jgeor.getMetadataObject().getRasterInfo().getDimensionSize(1).longValue() -1);

				long[] resolution = new long[4];
				m_image = jgeor.getGeoRasterImageObject().getRasterImage(0, imgRowStart, imgColStart, imgRowEnd, imgColEnd, resolution);
				if(m_image == null)
					return false;
				// The origin is stored only when an image came back, so paint places each tile at
				// the position it was read from.
				m_oriPixX = oriPixX;
				m_oriPixY = oriPixY;
			}
			catch(Exception e) 
			{
				e.printStackTrace();
				return false;
			}
			repaint();
			return true;
		}
		public void paint(Graphics g) 
		{
			try
			{
				super.paint(g);
				if(m_image != null) 
				{		
					// Moves the tile to its origin inside the full-size panel, so it sits under
					// the part of the panel the viewport is showing.
					AffineTransform t = AffineTransform.getTranslateInstance(m_oriPixX, m_oriPixY);
					((Graphics2D)g).drawRenderedImage(m_image, t);
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}     
	}  
}
