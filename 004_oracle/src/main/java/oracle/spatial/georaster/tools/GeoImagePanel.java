/*
 * Image pane of the raster viewer: shows a raster read from the database at a pyramid level (or
 * an image file), lets the user zoom between pyramid levels, drag a window (used for export),
 * draw a cell grid and adjust brightness, contrast, threshold and amplitude through the image
 * processing helpers. Mouse moves over the raster show cell values in the cell value pane.
 */
package oracle.spatial.georaster.tools;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.sql.Connection;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.RasterInfo;
import oracle.spatial.georaster.image.GeoRasterImageProcessUtil;

/**
 * The viewer's image pane.
 */
public class GeoImagePanel extends JPanel {
  // virtual mosaic settings, set by the viewer before updateImagePanel
  public boolean m_isMosaic;
  public String m_srid;
  public double m_extent_l, m_extent_r, m_extent_u, m_extent_b;
  public double m_resolution_lb, m_resolution_ub;
  public int m_band, m_cellDepth;

  private JGeoRaster m_jgeor;
  private String m_table, m_column, m_rasterID, m_rdt;
  private Connection m_conn;
  private GeoCellValuePanel m_cellPanel;
  private JTextArea m_status;
  private int m_pLevel, m_maxLevel;
  private int m_loadedLevel;
  private int[] m_bands;
  private RenderedImage m_source, m_shown;
  private int m_brightness, m_contrast = 256, m_threshold;
  private int m_mask0Mapping, m_mask1Mapping = 255;
  private java.util.Vector m_mask;
  private boolean m_gridOn;
  private Color m_gridColor = Color.GRAY;
  private int m_startX, m_startY, m_endX, m_endY;
  private JPopupMenu m_popup;

