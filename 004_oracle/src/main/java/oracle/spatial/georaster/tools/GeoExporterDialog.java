/*
 * Export dialog of the raster viewer: the file format and name (without suffix) of the exported
 * raster, an optional world file, and, when a window was dragged on the image, that window at the
 * shown pyramid level.
 */
package oracle.spatial.georaster.tools;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The viewer's export dialog.
 */
public class GeoExporterDialog extends JDialog {
  public boolean m_ret = false;
  public JComboBox m_fileType = new JComboBox(new String[] {"TIFF", "GEOTIFF", "JPEG", "PNG", "BMP"});
  public JTextField m_fileName = new JTextField(25);
  public JComboBox m_wfileType = new JComboBox(new String[] {"", "WORLDFILE"});
  public JTextField m_wfileName = new JTextField(25);
  private int m_startX, m_startY, m_endX, m_endY, m_pLevel;
  private boolean m_window;

  /** Exports the whole raster at pyramid level 0. */
  public GeoExporterDialog(JFrame frame) {
    super(frame, "Export to file", true);
    init();
  }

  /** Exports the window (image pixels of the shown level). */
  public GeoExporterDialog(JFrame frame, int startX, int startY, int endX, int endY, int pLevel) {
    this(frame);
    m_startX = startX;
    m_startY = startY;
    m_endX = endX;
    m_endY = endY;
    m_pLevel = pLevel;
    m_window = true;
  }

  private void init() {
    JPanel p = new JPanel(new GridBagLayout());
    Object[][] rows = {{"Format", m_fileType}, {"File (no suffix)", m_fileName}, {"World file", m_wfileType},
                       {"World file path", m_wfileName}};
    for (int i = 0; i < rows.length; i++) {
      p.add(new JLabel(rows[i][0].toString()), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
      p.add((java.awt.Component) rows[i][1], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    }
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK"), cancel = new JButton("Cancel");
    buttons.add(ok);
    buttons.add(cancel);
    ok.addActionListener(e -> {
      m_ret = !m_fileName.getText().trim().isEmpty();
      dispose();
    });
    cancel.addActionListener(e -> {
      m_ret = false;
      dispose();
    });
    p.add(buttons, new GridBagConstraints(0, rows.length, 2, 1, 1.0, 0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    getContentPane().add(p);
    pack();
    setLocationRelativeTo(getOwner());
  }

  /** The pyramid level and, for a window, the cell area to export. */
  public String getStorageParameter() {
    if (!m_window)
      return "pLevel=0";
    return "pLevel=" + m_pLevel + ", cropArea=(" + m_startY + "," + m_startX + "," + m_endY + "," + m_endX + ")";
  }
}
