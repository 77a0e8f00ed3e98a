/*
 * Band to color mapping pane of the raster viewer: which raster band is shown as red, green and
 * blue (or gray with one band). Applying a mapping repaints the raster in the image pane.
 */
package oracle.spatial.georaster.tools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The viewer's band mapping pane.
 */
public class GeoLayerMappingPanel extends JPanel {
  private final JComboBox[] m_boxes = {new JComboBox(), new JComboBox(), new JComboBox()};
  private final JButton m_apply = new JButton("Apply");
  private GeoImagePanel m_imagePanel;

  public GeoLayerMappingPanel(GeoRasterTool tool) {
    setLayout(new GridBagLayout());
    setBorder(BorderFactory.createTitledBorder("Layer mapping"));
    String[] names = {"Red", "Green", "Blue"};
    for (int i = 0; i < 3; i++) {
      add(new JLabel(names[i]), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
      add(m_boxes[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
    }
    add(m_apply, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
    m_apply.addActionListener(e -> {
      if (m_imagePanel != null)
        m_imagePanel.setBandMapping(getBands());
    });
  }

  /** Lists the bands of the raster shown by the image pane; bands 0, 1, 2 (or 0) are mapped first. */
  void setBands(GeoImagePanel imagePanel, int bandCount) {
    m_imagePanel = imagePanel;
    for (int i = 0; i < 3; i++) {
      m_boxes[i].removeAllItems();
      for (int b = 0; b < bandCount; b++)
        m_boxes[i].addItem(Integer.valueOf(b));
      if (bandCount > 0)
        m_boxes[i].setSelectedIndex(bandCount >= 3 ? i : 0);
    }
  }

  /** The bands chosen for red, green and blue. */
  int[] getBands() {
    int[] bands = new int[3];
    for (int i = 0; i < 3; i++)
      bands[i] = m_boxes[i].getSelectedItem() == null ? 0 : ((Integer) m_boxes[i].getSelectedItem()).intValue();
    return bands;
  }
}