  public GeoImagePanel() {
    setBackground(Color.WHITE);
    MouseAdapter window = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger() && m_popup != null)
          m_popup.show(GeoImagePanel.this, e.getX(), e.getY());
        else if (e.getButton() == MouseEvent.BUTTON1 && e.isShiftDown()) {
          m_startX = m_endX = e.getX();
          m_startY = m_endY = e.getY();
        }
      }
      public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger() && m_popup != null)
          m_popup.show(GeoImagePanel.this, e.getX(), e.getY());
      }
      public void mouseDragged(MouseEvent e) {
        if (e.isShiftDown()) {
          m_endX = e.getX();
          m_endY = e.getY();
          repaint();
        }
      }
    };
    addMouseListener(window);
    addMouseMotionListener(window);
  }

  public void setPopupMenu(JPopupMenu popup) {
    m_popup = popup;
  }

  /** Reads the raster at the pyramid level and shows it; the cell value and band mapping panes follow it. */
  public void updateImagePanel(GeoRasterTool tool, Connection conn, JGeoRaster jgeor, String table, String column,
                               String rasterID, String rdt, GeoCellValuePanel cellPanel,
                               GeoLayerMappingPanel layerPanel, JTextArea status, int pyramidLevel, int unused)
    throws Exception {
    m_conn = conn;
    m_jgeor = jgeor;
    m_table = table;
    m_column = column;
    m_rasterID = rasterID;
    m_rdt = rdt;
    m_cellPanel = cellPanel;
    m_status = status;
    RasterInfo ri = jgeor.getMetadataObject().getRasterInfo();
    m_maxLevel = ri.getPyramidMaxLevel() == null ? 0 : ri.getPyramidMaxLevel().intValue();
    Long nb = ri.getDimensionSize(2);
    int bands = nb == null ? 1 : nb.intValue();
    m_bands = null;
    if (layerPanel != null) {
      layerPanel.setBands(this, bands);
      layerPanel.setVisible(bands > 1);
    }
    m_pLevel = Math.max(0, Math.min(pyramidLevel, m_maxLevel));
    m_startX = m_startY = m_endX = m_endY = 0;
    load();
    if (m_status != null)
      m_status.setText(table + "." + column + " " + rdt + "," + rasterID + ": " + ri.getDimensionSize(0) + " rows, "
                       + ri.getDimensionSize(1) + " columns, " + bands + " band(s), " + ri.getCellDepth());
  }

  /** Reads the whole raster at the current pyramid level. */
  private void load() throws Exception {
    RasterInfo ri = m_jgeor.getMetadataObject().getRasterInfo();
    long rows = ri.getDimensionSize(0) >> m_pLevel, cols = ri.getDimensionSize(1) >> m_pLevel;
    BufferedImage img;
    if (m_bands == null)
      img = m_jgeor.getGeoRasterImageObject().getRasterImage(m_pLevel, 0, 0, rows - 1, cols - 1, null);
    else {
      img = new BufferedImage((int) cols, (int) rows, BufferedImage.TYPE_INT_RGB);
      WritableRaster out = img.getRaster();
      for (int i = 0; i < 3; i++)
        for (int r = 0; r < rows; r++)
          for (int c = 0; c < cols; c++)
            out.setSample(c, r, i, (int) m_jgeor.getRasterObject().getCellValue(m_pLevel, r, c, m_bands[i]) & 0xff);
    }
    setSource(img);
    m_loadedLevel = m_pLevel;
    if (m_cellPanel != null) {
      m_cellPanel.setConn(m_conn, m_jgeor, m_table, m_column, m_rasterID, m_rdt, m_pLevel, img, m_status);
      m_cellPanel.setPyramid(m_pLevel);
      m_cellPanel.setImage(img);
      removeMouseMotionListener(m_cellPanel);
      removeMouseListener(m_cellPanel);
      addMouseMotionListener(m_cellPanel);
      addMouseListener(m_cellPanel);
    }
  }

  /** Shows the chosen bands as red, green and blue. */
  void setBandMapping(int[] bands) {
    m_bands = bands;
    try {
      load();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setSource(RenderedImage img) {
    m_source = img;
    m_brightness = 0;
    m_contrast = 256;
    m_threshold = 0;
    show(img);
  }

  private void show(RenderedImage img) {
    m_shown = img;
    setPreferredSize(img == null ? new Dimension(0, 0) : new Dimension(img.getWidth(), img.getHeight()));
    revalidate();
    repaint();
  }

  /** Shows an image file (no raster behind it). */
  public void setImageFile(RenderedImage img) {
    m_jgeor = null;
    m_pLevel = m_maxLevel = 0;
    if (m_cellPanel != null) {
      removeMouseMotionListener(m_cellPanel);
      removeMouseListener(m_cellPanel);
    }
    setSource(img);
  }

  /** Shows the raster; null clears the pane. */
  public void setGeoRasterImager(JGeoRaster jgeor) {
    m_jgeor = jgeor;
    if (jgeor == null)
      setSource(null);
  }

  /** The image shown. */
  public RenderedImage getImage() {
    return m_shown;
  }

  public boolean isZoomInable() {
    return m_jgeor != null && m_pLevel > 0;
  }

  public boolean isZoomOutable() {
    return m_jgeor != null && m_pLevel < m_maxLevel;
  }

  /** One pyramid level finer. */
  public void zoomIn() {
    zoomIn(0, 0);
  }

  /** One pyramid level finer, around the point. */
  public void zoomIn(int x, int y) {
    if (!isZoomInable())
      return;
    m_pLevel--;
    reload();
  }

  /** One pyramid level coarser. */
  public void zoomOut() {
    zoomOut(0, 0);
  }

  /** One pyramid level coarser, around the point. */
  public void zoomOut(int x, int y) {
    if (!isZoomOutable())
      return;
    m_pLevel++;
    reload();
  }

  /** The coarsest pyramid level. */
  public void overview() {
    if (m_jgeor == null)
      return;
    m_pLevel = m_maxLevel;
    reload();
  }

  private void reload() {
    try {
      load();
      m_startX = m_startY = m_endX = m_endY = 0;
    }
    catch (Exception e) {
      m_pLevel = m_loadedLevel;
      e.printStackTrace();
    }
  }

  public int getPLevel() {
    return m_pLevel;
  }

  /** The dragged window in cells of the shown level (start equals end when none is dragged). */
  public int getWindowStartX() { return Math.min(m_startX, m_endX); }
  public int getWindowStartY() { return Math.min(m_startY, m_endY); }
  public int getWindowEndX() { return Math.max(m_startX, m_endX); }
  public int getWindowEndY() { return Math.max(m_startY, m_endY); }

  private GeoRasterImageProcessUtil util() {
    return new GeoRasterImageProcessUtil(m_source);
  }

  public void amplitudeRescaling() {
    if (m_source != null)
      show(util().amplitudeRescaling());
  }

  public void amplitudeRescaling(double min, double max) {
    if (m_source != null)
      show(util().amplitudeRescaling(min, max));
  }

  public void normalize() {
    if (m_source != null)
      show(util().normalize());
  }

  public void equalize() {
    if (m_source != null)
      show(util().equalize());
  }

  public void picewise() {
    if (m_source != null)
      show(util().piecewiseLinearStretch());
  }

  public int getBrightness() { return m_brightness; }

  public void setBrightness(int brightness) {
    m_brightness = brightness;
    if (m_source != null)
      show(brightness == 0 ? m_source : util().changeBrightness(brightness));
  }

  public int getContrast() { return m_contrast; }

  /** Contrast 0..512 (256 leaves the image as read); center is the value kept in place. */
  public void setContrast(double contrast, double center) {
    m_contrast = (int) contrast;
    if (m_source != null)
      show(m_contrast == 256 ? m_source : util().changeContrast(contrast / 2.0));
  }

  /** Display values of bitmap mask cells 0 and 1, and the indexes of the masks applied. */
  public int getMask0Mapping() { return m_mask0Mapping; }
  public void setMask0Mapping(int value) { m_mask0Mapping = value; }
  public int getMask1Mapping() { return m_mask1Mapping; }
  public void setMask1Mapping(int value) { m_mask1Mapping = value; }
  public java.util.Vector getMask() { return m_mask; }
  public void setMask(java.util.Vector mask) {
    m_mask = mask;
    repaint();
  }

  public int getThreshold() { return m_threshold; }

  /** Cells below the threshold become black (0 leaves the image as read). */
  public void setThreshold(int threshold) {
    m_threshold = threshold;
    if (m_source != null)
      show(threshold <= 0 ? m_source : util().changeThreshold(0, threshold, 0));
  }

  /** Back to the image as read. */
  public void reset() {
    if (m_source != null)
      setSource(m_source);
  }

  public void setGridOn(boolean on) {
    m_gridOn = on;
    repaint();
  }

  public Color getGridColor() { return m_gridColor; }

  public void setGridColor(Color color) {
    m_gridColor = color;
    repaint();
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (m_shown == null)
      return;
    Graphics2D g2 = (Graphics2D) g;
    g2.drawRenderedImage(m_shown, new java.awt.geom.AffineTransform());
    if (m_gridOn && m_jgeor != null) {
      RasterInfo ri = m_jgeor.getMetadataObject().getRasterInfo();
      long bh = Math.max(1, ri.getBlockSize(0) >> m_pLevel), bw = Math.max(1, ri.getBlockSize(1) >> m_pLevel);
      g2.setColor(m_gridColor);
      for (long x = bw; x < m_shown.getWidth(); x += bw)
        g2.drawLine((int) x, 0, (int) x, m_shown.getHeight());
      for (long y = bh; y < m_shown.getHeight(); y += bh)
        g2.drawLine(0, (int) y, m_shown.getWidth(), (int) y);
    }
    if (m_startX != m_endX && m_startY != m_endY) {
      g2.setColor(Color.RED);
      g2.setStroke(new BasicStroke(1));
      g2.drawRect(getWindowStartX(), getWindowStartY(), getWindowEndX() - getWindowStartX(),
                  getWindowEndY() - getWindowStartY());
    }
  }
}
